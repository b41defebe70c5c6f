/*
 * Declares what the profile screen's presenter offers: loading cards and addresses, binding and
 * deleting address rows, saving the profile, changing the password, deleting the account and
 * clearing a pending redemption. It is Startable, so the screen starts it.
 */
package account.profile;

import app.ui2.Startable;

import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;

public interface ProfilePresenter extends Startable {
    void loadCards();
    void loadAddressesFromJson(String addressesJson);
    void bindAddress(int position, LocationViewHolder holder);
    int getAddressCount();
    void deleteAddress(Address address);
    String getAddressesJson();
    void saveProfile(String firstName, String lastName, String mobile, String email, String password);
    void syncSession();
    void deleteAccount();
    void changePassword(String currentPassword, String newPassword, String repeatPassword);
    void loadPasswordState();
}
