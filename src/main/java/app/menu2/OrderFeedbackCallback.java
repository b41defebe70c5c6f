/*
 * Second step of the ratings load. It parses feedback entries from data and rating objects from
 * included, and copies each rating value onto the matching item in the presenter's pendingItems,
 * which OrderDetailsCallback filled beforehand. Only the last feedback entry is used, and only
 * included ratings whose id it lists are applied. On success and on failure it ends by calling
 * getOrderStatus and onLoadStarted on the host.
 */
package app.menu2;

import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class OrderFeedbackCallback implements Callback2 {
    public final OrderHistoryPresenter host;

    public OrderFeedbackCallback(OrderHistoryPresenter orderHistoryPresenter) {
        this.host = orderHistoryPresenter;
    }

    @Override
    public final void onError(Object object) {
        // Unlike OrderDetailsCallback.onError, pendingItems is kept, so items keep the ratings
        // already parsed into them.
        SharedHelpers.logError(object);
        this.host.orderDetails.getOrderStatus();
        this.host.view.onLoadStarted();
    }

    @Override
    public final void onSuccess(Object object) {
        try {
            JSONObject json = new JSONObject(object.toString());
            JSONArray dataArray = json.optJSONArray("data");
            JSONArray includedArray = json.optJSONArray("included");
            ArrayList<OrderFeedback> feedbackList = new ArrayList<OrderFeedback>();
            if (dataArray != null) {
                feedbackList.addAll((Collection<? extends OrderFeedback>)SharedHelpers.gson().fromJson(dataArray.toString(), new OrderFeedbackListTypeToken().getType()));
            }
            if (feedbackList.size() > 0) {
                // The last entry is taken as the current feedback; e.g. with three entries, index
                // 2.
                OrderFeedback orderFeedback = (OrderFeedback)feedbackList.get(feedbackList.size() - 1);
                if (includedArray != null) {
                    for (int i = 0; i < includedArray.length(); ++i) {
                        Rating rating = (Rating)SharedHelpers.gson().fromJson(includedArray.getJSONObject(i).toString(), new RatingTypeToken().getType());
                        if (!orderFeedback.getRatingIds().contains(rating.getId())) continue;
                        // only the first rating with a matching topic is updated
                        for (Rating pendingRating : this.host.pendingItems) {
                            // Matching compares the rating's topic with the pending item's name,
                            // ignoring case, so "Food" matches "food".
                            if (!rating.getAttributes().getTopic().equalsIgnoreCase(pendingRating.getAttributes().getName())) continue;
                            pendingRating.getAttributes().setRating(rating.getAttributes().getRating());
                            break;
                        }
                    }
                }
            }
            this.host.orderDetails.getOrderStatus();
            this.host.view.onLoadStarted();
        } catch (JSONException exception) {
            exception.printStackTrace();
            this.onError(exception.getMessage());
        }
    }
}
