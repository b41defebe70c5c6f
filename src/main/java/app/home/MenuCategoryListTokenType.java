/*
 * Gson type token for deserializing the menu's array of category items.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;

import java.util.ArrayList;

class MenuCategoryListTokenType extends TypeToken<ArrayList<MenuCategoryItem>> {}
