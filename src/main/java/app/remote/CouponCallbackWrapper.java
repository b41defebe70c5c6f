package app.remote;

import app.api.callback.Callback2;
import hn.h0_2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wn.y_2;

/**
 * Same outcomes as LoggingJsonCallback with the branches in reverse order: error body, null body,
 * then array or object.
 */
public final class CouponCallbackWrapper implements wn.d_2<h0_2> {
    public final Callback2 callback;

    public CouponCallbackWrapper(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(wn.b_2<h0_2> call, y_2<h0_2> response) {
        try {

            if (!response.a()) {
                String response_string = response.c.z();
                JSONObject jsonObject = new JSONObject(response_string);
                this.callback.onError(jsonObject);
            } else if (response.b == null) {
                this.callback.onSuccess("");
            } else {
                String response_string = ((h0_2) response.b).z();

                // An empty body skips the array path and throws in new JSONObject, so the callback
                // gets onError with the exception.
                if (response_string.length() > 0 && (String.valueOf(response_string.charAt(0)).equalsIgnoreCase("["))) {
                    JSONArray jsonArray = new JSONArray(response_string);
                    // Arrays are wrapped under "translations" so onSuccess always receives a
                    // JSONObject.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("translations", jsonArray);
                    com.bumptech.glide.g.c(jsonObject);
                    this.callback.onSuccess(jsonObject);
                } else {
                    JSONObject e = new JSONObject(response_string);
                    com.bumptech.glide.g.c(e);
                    this.callback.onSuccess(e);
                }

            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            this.callback.onError(e);
        }

    }

    @Override
    public final void onFailure(wn.b_2<h0_2> call, Throwable t) {
        t.printStackTrace();
        this.callback.onError(t);
    }
}
