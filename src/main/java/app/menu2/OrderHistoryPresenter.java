/*
 * Drives the order history list and the order detail screen: it fetches orders and single-order
 * details through the API, keeps the results in public fields, and binds them into view holders.
 * loadOrders fills orders and subscribes to realtime status messages, which refresh a row through
 * loadOrderDetails in status-only mode. loadOrderDetails fills orderDetails, menuItems, store,
 * customerAddress and loyalty transactions, then shows details, refreshes status, or starts the
 * reorder chain of validateReorderItems and addReorderItems. loadMenuItemDetails rebuilds an
 * item's option groups from the local database. Methods that read orderDetails need a successful
 * details load first.
 */
package app.menu2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.DriverData;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Payments;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;

import app.cart2.EmptyApiCallback;

import io.ably.lib.types.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import solo.SoloListener;
import solo.SoloSubscriber;

import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.data.records.QuadStringCard;
import app.data.records.QuadStringRecord;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tf.OrderClickListener;
import tf.OrderDetailsClickListener;
import tf.ReorderClickListener;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.functions.SharedHelpers;

import app.remote.ApiClient2;

public final class OrderHistoryPresenter implements OrderHistoryActions {

    /**
     * Target of every callback; the constructor calls its setPresenter as its last step, after all
     * fields hold their defaults.
     */
    public final OrderHistoryView view;
    /**
     * Shared by both order sorts; true puts the latest createdAt first, and toggleSortOrder flips
     * it before re-sorting.
     */
    public boolean sortNewestFirst = true;

    /**
     * Row source for getOrderCount, bindOrderViewHolder and getStatusCount; loadOrders assigns a
     * new list on success and on each failure, so a reference taken earlier keeps the old rows.
     * Indexes passed in by the view refer to this list.
     */
    public ArrayList<OrderHistory> orders = new ArrayList<>();
    /**
     * Set from the last loadOrderDetails response; cancel, loadDriver, loadOrderStatuses,
     * validateReorderItems and the index -1 paths of the status methods dereference it, so they
     * require a successful details load first.
     */
    public OrderDetails orderDetails = null;
    /**
     * Timeline of the open order; loadOrderStatuses clears and refills this same list sorted by
     * sequence, and index -1 in getStatusCount and bindStatusViewHolder reads from it.
     */
    public ArrayList<OrderStatus> orderStatuses = new ArrayList<>();
    /**
     * Taken from the included location entry of a full details load; a response without one keeps
     * the previous value. addReorderItems stores it in AppCache as the order store.
     */
    public Store store = null;
    /**
     * Taken from the included customer-address entry of a full details load; addReorderItems
     * restores it as the order address for delivery orders.
     */
    public Address customerAddress = null;
    /**
     * Items of the open order, rebuilt on each full details load with their modifiers and removed
     * ingredients merged in; bindMenuItemViewHolder and the reorder chain read it.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();
    /**
     * Cursor of the reorder chain into menuItems; addReorderItems reads the item at this index,
     * and its promo branch advances it and resets it to 0 after the last item.
     */
    public int currentItemIndex = 0;
    /**
     * Driver stored by loadDriver; while null, status refreshes inside the delivery window call
     * loadDriver again and realtime location messages are ignored.
     */
    public Employee driver = null;
    /**
     * Combos from the last validateReorderItems response; cleared at the start of each validation.
     */
    public ArrayList<ComboItemMain> comboItems = new ArrayList<>();
    /**
     * Holds SoloSubscriber.instance once subscribed; both subscribe paths call unsubscribe2 on the
     * held value before subscribing again.
     */
    public SoloSubscriber realtimeSubscription = null;
    public ArrayList<com.ixravel.solosdk.api.models.objects.Rating> pendingItems;

