/*
 * Binds the three view fields of MenuCouponViewHolder from a row view. For each id it looks the
 * view up and throws if the layout lacks it, then casts it to the field's type and throws if the
 * type differs. unbind does nothing, so the fields keep their views.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {
    public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.name = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.digital_name, "field 'name'"), com.durratchina.android.R.id.digital_name, "field 'name'", TextView.class);
        target.desc = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.digital_desc, "field 'desc'"), com.durratchina.android.R.id.digital_desc, "field 'desc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
