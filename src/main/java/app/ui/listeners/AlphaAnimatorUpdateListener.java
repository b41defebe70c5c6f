/*
 * Fades the owning dropdown delegate's end icon by copying each frame's animated value into the
 * icon view's alpha. The animator it is attached to must produce Float values, or the cast fails.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownEndIconDelegate owner;

    public AlphaAnimatorUpdateListener(DropdownEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        DropdownEndIconDelegate delegate = this.owner;
        Objects.requireNonNull(delegate);
        float alpha = ((Float) animation.getAnimatedValue()).floatValue();
        delegate.endIconView.setAlpha(alpha);
    }
}
