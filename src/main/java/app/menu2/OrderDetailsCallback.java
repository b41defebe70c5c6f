/*
 * Handles a response whose data array holds Rating objects. It refills the presenter's
 * pendingItems with them, then requests the order's existing ratings with an
 * OrderFeedbackCallback, which finishes the load. On error or malformed JSON it leaves
 * pendingItems empty and finishes the load at once by calling getOrderStatus and onLoadStarted.
 */
package app.menu2;

import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class OrderDetailsCallback implements Callback2 {
    public final OrderHistoryPresenter host;

    public OrderDetailsCallback(OrderHistoryPresenter orderHistoryPresenter) {
        this.host = orderHistoryPresenter;
    }

    @Override
    public final void onError(Object object) {
        SharedHelpers.logError(object);
        this.host.pendingItems.clear();
        this.host.orderDetails.getOrderStatus();
        this.host.view.onLoadStarted();
    }

    @Override
    public final void onSuccess(Object object) {
        // Cleared first so a repeated load does not append duplicates; if data is absent the list
        // stays empty.
        this.host.pendingItems.clear();
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.optJSONArray("data");
            if (dataArray != null) {
                this.host.pendingItems.addAll((Collection<? extends Rating>)SharedHelpers.gson().fromJson(dataArray.toString(), new OrderListTypeToken().getType()));
            }
            new OrdersApiCall().getOrderRatings(this.host.orderDetails.getId(), new OrderFeedbackCallback(this.host));
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.onError(exception.getMessage());
        }
    }
}
