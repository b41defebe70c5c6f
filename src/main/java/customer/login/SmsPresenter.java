/*
 * Declares the SMS login steps: send a code, retrieve the SMS, verify, finish.
 */
package customer.login;

import app.ui2.ScreenView;

public interface SmsPresenter extends ScreenView<SmsView> {
    void sendCode(String phone);

    void startSmsRetriever();

    void onSmsReceived(String message);

    void verifyCode(String code);

    void onLoginCompleted();
}
