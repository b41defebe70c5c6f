/*
 * Builds the HTTP header maps sent with API requests. The constructor gathers the app version and
 * device details once into a JSON string, forces it to printable ASCII and keeps it as userAgent.
 * getHeaders and getJsonHeaders combine that string with the app name from SoloConfig.instance and
 * the language and saved token from PreferencesStore.instance. Both of those instances must exist
 * before either header method is called.
 */
package app.api.callback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;

public final class HeadersProvider {
    public static HeadersProvider instance;
    public String userAgent;

    public HeadersProvider(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves the version empty instead of failing construction.
            e.printStackTrace();
            version = "";
        }

        String brand = Build.BRAND;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String ref = System.getProperty("os.version");
        String revision = Build.VERSION.INCREMENTAL;

        String userDevice = "Phone Brand: " + brand + ", Model (and Product): " + model + " (" + product + "), OS Version: " + ref + " (" + revision + ")";

        String userOSVersion = String.valueOf(Build.VERSION.SDK_INT);

        JSONObject object = new JSONObject();
        try {
            object.put("Device", userDevice);
            object.put("OS", userOSVersion);
            object.put("App-version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // characters outside printable ASCII are replaced with '?'
        String agent = object.toString();
        int length = agent.length();
        int i = 0;
        // Fast path: it scans code points and leaves the string untouched while every one is in
        // 32..126.
        while (i < length) {
            int codePoint = agent.codePointAt(i);
            if (codePoint > 31 && codePoint < 127) {
                i += Character.charCount(codePoint);
                continue;
            }
            // At the first other code point, at index i, the clean prefix [0, i) is copied and the
            // rest is rewritten one code point at a time. A surrogate pair counts as one code
            // point and becomes a single '?'.
            Buffer builder = new Buffer();
            builder.writeUtf8(agent, 0, i);
            int current;
            for (; i < length; i += Character.charCount(current)) {
                current = agent.codePointAt(i);
                builder.writeUtf8CodePoint(current > 31 && current < 127 ? current : 63);
            }
            agent = builder.readUtf8();
            // The inner loop has already consumed the whole string, so the outer scan stops here.
            break;
        }
        // OkHttp rejects header values that contain control or non-ASCII characters, and the
        // cleanup above keeps them out.
        this.userAgent = agent;
    }

    public final Map<String, String> getHeaders() {
        PreferencesStore preferences = PreferencesStore.instance;

        Map<String, String> headers = new HashMap<>();

        // application name
        headers.put("Solo-App", SoloConfig.instance.appName);

        // default language
        headers.put("Accept-Language", preferences.getLanguage());

        // user agent
        headers.put("User-Agent", this.userAgent);

        String token = "";

        // If a non-string value is stored under the token key, this throws ClassCastException,
        // which is logged, and the token stays empty.
        try {
            token = preferences.preferences.getString("Solo.Token", "");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // When the token is empty, the Authorization header is left out entirely rather than sent
        // as an empty bearer value.
        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }

        return headers;
    }

    /**
     * Returns the same entries as getHeaders, plus a JSON Content-Type.
     */
    public final Map<String, String> getJsonHeaders() {
        PreferencesStore preferences = PreferencesStore.instance;

        Map<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");

        // application name
        headers.put("Solo-App", SoloConfig.instance.appName);

        // default language
        headers.put("Accept-Language", preferences.getLanguage());

        // user agent
        headers.put("User-Agent", this.userAgent);

        String token = "";

        try {
            token = preferences.preferences.getString("Solo.Token", "");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        if (!token.isEmpty()) {
            headers.put("Authorization", "Bearer " + token);
        }

        return headers;
    }
}
