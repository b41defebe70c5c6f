package com.ixravel.newmenu.views;

import viewbinder.ClickAction;

/**
 * Forwards a click on the blocker view to the fragment's setBlocker handler.
 */
public final class BlockerClickListener extends ClickAction {
    /**
     * Holds the fragment for as long as the listener stays attached to the view.
     */
    public final NewMenuHomePageFragment fragment;

    public BlockerClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
        this.fragment = newMenuHomePageFragment;
    }

    @Override
    public final void doClick() {
        this.fragment.setBlocker();
    }
}
