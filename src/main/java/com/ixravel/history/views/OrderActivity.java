/*
 * Shows one order's details and keeps them current. onResume reads the order id from the intent
 * extras and asks the presenter to load it. The presenter answers through the view callbacks,
 * mainly showOrderDetails, which fills every section and then applies the status through
 * OrderStatusUpdater. Realtime updates arrive through onOrderStatusChanged, showRouteMarkers and
 * updateDriverMarker; the last hands off to DriverMarkerUpdater and MarkerAnimator, which read
 * driverMarker (and map, when creating it) from this activity. Load, cancel and reorder requests
 * open with onPrimaryAction, and the callbacks that answer them call onSecondaryAction.
 */
package com.ixravel.history.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.cart.ThemeColors;
import app.config.AppConfig;
import app.history.OrderMenuAdapter;
import app.history.ServiceChargeAdapter;
import app.history.TimelineAdapter;
import app.menu2.OrderHistoryActions;
import app.menu2.OrderHistoryPresenter;
import app.menu2.OrderHistoryView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;

import localization.Localization;

import app.ui.listeners.LeftLayoutClickListener;

import orderdetails.IveArrivedListener;
import orderdetails.OpenMapsListener;
import orderdetails.PromisedTimeCountdown;
import orderdetails.CancelTimeoutRunnable;
import app.cart.listeners.NonScrollingLayoutManager;


