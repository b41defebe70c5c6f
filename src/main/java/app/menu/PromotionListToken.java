/*
 * Carries ArrayList<Promotion> past erasure, so Gson can deserialize a JSON array into that typed
 * list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListToken extends TypeToken<ArrayList<Promotion>> {
    public PromotionListToken() {
    }
}
