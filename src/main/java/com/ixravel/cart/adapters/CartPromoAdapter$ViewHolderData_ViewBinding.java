/*
 * Assigns the five view fields of a CartPromoAdapter.ViewHolderData from its item view, which is
 * the item_digital_coupon layout inflated by the adapter. Each lookup uses a required view and a
 * checked cast, and the string passed with it names the field in the error raised when the view is
 * absent or of the wrong type. The progress field is bound to the progress_image id.
 */
package com.ixravel.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

public class CartPromoAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public CartPromoAdapter$ViewHolderData_ViewBinding(CartPromoAdapter.ViewHolderData viewHolderData, View view) {
        viewHolderData.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        viewHolderData.digitalImage = Utils.castView(Utils.findRequiredView(view, R.id.digital_image, "field 'digitalImage'"), R.id.digital_image, "field 'digitalImage'", ImageView.class);
        viewHolderData.digitalName = Utils.castView(Utils.findRequiredView(view, R.id.digital_name, "field 'digitalName'"), R.id.digital_name, "field 'digitalName'", TextView.class);
        viewHolderData.digitalPrice = Utils.castView(Utils.findRequiredView(view, R.id.digital_price, "field 'digitalPrice'"), R.id.digital_price, "field 'digitalPrice'", TextView.class);
        viewHolderData.progress = Utils.castView(Utils.findRequiredView(view, R.id.progress_image, "field 'progress'"), R.id.progress_image, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
