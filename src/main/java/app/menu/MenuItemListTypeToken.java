/*
 * Captures LinkedList<MenuItem> as a runtime type so Gson builds that list when parsing menu
 * items.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.LinkedList;

class MenuItemListTypeToken extends TypeToken<LinkedList<MenuItem>> {
    public MenuItemListTypeToken() {}
}
