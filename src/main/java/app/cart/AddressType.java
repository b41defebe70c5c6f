/*
 * Gson type token for Address, used by getOrderAddress to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

class AddressType extends TypeToken<Address> {
}
