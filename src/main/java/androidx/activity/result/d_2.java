package androidx.activity.result;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.cart.AppCache;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

/**
 * The app's own small statics that the callers reach under this name: inflating an item view,
 * a dialog window with flags, the order store id and a modifier's order line fields.
 */
public final class d_2 {

    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static Window b(Dialog dialog, int flags) {
        Window window = dialog.getWindow();
        window.addFlags(flags);
        return window;
    }

    /**
     * The id of the store the order is for; callers check that an order store is set.
     */
    public static String c() {
        return AppCache.getInstance().getOrderStore().getId();
    }

    public static void j(double price, JsonObject json, String priceKey, ModifierItem modifierItem, String quantityKey) {
        json.addProperty(priceKey, price);
        json.addProperty(quantityKey, modifierItem.getAttributes().getQuantity());
    }
}
