/*
 * Places the order from the payment screen, or opens the date picker when the action code is 0.
 * Placing needs either an alternative payment from the presenter or a payment type other than NONE
 * in AppCache. Without one, a translated prompt to choose a payment method is shown as a toast.
 * Immediate orders are stamped with the current UTC time. Scheduled orders parse the activity's
 * chosen day and time and pass that together with the current time to the presenter.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cart.AppCache;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final int action;

    public PlaceOrderClickListener(PaymentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.openDatePicker();
                return;
            default:
                if (activity.presenter.hasAlternativePayment() || AppCache.getInstance().getOrderPayment() != PaymentType.NONE) {
                    if (!activity.isScheduled) {
                        activity.onPrimaryAction();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                        // GMT+0 makes the stamp UTC whatever the device time zone, in the form
                        // yyyy-MM-dd HH:mm.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        // prepareOrder runs before the placement call in both the immediate and
                        // the scheduled branch.
                        activity.presenter.prepareOrder();
                        activity.presenter.placeOrder(false, sdf.format(new Date()));
                        return;
                    }
                    try {
                        activity.onPrimaryAction();
                        Calendar cal = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // scheduledDay must read as yyyy-MM-dd and scheduledDateText as a 12-hour
                        // time with an AM/PM marker, joined by one space. The English locale keeps
                        // parsing of the marker independent of the device language.
                        cal.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(activity.scheduledDay + " " + activity.scheduledDateText));
                        activity.presenter.prepareOrder();
                        activity.presenter.placeScheduledOrder(now, cal, false);
                        return;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        activity.showToast(AppCache.getInstance().getTranslation("scheduled_order_minimum"));
                        activity.onSecondaryAction();
                        return;
                    }
                }
                Toast.makeText(activity, AppCache.getInstance().getTranslation("select_payment_method"), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
