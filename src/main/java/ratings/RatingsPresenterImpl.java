/*
 * Holds the ratings behind the list and copies each one into its row when bound, attaching a
 * RatingChangeListener to that row's rating bar. The constructor hands itself to the view through
 * onData.
 */
package ratings;

import com.ixravel.ratings.views.RatingViewHolder;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.List;

import ratinglisteners.RatingChangeListener;

public final class RatingsPresenterImpl implements RatingsPresenter {
    /**
     * getRatings returns this same list object, so callers see later rating changes and can alter
     * its contents.
     */
    public List<Rating> ratings = new ArrayList<>();

    public RatingsView view;

    public RatingsPresenterImpl(RatingsView ratingsView) {
        this.view = ratingsView;
        ratingsView.onData(this);
    }

    @Override
    public final int getRatingCount() {
        return this.ratings.size();
    }

    @Override
    public final void bindRatingView(int index, RatingViewHolder ratingViewHolder) {
        Rating rating = ratings.get(index);
        ratingViewHolder.name.setText(rating.getAttributes().getName());
        ratingViewHolder.value.setRating(rating.getAttributes().getRating());
        // A new listener is attached on every bind, replacing the one left from the row's earlier
        // position when views are reused.
        ratingViewHolder.value.setOnRatingBarChangeListener(new RatingChangeListener(ratingViewHolder));
    }

    @Override
    public final void updateRating(int index, int newRating) {

        // Changes only the stored attribute; the row on screen is not rebound here.
        ratings.get(index).getAttributes().setRating(newRating);
    }

    @Override
    public final void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    @Override
    public final List<Rating> getRatings() {
        return ratings;
    }
}
