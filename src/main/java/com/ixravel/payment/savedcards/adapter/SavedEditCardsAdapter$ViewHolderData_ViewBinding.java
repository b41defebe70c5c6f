package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SavedEditCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public SavedEditCardsAdapter$ViewHolderData_ViewBinding(
      SavedEditCardsAdapter.ViewHolderData target, View source) {
    // The looked-up view is kept only in a local variable and is never assigned to the target.
    ImageView ivCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
    // Binding always fails after the lookup.
    throw null;
  }

  @Override
  public void unbind() {
  }
}
