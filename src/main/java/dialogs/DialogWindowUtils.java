/*
 * Stateless static helpers. One sizes a dialog's window. The other two read an item's size options
 * and write a modifier id into an order line's JSON, leaving the promo price choice to the caller.
 */
package dialogs;

import android.app.Dialog;
import android.view.Window;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Iterator;

/**
 * Small statics the dialogs and the order builders share: a dialog window's size, an item's
 * sizes and a modifier's id in an order line.
 */
public final class DialogWindowUtils {

    /**
     * Sets the dialog window's width and height and returns the window for further styling.
     */
    public static Window setWindowLayout(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        return window;
    }

    /**
     * Iterates the modifier items of the item's sizes group, in the order that group holds them.
     */
    public static Iterator<ModifierItem> getSizesIterator(MenuItem item) {
        return item.getSizes().getModifierItems().iterator();
    }

    /**
     * Puts the modifier's id under key and tells whether the item is a promo, whose modifiers
     * are sent at price 0.
     */
    public static boolean addModifierId(ModifierItem modifier, JsonObject json, String key, MenuItem item) {
        // The id goes in whether or not the item is a promo. Only the returned flag differs, so
        // the caller sets the price itself.
        json.addProperty(key, modifier.getId());
        return item.isPromo();
    }
}
