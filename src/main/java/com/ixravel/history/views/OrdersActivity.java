/*
 * Shows the customer's order history in a list and handles reorder results, acting as the view
 * that an OrderHistoryPresenter calls back into. onCreate binds the layout and creates the
 * presenter. Each onResume hides the list, starts the presenter and requests the orders. The
 * presenter answers through onOrderListLoaded, which chooses between the list and the empty
 * message and updates the sort label. onPause drops the presenter's realtime subscription. A
 * successful reorder ends in onItemAddedToCart, which vibrates, shows a toast and hands over to
 * MainActivity's cart. Many OrderHistoryView callbacks are left empty here.
 */
package com.ixravel.history.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.cart.AppCache;
import app.cart.SlideAnimations;
import app.config.AppConfig;
import app.functions.SharedHelpers;
import app.history.OrderAdapter;
import app.menu2.OrderHistoryActions;
import app.menu2.OrderHistoryPresenter;
import app.menu2.OrderHistoryView;
import localization.Localization;
import translation.TranslationUtils;

public class OrdersActivity extends BaseActivity implements OrderHistoryView {

    @BindView(R.id.close)
    public MaterialButton close;
    @BindView(R.id.promos)
    public MaterialButton promos;
    @BindView(R.id.sort_card)
    public MaterialCardView sortCard;
    @BindView(R.id.sort_container)
    public ConstraintLayout sortContainer;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.empty_title)
    public TextView emptyTitle;
    @BindView(R.id.empty_subtitle)
    public TextView emptySubtitle;
    @BindView(R.id.empty_message)
    public TextView emptyMessage;
    @BindView(R.id.sort_label)
    public TextView sortLabel;

    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.empty)
    public LinearLayout empty;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created in onCreate and replaceable through setPresenter. The adapter keeps whichever
     * instance was current when setupViews ran, so a later replacement does not reach the adapter.
     */
    public OrderHistoryActions presenter;

    /**
     * Assigned only in setupViews, so onOrderListLoaded and onProgress depend on setupViews having
     * run before the presenter delivers any list or progress callback.
     */
    public OrderAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Binding has to come after setContentView so the ids resolve in the inflated layout. The
        // presenter is built after binding because it is handed this fully bound view.
        ButterKnife.bind(this);

        presenter = new OrderHistoryPresenter(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Realtime order updates stop while the screen is not in front. onResume starts the
        // presenter again and reloads the list, so nothing is lost.
        presenter.unsubscribeRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the onSecondaryAction call that onOrderListLoaded makes once the orders
        // arrive.
        onPrimaryAction();

        presenter.start();

        // The list and sort card stay hidden until onOrderListLoaded decides which view to show,
        // so stale rows are not shown between resume and the reload.
        sortCard.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        presenter.loadOrders();
    }

    @Override
    public final void setupViews() {
        close.setVisibility(View.VISIBLE);
        // Close and the "GO TO MENU" button both route through onBackPressed, which goes to
        // MainActivity instead of simply popping this activity.
        close.setOnClickListener(v -> {
            onBackPressed();
        });

        cart.setVisibility(View.GONE);

        promos.setOnClickListener(v -> {
            onBackPressed();
        });

        sortContainer.setOnClickListener(v -> {
            // Only the presenter flips the order. The new direction returns as the boolean of
            // onOrderListLoaded, which rewrites sortLabel.
            presenter.toggleSortOrder();
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh also hides the empty message. The spinner is stopped in
            // onOrderListLoaded.
            empty.setVisibility(View.GONE);
            sortCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            presenter.loadOrders();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this, presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setupTranslations() {
        SharedHelpers.showTranslation("close", close);
        SharedHelpers.showTranslation("order_history", title);

        // This is only the initial text. onOrderListLoaded replaces it with the label for
        // whichever order the presenter reports.
        TranslationUtils.setTranslatedText("newest_to_oldest", "Newest to oldest", sortLabel);

        TranslationUtils.setTranslatedText("no_order_found", "No order found", emptyTitle);
        TranslationUtils.setTranslatedText("you_will_see_your_order_history_here_if", "You will see your order history here if", emptySubtitle);
        TranslationUtils.setTranslatedText("you_buy_something_from_our_menu", "you buy something from our menu", emptyMessage);

        TranslationUtils.setTranslatedText("go_to_menu", "GO TO MENU", promos);
    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails, Store store) {
        // Both arguments are ignored. This only asks the presenter to validate the items for a
        // reorder.
        presenter.validateReorderItems();
    }

    @Override
    public final void onOrderRefreshed(OrderDetails orderDetails) {

    }

    @Override
    public final void onOrderStatusChanged(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public final void onOrderListLoaded(boolean b, ArrayList<OrderHistory> orderHistory) {
        if (b) {
            // newest to oldest
            sortLabel.setText(AppCache.getInstance().getTranslationOrDefault("newest_to_oldest", "Newest to oldest"));
        } else {
            // oldest to newest
            sortLabel.setText(AppCache.getInstance().getTranslationOrDefault("oldest_to_newest", "Oldest to newest"));
        }

        // Stops the pull-to-refresh spinner whether the load was started by a swipe or by
        // onResume.
        swipeRefreshLayout.setRefreshing(false);

        // The list parameter is used only for its size. The adapter is refreshed as a whole and
        // does not receive the list from here.
        adapter.notifyDataSetChanged();

        // For example, 3 orders show the list and sort card and hide the empty message, while 0
        // orders show the empty message and hide both of the others.
        if (orderHistory.size() > 0) {
            empty.setVisibility(View.GONE);
            sortCard.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            empty.setVisibility(View.VISIBLE);
            sortCard.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        onSecondaryAction();
    }

    @Override
    public final void onError(String s) {
        // The dialog has an empty title, and the presenter's message is its body.
        Localization.showAlertDialog(this, "", s);
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void showStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public final void openOrder(OrderHistory orderHistory) {
        Intent i = new Intent(OrdersActivity.this, OrderActivity.class);
        // Only the order id is passed, under the key "order", so OrderActivity must load the rest
        // from that id.
        i.putExtra("order", orderHistory.getId());
        startActivity(i);
        overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void updateDriverMarker(LatLng latLng, String s) {

    }

    @Override
    public final void showRouteMarkers(LatLng latLng, LatLng latLng1) {

    }

    @Override
    public final void onRefreshStarted() {

    }

    @Override
    public final void onProgress(int position) {
        // The progress callback may arrive off the main thread, and adapter updates must run on
        // the UI thread. The position is the adapter index of the row to redraw.
        runOnUiThread(() -> {
            adapter.notifyItemChanged(position);
        });
    }

    @Override
    public final void logAddToCart() {
        // Logs the add-to-cart analytics event only when a bundle has been stored in
        // AppConfig.savedBundle.
        if (AppConfig.savedBundle != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(OrdersActivity.this);
            mFirebaseAnalytics.logEvent("add_to_cart_event", AppConfig.savedBundle);
        }
    }

    @Override
    public final void onItemAddedToCart() {
        runOnUiThread(() -> {
            // getSystemService can return null, which the check handles.
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (v != null) {
                // Vibrate for 500 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and later use VibrationEffect. The other branch uses the older call
                    // that takes a plain duration.
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    v.vibrate(100);
                }
            }
            Toast.makeText(OrdersActivity.this, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
            onSecondaryAction();

            // MainActivity receives these four boolean extras. REORDER_TO_FRONT brings an existing
            // MainActivity forward instead of stacking a new one, and finish removes this screen
            // so Back does not return to the history.
            Intent i = new Intent(OrdersActivity.this, MainActivity.class);
            i.putExtra("cart", true);
            i.putExtra("orders", true);
            i.putExtra("order", false);
            i.putExtra("fromReOrder", true);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);

            overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
            finish();
        });
    }

    @Override
    public final void onCustomerArrived() {

    }

    @Override
    public final String translate(String key) {
        // Uses the application context, so the lookup does not depend on this activity's
        // lifecycle.
        return Localization.translate(getApplicationContext(), key);
    }

    @Override
    public final void setupWhatsApp(String whatsAppUrl) {

    }

    @Override
    public final void showToast(String s) {

    }

    @Override
    public final void onBackPressed() {
        Intent i = new Intent(OrdersActivity.this, MainActivity.class);
        // setFlags replaces any flags on the intent, leaving only REORDER_TO_FRONT, so an existing
        // MainActivity is reused.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);

        finish();

        // The transition is set right after finish so that the return to MainActivity uses these
        // slide animations.
        overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
    }

    @Override
    public final void setPresenter(Object presenter) {
        // An object that is not an OrderHistoryActions throws ClassCastException here.
        this.presenter = (OrderHistoryActions) presenter;
    }
}
