/*
 * Builds a 3D flip around the Y axis and starts it on a view, pivoting on the centre of the
 * default display rather than the centre of the view. The animation runs for 300 ms, speeds up as
 * it goes and keeps its end state, and an optional callback is told when it starts and ends.
 */
package app.animation;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

public final class RotateAnimationHelper {

    /**
     * Flip view rotation animation
     */
    public static void startRotation(final float fromDegrees, final float toDegrees, final boolean reverse, final View anyView, final WindowManager windowManager, final AnimationCallback animationCallback) {
        final float centreX;
        final float centreY;
        final Rotate3dAnimation animation;

        WindowManager wm = windowManager;
        Display display = wm.getDefaultDisplay();
        // The display size is halved as floats, so a 1080 by 1920 display gives a pivot of 540,
        // 960.
        centreX = display.getWidth() / 2.0f;
        centreY = display.getHeight() / 2.0f;
        //Create a new 3D rotation with the supplied parameter
        animation = new Rotate3dAnimation(fromDegrees, toDegrees, centreX, centreY, reverse);
        animation.reset();
        // Animation duration
        animation.setDuration(300);
        // keep the final state after the animation ends
        animation.setFillAfter(true);
        // Set the interpolator for the animation
        animation.setInterpolator(new AccelerateInterpolator());
        // A null callback attaches no listener, so the animation runs without reporting back.
        if (animationCallback != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(final Animation anim) {
                    animationCallback.onStart();
                }

                @Override
                public void onAnimationRepeat(final Animation anim) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    animationCallback.onEnd();
                }
            });
        }
        // Clearing first stops any flip still running on the view before the new one starts.
        anyView.clearAnimation();
        // Start the animation on the anyView
        anyView.startAnimation(animation);
    }

    public interface AnimationCallback {

        void onStart();

        void onEnd();
    }
}
