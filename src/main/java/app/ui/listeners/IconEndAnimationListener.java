/*
 * Attached to the clear-text delegate's fade-out. When the fade-out ends, whether it finished, was
 * jumped forward with end() or was cancelled, it calls the layout's n with false.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IconEndAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public IconEndAnimationListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.owner.textInputLayout.n(false);
    }
}
