/*
 * Declares how the login screen is filled: the full profile form, or the phone number with its
 * country code.
 */
package customer.login;

import app.ui2.Startable;

public interface SmsView extends Startable {
    void showFormFields(String firstName, String lastName, String email, String countryCode, String phoneNumber);

    void showPhoneNumber(String countryCode, String number);

    void showPhoneAndCode(String countryCode, String number);
}
