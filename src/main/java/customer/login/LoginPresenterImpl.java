/*
 * Drives the phone login screen. It validates input, sends and verifies SMS codes, and logs the
 * customer in with a guest code, with a contact and password, or through a stored social provider.
 * Each request is enqueued with a Callback2, and every successful path ends in onCustomerLoggedIn.
 * That method stores the full customer, creates any pending delivery address, registers the device
 * for push, and pages through favorites before view.onLoginCompleted is called. Errors are shown
 * through view.sendCode, using the server's detail text or a translated fallback.
 */
package customer.login;

import android.os.Handler;

import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.remote.ApiClient;
import app.remote.ApiClient2;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen object is held in view, and all results go back to it through its callbacks.
 */
public final class LoginPresenterImpl implements SmsView {
    /**
     * Shared by the anonymous callbacks and by the separate callback classes in this package,
     * which reach it as presenter.view.
     */
    public final SmsPresenter view;

    public LoginPresenterImpl(SmsPresenter view) {
        this.view = view;
        // Hands this presenter to the view from inside the constructor, so the view can call back
        // before any other setup here has run.
        this.view.onData(this);
    }

    @Override
    public void start() {
        // The order matters: views are set up and progress is shown before translated texts are
        // applied.
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    @Override
    public void showPhoneNumber(String countryPrefix, String phoneNumber) {
        // An empty number gets phone_number_required and an invalid one gets phone_number_invalid.
        // A valid number clears the message with an empty string, and only then is a request sent.
        boolean isValid = false;
        if (phoneNumber.isEmpty()) {
            view.verifyCode(AppCache.getInstance().getTranslation("phone_number_required"));
        } else if (PriceFormatter2.isValidPhone(phoneNumber)) {
            isValid = true;
            view.verifyCode("");
        } else {
            view.verifyCode(AppCache.getInstance().getTranslation("phone_number_invalid"));
        }
        if (isValid) {
            ResendSMSBody body = new ResendSMSBody(countryPrefix, phoneNumber);
            ApiClient2 apiClient = ApiClient2.getInstance();
            // Asks the server to send an SMS code to the prefix and number as given, with no
            // normalisation here.
            apiClient.enqueue(((CustomersHandler) apiClient.handler).resendSMS(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
                @Override
                public void onError(Object response) {
                    SharedHelpers.logError(response);
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject errorResponse = (JSONObject) response;
                            // A missing error key throws into the catch. Otherwise a single object
                            // gives its detail, an array gives the detail of its first element,
                            // and any other value keeps the an_error_occurred translation.
                            Object error = errorResponse.get("error");
                            String message = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                JSONObject errorObject = (JSONObject) error;
                                message = errorObject.getString("detail");
                            } else if (error instanceof JSONArray) {
                                JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                                message = errorObject.getString("detail");
                            }
                            view.sendCode(message);
                            return;
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                    }
                    // Reached only when the error is not JSON or could not be parsed.
                    view.sendCode(AppCache.getInstance().getTranslation("send_verification_code_error"));
                }

                @Override
                public void onSuccess(Object responseObject) {
                    // The response body is not read; success only starts listening for the
                    // incoming SMS.
                    view.startSmsRetriever();
                }
            });
        }
    }

    @Override
    public void showFormFields(String customerId, String email, String password, String mobileNumber, String code) {
        boolean isValid = true;
        // Only the code is checked here. An empty code shows code_required and sends nothing, and
        // the other arguments are passed on unvalidated.
        if (code.isEmpty()) {
            isValid = false;
            view.onSmsReceived(AppCache.getInstance().getTranslation("code_required"));
        }
        if (isValid) {
            CustomerSMSVerificationBody body = new CustomerSMSVerificationBody(code);
            ApiClient2 apiClient = ApiClient2.getInstance();
            // Verifies the entered code against the given customer id; the next step depends on
            // whether a password was supplied.
            apiClient.enqueue(((CustomersHandler) apiClient.handler).verifyCustomer(HeadersProvider.instance.getJsonHeaders(), String.valueOf(customerId), body), new Callback2() {
                @Override
                public void onError(Object response) {
                    SharedHelpers.logError(response);
                    if (response instanceof JSONObject) {
                        try {
                            JSONObject errorResponse = (JSONObject) response;
                            Object error = errorResponse.get("error");
                            String message = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                JSONObject errorObject = (JSONObject) error;
                                message = errorObject.getString("detail");
                            } else if (error instanceof JSONArray) {
                                JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                                message = errorObject.getString("detail");
                            }
                            view.sendCode(message);
                            return;
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                    }
                    view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
                }

                @Override
                public void onSuccess(Object responseObject) {
                    // A success that is not a JSONObject is treated as a verification failure.
                    if (responseObject instanceof JSONObject) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Mobile Number", mobileNumber);
                        view.trackEvent("EnterOTP", params, null, 0.0);
                        // An empty password means the customer came from a social provider. The
                        // email and the mobile number, with every '+' removed ("+44123" becomes
                        // "44123"), are saved, and then the stored provider login runs.
                        if (password.isEmpty()) {
                            updateCustomerDetails(String.valueOf(customerId), email, mobileNumber.replace("+", ""));
                        } else {
                            // With the EMAIL login option the email is used as the login contact;
                            // otherwise the mobile number is used, keeping its '+'.
                            if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL) {
                                // Posts the login 400 ms later. The no-argument Handler binds to
                                // the calling thread's Looper, so this callback must run on a
                                // thread that has one.
                                new Handler().postDelayed(() -> {
                                    loginWithCredentials(email, password);
                                }, 400);
                            } else {
                                new Handler().postDelayed(() -> {
                                    loginWithCredentials(mobileNumber, password);
                                }, 400);
                            }
                        }
                    } else {
                        view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
                    }
                }
            });
        }
    }

    @Override
    public void showPhoneAndCode(String phone, String code) {
        // Clears any stored password before a guest login; in this class only loginWithCredentials
        // stores one.
        AppPreferences.instance.setPassword("");

        LoginBody body = new LoginBody(phone, code);
        ApiClient2 apiClient = ApiClient2.getInstance();
        // Logs in as a guest, using the phone as the contact and the SMS code as the credential.
        apiClient.enqueue(((CustomersHandler) apiClient.handler).loginGuest(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
                if (response instanceof JSONObject) {
                    try {
                        JSONObject errorResponse = (JSONObject) response;
                        Object error = errorResponse.get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            JSONObject errorObject = (JSONObject) error;
                            message = errorObject.getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                            message = errorObject.getString("detail");
                        }
                        // Every JSON error reply here ends with the verifying_number_error
                        // translation.
                        view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }

            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject instanceof JSONObject) {
                    try {
                        JSONObject successResponse = (JSONObject) responseObject;
                        JSONObject dataResponse = successResponse.getJSONObject("data");
                        JSONObject attributesResponse = dataResponse.getJSONObject("attributes");
                        // Customer is parsed before the token is read. A missing token still
                        // throws, reaching the fallback message without saving anything.
                        Customer customer = SharedHelpers.gson().fromJson(dataResponse.toString(), Customer.class);
                        String token = attributesResponse.getString("token");
                        PreferencesStore.instance.saveToken(token);

                        HashMap<String, String> params = new HashMap<>();
                        // The event is keyed Guest with the phone number as its value, so it can
                        // be told apart from the Manual and social logins.
                        params.put("Guest", phone);
                        view.trackEvent("Login", params, null, 0.0);
                        onCustomerLoggedIn(customer.getId());
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }
        });
    }

    // saves the email and mobile, then continues with the stored social login provider
    private void updateCustomerDetails(String customerId, String email, String mobileNumber) {
        UpdateCustomerEmailMobileBody body = new UpdateCustomerEmailMobileBody(email, mobileNumber);
        ApiClient2 apiClient = ApiClient2.getInstance();
        // ProviderLoginCallback gets the email so the provider callbacks it creates can tag their
        // analytics events with it; the provider login starts only after this update succeeds.
        apiClient.enqueue(((CustomersHandler) apiClient.handler).updateCustomer(HeadersProvider.instance.getJsonHeaders(), customerId, body), new ProviderLoginCallback(this, email));
    }

    /**
     * contact is either an email or a mobile number, depending on the concept's login option.
     * Success stores the token and the password and then continues through onCustomerLoggedIn.
     */
    public final void loginWithCredentials(String contact, String password) {
        LoginBody body = new LoginBody(contact, password);
        ApiClient2 apiClient = ApiClient2.getInstance();
        apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomer(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
                if (response instanceof JSONObject) {
                    try {
                        JSONObject errorResponse = (JSONObject) response;
                        Object error = errorResponse.get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            JSONObject errorObject = (JSONObject) error;
                            message = errorObject.getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                            message = errorObject.getString("detail");
                        }
                        view.sendCode(message);
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }

            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject instanceof JSONObject) {
                    try {
                        JSONObject successResponse = (JSONObject) responseObject;
                        JSONObject dataResponse = successResponse.getJSONObject("data");
                        JSONObject attributesResponse = dataResponse.getJSONObject("attributes");
                        String token = attributesResponse.getString("token");
                        PreferencesStore.instance.saveToken(token);
                        // The password is stored only after the server accepts it, so a failed
                        // attempt leaves the stored password unchanged.
                        AppPreferences.instance.setPassword(password);

                        HashMap<String, String> params = new HashMap<>();
                        // This is tracked as a SignUp event keyed Manual, the same event name the
                        // social callbacks use.
                        params.put("Manual", contact);
                        view.trackEvent("SignUp", params, null, 0.0);
                        Customer customer = SharedHelpers.gson().fromJson(dataResponse.toString(), Customer.class);
                        onCustomerLoggedIn(customer.getId());
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }
        });
    }

    /**
     * All login paths meet here: the guest and credential callbacks in this class and the Google,
     * Facebook and Twitter sign-up callbacks. view.onLoginCompleted is called only from
     * loadFavoritesPage, so the screen finishes only after favorites load or fail.
     */
    public final void onCustomerLoggedIn(String customerId) {
        //Get full customer's details
        ApiClient2.getInstance().getCustomer(customerId, new Callback2() {
            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
                if (response instanceof JSONObject) {
                    try {
                        JSONObject errorResponse = (JSONObject) response;
                        Object error = errorResponse.get("error");
                        String message = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            JSONObject errorObject = (JSONObject) error;
                            message = errorObject.getString("detail");
                        } else if (error instanceof JSONArray) {
                            JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                            message = errorObject.getString("detail");
                        }
                        view.sendCode(message);
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }

            @Override
            public void onSuccess(Object responseObject) {
                if (responseObject instanceof JSONObject) {
                    try {
                        JSONObject successResponse = (JSONObject) responseObject;
                        JSONObject dataResponse = successResponse.getJSONObject("data");
                        Customer customer = SharedHelpers.gson().fromJson(dataResponse.toString(), Customer.class);
                        // Must happen before the steps below. loadFavoritesPage and
                        // AddressCreatedCallback read the customer id back through
                        // AppPreferences.instance.getCustomer().
                        AppPreferences.instance.setCustomer(customer);

                        // A delivery address is created only for a delivery order with a pending
                        // address in the cache. Fields the cache does not hold are sent as empty
                        // strings, and the label, address text, coordinates, telephone and
                        // instructions come from the cached delivery data.
                        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY &&
                                AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            //create delivery address
                            CreateCustomerAddressBody body = new CreateCustomerAddressBody(
                                    "",
                                    AppCache.getInstance().getOrderDeliveryLabel(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    AppCache.getInstance().getOrderDeliveryAddress(),
                                    Double.valueOf(AppCache.getInstance().getOrderDeliveryLatitude()),
                                    Double.valueOf(AppCache.getInstance().getOrderDeliveryLongitude()),
                                    AppCache.getInstance().getOrderDeliveryTelephone(),
                                    AppCache.getInstance().getOrderDeliveryInstructions(),
                                    ""
                            );
                            // The request is not awaited, so login continues at once; its success
                            // chain refreshes the cached order address.
                            ApiClient2.getInstance().createCustomerAddress(body, customer.getId(), new AddressCreatedCallback());
                        }

                        //register device with the customer's mobile number and id
                        String uniqueId = AppPreferences.instance.getUniqueId();
                        // A random UUID is created only when no id is stored and is kept
                        // afterwards, so every later login reuses the same device id.
                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            AppPreferences.instance.setUniqueId(uniqueId);
                        }
                        // Registers the push token, device id, mobile number and customer id. The
                        // reply is handled by PushRegistrationCallback and does not delay the rest
                        // of the login.
                        ApiClient.utilities().sendPushNotification(
                                AppPreferences.instance.getFirebaseToken(),
                                uniqueId,
                                customer.getAttributes().getMobile(),
                                customer.getId(),
                                new PushRegistrationCallback()
                        );

                        // Paging always starts at 1, which also resets the cached favorites.
                        loadFavoritesPage(1);
                        return;
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
                view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
            }
        });
    }

    /**
     * Loads one page of favorites and calls itself with the next page number until page_no equals
     * the total page count from the response. With 3 total pages it loads pages 1, 2 and 3 and
     * then calls view.onLoginCompleted. Each page is requested only after the previous one has
     * been processed.
     */
    public final void loadFavoritesPage(int page_no) {
        ApiClient2.getInstance().getFavoriteItems(AppPreferences.instance.getCustomer().getId(),
                String.valueOf(page_no), new Callback2() {
            @Override
            public void onError(Object response) {
                SharedHelpers.logError(response);
                // A failed page still completes the login; the favorites gathered so far stay in
                // the cache.
                view.onLoginCompleted();
            }

            @Override
            public void onSuccess(Object responseObject) {
                try {
                    JSONObject successResponse = new JSONObject(responseObject.toString());
                    Pagination pagination = Pagination.parse(successResponse);
                    if (page_no == 1) {
                        // Page 1 replaces the cached favorites with an empty set, so ids cached
                        // before this login are dropped.
                        HashSet<String> favoriteIds = new HashSet<>();
                        AppCache.getInstance().setFavorites(favoriteIds);
                    }

                    // Each page's item ids are added to the set read back from the cache and
                    // stored again. A HashSet keeps an id that appears twice only once.
                    Set<String> favoriteIds = AppCache.getInstance().getFavorites();
                    JSONArray dataJSONArray = successResponse.getJSONArray("data");
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        JSONObject data = dataJSONArray.getJSONObject(i);
                        Favorite favorite = Favorite.parseFavorites(data);
                        favoriteIds.add(favorite.getAttributes().getItemId());
                    }
                    AppCache.getInstance().setFavorites(favoriteIds);

                    // The comparison is exact equality, so the page number must reach the reported
                    // total for the loop to stop.
                    if (page_no == pagination.getTotalPages()) {
                        view.onLoginCompleted();
                    } else {
                        loadFavoritesPage(page_no + 1);
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                    // A parse failure is sent to onError, which logs it and still completes the
                    // login.
                    onError(error);
                }
            }
        });
    }
}
