package app.cart;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.u_2;

import ga.n_2;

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

        RatingState.INSTANCE.setHasShownRating(true);
        final Activity activity = this.activity;
        final Context appContext = activity.getApplicationContext();
        final Context context = appContext != null ? appContext : activity;
        final m3.i_2 manager = new m3.i_2(new ca.e(context));
        final ca.e reviewService = (ca.e) manager.r;
        final u_2 logger = ca.e.c;
        logger.f("requestInAppReview (%s)", reviewService.b);
        final n_2 reviewInfo;
        if (reviewService.a == null) {
            logger.d("Play Store app is either not installed or not the official version");
            final w9.a_2 exception = new w9.a_2(-1, 1);
            reviewInfo = new n_2<>();
            reviewInfo.e(exception);
        } else {
            final ga.l_2 completionSource = new ga.l_2<>();
            reviewService.a.b(new z9.h_2(reviewService, completionSource, completionSource, 1), completionSource);
            reviewInfo = completionSource.a;
        }
        reviewInfo.a(new u6.j_2(manager, this, 5));
    }
}
