/*
 * Static, mutable settings read across the app, such as the category display mode compared in
 * CategoryPagerAdapter; the payment-method set keeps insertion order and starts with two names.
 */
package app.config;

import android.os.Bundle;

import java.util.LinkedHashSet;

public final class AppConfig {
    public static boolean enabled = false;

    // Payment methods
    public static final LinkedHashSet<String> paymentMethods;

    static {
        paymentMethods = new LinkedHashSet<>();
        paymentMethods.add("VISA");
        paymentMethods.add("MASTER");
    }

    public static String selectedLocation = "";
    public static String selectedCountry = "";
    public static Bundle savedBundle = null;
    public static String categoryDisplayMode = "image_text";
}
