/*
 * ButterKnife binding that fills EditCarDialog's twelve view fields from the inflated layout;
 * ButterKnife.bind finds this class by its name and calls the constructor. For each field the
 * constructor calls findRequiredView, which throws when the id is absent, and castView, which
 * throws when the view has another type. Both calls put the quoted field name in the error. unbind
 * does nothing, so the fields keep their views afterwards.
 */
package com.ixravel.elvetro.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class EditCarDialog_ViewBinding implements Unbinder {
    public EditCarDialog_ViewBinding(EditCarDialog editCarDialog, View view) {
        // Each id appears twice: once to find the view and once for castView's error message.
        editCarDialog.plateNumberText = Utils.castView(Utils.findRequiredView(view, R.id.plate_number_text, "field 'plateNumberText'"), R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
        // title uses an id from a different R class, matching its @BindView annotation.
        editCarDialog.title = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        editCarDialog.plateNumberLabel = Utils.castView(Utils.findRequiredView(view, R.id.plate_number_label, "field 'plateNumberLabel'"), R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
        editCarDialog.carColorLabel = Utils.castView(Utils.findRequiredView(view, R.id.car_color_label, "field 'carColorLabel'"), R.id.car_color_label, "field 'carColorLabel'", TextView.class);
        editCarDialog.carMakerLabel = Utils.castView(Utils.findRequiredView(view, R.id.car_maker_label, "field 'carMakerLabel'"), R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
        editCarDialog.cancel = Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        editCarDialog.applyChanges = Utils.castView(Utils.findRequiredView(view, R.id.apply_changes, "field 'applyChanges'"), R.id.apply_changes, "field 'applyChanges'", TextView.class);
        editCarDialog.carColorConstraint = Utils.castView(Utils.findRequiredView(view, R.id.car_color_constraint, "field 'carColorConstraint'"), R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
        editCarDialog.colorImageSelected = Utils.castView(Utils.findRequiredView(view, R.id.color_image_selected, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
        editCarDialog.makerColorConstraint = Utils.castView(Utils.findRequiredView(view, R.id.maker_color_constraint, "field 'makerColorConstraint'"), R.id.maker_color_constraint, "field 'makerColorConstraint'", FloatingActionButton.class);
        editCarDialog.makerImage = Utils.castView(Utils.findRequiredView(view, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
        editCarDialog.makerOtherText = Utils.castView(Utils.findRequiredView(view, R.id.maker_other_text, "field 'makerOtherText'"), R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    }

    /**
     * Nothing is cleared here, so bound fields still point at the old views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
