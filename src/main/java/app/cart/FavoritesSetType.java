/*
 * Gson type token for a set of strings, used by getFavorites to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class FavoritesSetType extends TypeToken<Set<String>> {
}
