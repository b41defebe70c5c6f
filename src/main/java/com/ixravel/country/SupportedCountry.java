/*
 * Gson maps each field from the hyphenated JSON key in its SerializedName; the field initializers
 * give the values used when a key is missing.
 */
package com.ixravel.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country the app can run for, read from the SupportedCountry.json asset: its backend
 * application, its look on the splash screen and its keys for outside services.
 */
public class SupportedCountry {

    @Expose
    @SerializedName("application-id")
    public String applicationId = "";
    @Expose
    @SerializedName("application-key")
    public String applicationKey = "";
    @Expose
    @SerializedName("application-name")
    public String applicationName = "";
    @Expose
    @SerializedName("image-uri")
    public String imageUrl = "";
    /**
     * The splash colour is kept as a hex string, which stays #FAFBFC unless the asset gives
     * another.
     */
    @Expose
    @SerializedName("splash-color")
    public String splashColor = "#FAFBFC";
    @Expose
    @SerializedName("splash-logo")
    public boolean splashLogo = true;
    @Expose
    @SerializedName("splash-background")
    public boolean splashBackground;
    @Expose
    @SerializedName("splash-video")
    public boolean splashVideo;
    @Expose
    @SerializedName("onboarding-enabled")
    public boolean onboardingEnabled = true;
    /**
     * tapLive and googleSignInClient have no initializer, so they are null when the asset leaves
     * them out.
     */
    @Expose
    @SerializedName("tap-live")
    public String tapLive;
    @Expose
    @SerializedName("google-sign-in-client")
    public String googleSignInClient;
}
