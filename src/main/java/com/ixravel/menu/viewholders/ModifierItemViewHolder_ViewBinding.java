/*
 * Binds the views of the older modifier row into ModifierItemViewHolder fields by resource id,
 * casting each to its declared type in the constructor. The ids match those of the newer row's
 * binding, but the quantity buttons go into fields named minus and plus. unbind has an empty body
 * and leaves every field in place.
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

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
    public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder viewHolder, View view) {
        // The inner lookup throws with the field name if the id is missing. The outer one casts
        // the view and throws if it is not a ConstraintLayout.
        viewHolder.container = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        // Like the newer binding, check and the later ids come from the app's R class, while
        // container and image use the imported one.
        viewHolder.check = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.check, "field 'check'"), com.durratchina.android.R.id.check, "field 'check'", ImageView.class);
        viewHolder.checkLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.check_layout, "field 'checkLayout'"), com.durratchina.android.R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
        viewHolder.image = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        viewHolder.modifierNameAndPrice = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), com.durratchina.android.R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
        viewHolder.quantity = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantity, "field 'quantity'"), com.durratchina.android.R.id.quantity, "field 'quantity'", TextView.class);
        viewHolder.quantityContainer = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantity_container, "field 'quantityContainer'"), com.durratchina.android.R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
        // This holder names these fields minus and plus, yet binds them to the same quantityDown
        // and quantityUp ids as the newer holder, so its layout must declare both buttons under
        // those ids as ImageButton views.
        viewHolder.minus = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantityDown, "field 'minus'"), com.durratchina.android.R.id.quantityDown, "field 'minus'", ImageButton.class);
        viewHolder.plus = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.quantityUp, "field 'plus'"), com.durratchina.android.R.id.quantityUp, "field 'plus'", ImageButton.class);
        // A LinearLayout is required here, or the cast throws.
        viewHolder.clickableLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(view, com.durratchina.android.R.id.clickable_layout, "field 'clickableLayout'"), com.durratchina.android.R.id.clickable_layout, "field 'clickableLayout'", LinearLayout.class);
    }

    /**
     * Empty body; bound views stay referenced by the holder after unbind.
     */
    @Override
    public void unbind() {
    }
}
