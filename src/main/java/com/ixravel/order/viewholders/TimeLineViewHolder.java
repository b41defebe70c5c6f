/*
 * Shows one entry of a vertical timeline in a RecyclerView: a TimelineView marker plus time and
 * description labels bound by ButterKnife. The constructor passes the adapter's viewType to the
 * timeline view to fix that row's line shape. It then applies the regular app font to both labels
 * through showProgress. This class never sets the labels' text, and its other presenter callbacks
 * have no effect on the holder.
 */
package com.ixravel.order.viewholders;

import fonts.FontUtils;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import app.order.presenter.OrderSelectionView;
import app.order.presenter.OrderSelectionPresenter;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderSelectionPresenter {
    @BindView(R.id.timeline)
    public TimelineView timelineView;
    /**
     * The time id comes from the company.tap.gosellapi R class rather than the app's own.
     */
    @BindView(company.tap.gosellapi.R.id.time)
    public TextView time;
    @BindView(R.id.description)
    public TextView description;
    public Context context;
    public OrderSelectionView listener;

    //timeline view
    public TimeLineViewHolder(Context context, OrderSelectionView listener, View itemView, int viewType) {
        // Views are bound before initLine and the font calls, because both use them.
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        // RecyclerView only reuses a holder for rows of the same view type. So the line shape set
        // here once stays valid for every row the holder is rebound to.
        timelineView.initLine(viewType);

        //apply the app font to the text views
        showProgress();
    }

    /**
     * Apart from showProgress, the presenter callbacks in this holder are empty.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void onSuccess(String message) {

    }

    @Override
    public final void showProgress() {
        // Despite its name this only sets typefaces. It runs once from the constructor, so
        // rebinding keeps the font already applied.
        time.setTypeface(FontUtils.getRegularFont());
        description.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public final void refreshOrders() {

    }

    @Override
    public final void setStoreLists(ArrayList<Store> myStores, ArrayList<Store> nearbyStores) {

    }

    @Override
    public final void loadStores() {

    }

    @Override
    public final void setAddressLists(ArrayList<Address> deliveryAddresses, ArrayList<Address> pickupAddresses) {

    }

    @Override
    public final void selectStore(int type, Store store, boolean resetMap) {

    }

    @Override
    public final void saveAddress(Address address) {

    }

    @Override
    public final void removeAddress(Address address) {

    }

    @Override
    public final void showLocation(LatLng location, String name) {

    }

    @Override
    public final void submitCode(String message) {

    }

    @Override
    public final void showRouteBounds(OrderType orderType, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public final void onWarning(String message) {

    }

    @Override
    public final void loadOrderStatus(String id) {

    }

    @Override
    public final void showOrderStatus(OrderStatus order) {

    }

    @Override
    public final void showStoreDetails(Store store) {

    }

    @Override
    public final void loadOrderDetails() {

    }

    @Override
    public final void showAddressLine(String addressLine) {

    }

    @Override
    public final void requestAddressAt(LatLng latLng) {

    }

    @Override
    public final void moveMapTo(LatLng latLng) {

    }

    @Override
    public final void updateStoreCode(Store store, String message) {

    }

    @Override
    public final void setHomeAddress(Address home) {

    }

    @Override
    public final void setOrderStatuses(ArrayList<OrderStatus> statusList) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void selectDeliveryAddress(Address selectedDeliveryAddress) {

    }

    @Override
    public final void onData(OrderSelectionView o) {
        OrderSelectionView selectionView = (OrderSelectionView) o;
    }
}
