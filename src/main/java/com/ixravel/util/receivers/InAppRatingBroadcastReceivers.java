/*
 * On any broadcast it receives, asks the activity held in BaseActivity.resumedActivity to show an
 * in-app review prompt through ReviewPrompter. When no activity is recorded there, the broadcast
 * is ignored.
 */
package com.ixravel.util.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixravel.base.BaseActivity;

import app.cart.ReviewPrompter;

public class InAppRatingBroadcastReceivers extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        BaseActivity activity = BaseActivity.resumedActivity;

        if (activity != null) {
            new ReviewPrompter(activity).requestReview();
        }
    }
}
