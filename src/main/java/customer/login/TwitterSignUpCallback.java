/*
 * Handles the reply to a Twitter login started by ProviderLoginCallback. Success stores the
 * returned token, tracks a SignUp event with the email under the Twitter key, and passes the
 * parsed customer id to LoginPresenterImpl.onCustomerLoggedIn to finish the login. Failure, or a
 * success reply that is not a JSONObject or lacks data, attributes or token, shows a message
 * through the presenter's view.
 */
package customer.login;

import com.ixravel.solosdk.api.models.objects.Customer;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class TwitterSignUpCallback implements Callback2 {
    /**
     * Gives access to the screen for messages and to onCustomerLoggedIn for the rest of the login.
     */
    public final LoginPresenterImpl presenter;
    /**
     * Used here only as the analytics value under the Twitter key.
     */
    public final String email;

    public TwitterSignUpCallback(LoginPresenterImpl presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void onError(Object response) {
        SharedHelpers.logError(response);
        if (response instanceof JSONObject) {
            try {
                JSONObject errorResponse = (JSONObject) response;
                // An absent error key goes to the catch. An error object supplies its detail, and
                // for an error array only the first entry's detail is shown. Any other type keeps
                // the an_error_occurred translation.
                Object error = errorResponse.get("error");
                String message = AppCache.getInstance().getTranslation("an_error_occurred");
                if (error instanceof JSONObject) {
                    JSONObject errorObject = (JSONObject) error;
                    message = errorObject.getString("detail");
                } else if (error instanceof JSONArray) {
                    JSONObject errorObject = ((JSONArray) error).getJSONObject(0);
                    message = errorObject.getString("detail");
                }
                presenter.view.sendCode(message);
                return;
            } catch (JSONException error) {
                // Printing the exception is not followed by a return, so the fallback translation
                // below is shown.
                error.printStackTrace();
            }
        }
        presenter.view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
    }

    @Override
    public void onSuccess(Object responseObject) {
        if (responseObject instanceof JSONObject) {
            try {
                JSONObject successResponse = (JSONObject) responseObject;
                JSONObject dataResponse = successResponse.getJSONObject("data");
                JSONObject attributesResponse = dataResponse.getJSONObject("attributes");
                String token = attributesResponse.getString("token");
                // Stored before the full customer record is requested through the presenter.
                PreferencesStore.instance.saveToken(token);

                HashMap<String, String> params = new HashMap<>();
                params.put("Twitter", email);
                presenter.view.trackEvent("SignUp", params, null, 0.0);
                // The parsed Customer is used only for its id; the presenter fetches the full
                // record again.
                Customer customer = SharedHelpers.gson().fromJson(dataResponse.toString(), Customer.class);
                presenter.onCustomerLoggedIn(customer.getId());
                return;
            } catch (JSONException error) {
                error.printStackTrace();
            }
        }
        presenter.view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
    }
}
