package com.ixravel.newmenu.views;

import binding.ClickAction;

/**
 * Forwards a click on the order type card to the fragment's cardOrderTypeClicked handler.
 */
public final class CardOrderTypeClickListener extends ClickAction {
  public final NewMenuFragment fragment;

  public CardOrderTypeClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Runs the fragment's handler directly and keeps no state of its own between clicks.
   */
  @Override
  public final void doClick() {
    fragment.cardOrderTypeClicked();
  }
}
