package com.ixravel.payment.views;

import viewbinding.ClickAction;

/**
 * Routes a click on the panel view to PaymentActivity.panel().
 */
public final class PanelClickListener extends ClickAction {

  /**
   * Holds the activity for as long as the view keeps this listener.
   */
  private final PaymentActivity activity;

  public PanelClickListener(PaymentActivity target) {
    this.activity = target;
  }

  @Override
  public final void onClick() {
    // Delegates straight to the activity with no argument and no click guard.
    activity.panel();
  }
}
