/*
 * Click handler for the confirm view: ButterKnife's debouncing base class calls doClick, which
 * runs confirmButton on the held PreMadeStep1Activity.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmButtonListener extends DebouncingOnClickListener {
  private final PreMadeStep1Activity activity;

  public ConfirmButtonListener(PreMadeStep1Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.confirmButton();
  }
}
