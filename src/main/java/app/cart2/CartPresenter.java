/*
 * Drives the cart screen: keeps cart rows, per-row notes and the campaign list, prices rows
 * locally, and turns the cart into JSON bodies that the server validates. Cart, coupon, promotion,
 * campaign, order type, store and address live in the AppCache singleton; most methods re-read
 * cartItems from it and save edits back with setCartMenuItems. A typical edit runs clearLoyalty,
 * saves the cart, then calls placeOrder to refresh totals, plus applyCampaign when a campaign is
 * cached. placeOrder, applyCampaign and validateCart share one item walk, and each drops its
 * previous request before sending. All output reaches the screen through the CheckoutPresenter in
 * view.
 */
package app.cart2;

import android.util.Log;
import android.view.View;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.remote.ApiClient;
import app.remote.ApiClient2;
import app.remote.LoggingJsonCallback;
import app.remote.CouponApiClient;
import app.remote.MenuApiClient;
import app.remote.StoreApiClient;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.listeners.ItemDecrementClickListener;
import app.cart.listeners.ItemImageLoadListener;
import app.cart.listeners.ItemIncrementClickListener;
import app.cart.listeners.ItemNoteTextWatcher;
import app.cart.listeners.ItemRemoveClickListener;
import app.cart.listeners.ItemSelectClickListener;
import app.functions.SharedHelpers;
import app.json.BooleanDeserializer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.handlers.CouponsHandler;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.LocationHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import dates.DateFormatter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import errors.ErrorConsumer;
import okhttp3.ResponseBody;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import translation.TranslationUtils;
import retrofit2.Call;
import orders.ApplyCampaignRequest;
import pricing.ModifierPriceCalculator;
import com.bumptech.glide.request.RequestOptions;
import results.CampaignResponseConsumer;
import dialogs.DialogWindowUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the CartView contract for the screen object held in view. Every screen update goes
 * through calls on that object, and the screen gets this presenter from the constructor through
 * onData.
 */
public final class CartPresenter implements CartView {

    /**
     * Subscription for the latest placeOrder request. Each new placeOrder and each resetCart
     * disposes it first, so a reply for an outdated cart never reaches CartLoadConsumer.
     */
    public Disposable orderObserver;
    /**
     * Subscription for the latest applyCampaign request. applyCampaign and resetCart dispose it in
     * the same way, so only the newest campaign reply is handled.
     */
    public Disposable campaignObserver;
    /**
     * Working copy of the cart rows. Positions here match adapter positions and the keys of
     * itemNotes. Several methods replace this list from AppCache, so a change made here must be
     * saved with setCartMenuItems or the next refresh loses it.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    /**
     * Cart items the server reports as unavailable, keyed by item id. When it holds any entry it
     * takes precedence over disabledItems in getMenuItems, getUnavailableMessage and
     * removeUnavailableItems.
     */
    public HashMap<String, MenuItem> unavailableItems = new HashMap<>();
    /**
     * Second set of blocked items, keyed by item id. Those three methods use it only while
     * unavailableItems is empty.
     */
    public HashMap<String, MenuItem> disabledItems = new HashMap<>();
    /**
     * Campaigns offered for the current cart. setQuantity2 picks one by its index in this list, so
     * the order here must match the order the screen shows. The list is cleared whenever the cart
     * empties or a campaign reply carries an error.
     */
    public List<Campaign> campaigns = new ArrayList<>();
    /**
     * Campaigns request last sent by validateCart. It is kept so that the next validateCart can
     * cancel it before sending a new one.
     */
    public Call<ResponseBody> pendingCall = null;
    /**
     * Note text per cart row position. Because the keys are positions, removing a row means
     * shifting every later key down by one, as removeItem and removeUnavailableItems do.
     */
    public HashMap<Integer, String> itemNotes = new HashMap<>();
    public MenuItem tempItem = new MenuItem();
    /**
     * Screen object that receives every display call; it is fixed for the presenter's lifetime.
     */
    public final CheckoutPresenter view;

    @Override
    public final void startOnlinePayment() {
        // Reads the payment gateway configured on the cached application. The value must be
        // non-null, because equalsIgnoreCase is called on it.
        String paymentGateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();

        // Only these two gateway names, compared ignoring case, load integration keys, and
        // IntegrationCallback handles the reply. For any other gateway the method does nothing.
        if (paymentGateway.equalsIgnoreCase("checkout") || paymentGateway.equalsIgnoreCase("foodics-online")) {
            ApiClient.integrations().loadKeys(paymentGateway, new IntegrationCallback());
        }
    }

    public CartPresenter(CheckoutPresenter view) {
        pendingCall = null;
        this.view = view;
        // Hands this presenter to the screen while the constructor is still running. Field
        // initialisers have already run at this point, so anything called from onData sees empty
        // collections rather than null.
        view.onData(this);
    }

    @Override
    public final void start() {
        // Sets up the screen, then shows progress, then applies translations, in that order.
        this.view.setupViews();
        this.view.showProgress();
        this.view.setupTranslations();
    }

    @Override
    public final void loadCartItems() {
        this.cartItems = AppCache.getInstance().getCartMenuItems();

        // When the concept enables cart notes, itemNotes is rebuilt from each row's stored notes
        // attribute; for example, rows with notes "no ice" and null give {0:"no ice", 1:null}.
        // When notes are disabled, itemNotes keeps its previous contents.
        if (AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            itemNotes.clear();
            for (int i = 0; i < this.cartItems.size(); i++) {
                itemNotes.put(i, cartItems.get(i).getAttributes().getNotes());
            }
        }

        this.view.showMenuItems(cartItems, false, false);
    }

    @Override
    public final void refreshCartTotals() {
        // Drops any loyalty redemption before recomputing totals, because placeOrder adds a
        // loyalty block whenever a transaction id is cached. This is a non-checkout request, so
        // placeOrder also pushes the local subtotal to setDiscountAmount straight away.
        clearLoyalty();
        placeOrder(false, false, null);
    }

    @Override
    public final void refreshCustomer() {
        // Runs only when a customer is stored; FetchCustomerCallback handles the reply.
        if (AppPreferences.instance.hasCustomer()) {
            ApiClient2.getInstance().getCustomer(AppPreferences.instance.getCustomer().getId(), new FetchCustomerCallback());
        }
    }

    /**
     * Asks the server for upsell items of the cached menu. A non-empty list moves the screen on
     * with showDeliveryFee. An empty list, a reply that is not a JSONObject, a parse failure or a
     * request error all end in openPayment, so checkout continues either way.
     */
    public final void fetchUpsells() {
        MenuApiClient menuApiClient = MenuApiClient.getInstance();
        String menuId = AppCache.getInstance().getMenuId();
        Callback2 upsellsCallback = new Callback2() {
            @Override
            public final void onError(Object error) {
                SharedHelpers.logError(error);
                CartPresenter.this.view.openPayment();
            }

            @Override
            public final void onSuccess(Object data) {
                Object error;
                if (data instanceof JSONObject) {
                    try {
                        JSONArray items = ((JSONObject) data).getJSONArray("data");
                        // A TypeToken subclass supplies the generic ArrayList<MenuItem> type,
                        // which Gson needs in order to build MenuItem elements instead of plain
                        // maps.
                        ArrayList<MenuItem> menuItems = (ArrayList<MenuItem>) SharedHelpers.gson().fromJson(items.toString(), new ArrayListMenuItemToken().getType());
                        if (menuItems != null && menuItems.size() > 0) {
                            for (MenuItem item : menuItems) {
                                item.getAttributes().setQuantity(0);
                            }

                            Collections.sort(menuItems, new MenuItemDisplayOrderComparator());

                            CartPresenter.this.view.showDeliveryFee();
                            return;
                        }
                        CartPresenter.this.view.openPayment();
                        return;
                    } catch (JSONException e) {
                        error = e;
                        e.printStackTrace();
                    }
                } else {
                    // A reply that is not a JSONObject becomes an empty error, so the shared
                    // onError path logs it and opens payment.
                    error = "";
                }

                this.onError(error);
            }
        };
        menuApiClient.enqueue(((MenuHandler) menuApiClient.handler).getUpsells(HeadersProvider.instance.getJsonHeaders(), menuId), upsellsCallback);
    }

    /**
     * Removes a cart row or forwards the tap. With cart false, the screen only gets
     * setItemCount(viewId). Removing a promotion row resets the whole cart instead, which drops
     * the coupon, promotion and promotion item from AppCache. Any other row is deleted and the
     * cart totals are refreshed.
     */
    @Override
    public final void removeItem(boolean cart, int viewId) {
        if (!cart) {
            this.view.setItemCount(viewId);
        } else if (this.cartItems.get(viewId).isPromo()) {
            resetCart();
        } else {
            cartItems.remove(viewId);
            // The notes kept by row position move up with the rows below the removed one.
            for (int i = viewId; i < cartItems.size(); i++) {
                itemNotes.put(i, itemNotes.get(i + 1));
            }
            // Drops the last key, which the loop has just duplicated. For example, notes
            // {0:a,1:b,2:c} with row 1 removed become {0:a,1:c,2:c} after the loop and {0:a,1:c}
            // here. When a later key is missing, the loop copies in null.
            itemNotes.remove(cartItems.size());

            // Loyalty is cleared and the shorter cart saved before anything reads AppCache again,
            // because resetCart and placeOrder both reload rows from it.
            clearLoyalty();
            AppCache.getInstance().setCartMenuItems(this.cartItems);

            // An emptied cart also drops every trace of a campaign: the campaign list, the digital
            // coupons, and the campaign, promotion and promotion item in AppCache. It also sets
            // the upsell flag, so the next address step fetches upsells again.
            if (cartItems.size() == 0) {
                AppCache.getInstance().setUpsell2(true);
                resetCart();
                campaigns.clear();
                AppCache.getInstance().setDigitalCoupons("");
                AppCache.getInstance().setCampaignPromo(null);
                AppCache.getInstance().setCampaignPromotion(null);
                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                view.showCampaignDetail(null);
                updateDiscountDisplay();
            } else {
                this.view.setPromotionCount(-1);
            }

            // Refreshes totals through placeOrder with cart set to true. For an emptied cart,
            // resetCart above has already sent one request, and this call disposes it through
            // orderObserver; by then the campaign fields are cleared, so no campaign-id is sent.
            setDeliveryEnabled(true);
        }
    }

    /**
     * Drops the coupon, its promotion and the promotion item, cancels both pending subscriptions,
     * reloads rows from AppCache and refreshes totals. Campaign fields in AppCache are left
     * untouched; callers that end a campaign clear those fields before calling this.
     */
    @Override
    public final void resetCart() {
        AppCache.getInstance().setCoupon((Coupon) null);
        AppCache.getInstance().setPromotion((Promotion) null);
        AppCache.getInstance().setPromotionMenuItem((MenuItem) null);

        // Disposing here, before refreshCartTotals, stops replies computed with the old coupon
        // from overwriting the totals of the new request.
        if (this.orderObserver != null) {
            this.orderObserver.dispose();
        }

        if (this.campaignObserver != null) {
            this.campaignObserver.dispose();
        }

        this.cartItems = AppCache.getInstance().getCartMenuItems();
        this.view.showMenuItems(this.cartItems, true, true);
        this.view.clearCheckout();
        this.refreshCartTotals();
    }

