/*
 * Gson type token for the string-keyed map of category and string-set pairs, used by
 * getMenuCategories.
 */
package app.cart;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.Set;

class CategoryMapType extends TypeToken<HashMap<String, Pair<MenuCategory, Set<String>>>> {
}
