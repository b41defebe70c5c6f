/*
 * Connects each bound field of PreMadeStep1Activity to its view in the layout by id, casting it to
 * the field's type. ButterKnife's findRequiredView throws when an id is missing, and castView
 * throws when the view has another type; both errors quote the description string passed with the
 * id. The cancel, confirm and add_address_from_delivery views also get debouncing click listeners
 * that call back into the activity. The last of these has no field, only a listener. unbind does
 * nothing.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus "_ViewBinding" and
 * calls its constructor with the activity's root view.
 */
public class PreMadeStep1Activity_ViewBinding implements Unbinder {
  /**
   * Every lookup runs in this constructor, so a missing or mistyped view fails the bind call in
   * onCreate.
   */
  public PreMadeStep1Activity_ViewBinding(PreMadeStep1Activity target, View source) {
    // Each line follows one pattern: find the view by id under source, cast it to the field's
    // type, assign it. The quoted text only labels the error.
    target.slidingPanelMain = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel_main, "field 'slidingPanelMain'"), R.id.sliding_panel_main, "field 'slidingPanelMain'", SlidingUpPanelLayout.class);
    target.leftLabel = Utils.castView(Utils.findRequiredView(source, R.id.left_label, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", AppCompatTextView.class);
    target.leftLayout = Utils.castView(Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout'"), R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.options = Utils.castView(Utils.findRequiredView(source, R.id.options, "field 'options'"), R.id.options, "field 'options'", AppCompatTextView.class);
    // This id comes from an R class in another package, as declared on the field.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", AppCompatTextView.class);
    target.planAverageCal = Utils.castView(Utils.findRequiredView(source, R.id.plan_avg_cal, "field 'planAverageCal'"), R.id.plan_avg_cal, "field 'planAverageCal'", AppCompatTextView.class);
    target.planDays = Utils.castView(Utils.findRequiredView(source, R.id.plan_days, "field 'planDays'"), R.id.plan_days, "field 'planDays'", AppCompatTextView.class);
    target.planImage = Utils.castView(Utils.findRequiredView(source, R.id.plan_image, "field 'planImage'"), R.id.plan_image, "field 'planImage'", ImageView.class);
    target.planName = Utils.castView(Utils.findRequiredView(source, R.id.plan_name, "field 'planName'"), R.id.plan_name, "field 'planName'", AppCompatTextView.class);
    target.planCalories = Utils.castView(Utils.findRequiredView(source, R.id.plan_calories, "field 'planCalories'"), R.id.plan_calories, "field 'planCalories'", AppCompatTextView.class);
    target.planDescription = Utils.castView(Utils.findRequiredView(source, R.id.plan_description, "field 'planDescription'"), R.id.plan_description, "field 'planDescription'", AppCompatTextView.class);
    target.hdywLabel = Utils.castView(Utils.findRequiredView(source, R.id.hdyw_label, "field 'hdywLabel'"), R.id.hdyw_label, "field 'hdywLabel'", AppCompatTextView.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", AppCompatTextView.class);
    target.totalPrice = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
    target.totalVatLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_vat_label, "field 'totalVatLabel'"), R.id.total_vat_label, "field 'totalVatLabel'", AppCompatTextView.class);
    target.seeMeals = Utils.castView(Utils.findRequiredView(source, R.id.see_meals, "field 'seeMeals'"), R.id.see_meals, "field 'seeMeals'", AppCompatTextView.class);
    target.exceptionLabel = Utils.castView(Utils.findRequiredView(source, R.id.exception_label, "field 'exceptionLabel'"), R.id.exception_label, "field 'exceptionLabel'", AppCompatTextView.class);
    target.deliveriesTogetherLabel = Utils.castView(Utils.findRequiredView(source, R.id.deliveries_together_label, "field 'deliveriesTogetherLabel'"), R.id.deliveries_together_label, "field 'deliveriesTogetherLabel'", AppCompatTextView.class);
    target.switchButton = Utils.castView(Utils.findRequiredView(source, R.id.switch_button_dt, "field 'switchButton'"), R.id.switch_button_dt, "field 'switchButton'", SwitchButton.class);
    target.slidingTitle = Utils.castView(Utils.findRequiredView(source, R.id.sliding_title, "field 'slidingTitle'"), R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    target.bottomSlidingLayout = Utils.castView(Utils.findRequiredView(source, R.id.bottom_sliding_layout, "field 'bottomSlidingLayout'"), R.id.bottom_sliding_layout, "field 'bottomSlidingLayout'", LinearLayout.class);
    // One local is reused for the views that need both a field and a click listener.
    View view;
    // The description names both the field and the click method, so a missing view reports both.
    view = Utils.findRequiredView(source, company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton' and method 'cancelButton'");
    target.cancelButton = Utils.castView(view, company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    // Clicks here run target.cancelButton through CancelButtonListener.
    view.setOnClickListener(new CancelButtonListener(target));
    view = Utils.findRequiredView(source, company.tap.gosellapi.R.id.confirm_button, "field 'confirmButon' and method 'confirmButton'");
    target.confirmButon = Utils.castView(view, company.tap.gosellapi.R.id.confirm_button, "field 'confirmButon'", AppCompatTextView.class);
    // Clicks here run target.confirmButton through ConfirmButtonListener.
    view.setOnClickListener(new ConfirmButtonListener(target));
    target.deliveryAddressLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout'"), R.id.delivery_address_layout, "field 'deliveryAddressLayout'", LinearLayout.class);
    target.pickupTimeLayout = Utils.castView(Utils.findRequiredView(source, R.id.pickup_time_layout, "field 'pickupTimeLayout'"), R.id.pickup_time_layout, "field 'pickupTimeLayout'", FrameLayout.class);
    target.addAddressFromDeliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_address_from_delivery_label, "field 'addAddressFromDeliveryLabel'"), R.id.add_address_from_delivery_label, "field 'addAddressFromDeliveryLabel'", AppCompatTextView.class);
    target.deliveryTimeList = Utils.castView(Utils.findRequiredView(source, R.id.delivery_time_list, "field 'deliveryTimeList'"), R.id.delivery_time_list, "field 'deliveryTimeList'", RecyclerView.class);
    target.deliveryAddressList = Utils.castView(Utils.findRequiredView(source, R.id.delivery_address_list, "field 'deliveryAddressList'"), R.id.delivery_address_list, "field 'deliveryAddressList'", RecyclerView.class);
    target.mealPlanList = Utils.castView(Utils.findRequiredView(source, R.id.list_meal_plan, "field 'mealPlanList'"), R.id.list_meal_plan, "field 'mealPlanList'", RecyclerView.class);
    // The date picker is bound like any view; its setup happens afterwards in onCreate.
    target.datePicker = Utils.castView(Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    // This id has no field, only a listener that runs target.addAddressFrom; the view must still
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.add_address_from_delivery, "method 'addAddressFrom'");
    view.setOnClickListener(new AddAddressListener(target));
  }

  @Override
  public void unbind() {
  }
}
