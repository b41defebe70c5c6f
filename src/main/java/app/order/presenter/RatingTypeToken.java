/*
 * Captures the Rating type so Gson can deserialize one rating object.
 */
package app.order.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingTypeToken extends TypeToken<Rating> {
    public RatingTypeToken() {}
}
