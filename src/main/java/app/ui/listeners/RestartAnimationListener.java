/*
 * Chains animations for a dropdown delegate. Whenever the animator it listens to ends, the
 * delegate refreshes its state and then starts its restartAnimator.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RestartAnimationListener extends AnimatorListenerAdapter {
    public final DropdownEndIconDelegate owner;

    public RestartAnimationListener(DropdownEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // The refresh runs first, so the delegate's state is updated before the next animation
        // begins.
        this.owner.refreshState();
        this.owner.restartAnimator.start();
    }
}
