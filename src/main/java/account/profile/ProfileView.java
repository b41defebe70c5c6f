/*
 * Lists the screen operations the profile presenter calls: showing customer data and addresses,
 * per-field validation errors, messages, and signals that a save, update or password change has
 * finished. The presenter passes an empty string to each field-error method to clear that error.
 */
package account.profile;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

import app.ui2.ScreenView;

public interface ProfileView extends ScreenView<ProfilePresenter> {
    void showCustomerInfo( String firstName, String lastName, String mobile, String email);
    void setGuestVisible(boolean visible);
    void showPasswordError(String message);
    void refreshAddressList();
    void onProfileSaved();
    void showFirstNameError(String message);
    void showLastNameError(String message);
    void showPhoneError(String message);
    void showEmailError(String message);
    void onProfileUpdated();
    /**
     * The presenter passes either its full list or a list parsed from JSON.
     */
    void showAddresses(ArrayList<Address> addresses);
    void showEmptyAddresses();
    void showMessage(String message);
    void showError(String message);
    void showCurrentPasswordError(String message);
    void showConfirmPasswordError(String message);
    void onPasswordChanged();
    void setPasswordSet(boolean hasPassword);
}
