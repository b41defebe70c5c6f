/*
 * Holds the display fields and token of a saved card as Gson reads them; all three are public,
 * have no start value and are null when a key is missing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a saved card shows (last digits, brand such as "visa") and the token a payment with it
 * sends.
 */
public class CustomerCardAttributes {

    /**
     * Text rather than a number, so digits such as 0042 keep their leading zeros.
     */
    @Expose
    @SerializedName("last4-digits")
    public String last4Digits;
    @Expose
    @SerializedName("brand")
    public String brand;
    @Expose
    @SerializedName("token")
    public String token;

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getBrand() {
        return brand;
    }

    public String getToken() {
        return token;
    }
}
