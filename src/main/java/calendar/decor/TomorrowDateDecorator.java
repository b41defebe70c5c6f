package calendar.decor;

import android.graphics.drawable.Drawable;

import be.i_2;
import be.j_2;

import java.util.Calendar;

public final class TomorrowDateDecorator implements i_2 {

    public be.b_2 today;
    public be.b_2 tomorrow;
    public final Drawable drawable;

    public TomorrowDateDecorator(Drawable drawable) {
        this.drawable = drawable;
        today = be.b_2.j();
        Calendar cal = Calendar.getInstance();
        // Adding one DATE rolls over month and year ends, so Dec 31 gives Jan 1 of the next year.
        cal.add(Calendar.DATE, 1);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; January yields 1 here.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        tomorrow = new be.b_2(year, month, day);
    }

    @Override
    public void a(j_2 view) {
        view.a(drawable);
    }

    @Override
    public boolean b(be.b_2 day) {
        // Matches either today or tomorrow, and never anything when today is null.
        return today != null && (day.i(today) || day.h(tomorrow));
    }
}
