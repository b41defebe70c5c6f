/*
 * Shows one order's progress as a checklist of steps: confirmed, preparing, on the way, delivered
 * and rating. onCreate creates an OrderPresenter. onResume reads the "order_id" extra and asks the
 * presenter to load that order. showOrderDetails shows the order's code and requests the timeline,
 * and setOrderStatuses passes each status to showOrderStatus, which ticks steps and fills in their
 * times. While the first status is before arrival and the screen is resumed, a Handler requests
 * the timeline again after a minute. onPause and onBackPressed cancel that pending request.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.cart.AppCache;
import app.cart.ThemeColors;

import fonts.FontUtils;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

/**
 * The presenter calls back into these overrides; only the translation, view, status, details and
 * success callbacks act on the screen.
 */
public class OrderStatusActivity extends BaseActivity implements OrderSelectionPresenter {
    /**
     * message and container are looked up with ids from company.tap.gosellapi.R, not the app's own
     * R, so the layout must use those ids for the binding to find them.
     */
    @BindView(company.tap.gosellapi.R.id.message)
    public TextView message;
    @BindView(R.id.id_label)
    public TextView idLabel;
    @BindView(R.id.code)
    public TextView code;

    /**
     * One checkbox per step. showOrderStatus ticks them and colours them with the theme's primary
     * colour; nothing here unticks them.
     */
    @BindView(R.id.confirmed)
    public MaterialCheckBox confirmed;
    @BindView(R.id.preparing)
    public MaterialCheckBox preparing;
    @BindView(R.id.on_the_way)
    public MaterialCheckBox onTheWay;
    @BindView(R.id.delivered)
    public MaterialCheckBox delivered;
    @BindView(R.id.rating)
    public MaterialCheckBox rating;
    @BindView(R.id.track)
    public MaterialButton track;
    @BindView(R.id.rate)
    public MaterialButton rate;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    /**
     * Time labels under each step. They start with the "on_progress" translation and are replaced
     * by the step's formatted time, or by an empty string when a later step ticks this one.
     */
    @BindView(R.id.confirmed_time)
    public TextView confirmedTime;
    @BindView(R.id.preparing_time)
    public TextView preparingTime;
    @BindView(R.id.on_the_way_time)
    public TextView onTheWayTime;
    @BindView(R.id.delivered_time)
    public TextView deliveredTime;
    /**
     * Stays empty until onResume reads the "order_id" extra; the track button passes whatever
     * value it holds at click time.
     */
    public String orderId = "";
    /**
     * Set in onCreate, and replaced by onData. It must exist before onResume calls start and
     * loadOrder.
     */
    public OrderSelectionView presenter;
    /**
     * Null until setOrderStatuses first schedules a refresh. Every place that cancels it checks
     * for null first.
     */
    public Handler refreshHandler;

    @Override
    public void setupTranslations() {
        // Each label takes its text from the cached translations by key. The four time labels
        // share "on_progress" until a status supplies a time.
        message.setText(AppCache.getInstance().getTranslation("order_status_caps"));
        idLabel.setText(AppCache.getInstance().getTranslation("your_order_id"));
        track.setText(AppCache.getInstance().getTranslation("live_tracking"));
        confirmed.setText(AppCache.getInstance().getTranslation("order_confirmed"));
        confirmedTime.setText(AppCache.getInstance().getTranslation("on_progress"));
        preparing.setText(AppCache.getInstance().getTranslation("preparing_food"));
        preparingTime.setText(AppCache.getInstance().getTranslation("on_progress"));
        onTheWay.setText(AppCache.getInstance().getTranslation("food_on_the_way"));
        onTheWayTime.setText(AppCache.getInstance().getTranslation("on_progress"));
        delivered.setText(AppCache.getInstance().getTranslation("delivered_to_you"));
        deliveredTime.setText(AppCache.getInstance().getTranslation("on_progress"));
        rating.setText(AppCache.getInstance().getTranslation("rating"));
        rate.setText(AppCache.getInstance().getTranslation("rate_now"));
        cancel.setText(AppCache.getInstance().getTranslation("cancel_order"));
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the tracking screen with the current orderId under the same "order_id" key this
        // screen reads.
        track.setOnClickListener(v -> {
            Intent i = new Intent(OrderStatusActivity.this, OrderTrackActivity.class);
            i.putExtra("order_id", orderId);
            startActivity(i);
        });
        rate.setOnClickListener(new RateClickListener());
        cancel.setOnClickListener(new CancelClickListener());
    }

