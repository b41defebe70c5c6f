/*
 * Gson type token for Coupon, used by getCoupon to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Coupon;

class CouponType extends TypeToken<Coupon> {
}
