/*
 * Butter Knife binding for a SavedEditCardsAdapter row, and it binds only the card image.
 * ButterKnife.bind finds this class by the holder's binary name. A row without iv_card fails to
 * bind, and unbind leaves the field set.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SavedEditCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public SavedEditCardsAdapter$ViewHolderData_ViewBinding(
      SavedEditCardsAdapter.ViewHolderData target, View source) {
    target.ivCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
