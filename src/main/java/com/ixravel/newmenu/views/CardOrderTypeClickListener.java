/*
 * Forwards a debounced click to cardOrderTypeClicked on whichever fragment built it;
 * NewMenuFragment_ViewBinding attaches one to the card_order_type view.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CardOrderTypeClickListener extends DebouncingOnClickListener {
  /**
   * Set only by the NewMenuFragment constructor and null after the other one.
   */
  public final NewMenuFragment fragment;
  /**
   * Holds the home page fragment instead, for the listeners that NewMenuHomePageFragment binds.
   */
  public final NewMenuHomePageFragment homePageFragment;

  public CardOrderTypeClickListener(NewMenuFragment fragment) {
    super();
    this.fragment = fragment;
    this.homePageFragment = null;
  }

  public CardOrderTypeClickListener(NewMenuHomePageFragment newMenuHomePageFragment) {
    this.fragment = null;
    this.homePageFragment = newMenuHomePageFragment;
  }

  @Override
  public final void doClick(View p0) {
    // Each constructor sets exactly one field, so a null fragment means the home page fragment
    // gets the call.
    if (fragment != null) {
      fragment.cardOrderTypeClicked();
    } else {
      homePageFragment.cardOrderTypeClicked();
    }
  }
}
