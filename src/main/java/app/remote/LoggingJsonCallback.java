package app.remote;

import app.api.callback.Callback2;
import hn.h0_2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wn.y_2;

/**
 * Gives the callback a JSONObject, an empty string, an error JSON object or the thrown exception.
 */
public final class LoggingJsonCallback implements wn.d_2<h0_2> {

        public final Callback2 callback;

        public LoggingJsonCallback(Callback2 callback) {
            this.callback = callback;
        }

        @Override
        public final void onResponse(wn.b_2<h0_2> call, y_2<h0_2> response) {
            try {
                if (response.a()) {
                    if (response.b != null) {
                        String response_string = ((h0_2) response.b).z();
                        // Bodies starting with "[" are wrapped under "translations" so onSuccess
                        // always gets a JSONObject. An empty body skips this, fails in new
                        // JSONObject and reaches onError.
                        if(response_string.length() > 0 && (String.valueOf(response_string.charAt(0)).equalsIgnoreCase("["))){
                            JSONArray jsonArray = new JSONArray(response_string);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("translations",jsonArray);
                            com.bumptech.glide.g.c(jsonObject);
                            callback.onSuccess(jsonObject);
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response_string);
                        com.bumptech.glide.g.c(jsonObject);
                        callback.onSuccess(jsonObject);
                    } else {
                        // A null body still goes to onSuccess, with an empty string rather than a
                        // JSONObject.
                        callback.onSuccess("");
                    }
                } else {
                    // A non-JSON error body throws JSONException, and onError then receives the
                    // exception instead.
                    String response_string = response.c.z();
                    JSONObject jsonObject = new JSONObject(response_string);
                    callback.onError(jsonObject);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        }

        @Override
        public final void onFailure(wn.b_2<h0_2> call, Throwable t) {
            t.printStackTrace();
            callback.onError(t);
        }
    }
