package calendar.decor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import be.i_2;
import be.j_2;

import java.util.LinkedList;

public final class SelectedDateDecorator implements i_2 {

    public be.b_2 selectedDate;
    public Drawable drawable;

    public SelectedDateDecorator(Drawable drawable) {
        selectedDate = be.b_2.j();
        this.drawable = drawable;
    }

    @Override
    public void a(j_2 view) {
        view.a(drawable);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        LinkedList<j_2.a_2> spans = view.d;
        // The white text span is only added when the view has a span list; the background is set
        // either way.
        if (spans != null) {
            spans.add(new j_2.a_2(colorSpan));
            view.a = true;
        }
    }

    @Override
    public boolean b(be.b_2 day) {
        // Nothing matches while no date is selected.
        return (selectedDate != null) && (day.equals(selectedDate));
    }
}
