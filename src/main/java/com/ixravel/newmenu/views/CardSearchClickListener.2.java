package com.ixravel.newmenu.views;

import viewbinder.ClickAction;

/**
 * Forwards a click on the search card to the fragment's cardSearchClicked handler.
 */
public final class CardSearchClickListener extends ClickAction {
    /**
     * Holds the fragment for as long as the listener stays attached to the view.
     */
    public final NewMenuHomePageFragment fragment;

    public CardSearchClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
        this.fragment = newMenuHomePageFragment;
    }

    @Override
    public final void doClick() {
        this.fragment.cardSearchClicked();
    }
}
