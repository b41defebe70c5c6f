package com.ixravel.favorites;

import viewbinding.ClickAction;

/**
 * Sends blocker clicks to the activity's no-op handler.
 */
public final class BlockerClickListener extends ClickAction {

    public final FavoritesActivity activity;

    public BlockerClickListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick() {
        this.activity.blocker();
    }
}
