/*
 * Presenter contract for a ratings list: row count, binding a row, changing a row's rating, and
 * the whole list.
 */
package ratings;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

import app.ui2.Startable;

public interface RatingsPresenter extends Startable {
    int getRatingCount();

    void bindRatingView(int position, RatingViewHolder holder);

    void updateRating(int position, int rating);

    List<Rating> getRatings();
}
