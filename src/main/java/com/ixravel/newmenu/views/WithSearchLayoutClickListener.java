package com.ixravel.newmenu.views;

import binding.ClickAction;

/**
 * Forwards a click on the with-search layout to the fragment's wSearchLayout handler.
 */
public final class WithSearchLayoutClickListener extends ClickAction {
  public final NewMenuFragment fragment;

  public WithSearchLayoutClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Runs the fragment's handler directly and keeps no state of its own between clicks.
   */
  @Override
  public final void doClick() {
    fragment.wSearchLayout();
  }
}
