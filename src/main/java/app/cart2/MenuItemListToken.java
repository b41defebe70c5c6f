/*
 * A Gson TypeToken for List<MenuItem>, keeping the generic element type.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.List;

class MenuItemListToken extends TypeToken<List<MenuItem>> {
    public MenuItemListToken() {
    }
}
