// Stand-in for com.google.android.play:review (not served here): the request always fails, so no flow is ever launched.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new UnsupportedOperationException("In-app review is not available"));
    }

    /**
     * Completes at once and shows nothing, unlike the real manager, which may show the review
     * dialog.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