    /**
     * Applies the campaign at index viewId of campaigns. A cached coupon blocks this with a
     * message, and an index of -1 or past the end of the list is silently ignored. Item campaigns
     * first fetch their menu item and store it as the campaign promotion item; every other
     * campaign goes straight to applyCampaign.
     */
    @Override
    public final void setQuantity2(int viewId) {
        if (AppCache.getInstance().getCoupon() != null) {
            view.showInfo(AppCache.getInstance().getTranslationOrDefault("remove_coupon_message", "Please remove coupon code first before applying another promo."));
        } else if (viewId != -1 && viewId < this.campaigns.size()) {
            final Campaign campaign = this.campaigns.get(viewId);

            // Drops any loyalty redemption before the campaign is applied, as every other cart
            // change does.
            clearLoyalty();

            if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                final Promotion promotion = campaign.getPromotion();

                if (promotion != null) {
                    MenuApiClient menuApiClient = MenuApiClient.getInstance();
                    String itemId = promotion.getAttributes().getItemId();
                    Callback2 itemCallback = new Callback2() {
                        @Override
                        public final void onError(Object error) {
                            SharedHelpers.logError(error);
                            CartPresenter.this.view.showCampaignDetail(null);

                            // Server errors arrive as {"error": {...}} or {"error": [{...}, ...]},
                            // and the detail of the object or of the first array entry is shown.
                            // Any other error value shows the translated an_error_occurred text. A
                            // missing error key or detail falls through to the no-internet
                            // warning.
                            if (error instanceof JSONObject) {
                                try {
                                    Object object = ((JSONObject) error).get("error");
                                    String message = AppCache.getInstance().getTranslation("an_error_occurred");
                                    JSONObject jsonObject;
                                    if (object instanceof JSONObject) {
                                        jsonObject = (JSONObject) object;
                                        message = jsonObject.getString("detail");
                                    } else if (object instanceof JSONArray) {
                                        jsonObject = ((JSONArray) object).getJSONObject(0);
                                        message = jsonObject.getString("detail");
                                    }

                                    CartPresenter.this.view.showWarning(message);
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            CartPresenter.this.view.showWarning(AppCache.getInstance().getTranslationOrDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."));
                        }

                        @Override
                        public final void onSuccess(Object data) {
                            try {
                                // Parses the text form of data, so a JSONObject and a raw JSON
                                // string both work. Only the first entry of data is used.
                                JSONArray array = new JSONObject(data.toString()).getJSONArray("data");
                                if (array.length() > 0) {
                                    MenuItem item = SharedHelpers.gson().fromJson(array.getJSONObject(0).toString(), MenuItem.class);

                                    // The fetched item becomes a promotion row priced by the
                                    // promotion. Its quantity is the promotion quantity when that
                                    // is above 0, and 1 otherwise; for example, a promotion
                                    // quantity of 0 gives 1 and a quantity of 2 gives 2.
                                    item.setPromo(true);

                                    if (promotion.getAttributes().getItemQuantity().intValue() > 0) {
                                        item.getAttributes().setQuantity(promotion.getAttributes().getItemQuantity());
                                    } else {
                                        item.getAttributes().setQuantity(1);
                                    }

                                    // Store id for toCdn, or null when no order store has been
                                    // chosen yet.
                                    String store = AppCache.getInstance().getOrderStore() != null ? AppCache.getInstance().getOrderStore().getId() : null;

                                    item.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                                    item.toCdn(store);
                                    AppCache.getInstance().setCampaignPromotionMenuItem(item);

                                    CartPresenter.this.applyCampaign(campaign);
                                } else {
                                    // An empty data array is treated as an error. The empty string
                                    // is not a JSONObject, so the no-internet warning is shown.
                                    this.onError("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                this.onError(e);
                            }
                        }
                    };
                    menuApiClient.enqueue(((MenuHandler) menuApiClient.handler).callItem(HeadersProvider.instance.getJsonHeaders(), itemId, "allergen"), itemCallback);
                }
            } else {
                this.applyCampaign(campaign);
            }
        }
    }

    /**
     * Refreshes the chosen order store from the server. On success the parsed store replaces the
     * cached one and is shown. On any failure, the store held before the call is shown instead.
     * Nothing happens when no store is chosen.
     */
    @Override
    public final void refreshMenu() {
        final Store store = AppCache.getInstance().getOrderStore();
        if (store != null) {
            new StoreApiClient().getStoreDetails(store.getId(), new Callback2() {
                @Override
                public final void onError(Object error) {
                    SharedHelpers.logError(error);
                    CartPresenter.this.view.setStore(store);
                }

                @Override
                public final void onSuccess(Object data) {
                    Object error;
                    if (data instanceof JSONObject) {
                        try {
                            Store updatedStore = Store.parseStore(((JSONObject) data).getJSONObject("data"));
                            AppCache.getInstance().setOrderStore(updatedStore);
                            CartPresenter.this.view.setStore(updatedStore);
                            return;
                        } catch (JSONException e) {
                            error = e;
                            e.printStackTrace();
                        }
                    } else {
                        error = "";
                    }

                    this.onError(error);
                }
            });
        }
    }

    /**
     * Shared failure path for campaign requests. A JSONException is only printed, and the screen
     * stays as it is. Anything else is logged, clears the campaign detail and shows a warning:
     * {"error":[{"detail":"Expired"}]} shows Expired, {"error":"x"} shows the an_error_occurred
     * text, and a reply with no error key shows the no-internet message.
     */
    public final void handleError(Object data) {
        if (data instanceof JSONException) {
            ((JSONException) data).printStackTrace();
        } else {
            SharedHelpers.logError(data);
            this.view.showCampaignDetail(null);
            if (data instanceof JSONObject) {
                try {
                    Object object = ((JSONObject) data).get("error");
                    String message = AppCache.getInstance().getTranslation("an_error_occurred");
                    JSONObject jsonObject;
                    if (object instanceof JSONObject) {
                        jsonObject = (JSONObject) object;
                        message = jsonObject.getString("detail");
                    } else if (object instanceof JSONArray) {
                        jsonObject = ((JSONArray) object).getJSONObject(0);
                        message = jsonObject.getString("detail");
                    }

                    this.view.showWarning(message);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            this.view.showWarning(AppCache.getInstance().getTranslationOrDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."));
        }
    }

    /**
     * Stores a row note in itemNotes and in the matching item of the list returned by
     * getCartMenuItems, then saves that list. It does not write through cartItems. position must
     * be a valid index of the cached list, or get throws.
     */
    @Override
    public final void setItemNotes(int position, String note) {
        itemNotes.put(position, note);
        ArrayList<MenuItem> items = AppCache.getInstance().getCartMenuItems();
        items.get(position).getAttributes().setNotes(note);
        AppCache.getInstance().setCartMenuItems(items);
    }

    /**
     * Decides the next checkout step. An empty cart shows cart_is_empty, and a guest goes to
     * onCartLoaded. With a customer, an order type and the store or address that type needs, the
     * minimum is checked first. Then the store's opening hours are checked, an order is placed, or
     * a typed delivery address is resolved through loadAddresses. Any other state sends the user
     * to order type selection.
     */
    @Override
    public final void checkout(final String scheduled) {
        if (AppCache.getInstance().getCartItemCount() > 0) {
            Log.e("AAAASss1", "AAAA:");

            if (AppPreferences.instance.hasCustomer()) {
                Log.e("AAAASss2", "AAAA:");

                OrderType type = AppCache.getInstance().getOrderType();
                if (type != OrderType.NONE) {
                    // Pickup, dine-in and ELVETRO orders need a chosen store. A delivery needs a
                    // saved address or a typed delivery address.
                    if ((type == OrderType.PICKUP || type == OrderType.DINE_IN || type == OrderType.ELVETRO)
                            && AppCache.getInstance().getOrderStore() != null
                            || type == OrderType.DELIVERY && (AppCache.getInstance().getOrderAddress() != null || AppCache.getInstance().getOrderDeliveryAddress() != null)) {
                        Log.e("AAAASss3", "AAAA:");

                        // The minimum check applies to the group of the current type only: pickup,
                        // dine-in and elvetro use the pickup minimum, delivery uses the delivery
                        // minimum. A total below the minimum stops checkout with a message.
                        if (type != OrderType.PICKUP && type != OrderType.DINE_IN && type != OrderType.ELVETRO
                                || !(getTotal() >= AppCache.getInstance().getConcept().getPickUpMinimum())) {
                            // Example: with a delivery minimum of 30, a local total of 25 passes
                            // this test, so the message reads the order_minimum text followed by
                            // 30 formatted as a price. A total of 30 skips the block.
                            if (type != OrderType.DELIVERY || !(getTotal() >= AppCache.getInstance().getConcept().getDeliveryMinimum())) {
                                Concept concept = AppCache.getInstance().getConcept();
                                double minimumOrder = type == OrderType.DELIVERY ? concept.getDeliveryMinimum() : concept.getPickUpMinimum();

                                String message = AppCache.getInstance().getTranslation("order_minimum") + " " + PriceFormatter2.formatPrice(minimumOrder);
                                view.showInfo(message);
                                return;
                            }
                        }

                        // Pickup-type orders and deliveries with a saved address can go ahead. A
                        // delivery that only has a typed address goes on to loadAddresses below.
                        if (type == OrderType.PICKUP || type == OrderType.DINE_IN || type == OrderType.ELVETRO
                                || type == OrderType.DELIVERY && AppCache.getInstance().getOrderAddress() != null) {
                            // With advance ordering on and a store key cached, the server first
                            // checks that the store is open at the pickup time, and
                            // StoreStatusCallback continues with the same scheduled value.
                            // Otherwise the checkout order is placed directly.
                            if (AppCache.getInstance().getConcept().getAllowAdvanceOrder() && AppCache.getStoreScopedKey() != null) {
                                String pickupTime;
                                // A non-empty scheduled time is used as it is. Otherwise the
                                // current time is formatted as yyyy-MM-dd HH:mm in GMT with
                                // English digits, so the value does not depend on the device
                                // locale or time zone.
                                if (scheduled != null && !scheduled.isEmpty()) {
                                    pickupTime = scheduled;
                                } else {
                                    DateFormat now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                                    now.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                                    pickupTime = now.format(new Date());
                                }

                                LocationHandler apiService = app.api.callback.ApiClient.instance.createService(LocationHandler.class);
                                String id = AppCache.getStoreScopedKey();
                                StoreStatusCallback isOpen = new StoreStatusCallback(this, scheduled);

                                apiService.isOpen(id, pickupTime, HeadersProvider.instance.getJsonHeaders()).enqueue(new LoggingJsonCallback(isOpen));
                                return;
                            }

                            // checkout is true, so placeOrder sends the scheduled time when it is
                            // not null and does not push a discount amount to the screen.
                            placeOrder(false, true, scheduled);
                            return;
                        }

                        // loadAddresses(false) looks for a saved address at the typed coordinates
                        // and creates one when none matches.
                        if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            this.loadAddresses(false);
                            return;
                        }
                    }
                }

                // Reached for order type NONE, or when the store or address that the type needs is
                // missing.
                this.view.showOrderTypeSelection();
                return;
            }

            // No customer is stored, so the screen is told through onCartLoaded instead of
            // checkout going ahead.
            this.view.onCartLoaded();
            return;
        }

        this.view.showInfo(AppCache.getInstance().getTranslation("cart_is_empty"));
    }

    /**
     * Loads the customer's saved addresses and picks the order address. With selectFirst false, it
     * takes the first address whose lat and longt equal the cached delivery coordinates, and
     * creates a new address when none matches and a typed address exists. With selectFirst true,
     * the first address returned becomes the order address. Once an address is set, upsells are
     * fetched when the upsell flag is on; otherwise payment opens.
     */
    public final void loadAddresses(final boolean selectFirst) {
        if (AppPreferences.instance.hasCustomer()) {
            ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new Callback2() {
                @Override
                public final void onError(Object data) {
                    SharedHelpers.logError(data);
                    // Extracts the error detail the same way as handleError, but the message goes
                    // to showInfo, and every other failure falls back to the an_error_occurred
                    // text.
                    if (data instanceof JSONObject) {
                        try {
                            Object object = ((JSONObject) data).get("error");
                            String message = AppCache.getInstance().getTranslation("an_error_occurred");
                            JSONObject jsonObject;
                            if (object instanceof JSONObject) {
                                jsonObject = (JSONObject) object;
                                message = jsonObject.getString("detail");
                            } else if (object instanceof JSONArray) {
                                jsonObject = ((JSONArray) object).getJSONObject(0);
                                message = jsonObject.getString("detail");
                            }

                            CartPresenter.this.view.showInfo(message);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    CartPresenter.this.view.showInfo(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

                @Override
                public final void onSuccess(Object data) {
                    try {
                        JSONArray array = new JSONObject(data.toString()).getJSONArray("data");
                        ArrayList<Address> addresses = new ArrayList<>();

                        for (int i = 0; i < array.length(); ++i) {
                            addresses.add(Address.parseAddress(array.getJSONObject(i)));
                        }

                        if (!selectFirst) {
                            for (Address address : addresses) {
                                // Coordinates are compared with equals, so they must match exactly
                                // as cached; the first match wins.
                                if (address.getAttributes().getLat().equals(AppCache.getInstance().getOrderDeliveryLatitude())
                                        && address.getAttributes().getLongt().equals(AppCache.getInstance().getOrderDeliveryLongitude())) {
                                    AppCache.getInstance().setOrderAddress(address);
                                    break;
                                }
                            }

                            // This checks the cache, so an order address set before this call also
                            // passes, even when no coordinate matched.
                            if (AppCache.getInstance().getOrderAddress() != null) {
                                if (AppCache.getInstance().isUpsell2())
                                    CartPresenter.this.fetchUpsells();
                                else
                                    CartPresenter.this.view.openPayment();
                                return;
                            }
                            if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                                // saveCustomerAddress calls back into loadAddresses(true) once the
                                // server has stored the address.
                                CartPresenter.this.saveCustomerAddress();
                                return;
                            }
                        } else if (addresses.size() > 0) {
                            Address orderAddress = addresses.get(0);
                            AppCache.getInstance().setOrderAddress(orderAddress);

                            if (AppCache.getInstance().isUpsell2())
                                CartPresenter.this.fetchUpsells();
                            else
                                CartPresenter.this.view.openPayment();
                            return;
                        }

                        // Reached when nothing could be selected, such as an empty list with
                        // selectFirst true, or no match and no typed address.
                        CartPresenter.this.view.showInfo(AppCache.getInstance().getTranslation("an_error_occurred"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The parse message is a String, not a JSONObject, so onError shows the
                        // generic text.
                        this.onError(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Creates a saved address for the stored customer from the cached delivery label, address
     * text, coordinates, telephone and instructions, leaving the other fields as empty strings. On
     * success, loadAddresses(true) selects the first address the server returns. On failure, the
     * server's detail or the generic text is shown. A stored customer is required, because
     * getCustomer().getId() is called without a check.
     */
    public final void saveCustomerAddress() {
        CreateCustomerAddressBody customerAddressBody = new CreateCustomerAddressBody(
                "",
                AppCache.getInstance().getOrderDeliveryLabel(),
                "",
                "",
                "",
                "",
                "",
                AppCache.getInstance().getOrderDeliveryAddress(),
                Double.valueOf(AppCache.getInstance().getOrderDeliveryLatitude()),
                Double.valueOf(AppCache.getInstance().getOrderDeliveryLongitude()),
                AppCache.getInstance().getOrderDeliveryTelephone(),
                AppCache.getInstance().getOrderDeliveryInstructions(),
                ""
        );
        ApiClient2 apiClient = ApiClient2.getInstance();
        String customerId = AppPreferences.instance.getCustomer().getId();

        Callback2 onAction = new Callback2() {
            @Override
            public final void onError(Object data) {
                SharedHelpers.logError(data);
                if (data instanceof JSONObject) {
                    try {
                        Object object = ((JSONObject) data).get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        JSONObject jsonObject;
                        if (object instanceof JSONObject) {
                            jsonObject = (JSONObject) object;
                            message = jsonObject.getString("detail");
                        } else if (object instanceof JSONArray) {
                            jsonObject = ((JSONArray) object).getJSONObject(0);
                            message = jsonObject.getString("detail");
                        }

                        CartPresenter.this.view.showInfo(message);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                CartPresenter.this.view.showInfo(AppCache.getInstance().getTranslation("an_error_occurred"));
            }

            @Override
            public final void onSuccess(Object data) {
                CartPresenter.this.loadAddresses(true);
            }
        };
        apiClient.createCustomerAddress(customerAddressBody, customerId, onAction);
    }

    /**
     * Fills the order note area with the delivery address. With a customer and a saved address, it
     * refetches that address and replaces the cached copy. In both the success and the failure
     * case, the note shows line1 of the address read before the request. Without a customer or
     * saved address, the typed delivery address text is shown if there is one.
     */
    @Override
    public final void loadDeliveryAddress() {
        final Address address = AppCache.getInstance().getOrderAddress();
        if (AppPreferences.instance.hasCustomer() && address != null) {
            ApiClient2 apiClient = ApiClient2.getInstance();
            String customerId = AppPreferences.instance.getCustomer().getId();
            String addressId = address.getId();

            Callback2 onAction = new Callback2() {
                @Override
                public final void onError(Object data) {
                    SharedHelpers.logError(data);
                    CartPresenter.this.view.setOrderNote(address.getAttributes().getLine1());
                }

                @Override
                public final void onSuccess(Object data) {
                    Object error;
                    if (data instanceof JSONObject) {
                        try {
                            Address customerAddress = Address.parseAddress(((JSONObject) data).getJSONObject("data"));
                            AppCache.getInstance().setOrderAddress(customerAddress);
                            CartPresenter.this.view.setOrderNote(address.getAttributes().getLine1());
                            return;
                        } catch (JSONException e) {
                            error = e;
                            e.printStackTrace();
                        }
                    } else {
                        error = "";
                    }

                    this.onError(error);
                }
            };
            apiClient.enqueue(((CustomersHandler) apiClient.handler).getCustomerAddress(HeadersProvider.instance.getJsonHeaders(), customerId, addressId), onAction);
        } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
            this.view.setOrderNote(AppCache.getInstance().getOrderDeliveryAddress());
        }
    }

    /**
     * Builds the order body from the cart and AppCache and sends it to checkPromotion. cart and
     * checkout go to ErrorResponseCallback; checkout and the store key go to CartLoadConsumer;
     * those two handle the reply. Promotion rows are left out of items. Any earlier pending
     * request is disposed before the new one starts.
     */
    @Override
    public final void placeOrder(boolean cart, boolean checkout, String scheduled) {
        Customer customer = AppPreferences.instance.getCustomer();
        Concept concept = AppCache.getInstance().getConcept();
        this.cartItems = AppCache.getInstance().getCartMenuItems();
        double subtotal = this.getTotal();
        if (!checkout) {
            // Outside checkout, the locally computed subtotal is pushed to the screen at once,
            // before the server reply arrives.
            this.view.setDiscountAmount(subtotal);
        }

        double deliveryFee = concept.getDeliveryCharge();

        try {
            // Example: delivery charge 10, free-delivery minimum 100, special price 0. A subtotal
            // of 120 gives a fee of 0, a subtotal of 80 keeps the fee at 10, and a minimum of 0
            // turns the rule off. An exception from the concept is printed and the base charge is
            // kept.
            double specialMinimum = concept.getMinimumOrderAmountFreeDelivery();
            if (specialMinimum != 0.0D && subtotal >= specialMinimum) {
                deliveryFee = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        if (AppPreferences.instance.hasCustomer()) {
            jsonObject.addProperty("customer", customer.getId());
        }

        // Sent only for checkout requests. An empty but non-null scheduled string is sent as it
        // is.
        if (checkout && scheduled != null) {
            jsonObject.addProperty("scheduled-time", scheduled);
        }

        String loyaltyId = AppCache.getInstance().getMukafaaTransactionId();
        // A cached loyalty transaction id adds a loyalty block holding the provider and that id.
        // clearLoyalty removes the id, which is why cart edits call it before calling this method.
        if (loyaltyId != null && !loyaltyId.isEmpty()) {
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("provider", "alrajhi");
            loyalty.addProperty("transaction-id", loyaltyId);
            jsonObject.add("loyalty", loyalty);
        }

        // Key for the store or address property; the delivery branch may switch it to address.
        String key = "location";
        if (AppCache.getStoreScopedKey() != null) {
            // The order type branch below may write the same property again. addProperty on an
            // existing name replaces its value.
            jsonObject.addProperty("location", AppCache.getStoreScopedKey());
        }

        jsonObject.addProperty("source", "Android");
        jsonObject.addProperty("notes", AppCache.getInstance().getCartNotes());
        Locale locale = Locale.ENGLISH;
        // Money values are formatted with two decimals in the English locale and parsed back. This
        // rounds them and keeps a dot as the separator whatever the device locale; for example,
        // 12.3456 becomes 12.35.
        jsonObject.addProperty("subtotal", Double.parseDouble(String.format(locale, "%.2f", subtotal)));

        if (AppCache.getInstance().getCoupon() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(AppCache.getInstance().getCoupon().getAttributes().getCode());
            jsonObject.add("coupons", coupons);
        }

        // campaign-id is sent only when both the campaign and its promotion are cached.
        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
            jsonObject.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
        }

        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                // A pickup is sent as to-go when the application also offers dine-in, and as
                // pickup otherwise.
                jsonObject.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");
                if (AppCache.getInstance().getOrderStore() != null) {
                    jsonObject.addProperty(key, SharedHelpers.orderStoreId());
                }
                // Every non-delivery type sets the fee to 0, so the total below leaves it out.
                deliveryFee = 0.0D;
                break;
            case DINE_IN:
                jsonObject.addProperty("type", "eat-in");
                if (AppCache.getInstance().getOrderStore() != null) {
                    jsonObject.addProperty(key, SharedHelpers.orderStoreId());
                }
                deliveryFee = 0.0D;
                break;
            case DELIVERY: {
                jsonObject.addProperty("type", "deliver");
                jsonObject.addProperty("delivery-charge", Double.parseDouble(String.format(locale, "%.2f", deliveryFee)));
                String storeId = AppCache.getStoreScopedKey();
                Address orderAddress = AppCache.getInstance().getOrderAddress();
                // Without a store key, the saved address id is sent under address. With neither a
                // store key nor a saved address, no location or address is added.
                if (storeId == null) {
                    if (orderAddress == null) {
                        break;
                    }

                    storeId = orderAddress.getId();
                    key = "address";
                }

                jsonObject.addProperty(key, storeId);
                break;
            }
            case ELVETRO:
                if (AppCache.getInstance().getOrderStore() != null) {
                    jsonObject.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                // Without a car, a elvetro order is sent with no "type" at all.
                if (AppCache.getInstance().getElvetroCar() != null) {
                    jsonObject.addProperty("type", "elvetro");
                    jsonObject.addProperty("car-id", AppCache.getInstance().getElvetroCar().id);
                }
                deliveryFee = 0.0D;
                break;
            case NONE:
                deliveryFee = 0.0D;
                break;
            default:
                break;
        }

        Log.e("AAAAAASs", "AAAADiscount:0.0");

        // Example: a subtotal of 45.5 and a delivery fee of 7 send discount 0 and total 52.5. The
        // same cart as a pickup sends total 45.5. A negative total is sent as 0.
        double totalDiscount = subtotal - 0.0D;
        if (totalDiscount < 0.0D) {
            totalDiscount = 0.0D;
        } else {
            subtotal = 0.0D;
        }

        jsonObject.addProperty("discount", Double.parseDouble(String.format(locale, "%.2f", subtotal)));

        Log.e("AAAASs", "AAAA:0.0 - false");

        double total = Double.parseDouble(String.format(locale, "%.2f", totalDiscount + deliveryFee + 0.0D + 0.0D));
        jsonObject.addProperty("total", !(total < 0.0D) ? total : 0.0D);

        JsonArray jsonItemsArray = new JsonArray();
        String store = AppCache.getStoreScopedKey();

        // Promotion rows are skipped here, while applyCampaign and validateCart send them with
        // is-promotion set.
        for (MenuItem item : this.cartItems) {
            if (!item.isPromo()) {
                JsonObject itemObject = new JsonObject();
                JsonArray jsonMenuItemArray = new JsonArray();
                JsonArray jsonIngredientArray = new JsonArray();
                itemObject.addProperty("id", item.getId());
                // Sends the row's base price for the store. Its sizes, extras and ingredients go
                // in separate arrays and are not added into this price.
                itemObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice(store))));
                itemObject.addProperty("quantity", item.getAttributes().getQuantity());
                itemObject.addProperty("is-reorder", item.getAttributes().isReorder());
                itemObject.addProperty("is-promotion", item.isPromo());
                itemObject.addProperty("notes", item.getAttributes().getNotes());

                // selectedSizeIndex ends up as the index of the last selected size, and it later
                // picks the matching combo option.
                int selectedSizeIndex = 0;
                int sizeIndex = 0;
                for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        // When addModifierId returns true, the modifier is sent at price 0;
                        // otherwise it is sent at ModifierPriceCalculator's price rounded to two
                        // places. Drinks, fries and group modifiers follow the same rule.
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                        selectedSizeIndex = sizeIndex;
                    }

                    ++sizeIndex;
                }

                for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                    }
                }

                for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                    }
                }

                for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    // Groups whose visibility config starts as hidden are not sent.
                    if (visibilityConfig == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        // Number of free modifiers already used in this group
                        int freeModifiersCount = 0;
                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                JsonObject freeModifier = null;
                                JsonObject paidModifier;

                                // Free modifiers are used up in item order. Example: a group
                                // allows 3 free. If counted for the next item is 3 or less, the
                                // item goes out free at full quantity and the running count
                                // becomes counted. If counted is 5 for an item of quantity 4, the
                                // item splits into a free entry of quantity 2 and a paid entry of
                                // quantity 2, and the count stops at 3, so every later item in the
                                // group is fully paid.
                                if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeModifiersCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                    int counted = TranslationUtils.addQuantity(modifierItem, freeModifiersCount);
                                    if (counted <= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                        freeModifiersCount = TranslationUtils.addQuantity(modifierItem, freeModifiersCount);
                                        freeModifier = new JsonObject();
                                        freeModifier.addProperty("id", modifierItem.getId());
                                        freeModifier.addProperty("price", 0);
                                        freeModifier.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                                        paidModifier = null;
                                    } else {
                                        freeModifiersCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                        freeModifier = new JsonObject();
                                        freeModifier.addProperty("id", modifierItem.getId());
                                        freeModifier.addProperty("price", 0);
                                        freeModifier.addProperty("quantity", modifierItem.getAttributes().getQuantity() - (counted - modifierGroup.getAttributes().getFreeModifiersCount()));

                                        paidModifier = new JsonObject();
                                        double modifierPrice;
                                        if (DialogWindowUtils.addModifierId(modifierItem, paidModifier, "id", item)) {
                                            modifierPrice = 0.0D;
                                        } else {
                                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                                        }
                                        paidModifier.addProperty("price", modifierPrice);
                                        paidModifier.addProperty("quantity", counted - modifierGroup.getAttributes().getFreeModifiersCount());
                                    }
                                } else {
                                    paidModifier = new JsonObject();
                                    SharedHelpers.putPriceAndQuantity(DialogWindowUtils.addModifierId(modifierItem, paidModifier, "id", item) ? 0.0D
                                            : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem))),
                                            paidModifier, "price", modifierItem, "quantity");
                                }

                                if (freeModifier != null) {
                                    jsonMenuItemArray.add(freeModifier);
                                }

                                if (paidModifier != null) {
                                    jsonMenuItemArray.add(paidModifier);
                                }
                            }
                        }
                    }
                }

                // Every entry of getModifierItems is sent, without the selection check the lists
                // above apply.
                for (ModifierItem modifierItem : item.getModifierItems()) {
                    JsonObject jsonModifier = new JsonObject();
                    SharedHelpers.putPriceAndQuantity(DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item) ? 0.0D
                            : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem))),
                            jsonModifier, "price", modifierItem, "quantity");
                    jsonMenuItemArray.add(jsonModifier);
                }

                // Only ingredients that are not selected are sent, which are the ones bindCartItem
                // lists after the remove label.
                for (Ingredient ingredient : item.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject jsonIngredient = new JsonObject();
                        jsonIngredient.addProperty("id", ingredient.getId());
                        jsonIngredient.addProperty("price", item.isPromo() ? 0.0D
                                : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        jsonIngredient.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        jsonIngredientArray.add(jsonIngredient);
                    }
                }

                try {
                    // The combo option at selectedSizeIndex supplies the components. Each selected
                    // component goes out at quantity 1 with an empty ingredients array and its own
                    // selected group modifiers. combo-items is attached only after the whole walk
                    // succeeds, so an exception leaves the item without combo-items but still
                    // sends the item.
                    if (item.isCombo) {
                        JsonArray comboItems = new JsonArray();
                        Iterator<MenuItemComponents> components = item.combo.get(selectedSizeIndex).components.iterator();

                        while (components.hasNext()) {
                            for (ComponentModifierItem componentItem : components.next().items) {
                                if (componentItem.selected) {
                                    JsonObject jsonModifier = new JsonObject();
                                    jsonModifier.addProperty("id", componentItem.id);
                                    jsonModifier.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentItem.price)));
                                    jsonModifier.addProperty("quantity", 1);
                                    jsonModifier.add("ingredients", new JsonArray());

                                    JsonArray jsonModifiers = new JsonArray();
                                    comboItems.add(jsonModifier);

                                    if (!componentItem.modifierGroups.isEmpty()) {
                                        for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                                            for (int index = 0; index < modifierGroup.getModifierItems().size(); ++index) {
                                                if (modifierGroup.getModifierItems().get(index).getAttributes().isSelected()) {
                                                    JsonObject jsonModifier2 = new JsonObject();
                                                    jsonModifier2.addProperty("id", modifierGroup.getModifierItems().get(index).getId());
                                                    jsonModifier2.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(index).getAttributes().getPrice())));
                                                    jsonModifier2.addProperty("quantity", modifierGroup.getModifierItems().get(index).getAttributes().getQuantity());
                                                    jsonModifiers.add(jsonModifier2);
                                                }
                                            }
                                        }
                                    }

