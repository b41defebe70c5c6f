/*
 * Carries the full ArrayList of MenuItem type so Gson can deserialize JSON arrays.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListTypeToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListTypeToken() {}
}
