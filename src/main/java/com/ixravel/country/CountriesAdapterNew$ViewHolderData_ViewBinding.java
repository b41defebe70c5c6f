/*
 * Connects one row holder of the country list to its views. The constructor looks up five views by
 * id in the inflated row and casts each into the matching public field, and unbind sets those same
 * fields back to null. ButterKnife.bind in the holder's constructor finds this class through the
 * nested class's binary name, so the two names must stay in step.
 */
package com.ixravel.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

public class CountriesAdapterNew$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null, which marks the binding as used up.
     */
    private CountriesAdapterNew.ViewHolderData target;

    public CountriesAdapterNew$ViewHolderData_ViewBinding(CountriesAdapterNew.ViewHolderData target, View source) {
        this.target = target;

        // findRequiredView throws with the field name when the row layout has no view with that
        // id, and castView throws when the view is of another class, so a layout change fails at
        // bind time rather than as a later null.
        target.mainContainer = Utils.castView(Utils.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'"), R.id.mainContainer, "field 'mainContainer'", ConstraintLayout.class);
        target.cardContainer = Utils.castView(Utils.findRequiredView(source, R.id.cardContainer, "field 'cardContainer'"), R.id.cardContainer, "field 'cardContainer'", MaterialCardView.class);
        target.countryImage = Utils.castView(Utils.findRequiredView(source, R.id.countryImage, "field 'countryImage'"), R.id.countryImage, "field 'countryImage'", ImageView.class);
        target.countryName = Utils.castView(Utils.findRequiredView(source, R.id.countryName, "field 'countryName'"), R.id.countryName, "field 'countryName'", TextView.class);
        target.checkImage = Utils.castView(Utils.findRequiredView(source, R.id.checkImage, "field 'checkImage'"), R.id.checkImage, "field 'checkImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        CountriesAdapterNew.ViewHolderData target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContainer = null;
        target.cardContainer = null;
        target.countryImage = null;
        target.countryName = null;
        target.checkImage = null;
    }
}
