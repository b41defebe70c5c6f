/*
 * Shared stateless long-click handler that returns false, leaving the long press unconsumed for
 * other handling.
 */
package menu.ui;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int flags = MenuItemViewHolder2.NONE;
        return false;
    }
}
