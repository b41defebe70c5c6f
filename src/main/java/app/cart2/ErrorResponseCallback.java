/*
 * Reports cart API responses. A success is passed on to an RxJava SingleEmitter. An error is
 * logged, the cart list is redisplayed and, if either flag allows, the error body becomes a
 * warning or an error list on presenter.view. onError does not signal resultHolder, so the Single
 * completes only through onSuccess.
 */
package app.cart2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import app.cart.AppCache;
import app.api.callback.Callback2;
import app.functions.SharedHelpers;
import io.reactivex.SingleEmitter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponseCallback implements Callback2 {

    public final CartPresenter presenter;

    public final SingleEmitter resultHolder;

    /**
     * Either flag being true enables user-facing messages in onError; both are unboxed there, so
     * neither may be null.
     */
    public final Boolean showErrors;
    public final Boolean showMessages;

    public ErrorResponseCallback(CartPresenter presenter, SingleEmitter resultHolder, Boolean showErrors, Boolean showMessages) {
        this.presenter = presenter;
        this.resultHolder = resultHolder;
        this.showErrors = showErrors;
        this.showMessages = showMessages;
    }

    @Override
    public final void onError(Object szErrorMessage) {
        SharedHelpers.logError(szErrorMessage);
        // The cart list is redisplayed before any message, even when both flags are false.
        this.presenter.view.showCartItemsList();
        if (this.showErrors || this.showMessages) {
            // Only JSONObject errors are parsed; any other type, such as a string, gets the
            // generic translated warning.
            if (szErrorMessage instanceof JSONObject) {
                try {
                    JSONObject errorObject = (JSONObject) szErrorMessage;
                    if (errorObject.has("error") && !errorObject.isNull("error")) {
                        // optJSONArray yields null when "error" is not an array, which leaves the
                        // generic title.
                        JSONArray errorMessages = errorObject.optJSONArray("error");
                        String title = AppCache.getInstance().getTranslation("an_error_occurred");
                        if (errorMessages != null) {
                            if (errorMessages.length() > 0) {
                                // Only the first entry's "detail" is shown; for [{"detail":"Store
                                // closed"},{"detail":"x"}] the warning reads "Store closed".
                                JSONObject error = errorMessages.getJSONObject(0);
                                if (error.has("detail") && !error.isNull("detail")) {
                                    title = error.getString("detail");
                                }
                            }
                        }
                        this.presenter.view.showWarning(title);
                        return;
                    }
                    // "messages" is read as an object whose values are arrays of strings; all such
                    // arrays are merged into one list in key order.
                    if (errorObject.has("messages") && !errorObject.isNull("messages")) {
                        Object messages = errorObject.get("messages");
                        if (messages instanceof JSONObject) {
                            JSONObject messagesJson = (JSONObject) messages;
                            ArrayList<String> errors = new ArrayList<>();
                            Iterator<String> keys = messagesJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Values that are not arrays are skipped.
                                if (messagesJson.get(key) instanceof JSONArray) {
                                    JSONArray message = (JSONArray) messagesJson.get(key);
                                    Type type = new StringListType().getType();
                                    errors.addAll(SharedHelpers.gson().fromJson(message.toString(), type));
                                }
                            }
                            this.presenter.view.showErrors(errors);
                        }
                        // Returns even when "messages" is not an object, in which case nothing is
                        // shown.
                        return;
                    }
                    // A JSONObject with neither key gets the generic warning.
                    this.presenter.view.showWarning(AppCache.getInstance().getTranslation("an_error_occurred"));
                    return;
                } catch (JSONException e) {
                    // A JSON error falls through to the generic warning below.
                    e.printStackTrace();
                }
            }

            this.presenter.view.showWarning(AppCache.getInstance().getTranslation("an_error_occurred"));
        }
    }

    /**
     * The success response is emitted once, which ends the single.
     */
    @Override
    public final void onSuccess(Object szSuccessResponse) {
        resultHolder.onSuccess(szSuccessResponse);
    }
}
