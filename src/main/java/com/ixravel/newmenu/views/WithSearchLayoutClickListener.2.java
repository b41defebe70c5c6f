package com.ixravel.newmenu.views;

import viewbinder.ClickAction;

/**
 * Forwards a click on the with-search layout to the fragment's wSearchLayout handler.
 */
public final class WithSearchLayoutClickListener extends ClickAction {
    /**
     * Holds the fragment for as long as the listener stays attached to the view.
     */
    public final NewMenuHomePageFragment fragment;

    public WithSearchLayoutClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
        this.fragment = newMenuHomePageFragment;
    }

    @Override
    public final void doClick() {
        this.fragment.wSearchLayout();
    }
}
