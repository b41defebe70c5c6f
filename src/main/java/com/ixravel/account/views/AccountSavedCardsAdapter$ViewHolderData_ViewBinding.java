/*
 * Fills the five view fields of AccountSavedCardsAdapter.ViewHolderData from one inflated
 * item_payment_card row. Each id must exist under source with the matching widget type, or
 * findRequiredView or castView throws with the quoted field name. unbind leaves the fields set.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class AccountSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public AccountSavedCardsAdapter$ViewHolderData_ViewBinding(final AccountSavedCardsAdapter.ViewHolderData target, View source) {
        target.ivCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.number = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
        target.ivSelected = Utils.castView(Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.main = Utils.castView(Utils.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
