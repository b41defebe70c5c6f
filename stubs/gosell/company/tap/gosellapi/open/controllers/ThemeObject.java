// Stand-in for the goSell payment SDK, which the registry does not serve: the setters the app calls; the look they set is not used.
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import company.tap.gosellapi.open.enums.AppearanceMode;

/**
 * Each setter here ignores its argument and returns the one shared instance, so nothing set is
 * kept or read back; the goSell SDK's ThemeObject keeps these values to style its payment screen.
 */
public class ThemeObject {
    private static ThemeObject instance;

    public static synchronized ThemeObject getInstance() {
        if (instance == null)
            instance = new ThemeObject();
        return instance;
    }

    public ThemeObject setAppearanceMode(AppearanceMode mode) {
        return this;
    }

    public ThemeObject setSdkLanguage(String language) {
        return this;
    }

    public ThemeObject setHeaderFont(Typeface font) {
        return this;
    }

    public ThemeObject setHeaderTextColor(int color) {
        return this;
    }

    public ThemeObject setHeaderTextSize(int size) {
        return this;
    }

    public ThemeObject setHeaderBackgroundColor(int color) {
        return this;
    }

    public ThemeObject setCardInputTextColor(int color) {
        return this;
    }

    public ThemeObject setCardInputInvalidTextColor(int color) {
        return this;
    }

    public ThemeObject setCardInputPlaceholderTextColor(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOffThumbTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOnThumbTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOffTrackTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOnTrackTint(int color) {
        return this;
    }

    public ThemeObject setScanIconDrawable(Drawable drawable) {
        return this;
    }

    public ThemeObject setPayButtonResourceId(int resourceId) {
        return this;
    }

    public ThemeObject setPayButtonFont(Typeface font) {
        return this;
    }

    public ThemeObject setPayButtonDisabledTitleColor(int color) {
        return this;
    }

    public ThemeObject setPayButtonEnabledTitleColor(int color) {
        return this;
    }

    public ThemeObject setPayButtonTextSize(int size) {
        return this;
    }

    public ThemeObject setPayButtonLoaderVisible(boolean visible) {
        return this;
    }

    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) {
        return this;
    }

    public ThemeObject setDialogTextColor(int color) {
        return this;
    }

    public ThemeObject setDialogTextSize(int size) {
        return this;
    }
}
