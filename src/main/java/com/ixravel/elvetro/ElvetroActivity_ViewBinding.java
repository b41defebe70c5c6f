package com.ixravel.elvetro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import bindingutils.ViewFinder;

/**
 * Binds every view the elvetro screen uses to the activity's fields, looking each one up by
 * resource id under the given root view and casting it to the declared type. Every lookup is
 * required, so a layout that lacks any of these ids fails here.
 */
public class ElvetroActivity_ViewBinding implements Unbinder {
  public ElvetroActivity_ViewBinding(ElvetroActivity target, View source) {
    // The quoted field name is passed along only so that a missing view or a wrong type can be
    // reported against the field it was meant for.
    target.carsList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.cars_list, "field 'carsList'"), R.ResourceIds.cars_list, "field 'carsList'", RecyclerView.class);
    target.back = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.back, "field 'back'"), R.ResourceIds.back, "field 'back'", MaterialButton.class);
    // This id comes from the payment SDK's resource class, not the app's own, so the layout's
    // title view has to carry that id for the lookup to succeed.
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.emptyCarText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.empty_car_text, "field 'emptyCarText'"), R.ResourceIds.empty_car_text, "field 'emptyCarText'", TextView.class);
    target.emptyCartTextDesc = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.empty_car_text_desc, "field 'emptyCartTextDesc'"), R.ResourceIds.empty_car_text_desc, "field 'emptyCartTextDesc'", TextView.class);
    target.confirm = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.confirm, "field 'confirm'"), R.ResourceIds.confirm, "field 'confirm'", MaterialButton.class);
    target.addNewCar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.add_new_car, "field 'addNewCar'"), R.ResourceIds.add_new_car, "field 'addNewCar'", MaterialButton.class);
    target.carColorLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.car_color_label, "field 'carColorLabel'"), R.ResourceIds.car_color_label, "field 'carColorLabel'", TextView.class);
    target.carMakerLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.car_maker_label, "field 'carMakerLabel'"), R.ResourceIds.car_maker_label, "field 'carMakerLabel'", TextView.class);
    target.plateNumberLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.plate_number_label, "field 'plateNumberLabel'"), R.ResourceIds.plate_number_label, "field 'plateNumberLabel'", TextView.class);
    target.carColorIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.car_color_icon, "field 'carColorIcon'"), R.ResourceIds.car_color_icon, "field 'carColorIcon'", ImageView.class);
    // The field name says layout, but the bound view must be a FloatingActionButton; changing the
    // widget in the layout without changing this class breaks the cast.
    target.makerColorLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.maker_color_constraint, "field 'makerColorLayout'"), R.ResourceIds.maker_color_constraint, "field 'makerColorLayout'", FloatingActionButton.class);
    target.makerColorIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.maker_color_icon, "field 'makerColorIcon'"), R.ResourceIds.maker_color_icon, "field 'makerColorIcon'", ImageView.class);
    target.colorImageSelected = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.color_image_selected, "field 'colorImageSelected'"), R.ResourceIds.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    // Like makerColorLayout, this is bound as a FloatingActionButton even though the id names a
    // constraint.
    target.carColorConstraint = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.car_color_constraint, "field 'carColorConstraint'"), R.ResourceIds.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
    target.makerImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.maker_image, "field 'makerImage'"), R.ResourceIds.maker_image, "field 'makerImage'", CircleImageView.class);
    target.makeOtherText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.maker_other_text, "field 'makeOtherText'"), R.ResourceIds.maker_other_text, "field 'makeOtherText'", TextView.class);
    // The empty-state container is bound as a LinearLayout; changing it to another layout type
    // means changing this class too.
    target.empty = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.empty, "field 'empty'"), R.ResourceIds.empty, "field 'empty'", LinearLayout.class);
    target.plateNumberText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.plate_number_text, "field 'plateNumberText'"), R.ResourceIds.plate_number_text, "field 'plateNumberText'", EditText.class);
    target.action = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.action, "field 'action'"), R.ResourceIds.action, "field 'action'", MaterialButton.class);
    target.carLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.car_layout, "field 'carLayout'"), R.ResourceIds.car_layout, "field 'carLayout'", CardView.class);
    target.footer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.footer, "field 'footer'"), R.ResourceIds.footer, "field 'footer'", CardView.class);
  }
}
