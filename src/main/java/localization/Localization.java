/*
 * Static helpers that pull texts from the app cache: a key's translation, and a one-button alert
 * whose OK label is translated too.
 */
package localization;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.cart.AppCache;

/**
 * Translated texts and plain alerts for the screens' view interfaces.
 */
public final class Localization {

    /**
     * The cached translation of key, or the key itself when there is none.
     */
    public static String translate(Context context, String key) {
        return AppCache.getInstance().getTranslation(key);
    }

    /**
     * An alert with the title, the message and an OK button that closes it; context must be an
     * activity.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        // The OK button has no listener, because AlertDialog closes itself on a button press.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(AppCache.getInstance().getTranslation("ok"), null)
                .show();
    }
}
