/*
 * Loads the guest's coupon campaigns and claims one against the current cart. loadCampaigns
 * fetches the campaigns, attaches each one's promotion from the response's included section,
 * filters them, and stores the result in _campaigns, which the adapter reads through
 * getCampaignCount and bindCampaign. claimCampaign prices the cart held in AppCache and applies
 * any delivery promotion. It then builds a JSON request with totals and item lines and sends it to
 * checkPromotion. A successful claim is stored in AppCache and reported to the view, and every
 * failure ends in a view error message.
 */
package app.coupons;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import dialogs.DialogWindowUtils;
import pricing.ModifierPriceCalculator;
import app.api.callback.Callback2;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;
import app.remote.CouponApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no cart state of its own: each claim reads the cart, store, concept and order type from
 * AppCache at the moment it runs.
 */
public final class DigitalCouponPresenterImpl implements DigitalCouponPresenter {

    public final DigitalCouponView view;

    /**
     * Starts empty, so the adapter reports zero rows until a load succeeds. Each successful load
     * puts a new list here.
     */
    public ArrayList<Campaign> _campaigns = new ArrayList<>();

    public DigitalCouponPresenterImpl(DigitalCouponView view) {
        this.view = view;
        // Registers this presenter with the view, so the view must already exist when the
        // presenter is constructed.
        view.setPresenter(this);
    }

    @Override
    public int getCampaignCount() {
        return _campaigns.size();
    }

    @Override
    public void bindCampaign(int position, DigitalCouponViewHolder holder) {
        // The position must lie within _campaigns. The adapter keeps it in range because its row
        // count comes from getCampaignCount.
        holder.bind(_campaigns.get(position));
    }

    @Override
    public void onApplyClicked() {
        // Uses the coupon cached in AppCache, not an entry of _campaigns.
        Campaign campaign = AppCache.getInstance().getDigitalCoupon();

        if (campaign != null) {
            view.showCouponDetails(campaign);
        } else {
            view.showError(AppCache.getInstance().getTranslation("coupon_default_error"), true);
        }
    }

    @Override
    public void start() {
        // The view is set up in a fixed order: base views, then the recycler view, then the
        // translated texts.
        view.setupViews();
        view.setupRecyclerView();
        view.setupTranslations();
    }

