/*
 * Static utility methods shared across screens; the only state is the one Gson built when the
 * class loads. Several helpers are thin wrappers over the AppCache singleton or Android framework
 * calls, and they assume their inputs are present. sizeCount needs an item whose sizes group has a
 * modifier list. orderStoreId needs an order store to be set. showTranslation and
 * putPriceAndQuantity write straight into the view or JSON object they are given.
 */
package app.functions;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.cart.AppCache;
import app.json.BooleanDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's small shared helpers: the shared Gson, error and debug logging, a child-view finder, a
 * JSON asset reader, listOrEmpty, an item's size count, showing a key's cached translation,
 * inflating an item view, a dialog window with flags, the order store id and a modifier's order
 * line fields.
 */
public final class SharedHelpers {
    /**
     * Tag shared by logError and logDebug, so both kinds of line can be filtered together in
     * logcat.
     */
    private static final String TAG = "App";

    // Booleans go through BooleanDeserializer, as in the API client, since the server also sends
    // them as strings or numbers.
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(boolean.class, new BooleanDeserializer())
            .create();

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private SharedHelpers() {}

    // The shared Gson that callers parse API payloads with.
    public static Gson gson() {
        return gson;
    }

    // Logs an error that a callback received (a message, a response body or a throwable).
    public static void logError(Object error) {
        // String.valueOf prints any error object through its toString and turns a null error into
        // the text "null" instead of throwing.
        Log.e(TAG, String.valueOf(error));
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    /**
     * Finds a view by id among rootView's children, as generated view bindings do: rootView itself
     * is not matched, and a rootView that is no ViewGroup gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View rootView, int id) {
        // A leaf view has no children to search, so the lookup ends here.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child checks that child and then its descendants, and children are
            // tried in index order. Example: if children A and B both hold the id, A's match is
            // returned.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                // The cast is unchecked: asking for the wrong view type fails with a
                // ClassCastException where the caller uses the result, not here.
                return (T) found;
            }
        }
        return null;
    }

    // Reads a bundled JSON asset; null when it is missing or not a JSON object.
    public static JSONObject readJsonAsset(Context context, String fileName) {
        // try-with-resources closes the asset stream on every path, including read and parse
        // failures.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // read reports how many bytes it filled, which may be fewer than 8192, so only n bytes
            // are copied each round.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded as UTF-8 before parsing. An empty file or a top-level JSON array
            // makes the JSONObject constructor throw, which also ends in null.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException ex) {
            // The failure is printed, not rethrown, so callers must check for null.
            ex.printStackTrace();
            return null;
        }
    }

    // Null becomes an empty list; any other list is handed out read-only.
    public static <T> List<T> listOrEmpty(List<T> list) {
        // The read-only wrapper still reflects later changes made to the caller's list, and writes
        // through it throw UnsupportedOperationException.
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    /**
     * The number of sizes the item offers.
     */
    public static int sizeCount(MenuItem item) {
        // The count is the length of the sizes group's modifier list, so 0 means the item offers
        // no sizes. getItemPrice uses this to decide whether a selected size replaces the base
        // price.
        return item.getSizes().getModifierItems().size();
    }

    /**
     * Shows the cached translation of key; without one the key itself is shown.
     */
    public static void showTranslation(String key, TextView view) {
        view.setText(AppCache.getInstance().getTranslation(key));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, while root and attachToRoot are passed
        // through. With attachToRoot false, root only supplies layout parameters.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static Window windowWithFlags(Dialog dialog, int flags) {
        // addFlags adds to the window's existing flags rather than replacing them, and the window
        // is returned so the caller can keep configuring it.
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    /**
     * The id of the store the order is for; callers check that an order store is set.
     */
    public static String orderStoreId() {
        return AppCache.getInstance().getOrderStore().getId();
    }

    public static void putPriceAndQuantity(double price, JsonObject json, String priceKey, ModifierItem modifierItem, String quantityKey) {
        // The price is written exactly as the caller computed it. Both properties replace any
        // same-named values already in json.
        json.addProperty(priceKey, price);
        // The quantity comes from the modifier's attributes, so the order line records how many
        // units of it were chosen.
        json.addProperty(quantityKey, modifierItem.getAttributes().getQuantity());
    }
}
