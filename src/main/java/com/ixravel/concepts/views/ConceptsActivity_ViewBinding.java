/*
 * Sets ConceptsActivity's back button, label, list and save button from views found under the
 * source view, all with ids from the app's own R. A missing id or a view of the wrong class throws
 * IllegalStateException and stops binding at that field.
 */
package com.ixravel.concepts.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class ConceptsActivity_ViewBinding implements Unbinder {
    public ConceptsActivity_ViewBinding(ConceptsActivity target, View source) {
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        target.selectStoreLabel = Utils.castView(Utils.findRequiredView(source, R.id.select_store_label, "field 'selectStoreLabel'"), R.id.select_store_label, "field 'selectStoreLabel'", TextView.class);
        target.stores = Utils.castView(Utils.findRequiredView(source, R.id.stores, "field 'stores'"), R.id.stores, "field 'stores'", RecyclerView.class);
        target.save = Utils.castView(Utils.findRequiredView(source, R.id.save, "field 'save'"), R.id.save, "field 'save'", MaterialButton.class);
    }

    /**
     * Clears no fields; the activity's view references stay set.
     */
    @Override
    public void unbind() {
    }
}
