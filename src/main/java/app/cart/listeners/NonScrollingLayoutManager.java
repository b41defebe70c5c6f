package app.cart.listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical {@link LinearLayoutManager} that never scrolls vertically.
 */
public final class NonScrollingLayoutManager extends LinearLayoutManager {

    // The list is always vertical and not reversed.
    public NonScrollingLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling is left to the enclosing container, so the list does not catch scroll
        // gestures.
        return false;
    }
}
