/*
 * Reprices the in-memory cart from a cart-load response, refreshes the cart totals on screen, and
 * then chooses the next step. Each entry in the response's "items" array is matched against the
 * presenter's cartItems. A matched promotion item gets a new base price and at most one new
 * modifier price. A matched ordinary item gets the price that ignores order type. The changed list
 * is saved to AppCache. VAT mode and totals go to the view. A cart error clears the coupon,
 * promotion, campaign and loyalty state before its message is shown.
 */
package app.cart2;

import android.util.Log;

import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import io.reactivex.functions.Consumer;

public final class CartLoadConsumer implements Consumer {
    /**
     * Supplies cartItems, campaigns and view, and receives the validateCoupon, fetchUpsells and
     * clearLoyalty calls.
     */
    public final CartPresenter presenter;

    /**
     * Order type passed to getPrice when promotion items are repriced; ordinary items ignore it.
     */
    public final String orderType;

    /**
     * Its VAT type sets VAT-inclusive display. If it is null, the NullPointerException is caught,
     * totals are skipped and the fallback routing runs.
     */
    public final Concept concept;

    /**
     * True sends the user to upsells or payment, false to the cart list.
     */
    public final boolean fromCheckout;

    public CartLoadConsumer(CartPresenter presenter, String orderType, Concept concept, boolean fromCheckout) {
        this.presenter = presenter;
        this.orderType = orderType;
        this.concept = concept;
        this.fromCheckout = fromCheckout;
    }

