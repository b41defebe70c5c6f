/*
 * Copies every date the picker reports onto the plan screen's activity, so the latest one is the
 * selection.
 */
package listeners;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import java.util.Date;

/**
 * Keeps the time picked on the subscription plan screen, for its confirm to read.
 */
public final class DatePickerListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final PreMadeStep1Activity activity;

    public DatePickerListener(PreMadeStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        // The displayed text is ignored; only the Date is kept.
        activity.selectedDate = date;
    }
}
