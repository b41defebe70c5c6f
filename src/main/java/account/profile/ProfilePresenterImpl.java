/*
 * Drives the profile screen. It checks form input, sends customer, password, address and account
 * requests through the shared API client, and turns each response into calls on the view. Address
 * state lives in four public lists: the full list plus home, work and other lists.
 * AddressesLoadCallback rebuilds these lists, and deleteAddress trims them after the server
 * confirms. start must run first, since it fetches the addresses that binding, counting and
 * deleting depend on. Profile saves pass to ProfileSaveCallback or PasswordSaveCallback, and both
 * call back into refreshProfile to refetch and store the customer.
 */
package account.profile;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.ixravel.account.LocationViewHolder;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient2;

public final class ProfilePresenterImpl implements ProfilePresenter {
    public final ProfileView view;
    /**
     * Holds the addresses in server order. bindAddress reads it by position, so its order defines
     * the row order.
     */
    public ArrayList<Address> addresses = new ArrayList<>();
    /**
     * The home, work and other lists split the full list by label. deleteAddress searches them to
     * learn which one holds an address.
     */
    public ArrayList<Address> homeAddresses = new ArrayList<>();
    public ArrayList<Address> workAddresses = new ArrayList<>();
    public ArrayList<Address> otherAddresses = new ArrayList<>();

    public ProfilePresenterImpl(ProfileView view) {
        this.view = view;
        // Hands itself to the view at once, so the view holds its presenter before start is
        // called.
        this.view.onData(this);
    }
    @Override
    public void loadAddressesFromJson(String addressesJson) {
        // getAddressesJson returns "" when there are no addresses, and that case maps to the empty
        // state here.
        if (addressesJson == null || addressesJson.isEmpty()) {
            view.showEmptyAddresses();
        } else {
            Type addressListType = new AddressListType().getType();
            ArrayList<Address> addressList = SharedHelpers.gson().fromJson(addressesJson, addressListType);
            view.showAddresses(addressList);
        }
    }
    @Override
    public int getAddressCount() {
        return addresses.size();
    }
    @Override
    public void deleteAddress(Address address) {
        boolean hasHome = false, hasWork = false;
        Address a = null;
        int index = -1;
        for (Address myAddress : homeAddresses) {
            // Ids are compared ignoring case, so "AB1" matches "ab1".
            if (myAddress.getId().equalsIgnoreCase(address.getId())) {
                a = myAddress;
                index = homeAddresses.indexOf(myAddress);
                hasHome = true;
                break;
            }
        }
        // Later lists are searched only while nothing has matched, so an id found in home is never
        // looked for elsewhere.
        if (a == null) {
            for (Address myAddress : workAddresses) {
                if (myAddress.getId().equalsIgnoreCase(address.getId())) {
                    a = myAddress;
                    index = workAddresses.indexOf(myAddress);
                    hasWork = true;
                    break;
                }
            }
        }
        // A match here leaves both flags false, which the success branch reads as the other list.
        if (a == null) {
            for (Address myAddress : otherAddresses) {
                if (myAddress.getId().equalsIgnoreCase(address.getId())) {
                    a = myAddress;
                    index = otherAddresses.indexOf(myAddress);
                    break;
                }
            }
        }
        // The captured flags say which label list to remove from once the server
        // confirms.
        if (a != null) {
            final boolean inHome = hasHome;
            final boolean inWork = hasWork;
            final Address deleted = a;
            ApiClient2 client = ApiClient2.getInstance();
            // The delete path uses the stored customer's id together with the matched address's
            // id.
            String customerId = AppPreferences.instance.getCustomer().getId();
            Callback2 callback = new Callback2() {
                @Override
                public void onError(Object error) {
                    SharedHelpers.logError(error);
                    view.showMessage(AppCache.getInstance().getTranslation("deleting_address_error"));
                }

                @Override
                public void onSuccess(Object response) {
                    if (inHome) {
                        // Removes by object, so changes to the lists while the request was in
                        // flight do not shift it.
                        homeAddresses.remove(deleted);
                    } else if (inWork) {
                        workAddresses.remove(deleted);
                    } else {
                        otherAddresses.remove(deleted);
                    }
                    // The full list is updated by object too.
                    addresses.remove(deleted);

                    // Re-shows the full list, not the label lists.
                    view.showAddresses(addresses);
                    view.showMessage(AppCache.getInstance().getTranslationOrDefault("address_deleted", "Address successfully deleted"));
                }
            };
            client.enqueue(((CustomersHandler) client.handler).deleteCustomerAddress(HeadersProvider.instance.getHeaders(), customerId, a.getId()), callback);
        } else {
            // No list holds the id, for example before the addresses have loaded or after a second
            // delete. No request is sent in that case.
            view.showMessage(AppCache.getInstance().getTranslation("deleting_address_error"));
        }
    }