public class OrderActivity extends BaseActivity implements OrderHistoryView, CancelOrderDialog.OnAction {

    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    /**
     * On this screen the cart layout serves as the chat entry: its click opens ChatActivity for
     * the driver's number, and OrderStatusUpdater shows it only while a delivery with a driver is
     * in transit.
     */
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.cart_icon)
    public AppCompatImageView cartIcon;
    /**
     * Made visible only by setupWhatsApp, and only for a usable driver number.
     */
    @BindView(R.id.whatsapp)
    public ConstraintLayout whatsApp;
    @BindView(R.id.back)
    public MaterialButton back;
    /**
     * Shown only for elvetro orders that are not finished and whose arrival has not yet been
     * reported.
     */
    @BindView(R.id.ive_arrived)
    public MaterialButton iveArrived;
    @BindView(R.id.ive_arrived_label)
    public TextView iveArrivedLabel;
    @BindView(R.id.arrived_message_layout)
    public LinearLayout arrivedMessageLayout;
    @BindView(R.id.reorder)
    public MaterialButton reorder;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.tv_points)
    public TextView tvPoints;

    @BindView(R.id.details_label)
    public TextView detailsLabel;
    @BindView(R.id.details_layout)
    public MaterialCardView detailsLayout;
    @BindView(R.id.branch_label)
    public TextView branchLabel;
    @BindView(R.id.branch)
    public TextView branch;

    @BindView(R.id.maps)
    public MaterialButton maps;
    @BindView(R.id.type_label)
    public TextView typeLabel;
    @BindView(R.id.type)


    public TextView type;
    @BindView(R.id.status_label)
    public TextView statusLabel;
    /**
     * Hidden by showStatuses when there are no statuses.
     */
    @BindView(R.id.status_container)
    public MaterialCardView statusContainer;
    @BindView(R.id.order_statuses_recycler_view)
    public RecyclerView orderStatusesRecyclerView;
    @BindView(R.id.track_label)
    public TextView trackLabel;
    /**
     * Shown only by OrderStatusUpdater, for a delivery in transit with an assigned driver.
     */
    @BindView(R.id.track_container)
    public MaterialCardView trackContainer;

    @BindView(R.id.table_number_container)
    public MaterialCardView tableNumberContainer;
    @BindView(R.id.table_number_label)
    public TextView tableNumberLabel;
    @BindView(R.id.table_number)
    public TextView tableNumber;

    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.items_label)
    public TextView itemsLabel;
    @BindView(R.id.items_quantity_label)
    public TextView itemsQuantityLabel;
    @BindView(R.id.price_label)
    public TextView priceLabel;
    @BindView(R.id.delivery_label)
    public TextView deliveryLabel;
    @BindView(R.id.delivery)
    public TextView delivery;
    @BindView(R.id.subtotal_label)
    public TextView subtotalLabel;
    @BindView(R.id.subtotal)
    public TextView subtotal;
    @BindView(R.id.discount_label)
    public TextView discountLabel;
    @BindView(R.id.discount)
    public TextView discount;
    @BindView(R.id.discount_container)
    public LinearLayout discountContainer;
    /**
     * Card for the promised time. showOrderDetails hides it from ARRIVED_AT_CUSTOMER on, and
     * OrderStatusUpdater hides it from FINISHED on.
     */
    @BindView(R.id.promised_time_container)
    public MaterialCardView cyriTixContainer;
    @BindView(R.id.promised_time)
    public TextView cyriTix;
    @BindView(R.id.total_label)
    public TextView totalLabel;
    @BindView(R.id.total)
    public TextView total;


    @BindView(R.id.payment_label)
    public TextView paymentLabel;
    @BindView(R.id.payment_status_label)
    public TextView paymentStatusLabel;
    @BindView(R.id.payment_status_container)
    public MaterialCardView paymentStatusContainer;
    @BindView(R.id.payment_status)
    public TextView paymentStatus;
    @BindView(R.id.payment_method_label)
    public TextView paymentMethodLabel;
    @BindView(R.id.payment_container)
    public MaterialCardView paymentContainer;
    @BindView(R.id.payment_method)
    public TextView paymentMethod;

    @BindView(R.id.service_charge_layout)
    public LinearLayout serviceChargeLayout;
    @BindView(R.id.rvServiceCharge)
    public RecyclerView rvServiceCharge;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    /**
     * Its refresh gesture reloads the order; onOrderRefreshed stops the spinner.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set from the "payment" extra in onResume; it decides where onBackPressed goes.
     */
    public boolean fromPayment = false;
    /**
     * Empty until onResume reads the "order" extra; used for reloads, the status adapter and the
     * chat intent. setupViews hands the value it holds at that moment to TimelineAdapter, and
     * showStatuses copies the current value in again.
     */
    public String orderId="";

    /**
     * Kept so that a second tap on cancel dismisses the old dialog before a new one is shown.
     */
    public CancelOrderDialog cancelDialog;
    /**
     * The driver number from the last loaded order. It may be null, and the chat button passes it
     * on unchanged.
     */
    public String driverMobile;

    @BindView(R.id.promised_time_label)
    public TextView cyriTixLabel;
    @BindView(R.id.btn_open_loyalty) public MaterialButton btnOpenLoyalty;
    /**
     * Shown by showOrderDetails only when the customer can earn a positive number of points on
     * this order.
     */
    @BindView(R.id.v_earn_points_card) public MaterialCardView vEarnPointsCard;
    @BindView(R.id.redeemed_points_layout) public LinearLayout redeemedPointsLayout;
    @BindView(R.id.redeemed_points_label) public TextView redeemedPointsLabel;
    @BindView(R.id.redeemed_points)
    public TextView redeemedPoints;
    @BindView(R.id.redeemed_points_bold)
    public TextView redeemedPointsBold;

    @BindView(R.id.mukafaa_layout)
    public LinearLayout mukafaaLayout;

    @BindView(R.id.mukafaa_label)
    public TextView mukafaaLabel;

    @BindView(R.id.mukafaa_sar)
    public TextView mukafaaSar;

    public static final int UNSET_STATE = 0;
    public OrderHistoryActions presenter;
    /**
     * Created in setupViews; OrderStatusUpdater redraws it after each status change.
     */
    public TimelineAdapter orderStatusesAdapter;
    public OrderMenuAdapter menuItemsAdapter;
    /**
     * Null until the map fragment reports ready; showRouteMarkers draws nothing while it is null.
     */
    public GoogleMap map;

    /**
     * Shared with DriverMarkerUpdater and MarkerAnimator, which move this marker; showRouteMarkers
     * replaces it with a new one.
     */
    public Marker driverMarker;
    /**
     * Replaced on each showRouteMarkers call, which is the only method that creates or removes it.
     */
    public Marker customerMarker;
    /**
     * Created together with the activity, so it posts to the main looper. It carries the delayed
     * CancelTimeoutRunnable that onDestroy clears.
     */
    private final Handler cancelTimeoutHandler = new Handler();
    /** The countdown that the last load started; the next load, or the screen's end, cancels it. */
    private PromisedTimeCountdown promisedTimeCountdown;


    /**
     * Labels come from the cached translations. Keys looked up with getTranslationOrDefault pass
     * an English text as the second argument; the plain getTranslation calls pass none.
     */
    @Override
    public void setupTranslations() {
        iveArrived.setText(AppCache.getInstance().getTranslationOrDefault("ive_arrived", "I’ve arrived"));
        iveArrivedLabel.setText(AppCache.getInstance().getTranslationOrDefault("arrived_message", "We have notified our crew that you have arrived"));
        back.setText(AppCache.getInstance().getTranslationOrDefault("back", "Back"));
        maps.setText(AppCache.getInstance().getTranslationOrDefault("open_in_google_maps", "OPEN IN GOOGLE MAPS"));
        cancel.setText(AppCache.getInstance().getTranslation("cancel_order"));
        reorder.setText(AppCache.getInstance().getTranslationOrDefault("reorder_this_caps", "REORDER THIS"));
        title.setText(AppCache.getInstance().getTranslation("order_details_caps"));
        detailsLabel.setText(AppCache.getInstance().getTranslation("order_details_caps"));
        branchLabel.setText(AppCache.getInstance().getTranslationOrDefault("branch_caps", "BRANCH"));
        typeLabel.setText(AppCache.getInstance().getTranslationOrDefault("order_type_caps", "ORDER TYPE"));
        statusLabel.setText(AppCache.getInstance().getTranslation("order_status_caps"));
        trackLabel.setText(AppCache.getInstance().getTranslationOrDefault("live_tracking_caps", "LIVE TRACKING"));
        itemsLabel.setText(AppCache.getInstance().getTranslationOrDefault("ordered_items_caps", "ORDERED ITEMS"));
        itemsQuantityLabel.setText(AppCache.getInstance().getTranslationOrDefault("items_quantity_caps", "ITEMS & QUANTITY"));
        priceLabel.setText(AppCache.getInstance().getTranslationOrDefault("price_caps", "PRICE"));
        subtotalLabel.setText(AppCache.getInstance().getTranslation("subtotal"));
        deliveryLabel.setText(AppCache.getInstance().getTranslationOrDefault("delivery", "Delivery"));
        discountLabel.setText(AppCache.getInstance().getTranslationOrDefault("promo_discount", "Promo Discount"));
        totalLabel.setText(AppCache.getInstance().getTranslation("total_label"));
        paymentLabel.setText(AppCache.getInstance().getTranslationOrDefault("payment_details_caps", "PAYMENT DETAILS"));
        paymentStatusLabel.setText(AppCache.getInstance().getTranslationOrDefault("payment_status_caps", "PAYMENT STATUS"));
        paymentMethodLabel.setText(AppCache.getInstance().getTranslation("payment_method_caps"));
        cyriTixLabel.setText(AppCache.getInstance().getTranslationOrDefault("promised_time_caps", "PROMISED TIME"));
        btnOpenLoyalty.setText(AppCache.getInstance().getTranslation("open"));
        tableNumberLabel.setText(AppCache.getInstance().getTranslationOrDefault("table_number_caps", "TABLE NUMBER"));
        mukafaaLabel.setText(AppCache.getInstance().getTranslationOrDefault("al_rajhi_mokafaa", "Al Rajhi Mokafa'a"));
    }

    /**
     * Wires the listeners, the map and the adapters. The adapters keep whatever this.presenter
     * holds at the moment this runs.
     */
    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener((v) -> onBackPressed());

        // The cart layout starts hidden; OrderStatusUpdater shows it while a driver is being
        // tracked.
        cart.setVisibility(View.GONE);
        cartIcon.setImageResource(R.drawable.ic_group);

        // pull down to refresh
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The content is hidden during the reload and shown again by onOrderRefreshed, which
            // also stops the refresh spinner.
            nestedScrollView.setVisibility(View.GONE);
            this.presenter.loadOrderDetails( this.orderId, -1, false,false );
        });

        // the map showing the customer and driver markers
        OrderSupportMapFragment mapFragment = (OrderSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.track_map);
        // The map arrives asynchronously; until onMapReady runs, map stays null and
        // showRouteMarkers draws no markers.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mapController) {
                map = mapController;
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                // Both touch callbacks are empty, so touches on this map cause nothing extra
                // through the fragment's listener.
                mapFragment.touchHandler = new OrderSupportMapFragment.MapTouchListener() { public void onUp() {} public void onDown(boolean withGesture) {} };
            }
        });

        // statuses
        orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // orderId may still be empty here; showStatuses copies the current id into the adapter
        // before each redraw.
        orderStatusesAdapter = new TimelineAdapter(this, this.presenter, orderId);
        orderStatusesRecyclerView.setAdapter(orderStatusesAdapter);

        // menu items
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuItemsAdapter = new OrderMenuAdapter(this, this.presenter);
        menuItemsRecyclerView.setAdapter(menuItemsAdapter);

        //earn points
        btnOpenLoyalty.setOnClickListener(new LeftLayoutClickListener(this, 5));

        // Any previous dialog is dismissed first, so at most one cancel dialog is on screen.
        cancel.setOnClickListener(v -> {
            if (cancelDialog != null) {
                cancelDialog.dismiss();
            }
            cancelDialog = new CancelOrderDialog();
            cancelDialog.show(getSupportFragmentManager(), null);
        });

        // In menu-only mode the reorder button only looks disabled. It stays clickable, and a
        // click shows the menu-only message instead of reordering.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled_tint)));
        } else {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_tint)));
        }

        reorder.setOnClickListener(v -> {
            if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                String menu_only = AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment");
                FirebaseService.showNotification(menu_only, reorder.getContext());
                return;
            }
            // onPrimaryAction runs before validation starts. The matching onSecondaryAction comes
            // from onItemAddedToCart, showToast or onError.
            onPrimaryAction();
            this.presenter.validateReorderItems();
        });

        // Opens the chat screen with the driver's number and this order's id as extras.
        cart.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("number", driverMobile);
            intent.putExtra("fromOrderHistory", orderId);
            startActivity(intent);

        });
    }

    /**
     * Fills every section from one loaded order and its store, in the order below. Several steps
     * compare the status sequence against OrderStatusType values.
     */
    @Override
    public void showOrderDetails(OrderDetails order, Store store) {
            String publicId = order.getDisplayId();
        // Table Number
        String tableLabelDetails = order.getTableLabel();
        // A table label that is null, empty or the literal text "null" hides the table card.
        if (tableLabelDetails == null || tableLabelDetails.equals("null") || tableLabelDetails.isEmpty()) {
            tableNumberContainer.setVisibility(View.GONE);
        }
        else {
            tableNumberContainer.setVisibility(View.VISIBLE);
            tableNumber.setText(tableLabelDetails);
        }

        this.driverMobile = order.getDriverMobile();

        // The driver number is also written to the app preferences under "LatestDriverNumber",
        // replacing the value from any earlier order.
        AppCache.getInstance().prefs.edit().putString("LatestDriverNumber",driverMobile).apply();

        // The displayed number falls back from display id to code to internal id, rejecting each
        // one that is null, empty or "null" in any letter case. Example: display id "null" and
        // code "A17" give "ORDER A17" with the default title, after localizeDigits.
        if (publicId == null || publicId.isEmpty() || publicId.equalsIgnoreCase("null")) {
            publicId = order.getCode();
        }
        if (publicId == null || publicId.isEmpty() || publicId.equalsIgnoreCase("null")) {
            publicId = order.getId();
        }
        // set order number
        this.title.setText(AppCache.getInstance().getTranslationOrDefault("order_caps", "ORDER (x)").replace("(x)", PriceFormatter2.localizeDigits(publicId)));

        // set branch name
        this.branch.setText((store.getAttributes().getName()));

        // open location on maps
        this.maps.setOnClickListener(new OpenMapsListener(this, order, store));

        // if status is below ARRIVED_AT_CUSTOMER, show the promised time countdown

        if (promisedTimeCountdown != null) promisedTimeCountdown.cancel();
        // The countdown from an earlier load is cancelled just above, so only one runs at a time.
        // From ARRIVED_AT_CUSTOMER on, the promised-time card is hidden instead.
        if (order.getOrderStatus().getSequence()>= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()){
            cyriTixContainer.setVisibility(View.GONE);

        } else {
            try{
                // The promised time is parsed as "yyyy-MM-dd'T'HH:mm:ss" in GMT. Example: a
                // promised time of 14:30 GMT seen at 14:00 GMT leaves 1,800,000 ms, which start a
                // PromisedTimeCountdown. A time already passed shows the template with both fields
                // at 0, "0m 0s left" by default.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                Date expectация = df.parse(order.getCyriTix());
                if (expectация!=null){
                    Date now = new Date();
                    long millisecondsIn3Hours = expectация.getTime()-now.getTime();
                    // A promised time exactly equal to now counts as passed.
                    if (millisecondsIn3Hours>0) {
                        promisedTimeCountdown = new PromisedTimeCountdown(this, millisecondsIn3Hours);
                        promisedTimeCountdown.start();
                    }else {
                        String countdown = AppCache.getInstance().getTranslationOrDefault("minutes_seconds_left", "(x)m (y)s left");
                        String xLeft = "0";
                        String yLeft = "0";
                        countdown = countdown.replace("(x)", PriceFormatter2.localizeDigits((xLeft)));
                        countdown = countdown.replace("(y)", PriceFormatter2.localizeDigits((yLeft)));
                        cyriTix.setText(countdown);
                    }
                }
            }catch(ParseException ignored){
                // An unparseable time is only logged, and the card is still shown with whatever
                // text it already had.
                ignored.printStackTrace();
            }
            cyriTixContainer.setVisibility(View.VISIBLE);
        }

        this.presenter.onStop();
        OrderStatus orderStatus = order.getOrderStatus();


        // Status-driven visibility (cancel, reorder, tracking, chat) is applied through
        // OrderStatusUpdater, the same path that realtime changes use.
        this.runOnUiThread(new OrderStatusUpdater( this,  orderStatus,  order));


        // compute what type of delivery is selected
        this.iveArrived.setVisibility(View.GONE);
        // The arrival views start hidden and the details card visible; only the branches below
        // change them.
        this.arrivedMessageLayout.setVisibility(View.GONE);
        this.detailsLayout.setVisibility(View.VISIBLE);
        // The delivery option is matched, ignoring case, against a fixed set of spellings for each
        // type, including non-Latin ones. An option that matches none leaves the type text
        // unchanged.
        if (order.getDeliveryOption().equalsIgnoreCase("to-go") || order.getDeliveryOption().equalsIgnoreCase("pickup")||order.getDeliveryOption().equalsIgnoreCase("امسك") ) {
            this.type.setText(AppCache.getInstance().getTranslation("pickup"));
        } else if (order.getDeliveryOption().equalsIgnoreCase("dine-in") || order.getDeliveryOption().equalsIgnoreCase("eat-in")||order.getDeliveryOption().equalsIgnoreCase("أكلت داخل")) {
            this.type.setText(AppCache.getInstance().getTranslation("dine_in"));
        } else if (order.getDeliveryOption().equalsIgnoreCase("deliver") || order.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            this.type.setText(AppCache.getInstance().getTranslation("delivery"));
            this.branchLabel.setText(AppCache.getInstance().getTranslationOrDefault("address", "ADDRESS"));
            this.detailsLayout.setVisibility(View.GONE);
        } else if (order.getDeliveryOption().equalsIgnoreCase("elvetro")|| order.getDeliveryOption().equalsIgnoreCase("سفري") || order.getDeliveryOption().equalsIgnoreCase("\\u0633\\u0641\\u0631\\u064a")) {
            this.type.setText(AppCache.getInstance().getTranslationOrDefault("elvetro_pickup", "Elvetro"));

            // show I've Arrived button if the order is not finished yet
            if (order.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) {

                iveArrived.setVisibility(View.VISIBLE);
                arrivedMessageLayout.setVisibility(View.GONE);
                iveArrived.setOnClickListener(new IveArrivedListener(this, order));
                if ( order.getElvetroStatus()!=null && order.getElvetroStatus().getCode().equalsIgnoreCase("customer-arrived")){
                    iveArrived.setVisibility(View.GONE);
                    iveArrived.setOnClickListener(null);
                    arrivedMessageLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        this.subtotal.setText(PriceFormatter2.formatPrice(order.getSubtotal()));
        this.delivery.setText(PriceFormatter2.formatPrice(order.getDeliveryCharge()));
        // The delivery charge and its label appear only when the charge is non-zero.
        this.deliveryLabel.setVisibility(order.getDeliveryCharge() != 0 ? View.VISIBLE : View.GONE);
        this.delivery.setVisibility(order.getDeliveryCharge() != 0 ? View.VISIBLE : View.GONE);

        //mukafaa transaction
        double mukafaaTotal = 0;
        // The mukafaa row needs both a transaction and the feature enabled. Its amount is kept in
        // mukafaaTotal for the discount below.
        if (this.presenter.getMukafaaTransaction() != null && this.presenter.isMukafaaEnabled()) {
            LoyaltyPointsTransaction transaction = this.presenter.getMukafaaTransaction();
            mukafaaLayout.setVisibility(View.VISIBLE);
            mukafaaTotal = transaction.getAttributes().getAmount();
            double finalAmount = mukafaaTotal;
            String priceFormatted = "-" + PriceFormatter2.formatPrice(finalAmount);
            // A negative amount would already format with a minus, giving "--"; this collapses it
            // so the row shows a single minus sign.
            priceFormatted = priceFormatted.replace("--", "-");
            mukafaaSar.setText(priceFormatted);
        } else {
            mukafaaLayout.setVisibility(View.GONE);
        }

        //redeem transaction
        try {
            // A null transaction from the presenter hides the redeemed row.
            LoyaltyPointsTransaction custom = this.presenter.getSoloLoyaltyTransaction();
            if (custom != null) {
                // The redeemed row shows only for a positive point count, and its amount is
                // printed with a leading minus. Any failure in this block is logged, and the row
                // keeps its previous state.
                redeemedPointsLayout.setVisibility(custom.getAttributes().getPoints() > 0 ? View.VISIBLE : View.GONE);
                double finalAmount = custom.getAttributes().getAmount();
                String priceFormatted = "-" + PriceFormatter2.formatPrice(finalAmount);
                redeemedPoints.setText(priceFormatted);
                // The label joins the colored pts_label text, carrying the point count, with the
                // "redeemed" text after its "(x)" and "pts" are removed. The default "(x) pts
                // redeemed" therefore leaves only "redeemed" after the colored points.
                redeemedPointsLabel.setText(Html.fromHtml("<font color=#D4B38B>" + AppCache.getInstance().getTranslation("pts_label").replace("(x)", String.valueOf(custom.getAttributes().getPoints())) + " </font> " + AppCache.getInstance().getTranslationOrDefault("redeemed", "(x) pts redeemed").replace("(x)", "").replace("pts", "")));

            } else {
                redeemedPointsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the mukafaa amount is not shown as part of the discount
        double discountValue = order.getDiscountDisplay() - mukafaaTotal;
        // Example: a discount display of 30 with a mukafaa amount of 10 shows -20. A negative
        // result is printed as formatted, without an extra minus, and exactly zero hides the
        // discount row.
        if (discountValue != 0) {
            this.discountLabel.setVisibility(View.VISIBLE);
            if (discountValue < 0) {
                this.discount.setText(PriceFormatter2.formatPrice(discountValue));
            } else {
                this.discount.setText("-" + PriceFormatter2.formatPrice(discountValue));
            }
            this.discount.setVisibility(View.VISIBLE);
        } else {
            this.discountLabel.setVisibility(View.GONE);
            this.discount.setVisibility(View.GONE);
        }

        // Display Tax & Service Charge
        if (!order.getCharges().isEmpty() || !order.getTaxes().isEmpty()) {
            // Charges come first, then taxes, in one list for ServiceChargeAdapter. When both are
            // empty, this section is left as it was.
            ArrayList fees = new ArrayList<>();
            fees.addAll(order.getCharges());
            fees.addAll(order.getTaxes());
            serviceChargeLayout.setVisibility(View.VISIBLE);
            NonScrollingLayoutManager linearLayoutManager = new NonScrollingLayoutManager(this);
            rvServiceCharge.setLayoutManager(linearLayoutManager);
            ServiceChargeAdapter serviceChargeAdapter = new ServiceChargeAdapter(fees);
            rvServiceCharge.setAdapter(serviceChargeAdapter);
        }



        // show the total, never below zero

        double totalValue = order.getTotal();
        if (totalValue < 0) {
            this.total.setText(PriceFormatter2.formatPrice(0.00));
        } else {
            this.total.setText(PriceFormatter2.formatPrice(order.getTotal()));
        }

        // Earn Loyalty Points
        Customer client = AppPreferences.instance.getCustomer();
        boolean isClientLoggedIn = AppPreferences.instance.hasCustomer();

        // Points can be earned only when LOYALTY is among the app's delivery or pickup payment
        // types.
        boolean pickupLoyalty = AppCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY)
                || AppCache.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY);

        // Short-circuit evaluation means the customer is dereferenced only after hasCustomer
        // returned true.
        boolean isNotGuest = isClientLoggedIn && !client.getAttributes().getAccountType().equalsIgnoreCase("guest");
        // The card needs a non-guest customer, loyalty payments, a positive total, and either no
        // redeemed points or a total that differs from the delivery charge. Example: a total of
        // 15, a delivery charge of 15 and 200 points redeemed hide it.
        if (isNotGuest && pickupLoyalty && !(order.getTotal() <= 0.0) && (order.getLoyaltyPointsRedeemed() == 0 || order.getTotal() != order.getDeliveryCharge())) {
            this.vEarnPointsCard.setVisibility(View.VISIBLE);
            String xpoints = AppCache.getInstance().getTranslationOrDefault("loyalty_points", "points");
            String primaryColor = AppCache.getInstance().getColorMain();
            String loyaltyPointsEarned = "";
            int pointsEarned = 0;
            // Finished orders show the points actually earned; earlier ones show the earnable
            // amount cached for this order id. Zero hides the card.
            if (order.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue()) {
                pointsEarned = order.getLoyaltyPointsEarned();
            } else {
                pointsEarned = AppCache.getInstance().getLoyaltyPointsEarnable(order.getId());
            }
            if (pointsEarned > 0) {
                loyaltyPointsEarned = AppCache.getInstance().getTranslationOrDefault("earn_points_for_complete_order", "You will earn (x) once your order is completed.").replace("(x)", "<b><font color=" + primaryColor + ">" + pointsEarned + " " + xpoints + "</font></b>");
                tvPoints.setText(Html.fromHtml(loyaltyPointsEarned));
            } else {
                this.vEarnPointsCard.setVisibility(View.GONE);
            }

        } else {
            this.vEarnPointsCard.setVisibility(View.GONE);
        }


        try {
            // The payment status card shows only for card payments with a non-empty description.
            // An empty description leaves it unchanged, and any exception is only logged.
            if (!order.getPayments().getStatusDescription().isEmpty()) {
                this.paymentStatus.setText(order.getPayments().getStatusDescription());

                if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD.getValue())) {
                    this.paymentStatusContainer.setVisibility(View.VISIBLE);
                } else {
                    this.paymentStatusContainer.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        // set payment method text
        if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CASH.getValue())) {
            this.paymentMethod.setText(AppCache.getInstance().getTranslation("cash"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD.getValue())) {
            this.paymentMethod.setText(AppCache.getInstance().getTranslationOrDefault("card","Card"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            this.paymentMethod.setText(AppCache.getInstance().getTranslation("card_on_delivery"));
        } else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {
            this.paymentMethod.setText(AppCache.getInstance().getTranslation("apple_pay"));
        }else if (order.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
            this.paymentMethod.setText(AppCache.getInstance().getTranslation("card_on_pickup"));
        }  else {
            // A method that matches none of the five types above hides the payment label and card.
            this.paymentLabel.setVisibility(View.GONE);
            this.paymentContainer.setVisibility(View.GONE);
        }


        // Cancelling is never offered for the concept whose key equals this fixed value. Otherwise
        // it needs isCanCancel and a status below FINISHED; reorder needs isReorderable and a
        // status at or past FINISHED.
        boolean isClub = AppCache.getInstance().getConceptKey().equals("CGqbTzpyKa9");
        this.cancel.setVisibility(isClub == false && order.isCanCancel() && order.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue() ? View.VISIBLE : View.GONE);
        boolean reorderVisibility = order.isReorderable() && order.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue();
        this.reorder.setVisibility(reorderVisibility ? View.VISIBLE : View.GONE);


        // The cancel timeout is scheduled only when the cancel button ended up visible.
        if (this.cancel.getVisibility() == View.VISIBLE) {
            int cancelTime = AppCache.getInstance().getConcept().getOrderCancellationTime();
            // CancelTimeoutRunnable runs after the concept's cancellation time, which is in
            // minutes. Example: 5 minutes gives 300,000 ms. The pending runnable is removed when
            // the activity is destroyed.
            cancelTimeoutHandler.postDelayed(new CancelTimeoutRunnable(this), cancelTime * 60000);
        }

    }

    /**
     * These list callbacks come from the shared view interface and do nothing on this detail
     * screen.
     */
    @Override
    public void openOrder(OrderHistory order) {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onOrderListLoaded(boolean hasOrders, ArrayList<OrderHistory> orders) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // The presenter arrives as an Object and is cast, so anything that is not
        // OrderHistoryActions throws ClassCastException.
        this.presenter = (OrderHistoryActions) presenter;
    }

    @Override
    public void setupWhatsApp(String mobile) {
        // A null, blank or "null" number hides the contact button. A click targets the messaging
        // app's package with its send link for the trimmed number. If nothing can handle that, or
        // any step throws, it opens the app's store listing instead.
        if (mobile != null && !mobile.trim().isEmpty() && !mobile.trim().equalsIgnoreCase("null")) {
            this.whatsApp.setVisibility(View.VISIBLE);
            this.whatsApp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        String url = "https://api.whatsapp.com/send?phone=" + mobile.trim();
                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    }
                }
            });
        } else {
            this.whatsApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelConfirmed() {
        onPrimaryAction();
        this.presenter.cancel();
    }

    @Override
    public void onOrderStatusChanged(OrderDetails order, OrderStatus orderStatus) {
        // Realtime status changes reuse the OrderStatusUpdater from the initial load, so both
        // paths apply the same visibility rules.
        this.runOnUiThread(new OrderStatusUpdater( this,  orderStatus,  order));
    }

    @Override
    public void onError(String error) {
        // After closing the pending state and showing the error, the screen leaves through
        // onBackPressed, so an error ends this order view.
        onSecondaryAction();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void showToast(String message) {
        // Closes the pending state without leaving the screen, unlike onError.
        onSecondaryAction();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void logAddToCart() {
        // The add-to-cart event is logged only when a saved bundle exists.
        if (AppConfig.savedBundle != null) {
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AppConfig.savedBundle);
        }
    }

    @Override
    public void cancel() {
        // Only hides the cancel button; other views are left to the status updates.
        this.cancel.setVisibility(View.GONE);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onItemAddedToCart() {
        // Posted to the UI thread so it can be called from any thread. It vibrates for 500 ms on
        // API 26 and later, or 100 ms before that. Then it closes the pending state, opens
        // MainActivity with the cart flags set, and finishes this screen.
        runOnUiThread(() -> {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            }
            Toast.makeText(this, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
            onSecondaryAction();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("cart", true);
            intent.putExtra("orders", false);
            intent.putExtra("order", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
            finish();
        });
    }

    /**
     * Matches the elvetro already-arrived branch of showOrderDetails: the button is hidden with
     * its listener removed, and the confirmation is shown.
     */
    @Override
    public void onCustomerArrived() {
        onSecondaryAction();
        iveArrived.setOnClickListener(null);
        arrivedMessageLayout.setVisibility(View.VISIBLE);
        iveArrived.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshStarted() {
    }
    @Override
    public void onOrderRefreshed(OrderDetails orderDetails) {
        // Ends a pull-to-refresh: the menu list redraws, the spinner stops and the content hidden
        // by the refresh listener reappears. Reorder follows the same rule as in showOrderDetails.
        menuItemsAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        nestedScrollView.setVisibility(View.VISIBLE);
        boolean reorderVisibility = orderDetails.isReorderable() && orderDetails.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue();
        this.reorder.setVisibility(reorderVisibility ? View.VISIBLE : View.GONE);
        onSecondaryAction();
    }

    @Override
    public String translate(String key) {
        // Goes through Localization with the application context, not through the AppCache lookups
        // used for the labels.
        return Localization.translate(getApplicationContext(), key);
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // Back from a payment flow goes to the main screen's home with the payment flag set;
        // otherwise it goes to the orders list, brought to the front. Either way this screen
        // finishes.
        if(fromPayment) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("home", true);
            intent.putExtra("payment", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }else{
            intent = new Intent(this, OrdersActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        startActivity(intent);

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // The presenter exists from onCreate on, before onResume calls start and loadOrderDetails
        // on it.
        this.presenter = new OrderHistoryPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume reads its "order" and "payment" extras
        // instead of the old ones.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The realtime subscription is dropped when the screen pauses; onResume calls
        // presenter.start again.
        this.presenter.unsubscribeRealtime();
    }

    @Override
    public void onDestroy() {
        // Removes the pending cancel timeout and stops the countdown, so neither runs after the
        // activity is destroyed.
        cancelTimeoutHandler.removeCallbacksAndMessages(null);
        if (promisedTimeCountdown != null) promisedTimeCountdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.start();
        // check the extras for providing an existing orderId to display
        final Bundle extras = getIntent().getExtras();
        // Each resume reloads the order named in the "order" extra and opens the pending state.
        // Without that extra nothing loads, and fromPayment changes only when the "payment" extra
        // is present.
        if (extras != null) {
            if (extras.containsKey("payment")) {
                fromPayment = extras.getBoolean("payment");
            }
            if (extras.containsKey("order")) {
                onPrimaryAction();
                this.orderId = extras.getString("order");
                this.presenter.loadOrderDetails(this.orderId, -1, false,false );
            }
        }
    }


    @Override
    public void showStatuses(ArrayList<OrderStatus> statuses) {
        // Only the list's size is read here, and an empty list hides the status section.
        if (statuses.size() > 0) {
            this.statusLabel.setVisibility(View.VISIBLE);
            this.statusContainer.setVisibility(View.VISIBLE);
            // The adapter's order id is refreshed before redrawing, because setupViews may have
            // created the adapter with an empty id.
            this.orderStatusesAdapter.orderId = orderId;
            if (this.orderStatusesAdapter != null) {
                this.orderStatusesAdapter.notifyDataSetChanged();
            }
        } else {
            this.statusLabel.setVisibility(View.GONE);
            this.statusContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRouteMarkers(final LatLng position, final LatLng driverPosition) {
        // Both old markers are removed even when the map is not ready, and new ones are drawn only
        // when there is a map. The customer pin anchors 80% down its icon and the driver icon at
        // its center. The camera then fits both points with 100 px padding.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // remove the previously drawn markers
                if (customerMarker != null) {
                    customerMarker.remove();
                }
                if (driverMarker != null) {
                    driverMarker.remove();
                }

                if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    options.position(position);
                    options.anchor(0.5f, 0.8f);
                    options.icon(ThemeColors.getMarkerIcon(OrderActivity.this, R.drawable.ic_marker_customer));
                    customerMarker = map.addMarker(options);
                    MarkerOptions options1 = new MarkerOptions();
                    options1.position(driverPosition);
                    options1.anchor(0.5f, 0.5f);
                    options1.icon(ThemeColors.getMarkerIcon(OrderActivity.this, R.drawable.ic_marker_driver));
                    driverMarker = map.addMarker(options1);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(position);
                    builder.include(driverPosition);
                    LatLngBounds bounds = builder.build();
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
            }
        });
    }

    @Override
    public void updateDriverMarker(LatLng position, final String arrivingIn) {
        // The marker change runs on the UI thread through DriverMarkerUpdater, which animates from
        // the current marker position or creates the marker.
        runOnUiThread(new DriverMarkerUpdater( this,  arrivingIn,  position));

    }
}
