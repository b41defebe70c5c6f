/*
 * Screen contract for the OTP flow, typed to its presenter and adding no methods.
 */
package app.otp;

import app.ui2.ScreenView;

public interface OtpView2 extends ScreenView<OtpPresenter> {
}
