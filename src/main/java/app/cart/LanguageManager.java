/*
 * Keeps the chosen UI language in its own preferences file and limits it to English or Arabic,
 * with everything else treated as English. The query methods read "language" first, then
 * "languageSetting", then the device language. setLanguageSetting records the user's choice, and
 * applyLocale turns that choice into the stored "language", the default Locale, updated resources
 * and the window's layout direction. Callers depend on the static instance being assigned before
 * getInstance is used.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.callback.PreferencesStore;

import java.util.Locale;

/**
 * This class represents the language manager
 */
public final class LanguageManager {
    /**
     * Assigned from outside this class; getInstance returns null until it is set.
     */
    public static LanguageManager instance;

    public Resources resources, appResources;
    public SharedPreferences prefs;

    public LanguageManager(Context context) {
        this.prefs = context.getSharedPreferences("LanguageStorage", Context.MODE_PRIVATE);
        this.resources = context.getResources();
        this.appResources = context.getApplicationContext().getResources();
    }

    public static synchronized LanguageManager getInstance() {
        return instance;
    }

    public static Locale getCurrentLocale() {
        // From API 24 the display-category default is used, since the plain default locale can
        // differ from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Locale.getDefault(Locale.Category.DISPLAY);
        return Locale.getDefault();
    }

    /**
     * Get the current language code.
     */
    public String getLanguageCode() {
        final String lang = prefs.getString("language", prefs.getString("languageSetting", Locale.getDefault().getLanguage()));
        // Anything other than English or Arabic falls back to English
        final String code = (!lang.equals("en") && !lang.equals("ar")) ? "en" : lang;

        // Maps the two allowed codes to region tags. For example, "fr" with no stored keys becomes
        // "en" and then "en-us", while "ar" gives "ar-sa".
        return code.equalsIgnoreCase("en") ? "en-us" : "ar-sa";
    }

    public boolean isArabic() {
        // Compares without the English fallback and ignores case, so a device language such as
        // "fr" makes this false while isEnglish is true.
        return prefs.getString("language", prefs.getString("languageSetting", Locale.getDefault().getLanguage())).equalsIgnoreCase("ar");
    }

    public boolean isEnglish() {
        final String lang = prefs.getString("language", prefs.getString("languageSetting", Locale.getDefault().getLanguage()));
        // Applies the same English fallback as getLanguageCode, so it is true for every language
        // except "ar".
        return ((!lang.equals("en") && !lang.equals("ar")) ? "en" : lang).equalsIgnoreCase("en");
    }


    /**
     * Set the language of Activity
     *
     * @param context The host activity
     */
    public void applyLocale(@Nullable Context context) {
        // A null context does nothing at all: no preference, Locale or resource changes.
        if (context != null) {
            final String fallback = Locale.getDefault().getLanguage();
            // Only "languageSetting" is consulted here, not "language", so setLanguageSetting must
            // be called before this method for a new choice to take effect.
            final String setting = prefs.getString("languageSetting", fallback);

            final String lang = (setting.equals("en") || setting.equals("ar"))
                    ? setting : "en";

            // Pushes the region tag ("en-us" or "ar-sa") into PreferencesStore before the local
            // "language" key is written.
            PreferencesStore.instance.saveLanguage(lang.equals("en") ? "en-us" : "ar-sa");

            // Apply new Language
            prefs.edit().putString("language", lang).apply();
            Locale locale = new Locale(lang);
            // Changing the JVM default Locale affects every later Locale.getDefault() call in the
            // process, including the fallback used by the getters above.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;

            // If either Resources is null, the preference and default Locale have still been
            // updated but the resources and layout direction are left unchanged.
            if (resources != null && appResources != null) {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                appResources.updateConfiguration(configuration, resources.getDisplayMetrics());

                final Configuration cfg = resources.getConfiguration();
                cfg.setLocale(locale);

                context.getApplicationContext().createConfigurationContext(cfg);
                context.createConfigurationContext(cfg);

                try {
                    // Only "en" gives left-to-right; Arabic gives right-to-left.
                    final int layoutDirectionInt =
                            "en".equals(lang) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;

                    ((Activity) context).getWindow()
                            .getDecorView()
                            .setLayoutDirection(layoutDirectionInt);

                } catch (NullPointerException | ClassCastException exc) {
                    // A non-Activity context causes a ClassCastException and a missing window
                    // causes a NullPointerException; both are printed and the locale change made
                    // so far is kept.
                    exc.printStackTrace();
                }
            }
        }
    }

    public void setLanguageSetting(final String lang) {
        // Only records the choice. applyLocale reads it and applies it.
        prefs.edit().putString("languageSetting", lang).apply();
    }
}
