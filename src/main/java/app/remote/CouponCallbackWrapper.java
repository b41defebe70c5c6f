/*
 * Turns a Retrofit raw-body response into org.json values for a Callback2. If the reply is not
 * successful, the error body is parsed as a JSON object and passed to onError. A successful reply
 * with no body gives onSuccess(""). Otherwise the body text is parsed and handed to onSuccess as a
 * JSONObject. Network failures pass the Throwable to onError.
 */
package app.remote;

import app.api.callback.Callback2;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class CouponCallbackWrapper implements Callback<ResponseBody> {
    public final Callback2 callback;

    public CouponCallbackWrapper(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {

            if (!response.isSuccessful()) {
                String response_string = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(response_string);
                this.callback.onError(jsonObject);
            } else if (response.body() == null) {
                this.callback.onSuccess("");
            } else {
                String response_string = response.body().string();

                // Only the first character decides the branch. "[1,2]" becomes
                // {"translations":[1,2]}, but " [1]" with a leading space takes the object branch
                // and fails to parse.
                if (response_string.length() > 0 && (String.valueOf(response_string.charAt(0)).equalsIgnoreCase("["))) {
                    JSONArray jsonArray = new JSONArray(response_string);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("translations", jsonArray);
                    this.callback.onSuccess(jsonObject);
                } else {
                    JSONObject e = new JSONObject(response_string);
                    this.callback.onSuccess(e);
                }

            }
        } catch (JSONException | IOException e) {
            // Read and parse failures, including an empty successful body, reach onError as the
            // exception itself rather than as a JSONObject.
            e.printStackTrace();
            this.callback.onError(e);
        }

    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        this.callback.onError(t);
    }
}
