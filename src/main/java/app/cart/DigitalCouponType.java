/*
 * Gson type token for Campaign, used by getDigitalCoupon to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

class DigitalCouponType extends TypeToken<Campaign> {
}
