/*
 * Binds the fourteen views of a saved car row into CustomerCarAdapter.ViewHolderData when its
 * constructor calls ButterKnife.bind with the item_cars row. Each view is found by id and cast to
 * the field's type. The layout must therefore provide every id with a matching class, or binding
 * throws before the adapter can fill the row.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class CustomerCarAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public CustomerCarAdapter$ViewHolderData_ViewBinding(CustomerCarAdapter.ViewHolderData target, View view) {
    // The selection marker is an ImageView whose drawable the adapter swaps between a selected and
    // an unselected image.
    target.itemCarSelected = Utils.castView(Utils.findRequiredView(view, R.id.item_car_selected, "field 'itemCarSelected'"), R.id.item_car_selected, "field 'itemCarSelected'", ImageView.class);
    target.itemCarName = Utils.castView(Utils.findRequiredView(view, R.id.item_car_name, "field 'itemCarName'"), R.id.item_car_name, "field 'itemCarName'", TextView.class);
    // main_layout must be a MaterialCardView because the adapter changes its stroke width to mark
    // the selected car.
    target.mainLayout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", MaterialCardView.class);
    // main_constraint is the view that receives the row's click listener in the adapter.
    target.mainConstraint = Utils.castView(Utils.findRequiredView(view, R.id.main_constraint, "field 'mainConstraint'"), R.id.main_constraint, "field 'mainConstraint'", ConstraintLayout.class);
    target.carColorLabel = Utils.castView(Utils.findRequiredView(view, R.id.car_color_label, "field 'carColorLabel'"), R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.itemCarMakerLabel = Utils.castView(Utils.findRequiredView(view, R.id.item_car_maker_label, "field 'itemCarMakerLabel'"), R.id.item_car_maker_label, "field 'itemCarMakerLabel'", TextView.class);
    // Both color_image and maker_image must be CircleImageView instances: the first shows the
    // car's color swatch and the second the maker image.
    target.colorImage = Utils.castView(Utils.findRequiredView(view, R.id.color_image, "field 'colorImage'"), R.id.color_image, "field 'colorImage'", CircleImageView.class);
    target.makerImage = Utils.castView(Utils.findRequiredView(view, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    // A text fallback the adapter shows in place of the maker image when a car has no maker id.
    target.makerOtherText = Utils.castView(Utils.findRequiredView(view, R.id.maker_other_text, "field 'makerOtherText'"), R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    // Holds the edit and delete controls, which are visible only in edit mode.
    target.editableLayout = Utils.castView(Utils.findRequiredView(view, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'", LinearLayout.class);
    target.editVehicle = Utils.castView(Utils.findRequiredView(view, R.id.edit_vehicle, "field 'editVehicle'"), R.id.edit_vehicle, "field 'editVehicle'", ImageView.class);
    target.deleteVehicle = Utils.castView(Utils.findRequiredView(view, R.id.delete_vehicle, "field 'deleteVehicle'"), R.id.delete_vehicle, "field 'deleteVehicle'", ImageView.class);
    // The edit and delete click targets are these ConstraintLayouts, not the editVehicle and
    // deleteVehicle icons bound above.
    target.editVehicleConstraint = Utils.castView(Utils.findRequiredView(view, R.id.edit_vehicle_constraint, "field 'editVehicleConstraint'"), R.id.edit_vehicle_constraint, "field 'editVehicleConstraint'", ConstraintLayout.class);
    target.deleteVehicleConstraint = Utils.castView(Utils.findRequiredView(view, R.id.delete_vehicle_constraint, "field 'deleteVehicleConstraint'"), R.id.delete_vehicle_constraint, "field 'deleteVehicleConstraint'", ConstraintLayout.class);
  }

    /**
     * Nothing is cleared; the holder keeps every view reference.
     */
    @Override
    public void unbind() {
    }
}
