/*
 * Copies every view that CartFragment works with into its fields. These cover the order-type
 * header, the empty state, the cart list, promo code entry, subtotal, discount and total rows,
 * scheduling views with a calendar and a date-and-time picker, campaign and promotional-item
 * views, a vehicle card, order notes, the table number, the mukafaa row and a service-charge list.
 * ButterKnife.bind reaches this class by its name and its (target, View) constructor, and all the
 * work happens in that constructor. Every lookup searches under the given root, so each id must
 * exist somewhere in the inflated view tree. A missing id or a view of the wrong class throws at
 * bind time, before CartFragment can use any field.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Each statement pairs a field with a layout id. findRequiredView throws an
   * IllegalStateException naming the field when the id is absent, and castView then checks the
   * class. The statements run in order, so one failure leaves every later field null.
   */
  public CartFragment_ViewBinding(CartFragment target, View source) {
    // These header views are required even if the screen hides them, because a view lookup still
    // finds views that are set to GONE.
    target.orderTypeLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_type_label, "field 'orderTypeLabel'"), R.id.order_type_label, "field 'orderTypeLabel'", TextView.class);
    target.orderTypeLocation = Utils.castView(Utils.findRequiredView(source, R.id.order_type_location, "field 'orderTypeLocation'"), R.id.order_type_location, "field 'orderTypeLocation'", TextView.class);
    // Field names differ from ids here: emptyTitle comes from search_empty_text and emptyMessage
    // from search_empty_text_desc, so search the layout by id, not by field name, when renaming.
    target.emptyTitle = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text, "field 'emptyTitle'"), R.id.search_empty_text, "field 'emptyTitle'", TextView.class);
    target.emptyMessage = Utils.castView(Utils.findRequiredView(source, R.id.search_empty_text_desc, "field 'emptyMessage'"), R.id.search_empty_text_desc, "field 'emptyMessage'", TextView.class);
    // The total row binds a label, a price TextView, a ProgressBar for loading, and the vat field
    // taken from total_vat_label.
    target.totalLabel = Utils.castView(Utils.findRequiredView(source, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total_price, "field 'total'"), R.id.total_price, "field 'total'", TextView.class);
    target.totalLoader = Utils.castView(Utils.findRequiredView(source, R.id.total_loader, "field 'totalLoader'"), R.id.total_loader, "field 'totalLoader'", ProgressBar.class);
    target.vat = Utils.castView(Utils.findRequiredView(source, R.id.total_vat_label, "field 'vat'"), R.id.total_vat_label, "field 'vat'", TextView.class);
    // empty is cast to LinearLayout, so the view with that id must be a LinearLayout or a
    // subclass; any other container type throws here.
    target.empty = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'", LinearLayout.class);
    target.goToMenu = Utils.castView(Utils.findRequiredView(source, R.id.go_to_menu, "field 'goToMenu'"), R.id.go_to_menu, "field 'goToMenu'", MaterialButton.class);
    // proceed is bound from place_order and applyCode from apply_code, so the field names do not
    // match the ids.
    target.proceed = Utils.castView(Utils.findRequiredView(source, R.id.place_order, "field 'proceed'"), R.id.place_order, "field 'proceed'", MaterialButton.class);
    target.applyCode = Utils.castView(Utils.findRequiredView(source, R.id.apply_code, "field 'applyCode'"), R.id.apply_code, "field 'applyCode'", MaterialButton.class);
    target.orderTypeContainer = Utils.castView(Utils.findRequiredView(source, R.id.container_order_type_main, "field 'orderTypeContainer'"), R.id.container_order_type_main, "field 'orderTypeContainer'", LinearLayout.class);
    // promoLayout must be a CardView, and promoCode's runtime class must be AppCompatEditText or a
    // subclass of it.
    target.promoLayout = Utils.castView(Utils.findRequiredView(source, R.id.promo_layout, "field 'promoLayout'"), R.id.promo_layout, "field 'promoLayout'", CardView.class);
    target.itemsInYourCart = Utils.castView(Utils.findRequiredView(source, R.id.items_in_your_cart_label, "field 'itemsInYourCart'"), R.id.items_in_your_cart_label, "field 'itemsInYourCart'", AppCompatTextView.class);
    target.promoCode = Utils.castView(Utils.findRequiredView(source, R.id.promo_code, "field 'promoCode'"), R.id.promo_code, "field 'promoCode'", AppCompatEditText.class);
    // cartsList is only looked up here; binding attaches no adapter or layout manager to the
    // RecyclerView.
    target.cartsList = Utils.castView(Utils.findRequiredView(source, R.id.carts_list, "field 'cartsList'"), R.id.carts_list, "field 'cartsList'", RecyclerView.class);
    target.promoTextLayout = Utils.castView(Utils.findRequiredView(source, R.id.promo_text_layout, "field 'promoTextLayout'"), R.id.promo_text_layout, "field 'promoTextLayout'", LinearLayout.class);
    target.offLabel = Utils.castView(Utils.findRequiredView(source, R.id.off_label, "field 'offLabel'"), R.id.off_label, "field 'offLabel'", AppCompatTextView.class);
    // dashed, like elvetroSpace below, stays a plain View: findRequiredView checks only that the
    // id exists, so any widget may carry this id.
    target.dashed = Utils.findRequiredView(source, R.id.dashed, "field 'dashed'");
    // originalPrice, promoCodeText and the other AppCompatTextView fields need a view whose
    // runtime class is AppCompatTextView or a subclass, and promoCodeCheckIcon needs an ImageView.
    target.originalPrice = Utils.castView(Utils.findRequiredView(source, R.id.original_price, "field 'originalPrice'"), R.id.original_price, "field 'originalPrice'", AppCompatTextView.class);
    target.promoCodeText = Utils.castView(Utils.findRequiredView(source, R.id.promo_code_text, "field 'promoCodeText'"), R.id.promo_code_text, "field 'promoCodeText'", AppCompatTextView.class);
    target.promoCodeCheckIcon = Utils.castView(Utils.findRequiredView(source, R.id.promo_code_check_icon, "field 'promoCodeCheckIcon'"), R.id.promo_code_check_icon, "field 'promoCodeCheckIcon'", ImageView.class);
    // The subtotal and discount rows each bind a ConstraintLayout, a label and a price. The
    // discount row also has its own ProgressBar, like the total row.
    target.containerDetails = Utils.castView(Utils.findRequiredView(source, R.id.container_details, "field 'containerDetails'"), R.id.container_details, "field 'containerDetails'", CardView.class);
    target.subtotalLayout = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_layout, "field 'subtotalLayout'"), R.id.subtotal_layout, "field 'subtotalLayout'", ConstraintLayout.class);
    target.subtotalLabel = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", AppCompatTextView.class);
    target.subtotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.subtotal_price, "field 'subtotalPrice'"), R.id.subtotal_price, "field 'subtotalPrice'", AppCompatTextView.class);
    target.discountLayout = Utils.castView(Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout'"), R.id.discount_layout, "field 'discountLayout'", ConstraintLayout.class);
    target.discountLabel = Utils.castView(Utils.findRequiredView(source, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", AppCompatTextView.class);
    target.discountPrice = Utils.castView(Utils.findRequiredView(source, R.id.discount_price, "field 'discountPrice'"), R.id.discount_price, "field 'discountPrice'", AppCompatTextView.class);
    target.discountLoader = Utils.castView(Utils.findRequiredView(source, R.id.discount_loader, "field 'discountLoader'"), R.id.discount_loader, "field 'discountLoader'", ProgressBar.class);
    // slidingPanel must be a SlidingUpPanelLayout from the sliding-up panel library, and
    // contentMain is the ConstraintLayout with id content_main.
    target.slidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.sliding_panel, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class);
    target.contentMain = Utils.castView(Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'"), R.id.content_main, "field 'contentMain'", ConstraintLayout.class);
    // The scheduled-time views are schedTime, a TextView; removeSched, an ImageView rather than a
    // button; and withSchedLayout, a CardView.
    target.schedTime = Utils.castView(Utils.findRequiredView(source, R.id.sched_time, "field 'schedTime'"), R.id.sched_time, "field 'schedTime'", TextView.class);
    target.removeSched = Utils.castView(Utils.findRequiredView(source, R.id.remove_sched, "field 'removeSched'"), R.id.remove_sched, "field 'removeSched'", ImageView.class);
    target.withSchedLayout = Utils.castView(Utils.findRequiredView(source, R.id.with_sched_layout, "field 'withSchedLayout'"), R.id.with_sched_layout, "field 'withSchedLayout'", CardView.class);
    target.slidingTitle = Utils.castView(Utils.findRequiredView(source, R.id.sliding_title, "field 'slidingTitle'"), R.id.sliding_title, "field 'slidingTitle'", AppCompatTextView.class);
    // The campaign views are a ConstraintLayout plus plain TextViews for the name and label.
    target.campaignLayout = Utils.castView(Utils.findRequiredView(source, R.id.campaign_layout, "field 'campaignLayout'"), R.id.campaign_layout, "field 'campaignLayout'", ConstraintLayout.class);
    target.campaignName = Utils.castView(Utils.findRequiredView(source, R.id.campaign_name, "field 'campaignName'"), R.id.campaign_name, "field 'campaignName'", TextView.class);
    target.campaignLabel = Utils.castView(Utils.findRequiredView(source, R.id.campaign_label, "field 'campaignLabel'"), R.id.campaign_label, "field 'campaignLabel'", TextView.class);
    // The promotional item binds a FrameLayout container, an image, a name, a total price,
    // modifier text, a delete ImageButton, a quantity, and a notes container with an EditText.
    target.promotionalItemLayout = Utils.castView(Utils.findRequiredView(source, R.id.promotional_item_layout, "field 'promotionalItemLayout'"), R.id.promotional_item_layout, "field 'promotionalItemLayout'", FrameLayout.class);
    target.imagePromotion = Utils.castView(Utils.findRequiredView(source, R.id.image_promotion, "field 'imagePromotion'"), R.id.image_promotion, "field 'imagePromotion'", ImageView.class);
    target.namePromotion = Utils.castView(Utils.findRequiredView(source, R.id.name_promotion, "field 'namePromotion'"), R.id.name_promotion, "field 'namePromotion'", TextView.class);
    target.totalPricePromotion = Utils.castView(Utils.findRequiredView(source, R.id.total_price_promotion, "field 'totalPricePromotion'"), R.id.total_price_promotion, "field 'totalPricePromotion'", TextView.class);
    target.modifierItemsPromotion = Utils.castView(Utils.findRequiredView(source, R.id.modifier_items_promotion, "field 'modifierItemsPromotion'"), R.id.modifier_items_promotion, "field 'modifierItemsPromotion'", TextView.class);
    target.promotionDelete = Utils.castView(Utils.findRequiredView(source, R.id.promotion_delete, "field 'promotionDelete'"), R.id.promotion_delete, "field 'promotionDelete'", ImageButton.class);
    target.promotionQuantity = Utils.castView(Utils.findRequiredView(source, R.id.promotion_quantity, "field 'promotionQuantity'"), R.id.promotion_quantity, "field 'promotionQuantity'", TextView.class);
    target.promotionNotesContainer = Utils.castView(Utils.findRequiredView(source, R.id.promotion_notes_container, "field 'promotionNotesContainer'"), R.id.promotion_notes_container, "field 'promotionNotesContainer'", LinearLayout.class);
    target.promotionNotes = Utils.castView(Utils.findRequiredView(source, R.id.promotion_notes, "field 'promotionNotes'"), R.id.promotion_notes, "field 'promotionNotes'", EditText.class);
    // The elvetro group binds a description, a changeVehicle TextView, a CardView layout, the
    // plate number, two CircleImageViews for colour and maker, and makerColor as a
    // ConstraintLayout.
    target.elvetroDesc = Utils.castView(Utils.findRequiredView(source, R.id.elvetro_desc, "field 'elvetroDesc'"), R.id.elvetro_desc, "field 'elvetroDesc'", TextView.class);
    target.changeVehicle = Utils.castView(Utils.findRequiredView(source, R.id.change_vehicle, "field 'changeVehicle'"), R.id.change_vehicle, "field 'changeVehicle'", TextView.class);
    target.elvetroLayout = Utils.castView(Utils.findRequiredView(source, R.id.elvetro_layout, "field 'elvetroLayout'"), R.id.elvetro_layout, "field 'elvetroLayout'", CardView.class);
    target.plateNumber = Utils.castView(Utils.findRequiredView(source, R.id.plate_number, "field 'plateNumber'"), R.id.plate_number, "field 'plateNumber'", TextView.class);
    target.colorImageSelected = Utils.castView(Utils.findRequiredView(source, R.id.color_image_selected, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
    target.makerImage = Utils.castView(Utils.findRequiredView(source, R.id.maker_image, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
    // The field makeOtherText is bound from the id maker_other_text, so the two names differ.
    target.makeOtherText = Utils.castView(Utils.findRequiredView(source, R.id.maker_other_text, "field 'makeOtherText'"), R.id.maker_other_text, "field 'makeOtherText'", TextView.class);
    target.makerColor = Utils.castView(Utils.findRequiredView(source, R.id.maker_color, "field 'makerColor'"), R.id.maker_color, "field 'makerColor'", ConstraintLayout.class);
    target.elvetroSpace = Utils.findRequiredView(source, R.id.elvetro_space, "field 'elvetroSpace'");
    // stubImage uses a camelCase id, unlike most ids in this layout.
    target.stubImage = Utils.castView(Utils.findRequiredView(source, R.id.stubImage, "field 'stubImage'"), R.id.stubImage, "field 'stubImage'", ImageView.class);
    // widget is bound from calendarView and must be a MaterialCalendarView, and datePicker must be
    // a SingleDateAndTimePicker.
    target.widget = Utils.castView(Utils.findRequiredView(source, R.id.calendarView, "field 'widget'"), R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.datePicker = Utils.castView(Utils.findRequiredView(source, R.id.date_picker, "field 'datePicker'"), R.id.date_picker, "field 'datePicker'", SingleDateAndTimePicker.class);
    target.pickADayLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_day_label, "field 'pickADayLabel'"), R.id.pick_a_day_label, "field 'pickADayLabel'", AppCompatTextView.class);
    target.pickATimeLabel = Utils.castView(Utils.findRequiredView(source, R.id.pick_a_time_label, "field 'pickATimeLabel'"), R.id.pick_a_time_label, "field 'pickATimeLabel'", AppCompatTextView.class);
    // cancelButton and confirmButton take their ids from company.tap.gosellapi.R, not
    // com.durratchina.android.R, so the layout's views must carry the ids as that R class defines
    // them. cancelButton is an AppCompatTextView and confirmButton a MaterialButton.
    target.cancelButton = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton'"), company.tap.gosellapi.R.id.cancel_button, "field 'cancelButton'", AppCompatTextView.class);
    target.confirmButton = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.confirm_button, "field 'confirmButton'"), company.tap.gosellapi.R.id.confirm_button, "field 'confirmButton'", MaterialButton.class);
    // iconCampaign is cast to FrameLayout, so the view with this id must be a container, not an
    // ImageView.
    target.iconCampaign = Utils.castView(Utils.findRequiredView(source, R.id.icon_campaign, "field 'iconCampaign'"), R.id.icon_campaign, "field 'iconCampaign'", FrameLayout.class);
    // The order notes use a TextView label, a CardView and an EditText; any EditText subclass
    // passes the cast.
    target.orderNotesLabel = Utils.castView(Utils.findRequiredView(source, R.id.order_notes_label, "field 'orderNotesLabel'"), R.id.order_notes_label, "field 'orderNotesLabel'", TextView.class);
    target.orderNotesCard = Utils.castView(Utils.findRequiredView(source, R.id.order_notes_card, "field 'orderNotesCard'"), R.id.order_notes_card, "field 'orderNotesCard'", CardView.class);
    target.orderNotes = Utils.castView(Utils.findRequiredView(source, R.id.order_notes, "field 'orderNotes'"), R.id.order_notes, "field 'orderNotes'", EditText.class);
    // The table number binds a CardView container and two TextViews, so the number is displayed
    // rather than typed in.
    target.tableNumberContainer = Utils.castView(Utils.findRequiredView(source, R.id.table_number_container, "field 'tableNumberContainer'"), R.id.table_number_container, "field 'tableNumberContainer'", CardView.class);
    target.tableNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.table_number_label, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
    target.tableNumber = Utils.castView(Utils.findRequiredView(source, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
    // The mukafaa row binds a LinearLayout and three TextViews; mukafaaRemove is a TextView rather
    // than a button.
    target.mukafaaLayout = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_layout, "field 'mukafaaLayout'"), R.id.mukafaa_layout, "field 'mukafaaLayout'", LinearLayout.class);
    target.mukafaaLabel = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_label, "field 'mukafaaLabel'"), R.id.mukafaa_label, "field 'mukafaaLabel'", TextView.class);
    target.mukafaaRemove = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_remove, "field 'mukafaaRemove'"), R.id.mukafaa_remove, "field 'mukafaaRemove'", TextView.class);
    target.mukafaaSar = Utils.castView(Utils.findRequiredView(source, R.id.mukafaa_sar, "field 'mukafaaSar'"), R.id.mukafaa_sar, "field 'mukafaaSar'", TextView.class);
    // rvServiceCharge is a RecyclerView whose id and field share the same camelCase name.
    target.rvServiceCharge = Utils.castView(Utils.findRequiredView(source, R.id.rvServiceCharge, "field 'rvServiceCharge'"), R.id.rvServiceCharge, "field 'rvServiceCharge'", RecyclerView.class);
  }

  /**
   * Unbinding here clears no fields, so the target keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
