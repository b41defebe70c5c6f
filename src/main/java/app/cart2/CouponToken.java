/*
 * A Gson TypeToken for a single Coupon.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Coupon;

class CouponToken extends TypeToken<Coupon> {
    public CouponToken() {
    }
}
