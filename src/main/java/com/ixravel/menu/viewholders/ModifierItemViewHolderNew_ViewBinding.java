/*
 * Looks up each view of a newer modifier row by resource id and assigns it, cast to its declared
 * type, to the matching holder field. The constructor does all the work, in one pass over ten
 * fields. unbind has an empty body, so fields keep their view references after it is called.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
    public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew viewHolder, View view) {
        // findRequiredView throws an exception naming the field when the id is absent from the
        // row. The outer call resolves the id again from the found view and casts it to
        // ConstraintLayout, failing with an exception if the view is of another class.
        viewHolder.container = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // The check, checkLayout and later ids come from the app's own R class. The container and
        // image lookups use the R class imported at the top, so those two ids resolve from that
        // package's resources.
        viewHolder.check = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.check, "field 'check'"), com.durratchina.android.R.id.check, "field 'check'", ImageView.class);
        viewHolder.checkLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.check_layout, "field 'checkLayout'"), com.durratchina.android.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        // The image id resolves from the same imported R class as container, and the view must be
        // an ImageView.
        viewHolder.image = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        viewHolder.modifierNameAndPrice = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), com.durratchina.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        viewHolder.quantity = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantity, "field 'quantity'"), com.durratchina.android.R.id.quantity, "field 'quantity'", TextView.class);
        viewHolder.quantityContainer = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantity_container, "field 'quantityContainer'"), com.durratchina.android.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // quantityDown and quantityUp must be ImageButton views or subclasses, or the cast fails.
        viewHolder.quantityDown = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantityDown, "field 'quantityDown'"), com.durratchina.android.R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
        viewHolder.quantityUp = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantityUp, "field 'quantityUp'"), com.durratchina.android.R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
        // The last field bound; it must be a LinearLayout in the row layout.
        viewHolder.clickableLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.clickable_layout, "field 'clickableLayout'"), com.durratchina.android.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

    /**
     * Empty body: no field is reset to null, and binding is not undone.
     */
    @Override
    public void unbind() {
    }
}
