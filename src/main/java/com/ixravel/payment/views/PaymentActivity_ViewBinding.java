/*
 * Looks up the payment screen's views by id under a root view and stores each one in a field of
 * the PaymentActivity passed in, then attaches a PanelClickListener to the panel view so its
 * clicks reach the activity. All work happens once, in the constructor, strictly in the order
 * written. Each lookup goes through ButterKnife's Utils, which throws an IllegalStateException
 * naming the field when the id is absent from the hierarchy or the view found is not of the
 * expected class. The activity's view fields can therefore be relied on only after this
 * constructor has returned without throwing.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so it can be returned wherever a ButterKnife binding is expected; the class
 * declares no fields, so everything the constructor produces is stored on the target activity and
 * on the panel view.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * target receives the views and source is the root searched for every id, so source must already
   * contain the inflated payment layout when this runs. Steps run top to bottom with no rollback:
   * if, for example, the lookup for orderTypeLabel throws, slidingPanel, back, cart and title keep
   * their new values, orderTypeLabel and every later field keep whatever they held before, and the
   * panel click listener at the end is never attached.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    // Each binding has the same shape: findRequiredView finds the id under source or throws, then
    // castView checks that the view is an instance of the given class and turns a mismatch into an
    // IllegalStateException; the quoted text is the label those error messages use to name the
    // field.
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    // This id is taken from company.tap.gosellapi.R instead of the app's own R class, so the
    // layout under source must carry that library id on a TextView for title to bind.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    // orderTypeLabel and orderTypeLocation are separate AppCompatTextView bindings; a plain
    // TextView placed at either id would fail the cast, since AppCompatTextView is the narrower
    // type.
    target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", AppCompatTextView.class);
    target.orderTypeLocation = Utils.castView(Utils.findRequiredView(source, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", AppCompatTextView.class);
    target.chooseMethodLabel = Utils.castView(Utils.findRequiredView(source, R.id.choose_method_label, "field 'chooseMethodLabel'"), R.id.choose_method_label, "field 'chooseMethodLabel'", AppCompatTextView.class);
    // The cash, card and card-on-order-type options follow one pattern: a MaterialCardView
    // container, a text view and an ImageView marker, each with its own id, so adding another
    // option means adding all three ids to the layout.
    target.cashPayment = Utils.castView(Utils.findRequiredView(source, R.id.cash_payment, "field 'cashPayment'"), R.id.cash_payment, "field 'cashPayment'", MaterialCardView.class);
    target.cashLabel = Utils.castView(Utils.findRequiredView(source, R.id.cash_label, "field 'cashLabel'"), R.id.cash_label, "field 'cashLabel'", AppCompatTextView.class);
    target.cashImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.cash_image_selected, "field 'cashImageSelected'"), R.id.cash_image_selected, "field 'cashImageSelected'", ImageView.class);
    target.cardPayment = Utils.castView(Utils.findRequiredView(source, R.id.card_payment, "field 'cardPayment'"), R.id.card_payment, "field 'cardPayment'", MaterialCardView.class);
    target.cardName = Utils.castView(Utils.findRequiredView(source, R.id.card_name, "field 'cardName'"), R.id.card_name, "field 'cardName'", AppCompatTextView.class);
    target.cardImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.card_image_selected, "field 'cardImageSelected'"), R.id.card_image_selected, "field 'cardImageSelected'", ImageView.class);
    target.cardOrderTypePayment = Utils.castView(Utils.findRequiredView(source, R.id.card_order_type_payment, "field 'cardOrderTypePayment'"), R.id.card_order_type_payment, "field 'cardOrderTypePayment'", MaterialCardView.class);
    target.cardOnName = Utils.castView(Utils.findRequiredView(source, R.id.card_on_name, "field 'cardOnName'"), R.id.card_on_name, "field 'cardOnName'", AppCompatTextView.class);
    target.cardOrderTypeImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.card_order_type_image_selected, "field 'cardOrderTypeImageSelected'"), R.id.card_order_type_image_selected, "field 'cardOrderTypeImageSelected'", ImageView.class);
    target.removeLayout = Utils.castView(Utils.findRequiredView(source, R.id.remove_layout, "field 'removeLayout'"), R.id.remove_layout, "field 'removeLayout'", ConstraintLayout.class);
    target.removeLabel = Utils.castView(Utils.findRequiredView(source, R.id.remove_label, "field 'removeLabel'"), R.id.remove_label, "field 'removeLabel'", AppCompatTextView.class);
    // spacingTop is the only field bound without castView: it is stored as a plain View, so any
    // view class at id spacing_top is accepted.
    target.spacingTop = Utils.findRequiredView(source, R.id.spacing_top, "field 'spacingTop'");
    // withSchedLayout here and schedLayout further down are both CardView fields but read
    // different ids, with_sched_layout and sched_layout.
    target.withSchedLayout = Utils.castView(Utils.findRequiredView(source, R.id.with_sched_layout, "field 'withSchedLayout'"), R.id.with_sched_layout, "field 'withSchedLayout'", CardView.class);
    target.removeSched = Utils.castView(Utils.findRequiredView(source, R.id.remove_sched, "field 'removeSched'"), R.id.remove_sched, "field 'removeSched'", ImageView.class);
    target.schedTime = Utils.castView(Utils.findRequiredView(source, R.id.sched_time, "field 'schedTime'"), R.id.sched_time, "field 'schedTime'", AppCompatTextView.class);
    target.noSchedLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_sched_layout, "field 'noSchedLayout'"), R.id.no_sched_layout, "field 'noSchedLayout'", LinearLayout.class);
    target.schedOrderLabel = Utils.castView(Utils.findRequiredView(source, R.id.sched_order_label, "field 'schedOrderLabel'"), R.id.sched_order_label, "field 'schedOrderLabel'", AppCompatTextView.class);
    target.placeOrder = Utils.castView(Utils.findRequiredView(source, R.id.place_order, "field 'placeOrder'"), R.id.place_order, "field 'placeOrder'", MaterialButton.class);
    // The field name does not follow the id here: widget holds the view with id calendarView,
    // which must be a MaterialCalendarView.
    target.widget = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'widget'"), R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.datePicker = Utils.castView(Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.slidingTitle = Utils.castView(Utils.findRequiredView(source, R.id.sliding_title, "field 'slidingTitle'"), R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    target.pickADayLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_day_label, "field 'pickADayLabel'"), R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_time_label, "field 'pickATimeLabel'"), R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
    // cancelButton and confirmButton, like title above, resolve their ids through the gosellapi
    // library's R class; cancelButton is bound as an AppCompatTextView while confirmButton must be
    // a MaterialButton.
    target.cancelButton = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton'"), company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    target.confirmButton = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.confirm_button, "field 'confirmButton'"), company.tap.gosellapi.R.id.confirm_button, "field 'confirmButton'", MaterialButton.class);
    target.stubImage = Utils.castView(Utils.findRequiredView(source, R.id.stubImage, "field 'stubImage'"), R.id.stubImage, "field 'stubImage'", ImageView.class);
    // Only the RecyclerView reference is stored; this class sets no adapter or layout manager on
    // it.
    target.menuItemsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
    target.itemsLabel = Utils.castView(Utils.findRequiredView(source, R.id.items_label, "field 'itemsLabel'"), R.id.items_label, "field 'itemsLabel'", TextView.class);
    target.itemsQuantityLabel = Utils.castView(Utils.findRequiredView(source, R.id.items_quantity_label, "field 'itemsQuantityLabel'"), R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
    target.priceLabel = Utils.castView(Utils.findRequiredView(source, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
    target.subtotalLabel = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
    // From here several value fields have ids without the Text suffix: subtotalText reads id
    // subtotal, and discountText and deliveryText below read ids discount and delivery.
    target.subtotalText = Utils.castView(Utils.findRequiredView(source, R.id.subtotal, "field 'subtotalText'"), R.id.subtotal, "field 'subtotalText'", TextView.class);
    target.discountLabel = Utils.castView(Utils.findRequiredView(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
    target.discountText = Utils.castView(Utils.findRequiredView(source, R.id.discount, "field 'discountText'"), R.id.discount, "field 'discountText'", TextView.class);
    target.deliveryLabel = Utils.castView(Utils.findRequiredView(source, R.id.delivery_label, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
    target.deliveryText = Utils.castView(Utils.findRequiredView(source, R.id.delivery, "field 'deliveryText'"), R.id.delivery, "field 'deliveryText'", TextView.class);
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.branchLabel = Utils.castView(Utils.findRequiredView(source, R.id.branch_label, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
    target.branch = Utils.castView(Utils.findRequiredView(source, R.id.branch, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
    target.typeLabel = Utils.castView(Utils.findRequiredView(source, R.id.type_label, "field 'typeLabel'"), R.id.type_label, "field 'typeLabel'", TextView.class);
    target.type = Utils.castView(Utils.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
    target.schedLayout = Utils.castView(Utils.findRequiredView(source, R.id.sched_layout, "field 'schedLayout'"), R.id.sched_layout, "field 'schedLayout'", CardView.class);
    target.schedLabel = Utils.castView(Utils.findRequiredView(source, R.id.sched_label, "field 'schedLabel'"), R.id.sched_label, "field 'schedLabel'", TextView.class);
    // scheduleText reads id schedule, while schedLabel above reads sched_label, so the label and
    // value ids do not share a prefix.
    target.scheduleText = Utils.castView(Utils.findRequiredView(source, R.id.schedule, "field 'scheduleText'"), R.id.schedule, "field 'scheduleText'", TextView.class);
    // vatLayout, deliveryLayout and discountLayout are LinearLayout bindings; a layout using
    // another ViewGroup class at these ids would fail the cast.
    target.vatLayout = Utils.castView(Utils.findRequiredView(source, R.id.vat_layout, "field 'vatLayout'"), R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
    target.deliveryLayout = Utils.castView(Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'"), R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    target.discountLayout = Utils.castView(Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    target.financialCard = Utils.castView(Utils.findRequiredView(source, R.id.financial_card, "field 'financialCard'"), R.id.financial_card, "field 'financialCard'", MaterialCardView.class);
    target.financialContainer = Utils.castView(Utils.findRequiredView(source, R.id.financial_container, "field 'financialContainer'"), R.id.financial_container, "field 'financialContainer'", ConstraintLayout.class);
    target.financialLabel = Utils.castView(Utils.findRequiredView(source, R.id.financial_label, "field 'financialLabel'"), R.id.financial_label, "field 'financialLabel'", TextView.class);
    // financialValue reads id financial, paired with financialLabel at financial_label.
    target.financialValue = Utils.castView(Utils.findRequiredView(source, R.id.financial, "field 'financialValue'"), R.id.financial, "field 'financialValue'", TextView.class);
    target.useLoyaltyPointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.use_loyalty_points_label, "field 'useLoyaltyPointsLabel'"), R.id.use_loyalty_points_label, "field 'useLoyaltyPointsLabel'", AppCompatTextView.class);
    target.loyaltyPointsAdditionalInfo = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_points_additional_info, "field 'loyaltyPointsAdditionalInfo'"), R.id.loyalty_points_additional_info, "field 'loyaltyPointsAdditionalInfo'", AppCompatTextView.class);
    target.loyaltyPointsPaymentContainer = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_points_payment_container, "field 'loyaltyPointsPaymentContainer'"), R.id.loyalty_points_payment_container, "field 'loyaltyPointsPaymentContainer'", MaterialCardView.class);
    // loyaltyPointsPayment reads id loyalty_points and must be a ConstraintLayout, while the
    // MaterialCardView bound just above at loyalty_points_payment_container is a separate view.
    target.loyaltyPointsPayment = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_points, "field 'loyaltyPointsPayment'"), R.id.loyalty_points, "field 'loyaltyPointsPayment'", ConstraintLayout.class);
    target.pointsLayout = Utils.castView(Utils.findRequiredView(source, R.id.pointsLayout, "field 'pointsLayout'"), R.id.pointsLayout, "field 'pointsLayout'", ConstraintLayout.class);
    target.loyaltyLabel = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_label, "field 'loyaltyLabel'"), R.id.loyalty_label, "field 'loyaltyLabel'", TextView.class);
    target.howMuchLabel = Utils.castView(Utils.findRequiredView(source, R.id.how_much_label, "field 'howMuchLabel'"), R.id.how_much_label, "field 'howMuchLabel'", TextView.class);
    target.availableLabel = Utils.castView(Utils.findRequiredView(source, R.id.available_label, "field 'availableLabel'"), R.id.available_label, "field 'availableLabel'", TextView.class);
    target.btnUseAll = Utils.castView(Utils.findRequiredView(source, R.id.btn_use_all, "field 'btnUseAll'"), R.id.btn_use_all, "field 'btnUseAll'", MaterialButton.class);
    // etPointsInput must be a TextInputEditText, a narrower type than the EditText used for
    // phoneNumber and loyaltyNumber below, so a plain EditText at this id fails the castView
    // check.
    target.etPointsInput = Utils.castView(Utils.findRequiredView(source, R.id.et_points_input, "field 'etPointsInput'"), R.id.et_points_input, "field 'etPointsInput'", TextInputEditText.class);
    target.loyaltyImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_image_selected, "field 'loyaltyImageSelected'"), R.id.loyalty_image_selected, "field 'loyaltyImageSelected'", ImageView.class);
    target.redeemedPointsLayout = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points_layout, "field 'redeemedPointsLayout'"), R.id.redeemed_points_layout, "field 'redeemedPointsLayout'", LinearLayout.class);
    target.redeemedPointsBold = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points_bold, "field 'redeemedPointsBold'"), R.id.redeemed_points_bold, "field 'redeemedPointsBold'", TextView.class);
    target.redeemedPointsLabel = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points_label, "field 'redeemedPointsLabel'"), R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
    target.redeemedPoints = Utils.castView(Utils.findRequiredView(source, R.id.redeemed_points, "field 'redeemedPoints'"), R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
    target.tableNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.table_number_label, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
    target.tableNumberLayout = Utils.castView(Utils.findRequiredView(source, R.id.table_number_layout, "field 'tableNumberLayout'"), R.id.table_number_layout, "field 'tableNumberLayout'", MaterialCardView.class);
    // The field names drop the card_ prefix of their ids: mukafaaImageSelected reads
    // card_mukafaa_image_selected and mukafaaPayment on the next line reads card_mukafaa.
    target.mukafaaImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.card_mukafaa_image_selected, "field 'mukafaaImageSelected'"), R.id.card_mukafaa_image_selected, "field 'mukafaaImageSelected'", ImageView.class);
    target.mukafaaPayment = Utils.castView(Utils.findRequiredView(source, R.id.card_mukafaa, "field 'mukafaaPayment'"), R.id.card_mukafaa, "field 'mukafaaPayment'", MaterialCardView.class);
    target.cardTvMukafaaBank = Utils.castView(Utils.findRequiredView(source, R.id.card_tv_mukafaa_bank, "field 'cardTvMukafaaBank'"), R.id.card_tv_mukafaa_bank, "field 'cardTvMukafaaBank'", AppCompatTextView.class);
    target.cardTvMukafaaRewards = Utils.castView(Utils.findRequiredView(source, R.id.card_tv_mukafaa_rewards, "field 'cardTvMukafaaRewards'"), R.id.card_tv_mukafaa_rewards, "field 'cardTvMukafaaRewards'", AppCompatTextView.class);
    target.disclaimer = Utils.castView(Utils.findRequiredView(source, R.id.disclaimer, "field 'disclaimer'"), R.id.disclaimer, "field 'disclaimer'", AppCompatTextView.class);
    // phoneNumberLbl reads id phone_number_label; the field shortens the suffix while
    // loyaltyNumberLbl below keeps an id ending in lbl.
    target.phoneNumberLbl = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_label, "field 'phoneNumberLbl'"), R.id.phone_number_label, "field 'phoneNumberLbl'", AppCompatTextView.class);
    // phoneNumber and loyaltyNumber are bound as EditText, so a TextInputEditText or any other
    // EditText subclass at these ids also passes the cast.
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.or = Utils.castView(Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", AppCompatTextView.class);
    target.loyaltyNumberLbl = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_number_lbl, "field 'loyaltyNumberLbl'"), R.id.loyalty_number_lbl, "field 'loyaltyNumberLbl'", AppCompatTextView.class);
    target.loyaltyNumber = Utils.castView(Utils.findRequiredView(source, R.id.loyalty_number, "field 'loyaltyNumber'"), R.id.loyalty_number, "field 'loyaltyNumber'", EditText.class);
    // mukafaaNumbers reads the singular id mukafaa_number and must be a ConstraintLayout, separate
    // from mukafaaLayout at mukafaa_layout.
    target.mukafaaNumbers = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_number, "field 'mukafaaNumbers'"), R.id.mukafaa_number, "field 'mukafaaNumbers'", ConstraintLayout.class);
    target.mukafaaLayout = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_layout, "field 'mukafaaLayout'"), R.id.mukafaa_layout, "field 'mukafaaLayout'", LinearLayout.class);
    target.mukafaaLabel = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_label, "field 'mukafaaLabel'"), R.id.mukafaa_label, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaRemove = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_remove, "field 'mukafaaRemove'"), R.id.mukafaa_remove, "field 'mukafaaRemove'", TextView.class);
    target.mukafaaSar = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_sar, "field 'mukafaaSar'"), R.id.mukafaa_sar, "field 'mukafaaSar'", TextView.class);
    // requestOTP must be a MaterialButton; like the other buttons here it gets no click listener
    // from this class.
    target.requestOTP = Utils.castView(Utils.findRequiredView(source, R.id.request_otp, "field 'requestOTP'"), R.id.request_otp, "field 'requestOTP'", MaterialButton.class);
    // rvServiceCharge is the second RecyclerView binding and, unlike most ids here, its id uses
    // the same camel-case name as the field.
    target.rvServiceCharge = Utils.castView(Utils.findRequiredView(source, R.id.rvServiceCharge, "field 'rvServiceCharge'"), R.id.rvServiceCharge, "field 'rvServiceCharge'", RecyclerView.class);
    // The panel view is looked up but stored in no field; the only link kept to it is the
    // listener. PanelClickListener holds target and calls its panel() for each click the
    // debouncing base class lets through. Because this line runs last, an exception in any lookup
    // above leaves the panel view without this listener.
    Utils.findRequiredView(source, R.id.panel, "method 'panel'").setOnClickListener(new PanelClickListener(target));
  }

  /**
   * Calling this changes nothing: the target's view fields and the panel's click listener stay as
   * the constructor left them.
   */
  @Override
  public void unbind() {
    // Nothing to release.
  }
}
