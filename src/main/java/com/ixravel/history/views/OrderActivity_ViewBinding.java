/*
 * Fills the view fields of an OrderActivity from its content view in a single constructor call.
 * Each statement finds a required view by id, casts it to the field's declared type and writes it
 * into the activity's field, so the activity can read the fields directly once binding returns.
 * Lookups run in source order. The first id that is missing or has the wrong view type throws,
 * which leaves every field after it unset. unbind leaves all fields as they are.
 */
package com.ixravel.history.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * view is the root searched for every id. The layout under it must contain each id listed
     * below, including views the activity may keep hidden, because every lookup is required.
     */
    public OrderActivity_ViewBinding(OrderActivity orderActivity, View view) {
        // The third and fifth arguments name the field in the error message of a failed lookup or
        // cast, e.g. "field 'back'". They affect only that message, not which view is found.
        orderActivity.back = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        orderActivity.maps = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.maps, "field 'maps'"), R.id.maps, "field 'maps'", MaterialButton.class);
        orderActivity.cancel = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
        orderActivity.reorder = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.reorder, "field 'reorder'"), R.id.reorder, "field 'reorder'", MaterialButton.class);
        // cart and its icon are bound as two separate views. Changing either view's type in the
        // layout needs the matching cast class here changed too, or castView throws.
        orderActivity.cart = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        orderActivity.cartIcon = (AppCompatImageView) Utils.castView(Utils.findRequiredView(view, R.id.cart_icon, "field 'cartIcon'"), R.id.cart_icon, "field 'cartIcon'", AppCompatImageView.class);
        // title is the only field here looked up through the fully qualified company.tap.gosellapi
        // R class. Every other field uses the ids of the R class imported at the top.
        orderActivity.title = (TextView) Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        // Labels and their values are bound as separate TextViews, e.g. branchLabel and branch, so
        // each pair must exist as two views in the layout.
        orderActivity.detailsLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.details_label, "field 'detailsLabel'"), R.id.details_label, "field 'detailsLabel'", TextView.class);
        orderActivity.branchLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.branch_label, "field 'branchLabel'"), R.id.branch_label, "field 'branchLabel'", TextView.class);
        orderActivity.branch = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.branch, "field 'branch'"), R.id.branch, "field 'branch'", TextView.class);
        orderActivity.typeLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.type_label, "field 'typeLabel'"), R.id.type_label, "field 'typeLabel'", TextView.class);
        orderActivity.type = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        orderActivity.trackLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.track_label, "field 'trackLabel'"), R.id.track_label, "field 'trackLabel'", TextView.class);
        orderActivity.statusLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.status_label, "field 'statusLabel'"), R.id.status_label, "field 'statusLabel'", TextView.class);
        // itemsLabel and itemsQuantityLabel are two distinct text views, separate from the menu
        // items list bound further down.
        orderActivity.itemsLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.items_label, "field 'itemsLabel'"), R.id.items_label, "field 'itemsLabel'", TextView.class);
        orderActivity.itemsQuantityLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.items_quantity_label, "field 'itemsQuantityLabel'"), R.id.items_quantity_label, "field 'itemsQuantityLabel'", TextView.class);
        // From priceLabel through total, the price summary binds each label before its value:
        // subtotal, discount, delivery and total.
        orderActivity.priceLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.price_label, "field 'priceLabel'"), R.id.price_label, "field 'priceLabel'", TextView.class);
        orderActivity.subtotalLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtotal_label, "field 'subtotalLabel'"), R.id.subtotal_label, "field 'subtotalLabel'", TextView.class);
        orderActivity.subtotal = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtotal, "field 'subtotal'"), R.id.subtotal, "field 'subtotal'", TextView.class);
        orderActivity.discountLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.discount_label, "field 'discountLabel'"), R.id.discount_label, "field 'discountLabel'", TextView.class);
        orderActivity.discount = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'", TextView.class);
        orderActivity.deliveryLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.delivery_label, "field 'deliveryLabel'"), R.id.delivery_label, "field 'deliveryLabel'", TextView.class);
        orderActivity.delivery = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.delivery, "field 'delivery'"), R.id.delivery, "field 'delivery'", TextView.class);
        orderActivity.totalLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.total_label, "field 'totalLabel'"), R.id.total_label, "field 'totalLabel'", TextView.class);
        orderActivity.total = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
        // The payment fields are bound as label, method label, status, status label, then method.
        // The order does not change the result, only which missing id gets reported first.
        orderActivity.paymentLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.payment_label, "field 'paymentLabel'"), R.id.payment_label, "field 'paymentLabel'", TextView.class);
        orderActivity.paymentMethodLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.payment_method_label, "field 'paymentMethodLabel'"), R.id.payment_method_label, "field 'paymentMethodLabel'", TextView.class);
        orderActivity.paymentStatus = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.payment_status, "field 'paymentStatus'"), R.id.payment_status, "field 'paymentStatus'", TextView.class);
        orderActivity.paymentStatusLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.payment_status_label, "field 'paymentStatusLabel'"), R.id.payment_status_label, "field 'paymentStatusLabel'", TextView.class);
        orderActivity.paymentMethod = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.payment_method, "field 'paymentMethod'"), R.id.payment_method, "field 'paymentMethod'", TextView.class);
        // The refresh layout and the scroll view are cast to their concrete classes, so the
        // activity can call their own methods on the fields without a further cast.
        orderActivity.swipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        orderActivity.nestedScrollView = (NestedScrollView) Utils.castView(Utils.findRequiredView(view, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        // The containers from trackContainer to paymentStatusContainer are all cast to
        // MaterialCardView. A layout that changes any of them to another view type fails in
        // castView.
        orderActivity.trackContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.track_container, "field 'trackContainer'"), R.id.track_container, "field 'trackContainer'", MaterialCardView.class);
        orderActivity.statusContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.status_container, "field 'statusContainer'"), R.id.status_container, "field 'statusContainer'", MaterialCardView.class);
        orderActivity.paymentContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.payment_container, "field 'paymentContainer'"), R.id.payment_container, "field 'paymentContainer'", MaterialCardView.class);
        orderActivity.paymentStatusContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.payment_status_container, "field 'paymentStatusContainer'"), R.id.payment_status_container, "field 'paymentStatusContainer'", MaterialCardView.class);
        // Two RecyclerViews are bound here, one under the order statuses id and one under the menu
        // items id. The service charge list bound further down is a third.
        orderActivity.orderStatusesRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'"), R.id.order_statuses_recycler_view, "field 'orderStatusesRecyclerView'", RecyclerView.class);
        orderActivity.menuItemsRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'"), R.id.menu_items_recycler_view, "field 'menuItemsRecyclerView'", RecyclerView.class);
        // iveArrived and iveArrivedLabel come from the ive_arrived ids, and the message layout
        // bound next to them is a LinearLayout.
        orderActivity.iveArrived = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.ive_arrived, "field 'iveArrived'"), R.id.ive_arrived, "field 'iveArrived'", MaterialButton.class);
        orderActivity.iveArrivedLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.ive_arrived_label, "field 'iveArrivedLabel'"), R.id.ive_arrived_label, "field 'iveArrivedLabel'", TextView.class);
        orderActivity.arrivedMessageLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.arrived_message_layout, "field 'arrivedMessageLayout'"), R.id.arrived_message_layout, "field 'arrivedMessageLayout'", LinearLayout.class);
        // detailsLayout is cast to MaterialCardView even though its id reads as a layout, so the
        // view in the layout must be that card class.
        orderActivity.detailsLayout = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.details_layout, "field 'detailsLayout'"), R.id.details_layout, "field 'detailsLayout'", MaterialCardView.class);
        // The cyriTix fields are bound to the promised_time ids, so the field names and the ids
        // differ. Trace these views in the layout by id, not by field name.
        orderActivity.cyriTixContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.promised_time_container, "field 'cyriTixContainer'"), R.id.promised_time_container, "field 'cyriTixContainer'", MaterialCardView.class);
        orderActivity.cyriTixLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.promised_time_label, "field 'cyriTixLabel'"), R.id.promised_time_label, "field 'cyriTixLabel'", TextView.class);
        orderActivity.cyriTix = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.promised_time, "field 'cyriTix'"), R.id.promised_time, "field 'cyriTix'", TextView.class);
        // The redeemed points group binds its container, a bold text, a label and a value as four
        // separate views, all of them required.
        orderActivity.redeemedPointsLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.redeemed_points_layout, "field 'redeemedPointsLayout'"), R.id.redeemed_points_layout, "field 'redeemedPointsLayout'", LinearLayout.class);
        orderActivity.redeemedPointsBold = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.redeemed_points_bold, "field 'redeemedPointsBold'"), R.id.redeemed_points_bold, "field 'redeemedPointsBold'", TextView.class);
        orderActivity.redeemedPointsLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.redeemed_points_label, "field 'redeemedPointsLabel'"), R.id.redeemed_points_label, "field 'redeemedPointsLabel'", TextView.class);
        orderActivity.redeemedPoints = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.redeemed_points, "field 'redeemedPoints'"), R.id.redeemed_points, "field 'redeemedPoints'", TextView.class);
        // vEarnPointsCard, tvPoints and btnOpenLoyalty have prefixed names but follow the same
        // required lookup and cast as the rest.
        orderActivity.vEarnPointsCard = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.v_earn_points_card, "field 'vEarnPointsCard'"), R.id.v_earn_points_card, "field 'vEarnPointsCard'", MaterialCardView.class);
        orderActivity.tvPoints = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_points, "field 'tvPoints'"), R.id.tv_points, "field 'tvPoints'", TextView.class);
        orderActivity.btnOpenLoyalty = (MaterialButton) Utils.castView(Utils.findRequiredView(view, R.id.btn_open_loyalty, "field 'btnOpenLoyalty'"), R.id.btn_open_loyalty, "field 'btnOpenLoyalty'", MaterialButton.class);
        // The table number label, value and container are three required views. A layout without
        // any one of them throws here.
        orderActivity.tableNumberLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.table_number_label, "field 'tableNumberLabel'"), R.id.table_number_label, "field 'tableNumberLabel'", TextView.class);
        orderActivity.tableNumber = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", TextView.class);
        orderActivity.tableNumberContainer = (MaterialCardView) Utils.castView(Utils.findRequiredView(view, R.id.table_number_container, "field 'tableNumberContainer'"), R.id.table_number_container, "field 'tableNumberContainer'", MaterialCardView.class);
        // The mukafaa group binds a LinearLayout and two TextViews. Its field names match its ids
        // apart from case and underscores.
        orderActivity.mukafaaLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.mukafaa_layout, "field 'mukafaaLayout'"), R.id.mukafaa_layout, "field 'mukafaaLayout'", LinearLayout.class);
        orderActivity.mukafaaSar = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.mukafaa_sar, "field 'mukafaaSar'"), R.id.mukafaa_sar, "field 'mukafaaSar'", TextView.class);
        orderActivity.mukafaaLabel = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.mukafaa_label, "field 'mukafaaLabel'"), R.id.mukafaa_label, "field 'mukafaaLabel'", TextView.class);
        // discountContainer is a LinearLayout kept apart from the discount label and value bound
        // earlier, so the three are separate fields.
        orderActivity.discountContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.discount_container, "field 'discountContainer'"), R.id.discount_container, "field 'discountContainer'", LinearLayout.class);
        // The service charge layout and its RecyclerView are bound as separate fields, with the
        // list cast to RecyclerView.
        orderActivity.serviceChargeLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.service_charge_layout, "field 'serviceChargeLayout'"), R.id.service_charge_layout, "field 'serviceChargeLayout'", LinearLayout.class);
        orderActivity.rvServiceCharge = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rvServiceCharge, "field 'rvServiceCharge'"), R.id.rvServiceCharge, "field 'rvServiceCharge'", RecyclerView.class);
        // mainLayout and whatsApp are the last lookups. If any earlier id is missing, the throw
        // happens before these are reached and they stay unset.
        orderActivity.mainLayout = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
        orderActivity.whatsApp = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, R.id.whatsapp, "field 'whatsApp'"), R.id.whatsapp, "field 'whatsApp'", ConstraintLayout.class);
    }

    /**
     * unbind leaves every field assigned, so the activity's views stay referenced after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
