/*
 * Wires AccountActivity's view fields by hand: for each field, the constructor finds the view with
 * that id under source and casts it to the field's type. findRequiredView throws if an id is
 * missing, and castView throws if the view has another class. So the layout passed as source must
 * contain every listed id, each with the matching widget type. The description strings name the
 * field in those error messages. unbind has an empty body, so the fields keep their views after it
 * is called.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Each assignment stands alone with no dependency on the others, so a field can be added or
     * removed without touching the rest.
     */
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        // Every lookup passes the id twice: once to find the view and once so castView can name
        // the id if the cast fails.
        target.back = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.back, "field 'back'"), com.durratchina.android.R.id.back, "field 'back'", MaterialButton.class);
        target.action = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.action, "field 'action'"), com.durratchina.android.R.id.action, "field 'action'", MaterialButton.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cart, "field 'cart'"), com.durratchina.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.details = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.your_details_label, "field 'details'"), com.durratchina.android.R.id.your_details_label, "field 'details'", TextView.class);
        target.bookmarkedAddressesLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'"), com.durratchina.android.R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
        target.fullName = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.full_name, "field 'fullName'"), com.durratchina.android.R.id.full_name, "field 'fullName'", TextView.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number, "field 'phoneNumber'"), com.durratchina.android.R.id.phone_number, "field 'phoneNumber'", TextView.class);
        target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
        target.logOut = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.log_out, "field 'logOut'"), com.durratchina.android.R.id.log_out, "field 'logOut'", MaterialButton.class);
        target.addAddress = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.add_address, "field 'addAddress'"), com.durratchina.android.R.id.add_address, "field 'addAddress'", MaterialButton.class);
        target.savedCardsLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.saved_cards_label, "field 'savedCardsLabel'"), com.durratchina.android.R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
        target.rvAddresses = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'"), com.durratchina.android.R.id.rv_bookmarked_addresses, "field 'rvAddresses'", RecyclerView.class);
        target.rvSavedCards = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.rv_saved_cards, "field 'rvSavedCards'"), com.durratchina.android.R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
        target.changePassword = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.change_password, "field 'changePassword'"), com.durratchina.android.R.id.change_password, "field 'changePassword'", MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
