/*
 * Holds the app-wide configuration and fills it from an org.json object through parse. Parse reads
 * scalar keys with JSONObjectExt and hands arrays and nested objects to Gson as JSON text. Fields
 * start with non-null defaults, except forceUpdate, which stays null until a force-update object
 * arrives. The keys in parse are written by hand and repeat the @SerializedName values, so
 * renaming a key means changing both places. Getters return the stored collections and objects
 * themselves, so a caller that modifies them changes this instance.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's configuration from the application resource: menu, order and payment types, payment
 * gateway, theme, home-screen design and forced-update settings.
 */
public class ApplicationAttributes {

    @Expose
    @SerializedName("content-uri")
    private String contentUri = "";
    @Expose
    @SerializedName("menu-ref")
    private String menuRef = "";
    /**
     * Plain ints default to 0 until parse or Gson sets them; the same holds for sliderId and
     * forceLocation.
     */
    @Expose
    @SerializedName("default-menu-id")
    private int defaultMenuId;
    @Expose
    @SerializedName("slider-id")
    private int sliderId;
    @Expose
    @SerializedName("menu-only")
    private boolean menuOnly;
    @Expose
    @SerializedName("force-location")
    private int forceLocation;
    @Expose
    @SerializedName("home-screen-design")
    private String homeScreenDesign = "";
    @Expose
    @SerializedName("payment-gateway")
    private String paymentGateway = "";
    /**
     * LinkedHashSet keeps types in the order the server lists them and drops repeats, so a list
     * such as [A, B, A] becomes {A, B}.
     */
    @Expose
    @SerializedName("order-types")
    private Set<OrderType> orderTypes = new LinkedHashSet<>();
    @Expose
    @SerializedName("deliver-payment-types")
    private Set<PaymentType> deliverPaymentTypes = new LinkedHashSet<>();
    @Expose
    @SerializedName("pickup-payment-types")
    private Set<PaymentType> pickupPaymentTypes = new LinkedHashSet<>();
    // Gateway names, e.g. "alrajhi", allowed for each order kind.
    @Expose
    @SerializedName("allowed-payments-deliver")
    private ArrayList<String> allowedPaymentsDeliver = new ArrayList<>();
    @Expose
    @SerializedName("allowed-payments-pickup")
    private ArrayList<String> allowedPaymentsPickup = new ArrayList<>();
    @Expose
    @SerializedName("theme")
    private Theme theme = new Theme();
    @Expose
    @SerializedName("settings")
    private Settings settings = new Settings();
    /**
     * Unlike the other objects, this field has no initializer, so getForceUpdate returns null when
     * the data has no force-update object.
     */
    @Expose
    @SerializedName("force-update")
    private ForceUpdate forceUpdate;

    /**
     * Parse replaces the whole Theme when a theme object is present; a theme without primary-color
     * leaves the colour empty.
     */
    public static class Theme {
        @Expose
        @SerializedName("primary-color")
        private String primaryColor = "";

        public String getPrimaryColor() {
            return primaryColor;
        }
    }

    /**
     * Callers read the field directly. Parse swaps in a new Settings from the settings object, and
     * categoryDisplay stays empty when that key is missing.
     */
    public static class Settings {
        // Compared with AppConfig.categoryDisplayMode.
        @Expose
        @SerializedName("category-display")
        public String categoryDisplay = "";
    }

