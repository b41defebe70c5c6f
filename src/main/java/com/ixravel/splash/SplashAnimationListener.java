/*
 * Animation listener for the splash logo that acts only when an animation ends, by running a
 * StartActivityRunnable on the UI thread. The start and repeat callbacks do nothing.
 */
package com.ixravel.splash;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * Listens to the splash logo animation; when a zoom-out ends, StartActivityRunnable opens the
 * next screen.
 */
public final class SplashAnimationListener implements Animation.AnimationListener {
    public final SplashActivity activity;
    public final boolean zoomIn;
    public final Intent intent;

    public SplashAnimationListener(SplashActivity activity, boolean zoomIn, Intent intent) {
        this.activity = activity;
        this.zoomIn = zoomIn;
        this.intent = intent;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Passes this listener itself, so the runnable reaches the activity, zoomIn and intent
        // through these public final fields.
        activity.runOnUiThread(new StartActivityRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
