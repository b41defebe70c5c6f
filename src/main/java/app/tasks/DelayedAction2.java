package app.tasks;

import android.content.Intent;

import com.ixravel.history.views.OrderActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.summary.OrderSummaryActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Dispatches on taskIndex: each case casts receiver and payload to its own types, so a task must
 * be built with the pair its index expects, or run() throws ClassCastException. Any index other
 * than 7 runs the default case.
 */
public final class DelayedAction2 implements Runnable {
    public final int taskIndex;
    public final Object receiver, payload;

    public DelayedAction2(Object receiver, Object payload, int taskIndex) {
        this.taskIndex = taskIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskIndex) {
            case 7: {
                final PaymentActivity this$0 = (PaymentActivity) this.receiver;
                // An approved card payment without 3-D Secure completes the order.
                this$0.presenter.onPaymentSuccess();
                return;
            }

            default: {
                final OrderSummaryActivity this$0 = (OrderSummaryActivity) this.receiver;
                final String order_id = (String) this.payload;
                final int delay = OrderSummaryActivity.DEFAULT_VALUE;
                Objects.requireNonNull(this$0);
                // Opens OrderActivity with "payment" set to true and "order" set to order_id, then
                // finishes this screen so Back does not return to it.
                final Intent i = new Intent(this$0,
                        OrderActivity.class);
                i.putExtra("payment",
                        true);
                i.putExtra("order",
                        order_id);
                this$0.startActivity(i);
                this$0.finish();
                return;
            }
        }
    }

}
