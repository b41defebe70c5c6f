package calendar.decor;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import be.i_2;
import be.j_2;

import com.durratchina.android.R;

public final class AvailableDatesDecorator implements i_2 {

    public final Drawable drawable;

    public AvailableDatesDecorator(Activity context) {
        drawable = context.getResources().getDrawable(R.drawable.background_available_dates);
    }

    @Override
    public void a(j_2 view) {
        Drawable drawable = this.drawable;
        // Fails fast when the drawable resource did not load, instead of storing null on the view.
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        view.c = drawable;
        view.a = true;
    }

    @Override
    public boolean b(be.b_2 day) {
        // Every day qualifies, so this background applies across the whole calendar.
        return true;
    }
}
