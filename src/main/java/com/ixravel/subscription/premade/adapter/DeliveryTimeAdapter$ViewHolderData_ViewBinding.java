/*
 * Fills the four view fields of DeliveryTimeAdapter.ViewHolderData from an inflated time-slot row.
 * It throws, naming the field, if an id is absent or its view has another type. ButterKnife.bind
 * in the holder's constructor reaches this class by its name.
 */
package com.ixravel.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class DeliveryTimeAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public DeliveryTimeAdapter$ViewHolderData_ViewBinding(DeliveryTimeAdapter.ViewHolderData target,
      View source) {
    target.timeMain = Utils.castView(Utils.findRequiredView(source, R.id.time_main, "field 'timeMain'"), R.id.time_main, "field 'timeMain'", MaterialCardView.class);
    target.checkImage = Utils.castView(Utils.findRequiredView(source, R.id.check_image, "field 'checkImage'"), R.id.check_image, "field 'checkImage'", ImageView.class);
    target.indicatorImage = Utils.castView(Utils.findRequiredView(source, R.id.indicator_image, "field 'indicatorImage'"), R.id.indicator_image, "field 'indicatorImage'", ImageView.class);
    // The time text view id comes from another package's R class, matching the holder's
    // annotation.
    target.time = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.time, "field 'time'"), company.tap.gosellapi.R.id.time, "field 'time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
