package app.coupons;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Promotion> so Gson can parse the "included" array into promotions.
 */
class PromotionListToken extends TypeToken<ArrayList<Promotion>> {
}