    @Override
    public void bindAddress(int position, LocationViewHolder holder) {
        Address address = addresses.get(position);
        holder.type.setText(address.getAttributes().getLabel());
        holder.address.setText(address.getAttributes().getLine1());


        // The address instructions go into the zip view. The view is hidden when they are null or
        // empty, so "" hides it.
        String zip = address.getAttributes().getInstructions();
        if (zip != null && !zip.isEmpty()) {
            holder.zip.setText(zip);
            holder.zip.setVisibility(View.VISIBLE);
        } else {
            holder.zip.setVisibility(View.GONE);
        }

        // The delete listener is replaced on each bind, so a reused holder acts on the address it
        // now shows.
        holder.delete.setOnClickListener(new AddressDeleteListener(holder, address));
    }

    @Override
    public void deleteAccount() {
        ApiClient2 client = ApiClient2.getInstance();
        client.enqueue(((CustomersHandler) client.handler).delete(HeadersProvider.instance.getHeaders()), new Callback2() {
            @Override
            public void onError(Object obj) {
                SharedHelpers.logError(obj.toString());
                try {

                    // A non-JSON error shows the generic message. A JSON error shows the server's
                    // "detail" text when it can be found.
                    if (obj instanceof JSONObject) {
                        JSONObject object = (JSONObject) obj;
                        // A missing "error" key throws here, and the catch shows the generic
                        // message.
                        Object error = object.get("error");
                        String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONArray errors = (JSONArray) error;
                            // Only the first entry of an error array is shown. An empty array
                            // throws into the catch.
                            JSONObject firstError = errors.getJSONObject(0);
                            errorMessage = firstError.getString("detail");
                        }
                        view.showError(errorMessage);

                    } else {
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));

                }
            }

            @Override
            public void onSuccess(Object obj) {
                view.onProfileSaved();
            }
        });

    }

    @Override
    public void changePassword(String currentPassword, String newPassword, String repeatPassword) {
        boolean isValid = true;
        if (currentPassword.isEmpty()) {
            isValid = false;
            view.showCurrentPasswordError(AppCache.getInstance().getTranslation("password_required"));
        } else {
            // An empty string clears any earlier error on this field.
            view.showCurrentPasswordError("");
        }

        if (newPassword.isEmpty()) {
            isValid = false;
            view.showPasswordError(AppCache.getInstance().getTranslation("password_required"));
        } else if (newPassword.length() < 8) {
            isValid = false;
            view.showPasswordError(AppCache.getInstance().getTranslation("password_minimum"));
        } else {
            view.showPasswordError("");
        }

        if (repeatPassword.isEmpty()) {
            isValid = false;
            view.showConfirmPasswordError(AppCache.getInstance().getTranslation("password_required"));
        } else if (!repeatPassword.equals(newPassword)) {
            isValid = false;
            view.showConfirmPasswordError(AppCache.getInstance().getTranslation("passwords_do_not_match"));
        } else {
            view.showConfirmPasswordError("");
        }

        if (isValid) {
            String customerId = AppPreferences.instance.getCustomer().getId();
            ApiClient2 client = ApiClient2.getInstance();
            // Sends the new and current passwords to the password endpoint for the stored
            // customer's id.
            client.enqueue(((CustomersHandler) client.handler).updateCustomerPassword(
                    HeadersProvider.instance.getHeaders(),
                    customerId,
                    new UpdatePasswordCustomerBody(newPassword, currentPassword)),
                    new Callback2() {
                        @Override
                        public void onError(Object obj) {
                            SharedHelpers.logError(obj);
                            try {

                                // Non-JSON errors and JSON parse failures show the saving error. A
                                // JSON error with readable details shows its "detail" text.
                                if (obj instanceof JSONObject) {
                                    JSONObject object = (JSONObject) obj;
                                    Object error = object.get("error");
                                    String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                                    if (error instanceof JSONObject) {
                                        errorMessage = ((JSONObject) error).getString("detail");
                                    } else if (error instanceof JSONArray) {
                                        JSONArray errors = (JSONArray) error;
                                        JSONObject firstError = errors.getJSONObject(0);
                                        errorMessage = firstError.getString("detail");
                                    }
                                    view.showError(errorMessage);

                                } else {
                                    view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));

                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            // Success counts only with a JSON object body. Any other body is shown
                            // as a saving error.
                            if (obj instanceof JSONObject) {
                                view.onPasswordChanged();
                            } else {
                                view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void loadCards() {
        ApiClient2.getInstance().getSavedCards2(AppPreferences.instance.getCustomer().getId(), new Callback2() {
            @Override
            public void onError(Object obj) {
                view.refreshAddressList();
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    // Reparses from obj.toString(), so the body works whether it arrives as a
                    // JSONObject or as a JSON string.
                    JSONObject object = new JSONObject(obj.toString());
                    JSONArray cardsJson = object.getJSONArray("data");
                    Type cardListType = new CustomerCardListType().getType();
                    List<CustomerCard> cards = SharedHelpers.gson().fromJson(cardsJson.toString(), cardListType);
                    // The cache gets the parsed cards written back as JSON, not the raw response.
                    AppCache.getInstance().setCustomerCards(new Gson().toJson(cards));
                    view.refreshAddressList();
                } catch (JSONException e) {
                    view.refreshAddressList();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadPasswordState() {
        SharedPreferences prefs =  AppPreferences.instance.prefs;
        String password = prefs.getString("password", "");
        view.setPasswordSet(!password.isEmpty());
    }


    @Override
    public void saveProfile(String firstName, String lastName, String mobile, String email, String password) {
        boolean isValid = true;
        if (firstName.isEmpty()) {
            view.showFirstNameError(AppCache.getInstance().getTranslation("first_name_empty"));
            isValid = false;
        } else {
            // An empty name is reported separately before isValidName is called, so each field
            // shows only one error.
            if(!PriceFormatter2.isValidName(firstName)) {
                view.showFirstNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                isValid = false;
            }else{
                view.showFirstNameError("");
            }
        }
        if (lastName.isEmpty()) {
            view.showLastNameError(AppCache.getInstance().getTranslation("last_name_empty"));
            isValid = false;
        } else {
            if(!PriceFormatter2.isValidName(lastName)) {
                view.showLastNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                isValid = false;
            }else{
                view.showLastNameError("");
            }
        }
        if (mobile.isEmpty()) {
            view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
            isValid = false;
        } else {
            // The phone format rule lives in PriceFormatter2.isValidPhone. A failure blocks the
            // request just like a missing phone number.
            if(PriceFormatter2.isValidPhone(mobile)) {
                view.showPhoneError("");
            }else{
                view.showPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
                isValid = false;

            }
        }

        // Email is checked only when the concept logs in by email. Otherwise it is sent unchecked,
        // even when empty.
        if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
            if (email.isEmpty()) {
                view.showEmailError(AppCache.getInstance().getTranslation("email_required"));
                isValid = false;
            } else {
                if (PriceFormatter2.isValidEmail(email)) {
                    view.showEmailError("");
                } else {
                    view.showEmailError(AppCache.getInstance().getTranslation("email_invalid"));
                    isValid = false;
                }
            }
        }

        if (isValid) {
            Customer customer = AppPreferences.instance.getCustomer();
            if (password.isEmpty()) {
                UpdateCustomerBody updateBody = new UpdateCustomerBody(firstName, lastName, email, mobile);
                ApiClient2 client = ApiClient2.getInstance();
                client.enqueue(((CustomersHandler) client.handler).updateCustomer(HeadersProvider.instance.getHeaders(), customer.getId(), updateBody), new ProfileSaveCallback(this));
            } else {
                UpdateCustomerPasswordBody updateBody = new UpdateCustomerPasswordBody(firstName, lastName, email, mobile, password);
                ApiClient2 client = ApiClient2.getInstance();
                client.enqueue(((CustomersHandler) client.handler).updateCustomer(HeadersProvider.instance.getHeaders(), customer.getId(), updateBody), new PasswordSaveCallback(this));
            }

        }
    }

    public void refreshProfile() {
        // Refetches the stored customer by id. On success it replaces the stored customer with the
        // response's "data" object, then tells the view the profile was updated.
        Customer customer = AppPreferences.instance.getCustomer();
        ApiClient2.getInstance().getCustomer(String.valueOf(customer.getId()), new Callback2() {
            @Override
            public void onError(Object obj) {
                SharedHelpers.logError(obj);
                // Only JSON errors are searched for a "detail" text. Everything else shows the
                // saving error.
                if (obj instanceof JSONObject) {

                    try {
                        JSONObject object = (JSONObject) obj;

                        Object error = object.get("error");
                        String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            errorMessage = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONArray errors = (JSONArray) error;
                            JSONObject firstError = errors.getJSONObject(0);
                            errorMessage = firstError.getString("detail");
                        }
                        view.showError(errorMessage);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));

                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
                }
            }
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof JSONObject) {
                    try {
                        JSONObject object = (JSONObject) obj;
                        // A body without "data" throws, and the saving error is shown instead of
                        // storing anything.
                        JSONObject data = object.getJSONObject("data");
                        Customer customer = SharedHelpers.gson().fromJson(data.toString(), Customer.class);
                        // The stored customer is replaced, so later calls read the refreshed
                        // fields.
                        AppPreferences.instance.setCustomer(customer);
                        view.onProfileUpdated();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
                }
            }
        });
    }
    @Override
    public String getAddressesJson() {
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        return new Gson().toJson(addresses);
    }

    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();

        Customer customer = AppPreferences.instance.getCustomer();

        HashMap<String, String> properties = new HashMap<>();
        properties.put("User ID", customer.getId());
        view.trackEvent("MyAccountView", properties, null, 0.0);

        // Any account type other than "guest", compared ignoring case, counts as a full account.
        boolean isNotGuest = !customer.getAttributes().getAccountType().equalsIgnoreCase("guest");
        view.setGuestVisible(isNotGuest);

        switch (AppPreferences.instance.prefs.getInt("provider", 0)) {
            case 1:
                AppCache.getInstance().getTranslationOrDefault("sign_in_with_google", "Sign in with Google");
                break;
            case 4:
                AppCache.getInstance().getTranslationOrDefault("sign_in_with_facebook", "Sign in with Facebook");
                break;
        }

        view.showCustomerInfo(customer.getAttributes().getFirstName(), customer.getAttributes().getLastName(),customer.getAttributes().getMobile(), customer.getAttributes().getEmail());

        // Addresses load asynchronously, so the four lists stay empty, and deleteAddress finds
        // nothing, until AddressesLoadCallback runs.
        ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new AddressesLoadCallback(this));
    }

    @Override
    public void syncSession() {
        String id = AppCache.getInstance().getMukafaaTransactionId();
        if (id != null) {
            if (!id.isEmpty()) {
                AppCache.getInstance().clearMukafaaTransaction();
                ApiClient2.getInstance().removeRedemption(id, new EmptyApiCallback());
            }
        }
    }
}
