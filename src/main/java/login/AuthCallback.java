/*
 * Finishes a sign-up request by passing the stored name, phone and email to the login view's
 * onSignUpSuccess, on success and on failure alike; a failure is only logged first. remember is
 * fixed at false.
 */
package login;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class AuthCallback implements Callback2 {
    public final LoginPresenter presenter;
    public final boolean remember;
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final String email;

    public AuthCallback(LoginPresenter loginPresenter, String firstName, String lastName, String phone, String email) {
        this.presenter = loginPresenter;
        this.remember = false;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void onError(Object object) {
        SharedHelpers.logError(object);
        // The failure is not reported to the view, so the screen proceeds just as on success.
        this.presenter.view.onSignUpSuccess(this.remember, this.firstName, this.lastName, this.phone, this.email);
    }

    @Override
    public final void onSuccess(Object object) {
        this.presenter.view.onSignUpSuccess(this.remember, this.firstName, this.lastName, this.phone, this.email);
    }
}
