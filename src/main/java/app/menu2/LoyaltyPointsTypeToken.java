/*
 * Gson type token that loadOrderDetails uses to read loyalty-points-transaction entries from the
 * included array.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;

class LoyaltyPointsTypeToken extends TypeToken<LoyaltyPointsTransaction> {

    public LoyaltyPointsTypeToken() {
    }

}
