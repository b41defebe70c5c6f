/*
 * Groups small callbacks chosen by kind. apply turns a ModifierItem into its id, an Integer into
 * its text, or any other value's text into a JSONObject, and test reports whether a ModifierItem
 * is selected. The remaining callbacks only cast their argument. Only apply and onSuccess look at
 * kind, so test behaves the same for all sixteen shared instances, which lets any of them serve as
 * an item-selected check.
 */
package transport.store;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.peldalio.sdk.android.PaymentStatus;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.CodeActivity;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

// Each instance runs the callback selected by its kind.
public final class SmsRetrieverCallbacks implements
        OnSuccessListener, Consumer, Function, Predicate, ActivityResultCallback {
    @Override
    public final void onActivityResult(Object o) {
        PaymentStatus status = (PaymentStatus) o;
        int i = OrderSummaryActivity.DEFAULT_VALUE;
    }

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

    @Override
    public final Object apply(Object o) {
        // Any throwable from the switch, including a ClassCastException or the Exception raised
        // for bad JSON, leaves through rethrow as the same object.
        try {
            switch (this.kind) {
                case 9:
                    return ((ModifierItem) o).getId();
                case 10:
                    // Kinds 10 and 12 behave the same, both turning an Integer into its decimal
                    // text.
                    return ((Integer) o).toString();
                case 12:
                    return ((Integer) o).toString();

                // Every kind without its own case, including 0 to 8, 11 and 13 to 15, parses
                // o.toString() as a JSON object. A parse failure becomes a plain Exception, which
                // rethrow passes on unchecked.
                default:
                    try {
                        return new JSONObject(o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The JSONException is printed and replaced by a new Exception with a
                        // fixed message; the parse error is not attached as its cause.
                        throw new Exception("Cannot find translation");
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean test(Object o) {
        // Ignores kind, so every instance acts as the same selected-item check.
        return ((ModifierItem) o).getAttributes().isSelected();
    }


    @Override
    public final void onSuccess(Object ignored) {
        // Both branches only cast the result to Void, which passes only for null. Kind 7 differs
        // from the others only in which constant it reads.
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

    @Override
    public final void accept(Object th) {
        Throwable throwable = (Throwable) th;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing at run time, so the original throwable
        // propagates unchanged. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
