/*
 * Connects one car maker row's views to CarMakerListAdapter.ViewHolderData. The holder's
 * constructor calls ButterKnife.bind, which runs this constructor with the row view, and each of
 * the four fields is found by id and cast. A missing id or a wrong view type in item_car_maker
 * throws at that point.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class CarMakerListAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public CarMakerListAdapter$ViewHolderData_ViewBinding(CarMakerListAdapter.ViewHolderData target, View view) {
    // The clickable tile is looked up under item_maker_constraint and must be a
    // FloatingActionButton.
    target.itemContainer = Utils.castView(Utils.findRequiredView(view, R.id.item_maker_constraint, "field 'itemContainer'"), R.id.item_maker_constraint, "field 'itemContainer'", FloatingActionButton.class);
    target.otherLayout = Utils.castView(Utils.findRequiredView(view, R.id.other_layout, "field 'otherLayout'"), R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
    target.otherLabel = Utils.castView(Utils.findRequiredView(view, R.id.other_label, "field 'otherLabel'"), R.id.other_label, "field 'otherLabel'", TextView.class);
    target.colorImage = Utils.castView(Utils.findRequiredView(view, R.id.color_image, "field 'colorImage'"), R.id.color_image, "field 'colorImage'", CircleImageView.class);
  }

    /**
     * Clears nothing, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
