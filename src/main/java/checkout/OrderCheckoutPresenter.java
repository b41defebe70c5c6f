/*
 * Drives the checkout screen: it copies the cart from AppCache into cartItems, renders each line
 * into a view holder, prices items and modifiers locally, and builds the order JSON sent to the
 * server. showStoreInfo first posts a test request (buildOrderRequest with isTest true) to the
 * promotion check. It then stores the returned subtotal, discount, delivery, VAT and total in
 * fields and, when asked, calls submitOrder, which rebuilds the request from those stored amounts.
 * PurchaseCallback and OrderCompleteCallback are handed this presenter. Most shared state lives in
 * the AppCache and AppPreferences singletons, and network results arrive through Callback2 objects
 * that update the view.
 */
package checkout;

import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppLog;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.handlers.PrayerTimesHandler;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import dates.DateFormatter;
import pricing.ModifierPriceCalculator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.CouponApiClient;
import app.remote.ElvetroService;
import app.remote.ApiClient2;
import app.remote.StoreApiClient;

/**
 * Holds the priced checkout state between network calls. Fields are public and are overwritten by
 * showStoreInfo's success callback, so they reflect the most recent promotion check rather than
 * the local cart.
 */
public final class OrderCheckoutPresenter implements CheckoutPresenter {
    /**
     * Receives every UI update; it is handed this presenter in the constructor before any cart
     * data is loaded.
     */
    public final CheckoutView view;
    /**
     * Cash amount offered by the customer; set through setTotal, returned by getDeliveryFee, and
     * sent as cash-presented, rounded to two decimals, in every non-card payment object.
     */
    public double cashPresented = 0.0;
    public Store store;
    /**
     * From here to vatAmount, server-computed amounts copied from the last promotion response;
     * buildOrderRequest uses them instead of local values when isTest is false, and they stay 0
     * until the first response arrives.
     */
    public double discount;
    public double total;
    public double subtotal;
    /**
     * Replaced with the AppCache cart in the constructor and on every buildOrderRequest call, each
     * time with promotion items appended; getItemCount and bindMenuItem index into it.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    public double deliveryCharge;
    public double roundAmount;
    public double vatAmount;
    /**
     * Copy of AppCache's order type, refreshed by getLoyaltyPoints and completeOrder.
     */
    public OrderType orderType;
    /**
     * Loyalty transaction id: loaded in start, replaced by setNotes and emptied by reapplyCoupon.
     * When non-empty, buildOrderRequest adds a loyalty object carrying it and isDeliveryAvailable
     * returns true.
     */
    public String mukafaaTransactionId;
    /**
     * Set outside the methods shown here; setPaymentSelected parses it with Integer.parseInt, so
     * there it must hold a decimal integer string. getLocale returns it unchanged.
     */
    public String orderId;
    /**
     * Loyalty points applied to the order; showStoreInfo stores its pointAmount here and clearCart
     * resets it to 0. A positive value with a total at or below 0 marks a free order.
     */
    public int pointsRedeemed;
    /**
     * Updated only when the promotion response has loyalty-points-earnable; otherwise it keeps its
     * previous value.
     */
    public int loyaltyPointsEarnable;
    /**
     * Gson copy of the last successful promotion response; null until showStoreInfo's success
     * callback completes.
     */
    public JsonObject orderJson = null;

    /**
     * Registers with the view first, then loads the cart. Promotion and campaign items are
     * appended to the list AppCache returned, each with its promo flag set; an exception while
     * reading them is printed and keeps whatever items were already added.
     */
    public OrderCheckoutPresenter(CheckoutView view) {
        this.view = view;
        view.onData(this);

        cartItems = AppCache.getInstance().getCartMenuItems();
        try {
            if (AppCache.getInstance().getPromotionMenuItem() != null) {
                MenuItem menuItem = AppCache.getInstance().getPromotionMenuItem();
                menuItem.setPromo(true);
                cartItems.add(menuItem);
            }
            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                MenuItem menuItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                menuItem.setPromo(true);
                cartItems.add(menuItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the delivery or pickup allowed-payments value from the application attributes by
     * current order type and checks whether it contains the provider string that buildOrderRequest
     * also sends in the loyalty object. Every non-delivery type, including a null order type, uses
     * the pickup value.
     */
    @Override
    public boolean isPaymentEnabled() {
        return (AppCache.getInstance().getOrderType() == OrderType.DELIVERY ?
                AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsDeliver() :
                AppCache.getInstance().getApplication().getAttributes().getAllowedPaymentsPickup())
                .contains("alrajhi");
    }

    /**
     * Resets only pointsRedeemed; the cart in AppCache is untouched. Afterwards hasCoupon returns
     * false until points are applied again.
     */
    @Override
    public void clearCart() {
        pointsRedeemed = 0;
    }

    /**
     * Returns the last promotion response as JSON text. orderJson is null until showStoreInfo
     * succeeds, so a call before that throws NullPointerException.
     */
    @Override
    public String getCurrencyCode() {
        return orderJson.toString();
    }

    /**
     * True only when a non-empty loyalty transaction id is held, as set by start or setNotes and
     * emptied by reapplyCoupon.
     */
    @Override
    public boolean isDeliveryAvailable() {
        return mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty();
    }

    /**
     * True when points were redeemed and the server total is zero or below, the same test
     * buildOrderRequest uses to force cash payment.
     */
    @Override
    public boolean hasCoupon() {
        return pointsRedeemed > 0 && total <= 0;
    }

    /**
     * Returns orderId as it stands, which is null before an order id has been set.
     */
    @Override
    public String getLocale() {
        return orderId;
    }

    /**
     * Counts cartItems, which includes the appended promotion items.
     */
    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Fills one row: the name with a colored quantity suffix, the price, a comma-separated list of
     * selected options, and a list of removed ingredients. Options are gathered in a fixed order:
     * sizes, drinks, fries, visible modifier groups, loose modifier items, then combo components
     * for the chosen size. For example, an item with size Large(1) and drink Cola(1) selected
     * shows "Large(1), Cola(1)".
     */
    @Override
    public void bindMenuItem(int position, final OrderSummaryMenuItemViewHolder viewHolder) {
        MenuItem menuItem = cartItems.get(position);

        // location stays null when there is no order store, and getPrice then receives null;
        // getItemPrice2 and buildOrderRequest use the same pattern.
        String location = null;
        if (AppCache.getInstance().getOrderStore() != null)
            location = SharedHelpers.orderStoreId();

        // Any # is stripped and one is added back, so the main color works with or without a
        // leading #.
        String quantityColor = "#" + AppCache.getInstance().getColorMain().replace("#", "");
        viewHolder.name.setText(Html.fromHtml("<font color=#1E1E1E>" + menuItem.getName(LanguageManager.getInstance().getLanguageCode())
                + "</font> <font color=" + quantityColor + ">x"
                + PriceFormatter2.localizeDigits(String.valueOf(menuItem.getAttributes().getQuantity())) + "</font>"));

        // Regular items are priced with their modifiers through the holder's presenter; promo
        // items show base price times quantity, or the translated free label when that price is
        // exactly 0.0.
        if (!menuItem.isPromo()) {
            // The item's own upsell flag is passed, so upsell lines are multiplied by the smaller
            // of upsell quantity and quantity.
            double itemPrice = viewHolder.presenter.getItemPrice2(menuItem.getAttributes().isUpsell(), menuItem);
            viewHolder.price.setText(PriceFormatter2.formatPrice(itemPrice));
        } else if (menuItem.getPrice(location) != 0.0) {
            viewHolder.price.setText(PriceFormatter2.formatPrice(menuItem.getPrice(location) * menuItem.getAttributes().getQuantity()));
        } else {
            viewHolder.price.setText(AppCache.getInstance().getTranslationOrDefault("free_caps", "FREE"));
        }

        StringBuilder modifiersText = new StringBuilder();
        // first says whether a separator is still needed; it is shared by every loop below so all
        // options read as one comma-separated run.
        boolean first = true;
        // varientPos ends as the index of the last selected size, and the combo block uses it for
        // combo.get(varientPos). With no size selected it stays 0.
        int varientPos = 0;
        int sizeIndex = 0;
        // The cast assumes every element yielded by getSizesIterator is a ModifierItem.
        Iterator sizes = DialogWindowUtils.getSizesIterator(menuItem);
        while (sizes.hasNext()) {
            ModifierItem modifierVariant = (ModifierItem) sizes.next();
            if (modifierVariant.getAttributes().isSelected()) {
                if (!first)
                    modifiersText.append(", ");
                else
                    first = false;
                modifiersText.append(modifierVariant.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierVariant.getAttributes().getQuantity())) + ")");
                varientPos = sizeIndex;
            }
            sizeIndex++;
        }

        for (ModifierItem modifierDrink : menuItem.getDrinks().getModifierItems()) {
            if (modifierDrink.getAttributes().isSelected()) {
                if (!first)
                    modifiersText.append(", ");
                else
                    first = false;
                modifiersText.append(modifierDrink.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierDrink.getAttributes().getQuantity())) + ")");
            }
        }

