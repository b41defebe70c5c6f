package com.ixravel.newmenu.views;

import viewbinder.ClickAction;

/**
 * Forwards a click on the order-type card to the fragment's cardOrderTypeClicked handler.
 */
public final class CardOrderTypeClickListener extends ClickAction {
    /**
     * Holds the fragment for as long as the listener stays attached to the view.
     */
    public final NewMenuHomePageFragment fragment;

    public CardOrderTypeClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
        this.fragment = newMenuHomePageFragment;
    }

    @Override
    public final void doClick() {
        this.fragment.cardOrderTypeClicked();
    }
}
