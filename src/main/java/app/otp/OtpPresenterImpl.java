/*
 * Drives the OTP redemption flow. start sets up the view and at once requests provider
 * authorization for the stored customer and reference id. redeem then submits the entered code,
 * the amount and the decoded request data. Both requests go through the shared ApiClient2 queue
 * with JSON headers, show loading via onPrimaryAction, and call hideLoading at the start of each
 * success and error callback. A redeem that returns a transaction id sends it, with the amount,
 * back to the calling activity and finishes it. The view must be the OTP activity, because the
 * constructor and the callbacks cast it.
 */
package app.otp;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ApiClient2;

public final class OtpPresenterImpl implements OtpPresenter {

    public final OtpView2 view;

    public final String referenceId;
    /**
     * Null when no encoded string is given; it is passed as-is into the redeem payload.
     */
    public JsonObject requestData;

    public OtpPresenterImpl(OtpView2 view, String referenceId, String encodedRequestData) {
        this.view = view;
        ((MukafaaOTPActivity) this.view).presenter = this;

        this.referenceId = referenceId;
        // The encoded string is parsed into a Gson JsonObject with the shared Gson instance.
        this.requestData = encodedRequestData != null ? SharedHelpers.gson().fromJson(encodedRequestData, JsonObject.class) : null;
    }

    @Override
    public void start() {
        this.view.setupViews();
        this.view.setupTranslations();

        authorize();
    }

    @Override
    public void authorize() {
        ((MukafaaOTPActivity) this.view).onPrimaryAction();

        // Needs a stored customer whose id parses as an int; otherwise parseInt throws
        // NumberFormatException.
        int customerId = Integer.parseInt(AppPreferences.instance.getCustomer().getId());

        AuthorizeProviderBody payload = new AuthorizeProviderBody(customerId, referenceId);

        ApiClient2 client = ApiClient2.getInstance();
        // The provider path segment is a fixed literal, and the same literal is used by redeem.
        client.enqueue(((CustomersHandler) client.handler).authorizeProvider(HeadersProvider.instance.getJsonHeaders(), "alrajhi", payload), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                ((MukafaaOTPActivity) view).hideLoading();

                // A success callback counts as a failure only when the response is not a
                // JSONObject. A JSONObject response leaves the screen ready for code entry.
                if (!(response instanceof JSONObject)) {
                    String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                }
            }

            @Override
            public void onError(Object error) {
                ((MukafaaOTPActivity) view).hideLoading();
                SharedHelpers.logError(error);

                // Checks "messages" first, then an "error" object, then an "error" array, and
                // falls back to the generic translated message.
                if (error instanceof JSONObject) {
                    try {
                        JSONObject errorResponse = (JSONObject) error;
                        Object errorObject = errorResponse.opt("error");
                        Object message = errorResponse.opt("messages");
                        String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (message instanceof JSONObject) {
                            errorMessage = ((JSONObject) message).getString("message");

                            String errorCode = ((JSONObject) message).getString("errorCode");

                            // Error code "210" passes false as the dialog's second argument; every
                            // other code passes true.
                            if (errorCode.equals("210")) {
                                ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, false);
                            } else {
                                ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                            }

                            return;
                        } else if (errorObject instanceof JSONObject) {
                            errorMessage = ((JSONObject) errorObject).getString("detail");
                            ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                            return;
                        } else if (errorObject instanceof JSONArray) {
                            // For an error array, only the first element's "detail" is used.
                            errorMessage = ((JSONArray) errorObject).getJSONObject(0).getString("detail");
                            ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                            return;
                        }

                        ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                    } catch (JSONException e) {
                        // A missing key, such as "message" or "errorCode", ends here and shows
                        // showInvalidOtp(true).
                        e.printStackTrace();

                        ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(true);
                    }
                } else {
                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(true);
                }
            }
        });
    }

    @Override
    public void redeem(String otp, String alrajhiAmount) {
        // An empty code sends no request and leaves the screen unchanged apart from the
        // translation lookup.
        boolean isValid = true;

        if (otp.isEmpty()) {
            AppCache.getInstance().getTranslation("code_required");

            isValid = false;
        }

        if (isValid) {
            ((MukafaaOTPActivity) this.view).onPrimaryAction();

            int customerId = Integer.parseInt(AppPreferences.instance.getCustomer().getId());

            // The payload carries the customer id, the code, the amount and the request data,
            // which may be null.
            RedeemProviderBody payload = new RedeemProviderBody(customerId, otp, alrajhiAmount, this.requestData);

            ApiClient2 client = ApiClient2.getInstance();
            client.enqueue(((CustomersHandler) client.handler).redeemProvider(HeadersProvider.instance.getJsonHeaders(), "alrajhi", payload), new Callback2() {
                @Override
                public void onSuccess(Object response) {
                    ((MukafaaOTPActivity) view).hideLoading();

                    // Success needs a JSONObject with "transaction-id". A missing key goes through
                    // onError with the JSONException, which is not a JSONObject and so ends in
                    // showInvalidOtp(false).
                    if (response instanceof JSONObject) {
                        try {
                            String transactionId = ((JSONObject) response).getString("transaction-id");

                            Activity activity = (MukafaaOTPActivity) OtpPresenterImpl.this.view;
                            // The result intent carries the transaction id and the amount under
                            // fixed extra keys with RESULT_OK, and then the activity finishes.
                            Intent intent = new Intent();
                            intent.putExtra("transaction_id", transactionId);
                            intent.putExtra("alrajhi_amount", alrajhiAmount);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } catch (JSONException e) {
                            onError(e);
                        }
                    } else {
                        ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                    }
                }

                @Override
                public void onError(Object error) {
                    ((MukafaaOTPActivity) view).hideLoading();

                    // Unlike authorize, this checks the "error" object first, then the "error"
                    // array, then "messages". Code "1062" in an error, or "301" in messages, gives
                    // the inline showInvalidOtp(false); every other code opens the dialog. For
                    // example, {"error":{"detail":"x","code":"1062"}} shows the inline state.
                    if (error instanceof JSONObject) {
                        try {
                            JSONObject errorResponse = (JSONObject) error;
                            Object errorObject = errorResponse.opt("error");
                            Object message = errorResponse.opt("messages");
                            String errorMessage;

                            if (errorObject instanceof JSONObject) {
                                errorMessage = ((JSONObject) errorObject).getString("detail");

                                String errorCode = ((JSONObject) errorObject).getString("code");

                                if (!errorCode.equals("1062")) {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                                } else {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                                }

                                return;
                            } else if (errorObject instanceof JSONArray) {
                                // For an error array, only the first element's "detail" and "code"
                                // are used.
                                JSONObject errorItemObject = ((JSONArray) errorObject).getJSONObject(0);

                                errorMessage = errorItemObject.getString("detail");

                                String errorCode = errorItemObject.getString("code");

                                if (!errorCode.equals("1062")) {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                                } else {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                                }

                                return;
                            } else if (message instanceof JSONObject) {
                                errorMessage = ((JSONObject) message).getString("message");

                                String errorCode = ((JSONObject) message).getString("errorCode");

                                if (!errorCode.equals("301")) {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtpDialog(errorMessage, true);
                                } else {
                                    ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                                }

                                return;
                            }

                            ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                        } catch (JSONException e) {
                            // Missing "detail", "code", "message" or "errorCode" keys end here and
                            // show the inline invalid state.
                            e.printStackTrace();

                            ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                        }
                    } else {
                        ((MukafaaOTPActivity) OtpPresenterImpl.this.view).showInvalidOtp(false);
                    }
                }
            });
        }
    }
}
