/*
 * Connects MenuItemImageViewHolder to its layout by finding the container, shimmer and image by id
 * under source and assigning them to the holder's public fields. The ids come from two different R
 * classes, and a missing or mistyped view throws when the holder is constructed. unbind does
 * nothing.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class MenuItemImageViewHolder_ViewBinding implements Unbinder {
    public MenuItemImageViewHolder_ViewBinding(MenuItemImageViewHolder target, View source) {
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.shimmer, "field 'shimmer'"), com.durratchina.android.R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
