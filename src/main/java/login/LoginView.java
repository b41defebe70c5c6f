package login;

import app.ui2.ScreenView;

public interface LoginView extends ScreenView<LoginContract> {

    void validateEmail(String email);

    void checkEmailAvailability(String email);

    void sendVerificationCode(String email);

    void signIn(String email);

    void register(boolean remember, String firstName, String lastName, String phone, String email);

    void socialSignIn(String name);

    void saveProfile(String phone, String verificationCode, String email);

    void logOut(String reason);

    void requestPasswordReset(String email);

    void cancelRequests();
}
