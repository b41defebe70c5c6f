/*
 * Wires the eight views of a bookmark-address dialog into the fields of a
 * BookmarkAddressDialogFragment, looking each one up by id under the given root view and casting
 * it to the field's declared type. Lookups run in the order written, so the first id that is
 * absent from the view tree ends binding at that point.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class BookmarkAddressDialogFragment_ViewBinding implements Unbinder {
    /**
     * Unqualified R.id values resolve through the imported R class and the others through the
     * fully qualified one, so container, content and title must exist under the imported class's
     * ids. findRequiredView throws IllegalStateException naming the field when an id is missing,
     * and castView throws when the found view is not of the expected class.
     */
    public BookmarkAddressDialogFragment_ViewBinding(BookmarkAddressDialogFragment bookmarkAddressDialogFragment, View view) {
        bookmarkAddressDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
        bookmarkAddressDialogFragment.card = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.card, "field 'card'"), com.durratchina.android.R.id.card, "field 'card'", CardView.class);
        bookmarkAddressDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        bookmarkAddressDialogFragment.subtitle = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.subtitle, "field 'subtitle'"), com.durratchina.android.R.id.subtitle, "field 'subtitle'", TextView.class);
        bookmarkAddressDialogFragment.label = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.label, "field 'label'"), com.durratchina.android.R.id.label, "field 'label'", EditText.class);
        bookmarkAddressDialogFragment.cancel = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.cancel, "field 'cancel'"), com.durratchina.android.R.id.cancel, "field 'cancel'", Button.class);
        bookmarkAddressDialogFragment.save = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.save, "field 'save'"), com.durratchina.android.R.id.save, "field 'save'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
