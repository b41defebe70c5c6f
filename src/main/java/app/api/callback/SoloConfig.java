/*
 * Holds the API key and app name in a static instance and uses them to create the other shared
 * singletons.
 */
package app.api.callback;

import android.content.Context;

public final class SoloConfig {
    public static SoloConfig instance;

    public String apiKey;
    public String appName;

    public SoloConfig(String apiKey, String appName) {
        this.apiKey = apiKey;
        this.appName = appName;
    }

    // the context and the last argument are not used
    @Deprecated
    public SoloConfig(Context context, String apiKey, String appName, String apiUrl) {
        this.apiKey = apiKey;
        this.appName = appName;
    }

    public static void initialize(Context context, String apiKey, String appName) {

        // Order matters: ApiClient's constructor reads SoloConfig.instance, so the config must be
        // set first. An existing PreferencesStore is kept across repeated calls, while ApiClient
        // and HeadersProvider are rebuilt each time.
        SoloConfig.instance = new SoloConfig(apiKey, appName);

        if (PreferencesStore.instance == null) {
            PreferencesStore.instance = new PreferencesStore(context);
        }
        ApiClient.instance = new ApiClient();
        HeadersProvider.instance = new HeadersProvider(context);
    }

    @Deprecated
    public static void initializeWithContext(Context context, String apiKey, String appName, String apiUrl) {

        // Follows the same steps as initialize and differs only in which constructor builds the
        // config.
        SoloConfig.instance = new SoloConfig(context, apiKey, appName, apiUrl);

        if (PreferencesStore.instance == null) {
            PreferencesStore.instance = new PreferencesStore(context);
        }
        ApiClient.instance = new ApiClient();
        HeadersProvider.instance = new HeadersProvider(context);
    }
}
