/*
 * Gson reads the login-option text "email" or "mobile-number" into these constants through
 * SerializedName.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/**
 * How the concept signs customers in.
 */
public enum LoginOption {
    @SerializedName("email")
    EMAIL,
    @SerializedName("mobile-number")
    MOBILE_NUMBER
}
