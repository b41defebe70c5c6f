/*
 * Click handler for the cancel view: ButterKnife's debouncing base class calls doClick, which runs
 * cancelButton on the held PreMadeStep1Activity.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelButtonListener extends DebouncingOnClickListener {
  private final PreMadeStep1Activity activity;

  public CancelButtonListener(PreMadeStep1Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.cancelButton();
  }
}
