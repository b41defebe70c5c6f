/*
 * Checks the input for login, guest sign-up, registration and password reset, sends the matching
 * request through ApiClient2, and reports every outcome back to the LoginView. A verified login
 * saves the token and calls fetchCustomer. That method stores the customer, may upload a pending
 * delivery address, registers the device for push, and then pages through loadFavorites until the
 * view receives onFavoritesLoaded. An unverified account goes to resendSms or to
 * requireVerification instead. syncPendingData separately registers the device or refreshes its
 * language, and all shared state lives in the AppCache, AppPreferences and PreferencesStore
 * singletons that the callbacks read and write as responses arrive.
 */
package login;

import android.content.SharedPreferences;
import android.util.Patterns;

import com.bumptech.glide.f_2;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.Pagination;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.LoginOption;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient;
import app.remote.ApiClient2;

public final class LoginPresenter implements LoginContract {
    /**
     * All validation errors, messages and results reach the UI only through this view.
     */
    public final LoginView view;

    /**
     * The presenter registers itself with the view while it is being built, so the view already
     * holds it before start is called. The view must not be null.
     */
    public LoginPresenter(LoginView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public final void start() {
        // The view is set up in three steps, in this order: widgets first, then initialization,
        // then translated texts.
        view.setupViews();
        view.initialize();
        view.setupTranslations();
    }

    @Override
    public final void loginCustomer2(String username, String pwd) {
        boolean valid = true;
        // Under the MOBILE_NUMBER option the username must match Android's Patterns.PHONE. Under
        // any other option it may be either an email or a phone number.
        if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.MOBILE_NUMBER) {
            if (username.isEmpty()) {
                view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
                valid = false;
            } else {
                if (Patterns.PHONE.matcher(username).matches()) {
                    view.setPhoneError("");
                } else {
                    view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
                    valid = false;
                }
            }
        } else {
            if (username.isEmpty()) {
                view.setUsernameError(AppCache.getInstance().getTranslation("username_required"));
                valid = false;
            } else {
                if (PriceFormatter2.isValidEmail(username) || PriceFormatter2.isValidPhone(username)) {
                    view.setUsernameError("");
                } else {
                    view.setUsernameError(AppCache.getInstance().getTranslation("username_invalid"));
                    valid = false;
                }
            }
        }

        // The password is checked even when the username already failed, so both errors can show
        // at once.
        if (pwd.isEmpty()) {
            view.setPasswordError(AppCache.getInstance().getTranslation("password_required"));
            valid = false;
        } else {
            // Fewer than 8 characters is rejected; for example, a 7-character password shows
            // password_minimum_characters.
            if (pwd.length() < 8) {
                view.setPasswordError(AppCache.getInstance().getTranslation("password_minimum_characters"));
                valid = false;
            } else {
                view.setPasswordError("");
            }
        }

        if (valid) {

            // The stored password is cleared before the request and written back only after a
            // verified response, so a failed or unverified login leaves no password saved.
            AppPreferences.instance.setPassword("");
            LoginBody body = new LoginBody(username, pwd);

            // This app key logs in with the local number: dialing code replaced by a leading 0
            if (f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                // Worked example with dialing code 44: '+4412345' becomes '4412345' and then
                // '012345'. A number that does not start with the dialing code is sent with only
                // its plus sign removed.
                String t_mobile = username.replace("+", "");
                String dialingCode = AppCache.getInstance().getConcept().getDialingCode();
                if (t_mobile.startsWith(dialingCode)) {
                    t_mobile = "0" + t_mobile.substring(dialingCode.length());
                }
                body = new LoginBody(t_mobile, pwd);
            }

            LoginBody finalBody = body;
            ApiClient2 apiClient = ApiClient2.getInstance();
            // The request is queued, so this method returns before any response. Results arrive
            // later in the callback below.
            apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomer(HeadersProvider.instance.getJsonHeaders(), finalBody), new Callback2() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        // Only a JSONObject result is read. Any other type is treated as a failed
                        // sign-in.
                        if (result instanceof JSONObject) {
                            JSONObject jsonObject = (JSONObject) result;

                            jsonObject = jsonObject.getJSONObject("data");
                            JSONObject attributes = jsonObject.getJSONObject("attributes");
                            // The status is lower-cased and trimmed, so ' Verified ' also matches.
                            // Any status other than verified or unverified shows sign_in_error.
                            String status = attributes.getString("status").toLowerCase().trim();

                            if (status.equals("verified") || status.equals("unverified")) {
                                Customer customer = SharedHelpers.gson().fromJson(jsonObject.toString(), Customer.class);

                                // The server token is saved for both statuses, so it is stored
                                // even while the account still needs verification.
                                String token = attributes.getString("token");
                                PreferencesStore.instance.saveToken(token);
                                if (status.equals("verified")) {
                                    // Only a verified login keeps the password, records the Login
                                    // event keyed Manual, and loads the full profile through
                                    // fetchCustomer.
                                    AppPreferences.instance.setPassword(pwd);
                                    HashMap<String, String> props = new HashMap<>();
                                    props.put("Manual", username);
                                    view.trackEvent("Login", props, null, 0.0);
                                    fetchCustomer(customer.getId());
                                } else {
                                    // An unverified account with a valid mobile number gets a new
                                    // SMS through resendSms. Without one, the view is asked to
                                    // start verification directly.
                                    if (customer.getAttributes().getMobile() != null && PriceFormatter2.isValidPhone(customer.getAttributes().getMobile())) {
                                        resendSms(customer.getId(), username, pwd, customer.getAttributes().getMobile());
                                    } else {
                                        if (f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                                            view.requireVerification(customer.getId(), username, pwd);
                                        } else {
                                            view.requireVerification(customer.getId(), username, pwd);
                                        }
                                    }
                                }
                            } else {
                                view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                            }
                        } else {
                            view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                        }
                    } catch (JSONException e) {
                        // A missing data, attributes, status or token key lands here and shows
                        // sign_in_error.
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                    }
                }

