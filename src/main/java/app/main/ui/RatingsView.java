package app.main.ui;

import com.ixravel.solosdk.api.models.objects.Rating;

import app.ui2.Startable;

import java.util.List;

/**
 * Screen contract for the ratings screen's loading, empty, error and content states.
 */
public interface RatingsView extends Startable {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError();

    void showRetry();

    void showContent();

    void onReviewsDismissed();

    void showRatings(List<Rating> ratings);
}
