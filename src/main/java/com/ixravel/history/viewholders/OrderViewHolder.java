package com.ixravel.history.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.menu2.OrderHistoryActions;
import app.menu2.OrderHistoryView;

import translation.TranslationUtils;

/**
 * Row holder for an order in the history list; it binds the card views and sets translated button
 * labels once at construction.
 */
public class OrderViewHolder extends RecyclerView.ViewHolder implements OrderHistoryView {
    public Context context;
    public OrderHistoryActions listener;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.status)
    public TextView status;
    @BindView(R.id.id)
    public TextView id;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.price_container)
    public MaterialCardView priceContainer;
    @BindView(R.id.reorder)
    public MaterialButton reorder;
    @BindView(R.id.details)
    public MaterialButton details;
    @BindView(R.id.ivTable)
    public ImageView ivTable;
    @BindView(R.id.table_number)
    public TextView tableNumber;
    @BindView(R.id.spacer)
    public View spacer;

    /**
     * The context is kept for later use by the row; the listener receives row actions.
     */
    public OrderViewHolder(Context context, OrderHistoryActions listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;

        // Labels are set only after binding, since setupTranslations writes to the bound buttons.
        setupTranslations();
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {
        // The string key is looked up for translation, with the uppercase English text as
        // fallback.
        TranslationUtils.setTranslatedText("reorder_this_caps", "REORDER THIS", reorder);
        TranslationUtils.setTranslatedText("more_details_caps", "MORE DETAILS", details);
    }

    @Override
    public final void onData(Object listener) {
        // Throws ClassCastException on any other argument type; the cast value is otherwise
        // unused.
        OrderHistoryActions orderHistoryActions = (OrderHistoryActions) listener;

    }

    @Override
    public final void showOrderStatus(OrderDetails order, OrderStatus orderStatus) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void showStore(OrderDetails order, Store store) {

    }

    @Override
    public final void showRoute(LatLng myLocation, LatLng storeLocation) {

    }

    @Override
    public final void showLocation(LatLng path, String mode) {

    }

    @Override
    public final void showOrderHistories(boolean refresh, ArrayList<OrderHistory> orderHistories) {

    }

    @Override
    public final void showOrderHistory(OrderHistory order) {

    }

    @Override
    public final void showAddress(String address) {

    }

    @Override
    public final String getOrderTypeLabel(String orderType) {
        // Always returns an empty label regardless of the order type.
        return "";
    }

    @Override
    public final void showOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showOrderDetails(OrderDetails order) {

    }

    @Override
    public final void showDeliveryTime(String deliveryTime) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void onOrderCancelled() {

    }

    @Override
    public final void openOrder(int orderId) {

    }

    @Override
    public final void refreshOrders() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void closeScreen() {

    }
}
