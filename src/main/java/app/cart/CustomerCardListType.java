/*
 * Gson list token for CustomerCard, used by getCustomerCards to parse stored JSON text.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListType extends TypeToken<List<CustomerCard>> {
}
