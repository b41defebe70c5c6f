/*
 * Gives Gson the Loyalty type for deserializing the stored loyalty JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Loyalty;

class LoyaltyTypeToken extends TypeToken<Loyalty> {
    public LoyaltyTypeToken() {}
}
