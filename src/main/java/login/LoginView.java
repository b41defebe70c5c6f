/*
 * Callbacks the login presenter uses to drive the screen: per-field error messages, general errors
 * and messages, verification requests, sign-up success, favourites loaded and analytics events
 * with attributes, a label and a value.
 */
package login;

import java.util.HashMap;

public interface LoginView {

    void setPresenter(Object presenter);

    void setupViews();

    void initialize();

    void setupTranslations();

    void setPhoneError(String message);

    void setUsernameError(String message);

    void setPasswordError(String message);

    void setNameError(String message);

    void setEmailError(String message);

    void showError(String message);

    void showMessage(String message);

    void requireVerification(String customerId, String email, String password);

    void onSignUpSuccess(boolean guest, String customerId, String email, String password, String phoneNumber);

    void onFavoritesLoaded();

    void trackEvent(String event, HashMap<String, String> attributes, String label, double value);
}
