/*
 * Forwards a click on the add-address view to PreMadeStep1Activity.addAddressFrom; ButterKnife's
 * debouncing click base class calls doClick for each click it accepts.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddAddressListener extends DebouncingOnClickListener {
  private final PreMadeStep1Activity activity;

  public AddAddressListener(PreMadeStep1Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.addAddressFrom();
  }
}
