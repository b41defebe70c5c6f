/*
 * Fills the country dialog's six view fields from its inflated layout and clears them again on
 * unbind. Each lookup throws with the field name if the layout lacks the id or the view has
 * another type, so a renamed or removed view fails at bind time.
 */
package com.ixravel.country;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

public class CountriesDialogFragment_ViewBinding implements Unbinder {
    private CountriesDialogFragment target;

    public CountriesDialogFragment_ViewBinding(CountriesDialogFragment target, View source) {
        this.target = target;

        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", ConstraintLayout.class);
        target.leftLayout = Utils.castView(Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout'"), R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        target.leftLabel = Utils.castView(Utils.findRequiredView(source, R.id.left_label, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", TextView.class);
        // The title is looked up with an id from another library's R class, matching the field's
        // annotation.
        target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
        target.countries = Utils.castView(Utils.findRequiredView(source, R.id.countries, "field 'countries'"), R.id.countries, "field 'countries'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CountriesDialogFragment target = this.target;
        // Bindings can be cleared only once; a repeated unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
        target.leftLayout = null;
        target.leftLabel = null;
        target.title = null;
        target.confirm = null;
        target.countries = null;
    }
}
