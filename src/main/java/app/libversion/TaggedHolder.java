/*
 * One class whose behaviour depends on what its value holds. Each interface method casts value to
 * the type it needs, so only the methods matching how an instance was built work; the rest throw
 * ClassCastException. The MeasurementContext constructor sets kind 5, and the array constructor
 * sets kind 10 for day names. The int constructor makes an AtomicReference for 11, an AtomicLong
 * for 12, and an empty HashSet otherwise. Only invoke reads kind.
 */
package app.libversion;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import apicalls.ClientCall;

import oblanex.ContextHolder;
import oblanex.ContextSource;

import binder.BinderProxy;
import binder.ParcelHelper;

import common.ArgumentChecks;
import common.CancelToken;
import common.RequestPayload;
import common.ServiceClient;

import connector.EventConnector;

import counters.Counter;

import events.EventBundleListener;

import formatters.DayNameFormatter;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import location.LocationClient;
import location.LocationService;

import locationapi.SettingsRequest;
import locationapi.TaskResultCallback;

import measurement.EventLogger;
import measurement.LogChannel;
import measurement.LogChannels;
import measurement.LogEventTask;
import measurement.LogSource;
import measurement.MeasurementContext;
import measurement.MeasurementService;

import org.threeten.bp.DayOfWeek;

import settings.SettingsCallback;
import settings.SettingsClient;
import settings.SettingsService;

import suppliers.ValueProvider;

import tasks.CancelListener;
import tasks.TaskResultSource;

public final class TaggedHolder implements ClientCall, CancelListener, EventLogger, ValueProvider, EventBundleListener, DayNameFormatter, Counter {
    public static volatile TaggedHolder instance;
    public final Object value;
    /**
     * In invoke, 1 selects the location service call and any other value takes the settings check
     * path.
     */
    public final int kind;

    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public TaggedHolder(MeasurementContext measurementContext) {
        this.kind = 5;
        this.value = measurementContext;
    }

    public TaggedHolder(CharSequence[] charSequenceArr) {
        this.kind = 10;
        // Rejecting null and wrong lengths guarantees formatDayOfWeek can index positions 0 to 6.
        if (charSequenceArr == null) {
            throw new IllegalArgumentException("Cannot be null");
        } else if (charSequenceArr.length == 7) {
            this.value = charSequenceArr;
        } else {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 11) {
            if (kind != 12) {
                this.value = new HashSet<>();
                return;
            }
            this.value = new AtomicLong();
            return;
        }
        this.value = new AtomicReference<>(null);
    }

    @Override
    public void invoke(Object obj, Object obj2) throws RemoteException {
        int i = this.kind;
        if (i == 1) {
            RequestPayload payload = (RequestPayload) this.value;
            ServiceClient client = (LocationClient) obj;
            TaskResultSource resultSource = (TaskResultSource) obj2;
            BinderProxy proxy = (LocationService) client.getService();
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelHelper.marker;
            // Flag 0 marks a missing payload; flag 1 is followed by the payload's parcel form, so
            // the receiver can tell the two apart.
            if (payload == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                payload.writeToParcel(parcelObtain, 0);
            }
            try {
                proxy.remote.transact(1, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
            resultSource.setResult(null);
            return;
        }
        // Every kind other than 1 lands here. The result reaches resultSource through the
        // SettingsCallback and TaskResultCallback chain rather than being set here.
        SettingsRequest settingsRequest = (SettingsRequest) this.value;
        ServiceClient client = (SettingsClient) obj;
        TaskResultSource resultSource = (TaskResultSource) obj2;
        TaskResultCallback resultCallback = new TaskResultCallback(resultSource);
        // A null client fails here with NullPointerException before the request check runs.
        Objects.requireNonNull(client);
        ArgumentChecks.require(settingsRequest != null, "locationSettingsRequest can't be null nor empty.");
        SettingsCallback settingsCallback = new SettingsCallback(resultCallback);
        ((SettingsService) client.getService()).checkSettings(settingsRequest, settingsCallback);
    }

    public boolean isLoggable() {
        // True only when the context is ready and Android logging is enabled for its tag at DEBUG
        // level (3).
        return ((MeasurementContext) this.value).isReady() && Log.isLoggable(((MeasurementContext) this.value).getLog().getTag(), 3);
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        // A null or empty name drops the event. An error is logged only when the service's
        // measurementContext exists; otherwise the event is silently discarded.
        if (TextUtils.isEmpty(str)) {
            MeasurementContext measurementContext = ((MeasurementService) this.value).measurementContext;
            if (measurementContext != null) {
                measurementContext.getLog().levelTwoAlternate.log("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        ((MeasurementService) this.value).getScheduler().schedule(new LogEventTask(this, str, bundle));
    }

    /**
     * warning is 1-based: 1, 4 and 5 select those levels and 2 selects level two; 3 and any other
     * value fall to level three. For levels 2 and 5, ratifyResponse wins over ratifyPayload, which
     * wins over the default channel. Example: warning 5, ratifyResponse false, ratifyPayload true
     * and dump [x, y] leads to levelFiveAlternate.log(tag, x, y).
     */
    public void logByKind(int warning, String tag, List dump, boolean ratifyResponse, boolean ratifyPayload) {
        LogChannel channel;
        switch (warning - 1) {
            case 0:
                channel = ((LogSource) this.value).context.getLog().levelOne;
                break;
            case 1:
                LogChannels channels = ((LogSource) this.value).context.getLog();
                if (ratifyResponse) {
                    channel = channels.levelTwoPreferred;
                } else if (ratifyPayload) {
                    channel = channels.levelTwoAlternate;
                } else {
                    channel = channels.levelTwoDefault;
                }
                break;
            case 2:
            default:
                channel = ((LogSource) this.value).context.getLog().levelThree;
                break;
            case 3:
                channel = ((LogSource) this.value).context.getLog().levelFour;
                break;
            case 4:
                LogChannels channels2 = ((LogSource) this.value).context.getLog();
                if (ratifyResponse) {
                    channel = channels2.levelFivePreferred;
                } else if (ratifyPayload) {
                    channel = channels2.levelFiveAlternate;
                } else {
                    channel = channels2.levelFiveDefault;
                }
                break;
        }
        // Lists of one to three items are passed as arguments; an empty list or one longer than
        // three logs only the tag, dropping the items.
        int iSize = dump.size();
        if (iSize == 1) {
            channel.log(tag, dump.get(0));
            return;
        }
        if (iSize == 2) {
            channel.log(tag, dump.get(0), dump.get(1));
        } else if (iSize != 3) {
            channel.log(tag);
        } else {
            channel.log(tag, dump.get(0), dump.get(1), dump.get(2));
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((EventConnector) this.value).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void increment() {
        ((AtomicLong) this.value).getAndAdd(1L);
    }

    @Override
    public CharSequence formatDayOfWeek(DayOfWeek dayOfWeek) {
        // DayOfWeek values run 1 (Monday) to 7 (Sunday), so Monday's name must be at index 0.
        // Example: SUNDAY reads index 6.
        return ((CharSequence[]) this.value)[dayOfWeek.getValue() - 1];
    }

    @Override
    public Object get() {
        // Wraps the source's current context in a new ContextHolder on every call.
        return new ContextHolder(((ContextSource) this.value).getContext());
    }

    @Override
    public void onCanceled() {
        // A RemoteException from cancel is swallowed, so cancellation never throws it to the
        // caller.
        try {
            ((CancelToken) this.value).cancel();
        } catch (RemoteException unused) {
        }
    }
}