        for (ModifierItem modifierFrie : menuItem.getFries().getModifierItems()) {
            if (modifierFrie.getAttributes().isSelected()) {
                if (!first)
                    modifiersText.append(", ");
                else
                    first = false;
                modifiersText.append(modifierFrie.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierFrie.getAttributes().getQuantity())) + ")");
            }
        }

        boolean hasStore = AppCache.getInstance().getOrderStore() != null;
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
            // groups excluded for the selected store or configured as hidden are not listed
            if (hasStore && modifierGroup.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                    || visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                // && binds before ||, so an item is skipped when the order store appears in its
                // location ids or when it is not selected; without a store only the selected flag
                // decides.
                if (hasStore && modifierItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                        || !modifierItem.getAttributes().isSelected())
                    continue;
                if (!first)
                    modifiersText.append(", ");
                else
                    first = false;
                modifiersText.append(modifierItem.getAttributes().getName() + "("
                        + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
            }
        }

        // Loose modifier items follow the same store and selection filter, but belong to no group,
        // so no hidden check applies.
        for (ModifierItem modifierItem : menuItem.getModifierItems()) {
            if (hasStore && modifierItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())
                    || !modifierItem.getAttributes().isSelected())
                continue;
            if (!first)
                modifiersText.append(", ");
            else
                first = false;
            modifiersText.append(modifierItem.getAttributes().getName() + "("
                    + PriceFormatter2.localizeDigits(String.valueOf(modifierItem.getAttributes().getQuantity())) + ")");
        }

        // Any exception in the combo part, such as varientPos outside the combo list, is printed
        // and the text built so far is still shown.
        try {
            if (menuItem.isCombo) {
                for (MenuItemComponents components : menuItem.combo.get(varientPos).components)
                    for (ComponentModifierItem componentModifierItem : components.items) {
                        if (componentModifierItem.selected) {
                            // Sandwich-only items leave out the component's own name but still
                            // list its selected modifiers.
                            if (!menuItem.isSandwichOnly) {
                                if (!first)
                                    modifiersText.append(", ");
                                else
                                    first = false;
                                String language = LanguageManager.getInstance().getLanguageCode();
                                Translated name = componentModifierItem.name;
                                // The language code picks the name: en-us gives English, fr
                                // French, and every other code Arabic. Each component is shown
                                // with a fixed quantity of 1.
                                modifiersText.append((language.equalsIgnoreCase("en-us") ? name.getEnglish()
                                        : language.equalsIgnoreCase("fr") ? name.getFrench() : name.getArabic())
                                        + "(" + PriceFormatter2.localizeDigits(String.valueOf(1)) + ")");
                            }

                            if (!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            if (!first)
                                                modifiersText.append(", ");
                                            else
                                                first = false;
                                            modifiersText.append(modifierGroup.getModifierItems().get(i).getAttributes().getName() + "("
                                                    + PriceFormatter2.localizeDigits(String.valueOf(modifierGroup.getModifierItems().get(i).getAttributes().getQuantity())) + ")");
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

        // An empty list hides the modifier line instead of leaving a blank row.
        if (modifiersText.toString().length() > 0) {
            viewHolder.modifierItems.setText(modifiersText.toString());
            viewHolder.modifierItems.setVisibility(View.VISIBLE);
        } else {
            viewHolder.modifierItems.setVisibility(View.GONE);
        }

        StringBuilder removedText = new StringBuilder();
        int removedCount = 0;
        // The remove label is added whenever the item has ingredients, but the text is shown only
        // if at least one ingredient is unselected, so removedCount alone decides visibility.
        if (menuItem.getIngredients().size() > 0) {
            // Colons are removed from the translated label and a space is appended before the
            // names.
            removedText.append(AppCache.getInstance().getTranslation("remove").replace(":", "") + " ");
            for (Ingredient ingredient : menuItem.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    if (removedCount > 0)
                        removedText.append(", ");
                    removedCount++;
                    removedText.append(ingredient.getAttributes().getName());
                }
            }
        }
        if (removedCount > 0) {
            viewHolder.ingredients.setText(removedText.toString());
            viewHolder.ingredients.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ingredients.setVisibility(View.GONE);
        }
    }

    /**
     * Computes a line's price: the base price, or the first selected size's price when sizes
     * exist, plus the first selected drink and fries, group modifiers beyond each group's free
     * allowance, selected ingredients and combo components, all times the quantity factor.
     * Example: size 10, drink 2, one paid modifier 1.5 in a group with no allowance, quantity 2
     * gives (10 + 2 + 1.5) * 2 = 27. getSubtotal, bindMenuItem and completeOrder call it.
     */
    @Override
    public double getItemPrice2(boolean isUpsell, MenuItem menuItem) {
        String location = null;
        if (AppCache.getInstance().getOrderStore() != null)
            location = SharedHelpers.orderStoreId();
        double price = menuItem.getPrice(location);
        int varientPos = 0;
        // When sizes exist the base price is dropped and replaced by the selected size's price; if
        // none is selected the price stays 0 before extras are added.
        if (SharedHelpers.sizeCount(menuItem) > 0) {
            price = 0.0;
            Iterator sizes = DialogWindowUtils.getSizesIterator(menuItem);
            int sizeIndex = 0;
            while (sizes.hasNext()) {
                ModifierItem modifierVariant = (ModifierItem) sizes.next();
                if (modifierVariant.getAttributes().isSelected()) {
                    price += modifierVariant.getAttributes().getPrice();
                    varientPos = sizeIndex;
                    // break keeps only the first selected size, and varientPos records its index
                    // for the combo lookup below.
                    break;
                }
                sizeIndex += 1;
            }
        }

        // Only the first selected drink is added, at its unit price without its quantity; the
        // fries loop works the same way.
        for (final ModifierItem modifierDrink : menuItem.getDrinks().getModifierItems()) {
            if (modifierDrink.getAttributes().isSelected()) {
                price += modifierDrink.getAttributes().getPrice();
                break;
            }
        }

        for (final ModifierItem modifierFrie : menuItem.getFries().getModifierItems()) {
            if (modifierFrie.getAttributes().isSelected()) {
                price += modifierFrie.getAttributes().getPrice();
                break;
            }
        }
        // Hidden groups are skipped here as in bindMenuItem, but no store-location filter applies
        // to prices.
        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
            if (modifierGroup.getAttributes().getVisibilityConfig() != null && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden"))
                continue;
            // count holds the free units already used in this group.
            int count = 0;
            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    // check extra modifier
                    if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && count < modifierGroup.getAttributes().getFreeModifiersCount()) {
                        // tempCount is compared with the group's free allowance. At or above it,
                        // count is capped at the allowance and (tempCount - allowance) units are
                        // charged at the item price; below it, nothing is charged and count
                        // advances. Example: allowance 2 and tempCount 4 charge 2 units.
                        int tempCount = TranslationUtils.addQuantity(modifierItem, count);
                        if (tempCount >= modifierGroup.getAttributes().getFreeModifiersCount()) {
                            count = modifierGroup.getAttributes().getFreeModifiersCount();
                            price += (modifierItem.getAttributes().getPrice() * (tempCount - modifierGroup.getAttributes().getFreeModifiersCount()));
                        } else {
                            // addQuantity is called again with unchanged arguments rather than
                            // reusing tempCount.
                            count = TranslationUtils.addQuantity(modifierItem, count);
                        }
                    } else {
                        // Groups with no allowance, or whose allowance is already used up, charge
                        // price times quantity for each selected item.
                        price += (modifierItem.getAttributes().getPrice() * modifierItem.getAttributes().getQuantity());
                    }
                }
            }
        }

        // Each selected ingredient adds its unit price once, whatever its quantity.
        for (Ingredient ingredient : menuItem.getIngredients()) {
            if (ingredient.getAttributes().isSelected()) {
                price += ingredient.getAttributes().getPrice();
            }
        }

        //add combo price
        try {
            if (menuItem.isCombo) {
                for (MenuItemComponents components : menuItem.combo.get(varientPos).components)
                    for (ComponentModifierItem componentModifierItem : components.items) {
                        if (componentModifierItem.selected) {
                            // Sandwich-only combos skip the component price but still charge its
                            // selected modifiers at price times quantity.
                            if (!menuItem.isSandwichOnly)
                                price += componentModifierItem.price;

                            if (!componentModifierItem.modifierGroups.isEmpty()) {
                                for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                    for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                        if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                            price += (modifierGroup.getModifierItems().get(i).getAttributes().getPrice() * modifierGroup.getModifierItems().get(i).getAttributes().getQuantity());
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

        // Upsell lines use upsellQuantity when it is no greater than quantity and quantity
        // otherwise, which equals min(upsellQuantity, quantity), the same quantity completeOrder
        // reports. Non-upsell lines use quantity.
        if (isUpsell && menuItem.getAttributes().getUpsellQuantity() <= menuItem.getAttributes().getQuantity())
            price *= menuItem.getAttributes().getUpsellQuantity();
        else
            price *= menuItem.getAttributes().getQuantity();
        return price;
    }

    /**
     * Releases a held loyalty redemption. With a stored transaction id it clears the cached
     * transaction and the field first, then asks the server to remove the redemption and, on
     * success, reruns the price check without submitting, keeping the current points. Without an
     * id it returns at once. completeOrder and detach call it.
     */
    public void reapplyCoupon() {
        String transactionId = AppCache.getInstance().getMukafaaTransactionId();
        if (transactionId == null || transactionId.isEmpty())
            return;

        // Clearing before the request means later requests no longer send the loyalty object, even
        // if the removal call fails.
        AppCache.getInstance().clearMukafaaTransaction();

        mukafaaTransactionId = "";

        ApiClient2.getInstance().removeRedemption(transactionId, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                showStoreInfo(false, AppCache.getInstance().getOrderStore(), null, pointsRedeemed);
            }

            @Override
            public void onError(Object error) {
            }
        });
    }

    /**
     * Estimates the order total locally: subtotal from getSubtotal, minus a campaign or coupon
     * promotion discount, plus delivery and exclusive VAT, minus redeemed points converted to
     * money, floored at 0 and rounded to two decimals. Each call also passes the VAT text to the
     * view. reload uses the result to choose payment types.
     */
    @Override
    public double getLoyaltyPoints() {
        double cartSubTotal = getSubtotal();
        double promoDiscount = 0;
        boolean hasDeliveryPromo = false;
        // A campaign promotion is used when a campaign promo is present; otherwise the coupon's
        // promotion applies.
        if ((AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) || (AppCache.getInstance().getCoupon() != null && AppCache.getInstance().getPromotion() != null)) {

            Promotion promotion = null;
            if (AppCache.getInstance().getCampaignPromo() != null) {
                promotion = AppCache.getInstance().getCampaignPromotion();
            } else {
                promotion = AppCache.getInstance().getPromotion();
            }

            if (promotion.getAttributes().getType().equalsIgnoreCase("discount")) {
                if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("fixed")) {
                    promoDiscount = promotion.getAttributes().getDiscountValue();
                } else if (promotion.getAttributes().getDiscountType().equalsIgnoreCase("percentage")) {
                    // Percentage discounts are capped by discountMax unless it is null or -1.
                    // Example: 15 percent of 200 is 30, cut to 25 when discountMax is 25.
                    promoDiscount = (promotion.getAttributes().getDiscountValue() / 100) * cartSubTotal;
                    if (promotion.getAttributes().getDiscountMax() != null && promotion.getAttributes().getDiscountMax() != -1 && promoDiscount > promotion.getAttributes().getDiscountMax())
                        promoDiscount = promotion.getAttributes().getDiscountMax();
                }
            } else {
                // For non-discount promotions, only a campaign promo of type delivery has an
                // effect: it zeroes the delivery charge below. A coupon promotion of that type
                // changes nothing here.
                if (AppCache.getInstance().getCampaignPromo() != null)
                    if (!AppCache.getInstance().getCampaignPromo().getPromotion().getAttributes().getType().equalsIgnoreCase("item"))
                        if (AppCache.getInstance().getCampaignPromo().getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                            hasDeliveryPromo = true;
                        }
            }
        }
        Concept concept = AppCache.getInstance().getConcept();

        orderType = AppCache.getInstance().getOrderType();

        double deliveryCharge = 0;

        // A null order type is treated as delivery.
        if (orderType == null || orderType == OrderType.DELIVERY) {
            deliveryCharge = concept.getDeliveryCharge();
            try {
                double freeDeliveryPrice = concept.getMinimumOrderAmountFreeDelivery();
                // A threshold of 0 skips the check; otherwise reaching it switches to the special
                // delivery price. Example: threshold 100, subtotal 120 and special price 0 give no
                // delivery charge. A failure reading the threshold keeps the standard charge.
                if (freeDeliveryPrice != 0) {
                    if (cartSubTotal >= freeDeliveryPrice)
                        deliveryCharge = concept.getSpecialDeliveryPrice();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("AAAASsDeliveryCharge", "AAA:" + deliveryCharge);
        }

        if (hasDeliveryPromo)
            deliveryCharge = 0;


        // discount here holds the subtotal after the promotion, floored at 0, not the discount
        // amount.
        double discount = cartSubTotal - promoDiscount;
        if (discount < 0)
            discount = 0;

        double vat = 0;
        double vatDisplay = 0;
        // Exclusive VAT is added to the total; any other type only extracts VAT from the amount
        // for display. Example: 115 at 15 percent inclusive shows 115 - 115 / 1.15 = 15.
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive")) {
            vat = ((discount + deliveryCharge) * (concept.getVatRate() / 100.0));
            vatDisplay = (discount + deliveryCharge) * (concept.getVatRate() / 100.0);
        } else {
            double baseAmount = discount + deliveryCharge;
            double divisor = 1 + (concept.getVatRate() / 100.0);
            vatDisplay = baseAmount - (baseAmount / divisor);
        }

        double total = discount + deliveryCharge + vat + 0;

        if (pointsRedeemed > 0) {
            // Points become money by dividing by the customer loyalty's pointConversion string
            // parsed as a double, and the deduction never exceeds the subtotal. Example: 500
            // points at conversion 100 remove 5. A missing loyalty record or non-numeric
            // conversion throws.
            double customerPoints = pointsRedeemed / Double.parseDouble(AppPreferences.instance.getCustomerLoyalty().getAttributes().getPointConversion());
            total -= Math.min(customerPoints, getSubtotal());
        }
        if (total < 0)
            total = 0;

        if (vatDisplay <= 0)
            vatDisplay = 0;

        // vatIncluded is true only for an inclusive VAT type, matched without regard to case.
        boolean vatIncluded = false;
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("inclusive")) {
            vatIncluded = concept.getVatType().equalsIgnoreCase("inclusive");
        }

        view.setCouponText(vatIncluded, PriceFormatter2.formatPrice(vatDisplay));

        // Formatting with an English locale keeps a dot as decimal separator, so parseDouble
        // succeeds whatever the device locale.
        return Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", total));
    }

    /**
     * Posts the order id and charge id to the payment verification endpoint. On any successful
     * response, isVerified alone decides the outcome: true calls completeOrder, false only hides
     * the progress indicator. Errors are logged and also hide it.
     */
    @Override
    public void setPaymentSelected(final boolean isVerified, String chargeId) {
        OrdersApiCall ordersApi = new OrdersApiCall();

        // Parsed before anything is sent, so a null or non-numeric orderId throws here and no
        // request is made.
        int orderIdInt = Integer.parseInt(orderId);

        Callback2 dataCallback = new Callback2() {
            @Override
            public void onSuccess(Object data) {
                if (isVerified) {
                    AppLog.logError("Golden Bowl - Order ID: " + orderId + " -> Verify Tap Success");
                    completeOrder();
                } else {
                    AppLog.logError("Golden Bowl - Order ID: " + orderId + " -> Verify Tap Failed");
                    view.hideProgress2();
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.logError("Golden Bowl - Order ID: " + orderId + " -> Verify Tap Error");
                SharedHelpers.logError(error);
                view.hideProgress2();
            }
        };

        JsonObject object = new JsonObject();
        object.addProperty("order-id", orderIdInt);
        object.addProperty("charge-id", chargeId);

        ordersApi.enqueue(ordersApi.ordersHandler.verifyTap(HeadersProvider.instance.getJsonHeaders(), object), dataCallback);
    }

    /**
     * Fetches the customer's loyalty record and stores it as JSON under customer_loyalty in
     * AppPreferences, or removes that key when Gson yields null, then sets up the views. On a
     * request or parse error it shows the extracted message and still sets up the views.
     */
    @Override
    public void showLoading() {
        ApiClient2.getInstance().getLoyalty(AppPreferences.instance.getCustomer().getId(), new Callback2() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    JSONObject data2 = jsonObject.getJSONObject("data");
                    // attributes is read only to require it: a response without data.attributes
                    // throws JSONException and goes to onError.
                    JSONObject attributes = data2.getJSONObject("attributes");

                    Loyalty loyalty = null;

                    // Gson maps the whole data object, not just its attributes, into Loyalty.
                    loyalty = SharedHelpers.gson().fromJson(data2.toString(), Loyalty.class);

                    SharedPreferences.Editor edit = AppPreferences.instance.prefs.edit();
                    if (loyalty != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(loyalty);
                        edit.putString("customer_loyalty", json);
                    } else {
                        edit.remove("customer_loyalty");
                    }
                    edit.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                    return;
                }

                // After a parse error, onError sets up the views instead, with whatever loyalty
                // data is cached.
                view.setupViews();
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                // The message comes from error.detail when error is an object, or from the first
                // element's detail when it is an array; anything else keeps the translated generic
                // message.
                if (error instanceof JSONObject) {
                    try {
                        Object errorObj = ((JSONObject) error).get("error");
                        if (errorObj instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObj).getString("detail");
                        } else if (errorObj instanceof JSONArray) {
                            JSONArray errorArray = (JSONArray) errorObj;
                            errorMessage = errorArray.getJSONObject(0).getString("detail");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                view.showError(errorMessage);
                view.setupViews();
            }
        });
    }

    /**
     * Sends a test order, built with isTest true, to the promotion check and copies the returned
     * amounts into the presenter fields before showing the price breakdown. When
     * isCalculateNewShipping is true and the response carries no error, it goes on to submitOrder,
     * which then uses these fresh amounts. setCouponApplied and reapplyCoupon call it.
     */
    @Override
    public void showStoreInfo(final boolean isCalculateNewShipping, Store store, String scheduledTime, final int pointAmount) {
        // Stored before building so the request's free-order check and the callbacks below see the
        // same points.
        this.pointsRedeemed = pointAmount;

        // Only the JSON half of the pair is sent; the name map is dropped.
        JsonObject requestData = (JsonObject) buildOrderRequest(true, store, scheduledTime, pointAmount).first;

        CouponApiClient.create().checkPromotion(requestData, new Callback2() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The callback expects an org.json JSONObject; any other type throws
                    // ClassCastException, which the catch below prints, and nothing is shown.
                    JSONObject response = (JSONObject) data;

                    OrderData orderData = OrderData.parse(response);

                    if (response.has("loyalty-points-earnable"))
                        loyaltyPointsEarnable = response.getInt("loyalty-points-earnable");

                    subtotal = orderData.getSubtotal();
                    discount = orderData.getDiscount();
                    roundAmount = orderData.getRound();
                    deliveryCharge = orderData.getDeliverCharge();
                    vatAmount = orderData.getVatAmount();
                    total = orderData.getTotal();

                    if (response.has("loyalty")) {
                        JSONObject mukafaaObj = response.getJSONObject("loyalty");
                        if (mukafaaObj.has("amount")) {
                            AppCache.getInstance().setMukafaaTransactionAmount(mukafaaObj.getDouble("amount"));
                        }
                    }

                    // Converts points to money as getLoyaltyPoints does, but without the subtotal
                    // cap; the value is only displayed.
                    double pointsValue = 0;
                    if (pointAmount > 0) {
                        pointsValue = (double) pointAmount / Double.parseDouble(AppPreferences.instance.getCustomerLoyalty().getAttributes().getPointConversion());
                    }

                    view.showPriceBreakdown(subtotal,
                            orderData.getDiscountDisplay(),
                            total,
                            deliveryCharge,
                            pointsValue,
                            pointAmount,
                            orderData.getCharges());

                    // A successful response can still carry an error: it is shown and no order is
                    // submitted, though the prices above are already on screen.
                    if (response.has("error") && !response.isNull("error")) {
                        view.showError(response.getString("error"));
                    } else {
                        if (isCalculateNewShipping)
                            submitOrder(store, scheduledTime, pointAmount);
                    }

                    // Saved last, so if an earlier step throws, orderJson keeps the previous
                    // response.
                    orderJson = (JsonObject) new JsonParser().parse(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        JSONObject errorObj = (JSONObject) error;

                        // Error bodies are read in order: without messages a generic error is
                        // shown; a messages object is flattened from its array values into one
                        // list; otherwise the first detail of an error array is used. A messages
                        // value that is not an object, with no usable error key, shows nothing.
                        if (!errorObj.has("messages") || errorObj.isNull("messages")) {
                            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                            return;
                        }

                        Object messageObj = errorObj.get("messages");
                        if (messageObj instanceof JSONObject) {
                            JSONObject messageObject = (JSONObject) messageObj;

                            List<String> errorList = new ArrayList<>();

                            Iterator<?> iterator = messageObject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                if (messageObject.get(key) instanceof JSONArray) {
                                    JSONArray messageArray = (JSONArray) messageObject.get(key);
                                    Type listType = new StringListTypeToken().getType();
                                    // Only array-valued keys contribute; other values under
                                    // messages are skipped.
                                    errorList.addAll((List<String>) SharedHelpers.gson().fromJson(messageArray.toString(), listType));
                                }
                            }
                            view.showErrorList(errorList);
                        } else if (errorObj.has("error")) {
                            if (!errorObj.isNull("error")) {
                                // optJSONArray returns null when error is not an array, which
                                // keeps the generic message.
                                JSONArray errorArray = errorObj.optJSONArray("error");
                                String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                                if (errorArray != null && errorArray.length() > 0) {
                                    JSONObject errorObje = errorArray.getJSONObject(0);
                                    if (errorObje.has("detail") && !errorObje.isNull("detail"))
                                        errorMessage = errorObje.getString("detail");
                                }
                                view.showError(errorMessage);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    /**
     * Checks the order store before repricing: it requests the store's status and, if the store is
     * open and enabled for the current order type, reruns showStoreInfo with submission on. code
     * goes to the store check and, when custom is true, also becomes the scheduled time. Without
     * an order store nothing happens.
     */
    @Override
    public void setCouponApplied(boolean custom, final String code) {
        if (AppCache.getInstance().getOrderStore() != null) {
            StoreApiClient storeApi = new StoreApiClient();

            Callback2 dataCallback = new Callback2() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        JSONObject storejson = ((JSONObject) data).getJSONObject("data");
                        // Delivery orders need the store open for delivery, and other types need it
                        // open for pickup. The following lines check the enabled flag for each
                        // order type separately.
                        if ((AppCache.getInstance().getOrderType() == OrderType.DELIVERY && Store.parseStore(storejson).getAttributes().getOpenDeliver()) || (AppCache.getInstance().getOrderType() != OrderType.DELIVERY && Store.parseStore(storejson).getAttributes().getOpenPickup())) {
                            // Past the open flag, an enabled value of 0 for the current type
                            // rejects the order: delivery gives the area message and other types
                            // the branch message.
                            if (!(AppCache.getInstance().getOrderType() == OrderType.DELIVERY && Store.parseStore(storejson).getAttributes().getDeliveryEnabled() == 0)) {
                                if (!(AppCache.getInstance().getOrderType() != OrderType.DELIVERY && Store.parseStore(storejson).getAttributes().getPickupEnabled() == 0)) {
                                    // custom decides whether code is forwarded as scheduledTime;
                                    // false passes null, so no scheduled-time property is sent.
                                    showStoreInfo(true, AppCache.getInstance().getOrderStore(), custom ? code : null, pointsRedeemed);
                                } else
                                    view.showError(AppCache.getInstance().getTranslationOrDefault("location_pickup_disabled", "Your selected branch is no longer accepting orders. Please select another branch."));
                            } else
                                view.showError(AppCache.getInstance().getTranslation("we_do_not_deliver_to_your_area"));
                        } else
                            view.showError(AppCache.getInstance().getTranslation("store_is_closed"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure is handled like a request error, so the store is
                        // reported closed.
                        onError(e);
                    }
                }

                @Override
                public void onError(Object error) {
                    SharedHelpers.logError(error);
                    view.showError(AppCache.getInstance().getTranslation("store_is_closed"));
                }
            };
            storeApi.isStoreOpen(SharedHelpers.orderStoreId(), code, dataCallback);
        }
    }

    /**
     * Builds the order JSON together with a map of names and quantities. With isTest true it
     * prices from the local cart and leaves promo items out of the items array; with isTest false
     * it uses the subtotal, discount, delivery charge and total stored from the last promotion
     * check. Items, modifiers, ingredients and combo parts each carry id, price and quantity.
     */
    public Pair<JsonElement, HashMap<String, String>> buildOrderRequest(boolean isTest, Store store, String scheduledTime, int pointsRedeemed) {
        Customer customer = AppPreferences.instance.getCustomer();
        Concept concept = AppCache.getInstance().getConcept();
        // Reloaded on each call so the request matches the current cart; promotion items are
        // appended as in the constructor.
        cartItems = AppCache.getInstance().getCartMenuItems();

        // Every put reuses the same keys, so the map ends holding the last item, modifier and
        // ingredient seen.
        HashMap<String, String> itemsMap = new HashMap<>();

        try {
            if (AppCache.getInstance().getPromotionMenuItem() != null) {
                MenuItem menuItem = AppCache.getInstance().getPromotionMenuItem();
                menuItem.setPromo(true);
                cartItems.add(menuItem);
            }
            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null) {
                MenuItem menuItem = AppCache.getInstance().getCampaignPromotionMenuItem();
                menuItem.setPromo(true);
                cartItems.add(menuItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        double totalSubtotal = getSubtotal();
        // totalDiscount stays 0, so test requests send a discount of 0.
        double totalDiscount = 0.0;

        if (!isTest)
            totalSubtotal = this.subtotal;

        // Same free-delivery threshold rule as getLoyaltyPoints; a failure reading the threshold
        // keeps the standard charge.
        double totalDelivery = concept.getDeliveryCharge();
        try {
            double freeDeliveryPrice = concept.getMinimumOrderAmountFreeDelivery();
            if (freeDeliveryPrice != 0) {
                if (totalSubtotal >= freeDeliveryPrice)
                    totalDelivery = concept.getSpecialDeliveryPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isTest)
            totalDelivery = this.deliveryCharge;

        JsonElement root = new JsonObject();

        // AppPreferences must hold a customer: a null customer throws here, and only a null id is
        // tolerated.
        if (customer.getId() != null)
            root.getAsJsonObject().addProperty("customer", customer.getId());
        if (scheduledTime != null)
            root.getAsJsonObject().addProperty("scheduled-time", scheduledTime);

        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {
            JsonObject loyaltyObj = new JsonObject();

            loyaltyObj.addProperty("provider", "alrajhi");
            loyaltyObj.addProperty("transaction-id", mukafaaTransactionId);

            root.getAsJsonObject().add("loyalty", loyaltyObj);
        }


        if (pointsRedeemed > 0) {
            root.getAsJsonObject().addProperty("points", pointsRedeemed);
        }
        root.getAsJsonObject().addProperty("source", "Android");

        root.getAsJsonObject().addProperty("notes", AppCache.getInstance().getCartNotes());

        root.getAsJsonObject().addProperty("subtotal", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", totalSubtotal)));

        if (AppCache.getInstance().getCoupon() != null) {
            JsonArray coupons = new JsonArray();
            coupons.add(AppCache.getInstance().getCoupon().getAttributes().getCode());
            root.getAsJsonObject().add("coupons", coupons);
        }

        if (AppCache.getInstance().getCampaignPromo() != null && AppCache.getInstance().getCampaignPromotion() != null) {
            root.getAsJsonObject().addProperty("campaign-id", AppCache.getInstance().getCampaignPromo().getId());
        }

        // The clamp limits discount to the subtotal: a discount of 30 on a subtotal of 20 becomes
        // 20 with newsubTotal 0.
        double discount = totalDiscount;
        double newsubTotal = totalSubtotal - discount;
        if (newsubTotal < 0) {
            discount = totalSubtotal;
            newsubTotal = 0;
        }
        root.getAsJsonObject().addProperty("discount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", isTest ? discount : this.discount)));

        // round is sent only with test requests, taken from the last response and 0 before any.
        if (isTest)
            root.getAsJsonObject().addProperty("round", roundAmount);

        // A null order type makes this enum switch throw NullPointerException. Every type except
        // delivery zeroes totalDelivery so it drops out of the total.
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                // Pickup is sent as to-go when the application also offers dine-in, otherwise as
                // pickup.
                root.getAsJsonObject().addProperty("type", AppCache.getInstance().getApplication().getAttributes().getOrderTypes().contains(OrderType.DINE_IN) ? "to-go" : "pickup");
                if (store != null)
                    root.getAsJsonObject().addProperty("location", store.getId());
                totalDelivery = 0;
                break;
            case ELVETRO:
                // The null test is on the store argument, but the location id is read from
                // AppCache's order store.
                if (store != null)
                    root.getAsJsonObject().addProperty("location", AppCache.getInstance().getOrderStore().getId());

                if (AppCache.getInstance().getElvetroCar() != null)
                    root.getAsJsonObject().addProperty("car-id", AppCache.getInstance().getElvetroCar().id);

                root.getAsJsonObject().addProperty("type", "elvetro");
                totalDelivery = 0;
                break;
            case DINE_IN:
                root.getAsJsonObject().addProperty("type", "eat-in");
                if (store != null) {
                    root.getAsJsonObject().addProperty("location", store.getId());
                    root.getAsJsonObject().addProperty("table-label", AppCache.getInstance().getDineInTableNumber());
                }
                totalDelivery = 0;
                break;
            case DELIVERY:
                root.getAsJsonObject().addProperty("type", "deliver");
                // Only delivery sends delivery-charge. An address id is sent when one is set; a
                // location is sent only when there is no address but a store.
                root.getAsJsonObject().addProperty("delivery-charge", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", totalDelivery)));

                if (AppCache.getInstance().getOrderAddress() != null) {
                    root.getAsJsonObject().addProperty("address", AppCache.getInstance().getOrderAddress().getId());
                } else if (store != null) {
                    root.getAsJsonObject().addProperty("location", SharedHelpers.orderStoreId());
                }
                break;
        }

        // vat-amount is sent only for exclusive VAT with a positive amount from the last check.
        if (concept.getVatType() != null && concept.getVatType().equalsIgnoreCase("exclusive") && vatAmount > 0.0)
            root.getAsJsonObject().addProperty("vat-amount", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", vatAmount)));

        // For test requests the total is subtotal plus delivery plus the total field from the
        // previous check, rounded and floored at 0; real requests send the stored total unchanged.
        double orderTotal = Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", newsubTotal + totalDelivery + total + 0));
        if (orderTotal < 0) {
            orderTotal = 0;
        }

        if (!isTest)
            orderTotal = total;

        root.getAsJsonObject().addProperty("total", orderTotal);

        // Same test as hasCoupon; a free order switches the payment in AppCache to cash, which
        // lasts beyond this call.
        boolean freeOrder = this.pointsRedeemed > 0 && total <= 0;
        if (freeOrder)
            AppCache.getInstance().setOrderPayment(PaymentType.CASH);

        // Card payments send no payment object; every other method sends method, an amount equal
        // to the order total and the cash presented. A null payment type reaches getValue and
        // throws.
        if (AppCache.getInstance().getOrderPayment() != PaymentType.CARD) {
            JsonObject paymentObj = new JsonObject();
            paymentObj.addProperty("method", AppCache.getInstance().getOrderPayment().getValue());
            paymentObj.addProperty("amount", orderTotal);
            paymentObj.addProperty("cash-presented", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", cashPresented)));
            root.getAsJsonObject().add("payment", paymentObj);
        }
        JsonArray items = new JsonArray();

        String location = null;
        if (AppCache.getInstance().getOrderStore() != null)
            location = SharedHelpers.orderStoreId();

        for (MenuItem entry : cartItems) {
            // Test requests leave promotion items out; real ones include them with is-promotion
            // set.
            if (isTest && entry.isPromo()) {
                continue;
            }

            itemsMap.put("Item Name", entry.getAttributes().getName());
            itemsMap.put("Item Quantity", String.valueOf(entry.getAttributes().getQuantity()));

            JsonObject item = new JsonObject();
            JsonArray modifiers = new JsonArray();
            JsonArray ingredients = new JsonArray();

            String id = entry.getId();
            Log.e("test", id);

            item.addProperty("id", entry.getId());
            // Item price is the base location price; modifiers and ingredients carry their own
            // prices below.
            item.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", entry.getPrice(location))));
            item.addProperty("quantity", entry.getAttributes().getQuantity());
            item.addProperty("is-reorder", entry.getAttributes().isReorder());
            item.addProperty("is-promotion", entry.isPromo());
            item.addProperty("notes", entry.getAttributes().getNotes());

            int varient = 0;
            int sizeIndex = 0;
            // Sizes come from getSizes here, and varient ends as the last selected index for the
            // combo lookup.
            for (ModifierItem modifierItem : entry.getSizes().getModifierItems()) {
                if (modifierItem.getAttributes().isSelected()) {
                    JsonObject modifierObj = new JsonObject();

                    // addModifierId writes the id into modifierObj; when it returns true the price
                    // is sent as 0 instead of the calculated one. Drinks, fries and paid group
                    // modifiers follow the same rule.
                    boolean freeModifier = DialogWindowUtils.addModifierId(modifierItem, modifierObj, "id", entry);

                    modifierObj.addProperty("price", freeModifier ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierItem))));
                    modifierObj.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiers.add(modifierObj);

                    itemsMap.put("Modifier Name", modifierItem.getAttributes().getName());
                    itemsMap.put("Modifier Quantity", String.valueOf(modifierItem.getAttributes().getQuantity()));

                    varient = sizeIndex;
                }
                sizeIndex += 1;

            }
            for (ModifierItem modifierDrink : entry.getDrinks().getModifierItems()) {
                if (modifierDrink.getAttributes().isSelected()) {
                    JsonObject modifierObj = new JsonObject();
                    boolean freeModifier = DialogWindowUtils.addModifierId(modifierDrink, modifierObj, "id", entry);

                    modifierObj.addProperty("price", freeModifier ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierDrink))));
                    modifierObj.addProperty("quantity", modifierDrink.getAttributes().getQuantity());
                    modifiers.add(modifierObj);

                    itemsMap.put("Modifier Name", modifierDrink.getAttributes().getName());
                    itemsMap.put("Modifier Quantity", String.valueOf(modifierDrink.getAttributes().getQuantity()));

                }
            }
            for (ModifierItem modifierFrie : entry.getFries().getModifierItems()) {
                if (modifierFrie.getAttributes().isSelected()) {
                    JsonObject modifierObj = new JsonObject();
                    boolean freeModifier = DialogWindowUtils.addModifierId(modifierFrie, modifierObj, "id", entry);

                    modifierObj.addProperty("price", freeModifier ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modifierFrie))));
                    modifierObj.addProperty("quantity", modifierFrie.getAttributes().getQuantity());
                    modifiers.add(modifierObj);

                    itemsMap.put("Modifier Name", modifierFrie.getAttributes().getName());
                    itemsMap.put("Modifier Quantity", String.valueOf(modifierFrie.getAttributes().getQuantity()));

                }
            }

            // Group modifiers use getItemPrice2's free-allowance rule, but an item that crosses
            // the allowance is split into a free entry and a paid entry. Example: allowance 2,
            // item quantity 3 and tempCount 3 give a free entry of quantity 2 and a paid entry of
            // quantity 1.
            for (ModifierGroup modifierGroup : entry.getModifierGroups()) {
                if (modifierGroup.getAttributes().getVisibilityConfig() != null && modifierGroup.getAttributes().getVisibilityConfig().getInitialValue().equalsIgnoreCase("hidden"))
                    continue;
                int count = 0;
                for (ModifierItem modItem : modifierGroup.getModifierItems()) {
                    if (modItem.getAttributes().isSelected()) {
                        int freeModifiersCount = modifierGroup.getAttributes().getFreeModifiersCount();
                        JsonObject freeModifier = null;
                        JsonObject paidModifier = null;

                        if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && count < modifierGroup.getAttributes().getFreeModifiersCount()) {
                            int tempCount = TranslationUtils.addQuantity(modItem, count);
                            // Uses > where getItemPrice2 uses >=; exactly at the allowance the
                            // item goes whole to the free branch, which also charges nothing and
                            // leaves count at the allowance.
                            if (tempCount > modifierGroup.getAttributes().getFreeModifiersCount()) {
                                // split into a free part and a paid part
                                freeModifiersCount = modifierGroup.getAttributes().getFreeModifiersCount();
                                freeModifier = new JsonObject();
                                freeModifier.addProperty("id", modItem.getId());
                                freeModifier.addProperty("price", 0);
                                freeModifier.addProperty("quantity", modItem.getAttributes().getQuantity() - (tempCount - modifierGroup.getAttributes().getFreeModifiersCount()));

                                paidModifier = new JsonObject();
                                boolean freeModifierItem = DialogWindowUtils.addModifierId(modItem, paidModifier, "id", entry);

                                paidModifier.addProperty("price", freeModifierItem ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modItem))));
                                paidModifier.addProperty("quantity", tempCount - modifierGroup.getAttributes().getFreeModifiersCount());

                                // count is capped at the allowance, so later selected items in
                                // this group are sent fully paid.
                                count = freeModifiersCount;
                            } else {
                                freeModifier = new JsonObject();
                                freeModifier.addProperty("id", modItem.getId());
                                freeModifier.addProperty("price", 0);
                                freeModifier.addProperty("quantity", modItem.getAttributes().getQuantity());
                                count = TranslationUtils.addQuantity(modItem, count);
                            }

                        } else {
                            paidModifier = new JsonObject();
                            boolean freeModifierItem = DialogWindowUtils.addModifierId(modItem, paidModifier, "id", entry);

                            paidModifier.addProperty("price", freeModifierItem ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modItem))));
                            paidModifier.addProperty("quantity", modItem.getAttributes().getQuantity());
                        }

                        // A split item adds both entries, free first.
                        if (freeModifier != null)
                            modifiers.add(freeModifier);
                        if (paidModifier != null)
                            modifiers.add(paidModifier);

                        itemsMap.put("Modifier Name", modItem.getAttributes().getName());
                        itemsMap.put("Modifier Quantity", String.valueOf(modItem.getAttributes().getQuantity()));
                    }
                }
            }
            for (ModifierItem modItem : entry.getModifierItems()) {
                JsonObject modifierObj = new JsonObject();
                boolean freeModifier = DialogWindowUtils.addModifierId(modItem, modifierObj, "id", entry);

                modifierObj.addProperty("price", freeModifier ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ModifierPriceCalculator.calculatePrice(modItem))));
                modifierObj.addProperty("quantity", modItem.getAttributes().getQuantity());
                modifiers.add(modifierObj);

                itemsMap.put("Modifier Name", modItem.getAttributes().getName());
                itemsMap.put("Modifier Quantity", String.valueOf(modItem.getAttributes().getQuantity()));
            }
            // Only unselected ingredients are sent, as removals; promo items send them at price 0.
            for (Ingredient ingredient : entry.getIngredients()) {
                if (!ingredient.getAttributes().isSelected()) {
                    JsonObject ingredientObj = new JsonObject();
                    ingredientObj.addProperty("id", ingredient.getId());
                    ingredientObj.addProperty("price", entry.isPromo() ? 0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice())));
                    ingredientObj.addProperty("quantity", ingredient.getAttributes().getQuantity());
                    ingredients.add(ingredientObj);

                    itemsMap.put("Ingredient Name", ingredient.getAttributes().getName());
                    itemsMap.put("Ingredient Quantity", String.valueOf(ingredient.getAttributes().getQuantity()));
                }
            }

            //add combo
            try {
                // Components come from the variant matching the selected size; each selected one
                // is sent with quantity 1 and its selected modifiers. On an exception the item is
                // still sent, without combo-items.
                if (entry.isCombo) {
                    JsonArray comboItems = new JsonArray();
                    for (MenuItemComponents components : entry.combo.get(varient).components)
                        for (ComponentModifierItem componentModifierItem : components.items) {
                            if (componentModifierItem.selected) {
                                JsonObject comboObject = new JsonObject();
                                comboObject.addProperty("id", componentModifierItem.id);
                                comboObject.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentModifierItem.price)));
                                comboObject.addProperty("quantity", 1);
                                comboObject.add("ingredients", new JsonArray());

                                JsonArray componentModifiers = new JsonArray();
                                // comboObject is added before its modifiers are filled; it is the
                                // same object, so the array attached later still appears in
                                // comboItems.
                                comboItems.add(comboObject);

                                if (!componentModifierItem.modifierGroups.isEmpty()) {
                                    for (ModifierGroup modifierGroup : componentModifierItem.modifierGroups) {
                                        for (int i = 0; i < modifierGroup.getModifierItems().size(); i++) {
                                            if (modifierGroup.getModifierItems().get(i).getAttributes().isSelected()) {
                                                JsonObject modifierObj = new JsonObject();
                                                modifierObj.addProperty("id", modifierGroup.getModifierItems().get(i).getId());
                                                modifierObj.addProperty("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(i).getAttributes().getPrice())));
                                                modifierObj.addProperty("quantity", modifierGroup.getModifierItems().get(i).getAttributes().getQuantity());
                                                componentModifiers.add(modifierObj);
                                            }
                                        }
                                    }
                                }
                                comboObject.add("modifiers", componentModifiers);
                            }
                        }

                    item.add("combo-items", comboItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            item.add("ingredients", ingredients);
            item.add("modifiers", modifiers);
            items.add(item);
        }
        root.getAsJsonObject().add("items", items);

        return new Pair<>(root, itemsMap);
    }

    /**
     * Builds the real request from the stored server amounts and posts it. PurchaseCallback
     * receives this presenter and the full pair, including the name map. The Gson round trip hands
     * the order call a JsonObject.
     */
    public void submitOrder(final Store store, final String scheduledTime, int pointAmount) {
        final Pair<JsonElement, HashMap<String, String>> requestData = buildOrderRequest(false, store, scheduledTime, pointAmount);
        Gson gson = SharedHelpers.gson();

        final JsonObject jsonData = gson.fromJson(requestData.first, JsonObject.class);

        OrdersApiCall ordersApi = new OrdersApiCall();

        PurchaseCallback dataCallback = new PurchaseCallback(this, requestData);
        ordersApi.enqueue(ordersApi.ordersHandler.sendPostRequestOrder(HeadersProvider.instance.getJsonHeaders(), jsonData), dataCallback);
    }

    /**
     * Finishes checkout: releases any loyalty redemption, clears cart and order in AppCache, then
     * reports the upsell items in cartItems for this order or, when there are none, flags ratings
     * and shows the confirmation.
     */
    @Override
    public void completeOrder() {
        reapplyCoupon();
        AppCache.getInstance().clearCartAndOrder();

        ArrayList<MenuItem> menuItems = new ArrayList<>();

        for (MenuItem entry : cartItems) {
            if (entry.getAttributes().isUpsell())
                menuItems.add(entry);
        }

        if (menuItems.size() > 0) {
            JsonObject rootObj = new JsonObject();

            JsonArray itemArray = new JsonArray();
            double value = 0.0;
            for (MenuItem menuItem : menuItems) {
                JsonObject itemObj = new JsonObject();
                // Integer.valueOf requires numeric item ids; a non-numeric id throws
                // NumberFormatException.
                itemObj.addProperty("id", Integer.valueOf(menuItem.getId()));

                // The reported quantity is min(upsellQuantity, quantity), the same factor
                // getItemPrice2 applies with isUpsell true, so value matches the quantities sent.
                // Example: upsell quantity 1, quantity 3 and a unit line price of 8 report
                // quantity 1 and add 8.
                itemObj.addProperty("quantity", Math.min(menuItem.getAttributes().getUpsellQuantity(), menuItem.getAttributes().getQuantity()));

                value += getItemPrice2(true, menuItem);

                itemArray.add(itemObj);
            }

            rootObj.addProperty("value", value);
            rootObj.add("items", itemArray);

            OrdersApiCall apiCall = new OrdersApiCall();

            final String orderId = this.orderId;
            // On this path the rating flag and confirmation of the else branch are not run here;
            // what follows the upsell call is left to OrderCompleteCallback.
            Callback2 callback2 = new OrderCompleteCallback(this);

            apiCall.enqueue(apiCall.ordersHandler.createOrderUpsell(HeadersProvider.instance.getJsonHeaders(), orderId, rootObj), callback2);

        } else {
            AppCache.getInstance().setOrderRatings(true);
            orderType = AppCache.getInstance().getOrderType();
            view.showOrderConfirmation(orderId);
        }
    }

    /**
     * Requests prayer times for the store's longitude and latitude and shows them; errors are
     * ignored and parse failures are printed. store is set in start, so a call before start throws
     * NullPointerException.
     */
    @Override
    public void clearCoupon() {
        ElvetroService serviceCall = new ElvetroService(1);
        String lng = String.valueOf(store.getAttributes().getLng());
        String lat = String.valueOf(store.getAttributes().getLat());
        Callback2 callback2 = new Callback2() {
            @Override
            public void onSuccess(Object data) {
                try {
                    PrayerTime prayerTime = SharedHelpers.gson().fromJson(data.toString(), PrayerTime.class);

                    view.showPrayerTime(prayerTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {

            }
        };

        serviceCall.enqueue(((PrayerTimesHandler) serviceCall.handler).getPrayerTimeNew(HeadersProvider.instance.getJsonHeaders(), lng, lat), callback2);
    }

    /**
     * Checks a chosen time against a window from 15 minutes to one day after calendar and warns
     * when it falls outside. Inside the window it either shows the order-placed state for an
     * immediate order or passes the time to setCouponApplied as the scheduled time.
     */
    @Override
    public void scheduleOrder(Calendar calendar, Calendar selectedCalendar, boolean isOrderingNow) {
        Calendar minTimeCalendar = Calendar.getInstance();
        minTimeCalendar.setTime(calendar.getTime());
        minTimeCalendar.add(Calendar.MINUTE, 15);

        Calendar maxTimeCalendar = Calendar.getInstance();
        maxTimeCalendar.setTime(calendar.getTime());
        maxTimeCalendar.add(Calendar.DAY_OF_MONTH, 1);


        // Seconds are set to 59, so a pick in the minimum's minute, such as 12:15 against a
        // minimum of 12:15:20, is not before it.
        selectedCalendar.set(Calendar.SECOND, 59);

        if (selectedCalendar.before(minTimeCalendar) && !selectedCalendar.equals(minTimeCalendar)) {
            view.showWarning(AppCache.getInstance().getTranslation("scheduled_order_minimum"));
        } else if (selectedCalendar.after(maxTimeCalendar)) {
            view.showWarning(AppCache.getInstance().getTranslation("scheduled_order_maximum"));
        } else {
            if (isOrderingNow) {
                view.showOrderPlaced();
            } else {
                view.showEmptyState();
                Calendar calendar2 = Calendar.getInstance();
                Date today = new Date();
                calendar2.setTime(today);
                calendar2.add(Calendar.MINUTE, 15);
                calendar2.add(Calendar.SECOND, 30);

                SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String scheduledTime = DateFormatter.toServerTime(isoDateFormat.format(selectedCalendar.getTime()));

                // A pick equal to the minimum is replaced by now plus 15 minutes 30 seconds; both
                // times are formatted with an English locale and passed through
                // DateFormatter.toServerTime.
                setCouponApplied(true, selectedCalendar.equals(minTimeCalendar) ? DateFormatter.toServerTime(isoDateFormat.format(calendar2.getTime())) : scheduledTime);
            }
        }
    }

    /**
     * Stores its argument as cashPresented, which buildOrderRequest sends as cash-presented.
     */
    @Override
    public void setTotal(double total) {
        this.cashPresented = total;
    }

    /**
     * Reads the stored transaction amount from AppCache's preferences as a float, defaulting to 0
     * and floored at 0.
     */
    @Override
    public double getMukafaaAmount() {
        double total = AppCache.getInstance().prefs.getFloat("MukafaaTransactionAmount", 0);
        if (total < 0) {
            total = 0;
        }
        return total;
    }

    /**
     * Returns the delivery charge from the last promotion check.
     */
    @Override
    public double getTax() {
        return deliveryCharge;
    }

    /**
     * Returns cashPresented, the value last passed to setTotal.
     */
    @Override
    public double getDeliveryFee() {
        return cashPresented;
    }

    /**
     * Returns the server total from the last promotion check.
     */
    @Override
    public double getDiscount() {
        return total;
    }

    /**
     * Sums getItemPrice2 over the AppCache cart, then adds promotion items separately: the coupon
     * item at its computed price and the campaign item at the campaign promotion's item price. A
     * failure while reading promotions keeps the sum so far.
     */
    @Override
    public double getSubtotal() {
        double total = 0;
        for (MenuItem entry : AppCache.getInstance().getCartMenuItems())
            total += getItemPrice2(false, entry);

        try {
            if (AppCache.getInstance().getPromotionMenuItem() != null)
                total += getItemPrice2(false, AppCache.getInstance().getPromotionMenuItem());
            if (AppCache.getInstance().getCampaignPromotionMenuItem() != null)
                total += AppCache.getInstance().getCampaignPromo().getPromotion().getAttributes().getItemPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Maps the configured payment gateway key to a display label; two keys share one label and
     * unrecognized keys give Unknown. A null gateway throws NullPointerException in the string
     * switch.
     */
    @Override
    public String getOrderId() {
        String gateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
        switch (gateway) {
            case "peldalio":
            case "money-hash":
                return "Money Hash";
            case "payfort":
                return "Payfort";
            case "tap":
                return "Tap";
            case "foodics-online":
                return "Foodics Online";
            case "checkout":
                return "Checkout";
            default:
                return "Unknown";
        }
    }

    /**
     * Only releases any held loyalty redemption through reapplyCoupon.
     */
    @Override
    public void detach() {
        reapplyCoupon();
    }

    /**
     * Chooses payment types from the local total: a total of 0 offers only cash; otherwise the
     * application's delivery or pickup types, without cash when the total exceeds a positive cash
     * maximum. Example: a cash maximum of 500 and a total of 620 remove cash. getLoyaltyPoints may
     * run twice, each time updating the view's VAT text.
     */
    @Override
    public void reload() {
        Application application = AppCache.getInstance().getApplication();

        Set<PaymentType> list = new LinkedHashSet<>();
        if (getLoyaltyPoints() == 0)
            list.add(PaymentType.CASH);
        else {
            list = AppCache.getInstance().getOrderType() == OrderType.DELIVERY ? application.getAttributes().getDeliverPaymentTypes() : application.getAttributes().getPickupPaymentTypes();
            double maximumOrderAmountCash = AppCache.getInstance().getConcept().getMaximumOrderAmountCash();
            if (maximumOrderAmountCash > 0 && getLoyaltyPoints() > maximumOrderAmountCash)
                list.remove(PaymentType.CASH);
        }
        view.showPaymentTypes(list);
    }

    /**
     * Fetches the customer's saved cards; CustomerCardsCallback caches them in AppCache.
     */
    @Override
    public void refresh() {
        ApiClient2.getInstance().getSavedCards2(AppPreferences.instance.getCustomer().getId(), new CustomerCardsCallback());
    }

    /**
     * Loads the loyalty transaction id and the order store, and sets up the view's translations
     * and progress display. clearCoupon relies on store being set here.
     */
    @Override
    public void start() {
        mukafaaTransactionId = AppCache.getInstance().getMukafaaTransactionId();
        view.setupTranslations();
        view.showProgress();
        store = AppCache.getInstance().getOrderStore();
    }

    /**
     * Stores its argument as the loyalty transaction id, in the field and in preferences under
     * MukafaaTransactionId, so the next request sends a loyalty object.
     */
    @Override
    public void setNotes(String notes) {
        this.mukafaaTransactionId = notes;

        AppCache.getInstance().prefs.edit().putString("MukafaaTransactionId", notes).apply();
    }
}