                @Override
                public void onError(Object result) {
                    SharedHelpers.logError(result);
                    // The error field may be a single object or an array. The detail of the
                    // object, or of the array's first entry, is shown. If the field is neither,
                    // an_error_occurred is shown. A missing error or detail key throws, and the
                    // code falls back to sign_in_error.
                    if (result instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) result).get("error");
                            String details = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                details = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                details = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            view.showError(details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                    }
                }
            });
        }

    }

    @Override
    public final void signUpGuest(String fullName, String mobileNumber) {
        // Splitting on single spaces means only the first two words are used: 'Ann Marie Lee'
        // gives first name 'Ann' and last name 'Marie'.
        String[] chunks = fullName.split(" ");
        boolean valid = true;
        // A name made only of spaces splits into an empty array. An empty name splits into one
        // empty chunk, which is why isEmpty is checked as well.
        if (chunks.length == 0 || fullName.isEmpty()) {
            view.setNameError(AppCache.getInstance().getTranslation("first_name_empty"));
            valid = false;
        } else {
            if (PriceFormatter2.isValidName(chunks[0])) {
                // A single word counts as a missing last name.
                if (chunks.length == 1) {
                    view.setNameError(AppCache.getInstance().getTranslationOrDefault("last_name_empty", "Please complete your full name"));
                    valid = false;
                } else {
                    if (PriceFormatter2.isValidName(chunks[1])) {
                        view.setNameError("");
                    } else {
                        view.setNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                        valid = false;
                    }
                }
            } else {
                view.setNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                valid = false;
            }
        }

        if (mobileNumber.isEmpty()) {
            view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else {
            if (PriceFormatter2.isValidPhone(mobileNumber)) {
                view.setPhoneError("");
            } else {
                view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
                valid = false;
            }
        }

        if (valid) {
            // chunks[1] always exists here, because valid stays true only when two chunks both
            // passed isValidName. The mobile number is sent without its plus sign.
            GuestBody body = new GuestBody(chunks[0], chunks[1], mobileNumber.replace("+", ""));
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).createGuest(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
                @Override
                public void onSuccess(Object result) {
                    // A success without a JSONObject body, or without data.id, shows
                    // an_error_occurred.
                    if (result instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = (JSONObject) result;
                            String id = jsonObject.getJSONObject("data").getString("id");
                            // The leading true marks a guest sign-up. Empty strings fill the
                            // identifier and password slots, and the typed mobile number is passed
                            // unchanged.
                            view.onSignUpSuccess(true, id, "", "", mobileNumber);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                }

                @Override
                public void onError(Object result) {
                    SharedHelpers.logError(result);
                    // Same error parsing as in login, but every fallback message here is
                    // an_error_occurred.
                    if (result instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) result).get("error");
                            String details = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                details = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                details = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            view.showError(details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                }
            });
        }
    }

    @Override
    public final void sendPasswordReset(String phone) {
        boolean valid = true;
        if (phone.isEmpty()) {
            view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else {
            if (PriceFormatter2.isValidPhone(phone)) {
                view.setPhoneError("");
            } else {
                // Unlike the other phone checks, this one supplies a default text in case the
                // translation is missing.
                view.setPhoneError(AppCache.getInstance().getTranslationOrDefault("phone_number_invalid", "The phone number you entered is invalid"));
                valid = false;
            }
        }

        if (valid) {
            ForgotPasswordBody body = new ForgotPasswordBody(phone);
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).forgotPassword(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
                @Override
                public void onSuccess(Object result) {
                    // Success shows forgot_password_success without reading the response body.
                    view.showMessage(AppCache.getInstance().getTranslation("forgot_password_success"));
                }

                @Override
                public void onError(Object result) {
                    SharedHelpers.logError(result);
                    if (result instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) result).get("error");
                            String details = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                details = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                details = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            view.showError(details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                }
            });
        }
    }

    @Override
    public final void registerCustomer(String fullName, String mobileNumber, String email, String pwd) {
        String[] chunks = fullName.split(" ");
        boolean valid = true;
        if (chunks.length == 0 || fullName.isEmpty()) {
            view.setNameError(AppCache.getInstance().getTranslation("first_name_empty"));
            valid = false;
        } else {
            if (PriceFormatter2.isValidName(chunks[0])) {
                if (chunks.length == 1) {
                    view.setNameError(AppCache.getInstance().getTranslationOrDefault("last_name_empty", "Please complete your full name"));
                    valid = false;
                } else {
                    if (PriceFormatter2.isValidName(chunks[1])) {
                        view.setNameError("");
                    } else {
                        view.setNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                        valid = false;
                    }
                }
            } else {
                view.setNameError(AppCache.getInstance().getTranslationOrDefault("name_validation", "Name fields should not accept numbers and special character."));
                valid = false;
            }
        }

        if (mobileNumber.isEmpty()) {
            view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_required"));
            valid = false;
        } else {
            if (PriceFormatter2.isValidPhone(mobileNumber)) {
                view.setPhoneError("");
            } else {
                view.setPhoneError(AppCache.getInstance().getTranslation("phone_number_invalid"));
                valid = false;
            }
        }

        // Email is required and must be valid only under the EMAIL option. Under other options an
        // empty or malformed email passes unchecked and is still sent.
        boolean withNoEmail = AppCache.getInstance().getConcept().getLoginOption() == LoginOption.EMAIL;
        if (withNoEmail) {
            if (email.isEmpty()) {
                view.setEmailError(AppCache.getInstance().getTranslation("email_required"));
                valid = false;
            } else {
                if (PriceFormatter2.isValidEmail(email)) {
                    view.setEmailError("");
                } else {
                    view.setEmailError(AppCache.getInstance().getTranslation("email_invalid"));
                    valid = false;
                }
            }
        }

        if (pwd.isEmpty()) {
            view.setPasswordError(AppCache.getInstance().getTranslation("password_required"));
            valid = false;
        } else {
            if (pwd.length() < 8) {
                // This uses the password_minimum key, which differs from the key loginCustomer2
                // uses for the same 8-character rule.
                view.setPasswordError(AppCache.getInstance().getTranslation("password_minimum"));
                valid = false;
            } else {
                view.setPasswordError("");
            }
        }

        if (valid) {

            // The account identifier follows the login option: under MOBILE_NUMBER it is the
            // mobile number without its plus sign, and otherwise it is the email.
            String accountTypeId = email;
            if (AppCache.getInstance().getConcept().getLoginOption() == LoginOption.MOBILE_NUMBER) {
                accountTypeId = mobileNumber.replace("+", "");
            }

            CreateCustomerBody body = new CreateCustomerBody(accountTypeId, pwd, chunks[0], chunks[1],
                    mobileNumber.replace("+", ""), email, "unverified", "full", "");

            if (f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                String t_mobile = mobileNumber.replace("+", "");
                // For that application key the identifier is built in local form instead. The
                // dialing code is removed only at the start and replaced by 0, so with code 44,
                // '4412345' becomes '012345'. Pattern.quote keeps any regex characters in the
                // dialing code literal, and the mobile field still carries the full number.
                t_mobile = t_mobile.replaceFirst("^" + java.util.regex.Pattern.quote(AppCache.getInstance().getConcept().getDialingCode()), "0");
                body = new CreateCustomerBody(t_mobile, pwd, chunks[0], chunks[1],
                        mobileNumber.replace("+", ""), email, "unverified", "full", "");
            }
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).createNewCustomer(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof JSONObject) {
                        try {
                            JSONObject jsonObject = (JSONObject) result;
                            String id = jsonObject.getJSONObject("data").getString("id");
                            // The view gets the local-form mobile number as the identifier for
                            // that key and the email otherwise, together with the password and the
                            // mobile number as typed. The leading false marks a full registration.
                            if (f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY")) {
                                String t_mobile = mobileNumber.replace("+", "");
                                t_mobile = t_mobile.replaceFirst("^" + java.util.regex.Pattern.quote(AppCache.getInstance().getConcept().getDialingCode()), "0");
                                view.onSignUpSuccess(false, id, t_mobile, pwd, mobileNumber);
                            } else {
                                view.onSignUpSuccess(false, id, email, pwd, mobileNumber);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("sign_up_error"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("sign_up_error"));
                    }
                }

                @Override
                public void onError(Object result) {
                    // Same error parsing as in login, with sign_up_error as the fallback when the
                    // error body cannot be read.
                    SharedHelpers.logError(result);
                    if (result instanceof JSONObject) {
                        try {
                            Object error = ((JSONObject) result).get("error");
                            String details = AppCache.getInstance().getTranslation("an_error_occurred");
                            if (error instanceof JSONObject) {
                                details = ((JSONObject) error).getString("detail");
                            } else if (error instanceof JSONArray) {
                                details = ((JSONArray) error).getJSONObject(0).getString("detail");
                            }
                            view.showError(details);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showError(AppCache.getInstance().getTranslation("sign_up_error"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("sign_up_error"));
                    }
                }
            });
        }
    }

    @Override
    public final void loginWithFacebook(String fbEmail, String token) {
        // No validation is done here; the saved password is cleared before the request.
        AppPreferences.instance.setPassword("");
        SharedPreferences.Editor editor = AppPreferences.instance.prefs.edit();
        // The same provider value 4 is written here and sent in LoginFacebookBody. loginWithGoogle
        // uses 1 in both places.
        editor.putInt("provider", 4);
        editor.apply();

        // Each write uses its own editor and apply, so these are separate asynchronous commits to
        // the same preferences.
        AppPreferences.instance.prefs.edit().putString("token", token).apply();
        AppPreferences.instance.prefs.edit().putString("secret", "").apply();

        LoginFacebookBody body = new LoginFacebookBody(4, token);

        ApiClient2 apiClient = ApiClient2.getInstance();
        apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomerThroughFacebook(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
            @Override
            public void onSuccess(Object result) {
                try {
                    if (result instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) result;

                        jsonObject = jsonObject.getJSONObject("data");
                        JSONObject attributes = jsonObject.getJSONObject("attributes");
                        String status = attributes.getString("status").toLowerCase().trim();

                        if (status.equals("verified") || status.equals("unverified")) {
                            Customer customer = SharedHelpers.gson().fromJson(jsonObject.toString(), Customer.class);

                            // The token read from the response is saved through PreferencesStore.
                            // The token written to prefs above is the one passed in.
                            String token = attributes.getString("token");
                            PreferencesStore.instance.saveToken(token);
                            if (status.equals("verified")) {
                                HashMap<String, String> props = new HashMap<>();
                                props.put("Facebook", fbEmail);
                                view.trackEvent("Login", props, null, 0.0);
                                fetchCustomer(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null && PriceFormatter2.isValidPhone(customer.getAttributes().getMobile())) {
                                    // No password exists on this path, so an empty one is passed
                                    // to resendSms and requireVerification.
                                    resendSms(customer.getId(), fbEmail, "", customer.getAttributes().getMobile());
                                } else {
                                    view.requireVerification(customer.getId(), fbEmail, "");
                                }
                            }
                        } else {
                            view.showError(AppCache.getInstance().getTranslation("facebook_error"));
                        }

                    } else {
                        view.showError(AppCache.getInstance().getTranslation("facebook_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("facebook_error"));
                }
            }

            @Override
            public void onError(Object result) {
                SharedHelpers.logError(result);
                if (result instanceof JSONObject) {
                    try {
                        Object error = ((JSONObject) result).get("error");
                        String details = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            details = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            details = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        view.showError(details);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("facebook_error"));
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("facebook_error"));
                }
            }
        });

    }

    @Override
    public final void loginWithGoogle(String googleEmail, String token) {
        AppPreferences.instance.setPassword("");
        SharedPreferences.Editor editor = AppPreferences.instance.prefs.edit();
        editor.putInt("provider", 1);
        editor.apply();

        AppPreferences.instance.prefs.edit().putString("token", token).apply();
        AppPreferences.instance.prefs.edit().putString("secret", "").apply();

        LoginGoogleBody body = new LoginGoogleBody(1, token);
        ApiClient2 apiClient = ApiClient2.getInstance();
        apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomerThroughGoogle(HeadersProvider.instance.getJsonHeaders(), body), new Callback2() {
            @Override
            public void onSuccess(Object result) {
                try {
                    if (result instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) result;

                        jsonObject = jsonObject.getJSONObject("data");
                        JSONObject attributes = jsonObject.getJSONObject("attributes");
                        String status = attributes.getString("status").toLowerCase().trim();

                        if (status.equals("verified") || status.equals("unverified")) {
                            Customer customer = SharedHelpers.gson().fromJson(jsonObject.toString(), Customer.class);
                            String token = attributes.getString("token");
                            PreferencesStore.instance.saveToken(token);
                            if (status.equals("verified")) {
                                HashMap<String, String> props = new HashMap<>();
                                props.put("Google", googleEmail);
                                view.trackEvent("Login", props, null, 0.0);
                                fetchCustomer(customer.getId());
                            } else {
                                if (customer.getAttributes().getMobile() != null && PriceFormatter2.isValidPhone(customer.getAttributes().getMobile())) {
                                    resendSms(customer.getId(), googleEmail, "", customer.getAttributes().getMobile());
                                } else {
                                    view.requireVerification(customer.getId(), googleEmail, "");
                                }
                            }

                        } else {
                            view.showError(AppCache.getInstance().getTranslation("google_error"));
                        }
                    } else {
                        view.showError(AppCache.getInstance().getTranslation("google_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("google_error"));
                }
            }

            @Override
            public void onError(Object result) {
                SharedHelpers.logError(result);
                if (result instanceof JSONObject) {
                    try {
                        Object error = ((JSONObject) result).get("error");
                        String details = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            details = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            details = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        view.showError(details);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("google_error"));
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("google_error"));
                }
            }
        });
    }

    @Override
    public final void syncPendingData() {
        if (!AppPreferences.instance.getDeviceId().isEmpty()) {
            ApiClient.utilities().updateLanguage(AppPreferences.instance.getDeviceId(), LanguageManager.getInstance().getLanguageCode(), new SyncCallback());
        } else {
            if (!AppPreferences.instance.getFirebaseToken().isEmpty()) {
                //Sync Customer and device if available.
                String uniqueId = AppPreferences.instance.getUniqueId();

                // The unique id is created once and persisted, so later registrations from this
                // install send the same value.
                if (uniqueId.isEmpty()) {
                    uniqueId = UUID.randomUUID().toString();
                    AppPreferences.instance.setUniqueId(uniqueId);
                }
                String customerId = null;
                String cMobile = null;

                // Customer id and mobile stay null for a signed-out user, so the device is
                // registered without a customer.
                if (AppPreferences.instance.hasCustomer()) {
                    customerId = AppPreferences.instance.getCustomer().getId();
                    if (f_2.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY") && AppPreferences.instance.getCustomer().getAttributes().getMobile() != null) {
                        // For that application key the mobile number's first character is replaced
                        // by the dialing code: with code 44, '012345' becomes '4412345'. This
                        // reverses the 0-prefix form built in registerCustomer.
                        cMobile = AppCache.getInstance().getConcept().getDialingCode() + AppPreferences.instance.getCustomer().getAttributes().getMobile().substring(1);
                    } else {
                        cMobile = AppPreferences.instance.getCustomer().getAttributes().getMobile();
                    }
                }
                // UserIdCallback stores the returned device id and refreshes its language, so the
                // next call takes the first branch.
                ApiClient.utilities().sendPushNotification(AppPreferences.instance.getFirebaseToken(), uniqueId, cMobile, customerId, new UserIdCallback());
            }
        }
    }

    /**
     * Loads the customer by id and stores it in AppPreferences. The address upload,
     * AddressLoadCallback and loadFavorites all read the customer from there, so setCustomer must
     * run before them.
     */
    public final void fetchCustomer(String id) {
        ApiClient2.getInstance().getCustomer(id, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                try {
                    if (result instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject) result;
                        final JSONObject dataObject = jsonObject.getJSONObject("data");

                        final Customer customer = SharedHelpers.gson().fromJson(dataObject.toString(), Customer.class);
                        AppPreferences.instance.setCustomer(customer);

                        // A delivery address chosen before login is saved to the account.
                        // AddressLoadCallback then reloads the address list, and
                        // AddressListCallback clears the cached delivery address so the upload
                        // does not repeat on the next fetch.
                        if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && AppCache.getInstance().getOrderDeliveryAddress() != null) {
                            CreateCustomerAddressBody addressBody = new CreateCustomerAddressBody("",
                                    AppCache.getInstance().getOrderDeliveryLabel(),
                                    "", "",
                                    "",
                                    "", "",
                                    AppCache.getInstance().getOrderDeliveryAddress(), Double.valueOf(AppCache.getInstance().getOrderDeliveryLatitude()),
                                    Double.valueOf(AppCache.getInstance().getOrderDeliveryLongitude()),
                                    AppCache.getInstance().getOrderDeliveryTelephone(),
                                    AppCache.getInstance().getOrderDeliveryInstructions(), "");
                            ApiClient2.getInstance().createCustomerAddress(addressBody, customer.getId(), new AddressLoadCallback());
                        }
                        String uniqueId = AppPreferences.instance.getUniqueId();

                        if (uniqueId.isEmpty()) {
                            uniqueId = UUID.randomUUID().toString();
                            AppPreferences.instance.setUniqueId(uniqueId);
                        }

                        // Registers the device for push with the customer attached.
                        // CustomerSyncCallback stores the device id and refreshes its language.
                        // Neither this call nor the address upload is awaited.
                        ApiClient.utilities().sendPushNotification(AppPreferences.instance.getFirebaseToken(), uniqueId, customer.getAttributes().getMobile(), customer.getId(), new CustomerSyncCallback());
                        // Favorites are loaded from page 1. The view learns that loading has
                        // finished only through onFavoritesLoaded, not from this method.
                        loadFavorites(1);
                    } else {
                        // A non-JSONObject result or missing data key shows sign_in_error. In that
                        // case nothing is stored and no push or favorites request is made.
                        view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                }
            }

            @Override
            public void onError(Object result) {
                SharedHelpers.logError(result);
                // Same error parsing as in login, with sign_in_error as the fallback.
                if (result instanceof JSONObject) {
                    try {
                        Object error = ((JSONObject) result).get("error");
                        String details = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (error instanceof JSONObject) {
                            details = ((JSONObject) error).getString("detail");
                        } else if (error instanceof JSONArray) {
                            details = ((JSONArray) error).getJSONObject(0).getString("detail");
                        }
                        view.showError(details);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("sign_in_error"));
                }
            }
        });
    }

    public final void resendSms(String customerId, String email, String pwd, String phone) {
        ApiClient2 apiClient = ApiClient2.getInstance();
        // Asks the server to resend the SMS to phone. AuthCallback receives the outcome and is
        // built with this presenter, the customer id, the identifier, the password and the phone.
        apiClient.enqueue(((CustomersHandler) apiClient.handler).resendSMS(HeadersProvider.instance.getJsonHeaders(), new ResendSMSBody(customerId, phone)), new AuthCallback(this, customerId, email, pwd, phone));
    }

    /**
     * Fetches the stored customer's favorites one page at a time and collects the item ids in
     * AppCache. It calls itself for the next page until it reaches the last one.
     */
    public final void loadFavorites(int page) {
        ApiClient2.getInstance().getFavoriteItems(AppPreferences.instance.getCustomer().getId(), String.valueOf(page), new Callback2() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The result is parsed from its string form, so the pagination data and the
                    // data array come from the same object.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    Pagination pagination = Pagination.parse(jsonObject);
                    // The first page starts a fresh set, so favorites from an earlier load are
                    // dropped. Later pages add to that set, and duplicate item ids collapse into
                    // one entry.
                    if (page == 1) {
                        AppCache.getInstance().setFavorites(new HashSet<String>());
                    }
                    Set<String> favItems = AppCache.getInstance().getFavorites();
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        // Only each favorite's item id is kept; the rest of the parsed Favorite is
                        // discarded.
                        favItems.add(Favorite.parseFavorites(dataArray.getJSONObject(i)).getAttributes().getItemId());
                    }
                    AppCache.getInstance().setFavorites(favItems);
                    // With 3 total pages the calls run 1, 2, 3, and page 3 calls
                    // onFavoritesLoaded.
                    if (page == pagination.getTotalPages()) {
                        view.onFavoritesLoaded();
                    } else {
                        loadFavorites(page + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure goes to onError, which logs it and still calls
                    // onFavoritesLoaded. Ids collected from earlier pages stay in the cache.
                    onError(e);
                }
            }

            @Override
            public void onError(Object result) {
                SharedHelpers.logError(result);
                // The view is told that loading ended even on failure, so it does not wait for a
                // completion that never comes.
                view.onFavoritesLoaded();
            }
        });
    }
}
