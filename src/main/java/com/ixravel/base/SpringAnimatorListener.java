/*
 * Follows an Animator that runs on the view held by a TechniqueLayoutListener. The view is made
 * visible when the animation starts. When the animation ends, a spring on the view's vertical
 * translation takes over so that the view settles with a bounce.
 */
package com.ixravel.base;

import android.animation.Animator;
import android.view.View;

import app.cart.ThemeColors;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public final class SpringAnimatorListener implements Animator.AnimatorListener {
    public final TechniqueLayoutListener outer;
    /**
     * Base Y offset to which the dimension from the outer listener is added.
     */
    public final float startOffset;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    public SpringAnimatorListener(TechniqueLayoutListener techniqueLayoutListener, float startOffset) {
        this.outer = techniqueLayoutListener;
        this.startOffset = startOffset;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.outer.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SpringAnimation springAnimator = new SpringAnimation(this.outer.view, DynamicAnimation.TRANSLATION_Y);
        SpringForce spring = new SpringForce();
        // The target is startOffset plus the dimension read for dimenId; a damping ratio of 0.2 is
        // under 1, so the view overshoots and oscillates before it settles.
        spring.setFinalPosition(this.startOffset + ThemeColors.getDimension(this.outer.activity, this.outer.dimenId));
        spring.setStiffness(200.0f);
        spring.setDampingRatio(0.2f);
        springAnimator.setSpring(spring);
        springAnimator.start();
    }
}
