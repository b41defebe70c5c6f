/*
 * Captures the List<Rating> type so Gson can deserialize a ratings array.
 */
package app.order.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListTypeToken extends TypeToken<List<Rating>> {
    public RatingListTypeToken() {}
}
