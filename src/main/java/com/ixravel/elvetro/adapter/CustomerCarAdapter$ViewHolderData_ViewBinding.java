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

import bindingutils.ViewFinder;

/**
 * Binds the fourteen views of a car row from item_cars. Every lookup is required, so a missing id
 * fails when the row is created.
 */
public class CustomerCarAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public CustomerCarAdapter$ViewHolderData_ViewBinding(CustomerCarAdapter.ViewHolderData target, View view) {
    target.itemCarSelected = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.item_car_selected, "field 'itemCarSelected'"), R.ResourceIds.item_car_selected, "field 'itemCarSelected'", ImageView.class);
    target.itemCarName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.item_car_name, "field 'itemCarName'"), R.ResourceIds.item_car_name, "field 'itemCarName'", TextView.class);
    // mainLayout must be a MaterialCardView, because the adapter changes its stroke width to show
    // the selection.
    target.mainLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.main_layout, "field 'mainLayout'"), R.ResourceIds.main_layout, "field 'mainLayout'", MaterialCardView.class);
    target.mainConstraint = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.main_constraint, "field 'mainConstraint'"), R.ResourceIds.main_constraint, "field 'mainConstraint'", ConstraintLayout.class);
    target.carColorLabel = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.car_color_label, "field 'carColorLabel'"), R.ResourceIds.car_color_label, "field 'carColorLabel'", TextView.class);
    target.itemCarMakerLabel = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.item_car_maker_label, "field 'itemCarMakerLabel'"), R.ResourceIds.item_car_maker_label, "field 'itemCarMakerLabel'", TextView.class);
    // color_image is also bound in the colour and maker row layouts; each layout resolves it under
    // its own root, so the shared id does not clash.
    target.colorImage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.color_image, "field 'colorImage'"), R.ResourceIds.color_image, "field 'colorImage'", CircleImageView.class);
    target.makerImage = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.maker_image, "field 'makerImage'"), R.ResourceIds.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makerOtherText = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.maker_other_text, "field 'makerOtherText'"), R.ResourceIds.maker_other_text, "field 'makerOtherText'", TextView.class);
    target.editableLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.editable_layout, "field 'editableLayout'"), R.ResourceIds.editable_layout, "field 'editableLayout'", LinearLayout.class);
    target.editVehicle = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.edit_vehicle, "field 'editVehicle'"), R.ResourceIds.edit_vehicle, "field 'editVehicle'", ImageView.class);
    target.deleteVehicle = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.delete_vehicle, "field 'deleteVehicle'"), R.ResourceIds.delete_vehicle, "field 'deleteVehicle'", ImageView.class);
    // Clicks go to the constraint wrappers, not to the editVehicle and deleteVehicle icons bound
    // just above.
    target.editVehicleConstraint = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.edit_vehicle_constraint, "field 'editVehicleConstraint'"), R.ResourceIds.edit_vehicle_constraint, "field 'editVehicleConstraint'", ConstraintLayout.class);
    target.deleteVehicleConstraint = ViewFinder.castView(ViewFinder.findRequiredView(view, R.ResourceIds.delete_vehicle_constraint, "field 'deleteVehicleConstraint'"), R.ResourceIds.delete_vehicle_constraint, "field 'deleteVehicleConstraint'", ConstraintLayout.class);
  }
}
