/*
 * Reacts to a ratings response by showing the ratings sheet when the response's data array is
 * present but empty; a missing array or one with entries does nothing.
 */
package app.main.ui;

import app.cart.AppCache;
import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import com.ixravel.main.MainActivity;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RatingsCallback implements Callback2 {
    public final OrderPresenter request;

    public RatingsCallback(OrderPresenter request) {
        this.request = request;
    }

    @Override
    public final void onError(Object args) {
        SharedHelpers.logError(args);
    }

    @Override
    public final void onSuccess(Object args) {
        try {
            JSONArray itemss = new JSONObject(args.toString()).optJSONArray("data");
            if (itemss != null && itemss.length() == 0) {
                AppCache.getInstance().setOrderRatings(false);
                OrderPresenter presenter = request;
                RatingsPresenter view = presenter.view;
                // The presenter's view must be MainActivity, and the list shown is the presenter's
                // own ratings, not the response.
                MainActivity activity = (MainActivity) view;
                MainActivity uiActivity;
                Objects.requireNonNull(activity);
                List payload = presenter.ratings;
                uiActivity = activity;
                // runOnUiThread runs the sheet at once when already on the main thread, otherwise
                // posts it there.
                uiActivity.runOnUiThread(new ShowRatingsRunnable(activity, payload));
            }
        } catch (JSONException e) {
            // Parse errors are printed and their message logged.
            e.printStackTrace();
            String message = e.getMessage();
            SharedHelpers.logError(message);

        }
    }
}