    @Override
    public void onData(OrderSelectionView data) {
        presenter = (OrderSelectionView) data;
    }

    @Override
    public void onBackPressed() {
        // Drops any pending timeline refresh so it does not run after the screen is closed.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);
        // Passing this activity lets the presenter call the overrides below.
        presenter = new OrderPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes the following onResume read its "order_id", not the one
        // that first opened the screen.
        setIntent(intent);
    }

    @Override
    public void removeAddress(Address address) {

    }

    @Override
    public void showProgress() {
        // Sets only fonts: bold for the title and regular for the code and step labels.
        message.setTypeface(FontUtils.getBoldFont());
        code.setTypeface(FontUtils.getRegularFont());
        confirmed.setTypeface(FontUtils.getRegularFont());
        preparing.setTypeface(FontUtils.getRegularFont());
        onTheWay.setTypeface(FontUtils.getRegularFont());
        delivered.setTypeface(FontUtils.getRegularFont());
        rating.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public void setStoreLists(ArrayList<Store> suggestedLocations, ArrayList<Store> nearbyLocations) {

    }

    @Override
    public void setAddressLists(ArrayList<Address> suggestedLocations, ArrayList<Address> nearbyLocations) {

    }

    @Override
    public void loadStores() {

    }

    @Override
    public void loadOrderDetails() {

    }

    @Override
    public void loadOrderStatus(String orderId) {
    }

    @Override
    public void selectStore(int pos, Store store, boolean b) {

    }

    @Override
    public void selectDeliveryAddress(Address address) {

    }

    @Override
    public void showStoreDetails(Store store) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        onSecondaryAction();
        // Prefers the order code. When the code is empty, the order id is shown instead.
        if (!orderDetails.getCode().isEmpty()) {
            code.setText(orderDetails.getCode());
        } else {
            code.setText(orderDetails.getId());
        }
        // Requests the status timeline, which reaches this screen through setOrderStatuses.
        presenter.loadTimeLine();
    }

    @Override
    public void onSuccess(String message) {
        onSecondaryAction();
        // Shows the message and then closes the screen. onResume also uses this path to report a
        // missing "order_id".
        Toast.makeText(OrderStatusActivity.this, message, Toast.LENGTH_SHORT).show();
        OrderStatusActivity.this.onBackPressed();
        OrderStatusActivity.this.finish();
    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void showAddressLine(String s) {

    }

    @Override
    public void setHomeAddress(Address address) {

    }

    @Override
    public void moveMapTo(LatLng latLng) {

    }

    @Override
    public void requestAddressAt(LatLng latLng) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }

    public void removeUnavailableItems() {

    }

    @Override
    public void refreshOrders() {

    }

    @Override
    public void showRouteBounds(OrderType objectOf, LatLng start, LatLng end, LatLngBounds bounds) {

    }

    @Override
    public void submitCode(String trim) {

    }

    @Override
    public void showLocation(LatLng latLng, String address) {

    }

