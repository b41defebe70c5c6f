package calendar.decor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.durratchina.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public final class AvailableDatesDecorator implements DayViewDecorator {

    public final Drawable drawable;

    public AvailableDatesDecorator(Activity context) {
        drawable = context.getResources().getDrawable(R.drawable.background_available_dates);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Throws when the drawable resource did not load.
        view.setSelectionDrawable(drawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Every day qualifies, so every day is selected with this drawable.
        return true;
    }
}
