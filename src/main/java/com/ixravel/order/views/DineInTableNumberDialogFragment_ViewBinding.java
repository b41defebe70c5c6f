/*
 * Binds the table-number dialog's seven views (card, two buttons, backdrop container, two texts
 * and the input field) to the matching public fields of a DineInTableNumberDialogFragment, finding
 * each by id under a root view and casting it to the field's type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    /**
     * Lookups follow the order written here, not the field order. container and title take their
     * ids from the separately named R class and the rest from the imported one, and each id must
     * be present in the inflated layout or findRequiredView throws IllegalStateException.
     */
    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment dineInTableNumberDialogFragment, View view) {
        dineInTableNumberDialogFragment.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        dineInTableNumberDialogFragment.skip = Utils.castView(Utils.findRequiredView(view, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        dineInTableNumberDialogFragment.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        dineInTableNumberDialogFragment.confirm = Utils.castView(Utils.findRequiredView(view, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        dineInTableNumberDialogFragment.title = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        dineInTableNumberDialogFragment.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        dineInTableNumberDialogFragment.tableNumber = Utils.castView(Utils.findRequiredView(view, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
