/*
 * Adapts Retrofit raw responses into org.json results for a Callback2; BaseRequest.enqueue wraps
 * every call it sends in this class. A successful reply is read once as text and passed to
 * onSuccess as a JSONObject, or as "" when there is no body. An unsuccessful reply parses its
 * error body into a JSONObject for onError, and network failures hand the Throwable to onError.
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


public final class LoggingJsonCallback implements Callback<ResponseBody> {

        public final Callback2 callback;

        public LoggingJsonCallback(Callback2 callback) {
            this.callback = callback;
        }

        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // string() consumes the body, so the text is kept in a local and parsed
                        // from there.
                        String response_string = response.body().string();
                        if(response_string.length() > 0 && (String.valueOf(response_string.charAt(0)).equalsIgnoreCase("["))){
                            JSONArray jsonArray = new JSONArray(response_string);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("translations",jsonArray);
                            callback.onSuccess(jsonObject);
                            // Returning here keeps the object parse below from running on array
                            // text; that parse would throw and cause a second, onError callback.
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response_string);
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onSuccess("");
                    }
                } else {
                    // The error body must itself be a JSON object; plain text or an empty body
                    // goes to the catch, and onError receives the JSONException.
                    String response_string = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(response_string);
                    callback.onError(jsonObject);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        }

        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
            callback.onError(t);
        }
    }
