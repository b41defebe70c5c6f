package com.ixravel.newmenu.views;

import viewbinder.ClickAction;

/**
 * Forwards a click on the close card to the fragment's cardClose handler.
 */
public final class CardCloseClickListener extends ClickAction {
    /**
     * Holds the fragment for as long as the listener stays attached to the view.
     */
    public final NewMenuHomePageFragment fragment;

    public CardCloseClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
        this.fragment = newMenuHomePageFragment;
    }

    @Override
    public final void doClick() {
        this.fragment.cardClose();
    }
}
