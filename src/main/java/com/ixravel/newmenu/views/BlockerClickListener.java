package com.ixravel.newmenu.views;

import binding.ClickAction;

/**
 * Forwards a click on the blocker view to the fragment's setBlocker handler.
 */
public final class BlockerClickListener extends ClickAction {
  public final NewMenuFragment fragment;

  public BlockerClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Runs the fragment's handler directly and keeps no state of its own between clicks.
   */
  @Override
  public final void doClick() {
    fragment.setBlocker();
  }
}
