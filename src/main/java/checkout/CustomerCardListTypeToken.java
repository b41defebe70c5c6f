/*
 * Gson type token used to read a JSON array into a list of CustomerCard objects.
 */
package checkout;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListTypeToken extends TypeToken<List<CustomerCard>> {
}
