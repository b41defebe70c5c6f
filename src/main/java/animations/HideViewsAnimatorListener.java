/*
 * Hides an image and a view as soon as the animator it listens to starts. The end, cancel and
 * repeat callbacks do nothing, so both views stay hidden afterwards until other code shows them
 * again.
 */
package animations;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class HideViewsAnimatorListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final View view;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public HideViewsAnimatorListener(ImageView imageView, View view) {
        this.imageView = imageView;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // GONE rather than INVISIBLE also takes both views out of layout, so siblings can use
        // their space during and after the animation.
        this.imageView.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
    }
}
