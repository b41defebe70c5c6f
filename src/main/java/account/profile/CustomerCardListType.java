/*
 * Gives Gson the generic type List<CustomerCard> for parsing saved cards.
 */
package account.profile;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListType extends TypeToken<List<CustomerCard>> {
}
