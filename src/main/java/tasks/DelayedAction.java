/*
 * Runnable whose action is chosen by kind when it runs; target is cast to the type that action
 * needs.
 */
package tasks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A Runnable posted with a delay; kind picks the action and the target's type: 12 and 13 redraw
 * an adapter (the popular items after an item screen opens, the menu items after favourites
 * change).
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing, and the cast happens only for 12 and 13, so target may be
        // of another type for other kinds.
        switch (this.kind) {
            case 12:
            case 13:
                ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
                break;
        }
    }
}
