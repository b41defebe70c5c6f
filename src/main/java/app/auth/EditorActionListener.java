/*
 * Turns the keyboard's Done action into a tap on the sign-in button, so both paths run the
 * button's own click handling.
 */
package app.auth;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixravel.auth.views.SignInFragment;

/**
 * The Done key on the sign-in password field signs in, as the sign-in button does.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SignInFragment fragment;

    public EditorActionListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.signIn.performClick();
            // Returning true marks the action as handled; any other action returns false and keeps
            // the keyboard's default handling.
            return true;
        }
        return false;
    }
}
