/*
 * Handles the response to a profile update that carries no password, in the same way as
 * PasswordSaveCallback. A JSON object on success makes the presenter refetch and store the
 * customer, and any other body shows the saving error. On error, the "detail" of the error object,
 * or of the first entry in an error array, is shown, with translated fallbacks otherwise.
 */
package account.profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class ProfileSaveCallback implements Callback2 {

    public final ProfilePresenterImpl presenter;

    public ProfileSaveCallback(ProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
        try {

            // Non-JSON errors carry no detail to read, so the generic saving error is shown.
            if (obj instanceof JSONObject) {
                JSONObject object = (JSONObject) obj;
                // get throws JSONException when there is no "error" key, which leads to the saving
                // error in the catch.
                Object error = object.get("error");
                // This fallback stays when "error" is neither an object nor an array.
                String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                if (error instanceof JSONObject) {
                    errorMessage = ((JSONObject) error).getString("detail");
                } else if (error instanceof JSONArray) {
                    JSONArray errors = (JSONArray) error;
                    // An empty error array throws here and ends in the catch.
                    JSONObject firstError = errors.getJSONObject(0);
                    errorMessage = firstError.getString("detail");
                }
                presenter.view.showError(errorMessage);

            } else {
                presenter.view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showError(AppCache.getInstance().getTranslation("saving_profile_error"));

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
