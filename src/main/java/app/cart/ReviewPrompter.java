/*
 * Starts the Play In-App Review flow at most once per process, using RatingState as the guard. The
 * review request runs asynchronously. The flow is launched only if the request succeeds, and it is
 * launched on the activity this object was created with.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Requests the Play In-App Review flow once per process.
 */
public final class ReviewPrompter {

    @NotNull
    public final Activity activity;

    public ReviewPrompter(@NotNull Activity activity) {
        this.activity = activity;
    }

    public final void requestReview() {
        if (RatingState.INSTANCE.getHasShownRating()) {
            return;
        }

        // The flag is set before the asynchronous request, so repeated calls during the request
        // return early. A failed request is never retried in the same process.
        RatingState.INSTANCE.setHasShownRating(true);
        final Activity activity = this.activity;
        final Context appContext = activity.getApplicationContext();
        // Uses the application context for the manager when one exists, and otherwise the
        // activity.
        final Context context = appContext != null ? appContext : activity;
        final ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Launching needs the activity itself, even though the manager may have been built
                // from the application context.
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }
}
