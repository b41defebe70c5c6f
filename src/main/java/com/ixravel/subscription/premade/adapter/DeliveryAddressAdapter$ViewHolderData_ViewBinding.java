/*
 * Fills the three view fields of DeliveryAddressAdapter.ViewHolderData from an inflated address
 * row. ButterKnife.bind, called in the holder's constructor, finds this class by its name and runs
 * its constructor.
 */
package com.ixravel.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class DeliveryAddressAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public DeliveryAddressAdapter$ViewHolderData_ViewBinding(DeliveryAddressAdapter.ViewHolderData target,
      View source) {
    // A missing id or a view of another type throws at once, with the field name in the message.
    target.addressMain = Utils.castView(Utils.findRequiredView(source, R.id.address_main, "field 'addressMain'"), R.id.address_main, "field 'addressMain'", MaterialCardView.class);
    target.checkImage = Utils.castView(Utils.findRequiredView(source, R.id.check_image, "field 'checkImage'"), R.id.check_image, "field 'checkImage'", ImageView.class);
    target.addressName = Utils.castView(Utils.findRequiredView(source, R.id.address_name, "field 'addressName'"), R.id.address_name, "field 'addressName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
  }
}
