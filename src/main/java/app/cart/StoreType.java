/*
 * Gson type token for Store, used by getOrderStore to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Store;

class StoreType extends TypeToken<Store> {
}
