package transport.store;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import codec.PriorityCodes;
import com.google.firebase.FirebaseCommonRegistrar;
import com.peldalio.sdk.android.PaymentStatus;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.CodeActivity;
import events.ContextData;
import events.TransportContext;
import reports.ReportJsonParser;
import requests.SharedState;
import rx.Consumer;
import rx.Function;
import rx.Predicate;
import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskResults;
import transport.Encoding;
import transport.Priority;
import versions.VersionComponent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Each instance runs the callback selected by its kind.
public final class SmsRetrieverCallbacks implements
        EventDatabase.Function, VersionComponent.Extractor, ReportJsonParser.ObjectReader, Continuation,
        SuccessContinuation, SuccessListener, Consumer, Function, Predicate,
        androidx.activity.result.b_2 {
    /**
     * The status argument is only cast, so any non-PaymentStatus value fails here with a
     * ClassCastException.
     */
    @Override
    public final void b(Object o) {
        PaymentStatus status = (PaymentStatus) o;
        int i = OrderSummaryActivity.DEFAULT_CODE;
    }

    /**
     * Selects which branch apply and onSuccess run. The field is final, so each shared INSTANCE_n
     * behaves the same for its whole life.
     */
    public final int kind;

    public SmsRetrieverCallbacks(int kind) {
        this.kind = kind;
    }

    public static final SmsRetrieverCallbacks INSTANCE_0 = new SmsRetrieverCallbacks(0);
    public static final SmsRetrieverCallbacks INSTANCE_1 = new SmsRetrieverCallbacks(1);
    public static final SmsRetrieverCallbacks INSTANCE_2 = new SmsRetrieverCallbacks(2);
    public static final SmsRetrieverCallbacks INSTANCE_3 = new SmsRetrieverCallbacks(3);
    public static final SmsRetrieverCallbacks INSTANCE_4 = new SmsRetrieverCallbacks(4);
    public static final SmsRetrieverCallbacks INSTANCE_5 = new SmsRetrieverCallbacks(5);
    public static final SmsRetrieverCallbacks INSTANCE_6 = new SmsRetrieverCallbacks(6);
    public static final SmsRetrieverCallbacks INSTANCE_7 = new SmsRetrieverCallbacks(7);
    public static final SmsRetrieverCallbacks INSTANCE_8 = new SmsRetrieverCallbacks(8);
    public static final SmsRetrieverCallbacks INSTANCE_9 = new SmsRetrieverCallbacks(9);
    public static final SmsRetrieverCallbacks INSTANCE_10 = new SmsRetrieverCallbacks(10);
    public static final SmsRetrieverCallbacks INSTANCE_11 = new SmsRetrieverCallbacks(11);
    public static final SmsRetrieverCallbacks INSTANCE_12 = new SmsRetrieverCallbacks(12);
    public static final SmsRetrieverCallbacks INSTANCE_13 = new SmsRetrieverCallbacks(13);
    public static final SmsRetrieverCallbacks INSTANCE_14 = new SmsRetrieverCallbacks(14);
    public static final SmsRetrieverCallbacks INSTANCE_15 = new SmsRetrieverCallbacks(15);

    /**
     * Anything thrown inside, including checked exceptions, leaves through rethrow unchanged,
     * although apply declares no checked exceptions.
     */
    @Override
    public final Object apply(Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    Cursor cursor2 = (Cursor) o;
                    Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                    // An empty cursor yields 0, not null. Only column 0 of the first row is read.
                    return Long.valueOf(cursor2.moveToNext() ? cursor2.getLong(0) : 0);
                }
                case 1: {
                    Cursor cursor3 = (Cursor) o;
                    Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                    ArrayList arrayList = new ArrayList();
                    // Builds one context per row from column 1 (name), column 2 (priority code)
                    // and column 3 (extras).
                    while (cursor3.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setName(cursor3.getString(1));

                        Priority priority = PriorityCodes.fromCode(cursor3.getInt(2));
                        String string = cursor3.getString(3);

                        ContextData.Builder contextBuilder = (ContextData.Builder) builder;

                        contextBuilder.priority = priority;
                        // A null extras column stays null. Otherwise the text is decoded with
                        // Base64 flags 0, which is Base64.DEFAULT.
                        contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(contextBuilder.build());
                    }
                    return arrayList;
                }
                case 2: {
                    Cursor cursor4 = (Cursor) o;
                    Encoding encoding = EventDatabase.DEFAULT_ENCODING;
                    ArrayList arrayList2 = new ArrayList();
                    int i = 0;
                    // The first pass sums the blob sizes so the result array is allocated only
                    // once. For example, blobs of 3 and 5 bytes give an 8-byte array.
                    while (cursor4.moveToNext()) {
                        byte[] blob = cursor4.getBlob(0);
                        arrayList2.add(blob);
                        i += blob.length;
                    }
                    byte[] bytes = new byte[i];
                    int length = 0;
                    // Blobs are appended in cursor order. With the sizes above, the second blob
                    // starts at offset 3. An empty cursor returns a zero-length array.
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        byte[] chunk = (byte[]) arrayList2.get(i2);
                        System.arraycopy(chunk, 0, bytes, length, chunk.length);
                        length += chunk.length;
                    }
                    return bytes;
                }

                case 9:
                    return ((ModifierItem) o).getId();
                case 10:
                    return ((Integer) o).toString();
                case 12:
                    return ((Integer) o).toString();

                // Every kind without its own case, including 3 to 8, 11 and 13 to 15, parses
                // o.toString() as a JSON object. A parse failure becomes a plain Exception, which
                // rethrow passes on unchecked.
                default:
                    try {
                        return new JSONObject(o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        throw new Exception("Cannot find translation");
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object readValue(JsonReader jsonReader) {
       return ReportJsonParser.parseItem(jsonReader);
    }


    @Override
    public final String getAppName(Object o) {
        return FirebaseCommonRegistrar.a((Context) o);
    }




    /**
     * Ignores kind. It is true when the modifier item's attributes are marked selected.
     * CursorMapper uses INSTANCE_11 as its per-item check.
     */
    @Override
    public final boolean matchesSelection(Object o) {
        return ((ModifierItem) o).getAttributes().isSelected();
    }


    /**
     * Both branches only read a constant. A Void value can only be null, so any non-null argument
     * fails the cast.
     */
    @Override
    public final void onSuccess(Object ignored) {
        switch (kind) {
            case 7: {
                Void result = (Void) ignored;
                int i2 = GuestActivity.DEFAULT_CODE;
                return;
            }
            default: {
                Void result = (Void) ignored;
                int i = CodeActivity.DEFAULT_STATE;
                return;
            }
        }
    }

    /**
     * Ignores the task and always returns -1 boxed as an Integer.
     */
    @Override
    public final Object then(Task task) {
        Object state = SharedState.INSTANCE;
        return -1;
    }

    /**
     * Whatever the response holds, this returns a task already completed with a null result. A
     * value of another type fails the cast first.
     */
    @Override
    public final Task then(Object b) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) b;
        return TaskResults.ofResult(null);
    }

    /**
     * The throwable is cast and then dropped, so the error is swallowed.
     */
    @Override
    public final void accept(Object th) {
        Throwable throwable = (Throwable) th;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
