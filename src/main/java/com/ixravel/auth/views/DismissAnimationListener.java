/*
 * Calls dismiss on the stored dialog when the animation it listens to ends; start and repeat
 * events are ignored.
 */
package com.ixravel.auth.views;

import android.content.DialogInterface;
import android.view.animation.Animation;

/**
 * Closes a dialog once its closing animation has played.
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    public final DialogInterface dialog;

    public DismissAnimationListener(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // This runs after the last frame, so the dialog stays on screen until the animation has
        // finished playing.
        dialog.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