    @Override
    public void loadCampaigns() {
        CouponApiClient.create().loadGuestCampaigns(new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The raw response is turned into a string and parsed again as a JSONObject. A
                    // response that is not a JSON object throws JSONException, which ends in the
                    // catch below.
                    JSONObject rawObject = new JSONObject(response.toString());

                    _campaigns.clear();

                    // Gson needs the full parameterized type to build Campaign objects rather than
                    // generic maps, and the TypeToken subclass supplies it.
                    Type campaignListType = new CampaignListToken().getType();

                    // A missing "data" array throws JSONException here, so nothing is shown for
                    // that response.
                    _campaigns = SharedHelpers.gson().fromJson(rawObject.getJSONArray("data").toString(), campaignListType);

                    if (rawObject.has("included")) {
                        // Parse promotion details
                        Type promotionListType = new PromotionListToken().getType();
                        List<Promotion> promotionList = SharedHelpers.gson().fromJson(rawObject.getJSONArray("included").toString(), promotionListType);

                        HashMap<String, Promotion> promotionMap = new HashMap<>();

                        for (Promotion promotion : promotionList) {
                            // If two promotions share an id, the later one replaces the earlier
                            // one in the map.
                            promotionMap.put(promotion.getId(), promotion);
                        }

                        for (Campaign campaign : _campaigns) {
                            // Campaigns whose promotion id matches no included promotion get a
                            // null promotion. The filter below drops them.
                            campaign.setPromotion(promotionMap.get(campaign.getAttributes().getPromotionId()));
                        }
                        // Filter free delivery when order type != delivery
                        ArrayList<Campaign> campaigns = new ArrayList<>();

                        try {
                            for (Campaign campaign : _campaigns) {
                                if (campaign.getPromotion() == null || campaign.getPromotion().getAttributes() == null) {
                                    continue;
                                }

                                // The type is compared ignoring case, so "Delivery" also matches.
                                // A null type throws here, and the catch keeps only the campaigns
                                // collected before it.
                                if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery") && AppCache.getInstance().getOrderType() != OrderType.DELIVERY)
                                    continue;

                                campaigns.add(campaign);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Refills the same list in place with the filtered campaigns.
                        _campaigns.clear();
                        _campaigns.addAll(campaigns);
                    }

                    // A response without "included" reaches this line unfiltered, with no
                    // promotions attached.
                    view.showCampaigns(_campaigns);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // onError only logs, so a parse failure leaves the view as it was.
                    onError("");
                }
            }

            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
            }
        });
    }

    @Override
    public void claimCampaign(Campaign campaign) {

        // An empty cart stops the claim before any pricing or network call.
        if (AppCache.getInstance().getCartItemCount() <= 0) {

            view.showError(AppCache.getInstance().getTranslationOrDefault("please_add_items_to_your_cart", "Please add items to your cart to avail this offer"), false);

            return;
        }

        // Compute the cart subtotal
        double itemTotalPrice = 0;
        // orderDiscount starts at zero, and nothing in this method adds to it before the total is
        // computed.
        double orderSubtotal = 0;
        double orderTotal = 0;

        double orderDiscount = 0;

        // The customer, concept, store and cart list are read once here. The store supplies the
        // location id, and cartMenuItems supplies the item lines sent below.
        Customer customer = AppPreferences.instance.getCustomer();
        Concept concept = AppCache.getInstance().getConcept();
        Store store = AppCache.getInstance().getOrderStore();
        ArrayList<MenuItem> cartMenuItems = AppCache.getInstance().getCartMenuItems();

        for (MenuItem menuItem : AppCache.getInstance().getCartMenuItems()) {

            // The base price is looked up by the order store's id when a store is set, and with a
            // null key otherwise.
            double subtotal = menuItem.getPrice(AppCache.getInstance().getOrderStore() != null ? SharedHelpers.orderStoreId() : null);
            int selectedComboIndex = 0;

            if (!menuItem.isPromo() && SharedHelpers.sizeCount(menuItem) > 0) {
                // Sized item: the selected size's price replaces the base price
                subtotal = 0;

                // The first selected size wins, and its position becomes the combo index. If no
                // size is selected, the item's subtotal stays 0 and the combo index stays 0.
                Iterator sizeIterator = DialogWindowUtils.getSizesIterator(menuItem);
                int sizeIndex = 0;
                while (sizeIterator.hasNext()) {
                    ModifierItem sizeItem = (ModifierItem) sizeIterator.next();
                    if (sizeItem.getAttributes().isSelected()) {
                        subtotal += sizeItem.getAttributes().getPrice();
                        selectedComboIndex = sizeIndex;
                        break;
                    }
                    sizeIndex++;
                }
            }

            // Check default selected drinks
            for (ModifierItem drinkItem : menuItem.getDrinks().getModifierItems()) {
                if (drinkItem.getAttributes().isSelected()) {
                    subtotal += drinkItem.getAttributes().getPrice();
                    break;
                }
            }

            // Check default selected fries
            for (ModifierItem friesItem : menuItem.getFries().getModifierItems()) {
                if (friesItem.getAttributes().isSelected()) {
                    subtotal += friesItem.getAttributes().getPrice();
                    break;
                }
            }

            // Check default selected ingredients
            for (Ingredient ingredient : menuItem.getIngredients()) {
                if (ingredient.getAttributes().isSelected())
                    subtotal += ingredient.getAttributes().getPrice();
            }

            // Check default selected modifier items
            for (ModifierGroup group : menuItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                // Groups whose visibility config starts as "hidden" add nothing to the subtotal.
                if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }

                for (ModifierItem modifierItem : group.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        // Prices in visible groups are scaled by the modifier's own quantity, so
                        // two extras at 0.50 each add 1.00.
                        subtotal += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                    }
                }
            }


            // Check combo and sandwich sub components
            try {
                if (menuItem.isCombo) {
                    // The combo entry is chosen by the selected size's position. For example,
                    // picking the second size reads combo entry 1. An index past the end throws,
                    // and the catch below ends combo pricing for this item.
                    for (MenuItemComponents components : menuItem.combo.get(selectedComboIndex).components) {

                        for (ComponentModifierItem modifierItem : components.items) {
                            if (modifierItem.selected) {

                                // Sandwich-only items skip the component's own price. Their nested
                                // modifier selections can still add to the subtotal.
                                if (!menuItem.isSandwichOnly)
                                    subtotal += modifierItem.price;
                                if (!modifierItem.modifierGroups.isEmpty()) {
                                    // The component name is checked in both English and French,
                                    // lower-cased, for the word "sandwich".
                                    if (components.name.getEnglish().toLowerCase().contains("sandwich") ||
                                            components.name.getFrench().toLowerCase().contains("sandwich")) {
                                        // Custom your way

                                        int index = -1;

                                        // Finds the first nested group whose custom label is
                                        // "yourway", ignoring case. If none exists, index stays -1
                                        // and nothing is added.
                                        for (int k = 0; k < modifierItem.modifierGroups.size(); k++) {
                                            if (modifierItem.modifierGroups.get(k).getAttributes().customFieldObjectMap.label.equalsIgnoreCase("yourway")) {
                                                index = k;
                                                break;
                                            }
                                        }

                                        if (index != -1) {
                                            for (int j = 0; j < modifierItem.modifierGroups.get(index).getModifierItems().size(); j++) {
                                                if (modifierItem.modifierGroups.get(index).getModifierItems().get(j).getAttributes().isSelected()) {
                                                    // Only selected items in that one group count, at
                                                    // unit price, with no quantity applied.
                                                    subtotal += modifierItem.modifierGroups.get(index).getModifierItems().get(j).getAttributes().getPrice();
                                                }
                                            }
                                        }

                                    } else if (menuItem.isSandwichOnly || components.name.getEnglish().toLowerCase().contains("sandwich") || components.name.getFrench().toLowerCase().contains("sandwich")) {
                                        // This branch is reached only for sandwich-only items
                                        // whose component name lacks "sandwich" in both languages.
                                        // Their nested prices count only when the item's custom
                                        // field isNotItemable is set.
                                        if (components.name.getEnglish().toLowerCase().contains("sandwich")) {
                                        } else if (components.name.getFrench().toLowerCase().contains("sandwich")) {
                                        } else if (!menuItem.customFieldObjectMap.isNotItemable) {
                                        } else {
                                            for (ModifierGroup group : modifierItem.modifierGroups) {
                                                for (int i = 0; i < group.getModifierItems().size(); i++) {
                                                    if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                                        subtotal += group.getModifierItems().get(i).getAttributes().getPrice();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Every other component adds every selected item from each
                                        // of its nested groups.
                                        for (ModifierGroup group : modifierItem.modifierGroups) {
                                            for (int i = 0; i < group.getModifierItems().size(); i++) {
                                                if (group.getModifierItems().get(i).getAttributes().isSelected()) {
                                                    subtotal += group.getModifierItems().get(i).getAttributes().getPrice();
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Anything already added to subtotal before the exception is kept, so the item is
                // still priced in part.
                e.printStackTrace();
            }

            itemTotalPrice = subtotal;
            // The per-unit subtotal is multiplied by the cart quantity. For example, 6.50 with a
            // quantity of 3 adds 19.50 to orderSubtotal.
            itemTotalPrice *= menuItem.getAttributes().getQuantity();

            orderSubtotal += itemTotalPrice;

            itemTotalPrice = 0;
        }

        double deliveryPrice = concept.getDeliveryCharge();

        try {
            double minimumOrderAmountFreeDelivery = concept.getMinimumOrderAmountFreeDelivery();
            // A threshold of zero turns the special price off. With a threshold of 30.00 and a
            // subtotal of 32.00, the concept's special delivery price replaces the normal charge.
            if (minimumOrderAmountFreeDelivery != 0.0 && orderSubtotal >= minimumOrderAmountFreeDelivery) {
                deliveryPrice = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject requestBody = new JsonObject();

        // The customer id is sent only when a customer is stored in preferences.
        if (customer != null)
            requestBody.addProperty("customer", customer.getId());

        requestBody.addProperty("campaign-id", campaign.getId());

        requestBody.addProperty("source", "Android");

        requestBody.addProperty("notes", AppCache.getInstance().getCartNotes());

        // Formatting with Locale.ENGLISH keeps a dot as the decimal separator, so Double.valueOf
        // can read the text back. For example, 12.3456 becomes 12.35.
        requestBody.addProperty("subtotal", Double.valueOf(String.format(Locale.ENGLISH, "%.2f", orderSubtotal)));

        boolean isFreeDelivery = false;

        // A zero delivery price skips the promotion step, since there is nothing to reduce.
        if (deliveryPrice != 0.0) {

            try {
                // Free delivery check
                if (campaign.getPromotion() != null) {
                    // Here the type must equal "delivery" exactly, including case. Any other
                    // promotion type leaves the delivery price unchanged.
                    if (campaign.getPromotion().getAttributes().getType().equals("delivery")) {

                        // Setup free delivery discount
                        if (campaign.getPromotion().getAttributes().getDiscountType().equals("percentage")) {
                            // A percentage of 100 or more makes delivery free. Below that the
                            // charge is reduced by that percentage, so 20 percent off 5.00 leaves 4.00.
                            if (campaign.getPromotion().getAttributes().getDiscountValue() >= 100.0) {
                                isFreeDelivery = true;
                            } else {
                                deliveryPrice *= (1.0 - campaign.getPromotion().getAttributes().getDiscountValue() / 100.0);
                            }
                        } else {
                            // For a fixed amount, a discount of 6.00 against a 5.00 charge makes
                            // delivery free, while 3.00 off 5.00 leaves 2.00.
                            if (campaign.getPromotion().getAttributes().getDiscountValue() >= deliveryPrice) {
                                isFreeDelivery = true;
                            } else {
                                deliveryPrice -= campaign.getPromotion().getAttributes().getDiscountValue();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as missing promotion attributes, keeps the delivery price as
                // it stood when the exception was thrown.
                e.printStackTrace();
            }

            if (isFreeDelivery) {
                deliveryPrice = 0;
            }
        }

        orderTotal = orderSubtotal - orderDiscount;

        // If the total goes negative, the shortfall is moved into orderDiscount and the total is
        // set to zero.
        if (orderTotal < 0) {
            orderDiscount += orderTotal;
            orderTotal = 0;
        }

        requestBody.addProperty("discount", Double.valueOf(String.format(Locale.ENGLISH, "%.2f", orderDiscount)));

        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && AppCache.getInstance().getOrderAddress() == null) {
            AppCache.getInstance().getOrderDeliveryAddress();
        }

        if (AppCache.getInstance().getOrderType() == OrderType.PICKUP || AppCache.getInstance().getOrderType() == OrderType.DINE_IN || AppCache.getInstance().getOrderType() == OrderType.ELVETRO) {
            AppCache.getInstance().getOrderStore();
        }

        // Each order type sets its own request type and location. Every case except DELIVERY
        // zeroes the delivery price, so only delivery orders add a charge to the total.
        switch (AppCache.getInstance().getOrderType()) {

            case PICKUP:

                // Sends "to-go" when the application offers exactly three order types or includes
                // dine-in, and "pickup" otherwise. For example, an app offering pickup, delivery
                // and dine-in sends "to-go".
                requestBody.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().size() == 3 || AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");
                requestBody.addProperty("location", store.getId());
                deliveryPrice = 0;
                break;

            case DINE_IN:
                requestBody.addProperty("type", "eat-in");
                requestBody.addProperty("location", store.getId());
                deliveryPrice = 0;
                break;

            case DELIVERY:
                requestBody.addProperty("type", "deliver");
                // The delivery charge sent here is the amount left after any promotion, so a
                // free-delivery campaign sends 0.0.
                requestBody.addProperty("delivery-charge", Double.valueOf(String.format(Locale.ENGLISH, "%.2f", deliveryPrice)));
                Address address = AppCache.getInstance().getOrderAddress();
                // The address id is added only when an order address is cached.
                if (address != null)
                    requestBody.addProperty("address", address.getId());
                break;

            case ELVETRO:

                // Without a chosen car, elvetro sends no type or location.
                if (AppCache.getInstance().getElvetroCar() != null) {
                    requestBody.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                    requestBody.addProperty("car-id", AppCache.getInstance().getElvetroCar().id);
                    requestBody.addProperty("type", "elvetro");
                }
                deliveryPrice = 0;
                break;

            case NONE:
                deliveryPrice = 0;
                break;
        }

        // The total is the subtotal minus the discount, plus delivery. For example, a 20.00
        // subtotal with a 5.00 charge cut by 20 percent to 4.00 gives 24.00.
        orderTotal += deliveryPrice;

        orderTotal += 0;

        // Rounds the total to two decimals again after delivery is added, so the total sent
        // matches its formatted parts.
        orderTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", orderTotal));

        if (orderTotal < 0.0) {
            orderTotal = 0;
        }

        requestBody.addProperty("total", Double.valueOf(orderTotal));

        JsonArray jsonArrayItems = new JsonArray();

        // Uses the same store key as the subtotal loop, so each line's base price matches the one
        // used for pricing.
        String priceStoreKey = AppCache.getInstance().getOrderStore() != null ? SharedHelpers.orderStoreId() : null;

        for (MenuItem menuItem : cartMenuItems) {

            // Each line carries only the item's base price. Sizes, drinks, fries, modifiers and
            // ingredients are listed separately with their own prices.
            double price = menuItem.getPrice(priceStoreKey);

            JsonObject jsonItem = new JsonObject();
            JsonArray modifiersArray = new JsonArray(), ingredientsArray = new JsonArray();

            jsonItem.addProperty("id", menuItem.getId());
            jsonItem.addProperty("price", Double.valueOf(String.format(Locale.ENGLISH, "%.2f", price)));
            jsonItem.addProperty("quantity", menuItem.getAttributes().getQuantity());
            jsonItem.addProperty("is-reorder", menuItem.getAttributes().isReorder());
            jsonItem.addProperty("is-promotion", menuItem.isPromo());
            jsonItem.addProperty("notes", menuItem.getAttributes().getNotes());

            // Unlike the subtotal loop, every selected size is sent, not just the first. The same
            // holds for the drink and fries loops below.
            for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();

                    double price1;
                    // When DialogWindowUtils.addModifierId returns true, the modifier is sent at
                    // price 0. Otherwise its calculated price is rounded to two decimals.
                    if (DialogWindowUtils.addModifierId(modifierItem, modifierObject, "id", menuItem)) {
                        price1 = 0;
                    } else {
                        price1 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                    }

                    SharedHelpers.putPriceAndQuantity(price1, modifierObject, "price", modifierItem, "quantity");
                    modifiersArray.add(modifierObject);
                }
            }

            // Check default selected drinks
            for (ModifierItem drinkItem : menuItem.getDrinks().getModifierItems()) {
                if (drinkItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();

                    double price12;
                    if (DialogWindowUtils.addModifierId(drinkItem, modifierObject, "id", menuItem)) {
                        price12 = 0;
                    } else {
                        price12 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(drinkItem)));
                    }

                    SharedHelpers.putPriceAndQuantity(price12, modifierObject, "price", drinkItem, "quantity");
                    modifiersArray.add(modifierObject);
                }
            }

            // Check default selected fries
            for (ModifierItem friesItem : menuItem.getFries().getModifierItems()) {
                if (friesItem.getAttributes().isSelected()) {
                    JsonObject modifierObject = new JsonObject();

                    double price13;
                    if (DialogWindowUtils.addModifierId(friesItem, modifierObject, "id", menuItem)) {
                        price13 = 0;
                    } else {
                        price13 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(friesItem)));
                    }

                    SharedHelpers.putPriceAndQuantity(price13, modifierObject, "price", friesItem, "quantity");
                    modifiersArray.add(modifierObject);
                }
            }

            // Hidden groups are skipped here, as in the subtotal loop, so the request and the
            // subtotal cover the same groups.
            for (ModifierGroup group : menuItem.getModifierGroups()) {
                VisibilityConfig visibilityConfig = group.getAttributes().getVisibilityConfig();
                if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                    continue;
                }

                // Check default selected modifiers - group
                for (ModifierItem modifierItem : group.getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifierObject = new JsonObject();

                        double price14;
                        if (DialogWindowUtils.addModifierId(modifierItem, modifierObject, "id", menuItem)) {
                            price14 = 0;
                        } else {
                            price14 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        }

                        SharedHelpers.putPriceAndQuantity(price14, modifierObject, "price", modifierItem, "quantity");
                        modifiersArray.add(modifierObject);
                    }
                }
            }

            // Check default selected modifiers
            for (ModifierItem modifierItem : menuItem.getModifierItems()) {
                JsonObject modifierObject = new JsonObject();

                double price15;
                if (DialogWindowUtils.addModifierId(modifierItem, modifierObject, "id", menuItem)) {
                    price15 = 0;
                } else {
                    price15 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                }

                SharedHelpers.putPriceAndQuantity(price15, modifierObject, "price", modifierItem, "quantity");
                modifiersArray.add(modifierObject);

            }

            // Ingredients
            for (Ingredient ingredient : menuItem.getIngredients()) {
                // Only ingredients that are not selected are listed here, while the subtotal sums
                // the selected ones.
                if (!ingredient.getAttributes().isSelected()) {

                    JsonObject ingredientJson = new JsonObject();

                    ingredientJson.addProperty("id", ingredient.getId());

                    double price16;

                    // Promo items send their ingredients at price 0.
                    if (menuItem.isPromo()) {
                        price16 = 0;
                    } else {
                        price16 = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice()));
                    }

                    ingredientJson.addProperty("price", Double.valueOf(price16));

                    int productQuantity = ingredient.getAttributes().getQuantity();

                    ingredientJson.addProperty("quantity", productQuantity);

                    ingredientsArray.add(ingredientJson);
                }
            }

            jsonItem.add("ingredients", ingredientsArray);

            jsonItem.add("modifiers", modifiersArray);

            jsonArrayItems.add(jsonItem);
        }

        requestBody.add("items", jsonArrayItems);

        // Execute claim API
        CouponApiClient.create().checkPromotion(requestBody, new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject object = new JSONObject(response.toString());

                    // An "error" key holding a non-null value counts as a refusal, even on a
                    // successful call, and its text is shown as is.
                    if (object.has("error") && !object.isNull("error")) {
                        String error = object.getString("error");
                        view.showError(error, false);
                    } else {
                        // Only a claim without an error stores the campaign and its promotion in
                        // AppCache.
                        AppCache.getInstance().setCampaignPromo(campaign);
                        AppCache.getInstance().setCampaignPromotion(campaign.getPromotion());
                        view.onCampaignClaimed();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // Passing an empty string leads onError to its last branch, so the user sees
                    // the default "not eligible" message.
                    onError("");
                }
            }

            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);

                if (response instanceof JSONObject) {

                    try {
                        // A missing "error" key throws JSONException and falls back to the default
                        // message. An error value that is neither an object nor an array also
                        // keeps the default.
                        Object errorObject = ((JSONObject) response).get("error");

                        String errorMessage = AppCache.getInstance().getTranslationOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion.");

                        if (errorObject instanceof JSONObject) {
                            JSONObject localErrorObject = (JSONObject) errorObject;
                            errorMessage = localErrorObject.getString("detail");
                        } else if (errorObject instanceof JSONArray) {
                            JSONArray localErrorObject = (JSONArray) errorObject;
                            // Only the detail of the first error in the array is shown.
                            errorMessage = localErrorObject.getJSONObject(0).getString("detail");
                        }

                        view.showError(errorMessage, false);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        view.showError(AppCache.getInstance().getTranslationOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslationOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                }
            }
        });
    }
}
