/*
 * Highlights one calendar day, which starts as today. shouldDecorate matches only a day equal to
 * selectedDate, and decorate gives that day the supplied background with white text. Reassigning
 * the public selectedDate changes which day matches, and null matches none.
 */
package calendar.decor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class SelectedDateDecorator implements DayViewDecorator {

    public CalendarDay selectedDate;
    public Drawable drawable;

    public SelectedDateDecorator(Drawable drawable) {
        selectedDate = CalendarDay.today();
        this.drawable = drawable;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return (selectedDate != null) && (day.equals(selectedDate));
    }
}
