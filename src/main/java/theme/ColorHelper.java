/*
 * Turns the primary colour from ThemeColors into a hex string through PriceFormatter2.toHexColor;
 * it reads the theme on every call and caches nothing.
 */
package theme;

import android.content.Context;

import app.cart.PriceFormatter2;
import app.cart.ThemeColors;

/**
 * The theme's colour as "#RRGGBB", for the screens that put it into HTML font tags or parse it.
 */
public final class ColorHelper {

    public static String getColor(Context context) {
        return PriceFormatter2.toHexColor(ThemeColors.getPrimaryColor(context));
    }
}
