package com.ixravel.newmenu.views;

import binding.ClickAction;

/**
 * Forwards a click on the close card to the fragment's cardClose handler.
 */
public final class CardCloseClickListener extends ClickAction {
  public final NewMenuFragment fragment;

  public CardCloseClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Runs the fragment's handler directly and keeps no state of its own between clicks.
   */
  @Override
  public final void doClick() {
    fragment.cardClose();
  }
}
