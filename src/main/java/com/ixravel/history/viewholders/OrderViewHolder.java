/*
 * Holds the views of one order row in order history, thirteen of them bound by ButterKnife, along
 * with the Context and actions listener passed in. The constructor binds the views first and then
 * sets the captions of the reorder and details buttons. Apart from setupTranslations and the cast
 * in setPresenter, the OrderHistoryView callbacks do nothing and translate returns an empty
 * string, so filling status, date, price and the other fields falls to the code that holds the
 * view holder.
 */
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

public class OrderViewHolder extends RecyclerView.ViewHolder implements OrderHistoryView {
    /**
     * Stored by the constructor; this class never reads it.
     */
    public Context context;
    /**
     * setPresenter does not replace this listener.
     */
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

    public OrderViewHolder(Context context, OrderHistoryActions listener, View itemView) {
        super(itemView);
        // Binding must come before setupTranslations, which writes to reorder and details; those
        // fields are null until bind runs.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;

        // The captions are set only once, when the holder is built, because nothing else in this
        // class calls setupTranslations.
        setupTranslations();
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslatedText("reorder_this_caps", "REORDER THIS", reorder);
        TranslationUtils.setTranslatedText("more_details_caps", "MORE DETAILS", details);
    }

    @Override
    public final void setPresenter(Object listener) {
        // Any argument that is not an OrderHistoryActions throws ClassCastException; the cast
        // value is discarded, and the listener field stays as the constructor set it.
        OrderHistoryActions orderHistoryActions = (OrderHistoryActions) listener;

    }

    @Override
    public final void onOrderStatusChanged(OrderDetails order, OrderStatus orderStatus) {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void logAddToCart() {

    }

    @Override
    public final void showOrderDetails(OrderDetails order, Store store) {

    }

    @Override
    public final void showRouteMarkers(LatLng myLocation, LatLng storeLocation) {

    }

    @Override
    public final void updateDriverMarker(LatLng path, String mode) {

    }

    @Override
    public final void onOrderListLoaded(boolean refresh, ArrayList<OrderHistory> orderHistories) {

    }

    @Override
    public final void openOrder(OrderHistory order) {

    }

    @Override
    public final void setupWhatsApp(String address) {

    }

    @Override
    public final String translate(String orderType) {
        // Returns an empty string for every order type.
        return "";
    }

    @Override
    public final void showStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onOrderRefreshed(OrderDetails order) {

    }

    @Override
    public final void onError(String deliveryTime) {

    }

    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void onCustomerArrived() {

    }

    @Override
    public final void onProgress(int orderId) {

    }

    @Override
    public final void onRefreshStarted() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void onItemAddedToCart() {

    }
}
