package android.support.v4.media;

import android.widget.TextView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.cart.AppCache;

/**
 * Small statics that many callers share.
 */
public final class a_2 {
    /**
     * The number of sizes the item offers.
     */
    public static int a(MenuItem item) {
        return item.getSizes().getModifierItems().size();
    }

    /**
     * Shows the cached translation of key; without one the key itself is shown.
     */
    public static void d(String key, TextView view) {
        view.setText(AppCache.getInstance().getTranslation(key));
    }
}
