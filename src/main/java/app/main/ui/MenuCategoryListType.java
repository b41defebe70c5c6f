/*
 * Gson type token used to parse the menu data array into MenuCategoryItem objects.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;

import java.util.ArrayList;

class MenuCategoryListType extends TypeToken<ArrayList<MenuCategoryItem>> {
    public MenuCategoryListType() {}
}
