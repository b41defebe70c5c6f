/*
 * Keeps the app's cart, order, promotion, menu and settings state in one private SharedPreferences
 * file named Cache, with one key per value. Object values are written as JSON by Gson and read
 * back with SharedHelpers.gson() and a TypeToken subclass; plain strings, ints, longs, booleans
 * and floats are stored directly. Callers reach the shared object through getInstance, which only
 * returns the static instance field, so that field must be assigned before the static helpers run.
 * addCartMenuItem uses findOrMergeCartItem to fold an added item into an equal cart line, and
 * clearCartAndOrder and clearOrderDetails reset groups of keys through the individual setters.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.functions.SharedHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.country.SupportedCountry;
import com.ixravel.country.SupportedCountryResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Coupon;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import dialogs.DialogWindowUtils;
import popup.PopupInfo;
import assets.AssetFileReader;

public final class AppCache {

    /**
     * Shared object returned by getInstance; no method in this class assigns it, so whoever
     * constructs the cache must store it here first.
     */
    public static AppCache instance;
    /**
     * Backing store for every value; each setter writes one key and each getter reads that key
     * back with its own default.
     */
    public SharedPreferences prefs;

    @Deprecated
    public static boolean legacyFlag;

    /**
     * Opens the private preferences file named Cache; a second AppCache built in the same process
     * reads and writes the same file.
     */
    public AppCache(Context context) {
        prefs = context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
    }

    /**
     * Returns the static field as it is, possibly null; the lock only guards this read and nothing
     * is created lazily.
     */
    public static synchronized AppCache getInstance() {
        return instance;
    }

    /**
     * Yields the id of the saved order store, or null when none is saved; the stored store JSON is
     * parsed twice, once per getOrderStore call.
     */
    public static String getStoreScopedKey() {
        return getInstance().getOrderStore() != null ? getInstance().getOrderStore().getId() : null;
    }

    /**
     * Reads the bundled SupportedCountry.json asset, parses it into a SupportedCountryResponse
     * with a plain Gson and returns its data list.
     */
    public static List<SupportedCountry> loadSupportedCountries(Context context) {
        String jsonData = AssetFileReader.readAsset(context, "SupportedCountry.json").toString();
        Gson gson = new Gson();
        SupportedCountryResponse response = null;
        try {
            response = gson.fromJson(jsonData.toString(), SupportedCountryResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response.data;
    }

    /**
     * Gson turns a null address into the text null, which getOrderAddress parses back to null, so
     * clearing keeps the key but yields no address.
     */
    public final void setOrderAddress(Address orderAddress) {
        Gson gson = new Gson();
        String json = gson.toJson(orderAddress);
        prefs.edit().putString("OrderAddress", json).apply();
    }

    /**
     * Plain string setter; passing null removes the key under SharedPreferences rules, so
     * getOrderDeliveryAddress then returns its null default. The other delivery string setters
     * behave the same way.
     */
    public final void setOrderDeliveryAddress(String address) {
        prefs.edit().putString("OrderDeliveryAddress", address).apply();
    }

    public final void setOrderDeliveryInstructions(String instructions) {
        prefs.edit().putString("OrderDeliveryInstructions", instructions).apply();
    }

    public final void setOrderDeliveryLabel(String label) {
        prefs.edit().putString("OrderDeliveryLabel", label).apply();
    }

    public final void setOrderDeliveryLatitude(String latitude) {
        prefs.edit().putString("OrderDeliveryLatitude", latitude).apply();
    }

    public final void setOrderDeliveryLongitude(String longitude) {
        prefs.edit().putString("OrderDeliveryLongitude", longitude).apply();
    }

    public final void setOrderDeliveryTelephone(String telephone) {
        prefs.edit().putString("OrderDeliveryTelephone", telephone).apply();
    }

    /**
     * Passing null removes the key, so getOrderLatitude then falls back to its fixed default
     * string rather than returning null.
     */
    public final void setOrderLatitude(String latitude) {
        prefs.edit().putString("OrderLatitude", latitude).apply();
    }

    public final void setOrderLongitude(String longitude) {
        prefs.edit().putString("OrderLongitude", longitude).apply();
    }

    /**
     * Stored as Gson JSON; null becomes the text null, which getPromotion reads back as null.
     */
    public final void setPromotion(Promotion promotion) {
        Gson gson = new Gson();
        String json = gson.toJson(promotion);
        prefs.edit().putString("Promotion", json).apply();
    }

    public final void setPromotionMenuItem(MenuItem promotionMenuItem) {
        Gson gson = new Gson();
        String json = gson.toJson(promotionMenuItem);
        prefs.edit().putString("PromotionMenuItem", json).apply();
    }

    public final void setSliderMenuCategory(String sliderMenuCategory) {
        prefs.edit().putString("SliderMenuCategory", sliderMenuCategory).apply();
    }

    /**
     * Adds an item to the saved cart: findOrMergeCartItem first tries to raise the quantity of a
     * matching line, and the item is appended only when no line matched. The whole list is written
     * back in both cases, because the merge changes a freshly parsed copy and not the stored JSON.
     */
    public final void addCartMenuItem(MenuItem item) {
        // -1 never equals a list index, so every cart line is a candidate for the merge.
        Pair<Boolean, ArrayList<MenuItem>> result = findOrMergeCartItem(-1, item);
        if (!result.first) {
            result.second.add(item);
        }

        Gson gson = new Gson();
        String json = gson.toJson(result.second);
        prefs.edit().putString("CartMenuItems", json).apply();
    }

    /**
     * Resets the transaction to amount 0 and an empty id, the same id value
     * getMukafaaTransactionId returns when nothing was stored.
     */
    public final void clearMukafaaTransaction() {
        setMukafaaTransactionAmount(0d);
        prefs.edit().putString("MukafaaTransactionId", "").apply();
    }

    /**
     * Empties the cart and resets every order, delivery, payment, coupon, promotion, campaign and
     * customer card value, then turns the upsell flag back on. clearOrderDetails resets only the
     * order and delivery subset.
     */
    public final void clearCartAndOrder() {
        // An empty list is written as [] and not removed, so cart readers get an empty list and
        // not the text null.
        setCartMenuItems(new ArrayList<MenuItem>());

        // Notes are set to an empty string, which is also the default of getCartNotes.
        SharedPreferences.Editor cartNotesEditor = prefs.edit();
        cartNotesEditor.putString("CartNotes", "");
        cartNotesEditor.apply();

        // true is also the default of isUpsell2, so a cleared cart reads the same as a fresh
        // install.
        setUpsell2(true);

        /* Order */
        setOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setOrderAddress(null);
        setElvetroCar(null);


        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);
        // Payment is reset to NONE and not null, because setOrderPayment calls getValue on its
        // argument.
        setOrderPayment(PaymentType.NONE);
        setCoupon(null);
        setPromotion(null);
        setPromotionMenuItem(null);
        setCampaignPromo(null);
        setDigitalCoupons("");
        setCampaignPromotion(null);
        setCampaignPromotionMenuItem(null);
        setCustomerCards(null);
    }

    public final void setApplication(Application application) {
        Gson gson = new Gson();
        String json = gson.toJson(application);
        prefs.edit().putString("Application", json).apply();
    }

    /**
     * Reads the saved cart and looks for the first line, other than the one at excludeIndex, that
     * is the same product with the same choices as newItem. A line must pass each check in turn:
     * same id, a shared selected size, a shared selected drink and fries, equal visible selected
     * modifiers with equal quantities, equal sets of deselected ingredients and, when both are
     * combos, an equal combo layout. On a match that line's quantity becomes the sum of both and
     * merged is true. The list is returned and not saved, so the caller must persist it.
     */
    public final Pair<Boolean, ArrayList<MenuItem>> findOrMergeCartItem(int excludeIndex, MenuItem newItem) {
        // Stays empty when no cart is stored, so the loop does nothing and the result is (false,
        // []).
        ArrayList<MenuItem> result = new ArrayList<>();
        boolean merged = false;

        String json = prefs.getString("CartMenuItems", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CartItemsListType()).getType();
            result = gson.fromJson(json, type);
        }

        for (MenuItem cartItem : result) {
            // indexOf finds the first element equal to cartItem and that index is compared with
            // excludeIndex; a caller editing the entry at index 2 passes 2 so the entry is not
            // matched against itself.
            if (excludeIndex == result.indexOf(cartItem)) {
                continue;
            }

            if (!newItem.getId().equals(cartItem.getId())) {
                continue;
            }

            // isCombo is the running match flag for every check below, 1 for a match and 0 for a
            // mismatch, and each later check runs only while it is 1. activeItemIndex chooses
            // which combo entry is compared later and stays 0 when no size is searched.
            int activeItemIndex = 0;
            int isCombo = 0;
            Iterator modifierIterator;
            // The variant search runs only when either item has a nonzero value from SharedHelpers.sizeCount;
            // otherwise the two items count as a variant match straight away.
            if (SharedHelpers.sizeCount(newItem) != 0 || SharedHelpers.sizeCount(cartItem) != 0) {
                isCombo = 0;
                // counts across all searched variants, it is not reset per selected modifier
                int variantIndex = 0;
                // Only the selected sizes of newItem are tried, and each is looked up by id among
                // the selected sizes of cartItem.
                modifierIterator = DialogWindowUtils.getSizesIterator(newItem);

                variantLoop:
                while (true) {
                    ModifierItem main1;
                    do {
                        if (!modifierIterator.hasNext()) {
                            break variantLoop;
                        }

                        main1 = (ModifierItem) modifierIterator.next();
                    } while (!main1.getAttributes().isSelected());

                    Iterator cartModifierIterator = DialogWindowUtils.getSizesIterator(cartItem);

                    while (cartModifierIterator.hasNext()) {
                        ModifierItem variant = (ModifierItem) cartModifierIterator.next();
                        if (variant.getAttributes().isSelected() && variant.getId().equals(main1.getId())) {
                            // Example: with cart sizes [X, A] and A selected in both items, X
                            // raises variantIndex to 1 before A matches, so activeItemIndex
                            // becomes 1. A later selected size of newItem that also matches
                            // overwrites it.
                            activeItemIndex = variantIndex;
                            isCombo = 1;
                            break;
                        }

                        ++variantIndex;
                    }
                }
            } else {
                isCombo = 1;
            }

            // Drinks match when both lists are empty, or when at least one selected drink of
            // newItem has the id of a selected drink of cartItem; one shared drink is enough even
            // if others differ.
            if (isCombo != 0) {
                if (newItem.getDrinks().getModifierItems().size() == 0 && cartItem.getDrinks().getModifierItems().size() == 0) {
                    isCombo = 1;
                } else {
                    isCombo = 0;

                    modifierIterator = newItem.getDrinks().getModifierItems().iterator();

                    while (modifierIterator.hasNext()) {
                        ModifierItem modifierItem = (ModifierItem) modifierIterator.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            Iterator cartDrinkIterator = cartItem.getDrinks().getModifierItems().iterator();

                            while (cartDrinkIterator.hasNext()) {
                                ModifierItem modifierItem1 = (ModifierItem) cartDrinkIterator.next();
                                if (modifierItem1.getAttributes().isSelected() && modifierItem1.getId().equals(modifierItem.getId())) {
                                    isCombo = 1;
                                    break;
                                }
                            }

                            if (isCombo != 0) {
                                break;
                            }
                        }
                    }
                }
            }

            // Fries follow the same rule as drinks: both lists empty, or at least one shared
            // selected id.
            if (isCombo != 0) {
                if (newItem.getFries().getModifierItems().size() == 0 && cartItem.getFries().getModifierItems().size() == 0) {
                    isCombo = 1;
                } else {
                    isCombo = 0;

                    modifierIterator = newItem.getFries().getModifierItems().iterator();

                    while (modifierIterator.hasNext()) {
                        ModifierItem modifierItem = (ModifierItem) modifierIterator.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            Iterator cartFriesIterator = cartItem.getFries().getModifierItems().iterator();

                            while (cartFriesIterator.hasNext()) {
                                ModifierItem cartModifierItem = (ModifierItem) cartFriesIterator.next();
                                if (cartModifierItem.getAttributes().isSelected() && cartModifierItem.getId().equals(modifierItem.getId())) {
                                    isCombo = 1;
                                    break;
                                }
                            }

                            if (isCombo != 0) {
                                break;
                            }
                        }
                    }
                }
            }

            // Modifier groups match when both lists are empty, or when the visible groups give the
            // same set of selected modifier ids and each id carries the same quantity on both
            // sides.
            if (isCombo != 0) {
                if (newItem.getModifierGroups().size() == 0 && cartItem.getModifierGroups().size() == 0) {
                    isCombo = 1;
                } else {
                    HashMap<String, ModifierItem> currentGroups = new HashMap();
                    HashMap<String, ModifierItem> otherGroups = new HashMap();

                    ModifierGroup mg1;
                    Iterator itemIterator;
                    Iterator groupIterator;
                    ModifierItem mi;
                    ModifierGroup mg;
                    for (groupIterator = newItem.getModifierGroups().iterator(); groupIterator.hasNext(); ) {
                        mg = (ModifierGroup) groupIterator.next();
                        VisibilityConfig visibilityConfig = mg.getAttributes().getVisibilityConfig();
                        // A group whose visibility config has the initial value hidden, compared
                        // without case, is left out on both sides.
                        if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                            continue;
                        }

                        itemIterator = mg.getModifierItems().iterator();
                        while (itemIterator.hasNext()) {
                            mi = (ModifierItem) itemIterator.next();
                            if (mi.getAttributes().isSelected()) {
                                // Keyed by id, so when one id is selected in two groups the later
                                // item replaces the earlier one.
                                currentGroups.put(mi.getId(), mi);
                            }
                        }
                    }

                    for (groupIterator = cartItem.getModifierGroups().iterator(); groupIterator.hasNext(); ) {
                        mg1 = (ModifierGroup) groupIterator.next();
                        VisibilityConfig visibilityConfig1 = mg1.getAttributes().getVisibilityConfig();
                        if (visibilityConfig1 != null && visibilityConfig1.getInitialValue().equalsIgnoreCase("hidden")) {
                            continue;
                        }

                        itemIterator = mg1.getModifierItems().iterator();
                        while (itemIterator.hasNext()) {
                            mi = (ModifierItem) itemIterator.next();
                            if (mi.getAttributes().isSelected()) {
                                otherGroups.put(mi.getId(), mi);
                            }
                        }
                    }

                    // Equal sizes plus containsAll both ways make the key sets equal; for example
                    // {a, b} against {b, a} passes and {a} against {a, b} fails.
                    if (currentGroups.size() == otherGroups.size()
                            && currentGroups.keySet().containsAll(otherGroups.keySet())
                            && otherGroups.keySet().containsAll(currentGroups.keySet())) {
                        isCombo = 1;
                    } else {
                        isCombo = 0;
                    }

                    if (isCombo != 0) {
                        // The key sets are equal here, so otherGroups.get finds each key. Example:
                        // if modifier a has quantity 2 in newItem and 1 in cartItem, isCombo drops
                        // to 0 and the loop stops.
                        Iterator keyIterator = currentGroups.keySet().iterator();

                        while (keyIterator.hasNext()) {
                            String s = (String) keyIterator.next();
                            mi = (ModifierItem) currentGroups.get(s);
                            ModifierItem miNew = (ModifierItem) otherGroups.get(s);
                            if (mi.getAttributes().getQuantity() == miNew.getAttributes().getQuantity()) {
                                isCombo = 1;
                            } else {
                                isCombo = 0;
                            }

                            if (isCombo == 0) {
                                break;
                            }
                        }
                    }
                }
            }

            if (isCombo != 0) {
                // Ingredients compare the ids whose selected flag is false on each side; for
                // example newItem with onion unselected against cartItem with nothing unselected
                // does not match.
                if (newItem.getIngredients().size() == 0 && cartItem.getIngredients().size() == 0) {
                    isCombo = 1;
                } else {
                    HashSet<String> currentIngredients = new HashSet<>();
                    HashSet<String> otherIngredients = new HashSet<>();

                    Iterator ingredientIterator = newItem.getIngredients().iterator();

                    while (ingredientIterator.hasNext()) {
                        Ingredient ingredient = (Ingredient) ingredientIterator.next();
                        if (!ingredient.getAttributes().isSelected()) {
                            currentIngredients.add(ingredient.getId());
                        }
                    }

                    ingredientIterator = cartItem.getIngredients().iterator();

                    while (ingredientIterator.hasNext()) {
                        Ingredient ingredient = (Ingredient) ingredientIterator.next();
                        if (!ingredient.getAttributes().isSelected()) {
                            otherIngredients.add(ingredient.getId());
                        }
                    }

                    if (currentIngredients.size() == otherIngredients.size()
                            && currentIngredients.containsAll(otherIngredients)
                            && otherIngredients.containsAll(currentIngredients)) {
                        isCombo = 1;
                    } else {
                        isCombo = 0;
                    }
                }
            }

            // The combo layout is checked only when both items are combos. A break out of
            // comboCheck keeps the current isCombo, while a break out of comboMismatch lands on
            // the reset to 0 at the end of the block.
            comboCheck:
            {
                Exception e;
                comboMismatch:
                try {
                    if (newItem.isCombo && cartItem.isCombo) {
                        // Normalises isCombo to 0 or 1; if an earlier check already failed, the
                        // combo comparison is skipped.
                        if ((isCombo = isCombo != 0 ? 1 : 0) != 0) {
                            // Combo lists of different sizes count as different combos.
                            if (newItem.combo.size() != cartItem.combo.size()) {
                                isCombo = 0;
                                break comboCheck;
                            }

                            // When the active combo entry has no components on either side, the
                            // result of the earlier checks stands.
                            if (newItem.combo.get(activeItemIndex).components.isEmpty()) {
                                break comboCheck;
                            }

                            if (cartItem.combo.get(activeItemIndex).components.isEmpty()) {
                                break comboCheck;
                            }

                            // Component counts must agree so that index j below is valid on both
                            // sides.
                            if (newItem.combo.get(activeItemIndex).components.size() != cartItem.combo.get(activeItemIndex).components.size()) {
                                isCombo = 0;
                                break comboCheck;
                            }

                            // once a modifier group differs, later groups are no longer compared
                            boolean modifierGroupMismatch = false;
                            int j = 0;

                            for (int comboComponentsSize = newItem.combo.get(activeItemIndex).components.size(); j < comboComponentsSize; ++j) {
                                // Component items are compared by position k. When either side has
                                // no items, the else branch requires both item lists to have the
                                // same size, which means both are empty.
                                if (!newItem.combo.get(activeItemIndex).components.get(j).items.isEmpty() && !cartItem.combo.get(activeItemIndex).components.get(j).items.isEmpty()) {
                                    if (newItem.combo.get(activeItemIndex).components.get(j).items.size() != cartItem.combo.get(activeItemIndex).components.get(j).items.size()) {
                                        isCombo = 0;
                                        break comboMismatch;
                                    }

                                    int k = 0;
                                    for (int newItemComboComponentsItemsSize = newItem.combo.get(activeItemIndex).components.get(j).items.size(); k < newItemComboComponentsItemsSize; ++k) {
                                        // For each position: both selected needs equal ids,
                                        // ignoring case, and matching modifier groups; exactly one
                                        // selected is a mismatch; neither selected is skipped.
                                        if (newItem.combo.get(activeItemIndex).components.get(j).items.get(k).selected && cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).selected) {
                                            if (!newItem.combo.get(activeItemIndex).components.get(j).items.get(k).id.equalsIgnoreCase(cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).id)) {
                                                isCombo = 0;
                                                break comboMismatch;
                                            }

                                            // A selected item's modifier groups are compared group
                                            // by group only when both sides have some; when either
                                            // side has none, the counts must still agree, which
                                            // means both are empty.
                                            if (!newItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.isEmpty() && !cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.isEmpty()) {
                                                if (newItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.size() != cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.size()) {
                                                    isCombo = 0;
                                                    break comboMismatch;
                                                }

                                                int m = 0;

                                                for (int newItemComboComponentsItemsModifierGroupsSize = newItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.size(); m < newItemComboComponentsItemsModifierGroupsSize; ++m) {
                                                    HashSet<String> nelist = new HashSet<>();
                                                    HashSet<String> oplist = new HashSet<>();

                                                    ArrayList<ModifierItem> modItems = new ArrayList<>();
                                                    ArrayList<ModifierItem> oldModsItems = new ArrayList<>();

                                                    // n runs over the modifier count of cartItem and
                                                    // reads newItem at the same position, so modifiers
                                                    // are matched by position; only modifiers that are
                                                    // selected with a nonzero quantity are counted.
                                                    for (int n = 0; n < cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.get(m).getModifierItems().size(); ++n) {
                                                        ModifierItem mi1 = newItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.get(m).getModifierItems().get(n);
                                                        ModifierItem mi2 = cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.get(m).getModifierItems().get(n);
                                                        if (mi1.getAttributes().isSelected() && mi1.getAttributes().getQuantity() != 0) {
                                                            nelist.add(mi1.getId());
                                                            modItems.add(mi1);
                                                        }

                                                        if (mi2.getAttributes().isSelected() && mi2.getAttributes().getQuantity() != 0) {
                                                            oplist.add(mi2.getId());
                                                            oldModsItems.add(mi2);
                                                        }
                                                    }

                                                    // With equal sizes, one containsAll is enough to
                                                    // make the two id sets equal.
                                                    if (!modifierGroupMismatch) {
                                                        if (nelist.size() == oplist.size() && nelist.containsAll(oplist)) {
                                                            isCombo = 1;
                                                        } else {
                                                            isCombo = 0;
                                                        }

                                                        if (isCombo != 0) {
                                                            for (int l = 0; l < modItems.size(); ++l) {
                                                                ModifierItem mi = modItems.get(l);
                                                                isCombo = 1;
                                                                for (int l1 = 0; l1 < oldModsItems.size(); ++l1) {
                                                                    if (mi.getAttributes().getQuantity() != oldModsItems.get(l1).getAttributes().getQuantity()) {
                                                                        isCombo = 0;
                                                                        break;
                                                                    }
                                                                }

                                                                if (isCombo == 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }

                                                        if (isCombo == 0) {
                                                            modifierGroupMismatch = true;
                                                        }
                                                    }
                                                }
                                            } else if (cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.size() != newItem.combo.get(activeItemIndex).components.get(j).items.get(k).modifierGroups.size()) {
                                                isCombo = 0;
                                                break comboMismatch;
                                            }
                                        } else if (newItem.combo.get(activeItemIndex).components.get(j).items.get(k).selected || cartItem.combo.get(activeItemIndex).components.get(j).items.get(k).selected) {
                                            isCombo = 0;
                                            break comboMismatch;
                                        }
                                    }
                                } else {
                                    if (cartItem.combo.get(activeItemIndex).components.get(j).items.size() != newItem.combo.get(activeItemIndex).components.get(j).items.size()) {
                                        isCombo = 0;
                                        break comboMismatch;
                                    }
                                }
                            }
                        }
                    }
                    break comboCheck;
                } catch (Exception e1) {
                    e = e1;
                    e.printStackTrace();
                    break comboCheck;
                }

                // Reached only through break comboMismatch: a component's item count, a selected
                // item or its modifier-group count differed.
                isCombo = 0;
            }

            // On the first match the cart line's quantity becomes the sum, for example 2 in the
            // cart plus 1 added gives 3. The loop then stops, so at most one line changes.
            if (isCombo != 0) {
                int count = cartItem.getAttributes().getQuantity();
                count += newItem.getAttributes().getQuantity();
                MenuItem item1 = result.get(result.indexOf(cartItem));

                item1.getAttributes().setQuantity(count);
                merged = true;

                // For a cart line flagged as upsell, its upsell quantity also grows by the added
                // quantity, for example 1 plus 2 gives 3, and the flag stays set.
                if (cartItem.getAttributes().isUpsell()) {
                    if (!cartItem.getAttributes().isUpsell()) {
                        cartItem.getAttributes().setUpsellQuantity(newItem.getAttributes().getQuantity());
                    } else {
                        cartItem.getAttributes().setUpsellQuantity(cartItem.getAttributes().getUpsellQuantity() + newItem.getAttributes().getQuantity());
                    }

                    cartItem.getAttributes().setUpsell(true);
                }
                break;
            }
        }

        // first is true only when a line was merged; second is the parsed cart, including that
        // change.
        return new Pair<>(merged, result);
    }

    /**
     * Replaces the saved cart with the given list as Gson JSON; every cart reader in this class
     * parses this same key.
     */
    public final void setCartMenuItems(ArrayList<MenuItem> items) {
        Gson gson = new Gson();
        String json = gson.toJson(items);
        prefs.edit().putString("CartMenuItems", json).apply();
    }

    public final void setConcept(Concept concept) {
        Gson gson = new Gson();
        String json = gson.toJson(concept);
        prefs.edit().putString("Concept", json).apply();
    }

    public final void setCoupon(Coupon coupon) {
        Gson gson = new Gson();
        String json = gson.toJson(coupon);
        prefs.edit().putString("Coupon", json).apply();
    }

    /**
     * Stores the customer car as JSON; null becomes the text null, which getElvetroCar reads back
     * as null.
     */
    public final void setElvetroCar(CustomerCar customerCar) {
        Gson gson = new Gson();
        String json = gson.toJson(customerCar);
        prefs.edit().putString("ElvetroCar", json).apply();
    }

    /**
     * Takes JSON text that is already serialized; getCustomerCards parses it as a list of
     * CustomerCard. null removes the key, so the getter then returns an empty list.
     */
    public final void setCustomerCards(String customerCards) {
        prefs.edit().putString("CustomerCards", customerCards).apply();
    }

    /**
     * Holds one Campaign as JSON under DigitalCoupon, which is a separate key from the
     * DigitalCoupons string.
     */
    public final void setDigitalCoupon(Campaign digitalCoupon) {
        Gson gson = new Gson();
        String json = gson.toJson(digitalCoupon);
        prefs.edit().putString("DigitalCoupon", json).apply();
    }

    public final void setDigitalCoupons(String digitalCoupons) {
        prefs.edit().putString("DigitalCoupons", digitalCoupons).apply();
    }

    public final void setFavoriteMenuCategory(MenuCategory favoriteMenuCategory) {
        Gson gson = new Gson();
        String json = gson.toJson(favoriteMenuCategory);
        prefs.edit().putString("FavoriteMenuCategory", json).apply();
    }

    public final void setFavoriteMenuItem(MenuItem favoriteMenuItem) {
        Gson gson = new Gson();
        String json = gson.toJson(favoriteMenuItem);
        prefs.edit().putString("FavoriteMenuItem", json).apply();
    }

    public final void setIntegration(Integration integration) {
        Gson gson = new Gson();
        String json = gson.toJson(integration);
        prefs.edit().putString("Integration", json).apply();
    }

    public final void setLatestOrder(String orderId) {
        prefs.edit().putString("LatestOrder", orderId).apply();
    }

    /**
     * Serializes the map whose values pair a MenuCategory with a set of strings; getMenuCategories
     * reads it back with CategoryMapType.
     */
    public final void setMenuCategories(HashMap<String, Pair<MenuCategory, Set<String>>> menuCategories) {
        Gson gson = new Gson();
        String json = gson.toJson(menuCategories);
        prefs.edit().putString("MenuCategories", json).apply();
    }

    /* Menu */
    public final void setMenuId(String menuId) {
        prefs.edit().putString("MenuId", menuId).apply();
    }

    /* Promotional Slider */
    public final void setMidSliderId(String midSliderId) {
        prefs.edit().putString("MidSliderId", midSliderId).apply();
    }

    public final String getLatestMessage() {
        return prefs.getString("LatestMessage", "");
    }

    /**
     * Narrowed to float because SharedPreferences has no double type, so the stored amount has
     * float precision.
     */
    public final void setMukafaaTransactionAmount(double amount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("MukafaaTransactionAmount", (float) amount);
        editor.apply();
    }

    public final String getLatestOrder() {
        return prefs.getString("LatestOrder", "");
    }

    public final void setNotificationId(int notificationId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NotificationId", notificationId);
        editor.apply();
    }

    /**
     * The key is built from the argument, so minspend 50 reads LoyaltyPointsEarnable_50; the
     * result is 0 when that key is absent.
     */
    public final int getLoyaltyPointsEarnable(String minspend) {
        return prefs.getInt("LoyaltyPointsEarnable_" + minspend, 0);
    }

    /**
     * Returns an empty map when nothing is stored, otherwise a newly parsed map.
     */
    public final HashMap<String, Pair<MenuCategory, Set<String>>> getMenuCategories() {
        String json = prefs.getString("MenuCategories", null);
        HashMap<String, Pair<MenuCategory, Set<String>>> menuCategories = new HashMap<>();
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CategoryMapType()).getType();
            menuCategories = gson.fromJson(json, type);
        }

        return menuCategories;
    }

    /* Menu */
    public final String getMenuId() {
        return prefs.getString("MenuId", "");
    }

    /**
     * Returns 1 when setMode has never been called.
     */
    public final int getMode() {
        return prefs.getInt("MODE_KEY", 1);
    }

    public final String getMukafaaTransactionId() {
        return prefs.getString("MukafaaTransactionId", "");
    }

    public final int getNotificationId() {
        return prefs.getInt("NotificationId", 0);
    }

    /* Order */
    public final Address getOrderAddress() {
        Address orderAddress = null;
        String json = prefs.getString("OrderAddress", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new AddressType()).getType();
            orderAddress = gson.fromJson(json, type);
        }

        return orderAddress;
    }

    /**
     * Returns null when the value is unset or was removed by passing null to its setter, which
     * both clear methods do.
     */
    public final String getOrderDeliveryAddress() {
        return prefs.getString("OrderDeliveryAddress", null);
    }

    public final String getOrderDeliveryInstructions() {
        return prefs.getString("OrderDeliveryInstructions", null);
    }

    public final String getOrderDeliveryLabel() {
        return prefs.getString("OrderDeliveryLabel", null);
    }

    /**
     * Stores the enum's string value, which getOrderPayment maps back ignoring case; the argument
     * must not be null.
     */
    public final void setOrderPayment(PaymentType payment) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OrderPayment", payment.getValue());
        editor.apply();
    }

    public final String getOrderDeliveryLatitude() {
        return prefs.getString("OrderDeliveryLatitude", null);
    }

    public final void setOrderRatings(boolean orderRatings) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("OrderRatings", orderRatings);
        editor.apply();
    }

    public final String getOrderDeliveryLongitude() {
        return prefs.getString("OrderDeliveryLongitude", null);
    }

    /**
     * Saves the store as JSON with commit and not apply, so the write has finished when the method
     * returns and an immediate getOrderStore sees it.
     */
    public final void setOrderStore(Store store) {
        Gson gson;
        String json;
        if (getCampaignPromo() != null && store != null) {
            gson = new Gson();
            json = gson.toJson(getCampaignPromo());
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
            jsonObject.addProperty("location", store.getId());
        }

        gson = new Gson();
        json = gson.toJson(store);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("OrderStore", json);
        editor.commit();
    }

    public final String getOrderDeliveryTelephone() {
        return prefs.getString("OrderDeliveryTelephone", null);
    }

    /**
     * Stores the enum's int value, which getOrderType turns back into an OrderType.
     */
    public final void setOrderType(OrderType orderType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("OrderType", orderType.getValue());
        editor.apply();
    }

    /**
     * Falls back to a fixed default string when no latitude is stored, including after
     * setOrderLatitude(null) removed it.
     */
    public final String getOrderLatitude() {
        return prefs.getString("OrderLatitude", String.valueOf(24.7193534));
    }

    /**
     * Saves a new popup, or with null dismisses the current one. The current popup is read before
     * editing because getPopup needs the POPUP key that this call may remove; on dismissal the
     * popup is copied to LAST_POPUP so getPopup later hides an identical one. A non-null argument
     * must contain an attributes object, or getJSONObject throws JSONException.
     */
    public final void setPopup(JSONObject popup) throws JSONException {
        PopupInfo lastPopup = getPopup();
        SharedPreferences.Editor editor = prefs.edit();
        if (popup == null && lastPopup != null) {
            editor.putString("LAST_POPUP", (new Gson()).toJson(lastPopup));
        }

        if (popup == null) {
            editor.remove("POPUP");
        } else {
            editor.putString("POPUP", popup.getJSONObject("attributes").toString());
        }
        editor.apply();
    }

    /**
     * Falls back to a fixed default string when no longitude is stored.
     */
    public final String getOrderLongitude() {
        return prefs.getString("OrderLongitude", String.valueOf(46.4861749));
    }

    /**
     * Maps the stored string back to a PaymentType ignoring case; an absent key or a value
     * matching none of CASH, CARD, CARD_ON_DELIVERY or CARD_ON_PICKUP gives NONE.
     */
    public final PaymentType getOrderPayment() {
        PaymentType payment = PaymentType.NONE;
        String pref = prefs.getString("OrderPayment", payment.getValue());
        String value = PaymentType.CASH.getValue();
        if (pref.equalsIgnoreCase(value)) {
            return PaymentType.CASH;
        } else {
            value = PaymentType.CARD.getValue();
            if (pref.equalsIgnoreCase(value)) {
                return PaymentType.CARD;
            } else {
                value = PaymentType.CARD_ON_DELIVERY.getValue();
                if (pref.equalsIgnoreCase(value)) {
                    return PaymentType.CARD_ON_DELIVERY;
                } else {
                    value = PaymentType.CARD_ON_PICKUP.getValue();
                    if (pref.equalsIgnoreCase(value)) {
                        return PaymentType.CARD_ON_PICKUP;
                    } else {
                        return payment;
                    }
                }
            }
        }
    }

    /**
     * Returns null when no store is saved or after setOrderStore(null). Each call parses a new
     * object, so changes to the result are not saved until setOrderStore is called.
     */
    public final Store getOrderStore() {
        Store store = null;
        String json = prefs.getString("OrderStore", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new StoreType()).getType();
            store = gson.fromJson(json, type);
        }

        return store;
    }

    public final void setMode(int mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("MODE_KEY", mode);
        editor.apply();
    }

    /**
     * Maps the stored int to an OrderType: 0, an absent key or any unlisted number gives NONE, and
     * for example 3 gives DELIVERY. These case numbers must stay in line with the values
     * setOrderType stores through getValue.
     */
    public final OrderType getOrderType() {
        OrderType orderType;
        switch (prefs.getInt("OrderType", OrderType.NONE.getValue())) {
            case 0:
            default:
                orderType = OrderType.NONE;
                break;
            case 1:
                orderType = OrderType.PICKUP;
                break;
            case 2:
                orderType = OrderType.DINE_IN;
                break;
            case 3:
                orderType = OrderType.DELIVERY;
                break;
            case 4:
                orderType = OrderType.ELVETRO;
        }

        return orderType;
    }

    public final void setUpsell2(boolean b) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Upsell", b);
        editor.apply();
    }

    /**
     * Returns the stored popup unless it equals the one last dismissed. With no LAST_POPUP stored,
     * {} is parsed, which gives an empty PopupInfo to compare against.
     */
    public final PopupInfo getPopup() {
        String json = prefs.getString("POPUP", null);
        if (json != null) {
            PopupInfo currentPopupInfo = SharedHelpers.gson().fromJson(json, PopupInfo.class);
            PopupInfo lastPopupInfo = SharedHelpers.gson().fromJson(prefs.getString("LAST_POPUP", "{}"), PopupInfo.class);
            if (currentPopupInfo.equals(lastPopupInfo)) {
                return null;
            } else {
                return currentPopupInfo;
            }
        } else {
            return null;
        }
    }

    public final Promotion getPromotion() {
        Promotion promotion = null;
        String json = prefs.getString("Promotion", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new PromotionType()).getType();
            promotion = gson.fromJson(json, type);
        }

        return promotion;
    }

    public final MenuItem getPromotionMenuItem() {
        MenuItem promotionMenuItem = null;
        String json = prefs.getString("PromotionMenuItem", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new PromotionMenuItemType()).getType();
            promotionMenuItem = gson.fromJson(json, type);
        }

        return promotionMenuItem;
    }

    public final String getSliderMenuCategory() {
        return prefs.getString("SliderMenuCategory", "");
    }

    /**
     * Looks labelKey up in the stored Translations JSON and returns its en_US or ar_SA text,
     * depending on LanguageManager. The key itself is returned when no translations are stored,
     * when the key is absent, or when parsing throws, including when the chosen language entry is
     * missing.
     */
    public final String getTranslation(String labelKey) {
        String translationText = null;
        String json = prefs.getString("Translations", null);
        if (json != null) {
            try {
                JSONObject e = new JSONObject(json);
                if (e.has(labelKey)) {
                    JSONObject translationObject = e.getJSONObject(labelKey);
                    if (translationObject == null) {
                        return labelKey;
                    }

                    if (LanguageManager.getInstance().isEnglish()) {
                        translationText = translationObject.getString("en_US");
                    } else {
                        translationText = translationObject.getString("ar_SA");
                    }
                } else {
                    translationText = labelKey;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (translationText != null) return translationText;

        }
        return labelKey;
    }

    /**
     * Resets only the order type, location, store, car, address and delivery fields; unlike
     * clearCartAndOrder it keeps the cart, payment, coupon, promotions and campaign values.
     */
    public final void clearOrderDetails() {
        /* Order */
        setOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setElvetroCar(null);

        setOrderAddress(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        setOrderDeliveryTelephone(null);
        setOrderDeliveryLabel(null);
        setOrderDeliveryInstructions(null);

    }

    /**
     * Works like getTranslation but returns defaultText, not labelKey, when there are no
     * translations, the key is absent or a lookup throws.
     */
    public final String getTranslationOrDefault(String labelKey, String defaultText) {
        String translationText;

        String json = prefs.getString("Translations", null);
        if (json != null) {
            try {
                JSONObject e = new JSONObject(json);
                if (!e.has(labelKey)) {
                    return defaultText;
                }

                JSONObject translationObject = e.getJSONObject(labelKey);
                if (translationObject != null) {
                    if (LanguageManager.getInstance().isEnglish()) {
                        translationText = translationObject.getString("en_US");
                    } else {
                        translationText = translationObject.getString("ar_SA");
                    }

                    return translationText;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return defaultText;
    }

    /* Upsell */
    public final boolean isUpsell2() {
        // Returns true when the flag was never set, which matches what clearCartAndOrder writes.
        return prefs.getBoolean("Upsell", true);
    }

    /**
     * Campaign values are written with commit and not apply, so they are stored before the method
     * returns; getCartItemCount reads this value to decide whether a campaign item counts.
     */
    public final void setCampaignPromo(Campaign promotion) {
        Gson gson = new Gson();
        String json = gson.toJson(promotion);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("CampaignPromo", json);
        edit.commit();
    }

    public final Application getApplication() {
        Application application = null;
        String json = prefs.getString("Application", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new ApplicationType()).getType();
            application = gson.fromJson(json, type);
        }

        return application;
    }

    public final void setCampaignPromotion(Promotion promotion) {
        Gson gson = new Gson();
        String json = gson.toJson(promotion);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("CampaignPromotion", json);
        edit.commit();
    }

    /**
     * Returns null when unset or when cleared with null; a non-null result lets the campaign
     * promotion item count in getCartItemCount.
     */
    public final Campaign getCampaignPromo() {
        Campaign promotion = null;
        String json = prefs.getString("CampaignPromo", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CampaignPromoType()).getType();
            promotion = gson.fromJson(json, type);
        }

        return promotion;
    }

    public final void setCampaignPromotionMenuItem(MenuItem promotionMenuItem) {
        Gson gson = new Gson();
        String json = gson.toJson(promotionMenuItem);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("CampaignPromotionMenuItem", json);
        edit.commit();
    }

    public final Promotion getCampaignPromotion() {
        Promotion promotion = null;
        String json = prefs.getString("CampaignPromotion", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CampaignPromotionType()).getType();
            promotion = gson.fromJson(json, type);
        }

        return promotion;
    }

    public final MenuItem getCampaignPromotionMenuItem() {
        MenuItem promotionMenuItem = null;
        String json = prefs.getString("CampaignPromotionMenuItem", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CampaignPromotionMenuItemType()).getType();
            promotionMenuItem = gson.fromJson(json, type);
        }

        return promotionMenuItem;
    }

    public final void setCartExpired(boolean expired) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("CartExpired", expired);
        editor.apply();
    }

    /**
     * Returns an empty list when no cart is stored, otherwise a newly parsed list; changes to it
     * are not saved until setCartMenuItems is called.
     */
    public final ArrayList<MenuItem> getCartMenuItems() {
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        String json = prefs.getString("CartMenuItems", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CartMenuItemsType()).getType();
            menuItems = gson.fromJson(json, type);
        }

        return menuItems;
    }

    public final String getCartNotes() {
        return prefs.getString("CartNotes", "");
    }

    /**
     * Adds up the quantities of all cart lines, plus the promotion item's quantity when a coupon,
     * a promotion and a promotion item are all stored. The campaign promotion item's quantity is
     * added the same way when a campaign promo, a campaign promotion and its item are stored.
     * Example: lines of 2 and 3 with a stored coupon, promotion and promotion item of 1 give 6. If
     * reading throws, the saved cart is replaced by an empty list and 0 is returned.
     */
    public final int getCartItemCount() {
        int itemCount = 0;
        String json = prefs.getString("CartMenuItems", null);
        if (json != null) {
            try {
                Gson gson = SharedHelpers.gson();
                Type type = (new CartItemCountType()).getType();
                List<MenuItem> cartItems = gson.fromJson(json, type);

                Iterator itemIterator = cartItems.iterator();

                while (itemIterator.hasNext()) {
                    MenuItem item = (MenuItem) itemIterator.next();
                    itemCount += item.getAttributes().getQuantity();
                }

                // The promotion item counts only when a coupon is stored as well.
                if (getInstance().getCoupon() != null) {
                    Promotion p = getInstance().getPromotion();

                    if (p != null) {
                        MenuItem f = getInstance().getPromotionMenuItem();

                        if (f != null) {
                            itemCount += getInstance().getPromotionMenuItem().getAttributes().getQuantity();
                        }
                    }
                }
                if (getInstance().getCampaignPromo() != null) {
                    Promotion campaignPromotion = getInstance().getCampaignPromotion();

                    if (campaignPromotion != null) {
                        MenuItem promotionMenuItem = getInstance().getCampaignPromotionMenuItem();

                        if (promotionMenuItem != null) {
                            itemCount += getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                setCartMenuItems(new ArrayList<>());
                return 0;
            }
        }

        return itemCount;
    }

    /**
     * Falls back to the fixed hex color string when no main color is stored.
     */
    public final String getColorMain() {
        return prefs.getString("ColorMain", "#F26224");
    }

    /**
     * Parses with the Concept class directly and not with a type token; returns null when nothing
     * is stored.
     */
    public final Concept getConcept() {
        Concept concept = null;
        String json = prefs.getString("Concept", null);
        if (json != null) {
            concept = SharedHelpers.gson().fromJson(json, Concept.class);
        }

        return concept;
    }

    public final String getConceptKey() {
        return prefs.getString("Concept_Key", "YOUR_CONCEPT_KEY");
    }

    /**
     * Returns null when no JSON is stored under Country.
     */
    public final SupportedCountry getCountry() {
        SupportedCountry country = null;
        String json = prefs.getString("Country", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new SupportedCountryType()).getType();
            country = gson.fromJson(json, type);
        }

        return country;
    }

    /**
     * Written with commit, so the table number is saved before the method returns.
     */
    public final void setDineInTableNumber(String tableNumber) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("dineInTableNumber", tableNumber).commit();
    }

    public final Coupon getCoupon() {
        Coupon coupon = null;
        String json = prefs.getString("Coupon", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CouponType()).getType();
            coupon = gson.fromJson(json, type);
        }

        return coupon;
    }

    public final CustomerCar getElvetroCar() {
        CustomerCar customerCar = null;
        String json = prefs.getString("ElvetroCar", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new ElvetroCarType()).getType();
            customerCar = gson.fromJson(json, type);
        }

        return customerCar;
    }

    public final List<CustomerCard> getCustomerCards() {
        // Starts empty, so an absent key gives an empty list and not null.
        List<CustomerCard> customerCards = new ArrayList<>();
        String json = prefs.getString("CustomerCards", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new CustomerCardListType()).getType();
            customerCards = (gson.fromJson(json, type));
        }

        return customerCards;
    }

    /**
     * Saved with commit as a JSON array; getFavorites reads it back with FavoritesSetType.
     */
    public final void setFavorites(Set<String> favorites) {
        Gson gson = new Gson();
        String json = gson.toJson(favorites);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("Favorites", json);
        edit.commit();
    }

    public final Campaign getDigitalCoupon() {
        Campaign digitalCoupon = null;
        String json = prefs.getString("DigitalCoupon", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new DigitalCouponType()).getType();
            digitalCoupon = gson.fromJson(json, type);
        }

        return digitalCoupon;
    }

    /**
     * Returns an empty string when no table number is stored.
     */
    public final String getDineInTableNumber() {
        return prefs.getString("dineInTableNumber", "");
    }

    public final void markLanguageSelected() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Language", true);
        editor.apply();
    }

    public final MenuCategory getFavoriteMenuCategory() {
        MenuCategory favoriteMenuCategory = null;
        String json = prefs.getString("FavoriteMenuCategory", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new MenuCategoryType()).getType();
            favoriteMenuCategory = gson.fromJson(json, type);
        }

        return favoriteMenuCategory;
    }

    public final MenuItem getFavoriteMenuItem() {
        MenuItem favoriteMenuItem = null;
        String json = prefs.getString("FavoriteMenuItem", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new FavoriteMenuItemType()).getType();
            favoriteMenuItem = gson.fromJson(json, type);
        }

        return favoriteMenuItem;
    }

    public final void setMenuCached(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("MenuCached", timestamp);
        editor.apply();
    }

    /**
     * Returns an empty set when no favorites are stored.
     */
    public final Set<String> getFavorites() {
        Set<String> favorites = new HashSet();
        String json = prefs.getString("Favorites", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new FavoritesSetType()).getType();
            favorites = gson.fromJson(json, type);
        }

        return favorites;
    }

    /**
     * Returns null when no integration is stored.
     */
    public final Integration getIntegration() {
        Integration data = null;
        String json = prefs.getString("Integration", null);
        if (json != null) {
            Gson gson = SharedHelpers.gson();
            Type type = (new IntegrationType()).getType();
            data = gson.fromJson(json, type);
        }

        return data;
    }
}
