/*
 * Gson type token for Promotion, used by getCampaignPromotion to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

class CampaignPromotionType extends TypeToken<Promotion> {
}
