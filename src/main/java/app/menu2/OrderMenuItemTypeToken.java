/*
 * Gson type token that loadOrderDetails uses to read order-item entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class OrderMenuItemTypeToken extends TypeToken<MenuItem> {

    public OrderMenuItemTypeToken() {
    }

}
