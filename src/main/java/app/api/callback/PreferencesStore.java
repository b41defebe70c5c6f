/*
 * Wraps the private Solo.Preferences SharedPreferences file, which stores the auth token and
 * language that HeadersProvider copies into request headers. Writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {
    public static PreferencesStore instance;
    public SharedPreferences preferences;

    public PreferencesStore(Context context) {
        this.preferences = context.getSharedPreferences("Solo.Preferences", Context.MODE_PRIVATE);
    }

    public final void saveToken(String token) {
        if (token != null) {
            // Null or whitespace-only tokens are ignored and any stored token stays in place. An
            // accepted token is stored untrimmed.
            if (!"".equals(token.trim())) {
                this.preferences.edit().putString("Solo.Token", token).apply();
            }
        }
    }

    public final String getLanguage() {
        try {
            return this.preferences.getString("Solo.Language", "ar-sa");
        } catch (ClassCastException e) {
            e.printStackTrace();
            return "ar-sa";
        }
    }

    public final void saveLanguage(String language) {
        if (!"".equals(language)) {
            this.preferences.edit().putString("Solo.Language", language).apply();
        }
    }

    public final void clearLegacyToken() {
        SharedPreferences preferences = this.preferences;

        // Removes the same key that saveToken writes, so headers built afterwards carry no
        // Authorization entry.
        if (preferences.contains("Solo.Token")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("Solo.Token");
            editor.apply();
        }
    }
}
