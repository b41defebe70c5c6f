package app.payment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager that never scrolls itself, so the list shows all its rows in place.
 */
public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {
    public NonScrollingLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
