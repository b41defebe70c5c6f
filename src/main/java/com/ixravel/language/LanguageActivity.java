/*
 * Each button calls choose with a two-letter code. choose applies the language, records it, picks
 * the next screen and finishes this one.
 */
package com.ixravel.language;

import android.content.Intent;
import android.os.Bundle;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.main.MainActivity;
import com.ixravel.onboarding.views.OnboardingActivity;

import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.LanguageManager;

/**
 * First-run language choice: saves the language the user taps, then goes on as the splash
 * would, to onboarding or the main screen.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        MaterialButton english = findViewById(R.id.english);
        MaterialButton arabic = findViewById(R.id.arabic);
        english.setOnClickListener(v -> choose("en"));
        arabic.setOnClickListener(v -> choose("ar"));
    }

    public final void choose(String language) {
        LanguageManager.getInstance().setLanguageSetting(language);
        LanguageManager.getInstance().applyLocale(this);
        // Only "en" maps to "en-us"; any other code, here "ar", is saved as "ar-sa".
        PreferencesStore.instance.saveLanguage(language.equals("en") ? "en-us" : "ar-sa");
        AppCache.getInstance().markLanguageSelected();

        // Onboarding is on unless the country turns it off, as on the splash.
        SupportedCountry country = AppCache.getInstance().getCountry();
        // Onboarding runs when the Onboarding preference is false or absent and the country is
        // unknown or has onboarding on. When that preference is true, the main screen opens
        // whatever the country says.
        boolean onboarding = !AppCache.getInstance().prefs.getBoolean("Onboarding", false)
                && (country == null || country.onboardingEnabled);
        Intent intent;
        if (onboarding) {
            intent = new Intent(this, OnboardingActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // The main screen gets home set to true; onboarding gets no such extra.
            intent.putExtra("home", true);
        }
        // forceLocation is passed on to either screen, and it is false when this screen was
        // started without it.
        intent.putExtra("forceLocation", getIntent().getBooleanExtra("forceLocation", false));
        startActivity(intent);
        // Finishing keeps this screen out of the back stack.
        finish();
    }
}
