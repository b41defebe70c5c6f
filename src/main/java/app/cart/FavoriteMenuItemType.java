/*
 * Gson type token for MenuItem, used by getFavoriteMenuItem to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

class FavoriteMenuItemType extends TypeToken<MenuItem> {
}
