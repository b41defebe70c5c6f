package com.ixravel.newmenu.views;

import binding.ClickAction;

/**
 * Forwards a click on the search card to the fragment's cardSearchClicked handler.
 */
public final class CardSearchClickListener extends ClickAction {
  public final NewMenuFragment fragment;

  public CardSearchClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Runs the fragment's handler directly and keeps no state of its own between clicks.
   */
  @Override
  public final void doClick() {
    fragment.cardSearchClicked();
  }
}
