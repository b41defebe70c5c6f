/*
 * Gson type token for MenuCategory, used by getFavoriteMenuCategory to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

class MenuCategoryType extends TypeToken<MenuCategory> {
}
