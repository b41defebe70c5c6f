/*
 * Gson type token for an ArrayList of Promotion, used to parse the "included" array.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {}
}
