/*
 * Animates the width of a fragment's search card container. Each frame writes the animated value
 * into the container's layout params and then requests a new layout.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

/**
 * Expects a NewMenuHomePageFragment target and Integer values, whatever the kind.
 */
public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) this.target;
        fragment.searchCardContainer.getLayoutParams().width = (Integer) animator.getAnimatedValue();
        // Editing the width in place does not start a layout pass; this call does.
        fragment.searchCardContainer.requestLayout();
    }

    public MultiAnimatorUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
