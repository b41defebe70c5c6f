/*
 * Presenter behind the main activity: it casts its view to MainActivity to call its UI methods,
 * and it talks to the remote order, CMS, notification and menu APIs. checkOrderStatus fetches the
 * customer's first listed order into the order field. That order then feeds loadRatings, which
 * fetches feedback topics, and showRatings, which posts the customer's feedback. An order whose
 * status is still below ARRIVED_AT_CUSTOMER gets a live status subscription, held in orderChannel
 * until a message reports a status at or past that value. syncMenu wipes and reloads the local
 * menu tables, and saveMenuToDatabase parses the menu reply and queues the inserts on one worker
 * thread.
 */
package app.main.ui;

import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.handlers.NotificationHandler;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody;

import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;
import app.remote.MenuApiClient;
import app.remote.CouponApiClient;
import app.remote.ApiClient2;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.data.records.QuadStringRecord;
import app.data.records.QuadStringCard;
import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;
import app.data.records.ModifierGroupEntity;
import app.data.records.ModifierItemEntity;
import app.functions.SharedHelpers;
import solo.SoloListener;
import solo.SoloSubscriber;

public final class OrderPresenter implements RatingsView {

    /**
     * Cast to MainActivity at every use without a check, so the object passed in must be one, or
     * the constructor's cast throws ClassCastException.
     */
    public RatingsPresenter view;

    /**
     * Feedback topics for the current order. loadRatings clears and refills this list in place,
     * while showRatings replaces the reference with the list it is given before sending it.
     */
    public List<Rating> ratings;

    /**
     * Null until checkOrderStatus subscribes; the order-status listener and
     * unsubscribeOrderChannel both null-check it before calling unsubscribe2.
     */
    public SoloSubscriber orderChannel;

    /**
     * First entry of the orders reply, set by checkOrderStatus. loadRatings skips its request
     * while this is null.
     */
    public OrderHistory order;

    /**
     * Links both ways: the activity's presenter field is pointed at this instance, so the activity
     * reaches the presenter through it.
     */
    public OrderPresenter(RatingsPresenter view) {
        ratings = new ArrayList<>();
        orderChannel = null;
        this.view = view;
        ((MainActivity) this.view).presenter = this;
    }

    @Override
    public void updateBadgeCount() {
        // Reads the cart count from the shared AppCache singleton and pushes it to the activity's
        // cart badge.
        int qty = AppCache.getInstance().getCartItemCount();
        ((MainActivity) this.view).updateCartQuantity(qty);
    }

