/*
 * Gson list token for MenuItem, used by getCartMenuItems to parse the saved cart.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class CartMenuItemsType extends TypeToken<ArrayList<MenuItem>> {
}
