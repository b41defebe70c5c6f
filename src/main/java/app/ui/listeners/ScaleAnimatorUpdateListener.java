/*
 * Scales the clear-text delegate's end icon evenly, writing each frame's Float value to both scale
 * X and scale Y. In ClearTextEndIconDelegate it runs from 0.8 to 1.0 over 150 ms as the icon
 * appears.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate host;

    public ScaleAnimatorUpdateListener(ClearTextEndIconDelegate host) {
        this.host = host;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        ClearTextEndIconDelegate delegate = this.host;
        Objects.requireNonNull(delegate);
        float floatValue = (Float) animator.getAnimatedValue();
        delegate.endIconView.setScaleX(floatValue);
        delegate.endIconView.setScaleY(floatValue);
    }
}
