/*
 * Butter Knife binding for one saved-card row. It copies the five row views onto the holder, and
 * each one is required. ButterKnife.bind in ViewHolderData finds this class by the holder's binary
 * name, SavedCardsAdapter$ViewHolderData, which is why the name contains a dollar sign.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public SavedCardsAdapter$ViewHolderData_ViewBinding(SavedCardsAdapter.ViewHolderData target,
      View view) {
    // Each lookup must find its id in item_payment_card and match the class given here, or binding
    // the row fails.
    target.ivCard = Utils.castView(Utils.findRequiredView(view, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
    target.ivSelected = Utils.castView(Utils.findRequiredView(view, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.main = Utils.castView(Utils.findRequiredView(view, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
    target.btnDelete = Utils.castView(Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

  /**
   * Nothing is released here. The holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
