/*
 * Carries ArrayList<MenuCategoryItem> past erasure, so Gson can deserialize JSON into that typed
 * list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;

import java.util.ArrayList;

class MenuCategoryItemListToken extends TypeToken<ArrayList<MenuCategoryItem>> {
    public MenuCategoryItemListToken() {
    }
}
