package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

/**
 * Type token used to deserialize a promotion with Gson.
 */
class PromotionToken extends TypeToken<Promotion> {
    public PromotionToken() {
    }
}
