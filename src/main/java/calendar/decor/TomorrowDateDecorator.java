/*
 * Holds today and tomorrow, computed once when the decorator is built, and paints the supplied
 * background on the days the check below selects. The pair is not recomputed afterwards.
 */
package calendar.decor;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class TomorrowDateDecorator implements DayViewDecorator {

    public CalendarDay today;
    public CalendarDay tomorrow;
    public final Drawable drawable;

    public TomorrowDateDecorator(Drawable drawable) {
        this.drawable = drawable;
        today = CalendarDay.today();
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over the month and year as needed, so tomorrow is correct at a month
        // end.
        cal.add(Calendar.DATE, 1);
        tomorrow = CalendarDay.from(cal);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }

    /**
     * For a decorator built on day D, days D-1 and D+2 get the drawable, while D and D+1 keep
     * their default look.
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Days before today or after tomorrow are marked unavailable; nothing while today is null.
        return today != null && (day.isBefore(today) || day.isAfter(tomorrow));
    }
}
