/*
 * Fills the fields of MealTimeAdapter.ViewHolderData from an inflated meal-plan row. These are the
 * meal time and price texts, the pickup and delivery tabs with their selection bars, the time and
 * address cards with their labels and icons, and the combined price text. ButterKnife.bind in the
 * holder's constructor reaches this class by its name and runs the constructor. The constructor
 * throws, naming the field, when an id is absent or a view has the wrong type.
 */
package com.ixravel.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class MealTimeAdapter$ViewHolderData_ViewBinding implements Unbinder {
  public MealTimeAdapter$ViewHolderData_ViewBinding(MealTimeAdapter.ViewHolderData target,
      View source) {
    // All ids here come from one R class, while MealTimeAdapter itself imports a different R and
    // so writes these ids fully qualified.
    target.mealTime = Utils.castView(Utils.findRequiredView(source, R.id.meal_time, "field 'mealTime'"), R.id.meal_time, "field 'mealTime'", AppCompatTextView.class);
    target.priceMealTime = Utils.castView(Utils.findRequiredView(source, R.id.price_meal_time, "field 'priceMealTime'"), R.id.price_meal_time, "field 'priceMealTime'", AppCompatTextView.class);
    target.topLayout = Utils.castView(Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.pickupLabel = Utils.castView(Utils.findRequiredView(source, R.id.pickup_label, "field 'pickupLabel'"), R.id.pickup_label, "field 'pickupLabel'", AppCompatTextView.class);
    target.deliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.delivery_label, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", AppCompatTextView.class);
    target.typeTime = Utils.castView(Utils.findRequiredView(source, R.id.type_time, "field 'typeTime'"), R.id.type_time, "field 'typeTime'", MaterialCardView.class);
    target.typeTimeLabel = Utils.castView(Utils.findRequiredView(source, R.id.type_time_label, "field 'typeTimeLabel'"), R.id.type_time_label, "field 'typeTimeLabel'", AppCompatTextView.class);
    target.typeTimeLabelImage = Utils.castView(Utils.findRequiredView(source, R.id.type_time_label_image, "field 'typeTimeLabelImage'"), R.id.type_time_label_image, "field 'typeTimeLabelImage'", ImageView.class);
    target.typeAddress = Utils.castView(Utils.findRequiredView(source, R.id.type_address, "field 'typeAddress'"), R.id.type_address, "field 'typeAddress'", MaterialCardView.class);
    target.typeAddressLabel = Utils.castView(Utils.findRequiredView(source, R.id.type_address_label, "field 'typeAddressLabel'"), R.id.type_address_label, "field 'typeAddressLabel'", AppCompatTextView.class);
    target.typeAddressLabelImage = Utils.castView(Utils.findRequiredView(source, R.id.type_address_label_image, "field 'typeAddressLabelImage'"), R.id.type_address_label_image, "field 'typeAddressLabelImage'", ImageView.class);
    target.togetherPrice = Utils.castView(Utils.findRequiredView(source, R.id.together_price, "field 'togetherPrice'"), R.id.together_price, "field 'togetherPrice'", AppCompatTextView.class);
    // The two selection bars are plain View fields, so only the lookup runs and no cast is needed;
    // the adapter only shows or hides them.
    target.pickupLabelSelection = Utils.findRequiredView(source, R.id.pickup_label_selection, "field 'pickupLabelSelection'");
    target.deliveryLabelSelection = Utils.findRequiredView(source, R.id.delivery_label_selection, "field 'deliveryLabelSelection'");
  }

  /**
   * unbind leaves every field as set, so the holder keeps its views after it is called.
   */
  @Override
  public void unbind() {
  }
}
