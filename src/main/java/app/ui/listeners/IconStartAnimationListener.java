/*
 * Attached to the clear-text delegate's show set. It calls the layout's n with true as soon as
 * that set starts, before its scale and fade frames run.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IconStartAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public IconStartAnimationListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.owner.textInputLayout.n(true);
    }
}
