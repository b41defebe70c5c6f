/*
 * Wires the elvetro screen's views into an ElvetroActivity in one pass. The constructor receives
 * the activity and the root view, then looks up and casts each field by id. Because it reads views
 * straight from source, it must run after the activity's layout has been inflated into that root,
 * or the required lookups throw.
 */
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

import butterknife.internal.Utils;

/**
 * Binds every view the elvetro screen uses to the activity's fields, looking each one up by
 * resource id under the given root view and casting it to the declared type. Every lookup is
 * required, so a layout that lacks any of these ids fails here.
 */
public class ElvetroActivity_ViewBinding implements Unbinder {
  /**
   * Each line pairs Utils.findRequiredView, which throws when the id is absent under source, with
   * Utils.castView, which throws when the found view is not the stated class. The quoted field
   * name only appears in those error messages.
   */
  public ElvetroActivity_ViewBinding(ElvetroActivity target, View source) {
    target.carsList = Utils.castView(Utils.findRequiredView(source, R.id.cars_list, "field 'carsList'"), R.id.cars_list, "field 'carsList'", RecyclerView.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    // This id comes from company.tap.gosellapi.R rather than the app's own R, so the layout's
    // title view must carry that id value.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.emptyCarText = Utils.castView(Utils.findRequiredView(source, R.id.empty_car_text, "field 'emptyCarText'"), R.id.empty_car_text, "field 'emptyCarText'", TextView.class);
    target.emptyCartTextDesc = Utils.castView(Utils.findRequiredView(source, R.id.empty_car_text_desc, "field 'emptyCartTextDesc'"), R.id.empty_car_text_desc, "field 'emptyCartTextDesc'", TextView.class);
    target.confirm = Utils.castView(Utils.findRequiredView(source, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.addNewCar = Utils.castView(Utils.findRequiredView(source, R.id.add_new_car, "field 'addNewCar'"), R.id.add_new_car, "field 'addNewCar'", MaterialButton.class);
    target.carColorLabel = Utils.castView(Utils.findRequiredView(source, R.id.car_color_label, "field 'carColorLabel'"), R.id.car_color_label, "field 'carColorLabel'", TextView.class);
    target.carMakerLabel = Utils.castView(Utils.findRequiredView(source, R.id.car_maker_label, "field 'carMakerLabel'"), R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
    target.plateNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.plate_number_label, "field 'plateNumberLabel'"), R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
    target.carColorIcon = Utils.castView(Utils.findRequiredView(source, R.id.car_color_icon, "field 'carColorIcon'"), R.id.car_color_icon, "field 'carColorIcon'", ImageView.class);
    // The id maker_color_constraint and the field name makerColorLayout differ, and the view
    // behind them must be a FloatingActionButton, not a layout class, or the cast throws.
    target.makerColorLayout = Utils.castView(Utils.findRequiredView(source, R.id.maker_color_constraint, "field 'makerColorLayout'"), R.id.maker_color_constraint, "field 'makerColorLayout'", FloatingActionButton.class);
    target.makerColorIcon = Utils.castView(Utils.findRequiredView(source, R.id.maker_color_icon, "field 'makerColorIcon'"), R.id.maker_color_icon, "field 'makerColorIcon'", ImageView.class);
    target.colorImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.color_image_selected, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    // As with the maker control, car_color_constraint must be a FloatingActionButton.
    target.carColorConstraint = Utils.castView(Utils.findRequiredView(source, R.id.car_color_constraint, "field 'carColorConstraint'"), R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
    target.makerImage = Utils.castView(Utils.findRequiredView(source, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    // The field is makeOtherText while the id is maker_other_text, so renaming either side means
    // updating this line.
    target.makeOtherText = Utils.castView(Utils.findRequiredView(source, R.id.maker_other_text, "field 'makeOtherText'"), R.id.maker_other_text, "field 'makeOtherText'", TextView.class);
    target.empty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", LinearLayout.class);
    // The only editable field on the screen: plate_number_text must be an EditText.
    target.plateNumberText = Utils.castView(Utils.findRequiredView(source, R.id.plate_number_text, "field 'plateNumberText'"), R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
    target.action = Utils.castView(Utils.findRequiredView(source, R.id.action, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    // Both car_layout and footer must be CardView instances for these casts to pass.
    target.carLayout = Utils.castView(Utils.findRequiredView(source, R.id.car_layout, "field 'carLayout'"), R.id.car_layout, "field 'carLayout'", CardView.class);
    target.footer = Utils.castView(Utils.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", CardView.class);
  }

  /**
   * Does nothing, so the activity's fields keep pointing at these views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
