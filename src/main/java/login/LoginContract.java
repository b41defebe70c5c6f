package login;

import app.ui2.Startable;

public interface LoginContract extends Startable {

    void hideProgress();

    void showSignInError(String email, String message);

    void showRegistrationError(String firstName, String lastName, String email, String message);

    void showSuccess(String message, String message2);

    void showValidationError(String phone, String message);

    void showFieldError(String email, String message);

    void showMessage(String message);
}
