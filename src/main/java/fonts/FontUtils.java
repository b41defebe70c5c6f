/*
 * Holds three system typefaces built once. The static getters read them from the single instance,
 * so that instance must be assigned before any getter runs, or the getters throw
 * NullPointerException.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's three typefaces, made once by BaseApplication. The code names no font files, so
 * they are the system's sans-serif weights.
 */
public final class FontUtils {
    public static FontUtils instance;

    public final Typeface regular;
    public final Typeface medium;
    public final Typeface bold;

    public FontUtils(Context context) {
        // Medium uses its own font family. Bold is the regular family with the bold style.
        this.regular = Typeface.create("sans-serif", Typeface.NORMAL);
        this.medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        this.bold = Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface getRegularFont() {
        return instance.regular;
    }

    public static Typeface getMediumFont() {
        return instance.medium;
    }

    public static Typeface getBoldFont() {
        return instance.bold;
    }
}
