/*
 * Runs after a zoom-out that has a target intent: it starts that intent from the listener's
 * activity with a scene transition and finishes the activity. For a zoom-in or a null intent it
 * does nothing.
 */
package com.ixravel.splash;

import androidx.core.app.ActivityOptionsCompat;

public final class StartActivityRunnable implements Runnable {

    public final SplashAnimationListener owner;

    public StartActivityRunnable(SplashAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!this.owner.zoomIn && this.owner.intent != null) {
            ActivityOptionsCompat bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.owner.activity);
            owner.activity.startActivity(owner.intent, bundle.toBundle());
            owner.activity.finish();
        }
    }
}
