// Stand-in for com.google.android.play:review (not served here): the members the app calls; no store to review in.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    /**
     * The context is ignored here; the real factory binds the manager to it.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
