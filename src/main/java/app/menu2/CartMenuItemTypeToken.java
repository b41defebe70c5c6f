/*
 * Gson type token that validateReorderItems uses to read order-item entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class CartMenuItemTypeToken extends TypeToken<MenuItem> {

    public CartMenuItemTypeToken() {
    }

}
