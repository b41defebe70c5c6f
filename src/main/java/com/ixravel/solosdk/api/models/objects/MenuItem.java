/*
 * Holds a menu item in two shapes at once: flat cached fields (name, description, image, price,
 * location prices) and the API resource's attributes and relationships. getPrice and the
 * package-level priceAt pick a store's price from a location price list, and MenuItemAttributes
 * uses the same rule. toCdn copies an API-shaped item's attributes into the flat fields for one
 * store, after which getName, getDescription and getPrice read the flat copy. getIngredientsIds
 * and getModifierItemsIds collect ids from the relationships block. The other lists are filled
 * through setters by the code that resolves parts and records the customer's choices.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A menu item. The menu feed gives it in its cached form (translated name and description, price
 * per location, the ids of its allergens, ingredients and modifier groups); a JSON:API resource
 * (upsells, promotions, order and cart lines) gives it through attributes and relationships.
 * The screens fill the resolved allergens, ingredients, sizes and groups and the customer's
 * choices, and the cart keeps the whole item as JSON.
 */
public class MenuItem {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("attributes")
    private MenuItemAttributes attributes = new MenuItemAttributes();
    @Expose
    @SerializedName("relationships")
    private MenuItemRelationships relationships = new MenuItemRelationships();

    @Expose
    @SerializedName("name")
    private Translated name = new Translated();
    @Expose
    @SerializedName("description")
    private Translated description = new Translated();
    @Expose
    @SerializedName("image-uri")
    private String image = "";
    /**
     * Base price that getPrice falls back to when no location price matches the store; toCdn
     * overwrites it with the store's price.
     */
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * Searched in order by priceAt, where the first entry whose location matches wins; toCdn
     * empties it.
     */
    @Expose
    @SerializedName("location-prices")
    private List<LocationPrice> locationPrices = new ArrayList<>();
    /**
     * Calories come as two separate fields, a display string and an integer count; nothing here
     * derives one from the other.
     */
    @Expose
    @SerializedName("calories")
    private String calories = "";
    @Expose
    @SerializedName("calorie-count")
    private int calorieCount;
    @Expose
    @SerializedName("display-order")
    private int displayOrder;
    @Expose
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    /**
     * Integer ids, unlike the string ids in excludedLocations, so a caller comparing either with a
     * text store id must convert one side.
     */
    @Expose
    @SerializedName("out-of-stock-locations")
    private List<Integer> outOfStockLocations = new ArrayList<>();
    /**
     * Values are typed Object, so Gson fills them with whatever JSON types it meets (maps, lists,
     * strings, doubles, booleans), and readers must check the types.
     */
    @Expose
    @SerializedName("disabled-stores")
    private Map<String, Object> disabledStores = new HashMap<>();
    /**
     * int flags rather than booleans; the getters return the raw number.
     */
    @Expose
    @SerializedName("disable-for-pickup")
    private int disableForPickup;
    @Expose
    @SerializedName("disable-for-delivery")
    private int disableForDelivery;
    @Expose
    @SerializedName("is-promotion")
    private boolean isPromotion;

    // Ids as the menu feed lists them; the screens resolve them from the local database.
    @Expose
    @SerializedName("allergens")
    private List<String> allergensIds = new ArrayList<>();
    /**
     * Holds Ingredient objects. getIngredientIds returns this list, whereas getIngredientsIds
     * builds a set of ids from relationships.
     */
    @Expose
    @SerializedName("ingredients")
    private List<Ingredient> ingredientIds = new ArrayList<>();
    @Expose
    @SerializedName("modifier-groups")
    private List<ModifierGroup> modifierGroupIds = new ArrayList<>();
    // Modifiers of a cart or order line as the backend returns it.
    @Expose
    @SerializedName("modifiers")
    private List<ModifierItem> modifiers = new ArrayList<>();

