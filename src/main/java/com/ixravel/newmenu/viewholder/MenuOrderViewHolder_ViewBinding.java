package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

/**
 * The image lookup runs first and checks that the view exists. Then the constructor assigns it
 * to the target's image field.
 */
public class MenuOrderViewHolder_ViewBinding implements Unbinder {
    public MenuOrderViewHolder_ViewBinding(MenuOrderViewHolder target, View source) {
        ImageView image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        target.image = image;
    }

    @Override
    public void unbind() {
    }
}
