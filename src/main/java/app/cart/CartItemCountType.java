/*
 * Gson type token for an ArrayList of MenuItem, used by getCartItemCount.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartItemCountType extends TypeToken<ArrayList<MenuItem>> {
}