    /**
     * Resets each field to the value its initializer already gives, then registers with the view
     * last, so the view gets a fully initialized presenter.
     */
    public OrderHistoryPresenter(OrderHistoryView view) {
        this.pendingItems = new ArrayList<>();

        this.realtimeSubscription = null;
        this.comboItems = new ArrayList<>();
        this.driver = null;
        this.currentItemIndex = 0;
        this.menuItems = new ArrayList<>();
        this.customerAddress = null;
        this.store = null;
        this.orderStatuses = new ArrayList<>();
        this.orderDetails = null;
        this.orders = new ArrayList<>();
        this.sortNewestFirst = true;

        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Only prepares the view, in this order: translations, view setup, then the loading state; no
     * data is fetched here.
     */
    @Override
    public void start() {
        view.setupTranslations();
        view.setupViews();
        view.onLoadStarted();
    }

    /**
     * Flips the direction and re-sorts the list already held, with no new request, then hands the
     * same list to the view with the new direction.
     */
    @Override
    public void toggleSortOrder() {

        sortNewestFirst = !sortNewestFirst;

        Collections.sort(orders, new Comparator() {
            @Override
            public int compare(Object _p0, Object _p1) {
                OrderHistory p0 = (OrderHistory) _p0;
                OrderHistory p1 = (OrderHistory) _p1;
                int result = 0;
                try {

                    // A new formatter per comparison, read in UTC; parse reads only the leading
                    // yyyy-MM-ddTHH:mm:ss part, so trailing fraction or zone text on createdAt
                    // does not make it fail.
                    SimpleDateFormat hmdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    hmdt.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date d0 = hmdt.parse((String) p0.getCreatedAt());
                    Date d1 = hmdt.parse((String) p1.getCreatedAt());

                    // Swapping the operands gives descending order when sortNewestFirst is true: a
                    // newer d1 makes d1.compareTo(d0) positive, which places p1 before p0.
                    result = sortNewestFirst ? d1.compareTo(d0) : d0.compareTo(d1);

                } catch (ParseException e) {
                    // When either createdAt fails to parse, result stays 0 and the pair compares
                    // as equal.
                    e.printStackTrace();
                }
                return result;
            }
        });

        view.onOrderListLoaded(sortNewestFirst, orders);
    }

    @Override
    public void loadOrders() {
        final Customer customer = AppPreferences.instance.getCustomer();
        // Requests the stored customer's orders, passing "10" as the second argument; a stored
        // customer is required because its id is read before the request.
        ApiClient2.getInstance().getOrders(customer.getId(), "10", new Callback2() {
            @Override
            public void onSuccess(Object response) {
                JSONArray jsonArray = null;
                try {
                    // The response is read through toString and must be an object whose data array
                    // holds one entry per order; any JSON error lands in the catch below and shows
                    // an empty list.
                    JSONObject rootObj = new JSONObject(response.toString());
                    jsonArray = rootObj.getJSONArray("data");

                    // A fresh list per response, so rows from an earlier load never mix in.
                    orders = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        OrderHistory order = OrderHistory.parse(jsonArray.getJSONObject(i));
                        orders.add(order);
                    }

                    // Same comparator as toggleSortOrder, so the first display already follows the
                    // current direction.
                    Collections.sort(orders, new Comparator() {
                        @Override
                        public int compare(Object _p0, Object _p1) {
                            OrderHistory p0 = (OrderHistory) _p0;
                            OrderHistory p1 = (OrderHistory) _p1;
                            int result = 0;
                            try {

                                SimpleDateFormat hmdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                hmdt.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                                Date d0 = hmdt.parse((String) p0.getCreatedAt());
                                Date d1 = hmdt.parse((String) p1.getCreatedAt());

                                result = sortNewestFirst ? d1.compareTo(d0) : d0.compareTo(d1);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return result;
                        }
                    });

                    // The view receives the list before the realtime subscription starts.
                    view.onOrderListLoaded(sortNewestFirst, orders);
                    if (realtimeSubscription != null) {
                        realtimeSubscription.unsubscribe2();
                    }

                    realtimeSubscription = SoloSubscriber.instance;
                    // Subscribes on the concept id; of the listener's callbacks only onOrderStatus
                    // does anything here.
                    realtimeSubscription.subscribe(AppCache.getInstance().getConcept().getId(), new SoloListener() {
                        @Override
                        public void onAttached() {
                        }

                        @Override
                        public void onMessage(Message message) {
                        }

                        @Override
                        public void onOrderStatus(Message message) {
                            try {
                                // The message data must hold an order object; its id is matched
                                // case-insensitively against the loaded rows, and only the first
                                // match is refreshed with statusOnly true and reorder false, which
                                // updates that row and calls view.onProgress.
                                JSONObject obj = new JSONObject(message.data.toString()).getJSONObject("order");
                                final OrderData orderData = OrderData.parse(obj);
                                for (int i = 0; i < orders.size(); ++i) {
                                    final OrderHistory order = orders.get(i);
                                    if (orderData.getId().equalsIgnoreCase(order.getId())) {
                                        loadOrderDetails(orders.get(i).getId(), i, true, false);
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                } catch (JSONException e) {
                    // A malformed response shows an empty list, the same as a request error.
                    e.printStackTrace();
                    orders = new ArrayList<>();
                    view.onOrderListLoaded(sortNewestFirst, orders);
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                orders = new ArrayList<>();
                view.onOrderListLoaded(sortNewestFirst, orders);
            }
        });
    }

    @Override
    public void openOrder(OrderHistory order) {
        view.openOrder(order);
    }

    /**
     * Fills one order row: icon and status color from the sequence, display id, local date and
     * time, tinted price card, reorder button and table label, plus the click listeners.
     */
    @Override
    public void bindOrderViewHolder(int index, OrderViewHolder holder) {
        OrderHistory order = orders.get(index);

        holder.container.setOnClickListener(new OrderClickListener(holder, order));

        // Inclusive sequence ranges choose the look: INITIATED to DELIVERY_IN_PROGRESS is pending
        // in the theme main color, ARRIVED_AT_CUSTOMER to FINISHED is finished in green, and any
        // sequence outside both ranges is shown as cancelled in red.
        if (order.getSequence() >= OrderStatusType.INITIATED.getValue()
                && order.getSequence() <= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_pending));
            holder.status.setTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        } else if (order.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()
                && order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_finished));
            holder.status.setTextColor(Color.parseColor("#10C735"));
        } else {
            holder.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.context, R.drawable.ic_order_status_cancelled));
            holder.status.setTextColor(Color.parseColor("#F22424"));
        }

        holder.status.setText(order.getDescription());

        /* Fall back to the order code, then the order id, when no display id is set */

        String displayId = order.getDisplayId();
        // The literal text null counts as missing too; e.g. displayId "null" with an empty code
        // ends with the order id.
        if (displayId == null || displayId.isEmpty() || displayId.equalsIgnoreCase("null")) {
            displayId = order.getCode();
        }
        if (displayId == null || displayId.isEmpty() || displayId.equalsIgnoreCase("null")) {
            displayId = order.getId();
        }


        // The translated template has its (x) placeholder replaced, with digits localized by
        // PriceFormatter2; without a translation the default Order ID (x) is used.
        holder.id.setText(AppCache.getInstance().getTranslationOrDefault("order_id_label", "Order ID (x)").replace("(x)", PriceFormatter2.localizeDigits(displayId)));
        try {
            // createdAt is parsed as UTC and reformatted in the device time zone, so the shown
            // time depends on the device's zone.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            fmt.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date d = fmt.parse((String) order.getCreatedAt());

            SimpleDateFormat ofmt = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
            ofmt.setTimeZone(TimeZone.getDefault());

            String sdate = ofmt.format(d);
            // The output has three space-separated parts: date, hh:mm and the AM/PM marker; e.g.
            // parts 02:15 and PM are joined back as 02:15 PM for the time view.
            String[] parts = sdate.split(" ");
            holder.date.setText(parts[0]);
            holder.time.setText(parts[1] + " " + parts[2]);


        } catch (ParseException e) {
            // When parsing fails, the date and time views keep whatever text they already had.
            e.printStackTrace();
        }

        int priceColor = ThemeColors.getPrimaryColor(holder.itemView.getContext());
        // Keeps the primary color's RGB and sets alpha 0x0D (13 of 255, about 5% opacity); e.g.
        // primary 0xFF3366CC gives #0D3366CC for the price card.
        holder.priceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & priceColor))));

        holder.price.setText(PriceFormatter2.formatPrice(order.getTotal()));

        // Reorder needs both the order's flag and a sequence at or above FINISHED.
        boolean reorderable = order.isReorderable()
                && order.getSequence() >= OrderStatusType.FINISHED.getValue();

        holder.reorder.setVisibility(reorderable ? View.VISIBLE : View.GONE);

        // Menu-only apps get the disabled tint; only the tint changes here, not visibility or the
        // click listener.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            holder.reorder.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(holder.context, R.color.disabled_tint)));
        } else {
            holder.reorder.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(holder.context, R.color.primary_tint)));
        }

        // A non-empty table label shows the table icon and text, with (x) in the translated
        // template replaced by the label.
        if(!order.getTableLabel().isEmpty()){
            holder.ivTable.setVisibility(View.VISIBLE);
            holder.tableNumber.setVisibility(View.VISIBLE);
            holder.tableNumber.setText(AppCache.getInstance().getTranslationOrDefault("table", "Table (x)").replace("(x)", order.getTableLabel()));
        } else {
            holder.ivTable.setVisibility(View.GONE);
            holder.tableNumber.setVisibility(View.GONE);
        }

        holder.reorder.setOnClickListener(new ReorderClickListener(holder, order));
        holder.details.setOnClickListener(new OrderDetailsClickListener(holder, order));

        // The spacer follows isReorderable alone, without the sequence check used for the reorder
        // button.
        holder.spacer.setVisibility(order.isReorderable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the first loyalty transaction from the last details load whose provider equals the
     * fixed provider code checked here, ignoring case; null when none match or no details have
     * loaded.
     */
    @Override
    public LoyaltyPointsTransaction getMukafaaTransaction(){
        if (loyaltyPointsTransactions != null) {
            for (LoyaltyPointsTransaction transaction : loyaltyPointsTransactions) {
                if (transaction.getAttributes() != null && transaction.getAttributes().getProvider() != null) {

                    if ("alrajhi".equalsIgnoreCase(transaction.getAttributes().getProvider())) {
                        Log.e("dito", "getMukafaaTransaction" + transaction.getType());
                        return transaction;

                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first transaction with provider solo-loyalty and type redeem, both ignoring
     * case; the type is read only after the provider matches.
     */
    @Override
    public LoyaltyPointsTransaction getSoloLoyaltyTransaction(){
        if (loyaltyPointsTransactions != null) {
            for (LoyaltyPointsTransaction transaction : loyaltyPointsTransactions) {
                if (transaction.getAttributes() != null && transaction.getAttributes().getProvider() != null) {
                    if ("solo-loyalty".equalsIgnoreCase(transaction.getAttributes().getProvider()) && transaction.getAttributes().getType().equalsIgnoreCase("redeem")) {
                        return transaction;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null until the first details load; each load assigns a new list built from the included
     * loyalty-points-transaction entries.
     */
    public ArrayList<LoyaltyPointsTransaction> loyaltyPointsTransactions;

    /**
     * Delivery orders check the deliver payment list and every other order type checks the pickup
     * list; enabled when the chosen list contains the same provider code that
     * getMukafaaTransaction looks for.
     */
    @Override
    public boolean isMukafaaEnabled(){
        boolean isEnabled = false;
        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
            ArrayList<String> allowedPayments = AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsDeliver();


            isEnabled = allowedPayments.contains("alrajhi");
        } else {
            ArrayList<String> allowedPayments = AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsPickup();


            isEnabled = allowedPayments.contains("alrajhi");
        }
        if(isEnabled) {
            Log.e("dito", "isMukafaaEnabled true");
        } else {
            Log.e("dito", "isMukafaaEnabled false");
        }
        return isEnabled;
    }

    /**
     * Fetches one order and branches on the flags: statusOnly with an index of 0 or more refreshes
     * that list row, statusOnly with -1 refreshes the open order, and otherwise menuItems is
     * rebuilt and the order is either shown (reorder false) or validated for reordering (reorder
     * true). Error messages use the reorder_error key when reorder is true and
     * retrieving_order_details_error otherwise.
     */
    @Override
    public void loadOrderDetails(String orderId, final int index, final boolean statusOnly, final boolean reorder) {
        OrdersApiCall api = new OrdersApiCall();

        // The include list controls which entries appear in the response's included array, which
        // the loops below scan for payments, loyalty-points-transaction, order-item, location,
        // customer-address, modifier-group, modifier and item-ingredient types.
        String queryInclude = "items,location,customerAddress,campaign.promotion,payments,loyalty-points-transactions";
        api.enqueue(api.ordersHandler.getOrder(HeadersProvider.instance.getJsonHeaders(), orderId, queryInclude), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                // A response that is not a JSON object is reported as an error and nothing is
                // updated.
                if (!(response instanceof JSONObject)) {
                    view.onError(AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error"));
                    return;
                }
                try {

                    JSONObject root = (JSONObject) response;
                    JSONObject obj = root.getJSONObject("data");
                    // Assigned before anything else, so realtime listeners and later calls see
                    // this response even when a later step fails.
                    orderDetails = OrderDetails.parse(obj);

                    // Payments and loyalty parsing sit in their own catch-all, so a failure there
                    // is only logged and the rest of the handler still runs.
                    try{
                        // When the parsed payments have no status description, each payments entry
                        // in included supplies status and status-description, so the last one
                        // wins; optString gives an empty string for a missing key.
                        if(orderDetails.getPayments().getStatusDescription().isEmpty()){
                            // Get the "included" array
                            JSONArray includedArray = root.optJSONArray("included");
                            if (includedArray != null) {
                                // Loop through the array to find the "payments" type
                                for (int i = 0; i < includedArray.length(); i++) {
                                    JSONObject itemObject = includedArray.optJSONObject(i);
                                    if (itemObject != null && itemObject.optString("type").equals("payments")) {
                                        JSONObject attributes = itemObject.optJSONObject("attributes");

                                        Payments payments = new Payments(attributes.optString("status"), attributes.optString("status-description"));
                                        orderDetails.setPayments(payments);
                                    }
                                }
                            }
                        }

                        // Get the "included" array
                        JSONArray includedArray = root.optJSONArray("included");

                        // Initialize the data list
                        loyaltyPointsTransactions = new ArrayList<>();

                        // Iterate through the "included" array
                        if (includedArray != null) {
                            for (int i = 0; i < includedArray.length(); i++) {
                                JSONObject itemObject = includedArray.optJSONObject(i);

                                // getString throws for an entry without a type, which ends this
                                // loop through the catch below and keeps only the transactions
                                // read so far.
                                if (itemObject != null && itemObject.getString("type").equals("loyalty-points-transaction")){
                                    Log.e("dito", "loyalty-points-transaction");
                                    loyaltyPointsTransactions.add(
                                       SharedHelpers.gson().fromJson(itemObject.toString(), new LoyaltyPointsTypeToken().getType())
                                    );

                                }
                            }
                        }

                    } catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        if (!statusOnly) {
                            // Full detail screen path: replace the realtime listener, then load
                            // the timeline and feedback topics; the reorder path skips all of
                            // this.
                            if (!reorder) {
                                // subscribe realtime
                                if (realtimeSubscription != null) {
                                    realtimeSubscription.unsubscribe2();
                                }

                                realtimeSubscription = SoloSubscriber.instance;
                                realtimeSubscription.subscribe(AppCache.getInstance().getConcept().getId(), new SoloListener() {
                                    @Override
                                    public void onAttached() {
                                    }

                                    @Override
                                    public void onMessage(Message message) {
                                        // Driver positions only matter once a driver is known and
                                        // the last status lies between DELIVERY_IN_PROGRESS and
                                        // ARRIVED_AT_CUSTOMER inclusive.
                                        OrderStatus lastStatus = orderDetails.getOrderStatus();
                                        if (driver == null
                                                || lastStatus == null
                                                || lastStatus.getSequence() < OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                                || lastStatus.getSequence() > OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                            return;
                                        }

                                        try {
                                            JSONObject dataObj = new JSONObject(message.data.toString());
                                            DriverData driverData = DriverData.parse(dataObj);
                                            // The message driver id must equal the order's driver
                                            // id as text, and a zero latitude or longitude is
                                            // treated as no position, so the marker does not move.
                                            if (String.valueOf(driverData.getId()).equalsIgnoreCase(orderDetails.getDriverId()) && driverData.getLatitude() != 0 && driverData.getLongitude() != 0) {
                                                view.updateDriverMarker(new LatLng(driverData.getLatitude(), driverData.getLongitude()), driverData.getMobile());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onOrderStatus(Message message) {
                                        // The message content is not read: each status message
                                        // reloads the timeline and refreshes the open order in
                                        // status-only mode with index -1.
                                        loadOrderStatuses();
                                        loadOrderDetails(orderDetails.getId(), -1, true, false);
                                    }

                                    @Override
                                    public void onFailure() {
                                    }
                                });

                                loadOrderStatuses();

                                if (orderDetails != null) {
                                    // Feedback topics for this order go to an OrderDetailsCallback
                                    // that holds this presenter.
                                    new OrdersApiCall().getOrderFeedbackTopics(orderDetails.getId(), new OrderDetailsCallback(OrderHistoryPresenter.this));
                                }

                            }

                            // First pass over included: order items, then store and address; store
                            // and customerAddress keep their previous values when the response
                            // lacks those entries.
                            menuItems = new ArrayList<>();
                            if (root.has("included") && !root.isNull("included")) {
                                JSONArray included = root.getJSONArray("included");

                                for (int j = 0; j < included.length(); ++j) {
                                    JSONObject includedItem = included.getJSONObject(j);
                                    if (includedItem.getString("type").equals("order-item")) {
                                        MenuItem item = SharedHelpers.gson().fromJson(includedItem.toString(), new OrderMenuItemTypeToken().getType());
                                        menuItems.add(item);
                                    } else if (includedItem.getString("type").equals("location")) {
                                        store = Store.parseStore(includedItem);
                                    } else if (includedItem.getString("type").equals("customer-address")) {
                                        customerAddress = Address.parseAddress(includedItem);
                                    }

                                }

                                // Second pass, once per item over the whole included array, so the
                                // work grows with items times entries. Each modifier-group entry
                                // is added to every item, while modifiers and ingredients are kept
                                // only when their id is in the item's own id list.
                                for (MenuItem item : menuItems) {
                                    ArrayList<ModifierGroup> modifierGroupIds = new ArrayList<>();
                                    for (int j = 0; j < included.length(); ++j) {
                                        JSONObject includedItem = included.getJSONObject(j);
                                        if (includedItem.getString("type").equals("modifier-group")) {
                                            ModifierGroup modifierGroup = SharedHelpers.gson().fromJson(includedItem.toString(), new ReorderModifierGroupTypeToken().getType());
                                            // A group is SIZES when its code, type or label,
                                            // trimmed and lowercased, equals sizes; e.g. a label
                                            // of Sizes with spaces around it counts, anything else
                                            // becomes OPTIONS.
                                            String checkCode = modifierGroup.getAttributes().getCode() != null ? modifierGroup.getAttributes().getCode().trim().toLowerCase() : "";
                                            String checkType = modifierGroup.getAttributes().getType() != null ? modifierGroup.getAttributes().getType().trim().toLowerCase() : "";
                                            String checkLabel = modifierGroup.getAttributes().getLabel() != null ? modifierGroup.getAttributes().getLabel().trim().toLowerCase() : "";
                                            modifierGroup.setType(checkCode.equals("sizes") || checkType.equals("sizes") || checkLabel.equals("sizes") ? ModifierGroupType.SIZES : ModifierGroupType.OPTIONS);
                                            modifierGroupIds.add(modifierGroup);
                                        } else if (includedItem.getString("type").equals("modifier")) {
                                            ModifierItem modifier = SharedHelpers.gson().fromJson(includedItem.toString(), new ReorderModifierItemTypeToken().getType());
                                            // Modifiers without an attributes id fall back to
                                            // their resource id, which then serves as the merge
                                            // key.
                                            if (modifier.getAttributes().getId() == null || modifier.getAttributes().getId().isEmpty()) {
                                                modifier.getAttributes().setId(modifier.getId());
                                            }
                                            if (item.getModifierItemsIds().contains(modifier.getId())) {
                                                // Repeated modifiers with the same attributes id
                                                // merge into one entry with summed quantity, e.g.
                                                // quantities 1 and 2 become one entry of 3.
                                                if (item.getModifierItemsMap().containsKey(modifier.getAttributes().getId())) {
                                                    ModifierItem modifierRep = item.getModifierItemsMap().get(modifier.getAttributes().getId());
                                                    if (modifierRep != null) {
                                                        modifierRep.getAttributes().setQuantity(modifierRep.getAttributes().getQuantity() + modifier.getAttributes().getQuantity());
                                                        item.getModifierItemsMap().put(modifier.getAttributes().getId(), modifierRep);
                                                    }
                                                } else {
                                                    item.getModifierItemsMap().put(modifier.getAttributes().getId(), modifier);
                                                }
                                            }
                                        } else if (includedItem.getString("type").equals("item-ingredient")) {
                                            Ingredient ingredient = SharedHelpers.gson().fromJson(includedItem.toString(), new ReorderIngredientTypeToken().getType());
                                            // Matching ingredients are appended unselected to a
                                            // copy of the item's list, which then replaces the
                                            // item's list.
                                            if (item.getIngredientsIds().contains(ingredient.getId())) {
                                                ingredient.getAttributes().setSelected(false);
                                                ArrayList<Ingredient> ingredients = new ArrayList<>(item.getIngredients());
                                                ingredients.add(ingredient);
                                                item.setIngredients(ingredients);
                                            }
                                        }
                                    }

                                    item.setModifierGroupIds(modifierGroupIds);
                                    // The item's modifier list is rebuilt from the merged map, so
                                    // each attributes id appears once.
                                    item.setModifierItems(new LinkedList<ModifierItem>(item.getModifierItemsMap().values()));
                                }
                            }

                            // Display path shows the details and reports the refresh; the reorder
                            // path starts validation, which continues the chain.
                            if (!reorder) {

                                view.showOrderDetails(orderDetails, store);

                                view.onOrderRefreshed(orderDetails);
                            } else {
                                validateReorderItems();
                            }

                            if (!reorder) {

                                // A driver is fetched only when none is known and the status lies
                                // inside the delivery window, so later refreshes don't refetch
                                // once one is stored.
                                boolean canLoadDriver = driver == null
                                        && orderDetails.getOrderStatus() != null
                                        && orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                        && orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue();
                                if (canLoadDriver) {
                                    loadDriver();
                                }
                            }
                        } else {
                            // Status-only with a list index: copy code, sequence and description
                            // of the latest status onto that row in place, then let the view
                            // redraw it through onProgress; the index must still point into
                            // orders.
                            if (index >= 0) { // refresh order in order list
                                OrderHistory orderHistory = orders.get(index);

                                OrderStatus lastStatus = orderDetails.getOrderStatus();

                                orderHistory.setCode(lastStatus.getCode());
                                orderHistory.setSequence(lastStatus.getSequence());
                                orderHistory.setDescription(lastStatus.getDescription());

                                view.onProgress(index);
                            } else {
                                // Status-only for the open order: report the new status, fetch the
                                // driver under the same rule as the full path, then call
                                // onRefreshStarted.
                                view.onOrderStatusChanged(orderDetails, orderDetails.getOrderStatus());

                                if (driver == null
                                        && orderDetails.getOrderStatus() != null
                                        && orderDetails.getOrderStatus().getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                                        && orderDetails.getOrderStatus().getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                    loadDriver();
                                }

                                view.onRefreshStarted();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.onError(AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onError(AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error"));
                }

            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                try {

                    if (error instanceof JSONObject) {
                        Object errorDetail = ((JSONObject) error).get("error");

                        String errorMessage = AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error");

                        if (errorDetail instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorDetail).getString("detail");
                        } else if (errorDetail instanceof JSONArray) {
                            errorMessage = ((JSONArray) errorDetail).getJSONObject(0).getString("detail");
                        }
                        view.onError(errorMessage);
                    } else {
                        view.onError(AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onError(AppCache.getInstance().getTranslation(reorder ? "reorder_error" : "retrieving_order_details_error"));
                }
            }
        });
    }

    /**
     * Sends an order-status update of customer-arrived for the given order; success calls
     * onCustomerArrived and any failure shows the translated an_error_occurred message.
     */
    @Override
    public void markCustomerArrived(String orderId) {
        JsonObject statusObj = new JsonObject();
        statusObj.addProperty("order-status", "customer-arrived");

        OrdersApiCall api = new OrdersApiCall();
        api.enqueue(api.ordersHandler.updateOrderStatus(HeadersProvider.instance.getJsonHeaders(), orderId, statusObj), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                view.onCustomerArrived();
            }

            @Override
            public void onError(Object error) {
                view.onError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    /**
     * Fetches the open order again with items, campaign, combo-order and combos, and rejects the
     * reorder when any order item is inactive or any modifier group, modifier or ingredient has
     * enabled equal to 0; otherwise addReorderItems runs.
     */
    @Override
    public void validateReorderItems() {

        OrdersApiCall api = new OrdersApiCall();
        api.enqueue(api.ordersHandler.getOrder(HeadersProvider.instance.getJsonHeaders(), orderDetails.getId(), "items,campaign.promotion,combo-order,combos"), new Callback2() {
            @Override
            public void onSuccess(Object response) {

                JSONArray included = null;
                try {
                    // A response without an included array throws here and is handled through
                    // onError below.
                    included = ((JSONObject) response).getJSONArray("included");
                    boolean valid = true;

                    comboItems.clear();

                    for (int i = 0; i < included.length(); ++i) {
                        JSONObject includedItem = included.getJSONObject(i);
                        String type = includedItem.getString("type");

                        if (type.equalsIgnoreCase("order-item")) {
                            MenuItem item = SharedHelpers.gson().fromJson(includedItem.toString(), new CartMenuItemTypeToken().getType());
                            if (!item.getAttributes().isActive()) {

                                // The loop stops at the first disabled entry, so combos after it
                                // are not collected.
                                valid = false;
                                break;
                            }
                        } else if (type.equalsIgnoreCase("modifier-group")) {
                            ModifierGroup modifierGroup = SharedHelpers.gson().fromJson(includedItem.toString(), new CartModifierGroupTypeToken().getType());

                            if (modifierGroup.getAttributes().getEnabled() == 0) {
                                valid = false;
                                break;
                            }
                        } else if (type.equalsIgnoreCase("modifier")) {
                            ModifierItem modifier = SharedHelpers.gson().fromJson(includedItem.toString(), new CartModifierItemTypeToken().getType());

                            if (modifier.getAttributes().getEnabled() == 0) {
                                valid = false;
                                break;
                            }
                        } else if (type.equalsIgnoreCase("item-ingredient")) {
                            Ingredient ingredient = SharedHelpers.gson().fromJson(includedItem.toString(), new CartIngredientTypeToken().getType());

                            if (ingredient.getAttributes().getEnabled() == 0) {
                                valid = false;
                                break;
                            }
                        } else if (type.equalsIgnoreCase("combo")) {

                            // A combo that fails to parse is logged and skipped without failing
                            // the validation.
                            try {
                                ComboItemMain combo = SharedHelpers.gson().fromJson(includedItem.toString(), new ComboItemTypeToken().getType());
                                comboItems.add(combo);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    if (!valid) {
                        // Invalid items reuse onError, so the user sees the same translated
                        // reorder message as a failed request; the empty string only reaches the
                        // log.
                        onError("");
                    } else {
                        addReorderItems();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onError("");
                }

            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error.toString());

                view.onError(AppCache.getInstance().getTranslationOrDefault("reorder_error", "Some items are no longer available in this order."));
            }
        });
    }

    /**
     * Processes the item at currentItemIndex: sets the store and order type from the original
     * order, then skips promo items or hands the item to MenuItemLoadTask on a new single-thread
     * executor. menuItems must be non-empty and the index in range.
     */
    public void addReorderItems() {

        AppCache.getInstance().setOrderStore(store);

        // Delivery option labels, in English or Arabic, map to PICKUP, DINE_IN or DELIVERY,
        // ignoring case; delivery also restores the order's address, and any other label leaves
        // the current order type unchanged.
        if (orderDetails.getDeliveryOption().equalsIgnoreCase("to-go")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("pickup")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("امسك")) {
            AppCache.getInstance().setOrderType(OrderType.PICKUP);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("dine-in")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("eat-in")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("أكلت داخل")) {
            AppCache.getInstance().setOrderType(OrderType.DINE_IN);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("deliver")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            AppCache.getInstance().setOrderAddress(customerAddress);
        }

        String category = "";
        for (String categoryId : AppCache.getInstance().getMenuCategories().keySet()) {
            if (!category.isEmpty()) {
                break;
            }
            Set products = (Set) ((Pair) AppCache.getInstance().getMenuCategories().get(categoryId)).second;
            if (products.contains(String.valueOf(menuItems.get(currentItemIndex).getAttributes().getItemId()))) {
                category = categoryId;
                break;
            }
        }

        // Promo items are not added: the index moves on and the method recurses, so a run of
        // consecutive promo items nests that many calls. After the last item the index returns to
        // 0 and the view hears onItemAddedToCart.
        if (menuItems.get(currentItemIndex).isPromo()) {
            currentItemIndex = currentItemIndex + 1;
            if (currentItemIndex < menuItems.size()) {
                addReorderItems();
            } else {
                currentItemIndex = 0;
                view.onItemAddedToCart();
            }
        } else {
            // A new executor per item; id and quantity are read here before the task runs, and the
            // task receives this presenter, the database and those values.
            Executor executor = Executors.newSingleThreadExecutor();
            final String id = String.valueOf(menuItems.get(currentItemIndex).getAttributes().getItemId());
            final int quantity = menuItems.get(currentItemIndex).getAttributes().getQuantity();
            final AppDatabase dbDataSource = AppDatabase.getInstance();
            executor.execute(new MenuItemLoadTask(this, dbDataSource, id, quantity));
        }
    }

    @Override
    public int getMenuItemCount() {
        return menuItems.size();
    }

    @Override
    public void bindMenuItemViewHolder(int index, OrderMenuItemViewHolder holder) {

        MenuItem item = menuItems.get(index);

        // Item name in dark text followed by x and the localized quantity in the theme main color,
        // e.g. Burger x2 with x2 colored; the # is stripped from the color and re-added inside the
        // tag.
        holder.name.setText(Html.fromHtml("<font color=#1E1E1E>" + item.getAttributes().getName() +"</font> <font color=#"+ AppCache.getInstance().getColorMain().replace("#", "") +">x" + PriceFormatter2.localizeDigits(String.valueOf(item.getAttributes().getQuantity())) +"</font>"));
        // Base price for the store-scoped key; modifiers may replace it below.
        double price = item.getAttributes().getPrice(AppCache.getStoreScopedKey());

        StringBuilder modifierItemsStr = new StringBuilder();

        // Group id to type, built from the groups loadOrderDetails attached, used to split size
        // and option totals.
        final HashMap<String, ModifierGroupType> modifierGroupsTypeMap = new HashMap<String, ModifierGroupType>();
        for (ModifierGroup modifierGroup : item.getModifierGroupIds()) {
            modifierGroupsTypeMap.put(modifierGroup.getId(), modifierGroup.getType());
        }

        if (item.getModifierItems().size() > 0) {
            double optionsPrice = 0, sizesPrice = 0;
            boolean first = true;
            for (ModifierItem modifier : item.getModifierItems()) {
                // A modifier whose group is not in the map gets null, which is not SIZES, so it
                // counts as an option.
                if (modifierGroupsTypeMap.get(modifier.getAttributes().getModifierGroup().getId()) != ModifierGroupType.SIZES) {
                    optionsPrice += modifier.getAttributes().getPrice() * modifier.getAttributes().getQuantity();
                } else {
                    sizesPrice += modifier.getAttributes().getPrice() * modifier.getAttributes().getQuantity();
                }
                if (!first) {
                    modifierItemsStr.append(", ");
                } else {
                    first = false;
                }
                // Each modifier reads as localized quantity then name, joined by commas, e.g. 2
                // Cheese, 1 Bacon.
                modifierItemsStr.append(PriceFormatter2.localizeDigits(String.valueOf(modifier.getAttributes().getQuantity()))).append(" ").append(modifier.getAttributes().getName());
            }

            // A positive size total replaces the base price and options are added either way; e.g.
            // base 10, size total 12, options 3 gives 15, while with no size chosen 10 plus 3
            // gives 13.
            double modifiedPrice = sizesPrice > 0 ? sizesPrice + optionsPrice : price + optionsPrice;

            // promotions keep their own price
            if (!item.getAttributes().getIsPromotion()) {
                price = modifiedPrice;
            }
        }

        if (modifierItemsStr.length() > 0) {
            holder.modifierItems.setText(modifierItemsStr.toString());
            holder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            holder.modifierItems.setVisibility(View.GONE);
        }

        StringBuilder ingredientsStr = new StringBuilder();
        boolean first = true;
        if (item.getIngredients().size() > 0) {
            // Listed ingredients follow the translated remove label with its colon stripped, then
            // names joined by commas, e.g. the label then Onion, Tomato.
            ingredientsStr.append(AppCache.getInstance().getTranslation("remove").replace(":", "")).append(" ");
            for (Ingredient ingredient : item.getIngredients()) {

                if (!first) {
                    ingredientsStr.append(", ");
                } else {
                    first = false;
                }
                ingredientsStr.append(ingredient.getAttributes().getName());
            }
        }

        if (ingredientsStr.length() > 0) {
            holder.ingredients.setText(ingredientsStr.toString());
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }

        // Line total is unit price times item quantity, e.g. 15 times 2 shows 30 formatted; a
        // total of zero or less shows the translated free text.
        if ((price * item.getAttributes().getQuantity()) > 0) {
            holder.price.setText(PriceFormatter2.formatPrice(price * item.getAttributes().getQuantity()));
        } else {
            holder.price.setText(AppCache.getInstance().getTranslation("free"));
        }
    }

    @Override
    public int getOrderCount() {
        return orders.size();
    }

    /**
     * Index -1 means the open order's timeline from loadOrderStatuses; any other index reads the
     * statuses embedded in that list row.
     */
    @Override
    public int getStatusCount(int index) {
        if (index == -1) {
            return orderStatuses.size();
        } else {
            return orders.get(index).getStatuses().size();
        }
    }

    /**
     * A timeline is cancelled as a whole when the order's current sequence is at or above
     * CANCELLED_BY_CUSTOMER, and that flag goes to each row bound. Index -1 needs orderDetails
     * with a non-null current status.
     */
    @Override
    public void bindStatusViewHolder(int index, int statusIndex, TimeLineViewHolder holder, boolean isDelivery) {

        boolean isCancelled = false;

        if (index == -1) {
            OrderStatus lastStatus = orderDetails.getOrderStatus();

            isCancelled = lastStatus.getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue();

            OrderStatus status = orderStatuses.get(statusIndex);
            holder.bindStatus(isCancelled, status);
        } else {
            OrderHistory order = orders.get(index);

            isCancelled = order.getSequence() >= OrderStatusType.CANCELLED_BY_CUSTOMER.getValue();

            OrderStatus status = order.getStatuses().get(statusIndex);
            holder.bindStatus(isCancelled, status);
        }

    }

    /**
     * Adds the given item to the cart marked as a reorder. The item count is read before adding so
     * onRefreshStarted runs only when the cart was empty before this item.
     */
    public void reorder(MenuItem menuItem) {
        menuItem.getAttributes().setReorder(true);
        int initialCartItemCount = AppCache.getInstance().getCartItemCount();

        view.logAddToCart();
        AppCache.getInstance().addCartMenuItem(menuItem);

        // Any stored Mukafaa transaction id is cleared locally and a removal of that redemption is
        // requested, with an EmptyApiCallback as its callback.
        String existingToken = AppCache.getInstance().getMukafaaTransactionId();

        if (existingToken != null && !existingToken.isEmpty()) {
            AppCache.getInstance().clearMukafaaTransaction();
            ApiClient2.getInstance().removeRedemption(existingToken, new EmptyApiCallback());
        }

        if (initialCartItemCount == 0) {
            view.onRefreshStarted();
        }
    }

    /**
     * Cancels the open order; success shows the order_cancelled text and calls view.cancel, while
     * any failure shows cancel_order_not_allowed.
     */
    @Override
    public void cancel() {
        OrdersApiCall api = new OrdersApiCall();
        api.enqueue(api.ordersHandler.cancelOrder(HeadersProvider.instance.getJsonHeaders(), orderDetails.getId()), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                view.showToast(AppCache.getInstance().getTranslation("order_cancelled"));
                view.cancel();
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                view.showToast(AppCache.getInstance().getTranslation("cancel_order_not_allowed"));
            }
        });
    }

    /**
     * Leaves the field set, so a later subscribe still calls unsubscribe2 on it first.
     */
    @Override
    public void unsubscribeRealtime() {
        if (realtimeSubscription != null) {
            realtimeSubscription.unsubscribe2();
        }
    }

    @Override
    public void onStop() {
    }


    /**
     * Fetches the order's employees; each one with the driver role is stored as driver, its mobile
     * goes to the view and its bearings are requested through RouteCallback, so with several
     * drivers the last one stays stored. A non-object response or JSON error leaves driver
     * unchanged.
     */
    public final void loadDriver() {
        OrdersApiCall api = new OrdersApiCall();
        api.enqueue(api.ordersHandler.getDriverForDeliver(HeadersProvider.instance.getJsonHeaders(), orderDetails.getId(), "driver"), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    JSONObject responseObj = (JSONObject) response;
                    try {
                        JSONArray jsonArray = responseObj.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            Employee employee = Employee.parse(jsonArray.getJSONObject(i));
                            if (employee.getRoles().contains("driver")) {
                                driver = employee;

                                view.setupWhatsApp(employee.getMobile());

                                OrdersApiCall routeApi = new OrdersApiCall();
                                routeApi.enqueue(routeApi.ordersHandler.getDriverBearings(HeadersProvider.instance.getJsonHeaders(), driver.getId()), new RouteCallback(OrderHistoryPresenter.this));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
            }
        });
    }

    /**
     * Loads the open order's statuses into orderStatuses sorted by ascending sequence, clearing
     * and refilling in place so the view keeps the same reference. A JSON error goes through
     * onError, which clears the list and shows it empty, while a non-object response changes
     * nothing.
     */
    public final void loadOrderStatuses() {
        OrdersApiCall api = new OrdersApiCall();
        api.enqueue(api.ordersHandler.getOrderStatuses(HeadersProvider.instance.getJsonHeaders(), orderDetails.getId(), "1"), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof JSONObject) {
                    try {
                        JSONObject responseObj = (JSONObject) response;
                        JSONArray jsonArray = responseObj.getJSONArray("data");

                        orderStatuses.clear();
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            OrderStatus status = OrderStatus.parse(jsonArray.getJSONObject(i));
                            orderStatuses.add(status);
                        }

                        Collections.sort(orderStatuses, new OrderStatusSequenceComparator());

                        view.showStatuses(orderStatuses);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error.toString());

                orderStatuses.clear();
                view.showStatuses(orderStatuses);
            }
        });
    }

    /**
     * Rebuilds a menu item's option groups from the local database: the item JSON gets localized
     * allergens and ingredients sorted by display order, its modifier groups with item-level
     * minimum, maximum, exclusions and defaults, a separate sizes group, preselected defaults, and
     * initial visibility from each group's first rule. Returns the non-empty, non-size groups, or
     * an empty list when the JSON is empty or any step throws.
     */
    public ArrayList<ModifierGroup> loadMenuItemDetails(int menuId) {
        final AppDatabase dbDataSource = AppDatabase.getInstance();
        String menuItemStr = loadItemJson(dbDataSource, String.valueOf(menuId));

        if (!menuItemStr.isEmpty()) {
            try {
                Gson gson = SharedHelpers.gson();
                MenuItem menuItem = gson.fromJson(menuItemStr, MenuItem.class);

                String[] allergensArr = new String[menuItem.getAllergensIds().size()];
                menuItem.getAllergensIds().toArray(allergensArr);

                // Allergen records hold the CDN JSON in their fourth column; each is converted for
                // the current language code.
                List<AllergenCdn> allergenCdns = new LinkedList<>();
                List<QuadStringRecord> records = dbDataSource.getAllergenDao().findByIds(allergensArr);
                for (QuadStringRecord record : records) {
                    allergenCdns.add(SharedHelpers.gson().fromJson(record.fourth, AllergenCdn.class));
                }

                List<Allergen> allergens = new LinkedList<>();

                for (AllergenCdn allergenCdn : allergenCdns) {
                    allergens.add(AllergenCdn.convert(allergenCdn, LanguageManager.getInstance().getLanguageCode()));
                }

                // Collections.sort is stable, so allergens with equal display order keep their
                // database order.
                Collections.sort(allergens, new AllergenDisplayOrderComparator());
                menuItem.setAllergens(allergens);

                List<IngredientCdn> ingredientCdns = new LinkedList<>();

                List<String> ingredientIds = new ArrayList<>();
                // Ingredient lookups use each entry's ingredientId.
                for (Ingredient ingredient : menuItem.getIngredientIds()) {
                    ingredientIds.add(ingredient.getIngredientId());
                }

                List<QuadStringCard> ingredientRecords = dbDataSource.getIngredientDao().findByIds(ingredientIds.toArray(new String[ingredientIds.size()]));

                for (QuadStringCard record : ingredientRecords) {
                    ingredientCdns.add(SharedHelpers.gson().fromJson(record.fourth, IngredientCdn.class));
                }

                List<Ingredient> ingredients = new LinkedList<>();

                for (IngredientCdn ingredientCdn : ingredientCdns) {
                    ingredients.add(IngredientCdn.convert(ingredientCdn, LanguageManager.getInstance().getLanguageCode()));
                }

                Collections.sort(ingredients, new IngredientDisplayOrderComparator());
                menuItem.setIngredients(ingredients);

                // Starts as an empty group and is replaced only by a SIZES record, so getSizes is
                // non-null afterwards even for items without sizes.
                ModifierGroup sizes = new ModifierGroup();
                List<ModifierGroup> menuModifierGroups = new LinkedList<>();

                // Item-level settings by group id; the keys drive the group lookup and the values
                // supply the overrides below.
                Map<String, ModifierGroup> menuModifierGroupIdMap = new HashMap<>();
                for (ModifierGroup mods : menuItem.getModifierGroupIds()) {
                    menuModifierGroupIdMap.put(mods.getId(), mods);
                }

                String[] modifierGroupsArr = new String[menuModifierGroupIdMap.keySet().size()];
                menuModifierGroupIdMap.keySet().toArray(modifierGroupsArr);
                List<ModifierGroupEntity> mRecords = dbDataSource.getModifierGroupDao().findByIds(modifierGroupsArr);
                for (ModifierGroupEntity record : mRecords) {
                    ModifierGroupCdn modifierGroupCdn = gson.fromJson(record.json, ModifierGroupCdn.class);


                    List<ModifierItemCdn> modifierItemCdns = new LinkedList<>();
                    // Each group's modifier ids are looked up in the modifier table and converted
                    // for the current language.
                    List<ModifierItemEntity> mRecords2 = dbDataSource.getModifierItemDao().findByIds(modifierGroupCdn.getAttributes().getModifiers().toArray(new String[modifierGroupCdn.getAttributes().getModifiers().size()]));
                    for (ModifierItemEntity record2 : mRecords2) {
                        modifierItemCdns.add(gson.fromJson(record2.json, ModifierItemCdn.class));
                    }

                    List<ModifierItem> modifierItems = new LinkedList<>();
                    for(ModifierItemCdn modifierItemCdn : modifierItemCdns) {
                        modifierItems.add(ModifierItemCdn.convert(modifierItemCdn, LanguageManager.getInstance().getLanguageCode()));
                    }

                    Collections.sort(modifierItems, new ModifierItemDisplayOrderComparator());

                    ModifierGroup group = ModifierGroupCdn.convert(modifierGroupCdn, LanguageManager.getInstance().getLanguageCode());
                    // Item-level minimum, maximum, exclusions and defaults override the group's
                    // own values when the item lists that group.
                    ModifierGroup menuModifierGroup = menuModifierGroupIdMap.get(group.getId());
                    if (menuModifierGroup != null) {
                        group.getAttributes().setMinimum(menuModifierGroup.getMin());
                        group.getAttributes().setMaximum(menuModifierGroup.getMax());
                        group.setExcludeModifiers(new ArrayList<>(menuModifierGroup.getExcludeModifiers()));
                        group.setDefaultModifiers(new ArrayList<>(menuModifierGroup.getDefaultModifiers()));
                    }


                    // Drops each modifier whose id matches an exclude entry as text, ignoring
                    // case; e.g. modifiers A, B, C with exclude [B] keep A and C.
                    int modifierCount = modifierItems.size();
                    ArrayList<ModifierItem> mdItems = new ArrayList<ModifierItem>();
                    for (int i = 0; i < modifierCount; i++) {
                        boolean found = false;
                        int j = 0;
                        for (; j < group.getExcludeModifiers().size(); j++) { //check if group has exclude modifiers
                            if (modifierItems.get(i).getId().equalsIgnoreCase(String.valueOf(group.getExcludeModifiers().get(j)))) {
                                found = true; //check if modifier exist in exclude array
                                break;
                            }
                        }
                        if (!found) mdItems.add(modifierItems.get(i));
                    }

                    // The group keeps mdItems, the list left after the exclude pass above.
                    group.setModifierItems(mdItems);

                    // The record's stored type decides sizes versus options; with more than one
                    // SIZES record, the last one read becomes the sizes group.
                    if (record.type == ModifierGroupType.SIZES.getValue()) {
                        sizes = group;
                    } else {
                        menuModifierGroups.add(group);
                    }
                }

                menuItem.setSizes(sizes);
                Collections.sort(menuModifierGroups, new ModifierGroupSortComparator());
                menuItem.setModifierGroups(menuModifierGroups);

                // Groups left with no modifiers after exclusions are dropped, then the rest are
                // sorted by display order again.
                List<ModifierGroup> realModifierGroups = new LinkedList<>();
                for (ModifierGroup group : menuItem.getModifierGroups()) {
                    if (group.getModifierItems().size() > 0) {
                        realModifierGroups.add(group);
                    }
                }

                Collections.sort(realModifierGroups, new ModifierGroupDisplayOrderComparator());
                // The first size is preselected so the item starts with a size chosen.
                if(menuItem.getSizes().getModifierItems().size() > 0) {
                    menuItem.getSizes().getModifierItems().get(0).getAttributes().setSelected(true);
                }

                menuItem.setModifierGroups(realModifierGroups);

                // Preselection applies only when minimum is above 0. With defaults, defaulted
                // modifiers are selected in list order up to maximum, e.g. maximum 2 with three
                // defaults selects the first two; without defaults, a minimum of exactly 1 selects
                // the first modifier and a higher minimum selects nothing.
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    Set<String> defaultModifiers = modifierGroup.getDefaultModifiers();


                    if (modifierGroup.getModifierItems().size() > 0) {
                        if (modifierGroup.getAttributes().getMinimum() > 0) {
                            if (defaultModifiers.size() > 0) {
                                int itemsSelected = 0;
                                for (int i = 0; i < modifierGroup.getModifierItems().size(); ++i) {
                                    ModifierItem modifier = modifierGroup.getModifierItems().get(i);
                                    if (itemsSelected < modifierGroup.getAttributes().getMaximum() && defaultModifiers.contains(modifier.getId())) {
                                        modifierGroup.getModifierItems().get(i).getAttributes().setSelected(true);
                                        ++itemsSelected;
                                    }
                                }
                            } else if (modifierGroup.getAttributes().getMinimum() == 1) {
                                modifierGroup.getModifierItems().get(0).getAttributes().setSelected(true);
                            }
                        }
                    }
                }

                // Only the sizes group's first rule is read: when it targets another group with
                // targetIs selected, the initial value is empty if that group has any selected
                // modifier and hidden otherwise.
                VisibilityConfig visibility = menuItem.getSizes().getAttributes().getVisibilityConfig();

                if (visibility != null) {
                    List<VisibilityConfigRule> rules = visibility.getRules();
                    if (rules != null && rules.size() > 0) {
                        VisibilityConfigRule rule = rules.get(0);

                        if (rule.getTargetType() != null) {
                            if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {

                                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                                    if (!menuItem.getSizes().getId().equals(modifierGroup.getId())
                                            && rule.getTargetId().equals(modifierGroup.getId())) {

                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int selectedCount = 0;
                                            for (ModifierItem modifier : modifierGroup.getModifierItems()) {
                                                if (modifier.getAttributes().isSelected()) {
                                                    ++selectedCount;
                                                }
                                            }

                                            if (selectedCount > 0) {
                                                menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("");
                                            } else {
                                                menuItem.getSizes().getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }

                }

                // For each remaining group only its first rule is read, targeting either a group
                // (the sizes group or another option group) or a single modifier.
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    VisibilityConfig modifierGroupVisibility = modifierGroup.getAttributes().getVisibilityConfig();
                    if (modifierGroupVisibility != null) {

                        List<VisibilityConfigRule> rules = modifierGroupVisibility.getRules();
                        if (rules != null && rules.size() > 0) {
                            VisibilityConfigRule rule = rules.get(0);

                            if (rule.getTargetType() != null) {
                                if (rule.getTargetType().equalsIgnoreCase("modifier-group")) {

                                    // A rule aimed at the sizes group shows this group when any
                                    // size is selected; after the preselection above, that holds
                                    // whenever the sizes group has modifiers.
                                    if (!modifierGroup.getId().equals(menuItem.getSizes().getId())
                                            && rule.getTargetId().equals(menuItem.getSizes().getId())) {

                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                            int selectedCount = 0;
                                            for (ModifierItem modifier : menuItem.getSizes().getModifierItems()) {
                                                if (modifier.getAttributes().isSelected()) {
                                                    ++selectedCount;
                                                }
                                            }

                                            if (selectedCount > 0) {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                            } else {
                                                modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                            }
                                        }
                                    }

                                    // only the first other group matching the target is considered
                                    for (ModifierGroup modifierGroup2 : menuItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(modifierGroup2.getId())
                                                && rule.getTargetId().equals(modifierGroup2.getId())) {

                                            if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                                int selectedCount = 0;
                                                for (ModifierItem modifier : modifierGroup2.getModifierItems()) {
                                                    if (modifier.getAttributes().isSelected()) {
                                                        ++selectedCount;
                                                    }
                                                }

                                                if (selectedCount > 0) {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                                } else {
                                                    modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                                }
                                            }
                                            break;
                                        }
                                    }

                                } else if (rule.getTargetType().equalsIgnoreCase("modifier")) {

                                    // Selected ids come from the first selected size and from
                                    // every other group's selected modifiers; this group's own
                                    // selections are left out.
                                    Set<String> selectedModifiers = new HashSet<>();
                                    for (ModifierItem modifier : menuItem.getSizes().getModifierItems()) {
                                        if (modifier.getAttributes().isSelected()) {
                                            selectedModifiers.add(modifier.getId());
                                            break;
                                        }
                                    }

                                    for (ModifierGroup group : menuItem.getModifierGroups()) {
                                        if (!modifierGroup.getId().equals(group.getId())) {
                                            for (ModifierItem modifier : group.getModifierItems()) {
                                                if (modifier.getAttributes().isSelected()) {
                                                    selectedModifiers.add(modifier.getId());
                                                }
                                            }
                                        }
                                    }

                                    // A selected target gives an empty initial value when targetIs
                                    // is selected and hidden for any other targetIs; an unselected
                                    // non-empty target hides the group; a null or empty target
                                    // leaves the value as it was.
                                    if (rule.getTargetId() != null && selectedModifiers.contains(rule.getTargetId())) {

                                        if (rule.getTargetIs() != null && rule.getTargetIs().equalsIgnoreCase("selected")) {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("");
                                        } else {
                                            modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                        }
                                    } else if (rule.getTargetId() != null && !rule.getTargetId().isEmpty()) {
                                        modifierGroup.getAttributes().getVisibilityConfig().setInitialValue("hidden");
                                    }
                                }
                            }

                        }
                    }
                }

                // Returns a copy, so callers changing the list don't change menuItem's list.
                return new ArrayList<>(menuItem.getModifierGroups());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return new ArrayList<>();
    }

    /**
     * Reads the item JSON from the third column of the menu-item row, or from view.translate(id)
     * when getApplicationKey returns the fixed key compared here, ignoring case; any exception in
     * the lookup also falls back to view.translate.
     */
    public final String loadItemJson(AppDatabase dbDataSource, String id) {
        String menuItemStr = "";
        try {
            boolean isV2AdText = com.bumptech.glide.f_2.getApplicationKey().equalsIgnoreCase("7r5YQwmSgZCtM0ux");

            if( !isV2AdText) {
                menuItemStr = dbDataSource.getMenuItemDao().findById(id).third;
            } else {
                menuItemStr = view.translate(id);
            }
        } catch (Exception ex) {
            menuItemStr = view.translate(id);
        }

        return menuItemStr;
    }

}
