/*
 * End-icon delegate for a text layout that shows its icon only while the edit text has content and
 * either the edit text or the icon has focus. initialize builds two animations: a show set that
 * scales the icon from 0.8 to 1 and fades it in together, and a separate fade-out. Listeners on
 * them call the layout's n with true when the show starts and with false when the fade-out ends.
 * Text changes and visibility changes go through animateEndIconTo, which picks which animation to
 * run. initialize must run before animateEndIconTo, because both animator fields are null until
 * then.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.animation.AnimationUtils;

import company.tap.gosellapi.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Show animation, with scale and fade-in played together; null until initialize.
     */
    @Nullable
    public AnimatorSet animatorSet;
    /**
     * Fade-out animation; null until initialize.
     */
    @Nullable
    public ValueAnimator fadeOutAnimator;
    /**
     * Set by onEditTextAttached; shouldShowClearIcon returns false while it is null.
     */
    @Nullable
    public EditText editText;
    public final LeftLayoutClickListener clearClickListener = new LeftLayoutClickListener(this, 0);
    /**
     * Returned both as the edit-text focus listener and as the icon focus listener.
     */
    public final com.checkout.android_sdk.Input.c_2 focusListener = new com.checkout.android_sdk.Input.c_2(this, 1);

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clearClickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void onEditTextAttached(@Nullable final EditText editText) {
        this.editText = editText;
        // Sets the starting visibility at once, with no animation, from the current focus and
        // text.
        this.hostLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public final void postIconUpdate() {
        View view = this.editText;
        if (view != null) {
            // Defers the work by posting it to the edit text's queue; with no edit text attached,
            // nothing is posted.
            view.post(new androidx.activity.c_2(this, 3));
        }
    }

    @Override
    public final void initialize() {
        // The scale runs 150 ms and the fade-in 100 ms, so the combined show set lasts 150 ms.
        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        scaleAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        scaleAnimator.setDuration(150L);
        ScaleAnimatorUpdateListener l = new ScaleAnimatorUpdateListener(this);
        scaleAnimator.addUpdateListener(l);
        final ValueAnimator alphaAnimator = createFadeAnimator(0.0f, 1.0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, alphaAnimator);
        animatorSet.addListener(new IconStartAnimationListener(this));
        fadeOutAnimator = createFadeAnimator(1.0f, 0.0f);
        fadeOutAnimator.addListener(new IconEndAnimationListener(this));
    }

    @Override
    public final void onTextChanged() {
        // Text changes animate the icon only while the layout's D is null; onVisibilityChanged
        // uses the opposite condition.
        if (this.textInputLayout.D == null) {
            animateEndIconTo(shouldShowClearIcon());
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // Only when D is set does a visibility change drive the icon, here straight to the
        // requested state.
        if (this.textInputLayout.D == null) {
            return;
        }
        animateEndIconTo(z);
    }

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a_2 textInputLayout) {
        super(textInputLayout);
    }

    public final void animateEndIconTo(boolean visible) {
        // True when the layout's f() already matches the target state. The animation is then
        // started and ended at once, which jumps to its final frame. Example: visible is true and
        // f() is true, so the fade-out is cancelled and the show set is started and ended in one
        // step.
        boolean animationRunning = this.textInputLayout.f() == visible;
        // Showing while the set is already running does nothing, so repeated text changes do not
        // restart the pop-in.
        if (visible && !this.animatorSet.isRunning()) {
            this.fadeOutAnimator.cancel();
            this.animatorSet.start();
            if (animationRunning) {
                this.animatorSet.end();
            }
        } else if (!visible) {
            // Hiding cancels any show in progress before the fade-out starts.
            this.animatorSet.cancel();
            this.fadeOutAnimator.start();
            if (animationRunning) {
                this.fadeOutAnimator.end();
            }
        }
    }

    /**
     * Each fade lasts 100 ms on a linear curve and gets a MultiAnimatorUpdateListener with kind 0.
     */
    public final ValueAnimator createFadeAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        animator.setDuration(100L);
        animator.addUpdateListener(new MultiAnimatorUpdateListener(this, 0));
        return animator;
    }

    /**
     * Example: text "a" with focus on the icon gives true; empty text gives false whatever has
     * focus.
     */
    public final boolean shouldShowClearIcon() {
        return editText != null &&
                (editText.hasFocus() || endIconView.hasFocus()) &&
                editText.getText().length() > 0;
    }
}
