/*
 * Shows the order-complete screen, with a status title, a completion message and a button that
 * goes back to MainActivity. onCreate inflates the layout, binds the views and creates an
 * OrderPresenter, and onResume calls start on it each time the screen comes back. Every presenter
 * callback has an empty body except showProgress, which only sets the title to the bold font and
 * the message to the regular one. Texts come from translation keys, and the button tap is the one
 * wired action.
 */
package com.ixravel.order.views;

import fonts.FontUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

public class OrderCompleteActivity extends BaseActivity implements OrderSelectionPresenter {

    /**
     * Set in onCreate, which the lifecycle runs before onResume, so start never finds this field
     * null; onData can replace it afterwards.
     */
    public OrderSelectionView presenter;

    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(company.tap.gosellapi.R.id.message)
    public TextView message;
    @BindView(com.durratchina.android.R.id.order)
    public Button order;


    @Override
    public void setupTranslations() {

        SharedHelpers.showTranslation("order_status_caps", title);
        SharedHelpers.showTranslation("order_complete", message);

        // Unlike the title and message, the button text comes from getTranslation with no default
        // fallback.
        order.setText(AppCache.getInstance().getTranslation("order_again"));
    }

    @Override
    public void setupViews() {
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() removes this screen, so pressing back from MainActivity does not return
                // to the completed order.
                startActivity(new Intent(OrderCompleteActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind(this), which looks up the bound ids in
        // the activity's content; binding first would throw for the views that are not yet there.
        setContentView(com.durratchina.android.R.layout.activity_order_complete);
        ButterKnife.bind(this);

        presenter = new OrderPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, not only the first, so whatever it triggers repeats when the
        // user comes back to this screen.
        presenter.start();
    }

    @Override
    public void onData(OrderSelectionView presenter) {
        this.presenter = (OrderSelectionView) presenter;
    }

    @Override
    public void showLocation(LatLng latLng, String title) {

    }

    @Override
    public void requestAddressAt(LatLng latLng) {

    }

    @Override
    public void moveMapTo(LatLng latLng) {

    }

    @Override
    public void loadStores() {

    }

    @Override
    public void refreshOrders() {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> statuses) {

    }

    @Override
    public void setHomeAddress(Address address) {

    }

    @Override
    public void setAddressLists(ArrayList<Address> saved, ArrayList<Address> other) {

    }

    @Override
    public void setStoreLists(ArrayList<Store> normal, ArrayList<Store> elvetro) {

    }

    @Override
    public void showProgress() {
        // Here showProgress only styles the two texts; no progress indicator is shown.
        title.setTypeface(FontUtils.getBoldFont());
        message.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void updateStoreCode(Store store, String code) {

    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void removeAddress(Address address) {

    }

    @Override
    public void showAddressLine(String addressLine) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> supportedOrders) {

    }

    @Override
    public void showStoreDetails(Store storeDetails) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void submitCode(String code) {

    }

    @Override
    public void loadOrderDetails() {

    }

    @Override
    public void loadOrderStatus(String orderId) {

    }

    @Override
    public void showRouteBounds(OrderType type, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void selectStore(int position, Store store, boolean force) {

    }

    public void showProgress2() {

    }

    @Override
    public void selectDeliveryAddress(Address address) {

    }
}
