/*
 * Runs after the customer's email and mobile update succeeds and continues with the social login
 * stored in preferences under provider. The saved provider token is sent to the matching login
 * endpoint. Each provider has its own sign-up callback, and each receives the same presenter and
 * email, so every success still ends in LoginPresenterImpl.onCustomerLoggedIn. A failed update or
 * an unrecognised provider ends with a message on the presenter's view and no login request.
 */
package customer.login;

import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient2;
import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

public final class ProviderLoginCallback implements Callback2 {
    /**
     * Passed on to the provider callbacks, which use its view for messages and its
     * onCustomerLoggedIn to finish.
     */
    public final LoginPresenterImpl presenter;
    /**
     * Not used here; it is forwarded only so the provider callback can tag its analytics event.
     */
    public final String email;

    public ProviderLoginCallback(LoginPresenterImpl presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void onError(Object response) {
        SharedHelpers.logError(response);
        if (response instanceof JSONObject) {
            try {
                JSONObject errorResponse = (JSONObject) response;
                // A missing error key throws into the catch. Otherwise the detail of the error
                // object, or of the first array entry, is shown, and any other value keeps the
                // an_error_occurred translation.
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
                error.printStackTrace();
            }
        }
        // Shown when the failed update did not return parseable JSON error details.
        presenter.view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
    }

    @Override
    public void onSuccess(Object responseObject) {
        // 1 = Google, 4 = Facebook, 2 = Twitter
        int provider = AppPreferences.instance.prefs.getInt("provider", 0);
        if (provider == 1) {
            // The code in the request body equals the preference value just matched, together with
            // the stored provider token.
            LoginGoogleBody body = new LoginGoogleBody(1, AppPreferences.instance.getToken());
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomerThroughGoogle(HeadersProvider.instance.getJsonHeaders(), body), new GoogleSignUpCallback(presenter, email));
        } else if (provider == 4) {
            LoginFacebookBody body = new LoginFacebookBody(4, AppPreferences.instance.getToken());
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomerThroughFacebook(HeadersProvider.instance.getJsonHeaders(), body), new FacebookSignUpCallback(presenter, email));
        } else if (provider == 2) {
            // Twitter also sends the stored secret. An empty string is sent when none was saved.
            LoginTwitterBody body = new LoginTwitterBody(2, AppPreferences.instance.getToken(), AppPreferences.instance.prefs.getString("secret", ""));
            ApiClient2 apiClient = ApiClient2.getInstance();
            apiClient.enqueue(((CustomersHandler) apiClient.handler).loginCustomerThroughTwitter(HeadersProvider.instance.getJsonHeaders(), body), new TwitterSignUpCallback(presenter, email));
        } else {
            // Any other provider value gets an error message and no login is attempted.
            presenter.view.sendCode(AppCache.getInstance().getTranslation("verifying_number_error"));
        }
    }
}
