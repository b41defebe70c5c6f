/*
 * Drives an upsell screen: it loads upsell menu items for the cached menu, tracks how many of each
 * the user picks, and on confirmation moves the picked items into the cart. Loaded items live in
 * upsellItems, which every binding and counting method reads, so a refreshUpsells response or
 * error must arrive first; until then the list is null. Each quantity change recomputes a subtotal
 * for the screen. On confirmation, when items were added and a campaign promotion is cached, the
 * whole cart is repriced and sent as a JSON order draft to the coupon API for a campaign check;
 * otherwise the screen just hides its progress.
 */
package app.upsell;

import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.upsell.UpsellViewHolder;

import app.remote.ApiClient2;
import app.remote.CouponApiClient;
import app.remote.MenuApiClient;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.listeners.ItemClickListener;
import menulisteners.ImageViewListener;
import pricing.ModifierPriceCalculator;
import app.cart2.EmptyApiCallback;
import app.functions.SharedHelpers;
import androidx.core.content.ContextCompat;
import dialogs.DialogWindowUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpsellPresenter2 implements UpsellView {
    /**
     * Screen-side object that all results are pushed to: the item list, subtotal, progress,
     * dismissal and analytics events.
     */
    public final UpsellPresenter view;
    /**
     * Upsell items in display order; null until the first refreshUpsells response or error assigns
     * it, and replaced, not appended to, on each refresh.
     */
    public ArrayList<MenuItem> upsellItems;
    /**
     * Replaced by the cached cart list in showEmptyState, then read twice there: once for pricing
     * and once to build the items array.
     */
    public ArrayList<MenuItem> cartItems=new ArrayList<>();
    /**
     * Hands itself to the screen through onData right away, while upsellItems is still null.
     */
    public UpsellPresenter2(UpsellPresenter view) {
        this.view = view;
        this.view.onData(this);
    }
    /**
     * Requests upsells for the cached menu id with the shared headers and rebuilds upsellItems
     * from the response; a body that is not a JSONObject or a JSON parsing error goes to onError,
     * which leaves an empty list on screen.
     */
    @Override
    public void refreshUpsells() {
        MenuApiClient client = MenuApiClient.getInstance();
        String menuId = AppCache.getInstance().getMenuId();
        client.enqueue(((MenuHandler) client.handler).getUpsells(HeadersProvider.instance.getHeaders(), menuId), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                Object result = "";
                if (data instanceof JSONObject)
                    try {
                        JSONObject body = (JSONObject) data;
                        JSONArray items = body.getJSONArray("data");
                        ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
                        ArrayList<ModifierItem> modifierItems = new ArrayList<>();
                        // The included array is optional; without it no group matches below, so
                        // every item gets an empty modifier group list and no sizes set here.
                        if (body.has("included") && !body.isNull("included")) {
                            JSONArray included = body.getJSONArray("included");
                            for (int j = 0; j < included.length(); j++) {
                                JSONObject item = included.getJSONObject(j);
                                // Included records are split by their type field; records of any
                                // other type are ignored.
                                if ("modifier".equals(item.getString("type")))
                                    modifierItems.add(SharedHelpers.gson().fromJson(item.toString(), new ModifierItemTypeToken().getType()));
                                else if ("modifier-group".equals(item.getString("type")))
                                    modifierGroups.add(SharedHelpers.gson().fromJson(item.toString(), new ModifierGroupTypeToken().getType()));
                            }
                        }
                        upsellItems = SharedHelpers.gson().fromJson(items.toString(), new MenuItemListTypeToken().getType());
                        // Each item starts at quantity zero, which is why the subtotal is set to 0
                        // after the list is shown.
                        for(MenuItem i:upsellItems){
                            i.getAttributes().setQuantity(0);
                            LinkedList<ModifierGroup> filteredGroups = new LinkedList<>();
                            // Each group the item references is resolved to the included group
                            // with the same id; references with no included match are dropped.
                            for (ModifierGroup mod : i.getRelationships().getModifierGroups().getModifierGroups()) {
                                for (ModifierGroup group : modifierGroups) {
                                    if (mod.getId().equals(group.getId())) {
                                        try {
                                            // Choices follow the group's own modifier order, each
                                            // replaced by the included record with the same id; an
                                            // id matching several included records is added once
                                            // per match.
                                            LinkedList<ModifierItem> filteredChoices = new LinkedList<>();

                                            ArrayList<ModifierItem> groupModifiers = group.getRelationships().getModifiers().getModifierItems();
                                            for (ModifierItem mmi : groupModifiers) {
                                                for (ModifierItem mi : modifierItems) {
                                                    if (mmi.getId().equals(mi.getId())) {
                                                        filteredChoices.add(mi);
                                                    }
                                                }
                                            }
                                            try{
                                                // Preselects the first minimum choices where enough
                                                // exist: minimum 2 with 3 choices selects the first
                                                // two, minimum 3 with only 1 choice selects that
                                                // one.
                                                for (int z=0; z<group.getAttributes().getMinimum();z++) {
                                                    if(filteredChoices.size()>z)
                                                        filteredChoices.get(z).getAttributes().setSelected(true);
                                                }
                                            }catch(ArrayIndexOutOfBoundsException ignore){

                                            }

                                            // The group object is not copied: every upsell item
                                            // referencing the same id receives this same instance,
                                            // so its choices and selections are shared among those
                                            // items.
                                            group.setModifierItems(filteredChoices);
                                        } catch (NullPointerException e) {

                                        }
                                        // A group coded sizes becomes the item's size group with
                                        // its first choice selected, and is kept out of the
                                        // ordinary modifier groups.
                                        if ("sizes".equals(group.getAttributes().getCode())) {
                                            if (!group.getModifierItems().isEmpty()) {
                                                group.getModifierItems().get(0).getAttributes().setSelected(true);
                                            }
                                            i.setSizes(group);
                                        } else {
                                            filteredGroups.add(group);
                                        }
                                    }
                                }

                            }
                            i.setModifierGroups(filteredGroups);
                            i.toCdn(AppCache.getStoreScopedKey());
                        }

                        // Sorting runs after all items are built, so the positions used by
                        // bindUpsell and the other position-based methods are display-order
                        // positions.
                        Collections.sort(upsellItems, new DisplayOrderComparator());
                        view.showMenuItems(upsellItems);
                        view.setSubtotal(0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onError(e);
                    }
                else {
                    onError(result);
                }
            }

            // Logs the error and shows an empty list, so the position and count methods then work
            // on an empty list rather than null.
            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                upsellItems=new ArrayList<>();
                view.showMenuItems(upsellItems);
            }
        });
    }

    /**
     * Commits the picked upsells: every item with a positive quantity is flagged as an upsell and
     * added to the cart, then an analytics event reports the picks.
     */
    @Override
    public void showEmptyState() {
        double total = 0;
        HashMap<String, String> properties = new HashMap<>();
        boolean hasUpsells = false;
        for (MenuItem item : upsellItems) {
            if (item.getAttributes().getQuantity() > 0) {
                // The map has a single key, so after the loop it holds only the last picked item's
                // name.
                properties.put("Item Name", item.getAttributes().getName());
                // Adds one unit price per picked item, not price times quantity: 2 of a 10 item
                // and 1 of a 5 item give 15.
                total += item.getAttributes().getPrice(AppCache.getStoreScopedKey());
                item.getAttributes().setUpsell(true);
                // Called once for every picked item, before that item is added to the cart.
                view.dismiss();
                String mukafaaId = AppCache.getInstance().getMukafaaTransactionId();
                // A stored transaction id is cleared locally and its redemption removed through
                // the API before the item joins the cart; later picked items then find it already
                // cleared.
                if (mukafaaId != null && !mukafaaId.isEmpty()) {
                    AppCache.getInstance().clearMukafaaTransaction();
                    ApiClient2.getInstance().removeRedemption(mukafaaId, new EmptyApiCallback());
                }
                AppCache.getInstance().addCartMenuItem(item);
                hasUpsells = true;
            }
        }
        // Sent even when nothing was picked, in which case the properties are empty and the price
        // is zero.
        view.trackEvent("Upsell", properties, "Price", total);
        // The campaign check runs only when at least one item was added and a campaign promotion
        // is cached; otherwise progress is simply hidden.
        if (hasUpsells && AppCache.getInstance().getCampaignPromo() != null) {
            Campaign currentCampaign = AppCache.getInstance().getCampaignPromo();
            Customer customer = AppPreferences.instance.getCustomer();
            Concept concept = AppCache.getInstance().getConcept();
            Store orderStore = AppCache.getInstance().getOrderStore();
            double subtotal = 0;
            cartItems = AppCache.getInstance().getCartMenuItems();
            // Reprices every cart line, not only the upsells, from the item's own current
            // selections.
            for (MenuItem menuItem : cartItems) {
                double price = menuItem.getAttributes().getPrice(AppCache.getStoreScopedKey());
                // Items with sizes are priced by their selected size only
                if (!menuItem.isPromo() && SharedHelpers.sizeCount(menuItem) > 0) {
                    price = 0.0;
                    // Price stays 0 if no size is selected, because it was reset before the
                    // search.
                    Iterator sizes = DialogWindowUtils.getSizesIterator(menuItem);
                    while (sizes.hasNext()) {
                        ModifierItem modifier = (ModifierItem) sizes.next();
                        if (modifier.getAttributes().isSelected()) {
                            price = modifier.getAttributes().getPrice();
                            break;
                        }
                    }
                }
                // Only the first selected drink and the first selected fries choice add to the
                // price.
                for (ModifierItem drinks : menuItem.getDrinks().getModifierItems()) {
                    if (drinks.getAttributes().isSelected()) {
                        price += drinks.getAttributes().getPrice();
                        break;
                    }
                }
                for (ModifierItem fries : menuItem.getFries().getModifierItems()) {
                    if (fries.getAttributes().isSelected()) {
                        price += fries.getAttributes().getPrice();
                        break;
                    }
                }
                // Every selected ingredient adds its price once.
                for (Ingredient ingredient : menuItem.getIngredients()) {
                    if (ingredient.getAttributes().isSelected()) {
                        price += ingredient.getAttributes().getPrice();
                    }
                }
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {

                    // Groups whose visibility starts hidden are skipped both here and when the
                    // items array is built below.
                    VisibilityConfig translated = modifierGroup.getAttributes().getVisibilityConfig();
                    if (translated != null && translated.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            // Group modifiers count price times their own quantity: 2 at 1.5 add
                            // 3.
                            price += modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity();
                        }
                    }
                }
                // Example: a sized item whose selected size costs 18, plus a drink at 4 and a
                // modifier at 2 with quantity 1, comes to 24; times item quantity 2 it adds 48 to
                // the subtotal.
                price *= menuItem.getAttributes().getQuantity();
                subtotal += price;
            }
            // The concept's delivery charge applies unless the threshold below is met; any
            // exception while reading the threshold keeps this default.
            double deliveryCharge = concept.getDeliveryCharge();
            try {
                double minOrderAmountSpecialDelivery = concept.getMinimumOrderAmountFreeDelivery();
                // A threshold of 0 turns the rule off; with threshold 50, a subtotal of 50 or more
                // switches to the special delivery price.
                if (minOrderAmountSpecialDelivery != 0 && subtotal >= minOrderAmountSpecialDelivery) {
                    deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObject jsonParams = new JsonObject();
            // The customer id is left out when no customer is stored.
            if (customer != null) {
                jsonParams.addProperty("customer", customer.getId());
            }
            jsonParams.addProperty("campaign-id", currentCampaign.getId());
            jsonParams.addProperty("source", "Android");
            jsonParams.addProperty("notes", AppCache.getInstance().getCartNotes());
            // Money values are rounded by formatting with two decimals in an English locale and
            // parsing back, e.g. 12.3456 becomes 12.35; the English locale keeps a dot separator
            // that Double.parseDouble accepts.
            jsonParams.addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subtotal)));
            double coupon = 0.0;
            // A discount is computed only for promotions of type discount, but the coupon code is
            // sent whenever both a coupon and a promotion are cached.
            if (AppCache.getInstance().getCoupon() != null && AppCache.getInstance().getPromotion() != null) {
                Promotion promotionModel = AppCache.getInstance().getPromotion();
                if (promotionModel.getAttributes().getType().equalsIgnoreCase("discount")) {
                    if (promotionModel.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                        coupon = promotionModel.getAttributes().getDiscountValue();
                    } else if (promotionModel.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                        // A percentage discount is a share of the subtotal capped by discount max,
                        // where -1 means no cap: 10 percent of 120 is 12, cut to 10 when the max
                        // is 10.
                        coupon = (promotionModel.getAttributes().getDiscountValue() / 100) * subtotal;
                        if (promotionModel.getAttributes().getDiscountMax() != -1) {
                            if (coupon > promotionModel.getAttributes().getDiscountMax()) {
                                coupon = promotionModel.getAttributes().getDiscountMax();
                            }
                        }
                    }
                }
                jsonParams.addProperty("coupon-code", AppCache.getInstance().getCoupon().getAttributes().getCode());
            }
            // A coupon larger than the subtotal discounts the whole subtotal
            double discounts = subtotal;
            double vatAmount = 0.0;
            // Example: subtotal 30 with coupon 40 sends discount 30 and leaves 0 for VAT and
            // total; coupon 10 sends 10 and leaves 20.
            double subTotalAfterDiscount = subtotal - coupon;
            if (subTotalAfterDiscount < 0) {
                subTotalAfterDiscount = 0.0;
            } else {
                discounts = coupon;
            }
            jsonParams.addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", discounts)));
            // Delivery needs a cached address and the store-based types need a cached store; if
            // neither holds, no type or location is sent and the concept delivery charge still
            // counts toward VAT and total.
            boolean isDeliveryAddValidated = AppCache.getInstance().getOrderType() == OrderType.DELIVERY && AppCache.getInstance().getOrderAddress() != null;
            boolean isStoreValidated = (AppCache.getInstance().getOrderType() == OrderType.PICKUP || AppCache.getInstance().getOrderType() == OrderType.DINE_IN || AppCache.getInstance().getOrderType() == OrderType.ELVETRO) && AppCache.getInstance().getOrderStore() != null;
            if (isDeliveryAddValidated || isStoreValidated)
                switch (AppCache.getInstance().getOrderType()) {
                    case DELIVERY: {
                        jsonParams.addProperty("type", "deliver");
                        jsonParams.addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", deliveryCharge)));
                        Address address = AppCache.getInstance().getOrderAddress();
                        if (address != null) {
                            jsonParams.addProperty("address", address.getId());
                        }
                        break;
                    }
                    case PICKUP: {
                        // Pickup is sent as pickup only when the app offers a number of order
                        // types other than three and none is dine-in; otherwise it is to-go, e.g.
                        // delivery plus pickup gives pickup, while any list containing dine-in
                        // gives to-go.
                        jsonParams.addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().size() != 3 && !AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "pickup" : "to-go");
                        jsonParams.addProperty("location", orderStore.getId());
                        // Non-delivery types zero the charge so it drops out of VAT and total
                        // below.
                        deliveryCharge = 0.0;
                        break;
                    }
                    case DINE_IN: {
                        jsonParams.addProperty("type", "eat-in");
                        jsonParams.addProperty("location", orderStore.getId());
                        deliveryCharge = 0.0;
                        break;
                    }
                    case ELVETRO: {
                        // Location, car and type are sent only when a car is cached, while the
                        // charge is zeroed either way.
                        if (AppCache.getInstance().getElvetroCar() != null) {
                            jsonParams.addProperty("location", AppCache.getInstance().getOrderStore().getId());
                            jsonParams.addProperty("car-id", AppCache.getInstance().getElvetroCar().id);
                            jsonParams.addProperty("type", "elvetro");
                        }
                        deliveryCharge = 0.0;
                        break;
                    }
                }

            // VAT is added only for the exclusive type, on the discounted subtotal plus delivery:
            // (100 + 10) at 15 percent gives 16.5; other types send no vat-amount.
            if (concept.getVatType().equalsIgnoreCase("exclusive")) {
                vatAmount = ((subTotalAfterDiscount + deliveryCharge) * (concept.getVatRate() / 100));
                jsonParams.addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatAmount)));
            }

            // The total is rounded after summing, then clamped so that a value below zero is sent
            // as zero.
            double grandTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", subTotalAfterDiscount + deliveryCharge + vatAmount));
            jsonParams.addProperty("total", grandTotal < 0 ? 0.0 : grandTotal);
            JsonArray jsonArray = new JsonArray();
            // Each cart line is sent with its base unit price from the store-scoped key, not the
            // repriced amount used for the subtotal.
            for (MenuItem menuItem : cartItems) {
                JsonObject jsonObject = new JsonObject();
                JsonArray modifiers = new JsonArray();
                JsonArray ingredients = new JsonArray();
                jsonObject.addProperty("id", menuItem.getId());
                jsonObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", menuItem.getAttributes().getPrice(AppCache.getStoreScopedKey()))));
                jsonObject.addProperty("quantity", menuItem.getAttributes().getQuantity());
                jsonObject.addProperty("is-reorder", menuItem.getAttributes().isReorder());
                jsonObject.addProperty("is-promotion", menuItem.isPromo());
                jsonObject.addProperty("notes", menuItem.getAttributes().getNotes());
                // Line prices are sent per unit; selected modifiers of a promo item are
                // sent with a price of 0.
                for (ModifierItem modifierItem : menuItem.getSizes().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        // The boolean result of addModifierId picks price 0 when true, or the
                        // calculator's price rounded to two decimals when false; the drink, fries
                        // and group loops below repeat this.
                        double modifierPrice = DialogWindowUtils.addModifierId(modifierItem, modifier, "id", menuItem) ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        SharedHelpers.putPriceAndQuantity(modifierPrice, modifier, "price", modifierItem, "quantity");
                        modifiers.add(modifier);
                    }
                }
                // Every selected drink and fries choice is sent here, although the subtotal above
                // counted only the first selected of each.
                for (ModifierItem modifierItem : menuItem.getDrinks().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        double modifierPrice = DialogWindowUtils.addModifierId(modifierItem, modifier, "id", menuItem) ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        SharedHelpers.putPriceAndQuantity(modifierPrice, modifier, "price", modifierItem, "quantity");
                        modifiers.add(modifier);
                    }
                }
                for (ModifierItem modifierItem : menuItem.getFries().getModifierItems()) {
                    if (modifierItem.getAttributes().isSelected()) {
                        JsonObject modifier = new JsonObject();
                        double modifierPrice = DialogWindowUtils.addModifierId(modifierItem, modifier, "id", menuItem) ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                        SharedHelpers.putPriceAndQuantity(modifierPrice, modifier, "price", modifierItem, "quantity");
                        modifiers.add(modifier);
                    }
                }
                for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                    for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                        if (modifierItem.getAttributes().isSelected()) {
                            JsonObject modifier = new JsonObject();
                            double modifierPrice = DialogWindowUtils.addModifierId(modifierItem, modifier, "id", menuItem) ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                            SharedHelpers.putPriceAndQuantity(modifierPrice, modifier, "price", modifierItem, "quantity");
                            modifiers.add(modifier);
                        }
                    }
                }
                // Every entry of the item's own modifier list is sent, with no selection or
                // visibility check, unlike the loops above.
                for (ModifierItem modifierItem : menuItem.getModifierItems()) {
                    JsonObject modifier = new JsonObject();
                    double modifierPrice = DialogWindowUtils.addModifierId(modifierItem, modifier, "id", menuItem) ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem)));
                    SharedHelpers.putPriceAndQuantity(modifierPrice, modifier, "price", modifierItem, "quantity");
                    modifiers.add(modifier);
                }

                // Only unselected ingredients are sent, as removals; a promo item sends them at
                // price 0.
                for (Ingredient ingredient : menuItem.getIngredients()) {
                    if (!ingredient.getAttributes().isSelected()) {
                        JsonObject removed = new JsonObject();
                        removed.addProperty("id", ingredient.getId());
                        removed.addProperty("price", menuItem.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                        removed.addProperty("quantity", ingredient.getAttributes().getQuantity());
                        ingredients.add(removed);
                    }
                }
                jsonObject.add("ingredients", ingredients);
                jsonObject.add("modifiers", modifiers);
                jsonArray.add(jsonObject);
            }
            jsonParams.add("items", jsonArray);
            // The finished draft and the cached campaign are passed to CampaignCheckCallback
            // together with this presenter.
            CouponApiClient.create().checkPromotion(jsonParams, new CampaignCheckCallback(this, currentCampaign));
        } else {
            view.hideProgress3();
        }
    }

    /**
     * Fills one row from upsellItems at the given position: an item with a nonzero quantity shows
     * its quantity controls and a main-color border, and any other item hides them and gets a
     * transparent border.
     */
    @Override
    public void bindUpsell(int position, UpsellViewHolder holder) {
        final MenuItem item = upsellItems.get(position);

        holder.container.setOnClickListener(new ItemClickListener(holder,item, 3));
        if (item.getAttributes().getQuantity() != 0) {
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.container.setStrokeColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        } else {
            holder.quantityLayout.setVisibility(View.GONE);
            holder.container.setStrokeColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.transparent));
        }
        // The plus and minus listeners receive only the holder, while the container listener also
        // gets the item.
        holder.plus.setOnClickListener(new PlusClickListener(holder));
        holder.minus.setOnClickListener(new MinusClickListener(holder));
        String imageUrl = item.getAttributes().getImage();
        // Falls back to the shared default image when the URL is null, the literal text null,
        // empty, or already points at a default image.
        if (imageUrl == null || imageUrl.equalsIgnoreCase("null") || imageUrl.isEmpty() || imageUrl.toLowerCase().contains("default-image.png"))
            imageUrl = "https://cdn.menu-platform.example/system/default-image.png";
        Glide.with(holder.itemView.getContext())
                .load(imageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform()).listener(new ImageViewListener(holder.image)).into(holder.image);
        holder.quantity.setText(PriceFormatter2.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));
        holder.name.setText(item.getAttributes().getName());
        // Row prices use the order store id when a store is cached and a null key otherwise,
        // unlike the subtotal code, which uses the store-scoped key.
        String store=null;
        if(AppCache.getInstance().getOrderStore()!=null){
            store= SharedHelpers.orderStoreId();
        }
        holder.price.setText(PriceFormatter2.formatPrice(item.getAttributes().getPrice(store)));
    }

    /**
     * Resets one item to zero, refreshes the list and recomputes the subtotal as the sum of price
     * times quantity over all upsells, e.g. 10 × 2 plus 5 × 1 gives 25.
     */
    @Override
    public void removeUpsell(int position) {
        MenuItem item = upsellItems.get(position);
        item.getAttributes().setQuantity(0);
        item.getAttributes().setUpsellQuantity(0);
        upsellItems.set(position, item);
        view.showMenuItems(upsellItems);
        double  total = 0;
        for (MenuItem menuItem : upsellItems) {
            total += menuItem.getAttributes().getPrice(AppCache.getStoreScopedKey()) * menuItem.getAttributes().getQuantity();
        }
        view.setSubtotal(total);
    }

    /**
     * Needs upsellItems to have been assigned by refreshUpsells; before that the list is null.
     */
    @Override
    public int getUpsellCount() {
        return upsellItems.size();
    }

    /**
     * A check adds one to both quantity and upsell quantity; an uncheck removes one only while
     * quantity is nonzero, so quantity cannot drop below zero here. The subtotal is then rebuilt
     * the same way as in removeUpsell.
     */
    @Override
    public void setUpsellChecked(int position, boolean isChecked) {
        MenuItem upsellItem = upsellItems.get(position);
        if (!isChecked && upsellItem.getAttributes().getQuantity() != 0) {
            upsellItem.getAttributes().setQuantity(upsellItem.getAttributes().getQuantity() - 1);
            upsellItem.getAttributes().setUpsellQuantity(upsellItem.getAttributes().getUpsellQuantity() - 1);
        }else if(isChecked){
            upsellItem.getAttributes().setQuantity(upsellItem.getAttributes().getQuantity() + 1);
            upsellItem.getAttributes().setUpsellQuantity(upsellItem.getAttributes().getUpsellQuantity() + 1);
        }
        upsellItems.set(position, upsellItem);
        view.showMenuItems(upsellItems);
        double  total = 0;
        for (MenuItem menuItem : upsellItems) {
            total += menuItem.getAttributes().getPrice(AppCache.getStoreScopedKey()) * menuItem.getAttributes().getQuantity();
        }
        view.setSubtotal(total);
    }

    /**
     * Returns false as soon as any item has a positive quantity, and true when none has, including
     * for an empty list.
     */
    @Override
    public boolean hasUpsells() {
        for (int i=0;i<upsellItems.size();i++){
            if(upsellItems.get(i).getAttributes().getQuantity()>0)
                return false;
        }
        return true;
    }

    /**
     * Prepares the screen in a fixed order: views, then the progress indicator, then translations;
     * it does not load upsells itself.
     */
    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }


}
