/*
 * Gson type token for Promotion, used by getPromotion to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

class PromotionType extends TypeToken<Promotion> {
}
