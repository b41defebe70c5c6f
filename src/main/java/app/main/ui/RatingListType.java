/*
 * Gson type token for List<Rating>, used by loadRatings to parse feedback topics.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class RatingListType extends TypeToken<List<Rating>> {
    public RatingListType() {}
}
