/*
 * Handles a broadcast for the app-rating prompt, but only when the cached concept exists and has a
 * positive prompt-rating time. If this process is not in the foreground, an "AppReview" flag is
 * saved in the shared preferences. Otherwise the currently resumed activity is asked to request a
 * review.
 */
package com.ixravel.ratings;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.cart.AppCache;

import com.ixravel.base.BaseActivity;

public class AppRatingBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Any importance other than foreground, such as visible or background, counts as
        // background here.
        boolean isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

        if (AppCache.getInstance().getConcept() != null && AppCache.getInstance().getConcept().getPromptRatingSeconds() > 0L) {
            if (isInBackground) {
                SharedPreferences.Editor editor = AppCache.getInstance().prefs.edit();
                editor.putBoolean("AppReview", true);
                editor.apply();
            } else {
                BaseActivity activity = BaseActivity.resumedActivity;
                // When no activity is resumed, the broadcast has no effect, and no flag is saved
                // either.
                if (activity != null)
                    activity.requestAppReview();
            }
        }
    }
}