    @Override
    public void checkOrderStatus() {
        // Does nothing without a stored customer, since the orders query needs the customer id.
        if (AppPreferences.instance.hasCustomer()) {
            final Customer customer = AppPreferences.instance.getCustomer();
            // The second argument is passed as given; only data[0] of the reply is used below.
            ApiClient2.getInstance().getOrders(customer.getId(), "1", new Callback2() {
                @Override
                public void onSuccess(Object jsonObject) {
                    try {
                        JSONObject jsonResponse = new JSONObject(jsonObject.toString());
                        JSONArray data = jsonResponse.optJSONArray("data");
                        // A missing or empty data array leaves order at its previous value and
                        // starts no subscription.
                        if (data != null && data.length() > 0) {
                            order = OrderHistory.parse(data.getJSONObject(0));
                            // A sequence past FINISHED is ignored entirely: no ratings, no home
                            // refresh, no subscription.
                            if (order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                // Arrived-or-finished range, e.g. a sequence equal to
                                // ARRIVED_AT_CUSTOMER or to FINISHED: ratings may load and the
                                // home page refreshes.
                                if (order.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && order.getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                    // The OrderRatings preference defaults to true when absent, so
                                    // ratings load unless it was explicitly stored as false.
                                    if (AppCache.getInstance().prefs.getBoolean("OrderRatings", true)) {
                                        loadRatings();
                                    }
                                    // Categories reload only if the home fragment exists, is
                                    // visible and has a presenter; otherwise no refresh happens.
                                    MainActivity activity = (MainActivity) OrderPresenter.this.view;
                                    if (activity.homePageFragment != null && activity.homePageFragment.isVisible()) {
                                        if (activity.homePageFragment.presenter != null) {
                                            activity.homePageFragment.presenter.showCategories();
                                        }
                                    }
                                } else if (order.getSequence() < OrderStatusType.FINISHED.getValue()) {
                                    // Uses the shared SoloSubscriber instance and subscribes by
                                    // the concept id from AppCache, not by the order id. Each call
                                    // to checkOrderStatus in this state calls subscribe again.
                                    orderChannel = SoloSubscriber.instance;
                                    orderChannel.subscribe(AppCache.getInstance().getConcept().getId(), new SoloListener() {
                                        @Override
                                        public void onAttached() {

                                        }

                                        @Override
                                        public void onOrderStatus(Message message) {
                                            try {
                                                // Each status message must carry an order object;
                                                // one without it throws JSONException, which is only
                                                // printed, and the subscription stays open.
                                                JSONObject jsonObject = new JSONObject(message.data.toString());
                                                JSONObject orderObject = jsonObject.getJSONObject("order");
                                                OrderData orderData = OrderData.parse(orderObject);
                                                // A status below ARRIVED_AT_CUSTOMER does nothing,
                                                // and the channel stays open for the next message.
                                                if (orderData.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                                                    // Ratings load for the order field fetched by
                                                    // checkOrderStatus, not for the orderData parsed
                                                    // from this message.
                                                    if (orderData.getOrderStatus().getSequence() <= OrderStatusType.FINISHED.getValue()) {
                                                        if (AppCache.getInstance().prefs.getBoolean("OrderRatings", true)) {
                                                            loadRatings();
                                                        }
                                                        MainActivity activity = (MainActivity) OrderPresenter.this.view;
                                                        if (activity.homePageFragment != null && activity.homePageFragment.isVisible()) {
                                                            if (activity.homePageFragment.presenter != null) {
                                                                activity.homePageFragment.presenter.showCategories();
                                                            }
                                                        }
                                                    }
                                                    // Any status at or above ARRIVED_AT_CUSTOMER ends
                                                    // the subscription, including one past FINISHED that
                                                    // skipped the ratings step above.
                                                    if (orderChannel != null) {
                                                        orderChannel.unsubscribe2();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onMessage(Message message) {

                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed reply is printed and logged, and no UI method is called.
                        e.printStackTrace();
                        SharedHelpers.logError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    SharedHelpers.logError(error);
                }
            });
        }
    }

    @Override
    public void loadCaloriesPage() {
        // Fetches the CMS page labelled calories with the shared request headers. The client's
        // handler is cast to CmsHandler, so the client from MenuApiClient.create must carry one.
        MenuApiClient cmsApiCall = MenuApiClient.create();
        cmsApiCall.enqueue(((CmsHandler) cmsApiCall.handler).getPageByLabel("calories", HeadersProvider.instance.getHeaders()), new Callback2() {
            @Override
            public void onSuccess(Object jsonObject) {
                try {
                    JSONObject jsonResponse = new JSONObject(jsonObject.toString());
                    JSONArray data = jsonResponse.optJSONArray("data");
                    // Only data[0] is used; an empty or missing data array shows nothing.
                    if (data != null && data.length() > 0) {
                        CmsPage cmsPage = new CmsPage().parse(data.getJSONObject(0));
                        String url = cmsPage.getAttributes().getUrl();
                        // The page is shown only when its URL is non-null, non-empty and accepted
                        // by URLUtil.isValidUrl; an empty url leaves the screen unchanged.
                        if (url != null && !url.isEmpty() && URLUtil.isValidUrl(url)) {
                            ((MainActivity)view).showCaloriesPage(cmsPage);
                        }
                    }
                } catch (Exception e) {
                    // Catches every exception, so a page without attributes, or any other parse
                    // failure, is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
            }
        });
    }

    @Override
    public void loadUnreadCount() {
        // Uses the notifications client, whose handler is cast to NotificationHandler; the second
        // argument of the unread query is passed as given.
        CouponApiClient notificationsApiCall = CouponApiClient.createWithNotifications();
        notificationsApiCall.enqueue(((NotificationHandler) notificationsApiCall.handler).getUnreadNotification(HeadersProvider.instance.getHeaders(), "1"), new Callback2() {
            @Override
            public void onSuccess(Object jsonObject) {
                try {
                    JSONObject objectJson = new JSONObject(jsonObject.toString());
                    JSONObject metaJson = objectJson.getJSONObject("meta");
                    JSONObject paginationJson = metaJson.getJSONObject("pagination");
                    // The count comes from meta.pagination.total, e.g.
                    // {"meta":{"pagination":{"total":3}}} sets the badge to 3. A reply missing any
                    // level throws, and the badge keeps its old value.
                    int total = paginationJson.getInt("total");
                    ((MainActivity) view).updateNotificationCount(total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request sets the notification count to 0 rather than keeping the old count.
            @Override
            public void onError(Object error) {
                ((MainActivity) view).updateNotificationCount(0);
            }
        });
    }

    @Override
    public void showRatings(List<Rating> ratings) {
        // Stores the given list, then builds the feedback from the stored customer. getCustomer is
        // read without a hasCustomer check, so a customer must already be stored.
        this.ratings = ratings;
        final Customer customer = AppPreferences.instance.getCustomer();
        // The name is first and last name joined by one space, and subject and body are both the
        // fixed text Order Feedback.
        OrderFeedbackBody body = new OrderFeedbackBody(
                customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName(),
                customer.getAttributes().getEmail(),
                customer.getAttributes().getMobile(),
                "Order Feedback",
                "Order Feedback",
                this.ratings);

        OrdersApiCall ordersApiCall = new OrdersApiCall();
        // order must have been set by checkOrderStatus first; with order null, this line throws
        // NullPointerException.
        String orderId = order.getId();
        // The request body is built by hand from the OrderFeedbackBody getters, copying its fields
        // into a Gson JsonObject.
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("name", body.getName());
        requestBody.addProperty("email", body.getEmail());
        requestBody.addProperty("telephone", body.getTelephone());
        requestBody.addProperty("subject", body.getSubject());
        requestBody.addProperty("body", body.getBody());
        JsonArray ratingsArray = new JsonArray();
        // Each rating becomes an object with topic-id set to the rating's id and rating set to its
        // value, added as a number through Integer.valueOf.
        for (Rating rating : body.getRatings()) {
            JsonObject ratingObject = new JsonObject();
            ratingObject.addProperty("topic-id", rating.getId());
            ratingObject.addProperty("rating", Integer.valueOf(rating.getAttributes().getRating()));
            ratingsArray.add(ratingObject);
        }
        requestBody.add("ratings", ratingsArray);

        // Sent without an image; success shows the translated order_rating_sent toast.
        ordersApiCall.enqueue(ordersApiCall.ordersHandler.sendOrderFeedbackWithoutImage(HeadersProvider.instance.getHeaders(), orderId, requestBody), new Callback2() {
            @Override
            public void onSuccess(Object jsonObject) {
                ((MainActivity) view).showToast(AppCache.getInstance().getTranslation("order_rating_sent"));
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                // Only a JSONObject error is inspected; anything else gets the generic
                // retrieving_order_details_error toast.
                if (error instanceof JSONObject) {
                    try {
                        JSONObject objectError = (JSONObject) error;
                        // The error key may hold an object or an array; if the key is missing, get
                        // throws JSONException and the generic toast is shown.
                        Object errorObject = objectError.get("error");
                        // Default text used when error is neither an object nor an array, for
                        // example a plain string value.
                        String detail = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (errorObject instanceof JSONObject) {
                            JSONObject newObject = (JSONObject) errorObject;
                            detail = newObject.getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            // From an array, only the first entry's detail is shown; an empty
                            // array throws and the generic toast is shown instead.
                            JSONObject newObject = ((JSONArray) errorObject).getJSONObject(0);
                            detail = newObject.getString("detail");
                        }
                        ((MainActivity) view).showToast(detail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((MainActivity) view).showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
                    }

                } else {
                    ((MainActivity) view).showToast(AppCache.getInstance().getTranslation("retrieving_order_details_error"));
                }
            }
        });

    }

    /**
     * Two-step fetch: feedback topics for the current order first. Then, only if at least one
     * topic came back, the order's existing ratings are fetched through a RatingsCallback bound to
     * this presenter. Does nothing while order is null.
     */
    public void loadRatings() {
        if (order != null) {
            new OrdersApiCall().getOrderFeedbackTopics(order.getId(), new Callback2() {
                @Override
                public void onSuccess(Object responseObject) {
                    // The list is cleared before parsing, so a reply with no data array leaves it
                    // empty, and the size check then stops the second request.
                    ratings.clear();
                    try {
                        JSONObject object = new JSONObject(responseObject.toString());
                        JSONArray dataArray = object.optJSONArray("data");
                        if (dataArray != null) {
                            // Gson maps each data entry to a Rating through RatingListType.
                            List<Rating> ratingList = SharedHelpers.gson().fromJson(dataArray.toString(), new RatingListType().getType());
                            ratings.addAll(ratingList);
                        }
                        if (ratings.size() > 0) {
                            if (order != null) {
                                new OrdersApiCall().getOrderRatings(order.getId(), new RatingsCallback(OrderPresenter.this));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        SharedHelpers.logError(e.getMessage());
                    }
                }

                @Override
                public void onError(Object error) {
                    SharedHelpers.logError(error);
                }
            });
        }
    }

    @Override
    public void start() {
        ((MainActivity) view).setupViews();
        ((MainActivity) view).setupTranslations();
        // The badge update runs last, after the activity has set up its views and translations.
        updateBadgeCount();
    }

    @Override
    public void unsubscribeOrderChannel() {
        // Does nothing when no subscription was ever made, since orderChannel stays null until
        // checkOrderStatus subscribes.
        if (orderChannel != null) {
            orderChannel.unsubscribe2();
        }
    }

    @Override
    public void registerDevice() {
        // Three outcomes: a stored device id only updates the language; with no device id but a
        // Firebase token, a new registration is sent; with neither, nothing happens.
        if (!AppPreferences.instance.getDeviceId().isEmpty()) {
            ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new LoggingCallback());
        } else {
            if (!AppPreferences.instance.getFirebaseToken().isEmpty()) {
                // The visitor id is created once as a random UUID and persisted, so later
                // registrations reuse it.
                String visitorID = AppPreferences.instance.getUniqueId();
                if (visitorID.isEmpty()) {
                    visitorID = UUID.randomUUID().toString();
                    AppPreferences.instance.setUniqueId(visitorID);
                }
                // Both stay null when no customer is stored, and are passed to the request as
                // null.
                String customerID = null;
                String email = null;
                if (AppPreferences.instance.hasCustomer()) {
                    customerID = AppPreferences.instance.getCustomer().getId();
                    email = AppPreferences.instance.getCustomer().getAttributes().getMobile();
                }
                // CustomerRegistrationCallback stores the returned device id, so a later call
                // takes the language-update branch instead.
                ApiClient.utilities().sendPushNotification(AppPreferences.instance.getFirebaseToken(), visitorID, email, customerID, new CustomerRegistrationCallback());
            }
        }
    }

    /**
     * With no stored categories, fetches the menu for the application's menuRef. Otherwise it
     * clears seven tables, including the store table, on the calling thread and calls itself. That
     * second call reaches the fetch branch only if hasAny reports false after the clears.
     */
    public void syncMenu() {
        final AppDatabase db = AppDatabase.getInstance();
        if (!db.getMenuCategoryDao().hasAny()) {
            String menuRef = AppCache.getInstance().getApplication().getAttributes().getMenuRef();
            ApiClient.utilities().loadMenuCategories(menuRef, new Callback2() {
                @Override
                public void onSuccess(Object jsonObject) {
                    try {
                        JSONObject object = new JSONObject(jsonObject.toString());
                        saveMenuToDatabase(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON is handled like a request failure:
                        // logged, then restartAfterLogout is called on the activity.
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    SharedHelpers.logError(error.toString());
                    ((MainActivity) view).restartAfterLogout();
                }
            });
        } else {
            db.getMenuCategoryDao().clear();
            db.getMenuItemDao().clear();
            db.getModifierGroupDao().clear();
            db.getModifierItemDao().clear();
            db.getIngredientDao().clear();
            db.getAllergenDao().clear();
            db.getStoreDao().clear();
            syncMenu();
        }
    }

    /**
     * Parses data (menu categories with their items) and included (allergens, ingredients,
     * modifierGroups, modifiers), turns each entry into a row and queues its insert. All reference
     * rows are queued before any menu save.
     */
    public void saveMenuToDatabase(JSONObject object) {
        final AppDatabase db = AppDatabase.getInstance();
        // A new single-thread executor per call; its one worker runs the inserts one at a time in
        // the order they are queued here.
        Executor executor = Executors.newSingleThreadExecutor();
        try {
            JSONArray array = object.getJSONArray("data");
            List<MenuCategoryItem> items = SharedHelpers.gson().fromJson(array.toString(), new MenuCategoryListType().getType());
            ArrayList<StringPairLongRecord> menuCategories = new ArrayList<>();
            ArrayList<TripleStringLongRecord> menuItems = new ArrayList<>();
            // included is required: without it getJSONObject throws, and the catch below calls
            // restartAfterLogout. Each list inside it is optional.
            JSONObject jsonObject = object.getJSONObject("included");

            // Empty arrays used when a key is absent or JSON null, so Gson parses [] and the
            // matching loop runs zero times.
            JSONArray emptyAllergens = new JSONArray();
            JSONArray emptyIngredients = new JSONArray();
            JSONArray emptyModifierGroups = new JSONArray();
            JSONArray emptyModifiers = new JSONArray();

            // has alone is not enough: a key present with JSON null would make getJSONArray throw,
            // so isNull is checked too.
            JSONArray allergens = jsonObject.has("allergens") && !jsonObject.isNull("allergens") ? jsonObject.getJSONArray("allergens") : emptyAllergens;
            List<AllergenCdn> allergenCdns = SharedHelpers.gson().fromJson(allergens.toString(), new AllergenListType().getType());
            for (AllergenCdn item : allergenCdns) {
                // first and second both hold the allergen id, third is not assigned here, and
                // fourth holds the whole allergen as JSON.
                QuadStringRecord c = new QuadStringRecord();
                c.first = item.getId();
                c.second = item.getId();
                c.fourth = new Gson().toJson(item);
                executor.execute(new AllergenInsertTask(db, c));
            }

            JSONArray ingredients = jsonObject.has("ingredients") && !jsonObject.isNull("ingredients") ? jsonObject.getJSONArray("ingredients") : emptyIngredients;
            List<IngredientCdn> ingredientCdns = SharedHelpers.gson().fromJson(ingredients.toString(), new IngredientListType().getType());
            for (IngredientCdn item : ingredientCdns) {
                // Same layout as allergens: the id twice, and fourth holds the ingredient as JSON.
                QuadStringCard c = new QuadStringCard();
                c.first = item.getId();
                c.second = item.getId();
                c.fourth = new Gson().toJson(item);
                executor.execute(new IngredientInsertTask(db, c));
            }

            JSONArray modifierGroups = jsonObject.has("modifierGroups") && !jsonObject.isNull("modifierGroups") ? jsonObject.getJSONArray("modifierGroups") : emptyModifierGroups;
            List<ModifierGroupCdn> modifierGroupCdns = SharedHelpers.gson().fromJson(modifierGroups.toString(), new ModifierGroupListType().getType());
            for (ModifierGroupCdn item : modifierGroupCdns) {

                // Spaces are removed from the whole custom-field text before parsing, so values
                // lose inner spaces too, e.g. top bun becomes topbun.
                String replacedCustomField = item.getAttributes().customField.toString().replace(" ", "");
                try{
                    // Text starting with [ is not parsed and the existing map is kept; any other
                    // text is read as a JSON CustomFieldObject. An empty string throws at
                    // charAt(0) and falls to the key=value reading below.
                    if (!String.valueOf(replacedCustomField.charAt(0)).equals("["))
                        item.getAttributes().customFieldObjectMap = SharedHelpers.gson().fromJson(replacedCustomField, CustomFieldObject.class);
                }catch (Exception exception){
                    // Not valid JSON: read the key=value pairs instead
                    String[] parts = replacedCustomField.split(",");
                    for(int i = 0; i < parts.length; i++) {
                        String partTmp = parts[i].replace("{", "").replace("}", "");
                        // Keys match case-insensitively, and only parts that split into exactly
                        // two pieces count. For example, {label=new,category-highlight=TRUE} sets
                        // label to new and categoryHighlight to true, while a=b=c is skipped.
                        String[] vals = partTmp.split("=");
                        if(vals.length == 2) {
                            if (vals[0].equalsIgnoreCase("top_bun")) {
                                item.getAttributes().customFieldObjectMap.topBun = vals[1];
                            } else if (vals[0].equalsIgnoreCase("bottom_bun")) {
                                item.getAttributes().customFieldObjectMap.bottomBun = vals[1];
                            } else if (vals[0].equalsIgnoreCase("is-ingredient")) {
                                item.getAttributes().customFieldObjectMap.isIngredient = vals[1];
                            } else if (vals[0].equalsIgnoreCase("modifier-group")) {
                                item.getAttributes().customFieldObjectMap.modifierGroup = vals[1];
                            } else if (vals[0].equalsIgnoreCase("label")) {
                                item.getAttributes().customFieldObjectMap.label = vals[1];
                            } else if (vals[0].equalsIgnoreCase("category-highlight")) {
                                // Boolean keys are true only for the text true in any letter case;
                                // any other value gives false.
                                item.getAttributes().customFieldObjectMap.categoryHighlight = vals[1].equalsIgnoreCase("true");
                            } else if (vals[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                item.getAttributes().customFieldObjectMap.isNotItemable = vals[1].equalsIgnoreCase("true");
                            } else if (vals[0].equalsIgnoreCase("pattys")) {
                                item.getAttributes().customFieldObjectMap.patty = vals[1];
                            } else if (vals[0].equalsIgnoreCase("disable-pos-android")) {
                                item.getAttributes().customFieldObjectMap.disablePosAndroid = vals[1];
                            } else if (vals[0].equalsIgnoreCase("kiosk_address_id")) {
                                item.getAttributes().customFieldObjectMap.kioskAddressId = vals[1];
                            }
                        }
                    }

                    try{
                        // Takes the text from the "[" after "patty=" up to the first "]", e.g.
                        // "patty=[a,b]" gives ["a","b"]. Without "patty=[" the value is left as
                        // it is.
                        int startPos = replacedCustomField.indexOf("patty=[")+6;
                        StringBuilder sb = new StringBuilder();
                        for(int i = startPos; i < replacedCustomField.length(); i++) {
                            sb.append(replacedCustomField.charAt(i));
                            if(Character.toString(replacedCustomField.charAt(i)).equalsIgnoreCase("]"))
                                break;
                        }
                        String str = sb.toString().replace("[", "").replace("]", "");
                        String[] parts2 = str.split(",");
                        ArrayList<String> arr = new ArrayList<>();
                        for(int k = 0; k < parts2.length; k++) {
                            arr.add(parts2[k]);
                        }
                        // When found, it overwrites any patty value taken from the "pattys" key above.
                        if (startPos >= 6) item.getAttributes().customFieldObjectMap.patty = new Gson().toJson(arr);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The first parse exception is printed last, after the key=value reading has
                    // filled the map.
                    exception.printStackTrace();
                }

                // Each of code, type and label is trimmed and lower-cased, with null read as
                // empty.
                String code = !(item.getAttributes().getCode() == null) ? (item.getAttributes().getCode().trim().toLowerCase()) : "";
                String type = !(item.getAttributes().getType() == null) ? (item.getAttributes().getType().trim().toLowerCase()) : "";
                String label = !(item.getAttributes().getLabel() == null) ? (item.getAttributes().getLabel().trim().toLowerCase()) : "";

                // SIZES if any of the three equals sizes, otherwise OPTIONS. For example, label "
                // Sizes " becomes sizes and selects SIZES, while code sizes-extra does not.
                item.setType((code.equals("sizes") || type.equals("sizes") || label.equals("sizes")) ? ModifierGroupType.SIZES : ModifierGroupType.OPTIONS);
                // id and key both take the group id, and type is the numeric value of the chosen
                // group type.
                ModifierGroupEntity c = new ModifierGroupEntity();
                c.id = item.getId();
                c.key = item.getId();
                c.type = item.getType().getValue();
                c.json = new Gson().toJson(item);
                executor.execute(new ModifierGroupInsertTask(db, c));
            }

            JSONArray modifiers = jsonObject.has("modifiers") && !jsonObject.isNull("modifiers") ? jsonObject.getJSONArray("modifiers") : emptyModifiers;
            List<ModifierItemCdn> modifierItemCdns = SharedHelpers.gson().fromJson(modifiers.toString(), new ModifierItemListType().getType());
            for (ModifierItemCdn item : modifierItemCdns) {
                // Modifier items are stored as id, key and JSON only, with no type.
                ModifierItemEntity c = new ModifierItemEntity();
                c.id = item.getId();
                c.key = item.getId();
                c.json = new Gson().toJson(item);
                executor.execute(new ModifierItemInsertTask(db, c));
            }

            // Each MenuCategoryItem gives one category row, keyed by its menu category id and
            // holding that category as JSON, plus one row per menu item.
            for (MenuCategoryItem item : items) {
                StringPairLongRecord c = new StringPairLongRecord();
                c.first = item.getAttributes().getMenuCategory().getId();
                c.second = new Gson().toJson(item.getAttributes().getMenuCategory());
                menuCategories.add(c);

                for (MenuItem menuItem : item.getAttributes().getMenuItems()) {

                    // The item's custom field goes through the same space removal, JSON attempt
                    // and key=value reading as the modifier groups above.
                    String replacedCustomField = menuItem.customField.toString().replace(" ", "");
                    try{
                        if (!String.valueOf(replacedCustomField.charAt(0)).equals("["))
                            menuItem.customFieldObjectMap = SharedHelpers.gson().fromJson(replacedCustomField, CustomFieldObject.class);

                    }catch (Exception exception){
                        // Not valid JSON: read the key=value pairs instead
                        String[] parts = replacedCustomField.split(",");
                        for(int i = 0; i < parts.length; i++) {
                            String partTmp = parts[i].replace("{", "").replace("}", "");
                            String[] vals = partTmp.split("=");
                            if(vals.length == 2) {
                                if (vals[0].equalsIgnoreCase("top_bun")) {
                                    menuItem.customFieldObjectMap.topBun = vals[1];
                                } else if (vals[0].equalsIgnoreCase("bottom_bun")) {
                                    menuItem.customFieldObjectMap.bottomBun = vals[1];
                                } else if (vals[0].equalsIgnoreCase("is-ingredient")) {
                                    menuItem.customFieldObjectMap.isIngredient = vals[1];
                                } else if (vals[0].equalsIgnoreCase("modifier-group")) {
                                    menuItem.customFieldObjectMap.modifierGroup = vals[1];
                                } else if (vals[0].equalsIgnoreCase("label")) {
                                    menuItem.customFieldObjectMap.label = vals[1];
                                } else if (vals[0].equalsIgnoreCase("category-highlight")) {
                                    menuItem.customFieldObjectMap.categoryHighlight = vals[1].equalsIgnoreCase("true");
                                } else if (vals[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                    menuItem.customFieldObjectMap.isNotItemable = vals[1].equalsIgnoreCase("true");
                                } else if (vals[0].equalsIgnoreCase("pattys")) {
                                    menuItem.customFieldObjectMap.patty = vals[1];
                                } else if (vals[0].equalsIgnoreCase("disable-pos-android")) {
                                    menuItem.customFieldObjectMap.disablePosAndroid = vals[1];
                                } else if (vals[0].equalsIgnoreCase("kiosk_address_id")) {
                                    menuItem.customFieldObjectMap.kioskAddressId = vals[1];
                                }
                            }
                        }
                        try{
                        // Same patty extraction as for modifier groups, e.g.
                        // {label=x,patty=[p1,p2]} stores ["p1","p2"] as JSON, replacing any pattys
                        // value.
                        int startPos = replacedCustomField.indexOf("patty=[")+6;
                        StringBuilder sb = new StringBuilder();
                        for(int i = startPos; i < replacedCustomField.length(); i++) {
                            sb.append(replacedCustomField.charAt(i));
                            if(Character.toString(replacedCustomField.charAt(i)).equalsIgnoreCase("]"))
                                break;
                        }
                        String str = sb.toString().replace("[", "").replace("]", "");
                        String[] parts2 = str.split(",");
                        ArrayList<String> arr = new ArrayList<>();
                        for(int k = 0; k < parts2.length; k++) {
                            arr.add(parts2[k]);
                        }
                        if (startPos >= 6) menuItem.customFieldObjectMap.patty = new Gson().toJson(arr);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        exception.printStackTrace();
                    }

                    TripleStringLongRecord ts = new TripleStringLongRecord();
                    ts.first = menuItem.getId();
                    // second links the item to its category through the category id set above.
                    ts.second = c.first;
                    ts.third = new Gson().toJson(menuItem);



                    if(com.bumptech.glide.f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_ID")){
                        ((MainActivity)view).showNotificationMessage(menuItem.getId(), ts.third);
                    }


                    // With three categories, three saves are queued. The last one carries all
                    // three category rows and every item, and earlier rows are passed to insert
                    // again in each later save.
                    menuItems.add(ts);


                }

                // Saves everything collected so far after each category
                executor.execute(new MenuSaveTask(db, new ArrayList<>(menuCategories), new ArrayList<>(menuItems)));
            }

            // Runs as soon as every task is queued; execute returns without waiting, so the
            // inserts may still be running when the cache time is set and signOutAndRestart is
            // called.
            AppCache.getInstance().setMenuCached(new Date().getTime());

            ((MainActivity) view).signOutAndRestart();
        } catch (JSONException e) {
            // A missing data or included key, or any other JSON error above, lands here: printed,
            // then restartAfterLogout is called on the activity.
            e.printStackTrace();
            ((MainActivity) view).restartAfterLogout();
        }
    }

    @Override
    public void clearDatabase() {
        // Empties the same seven tables that syncMenu clears, on the calling thread, without
        // reloading anything.
        final AppDatabase db = AppDatabase.getInstance();
        db.getMenuCategoryDao().clear();
        db.getMenuItemDao().clear();
        db.getModifierGroupDao().clear();
        db.getModifierItemDao().clear();
        db.getIngredientDao().clear();
        db.getAllergenDao().clear();
        db.getStoreDao().clear();
    }

}
