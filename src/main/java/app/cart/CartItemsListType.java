/*
 * Gson list token for MenuItem, used by findOrMergeCartItem to parse the cart.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemsListType extends TypeToken<ArrayList<MenuItem>> {
}
