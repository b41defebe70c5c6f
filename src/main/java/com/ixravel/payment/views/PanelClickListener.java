/*
 * Routes clicks on a view to PaymentActivity.panel(), with the ButterKnife debouncing base class
 * dropping rapid repeat clicks before doClick is reached.
 */
package com.ixravel.payment.views;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PanelClickListener extends DebouncingOnClickListener {

  private final PaymentActivity activity;

  public PanelClickListener(PaymentActivity target) {
    this.activity = target;
  }

  @Override
  public final void doClick(View p0) {
    // Delegates straight to the activity with no argument.
    activity.panel();
  }
}
