/*
 * Reveals two views at different moments of one animator run: the animated view when the run
 * starts, and the image when it ends. Cancel and repeat do nothing.
 */
package animations;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class ShowViewsAnimatorListener implements Animator.AnimatorListener {
    public final View view;
    public final ImageView imageView;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public ShowViewsAnimatorListener(View view, ImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // The target must be visible before the first frame; a hidden target would animate without
        // being seen.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The image appears only after the animation, so it shows next to a view that has already
        // reached its place.
        this.imageView.setVisibility(View.VISIBLE);
    }
}
