/*
 * Shows the ratings bottom sheet for a list of ratings and routes what the user submits to the
 * activity's presenter. RatingsCallback posts it with runOnUiThread.
 */
package app.main.ui;

import android.app.Dialog;

import com.ixravel.main.MainActivity;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

public final class ShowRatingsRunnable implements Runnable {
    public final MainActivity activity;
    public final List ratings;

    public ShowRatingsRunnable(MainActivity activity, List ratings) {
        this.activity = activity;
        this.ratings = ratings;
    }

    @Override
    public final void run() {
        try {
            RatingsBottomSheetDialogFragment.RatingSubmitListener listener = new RatingsBottomSheetDialogFragment.RatingSubmitListener() {
                @Override
                public void onRatingSubmitted(Dialog dialog, List<Rating> submitted) {
                    // The sheet closes and the presenter sends the ratings as order feedback.
                    dialog.dismiss();
                    activity.presenter.showRatings(submitted);
                }
            };
            RatingsBottomSheetDialogFragment fragment = new RatingsBottomSheetDialogFragment();
            fragment.listener = listener;
            fragment.ratings.clear();
            // Clearing first makes the sheet hold exactly the given ratings, even if its list was
            // pre-filled.
            fragment.ratings.addAll(ratings);
            // The tag names the fragment in the support fragment manager.
            fragment.show(activity.getSupportFragmentManager(), "RatingsBottomSheetDialogFragment");
        } catch (Exception e) {
            // Any failure while showing is printed, so no sheet appears.
            e.printStackTrace();
        }
    }
}