    /**
     * Fills this instance in place and returns it; a null object keeps the current values. Lists
     * and nested objects go through Gson so enums map by their serialized names.
     */
    public ApplicationAttributes parse(JSONObject object) {
        if (object != null) {
            // One plain Gson instance serves every nested conversion below. Being plain, it
            // ignores @Expose and uses only @SerializedName to match field names.
            Gson gson = new Gson();
            // Scalars are assigned from JSONObjectExt on every call, whether or not the key is
            // present. The lists and objects below instead keep their previous values when their
            // key is missing.
            this.contentUri = JSONObjectExt.toString(object, "content-uri");
            this.menuRef = JSONObjectExt.toString(object, "menu-ref");
            this.defaultMenuId = JSONObjectExt.toInt(object, "default-menu-id");
            this.sliderId = JSONObjectExt.toInt(object, "slider-id");
            this.menuOnly = JSONObjectExt.toBoolean(object, "menu-only");
            this.forceLocation = JSONObjectExt.toInt(object, "force-location");
            this.homeScreenDesign = JSONObjectExt.toString(object, "home-screen-design");
            this.paymentGateway = JSONObjectExt.toString(object, "payment-gateway");

            // optJSONArray yields null when the key is missing or holds something other than an
            // array, so only a real array replaces the current set.
            JSONArray orderTypes_ = object.optJSONArray("order-types");
            if (orderTypes_ != null)
                this.orderTypes = gson.fromJson(orderTypes_.toString(), new TypeToken<LinkedHashSet<OrderType>>() { }.getType());
            // TypeToken subclasses capture the full generic type, so Gson builds a LinkedHashSet
            // of PaymentType rather than a collection of raw maps. This one Type serves both
            // payment-type keys.
            Type paymentTypes = new TypeToken<LinkedHashSet<PaymentType>>() { }.getType();
            JSONArray deliverPaymentTypes_ = object.optJSONArray("deliver-payment-types");
            if (deliverPaymentTypes_ != null)
                this.deliverPaymentTypes = gson.fromJson(deliverPaymentTypes_.toString(), paymentTypes);
            JSONArray pickupPaymentTypes_ = object.optJSONArray("pickup-payment-types");
            if (pickupPaymentTypes_ != null)
                this.pickupPaymentTypes = gson.fromJson(pickupPaymentTypes_.toString(), paymentTypes);
            // Likewise, one String list type serves both allowed-payments arrays, and each array's
            // text is parsed into a fresh ArrayList that replaces the old one.
            Type strings = new TypeToken<ArrayList<String>>() { }.getType();
            JSONArray allowedPaymentsDeliver_ = object.optJSONArray("allowed-payments-deliver");
            if (allowedPaymentsDeliver_ != null)
                this.allowedPaymentsDeliver = gson.fromJson(allowedPaymentsDeliver_.toString(), strings);
            JSONArray allowedPaymentsPickup_ = object.optJSONArray("allowed-payments-pickup");
            if (allowedPaymentsPickup_ != null)
                this.allowedPaymentsPickup = gson.fromJson(allowedPaymentsPickup_.toString(), strings);

            // Nested objects are converted whole: a present theme, settings or force-update object
            // replaces the field with a new instance. Keys missing inside Theme or Settings take
            // those classes' field defaults.
            JSONObject theme_ = object.optJSONObject("theme");
            if (theme_ != null)
                this.theme = gson.fromJson(theme_.toString(), Theme.class);
            JSONObject settings_ = object.optJSONObject("settings");
            if (settings_ != null)
                this.settings = gson.fromJson(settings_.toString(), Settings.class);
            JSONObject forceUpdate_ = object.optJSONObject("force-update");
            if (forceUpdate_ != null)
                this.forceUpdate = gson.fromJson(forceUpdate_.toString(), ForceUpdate.class);
        }
        // Returning this lets a caller create and fill an instance in one expression, such as new
        // ApplicationAttributes().parse(json).
        return this;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getMenuRef() {
        return menuRef;
    }

    public int getDefaultMenuId() {
        return defaultMenuId;
    }

    public int getSliderId() {
        return sliderId;
    }

    public boolean getMenuOnly() {
        return menuOnly;
    }

    public int getForceLocation() {
        return forceLocation;
    }

    public String getHomeScreenDesign() {
        return homeScreenDesign;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public Set<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public Set<PaymentType> getDeliverPaymentTypes() {
        return deliverPaymentTypes;
    }

    public Set<PaymentType> getPickupPaymentTypes() {
        return pickupPaymentTypes;
    }

    public ArrayList<String> getAllowedPaymentsDeliver() {
        return allowedPaymentsDeliver;
    }

    public ArrayList<String> getAllowedPaymentsPickup() {
        return allowedPaymentsPickup;
    }

    public Theme getTheme() {
        return theme;
    }

    public Settings getSettings() {
        return settings;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }
}
