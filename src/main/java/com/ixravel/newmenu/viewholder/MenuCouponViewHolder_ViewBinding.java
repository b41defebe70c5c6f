package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import f2.c_2;

public class MenuCouponViewHolder_ViewBinding implements Unbinder {
    public MenuCouponViewHolder_ViewBinding(MenuCouponViewHolder target, View source) {
        // The container id resolves through the gosellapi R import here, while name and desc use
        // the app R class.
        target.container = c_2.a(c_2.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.name = c_2.a(c_2.b(source, com.durratchina.android.R.id.digital_name, "field 'name'"), com.durratchina.android.R.id.digital_name, "field 'name'", TextView.class);
        target.desc = c_2.a(c_2.b(source, com.durratchina.android.R.id.digital_desc, "field 'desc'"), com.durratchina.android.R.id.digital_desc, "field 'desc'", TextView.class);
    }
}
