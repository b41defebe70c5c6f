package com.ixravel.selection;

import binding.ClickAction;

/**
 * Click adapter that forwards a subscriptions button press to SelectionActivity.subs.
 */
public  final class SubsClickAction extends ClickAction {
  public final  SelectionActivity activity;

  public SubsClickAction( SelectionActivity activity) {
      this.activity = activity;
  }

  @Override public final void doClick() {
      activity.subs();
  }
}
