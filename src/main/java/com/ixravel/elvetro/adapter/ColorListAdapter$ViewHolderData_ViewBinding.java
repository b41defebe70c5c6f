/*
 * Fills a color row holder's two views, the clickable item_color_constraint button and the
 * color_image circle, from the row view when ColorListAdapter.ViewHolderData calls
 * ButterKnife.bind. A missing id or a mismatched view type throws there.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ColorListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public ColorListAdapter$ViewHolderData_ViewBinding(ColorListAdapter.ViewHolderData target, View view) {
    target.itemColor = Utils.castView(Utils.findRequiredView(view, R.id.item_color_constraint, "field 'itemColor'"), R.id.item_color_constraint, "field 'itemColor'", FloatingActionButton.class);
    target.colorImage = Utils.castView(Utils.findRequiredView(view, R.id.color_image, "field 'colorImage'"), R.id.color_image, "field 'colorImage'", CircleImageView.class);
  }

    /**
     * Leaves both fields set.
     */
    @Override
    public void unbind() {
    }
}
