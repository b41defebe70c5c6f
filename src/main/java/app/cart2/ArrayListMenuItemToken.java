/*
 * A Gson TypeToken whose type is ArrayList<MenuItem>, for parsing a JSON array into that list
 * type.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

class ArrayListMenuItemToken extends TypeToken<ArrayList<MenuItem>> {
    public ArrayListMenuItemToken() {
    }
}
