/*
 * Handles the response to a profile update that includes a password. A JSON object on success
 * makes the presenter refetch and store the customer. Any other success body shows the translated
 * saving error. On error, the message shown is the "detail" of the error object, or of the first
 * entry when "error" is an array. Otherwise a translated fallback is shown.
 */
package account.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class PasswordSaveCallback implements Callback2 {

    public final ProfilePresenterImpl presenter;

    public PasswordSaveCallback(ProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
        try {

            // A non-JSON error, such as a network failure, has no detail to read, so the generic
            // saving error is shown.
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                // get throws JSONException when there is no "error" key, which ends in the catch
                // and shows the saving error.
                Object error = object.get("error");
                // This fallback stays when "error" is neither an object nor an array, for example
                // a plain string.
                String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                if (error instanceof JSONObject) {
                    errorMessage = ((JSONObject) error).getString("detail");
                } else if (error instanceof JSONArray) {
                    JSONArray errors = (JSONArray) error;
                    // An empty error array throws here too and falls through to the catch.
                    JSONObject firstError = errors.getJSONObject(0);
                    errorMessage = firstError.getString("detail");
                }
                this.presenter.view.showError(errorMessage);

            } else {
                this.presenter.view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.presenter.view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));

        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof JSONObject) {
            presenter.refreshProfile();
        } else {
            presenter.view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
        }
    }
}
