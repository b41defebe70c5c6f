/*
 * Carries ArrayList<MenuItem> past erasure, so Gson can deserialize JSON into that typed list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class MenuItemSearchToken extends TypeToken<ArrayList<MenuItem>> {
    public MenuItemSearchToken() {
    }
}
