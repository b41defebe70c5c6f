/*
 * Gives Gson the Rating type for parsing single included entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

class RatingTypeToken extends TypeToken<Rating> {
    public RatingTypeToken() {
    }
}
