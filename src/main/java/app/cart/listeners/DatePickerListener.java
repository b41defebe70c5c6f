package app.cart.listeners;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.payment.views.PaymentActivity;

import java.util.Date;

/**
 * Date-picker callback that stores the picked date on its owner. The {@code kind} field
 * selects the owner:
 * <ul>
 *   <li>0 — {@link CartFragment}</li>
 *   <li>default — {@link PaymentActivity}</li>
 * </ul>
 */
public final class DatePickerListener implements SingleDateAndTimePicker.OnDateChangedListener {

    public final int kind;
    public final Object owner; // CartFragment or PaymentActivity

    public DatePickerListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        // Any kind other than 0 treats the owner as PaymentActivity.
        switch (kind) {
            case 0:
                CartFragment cartFragment = (CartFragment) owner;
                cartFragment.scheduledEndDate = cartFragment.datePicker.getDate();
                break;
            default:
                PaymentActivity paymentActivity = (PaymentActivity) owner;
                paymentActivity.scheduledDate = paymentActivity.datePicker.getDate();
                break;
        }
    }
}
