/*
 * Assigns the six view fields of a ModifierGroupViewHolder by id lookup under the root view, with
 * a type check on each. All ids come from a single R class. A missing id or a mismatched view type
 * throws an IllegalStateException naming the field.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
    /**
     * The fields are set directly on the holder in declaration order.
     */
    public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder holder, View view) {
        holder.nameContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.name_minimum_maximum_container, "field 'nameContainer'"), R.id.name_minimum_maximum_container, "field 'nameContainer'", LinearLayout.class);
        holder.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        holder.minimumMaximum = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        holder.select = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        holder.free = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.free, "field 'free'"), R.id.free, "field 'free'", TextView.class);
        holder.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Empty, so no field is cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
