/*
 * Stateless static helpers: labels set from AppCache translations, string concatenation and a sum
 * of modifier quantities.
 */
package translation;

import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import app.cart.AppCache;

/**
 * Small statics the screens share: translated labels, string joins and modifier quantities.
 */
public final class TranslationUtils {

    /**
     * Shows the cached translation of key, or defaultText when there are no translations, the
     * key is missing or it has no text for the current language.
     */
    public static void setTranslatedText(String key, String defaultText, TextView view) {
        // The fallback choice is made inside AppCache; with an empty cache the default text is
        // shown, as the tests check.
        view.setText(AppCache.getInstance().getTranslationOrDefault(key, defaultText));
    }

    public static String concat(String first, String second) {
        // Plain + concatenation, so a null argument is joined as the text "null".
        return first + second;
    }

    /**
     * The item's quantity added to count; the free-modifier loops use it to see how many free
     * units a selected item would use. It changes nothing, so callers may call it twice.
     */
    public static int addQuantity(ModifierItem item, int count) {
        // Example: an item with quantity 2 and a count of 3 gives 5; the item's attributes must be
        // non-null.
        return item.getAttributes().getQuantity() + count;
    }
}
