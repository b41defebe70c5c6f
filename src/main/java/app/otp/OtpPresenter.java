/*
 * Presenter contract for the OTP screen: authorize the provider, then redeem an entered code for
 * an amount.
 */
package app.otp;

import app.ui2.Startable;

public interface OtpPresenter extends Startable {

    void authorize();

    void redeem(String otp, String alrajhiAmount);
}