    /**
     * Navigation at the end runs when parsing throws or a coupon was validated; a response that
     * already routed to the next step, or showed an error, stays there.
     */
    public final void accept(Object obj) {
        CartPresenter presenter = this.presenter;
        String orderType = this.orderType;
        Concept concept = this.concept;
        boolean fromCheckout = this.fromCheckout;
        // This check sits outside the try, so a null presenter throws to the caller instead of
        // being caught and routed.
        Objects.requireNonNull(presenter);
        boolean need_reload_items = false;
        boolean hasErrors = false;
        boolean routed = false;
        // Any exception below is caught, such as a non-JSONObject argument or a missing "items"
        // key. Whatever was updated before the failure stays updated.
        try {
            JSONObject cart___ = (JSONObject) obj;
            JSONArray items___ = cart___.getJSONArray("items");

            // Each response item is checked against the cart items in order, so one response item
            // can update several ordinary cart items.
            for (int i = 0; i < items___.length(); i++) {
                JSONObject itemJson = items___.getJSONObject(i);
                MenuItem responseItem = SharedHelpers.gson().fromJson(itemJson.toString(), MenuItem.class);
                for (MenuItem menuItem : presenter.cartItems) {
                    // This branch depends on the cart item's promotion flag, and ids are compared
                    // ignoring case: response "ab1" matches cart "AB1".
                    if (menuItem.getIsPromotion() && (responseItem.getId().equalsIgnoreCase(menuItem.getId()))) {
                        if (responseItem.getPrice(orderType) != menuItem.getPrice(orderType)) {
                            ArrayList<MenuItem> arrayList = presenter.cartItems;
                            // Sets only the attributes price of the element that indexOf finds;
                            // unlike the ordinary branch, the item's own price field is left
                            // alone.
                            arrayList.get(arrayList.indexOf(menuItem)).getAttributes().setPrice(responseItem.getPrice(orderType));
                        }
                        // One flag is shared by the four passes (sizes, drinks, fries, modifier
                        // groups), so the first match skips every later pass. Example: sizes [S1,
                        // S2] with response modifiers [S2, D1] update S2 only, and D1 never
                        // reaches the drinks.
                        boolean modifierPriceUpdated = false;
                        for (ModifierItem sizeModifier : menuItem.getSizes().getModifierItems()) {
                            Iterator<ModifierItem> responseModifiers = responseItem.getModifiers().iterator();
                            while (true) {
                                if (responseModifiers.hasNext()) {
                                    ModifierItem responseModifier = responseModifiers.next();
                                    if (responseModifier.getId().equalsIgnoreCase(sizeModifier.getId())) {
                                        menuItem.getSizes().getModifierItems().get(menuItem.getSizes().getModifierItems().indexOf(sizeModifier)).getAttributes().setPrice(responseModifier.getPrice());
                                        modifierPriceUpdated = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (modifierPriceUpdated) {
                                break;
                            }
                        }
                        if (!modifierPriceUpdated) {
                            Iterator<ModifierItem> drinkModifiers = menuItem.getDrinks().getModifierItems().iterator();
                            while (true) {
                                if (!drinkModifiers.hasNext()) {
                                    break;
                                }
                                ModifierItem drinkModifier = drinkModifiers.next();
                                Iterator<ModifierItem> responseModifiers = responseItem.getModifiers().iterator();
                                while (true) {
                                    if (responseModifiers.hasNext()) {
                                        ModifierItem responseModifier = responseModifiers.next();
                                        if (responseModifier.getId().equalsIgnoreCase(drinkModifier.getId())) {
                                            menuItem.getDrinks().getModifierItems().get(menuItem.getDrinks().getModifierItems().indexOf(drinkModifier)).getAttributes().setPrice(responseModifier.getPrice());
                                            modifierPriceUpdated = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (modifierPriceUpdated) {
                                    break;
                                }
                            }
                        }
                        if (!modifierPriceUpdated) {
                            Iterator<ModifierItem> friesModifiers = menuItem.getFries().getModifierItems().iterator();
                            while (true) {
                                if (!friesModifiers.hasNext()) {
                                    break;
                                }
                                ModifierItem friesModifier = friesModifiers.next();
                                Iterator<ModifierItem> responseModifiers = responseItem.getModifiers().iterator();
                                while (true) {
                                    if (responseModifiers.hasNext()) {
                                        ModifierItem responseModifier = responseModifiers.next();
                                        if (responseModifier.getId().equalsIgnoreCase(friesModifier.getId())) {
                                            menuItem.getFries().getModifierItems().get(menuItem.getFries().getModifierItems().indexOf(friesModifier)).getAttributes().setPrice(responseModifier.getPrice());
                                            modifierPriceUpdated = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (modifierPriceUpdated) {
                                    break;
                                }
                            }
                        }
                        if (!modifierPriceUpdated) {
                            Iterator<ModifierGroup> groups = menuItem.getModifierGroups().iterator();
                            while (true) {
                                if (!groups.hasNext()) {
                                    break;
                                }
                                ModifierGroup group = groups.next();
                                Iterator<ModifierItem> groupModifiers = group.getModifierItems().iterator();
                                while (true) {
                                    if (!groupModifiers.hasNext()) {
                                        break;
                                    }
                                    ModifierItem groupModifier = groupModifiers.next();
                                    Iterator<ModifierItem> responseModifiers = responseItem.getModifiers().iterator();
                                    while (true) {
                                        if (responseModifiers.hasNext()) {
                                            ModifierItem responseModifier = responseModifiers.next();
                                            if (responseModifier.getId().equalsIgnoreCase(groupModifier.getId())) {
                                                // The group and the modifier are found again by
                                                // indexOf, so the price is written to the list
                                                // element equal to the one being iterated.
                                                List<ModifierItem> modifierItems = menuItem.getModifierGroups().get(menuItem.getModifierGroups().indexOf(group)).getModifierItems();
                                                modifierItems.get(modifierItems.indexOf(groupModifier)).getAttributes().setPrice(responseModifier.getPrice());
                                                modifierPriceUpdated = true;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    if (modifierPriceUpdated) {
                                        break;
                                    }
                                }
                                if (modifierPriceUpdated) {
                                    break;
                                }
                            }
                        }
                        // Set even when no price changed. The break ends the cart scan for this
                        // response item, so later cart items are not checked against it.
                        need_reload_items = true;
                        break;
                    } else if (!responseItem.getIsPromotion() && menuItem.getId().equals(responseItem.getId())) {
                        // Both the item price and its attributes price get the price for a null
                        // order type.
                        menuItem.setPrice(responseItem.getPrice(null));
                        menuItem.getAttributes().setPrice(responseItem.getPrice(null));
                        need_reload_items = true;
                    }
                }
            }
            // Runs whenever any id matched. It caches the same list that the presenter holds.
            if (need_reload_items) {
                AppCache.getInstance().setCartMenuItems(presenter.cartItems);
                presenter.view.hideLoadingState();
            }
            double loyaltyAmount = 0.0;
            // The amount stays 0.0 when "loyalty" or its "amount" is absent, and then the cache is
            // not written, so an earlier cached amount remains.
            if (cart___.has("loyalty")) {
                JSONObject loyalty = cart___.getJSONObject("loyalty");
                if (loyalty.has("amount")) {
                    loyaltyAmount = loyalty.getDouble("amount");
                    AppCache.getInstance().setMukafaaTransactionAmount(loyalty.getDouble("amount"));
                }
            }
            boolean isVatInclusive = false;
            // A null VAT type counts as exclusive. The match ignores case, so "Inclusive" also
            // counts.
            if (concept.getVatType() != null) {
                if (concept.getVatType().equalsIgnoreCase("inclusive")) {
                    isVatInclusive = true;
                }
            }
            OrderData orderData = OrderData.parse(cart___);
            CheckoutPresenter cartView = presenter.view;
            PriceFormatter2.formatPrice(orderData.getVatAmount());
            orderData.getVatAmount();
            cartView.setVatInclusive(isVatInclusive);
            // Only when there is a positive discount does the subtotal become subtotal plus
            // delivery charge, e.g. 40.0 + 5.0 = 45.0; otherwise setSubtotal is not called.
            if (orderData.getDiscount() > 0) {
                presenter.view.setSubtotal(orderData.getSubtotal() + orderData.getDeliverCharge());
            }
            CheckoutPresenter totalsView = presenter.view;
            double subtotal = orderData.getSubtotal();
            double discountDisplay = orderData.getDiscountDisplay();
            double total = orderData.getTotal();
            AppCache.getInstance().getOrderType();
            orderData.getDeliverCharge();
            totalsView.showTotals(subtotal, discountDisplay, total, orderData.getCharges(), loyaltyAmount);
            Log.e("===ADADADADAD", "ADADADAD5");
            // Only a present, non-null "error" takes this path. hasErrors is set before the resets
            // run, so if any reset throws, no navigation follows.
            if (cart___.has("error") && !cart___.isNull("error")) {
                Log.e("===ADADADADAD", "ADADADAD7");
                hasErrors = true;
                AppCache.getInstance().setCoupon(null);
                AppCache.getInstance().setPromotion(null);
                AppCache.getInstance().setPromotionMenuItem(null);
                presenter.view.clearCheckout();
                presenter.campaigns.clear();
                AppCache.getInstance().setDigitalCoupons("");
                AppCache.getInstance().setCampaignPromo(null);
                AppCache.getInstance().setCampaignPromotion(null);
                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                presenter.view.showCampaignDetail(null);
                presenter.clearLoyalty();
                presenter.view.showError(cart___.getString("error"));
            } else if (AppCache.getInstance().getCoupon() != null) {
                Log.e("===BADADADADAD", "ADADADAD6");
                presenter.validateCoupon();
            } else if (fromCheckout) {
                // The flag is set before the calls, so a throw inside them still skips the
                // fallback routing.
                routed = true;
                if (AppCache.getInstance().isUpsell2()) {
                    presenter.fetchUpsells();
                } else {
                    presenter.view.openPayment();
                }
            } else {
                routed = true;
                presenter.view.showCartItemsList();
            }
            Log.e("===ADADADADAD", "ADADADAD6");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both flags are set before any routing call that could throw, so an exception never leads
        // to a second route.
        if (routed || hasErrors) {
            return;
        }
        if (fromCheckout) {
            if (AppCache.getInstance().isUpsell2()) {
                presenter.fetchUpsells();
            } else {
                presenter.view.openPayment();
            }
        } else if (!hasErrors) {
            presenter.view.showCartItemsList();
        }
    }
}
