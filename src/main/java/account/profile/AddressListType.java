/*
 * Gives Gson the full generic type ArrayList<Address>, so a JSON array can be parsed into
 * addresses.
 */
package account.profile;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

class AddressListType extends TypeToken<ArrayList<Address>> {
    public AddressListType() {
    }
}
