/*
 * Forwards debounced clicks on the favorites screen's blocker view to FavoritesActivity.blocker().
 */
package com.ixravel.favorites;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class BlockerClickListener extends DebouncingOnClickListener {

    public final FavoritesActivity activity;

    public BlockerClickListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.blocker();
    }
}
