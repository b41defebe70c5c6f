/*
 * Carries ArrayList<MenuItem> past erasure, so Gson can build a typed list from JSON.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemListToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemListToken() {}
}
