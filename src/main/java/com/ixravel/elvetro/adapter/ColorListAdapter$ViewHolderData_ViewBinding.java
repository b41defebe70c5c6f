package com.ixravel.elvetro.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import bindingutils.ViewFinder;

public class ColorListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public ColorListAdapter$ViewHolderData_ViewBinding(ColorListAdapter.ViewHolderData target, View view) {
    // The clickable container must be a FloatingActionButton in item_car_color.
    target.itemColor = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.item_color_constraint, "field 'itemColor'"), R.ResourceIds.item_color_constraint, "field 'itemColor'", FloatingActionButton.class);
    target.colorImage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.color_image, "field 'colorImage'"), R.ResourceIds.color_image, "field 'colorImage'", CircleImageView.class);
  }
}
