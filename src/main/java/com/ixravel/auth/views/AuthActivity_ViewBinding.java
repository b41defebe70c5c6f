/*
 * Sets AuthActivity's four @BindView fields from the given root view: each id is looked up and
 * cast to the field's type. A view that is missing or has the wrong type makes Butter Knife throw,
 * and the error message names the field.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.tabs.TabLayout;

public class AuthActivity_ViewBinding implements Unbinder {
    public AuthActivity_ViewBinding(AuthActivity activity, View view) {
        activity.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.close = Utils.castView(Utils.findRequiredView(view, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        activity.mainLayout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
