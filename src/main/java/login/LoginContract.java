/*
 * Actions the login screen asks its presenter for: signing in by password, Facebook or Google,
 * registering, guest sign-up, password reset and syncing pending data.
 */
package login;

import app.ui2.Startable;

public interface LoginContract extends Startable {

    void syncPendingData();

    void loginCustomer2(String username, String password);

    void registerCustomer(String fullName, String mobileNumber, String email, String password);

    void signUpGuest(String fullName, String mobileNumber);

    void loginWithFacebook(String email, String token);

    void loginWithGoogle(String email, String token);

    void sendPasswordReset(String phone);
}
