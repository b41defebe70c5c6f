/*
 * A TypeToken for List<CustomerCard>; CustomerCardsCallback uses it to parse the card array.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

class CustomerCardListToken extends TypeToken<List<CustomerCard>> {
    public CustomerCardListToken() {
    }
}