    @Override
    public void updateStoreCode(Store store, String s) {

    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> statuses) {
        // For an empty list, no step is ticked and no refresh is scheduled, but the content is
        // still revealed below.
        if (statuses.size() > 0) {
            for (OrderStatus status : statuses) {
                showOrderStatus(status);
            }
            // Keep polling every minute until the order has reached the customer, while the
            // screen is shown (onResume loads the order again, which polls anew)
            if (statuses.get(0).getSequence() < OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // Clearing any earlier callback first keeps at most one refresh pending at a time.
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacksAndMessages(null);
                }
                refreshHandler = new Handler();
                // The delay is 60000 ms, one minute. The runnable only requests the timeline, so
                // another delay is set only if that request brings the screen back into this
                // method.
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadTimeLine();
                    }
                }, 60000);
            }
        }
        // Hides the spinner and shows the content and cancel button whether or not any status
        // arrived.
        progress.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWarning(String message) {

    }

    /**
     * Drops the pending refresh while the screen is hidden. onResume loads the order again, which
     * schedules polling anew.
     */
    @Override
    public void onPause() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        Bundle extras = getIntent().getExtras();

        // Without an "order_id" extra, onSuccess displays a message and closes the screen.
        if (extras != null && extras.containsKey("order_id")) {
            orderId = extras.getString("order_id");
            presenter.loadOrder(orderId);
        } else {
            onSuccess(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
        }
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
        // Both formats use the default time zone, so the time is shown without a shift. For
        // example, a time part of 14:05:00 displays as 2:05 PM.
        SimpleDateFormat serverTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        serverTime.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat localTime = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        localTime.setTimeZone(TimeZone.getDefault());

        // A status ticks its own step. Checked one by one, the first three branches match one
        // sequence value each; the last matches every value from arrival upward.
        if (orderStatus.getSequence() == OrderStatusType.POSTED.getValue()) {

            try {
                Date date = serverTime.parse(orderStatus.getTime());
                confirmed.setChecked(true);
                confirmed.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                confirmedTime.setText(localTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (orderStatus.getSequence() == OrderStatusType.IN_KITCHEN.getValue()) {
            // A later step ticks any earlier step still unticked, with an empty time. If the
            // POSTED status arrives afterwards, its branch still sets the confirmed time, because
            // that branch does not check isChecked.
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                confirmedTime.setText("");
            }
            // The checkbox is ticked only after parsing succeeds. A time that fails to parse
            // leaves this step unticked and its label unchanged.
            try {
                Date date = serverTime.parse(orderStatus.getTime());
                preparing.setChecked(true);
                preparing.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                preparingTime.setText(localTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (orderStatus.getSequence() == OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                preparingTime.setText("");
            }

            try {
                Date date = serverTime.parse(orderStatus.getTime());
                onTheWay.setChecked(true);
                onTheWay.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                onTheWayTime.setText(localTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Because of >=, any sequence value past arrival also counts as delivered and unlocks
        // rating.
        if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()
        ) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                preparingTime.setText("");
            }
            if (!onTheWay.isChecked()) {
                onTheWay.setChecked(true);
                onTheWay.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                onTheWayTime.setText("");
            }

            try {
                Date date = serverTime.parse(orderStatus.getTime());
                delivered.setChecked(true);
                delivered.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));
                deliveredTime.setText(localTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The rating step is ticked without a time once the order has arrived.
            rating.setChecked(true);
            rating.setTextColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));

            rate.setTextColor(ContextCompat.getColor(OrderStatusActivity.this, R.color.white));
            rate.setBackgroundColor(ThemeColors.getPrimaryColor(OrderStatusActivity.this));

            // Both the pressed and not-pressed states map to the primary colour, so the rate
            // button's outline stays the same when tapped.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_pressed}, // not pressed
                    new int[]{android.R.attr.state_pressed},
            };

            int[] colors = new int[]{
                    ThemeColors.getPrimaryColor(OrderStatusActivity.this),
                    ThemeColors.getPrimaryColor(OrderStatusActivity.this)
            };

            ColorStateList strokeStates = new ColorStateList(states, colors);
            rate.setStrokeColor(strokeStates);
            rate.setClickable(true);

            // Once the order has arrived, cancel is greyed out and stops taking clicks.
            cancel.setBackgroundColor(ContextCompat.getColor(OrderStatusActivity.this, R.color.secondary_text));
            cancel.setClickable(false);
        }

    }


    class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
