/*
 * Holds the views of one menu item row in order history: name, quantity, price, modifier items and
 * ingredients, bound by ButterKnife in the constructor together with the actions listener. It
 * implements OrderHistoryView, but every callback here has an empty body and translate returns an
 * empty string, so any text shown comes from whoever fills the public TextView fields.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.menu2.OrderHistoryActions;
import app.menu2.OrderHistoryView;

public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder implements OrderHistoryView {
    /**
     * The listener is set by the constructor; no method of this class calls it.
     */
    public OrderHistoryActions listener;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.modifier_items)
    public TextView modifierItems;
    @BindView(R.id.ingredients)
    public TextView ingredients;

    public OrderMenuItemViewHolder(OrderHistoryActions listener, View itemView) {
        super(itemView);
        // bind must run after super(itemView) and before any field is read; it fills all five
        // TextViews and throws if the layout lacks any of their ids.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    /**
     * The argument is cast to OrderHistoryActions, so any other type throws ClassCastException;
     * the result is not stored, and the listener field keeps the constructor's value.
     */
    @Override
    public final void setPresenter(Object listener) {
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

    /**
     * Returns an empty string for every order type.
     */
    @Override
    public final String translate(String orderType) {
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