                                    jsonModifier.add("modifiers", jsonModifiers);
                                }
                            }
                        }

                        itemObject.add("combo-items", comboItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                itemObject.add("ingredients", jsonIngredientArray);
                itemObject.add("modifiers", jsonMenuItemArray);
                jsonItemsArray.add(itemObject);
            }
        }

        jsonObject.add("items", jsonItemsArray);
        if (this.orderObserver != null) {
            this.orderObserver.dispose();
        }

        // Emits the order validation response into the observer; disposing orderObserver also
        // disposes the in-flight emission. A later resetCart or placeOrder disposes it.
        orderObserver = Single.create(emitter -> CouponApiClient.create().checkPromotion(jsonObject, new ErrorResponseCallback(this, emitter, checkout, cart)))
                .subscribe(new CartLoadConsumer(this, store, concept, checkout), ErrorConsumer.INSTANCE);
    }

    /**
     * Accepts a scheduled time from 15 minutes to one day after now, with the seconds of time
     * first set to 59. An earlier time shows scheduled_order_minimum and a later one shows
     * scheduled_order_maximum. A time in range is formatted, converted with
     * DateFormatter.toServerTime and passed to showCoupon.
     */
    @Override
    public final void validateScheduledTime(Calendar now, Calendar time, final boolean order) {
        Calendar now2min = Calendar.getInstance();
        now2min.setTime(now.getTime());
        now2min.add(Calendar.MINUTE, 15);

        Calendar now24 = Calendar.getInstance();
        now24.setTime(now.getTime());
        now24.add(Calendar.DATE, 1);

        time.set(Calendar.SECOND, 59);

        String message;
        // Example: a now of 10:00:20 sets the lower bound at 10:15:20. A pick of 10:15 becomes
        // 10:15:59 and passes, while a pick of 10:14 becomes 10:14:59 and is rejected.
        if (time.before(now2min) && !time.equals(now2min)) {
            message = "scheduled_order_minimum";
        } else {
            if (!time.after(now24)) {
                Calendar now15 = Calendar.getInstance();
                now15.setTime(new Date());
                now15.add(Calendar.MINUTE, 15);
                now15.add(Calendar.SECOND, 30);

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                String date = DateFormatter.toServerTime(sdf.format(time.getTime()));
                // A time exactly at the lower bound is replaced by the current clock plus 15
                // minutes 30 seconds, read from a new Date rather than from now.
                String scheduledDate = time.equals(now2min) ? DateFormatter.toServerTime(sdf.format(now15.getTime())) : date;

                this.view.showCoupon(scheduledDate);
                return;
            }

            message = "scheduled_order_maximum";
        }

        this.view.showInfo(AppCache.getInstance().getTranslation(message));
    }

    /**
     * Sends the cart with a campaign id to the campaign endpoint. Unlike placeOrder, it carries no
     * coupons, loyalty block or scheduled time, includes promotion rows, sends no combo items, and
     * prices every selected group modifier without the free-modifier split. A delivery names the
     * saved address, or the store when there is no saved address. The previous campaign request is
     * disposed before this one starts.
     */
    @Override
    public final void applyCampaign(final Campaign campaign) {
        Customer customer = AppPreferences.instance.getCustomer();
        Concept concept = AppCache.getInstance().getConcept();
        Store selectedStore = AppCache.getInstance().getOrderStore();
        this.cartItems = AppCache.getInstance().getCartMenuItems();
        double subtotal = this.getTotal();
        double deliveryFee = concept.getDeliveryCharge();

        try {
            double specialMinimum = concept.getMinimumOrderAmountFreeDelivery();
            if (specialMinimum != 0.0D && subtotal >= specialMinimum) {
                deliveryFee = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        if (customer != null) {
            jsonObject.addProperty("customer", customer.getId());
        }

        // The campaign id comes from the argument even when no campaign is cached. In this class,
        // the campaign is cached only by handleCampaignResponse, after a reply without an error.
        jsonObject.addProperty("campaign-id", campaign.getId());

        jsonObject.addProperty("source", "Android");
        jsonObject.addProperty("notes", AppCache.getInstance().getCartNotes());
        Locale locale = Locale.ENGLISH;
        jsonObject.addProperty("subtotal", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", subtotal))));

        // As in placeOrder, discount is sent as 0 for a non-negative subtotal, and total is the
        // subtotal plus whatever fee remains after the order type switch.
        double totalDiscount = subtotal - 0.0D;
        if (totalDiscount < 0.0D) {
            totalDiscount = 0.0D;
        } else {
            subtotal = 0.0D;
        }

        jsonObject.addProperty("discount", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", subtotal))));

        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                jsonObject.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");

                if (selectedStore != null) {
                    jsonObject.addProperty("location", selectedStore.getId());
                }
                deliveryFee = 0.0D;
                break;
            case DINE_IN:
                jsonObject.addProperty("type", "eat-in");
                if (selectedStore != null) {
                    jsonObject.addProperty("location", selectedStore.getId());
                }
                deliveryFee = 0.0D;
                break;
            // A delivery names the saved address when there is one; otherwise it names the chosen
            // store as location.
            case DELIVERY: {
                jsonObject.addProperty("type", "deliver");
                jsonObject.addProperty("delivery-charge", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", deliveryFee))));

                Address orderAddress = AppCache.getInstance().getOrderAddress();
                if (orderAddress != null) {
                    jsonObject.addProperty("address", orderAddress.getId());
                    break;
                }
                if (AppCache.getInstance().getOrderStore() != null) {
                    jsonObject.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }
                break;
            }
            case ELVETRO:
                if (AppCache.getInstance().getOrderStore() != null) {
                    jsonObject.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                }

                if (AppCache.getInstance().getElvetroCar() != null) {
                    jsonObject.addProperty("type", "elvetro");
                    jsonObject.addProperty("car-id", AppCache.getInstance().getElvetroCar().id);
                }
                deliveryFee = 0.0D;
                break;
            case NONE:
                deliveryFee = 0.0D;
                break;
            default:
                break;
        }

        double total = Double.parseDouble(String.format(locale, "%.2f", totalDiscount + deliveryFee + 0.0D));
        jsonObject.addProperty("total", Double.valueOf(total < 0.0D ? 0.0D : total));

        JsonArray jsonPayloadItems = new JsonArray();
        // Item prices use the order store id, or null when no store is chosen.
        String store = null;
        if (AppCache.getInstance().getOrderStore() != null) {
            store = SharedHelpers.orderStoreId();
        }

        // Every row is sent, promotion rows included, each with its own is-promotion flag.
        for (MenuItem item : this.cartItems) {
            JsonObject jsonMenuItem = new JsonObject();
            JsonArray jsonMenuItemArray = new JsonArray();
            JsonArray jsonIngredientArray = new JsonArray();
            jsonMenuItem.addProperty("id", item.getId());
            jsonMenuItem.addProperty("price", Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice(store)))));
            jsonMenuItem.addProperty("quantity", item.getAttributes().getQuantity());
            jsonMenuItem.addProperty("is-reorder", item.getAttributes().isReorder());
            jsonMenuItem.addProperty("is-promotion", item.isPromo());
            jsonMenuItem.addProperty("notes", item.getAttributes().getNotes());

            for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifier = new JsonObject();
                    SharedHelpers.putPriceAndQuantity(DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item) ? 0.0D
                            : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem))),
                            jsonModifier, "price", modifierItem, "quantity");
                    jsonMenuItemArray.add(jsonModifier);
                }
            }

            for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifier = new JsonObject();
                    double modifierPrice;
                    if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                        modifierPrice = 0.0D;
                    } else {
                        modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                    }
                    SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                    jsonMenuItemArray.add(jsonModifier);
                }
            }

            for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject jsonModifier = new JsonObject();
                    double modifierPrice;
                    if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                        modifierPrice = 0.0D;
                    } else {
                        modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                    }
                    SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                    jsonMenuItemArray.add(jsonModifier);
                }
            }

            // Every selected item of a visible group is sent at its full computed price; this
            // method applies no free-modifier split.
            for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                if (visibilityConfig == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject jsonModifier = new JsonObject();
                            double modifierPrice;
                            if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                                modifierPrice = 0.0D;
                            } else {
                                modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                            }
                            SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                            jsonMenuItemArray.add(jsonModifier);
                        }
                    }
                }
            }

            for (ModifierItem modifierItem : item.getModifierItems()) {
                JsonObject jsonModifier = new JsonObject();
                double modifierPrice;
                if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                    modifierPrice = 0.0D;
                } else {
                    modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                }
                SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                jsonMenuItemArray.add(jsonModifier);
            }

            // Only unselected ingredients are sent, and they are priced at 0 on promotion rows.
            for (Ingredient ingredient : item.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject jsonIngredient = new JsonObject();
                    jsonIngredient.addProperty("id", ingredient.getId());
                    double price;
                    if (item.isPromo()) {
                        price = 0.0D;
                    } else {
                        price = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice()));
                    }

                    jsonIngredient.addProperty("price", Double.valueOf(price));
                    jsonIngredient.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    jsonIngredientArray.add(jsonIngredient);
                }
            }

            jsonMenuItem.add("ingredients", jsonIngredientArray);
            jsonMenuItem.add("modifiers", jsonMenuItemArray);
            jsonPayloadItems.add(jsonMenuItem);
        }

        jsonObject.add("items", jsonPayloadItems);
        if (this.campaignObserver != null) {
            this.campaignObserver.dispose();
        }

        // ApplyCampaignRequest performs the request when it is subscribed and hands a failed
        // request to handleError itself.
        campaignObserver = Single.create(new ApplyCampaignRequest(this, jsonObject))
                .subscribe(new CampaignResponseConsumer(this, campaign, store, concept));
    }

    /**
     * Binds one cart row to its view holder: buttons, image, quantity, price, modifier summary,
     * removed ingredients and notes. Promotion rows hide plus, minus and edit but keep the space
     * they take up, because INVISIBLE is used instead of GONE.
     */
    @Override
    public final void bindCartItem(int position, CartMenuItemViewHolder holder) {
        MenuItem item = cartItems.get(position);
        holder.plus.setVisibility(item.isPromo() ? View.INVISIBLE : View.VISIBLE);
        holder.minus.setVisibility(item.isPromo() ? View.INVISIBLE : View.VISIBLE);
        holder.plus.setOnClickListener(new ItemIncrementClickListener(holder));
        holder.minus.setOnClickListener(new ItemDecrementClickListener(holder));

        // A null image, the text null, an empty string, or any path containing default-image.png
        // is replaced by the platform default image. Glide caches every version on disk,
        // center-crops the image and reports the outcome to ItemImageLoadListener.
        String image = item.getImage();
        String imageUrl = image == null || image.equalsIgnoreCase("null") || image.isEmpty()
                || image.toLowerCase().contains("default-image.png") ? "https://cdn.platform.example/system/default-image.png"
                : image;
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.context).load(imageUrl).skipMemoryCache(false))
                .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.centerCropTransform())
                .listener(new ItemImageLoadListener(holder)).into(holder.image);

        holder.quantity.setText(PriceFormatter2.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));

        String storeId = null;
        if (AppCache.getInstance().getOrderStore() != null) {
            storeId = SharedHelpers.orderStoreId();
        }

        Log.e("--==AAAAAss",
                new StringBuilder("AAAA").append(holder.presenter.calculateItemPrice(item, -1)).append(" = ")
                        .append(item.getPrice(storeId)).toString());

        // Regular rows show calculateItemPrice times quantity; for example, a row at 15 per unit
        // with quantity 2 shows 30. Promotion rows show their fixed price times quantity, or the
        // FREE text when that price is 0.
        if (!item.isPromo()) {
            holder.totalPrice.setText(PriceFormatter2.formatPrice(holder.presenter.calculateItemPrice(item, -1) * item.getAttributes().getQuantity(), false));
        } else if (item.getPrice(storeId) != 0.0D) {
            holder.totalPrice.setText(PriceFormatter2.formatPrice(item.getPrice(storeId) * item.getAttributes().getQuantity(), false));
        } else {
            holder.totalPrice.setText(AppCache.getInstance().getTranslationOrDefault("free_caps", "FREE"));
        }

        holder.name.setText(item.getName(LanguageManager.getInstance().getLanguageCode()));

        // The summary lists selected choices as Name(qty), joined by commas, in this order: sizes,
        // drinks, fries, visible groups, item modifiers, combo components. An example is Large(1),
        // Cola(2). Digits go through localizeDigits.
        StringBuilder modifiersText = new StringBuilder();
        Iterator sizes = DialogWindowUtils.getSizesIterator(item);
        boolean first = true;
        int sizeIndex = 0;
        // As in placeOrder, the last selected size picks the combo option.
        int selectedSizeIndex = 0;
        while (sizes.hasNext()) {
            ModifierItem modifierItem = (ModifierItem) sizes.next();
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }
                modifiersText.append(modifierItem.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));
                selectedSizeIndex = sizeIndex;
            }
            sizeIndex++;
        }

        for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }
                modifiersText.append(modifierItem.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));
            }
        }

        for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }
                modifiersText.append(modifierItem.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));
            }
        }

        for (ModifierGroup modifierGroup : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    if (!first) {
                        modifiersText.append(", ");
                    } else {
                        first = false;
                    }
                    modifiersText.append(modifierItem.getAttributes().getName() + "("
                            + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity()) + ")"));
                }
            }
        }

        for (ModifierItem modifierItem : item.getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                if (!first) {
                    modifiersText.append(", ");
                } else {
                    first = false;
                }
                modifiersText.append(modifierItem.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }

        try {
            Log.e("==$AAAAAAAAname3", "AAAA:");
            if (item.isCombo) {
                Log.e("==$AAAAAAAAname1", "AAAA:");
                Iterator<MenuItemComponents> components = item.combo.get(selectedSizeIndex).components.iterator();
                while (components.hasNext()) {
                    for (ComponentModifierItem componentItem : components.next().items) {
                        if (componentItem.selected) {
                            // Sandwich-only combos leave out component names but still list the
                            // components' selected modifiers.
                            if (!item.isSandwichOnly) {
                                if (!first) {
                                    modifiersText.append(", ");
                                } else {
                                    first = false;
                                }
                                String language = LanguageManager.getInstance().getLanguageCode();
                                Translated name = componentItem.name;
                                // Component names follow the language code: en-us gives English,
                                // fr gives French, and any other code gives Arabic.
                                modifiersText.append((language.equalsIgnoreCase("en-us") ? name.getEnglish()
                                        : language.equalsIgnoreCase("fr") ? name.getFrench() : name.getArabic())
                                        + "(" + PriceFormatter2.localizeDigits(String.valueOf(1)) + ")");
                            }
                            if (!componentItem.modifierGroups.isEmpty()) {
                                Log.e("==$AAAAAAAAname2", "AAAA:");
                                for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                                    for (int index = 0; index < modifierGroup.getModifierItems().size(); index++) {
                                        ModifierItem modifierItem = modifierGroup.getModifierItems().get(index);
                                        if (modifierItem.getAttributes().isSelected()) {
                                            if (!first) {
                                                modifiersText.append(", ");
                                            } else {
                                                first = false;
                                            }
                                            modifiersText.append(modifierItem.getAttributes().getName() + "("
                                                    + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the combo walk is printed, and the summary built so far is still shown.
            e.printStackTrace();
        }

        holder.modifierItems.setText(modifiersText.toString());

        StringBuilder ingredientsText = new StringBuilder();
        int removedCount = 0;
        boolean firstIngredient = true;
        // Unselected ingredients are listed after the translated remove word. When there are none,
        // the line is hidden with GONE.
        for (Ingredient ingredient : item.getIngredients()) {
            if (!ingredient.getAttributes().isSelected()) {
                removedCount++;
                if (!firstIngredient) {
                    ingredientsText.append(", ");
                } else {
                    firstIngredient = false;
                }
                ingredientsText.append(ingredient.getAttributes().getName());
            }
        }

        if (removedCount > 0) {
            holder.ingredients.setText(AppCache.getInstance().getTranslation("remove") + " " + ingredientsText.toString());
            holder.ingredients.setVisibility(View.VISIBLE);
        } else {
            holder.ingredients.setVisibility(View.GONE);
        }

        holder.delete.setOnClickListener(new ItemRemoveClickListener(holder));
        holder.edit.setVisibility(item.isPromo() ? View.INVISIBLE : View.VISIBLE);
        holder.edit.setOnClickListener(new ItemSelectClickListener(holder));

        // Notes show only when the concept enables them. The text comes from itemNotes by adapter
        // position, and an ItemNoteTextWatcher for the holder is attached on each bind.
        if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            holder.notesContainer.setVisibility(View.GONE);
        } else {
            holder.notesContainer.setVisibility(View.VISIBLE);
            holder.notes.setText(holder.presenter.getItemNotes(holder.getAdapterPosition()));
            holder.notes.addTextChangedListener(new ItemNoteTextWatcher(holder));
        }
    }

    /**
     * Applies a campaign reply. An error value clears all campaign state, resets the cart and
     * shows the error. Otherwise the campaign and its promotion are cached and the totals parsed.
     * Promotion entries in the reply's items are rebuilt from the campaign and cached as the
     * campaign promotion item. Then the VAT mode, totals and campaign detail go to the screen.
     */
    public static void handleCampaignResponse(CartPresenter presenter, Campaign campaign, String storeId, Concept concept, Object data) {
        JSONObject object;
        OrderData orderData;
        try {
            object = new JSONObject(data.toString());
            // Checking has together with isNull means an error key holding JSON null counts as no
            // error.
            if (object.has("error") && !object.isNull("error")) {
                presenter.campaigns.clear();
                AppCache.getInstance().setDigitalCoupons("");
                AppCache.getInstance().setCampaignPromo(null);
                AppCache.getInstance().setCampaignPromotion(null);
                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                presenter.view.showCampaignDetail(null);
                presenter.resetCart();
                presenter.view.showWarning(object.getString("error"));
                return;
            }

            AppCache.getInstance().setCampaignPromo(campaign);
            AppCache.getInstance().setCampaignPromotion(campaign.getPromotion());
            // Cleared here, and set again below only if the reply lists a promotion item.
            AppCache.getInstance().setCampaignPromotionMenuItem(null);

            orderData = OrderData.parse(new JSONObject(data.toString()));
            // A negative total is shown as 0.
            if (orderData.getTotal() < 0.0D) {
                orderData.setTotal(0.0D);
            }

            // A reply for a cart that has since been emptied clears the campaign state and resets
            // the cart instead of showing totals.
            if (AppCache.getInstance().getCartItemCount() <= 0) {
                presenter.campaigns.clear();
                AppCache.getInstance().setDigitalCoupons("");
                AppCache.getInstance().setCampaignPromo(null);
                AppCache.getInstance().setCampaignPromotion(null);
                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                presenter.view.showCampaignDetail(null);
                presenter.resetCart();
                return;
            }
        } catch (JSONException e) {
            // A parse failure goes to handleError, which only prints it.
            presenter.handleError(e);
            return;
        }

        try {
            // A null items value becomes an empty string, for which Gson returns null. The
            // exception that follows is caught below and leaves no campaign promotion item.
            String items = !object.isNull("items") ? object.optString("items") : "";
            List<MenuItem> menuItems = (List<MenuItem>) SharedHelpers.gson().fromJson(items, new MenuItemListToken().getType());
            int size = menuItems.size();
            for (int i = 0; i < size; i++) {
                // Each promotion item gets new attributes from the campaign: its image, the
                // promotion's item name and price, the campaign description (or the promotion name
                // when the description is empty), and a quantity equal to the promotion's item
                // quantity, or 1. When there are several promotion items, the last one stays
                // cached.
                if (menuItems.get(i).getIsPromotion()) {
                    MenuItem item = menuItems.get(i);
                    MenuItemAttributes attributes = new MenuItemAttributes();
                    attributes.setImage(campaign.getAttributes().getImageUri());
                    attributes.setName(campaign.getPromotion().getAttributes().getItemName());
                    attributes.setPrice(campaign.getPromotion().getAttributes().getItemPrice());
                    attributes.setDescription(campaign.getAttributes().getDescription() != null
                            && !campaign.getAttributes().getDescription().isEmpty()
                            ? campaign.getAttributes().getDescription()
                            : campaign.getPromotion().getAttributes().getName());
                    item.setAttributes(attributes);

                    if (campaign.getPromotion() != null
                            && campaign.getPromotion().getAttributes().getItemQuantity().intValue() > 0) {
                        item.getAttributes().setQuantity(campaign.getPromotion().getAttributes().getItemQuantity());
                    } else {
                        item.getAttributes().setQuantity(1);
                    }

                    item.toCdn(storeId);
                    AppCache.getInstance().setCampaignPromotionMenuItem(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("AAAAASubtotal:", "AA:" + orderData.getSubtotal());
        Log.e("AAAAADiscount:", "AA:" + orderData.getDiscount());
        Log.e("AAAAATotal:", "AA:" + orderData.getTotal());

        boolean vatInclusive = concept.getVatType().equalsIgnoreCase("inclusive");
        PriceFormatter2.formatPrice(orderData.getVatAmount());
        orderData.getVatAmount();
        presenter.view.setVatInclusive(vatInclusive);

        // The subtotal line is replaced by subtotal plus delivery charge only when the reply
        // carries a discount.
        if (orderData.getDiscount() > 0.0D) {
            presenter.view.setSubtotal(orderData.getSubtotal() + orderData.getDeliverCharge());
        }

        double subtotal = orderData.getSubtotal();
        double discountDisplay = orderData.getDiscountDisplay();
        double total = orderData.getTotal();
        AppCache.getInstance().getOrderType();
        orderData.getDeliverCharge();
        // Totals come from the server reply, not from local pricing; the last argument is always
        // 0.
        presenter.view.showTotals(subtotal, discountDisplay, total, orderData.getCharges(), 0.0D);
        presenter.view.showCampaignDetail(campaign);
    }

    @Override
    public final void setDeliveryEnabled(boolean cart) {
        // Refreshes totals with a non-checkout placeOrder, passing the cart flag through.
        placeOrder(cart, false, null);
    }

    @Override
    public final void reloadCart() {
        // Revalidates campaigns with the upsells flag set.
        this.validateCart(true);
    }

    /**
     * Ends a loyalty redemption if one is cached. The id is cleared locally and the screen is told
     * before the server removal is sent, so the next placeOrder already leaves out the loyalty
     * block. EmptyApiCallback receives the removal result.
     */
    @Override
    public final void clearLoyalty() {
        String transactionId = AppCache.getInstance().getMukafaaTransactionId();
        if (transactionId != null && !transactionId.isEmpty()) {
            AppCache.getInstance().clearMukafaaTransaction();
            this.view.onCartCleared();
            ApiClient2.getInstance().removeRedemption(transactionId, new EmptyApiCallback());
        }
    }

    /**
     * Removes blocked rows: those listed in unavailableItems when it has any, or else those in
     * disabledItems. It then carries notes over to the kept rows, saves the cart and updates the
     * quantity badge. An emptied cart turns the upsell flag back on.
     */
    @Override
    public final void removeUnavailableItems() {
        HashSet<String> set = new HashSet<>(this.unavailableItems.keySet());
        HashSet<String> set2 = new HashSet<>(this.disabledItems.keySet());
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        if (set.size() > 0) {
            for (MenuItem item : cartItems) {
                if (!set.contains(item.getId())) {
                    menuItems.add(item);
                }
            }
        } else {
            for (MenuItem item : cartItems) {
                if (!set2.contains(item.getId())) {
                    menuItems.add(item);
                }
            }
        }

        clearLoyalty();
        // Notes are keyed by row: each kept row takes its old row's note, which may hold text
        // typed since the cart was loaded.
        HashMap<Integer, String> keptNotes = new HashMap<>();
        // Kept rows keep their order, so one pass using identity comparison pairs each kept row
        // with its old position. Example: rows A, B, C with notes a, b, c and B removed give kept
        // rows A, C with notes {0:a, 1:c}; these notes are also written into each item's notes
        // attribute.
        for (int i = 0, kept = 0; i < cartItems.size() && kept < menuItems.size(); i++) {
            if (cartItems.get(i) == menuItems.get(kept)) {
                if (itemNotes.containsKey(i)) {
                    menuItems.get(kept).getAttributes().setNotes(itemNotes.get(i));
                    keptNotes.put(kept, itemNotes.get(i));
                }
                kept++;
            }
        }
        itemNotes = keptNotes;
        AppCache.getInstance().setCartMenuItems(menuItems);
        this.cartItems = menuItems;
        if (menuItems.size() == 0) {
            AppCache.getInstance().setUpsell2(true);
        }

        this.view.setCartQuantity(AppCache.getInstance().getCartItemCount());
    }

    /**
     * Changes a row's quantity by one. A decrease leaves a quantity of 1 unchanged, so deletion is
     * left to removeItem. Upsell rows move their upsell quantity along with it, and a decrease
     * leaves an upsell quantity of 1 unchanged too. Afterwards loyalty is cleared, the cart saved
     * and totals refreshed, and an active campaign is applied again with the new quantities.
     */
    @Override
    public final void changeQuantity(int position, boolean increase) {
        MenuItem item = cartItems.get(position);

        if (!increase && item.getAttributes().getQuantity() != 1) {
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1);
            if (item.getAttributes().isUpsell() && item.getAttributes().getUpsellQuantity() != 1) {
                item.getAttributes().setUpsellQuantity(item.getAttributes().getUpsellQuantity() - 1);
            }
        } else if (increase) {
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() + 1);
            if (item.getAttributes().isUpsell()) {
                item.getAttributes().setUpsellQuantity(item.getAttributes().getUpsellQuantity() + 1);
            }
        }

        clearLoyalty();
        AppCache.getInstance().setCartMenuItems(this.cartItems);
        this.setDeliveryEnabled(false);
        this.view.setPromotionCount(position);
        if (AppCache.getInstance().getCampaignPromo() != null) {
            this.applyCampaign(AppCache.getInstance().getCampaignPromo());
        }

        this.updateDiscountDisplay();
    }

    /**
     * Asks the server which campaigns fit the current cart and hands the reply, with the upsells
     * flag, to CampaignsCallback. Nothing is sent for an empty cart. Promotion rows are included,
     * and combo components are not.
     */
    @Override
    public final void validateCart(boolean upsells) {
        if (AppCache.getInstance().getCartItemCount() > 0) {
            boolean validateAddress = false;
            // validateAddress is true for a delivery with a saved or typed address. validateStore
            // is true for pickup, dine-in or ELVETRO with a chosen store.
            if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && (AppCache.getInstance().getOrderAddress() != null || AppCache.getInstance().getOrderDeliveryAddress() != null)) {
                validateAddress = true;
            }

            boolean validateStore = AppCache.getInstance().getOrderType() == OrderType.PICKUP || AppCache.getInstance().getOrderType() == OrderType.DINE_IN || AppCache.getInstance().getOrderType() == OrderType.ELVETRO;
            if (validateStore) {
                if (AppCache.getInstance().getOrderStore() == null) {
                    validateStore = false;
                }
            }

            Customer customer = AppPreferences.instance.getCustomer();
            Concept concept = AppCache.getInstance().getConcept();
            Store selectedStore = AppCache.getInstance().getOrderStore();
            this.cartItems = AppCache.getInstance().getCartMenuItems();
            double subtotal = this.getTotal();
            double deliveryFee = concept.getDeliveryCharge();

            try {
                double specialMinimum = concept.getMinimumOrderAmountFreeDelivery();
                if (specialMinimum != 0.0D && subtotal >= specialMinimum) {
                    deliveryFee = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JsonObject jsonObject = new JsonObject();
            if (AppPreferences.instance.hasCustomer()) {
                jsonObject.addProperty("customer", customer.getId());
            }

            jsonObject.addProperty("source", "Android");
            jsonObject.addProperty("notes", AppCache.getInstance().getCartNotes());
            Locale locale = Locale.ENGLISH;
            jsonObject.addProperty("subtotal", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", subtotal))));

            if (AppCache.getInstance().getCoupon() != null) {
                JsonArray coupons = new JsonArray();
                coupons.add(AppCache.getInstance().getCoupon().getAttributes().getCode());
                jsonObject.add("coupons", coupons);
            }

            if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
                jsonObject.addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
            }

            double totalDiscount = subtotal - 0.0D;
            if (totalDiscount < 0.0D) {
                totalDiscount = 0.0D;
            } else {
                subtotal = 0.0D;
            }

            jsonObject.addProperty("discount", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", subtotal))));

            // Type, location and delivery charge are sent only when validateAddress or
            // validateStore holds. Otherwise the fee is never set to 0, so, for example, a pickup
            // without a store sends a subtotal of 40 with a total of 40 plus the delivery fee.
            if (validateAddress || validateStore) {
                switch (AppCache.getInstance().getOrderType()) {
                    case PICKUP:
                        jsonObject.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");
                        if (selectedStore != null) {
                            jsonObject.addProperty("location", selectedStore.getId());
                        }
                        deliveryFee = 0.0D;
                        break;
                    case DINE_IN:
                        jsonObject.addProperty("type", "eat-in");
                        if (selectedStore != null) {
                            jsonObject.addProperty("location", selectedStore.getId());
                        }
                        deliveryFee = 0.0D;
                        break;
                    case DELIVERY: {
                        jsonObject.addProperty("type", "deliver");
                        jsonObject.addProperty("delivery-charge", Double.valueOf(Double.parseDouble(String.format(locale, "%.2f", deliveryFee))));
                        Address orderAddress = AppCache.getInstance().getOrderAddress();
                        if (orderAddress != null) {
                            jsonObject.addProperty("address", orderAddress.getId());
                        }
                        break;
                    }
                    case ELVETRO:
                        if (AppCache.getInstance().getOrderStore() != null) {
                            jsonObject.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                        }

                        if (AppCache.getInstance().getElvetroCar() != null) {
                            jsonObject.addProperty("type", "elvetro");
                            jsonObject.addProperty("car-id", AppCache.getInstance().getElvetroCar().id);
                        }
                        deliveryFee = 0.0D;
                        break;
                    case NONE:
                        deliveryFee = 0.0D;
                        break;
                    default:
                        break;
                }
            }

            double total = Double.parseDouble(String.format(locale, "%.2f", totalDiscount + deliveryFee + 0.0D));
            jsonObject.addProperty("total", Double.valueOf(!(total < 0.0D) ? total : 0.0D));

            JsonArray jsonPayloadItems = new JsonArray();
            // Item prices use the store-scoped key, as in placeOrder.
            String store = AppCache.getStoreScopedKey();

            for (MenuItem item : this.cartItems) {
                JsonObject jsonMenuItem = new JsonObject();
                JsonArray jsonMenuItemArray = new JsonArray();
                JsonArray jsonIngredientArray = new JsonArray();
                jsonMenuItem.addProperty("id", item.getId());
                jsonMenuItem.addProperty("price", Double.valueOf(Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", item.getPrice(store)))));
                jsonMenuItem.addProperty("quantity", item.getAttributes().getQuantity());
                jsonMenuItem.addProperty("is-reorder", item.getAttributes().isReorder());
                jsonMenuItem.addProperty("is-promotion", item.isPromo());
                jsonMenuItem.addProperty("notes", item.getAttributes().getNotes());

                for (ModifierItem modifierItem : item.getSizes().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                    }
                }

                for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                    }
                }

                for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject jsonModifier = new JsonObject();
                        double modifierPrice;
                        if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                            modifierPrice = 0.0D;
                        } else {
                            modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }
                        SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                        jsonMenuItemArray.add(jsonModifier);
                    }
                }

                for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig == null || !visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                            if (modifierItem.getAttributes().isSelected()) {
                                JsonObject jsonModifier = new JsonObject();
                                double modifierPrice;
                                if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                                    modifierPrice = 0.0D;
                                } else {
                                    modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                                }
                                SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                                jsonMenuItemArray.add(jsonModifier);
                            }
                        }
                    }
                }

                for (ModifierItem modifierItem : item.getModifierItems()) {
                    JsonObject jsonModifier = new JsonObject();
                    double modifierPrice;
                    if (DialogWindowUtils.addModifierId(modifierItem, jsonModifier, "id", item)) {
                        modifierPrice = 0.0D;
                    } else {
                        modifierPrice = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                    }
                    SharedHelpers.putPriceAndQuantity(modifierPrice, jsonModifier, "price", modifierItem, "quantity");
                    jsonMenuItemArray.add(jsonModifier);
                }

                for (Ingredient ingredient : item.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject jsonIngredient = new JsonObject();
                        jsonIngredient.addProperty("id", ingredient.getId());
                        double price;
                        if (item.isPromo()) {
                            price = 0.0D;
                        } else {
                            price = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice()));
                        }
                        jsonIngredient.addProperty("price", Double.valueOf(price));
                        jsonIngredient.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        jsonIngredientArray.add(jsonIngredient);
                    }
                }

                jsonMenuItem.add("ingredients", jsonIngredientArray);
                jsonMenuItem.add("modifiers", jsonMenuItemArray);
                jsonPayloadItems.add(jsonMenuItem);
            }

            jsonObject.add("items", jsonPayloadItems);

            // isExecuted is true once a call has been enqueued, so a previous request, finished or
            // not, is canceled before the new one replaces it.
            if (this.pendingCall != null && this.pendingCall.isExecuted()) {
                this.pendingCall.cancel();
            }

            CouponApiClient couponApiClient = CouponApiClient.create();
            CampaignsCallback handleResponse = new CampaignsCallback(this, upsells);
            Call<ResponseBody> campaignsCall = ((CouponsHandler) couponApiClient.handler).getCampaigns(HeadersProvider.instance.getJsonHeaders(), jsonObject);
            // The client also keeps the call in its request field.
            couponApiClient.request = campaignsCall;
            campaignsCall.enqueue(new LoggingJsonCallback(handleResponse));
            pendingCall = campaignsCall;
        }
    }

    /**
     * Turns a coupon's item promotion into a promotion row. It fetches the promoted item, marks it
     * as a promotion with the promotion's quantity (or 1) and price, and runs MenuItemLoader with
     * it on a new single-thread executor. The discount display, the coupon code and a cart-level
     * placeOrder follow. Any failure resets the cart, which drops the coupon, and shows the
     * invalid-coupon warning.
     */
    public final void applyItemPromotion() {
        final Promotion promotion = AppCache.getInstance().getPromotion();
        if (promotion != null) {
            MenuApiClient menuApiClient = MenuApiClient.getInstance();
            String itemId = promotion.getAttributes().getItemId();
            Callback2 itemCallback = new Callback2() {
                @Override
                public final void onError(Object error) {
                    SharedHelpers.logError(error);
                    CartPresenter.this.resetCart();
                    CartPresenter.this.view.showWarning(AppCache.getInstance().getTranslationOrDefault("coupon_default_error", "Sorry but the coupon code you have entered is invalid. It may have already expired or the coupon is erroneous."));
                }

                @Override
                public final void onSuccess(Object data) {
                    try {
                        JSONArray array = new JSONObject(data.toString()).getJSONArray("data");
                        if (array.length() > 0) {
                            MenuItem item = SharedHelpers.gson().fromJson(array.getJSONObject(0).toString(), MenuItem.class);
                            item.setPromo(true);

                            Log.e("===ADADADADADADAD", "ADADADAD:" + new Gson().toJson(item));
                            Log.e("===ADADADADADADAD", "ADADADAD:" + new Gson().toJson(item.getAttributes()));

                            if (promotion.getAttributes().getItemQuantity().intValue() > 0) {
                                item.getAttributes().setQuantity(promotion.getAttributes().getItemQuantity());
                            } else {
                                item.getAttributes().setQuantity(1);
                            }

                            item.getAttributes().setPrice(promotion.getAttributes().getItemPrice());
                            if (AppCache.getInstance().getOrderStore() != null) {
                                AppCache.getInstance().getOrderStore().getId();
                            }

                            Log.e("===BADADADADAD", "ADADADAD17");
                            Executor executor = Executors.newSingleThreadExecutor();
                            AppDatabase database = AppDatabase.getInstance();
                            executor.execute(new MenuItemLoader(CartPresenter.this, database, item));
                            CartPresenter.this.updateDiscountDisplay();

                            if (AppCache.getInstance().getCoupon() != null) {
                                String code = AppCache.getInstance().getCoupon().getAttributes().getCode();
                                AppCache.getInstance().getCoupon().getAttributes().getDescription();
                                CartPresenter.this.view.showStoreName(code);
                            }

                            // cart is true here, and placeOrder passes it on to
                            // ErrorResponseCallback.
                            CartPresenter.this.placeOrder(true, false, null);
                        } else {
                            this.onError("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.onError(e);
                    }
                }
            };

            menuApiClient.enqueue(((MenuHandler) menuApiClient.handler).callItem(HeadersProvider.instance.getJsonHeaders(), itemId, "allergen"), itemCallback);
        }
    }

    /**
     * Shows the cached coupon: it refreshes the discount display, shows the code through
     * showStoreName, and adds the promotion item row when one is cached. Without both a coupon and
     * a promotion, the checkout area is cleared.
     */
    @Override
    public final void validateCoupon() {
        Log.e("===BADADADADAD", "ADADADAD8");
        Coupon coupon = AppCache.getInstance().getCoupon();
        Promotion promotion = AppCache.getInstance().getPromotion();
        if (coupon != null && promotion != null) {
            Log.e("===BADADADADAD", "ADADADAD9");

            coupon.getAttributes().getDescription();
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")
                    && promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")
                    && promotion.getAttributes().getDiscountMax().doubleValue() != -1.0D) {
                AppCache.getInstance().getTranslationOrDefault("maximum_discount_amount", "Maximum discount amount (x)").replace("(x)", PriceFormatter2.formatPrice(promotion.getAttributes().getDiscountMax().doubleValue()));
            }

            this.updateDiscountDisplay();

            view.showStoreName(coupon.getAttributes().getCode());
            Log.e("===BADADADADAD", "ADADADAD10");
            if (AppCache.getInstance().getPromotionMenuItem() != null) {
                Log.e("===BADADADADAD", "ADADADAD11");
                view.addMenuItem(AppCache.getInstance().getPromotionMenuItem());
            }
        } else {
            view.clearCheckout();
        }
    }

    /**
     * Shows the discount of a cached coupon whose promotion type is discount. A fixed discount
     * shows its value. A percentage discount shows the percentage, or the cap amount when the
     * percentage of the local total exceeds it; a cap of -1 means no cap. Example: 20 percent of
     * 150 is 30, so a cap of 25 is shown with isPercentage false, while a cap of 40 or -1 shows
     * the value 20 with isPercentage true. Other discount types show an empty string.
     */
    public final void updateDiscountDisplay() {
        double total = this.getTotal();
        if (AppCache.getInstance().getCoupon() != null && AppCache.getInstance().getPromotion() != null) {
            Promotion promotion = AppCache.getInstance().getPromotion();
            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                boolean isPercentage = false;
                String discountAmount;
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    discountAmount = String.valueOf(promotion.getAttributes().getDiscountValue());
                } else if (!promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    discountAmount = "";
                } else {
                    double percentageDiscount = promotion.getAttributes().getDiscountValue() / 100.0D * total;
                    discountAmount = String.valueOf(promotion.getAttributes().getDiscountValue());
                    if (promotion.getAttributes().getDiscountMax().doubleValue() == -1.0D
                            || !(percentageDiscount > promotion.getAttributes().getDiscountMax())) {
                        isPercentage = true;
                    } else {
                        // Discount is capped at the maximum amount
                        discountAmount = String.valueOf(promotion.getAttributes().getDiscountMax());
                    }
                }

                view.showTimeSlot(discountAmount, isPercentage);
            }
        }
    }

    /**
     * Reloads the application and replaces the cached concept with each included entry of type
     * concept, taking its id from the entry; when there are several, the last wins. Booleans go
     * through BooleanDeserializer. validateCoupon runs after a success and after every failure,
     * including a reply without included entries.
     */
    @Override
    public final void fetchConcepts() {
        Callback2 fetchConcepts = new Callback2() {
            @Override
            public final void onError(Object error) {
                SharedHelpers.logError(error);
                CartPresenter.this.validateCoupon();
            }

            @Override
            public final void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                        JSONArray array = jsonObject.getJSONArray("included");
                        if (array.length() > 0) {
                            Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(boolean.class, new BooleanDeserializer()).create();

                            for (int index = 0; index < array.length(); ++index) {
                                if (array.getJSONObject(index).optString("type").equalsIgnoreCase("concept")) {
                                    Concept concept = gson.fromJson(array.getJSONObject(index).getJSONObject("attributes").toString(), Concept.class);
                                    concept.setId(array.getJSONObject(index).getString("id"));
                                    AppCache.getInstance().setConcept(concept);
                                }
                            }

                            CartPresenter.this.validateCoupon();
                            return;
                        }
                    }

                    this.onError("");
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.onError(e);
                }
            }
        };

        ApiClient.applications().loadApplication(fetchConcepts);
    }

    @Override
    public final ArrayList<MenuItem> getMenuItems() {
        // Returns a new list of the unavailable items when there are any, and of the disabled
        // items otherwise.
        if (this.unavailableItems.size() > 0) {
            return new ArrayList<>(this.unavailableItems.values());
        }
        return new ArrayList<>(this.disabledItems.values());
    }

    @Override
    public final List<Campaign> getCampaigns() {
        // Returns the live list, so callers see later changes, and any edit they make shifts the
        // indexes setQuantity2 uses.
        return this.campaigns;
    }

    @Override
    public final double getLoyaltyAmount() {
        // Reads the stored loyalty amount as a float, which is 0 when absent, and returns 0 for a
        // negative value.
        double amount = AppCache.getInstance().prefs.getFloat("MukafaaTransactionAmount", 0.0F);
        return amount < 0.0D ? 0.0D : amount;
    }

    @Override
    public final void openItem(int viewId) {
        this.view.setBadgeCount(viewId);
    }

    @Override
    public final String getUnavailableMessage() {
        // Unavailable items get one shared message. Disabled items get the delivery message for
        // delivery orders and the pickup message for every other order type.
        String items = AppCache.getInstance().getTranslation("disabled_items_delivery");
        if (AppCache.getInstance().getOrderType() != OrderType.DELIVERY) {
            items = AppCache.getInstance().getTranslation("disabled_items_pickup");
        }

        return this.unavailableItems.size() > 0 ? AppCache.getInstance().getTranslationOrDefault("disabled_items", "Sorry, the items listed below are no longer available. Kindly remove them to proceed to checkout.") : items;
    }

    @Override
    public final String getItemNotes(int position) {
        // Returns an empty string when the row has no key. A key mapped to null, which removeItem
        // can leave behind, returns null.
        if (this.itemNotes.containsKey(position)) {
            return itemNotes.get(position);
        }
        return "";
    }

    @Override
    public final int getItemCount() {
        return this.cartItems.size();
    }

    @Override
    public final double getTotal() {
        // Sums calculateItemPrice times quantity over every row, promotion rows included. For
        // example, a row at 12 with a drink at 3 and quantity 2 adds 30.
        double total = 0.0D;
        for (MenuItem item : this.cartItems) {
            total += this.calculateItemPrice(item, -1) * item.getAttributes().getQuantity();
        }

        return total;
    }

    /**
     * Computes the unit price of one row from local data alone. It starts from the store price, or
     * from the first selected size's price when the item has sizes. It then adds the first
     * selected drink and fry, the visible group modifiers after the free ones, the selected
     * ingredients, and the selected combo components with their modifiers.
     */
    @Override
    public final double calculateItemPrice(MenuItem item, int itemIndex) {
        double total = item.getPrice(AppCache.getInstance().getOrderStore() != null ? SharedHelpers.orderStoreId() : null);
        int selectedSizeIndex = 0;

        // A selected size replaces the base price
        if (SharedHelpers.sizeCount(item) > 0) {
            // When the item has sizes but none is selected, the price becomes 0.
            total = 0.0D;
            Iterator sizes = DialogWindowUtils.getSizesIterator(item);
            int index = 0;
            while (sizes.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) sizes.next();
                if (modifierItem.getAttributes().isSelected()) {
                    total = modifierItem.getAttributes().getPrice() + 0.0D;
                    selectedSizeIndex = index;
                    break;
                }
                index++;
            }
        }

        // Only the first selected drink, and below it the first selected fry, is added, at unit
        // price with no quantity applied.
        for (ModifierItem modifierItem : item.getDrinks().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                total += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierItem modifierItem : item.getFries().getModifierItems()) {
            if (modifierItem.getAttributes().isSelected()) {
                total += modifierItem.getAttributes().getPrice();
                break;
            }
        }

        for (ModifierGroup modifierGroup : item.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                continue;
            }

            // Free modifiers are used up in item order. Example: a group allows 2 free. A
            // selection whose counted value stays below 2 is free and raises the running count.
            // One whose counted value reaches 3 is charged price times 1 and caps the count at 2,
            // so every later selection in the group pays price times quantity.
            int freeModifiersCount = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    if (modifierGroup.getAttributes().getFreeModifiersCount() > 0
                            && freeModifiersCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                        int counted = TranslationUtils.addQuantity(modifierItem, freeModifiersCount);
                        if (counted < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            freeModifiersCount = TranslationUtils.addQuantity(modifierItem, freeModifiersCount);
                            continue;
                        }

                        freeModifiersCount = modifierGroup.getAttributes().getFreeModifiersCount();
                        total += modifierItem.getAttributes().getPrice() * (counted - modifierGroup.getAttributes().getFreeModifiersCount());
                        continue;
                    }

                    total += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                }
            }
        }

        // Selected ingredients add their price. Unselected ones, which the order sends as removed,
        // add nothing.
        for (Ingredient ingredient : item.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                total += ingredient.getAttributes().getPrice();
            }
        }

        try {
            // Combo components come from the option at the selected size index. Sandwich-only
            // combos skip the component price but still add the component modifiers. An exception
            // is printed and the total built up so far is returned.
            if (item.isCombo) {
                Iterator<MenuItemComponents> components = item.combo.get(selectedSizeIndex).components.iterator();
                while (components.hasNext()) {
                    for (ComponentModifierItem componentItem : components.next().items) {
                        if (componentItem.selected) {
                            if (!item.isSandwichOnly) {
                                total += componentItem.price;
                            }

                            if (!componentItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            total = modifierGroup.getModifierItems().get(i).getAttributes().getPrice()
                                                    * modifierGroup.getModifierItems().get(i).getAttributes().getQuantity() + total;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Looks up a coupon code. A reply with a coupon and its promotion caches both. Item promotions
     * with an item id then go to applyItemPromotion, and every other promotion goes to a
     * cart-level placeOrder. couponCode must not be null; an empty code only shows a prompt.
     */
    @Override
    public final void addCoupon(final String couponCode) {
        if (!couponCode.isEmpty()) {
            CouponApiClient couponApiClient = CouponApiClient.create();
            Callback2 fetchDigitalCoupon = new Callback2() {
                @Override
                public final void onError(Object error) {
                    SharedHelpers.logError(error);
                    // On any failure, including a reply without data or included entries, a bare
                    // coupon holding just the code is cached. placeOrder therefore still sends the
                    // code under coupons, and the server decides whether it applies.
                    Coupon coupon = new Coupon();
                    coupon.getAttributes().setCode(couponCode);
                    AppCache.getInstance().setCoupon(coupon);
                    CartPresenter.this.placeOrder(true, false, null);
                }

                @Override
                public final void onSuccess(Object data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array.length() > 0 && jsonObject.has("included") && !jsonObject.isNull("included")) {
                                JSONArray included = jsonObject.getJSONArray("included");
                                if (included.length() > 0) {
                                    // Only the first coupon and the first included promotion are
                                    // used.
                                    Coupon digitalCoupon = (Coupon) SharedHelpers.gson().fromJson(array.getJSONObject(0).toString(), new CouponToken().getType());
                                    Promotion promotion = (Promotion) SharedHelpers.gson().fromJson(included.getJSONObject(0).toString(), new PromotionToken().getType());
                                    AppCache.getInstance().setCoupon(digitalCoupon);
                                    AppCache.getInstance().setPromotion(promotion);
                                    String type = promotion.getAttributes().getType().toLowerCase();
                                    if (type.equalsIgnoreCase("item") && promotion.getAttributes().getItemId() != null) {
                                        CartPresenter.this.applyItemPromotion();
                                        return;
                                    }

                                    type.equalsIgnoreCase("discount");
                                    CartPresenter.this.placeOrder(true, false, null);
                                    return;
                                }
                            }
                        }

                        this.onError("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.onError(e);
                    }
                }
            };
            couponApiClient.enqueue(((CouponsHandler) couponApiClient.handler).getCoupon(HeadersProvider.instance.getJsonHeaders(), couponCode, "promotion"), fetchDigitalCoupon);
        } else {
            view.showInfo(AppCache.getInstance().getTranslationOrDefault("please_input_a_coupon_code_first", "Coupon code is required"));
        }
    }
}
