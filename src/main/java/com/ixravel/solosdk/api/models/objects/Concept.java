/*
 * Holds one concept's settings as Gson reads them and exposes them through getters, with setId as
 * the only way to change a value afterwards. The class keeps its implicit no-argument constructor,
 * so Gson leaves each field at its start value when the key is absent: empty strings, zero amounts
 * and counts, false flags, currencyCodeAmount and MOBILE_NUMBER. The two enums are matched
 * differently: CurrencyFormat by its constant names, LoginOption by its SerializedName values.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A brand's settings: callers read it with Gson from the attributes of a "concept" resource and
 * then set the id, which sits beside the attributes. Amounts are in the concept's currency.
 */
public class Concept {
    /**
     * Stays empty after a read of the attributes alone, so anything keyed by concept id has to
     * wait until setId has run.
     */
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("key")
    private String key = "";
    @Expose
    @SerializedName("label")
    private String label = "";
    @Expose
    @SerializedName("logo")
    private String logo = "";
    @Expose
    @SerializedName("default-menu-id")
    private String defaultMenuId = "";
    @Expose
    @SerializedName("primary-language")
    private String primaryLanguage = "";
    @Expose
    @SerializedName("secondary-language")
    private String secondaryLanguage = "";
    @Expose
    @SerializedName("currency-symbol")
    private String currencySymbol = "";
    @Expose
    @SerializedName("currency-code")
    private String currencyCode = "";
    /**
     * Kept as currencyCodeAmount when the key is absent; otherwise the JSON text has to equal a
     * CurrencyFormat constant name exactly, case included.
     */
    @Expose
    @SerializedName("currency-format")
    private CurrencyFormat currencyFormat = CurrencyFormat.currencyCodeAmount;
    /**
     * No range is enforced here: a negative value reaches callers as sent, and a missing one
     * arrives as 0.
     */
    @Expose
    @SerializedName("decimal-places")
    private int decimalPlaces;
    @Expose
    @SerializedName("vat-type")
    private String vatType = "";
    /**
     * Kept as the double the concept sends; nothing here applies it to a price or tells whether it
     * is a fraction or a percentage.
     */
    @Expose
    @SerializedName("vat-rate")
    private double vatRate;
    /**
     * This and the other delivery, minimum and cash-limit amounts all default to 0 when absent, so
     * a caller cannot tell an omitted threshold from one the concept really set to zero.
     */
    @Expose
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    @Expose
    @SerializedName("minimum-order-amount-free-delivery")
    private double minimumOrderAmountFreeDelivery;
    @Expose
    @SerializedName("special-delivery-price")
    private double specialDeliveryPrice;
    @Expose
    @SerializedName("delivery-minimum")
    private double deliveryMinimum;
    @Expose
    @SerializedName("pickup-minimum")
    private double pickUpMinimum;
    @Expose
    @SerializedName("maximum-order-amount-cash")
    private double maximumOrderAmountCash;
    @Expose
    @SerializedName("allow-advance-order")
    private boolean allowAdvanceOrder;
    @Expose
    @SerializedName("cart-items-notes-enabled")
    private boolean cartItemsNotesEnabled;
    /**
     * This and the three counts after it are plain ints, 0 when absent; only cartExpiryMinutes and
     * promptRatingSeconds name their unit.
     */
    @Expose
    @SerializedName("abandoned-cart-alert")
    private int abandonedCartAlert;
    @Expose
    @SerializedName("cart-expiry-minutes")
    private int cartExpiryMinutes;
    @Expose
    @SerializedName("order-cancellation-time")
    private int orderCancellationTime;
    @Expose
    @SerializedName("prompt-rating-seconds")
    private int promptRatingSeconds;
    /**
     * This and whatsappNumber are kept as text, so a leading plus sign or leading zero survives
     * the read.
     */
    @Expose
    @SerializedName("dialing-code")
    private String dialingCode = "";
    /**
     * Gson turns the JSON text "email" or "mobile-number" into a constant through LoginOption's
     * SerializedName values; an absent key keeps MOBILE_NUMBER.
     */
    @Expose
    @SerializedName("login-option")
    private LoginOption loginOption = LoginOption.MOBILE_NUMBER;
    /**
     * Free text with no enum behind it, unlike loginOption; an absent key leaves it empty.
     */
    @Expose
    @SerializedName("social-login-option")
    private String socialLoginOption = "";
    /**
     * 0 when the key is absent.
     */
    @Expose
    @SerializedName("otp-length")
    private int otpLength;
    @Expose
    @SerializedName("feedback-redirect-url")
    private String feedbackRedirectUrl = "";
    @Expose
    @SerializedName("facebook-link")
    private String facebookLink = "";
    @Expose
    @SerializedName("instagram-link")
    private String instagramLink = "";
    @Expose
    @SerializedName("twitter-link")
    private String twitterLink = "";
    @Expose
    @SerializedName("youtube-link")
    private String youtubeLink = "";
    @Expose
    @SerializedName("website-link")
    private String websiteLink = "";
    @Expose
    @SerializedName("whatsapp-number")
    private String whatsappNumber = "";

    public String getId() {
        return id;
    }

    /**
     * The only setter in the class; every other field stays as Gson read it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    public String getPrimaryLanguage() {
        return primaryLanguage;
    }

    public String getSecondaryLanguage() {
        return secondaryLanguage;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public CurrencyFormat getCurrencyFormat() {
        return currencyFormat;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getVatType() {
        return vatType;
    }

    public double getVatRate() {
        return vatRate;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getMinimumOrderAmountFreeDelivery() {
        return minimumOrderAmountFreeDelivery;
    }

    public double getSpecialDeliveryPrice() {
        return specialDeliveryPrice;
    }

    public double getDeliveryMinimum() {
        return deliveryMinimum;
    }

    public double getPickUpMinimum() {
        return pickUpMinimum;
    }

    public double getMaximumOrderAmountCash() {
        return maximumOrderAmountCash;
    }

    /**
     * Named with get rather than is, unlike isCartItemsNotesEnabled; both return the flag as read,
     * false when absent.
     */
    public boolean getAllowAdvanceOrder() {
        return allowAdvanceOrder;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public int getAbandonedCartAlert() {
        return abandonedCartAlert;
    }

    public int getCartExpiryMinutes() {
        return cartExpiryMinutes;
    }

    public int getOrderCancellationTime() {
        return orderCancellationTime;
    }

    public int getPromptRatingSeconds() {
        return promptRatingSeconds;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public LoginOption getLoginOption() {
        return loginOption;
    }

    public String getSocialLoginOption() {
        return socialLoginOption;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public String getFeedbackRedirectUrl() {
        return feedbackRedirectUrl;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }
}
