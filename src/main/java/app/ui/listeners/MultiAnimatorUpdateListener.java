package app.ui.listeners;

import android.animation.ValueAnimator;

import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import java.util.Objects;

/**
 * Switches on kind to one of two handlers. Kind 0 expects a ClearTextEndIconDelegate target and
 * Float values. Any other kind expects a NewMenuHomePageFragment target and Integer values.
 */
public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                Objects.requireNonNull(delegate);
                // The animators built by createFadeAnimator use ofFloat, so this cast matches
                // them.
                float floatValue = (Float) animator.getAnimatedValue();
                delegate.endIconView.setAlpha(floatValue);
                return;
            default:
                final NewMenuHomePageFragment fragment = (NewMenuHomePageFragment) this.target;
                fragment.searchCardContainer.getLayoutParams().width = (Integer) animator.getAnimatedValue();
                // Changing the width in the existing LayoutParams does not re-measure the view on
                // its own, so a layout pass is requested.
                fragment.searchCardContainer.requestLayout();
                return;
        }
    }

    public MultiAnimatorUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