    // Resolved parts and the customer's choices.
    @Expose
    @SerializedName("item-allergens")
    private List<Allergen> allergens = new ArrayList<>();
    @Expose
    @SerializedName("item-ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();
    @Expose
    @SerializedName("item-modifier-groups")
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    /**
     * The customer's chosen modifiers; setModifierItems stores the caller's list without copying
     * it.
     */
    @Expose
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();
    /**
     * sizes, drinks and fries start as empty groups, so their getters return non-null objects
     * until something assigns null.
     */
    @Expose
    @SerializedName("sizes")
    private ModifierGroup sizes = new ModifierGroup();
    @Expose
    @SerializedName("drinks")
    private ModifierGroup drinks = new ModifierGroup();
    @Expose
    @SerializedName("fries")
    private ModifierGroup fries = new ModifierGroup();
    /**
     * Separate from isPromotion: setPromo changes only this flag, while isPromotion has no setter
     * and comes only from JSON.
     */
    @Expose
    @SerializedName("promo")
    private boolean promo;
    // Working map while an order's modifiers are merged; not kept with the item.
    private transient Map<String, ModifierItem> modifierItemsMap = new LinkedHashMap<>();

    /**
     * combo, isCombo and isSandwichOnly are public and have no accessors, so callers read and
     * write them directly.
     */
    @Expose
    @SerializedName("combo")
    public List<MenuItemCombo> combo = new ArrayList<>();
    @Expose
    @SerializedName("is-combo")
    public boolean isCombo;
    @Expose
    @SerializedName("is-sandwich-only")
    public boolean isSandwichOnly;
    // Gson reads the custom fields as a map, or a list when there are none; the menu loaders turn
    // it into customFieldObjectMap.
    @Expose
    @SerializedName("custom-fields")
    public Object customField = new HashMap<>();
    /**
     * Starts as an empty object, so readers get something non-null before any conversion from
     * customField has run.
     */
    @Expose
    @SerializedName("custom-field-object")
    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public List<String> getAllergensIds() {
        return allergensIds;
    }

    public MenuItemAttributes getAttributes() {
        return attributes;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public String getCalories() {
        return calories;
    }

    public String getDescription(String languageCode) {
        return description.get(languageCode);
    }

    public int getDisableForDelivery() {
        return disableForDelivery;
    }

    public int getDisableForPickup() {
        return disableForPickup;
    }

    public Map<String, Object> getDisabledStores() {
        return disabledStores;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<Ingredient> getIngredientIds() {
        return ingredientIds;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * Ids of the ingredients an order line names in its relationships.
     */
    public Set<String> getIngredientsIds() {
        // Builds a new set on each call, so changes to it never reach the item. Duplicate ids
        // collapse to one, and an empty data list gives an empty set.
        Set<String> ids = new HashSet<>();
        for (Ingredient ingredient : relationships.getIngredients().getData()) {
            ids.add(ingredient.getId());
        }
        return ids;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    public List<ModifierGroup> getModifierGroupIds() {
        return modifierGroupIds;
    }

    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    /**
     * Ids of the modifiers an order line names in its relationships.
     */
    public Set<String> getModifierItemsIds() {
        // Same as getIngredientsIds but over relationships.modifiers. A HashSet accepts null, so
        // entries with null ids add a single null.
        Set<String> ids = new HashSet<>();
        for (ModifierItem modifier : relationships.getModifiers().getData()) {
            ids.add(modifier.getId());
        }
        return ids;
    }

    /**
     * Returns the live LinkedHashMap, which keeps insertion order, so merges write straight into
     * it. Being transient, Gson skips it, and an item read back from JSON gets the empty map from
     * the initializer.
     */
    public Map<String, ModifierItem> getModifierItemsMap() {
        return modifierItemsMap;
    }

    public List<ModifierItem> getModifiers() {
        return modifiers;
    }

    public String getName(String languageCode) {
        return name.get(languageCode);
    }

    public List<Integer> getOutOfStockLocations() {
        return outOfStockLocations;
    }

    /**
     * The price at the given store (its id as text), or the base price when the store is null or
     * has no price of its own.
     */
    public double getPrice(String storeId) {
        return priceAt(locationPrices, storeId, price);
    }

    /**
     * Package-private and static so that MenuItemAttributes.getPrice shares the same rule. It
     * compares String.valueOf of each location with storeId, so location 12 matches "12" but not
     * "012", and the first match wins even if a later entry repeats the location. A null storeId,
     * a null or empty list, or no match returns basePrice: prices [{5, 4.5}] with store "7" give
     * the base.
     */
    static double priceAt(List<LocationPrice> locationPrices, String storeId, double basePrice) {
        if (storeId != null && locationPrices != null) {
            for (LocationPrice locationPrice : locationPrices) {
                if (String.valueOf(locationPrice.getLocation()).equals(storeId)) {
                    return locationPrice.getPrice();
                }
            }
        }
        return basePrice;
    }

    public MenuItemRelationships getRelationships() {
        return relationships;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public boolean isPromo() {
        return promo;
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    public void setAttributes(MenuItemAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public void setModifierGroupIds(List<ModifierGroup> modifierGroupIds) {
        this.modifierGroupIds = modifierGroupIds;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    /**
     * Sets only the base price; a matching location price still wins in getPrice.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public void setSizes(ModifierGroup sizes) {
        this.sizes = sizes;
    }

    /**
     * Brings an item read from the API (upsells, promotions) into the cached form the cart reads:
     * name, description and image from its attributes, and its price at the given store. An item
     * whose attributes carry no name is already in that form and keeps it.
     */
    public void toCdn(String storeId) {
        // A cache-form item still carries the initializer's empty attribute name, so this check
        // turns toCdn into a no-op for it. A second call on a converted item rewrites the same
        // values, so repeating it does no harm.
        if (attributes == null || attributes.getName() == null || attributes.getName().isEmpty()) {
            return;
        }
        // Replaces the whole translated name and description with ones built from the single
        // attribute strings.
        name = Translated.of(attributes.getName());
        description = Translated.of(attributes.getDescription());
        image = attributes.getImage();
        // Resolved against the attributes' own location prices, which the clearing below leaves
        // untouched.
        price = attributes.getPrice(storeId);
        // The price above is the one for this store (a promotion may set it to 0), so no
        // location price may override it.
        locationPrices = new ArrayList<>();
    }
}
