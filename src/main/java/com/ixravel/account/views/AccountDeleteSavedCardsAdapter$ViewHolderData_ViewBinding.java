/*
 * Fills the five view fields of AccountDeleteSavedCardsAdapter.ViewHolderData from one inflated
 * card row. Each id must exist under source with the matching widget type, or findRequiredView or
 * castView throws. unbind leaves the fields set.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * These are the same ids and types as in AccountSavedCardsAdapter's holder binding, since both
     * adapters inflate item_payment_card.
     */
    public AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding(final AccountDeleteSavedCardsAdapter.ViewHolderData target, View source) {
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
