/*
 * Carries ArrayList<MenuCategory> past erasure, so Gson can deserialize JSON into a typed list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.ArrayList;

class MenuCategoryListToken extends TypeToken<ArrayList<MenuCategory>> {
    public MenuCategoryListToken() {
    }
}
