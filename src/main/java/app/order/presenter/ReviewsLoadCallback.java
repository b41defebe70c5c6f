/*
 * Runs the first step of loading an order's ratings. It resets the presenter's pendingList and
 * fills it from the response's data array. It then requests the order's ratings with
 * OrderFeedbackCallback, which merges values into that list. Clearing first keeps entries from an
 * earlier load out of the list.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.calls.OrdersApiCall;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class ReviewsLoadCallback implements Callback2 {

    public final OrderPresenter presenter;

    public ReviewsLoadCallback(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }


    @Override // app.api.callback.Callback2
    public void onSuccess(Object obj) {
        this.presenter.pendingList.clear();
        try {
            JSONArray optJSONArray = new JSONObject(obj.toString()).optJSONArray("data");
            if (optJSONArray != null) {
                this.presenter.pendingList.addAll((Collection) SharedHelpers.gson().fromJson(optJSONArray.toString(), new RatingListTypeToken().getType()));
            }
            // This request must come after the list is filled, because the feedback callback only
            // updates entries that already exist.
            new OrdersApiCall().getOrderRatings(this.presenter.order.getId(), new OrderFeedbackCallback(this.presenter));
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override // app.api.callback.Callback2
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
        this.presenter.pendingList.clear();
        this.presenter.order.getOrderStatus();
        this.presenter.view.loadOrderDetails();
    }
}
