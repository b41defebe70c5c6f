/*
 * Merges an order's ratings from the response into the presenter's pendingList, then asks the view
 * to load the order details. The data array is read as OrderFeedback, and only its last entry is
 * used. Each rating in the included array whose id is among that entry's rating ids copies its
 * value onto the first pending rating whose name matches its topic, ignoring case. pendingList
 * must already be filled, as ReviewsLoadCallback does before it starts this request.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class OrderFeedbackCallback implements Callback2 {

    public final OrderPresenter presenter;

    public OrderFeedbackCallback(OrderPresenter orderPresenter) {
        presenter = orderPresenter;
    }

    @Override // app.api.callback.Callback2
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject(obj.toString());
            JSONArray optJSONArray = jSONObject.optJSONArray("data");
            JSONArray optJSONArray2 = jSONObject.optJSONArray("included");
            ArrayList arrayList = new ArrayList();
            if (optJSONArray != null) {
                arrayList.addAll((Collection) SharedHelpers.gson().fromJson(optJSONArray.toString(), new FeedbackListTypeToken().getType()));
            }
            // An empty or absent data array skips the merge, and the details still load below.
            if (arrayList.size() > 0) {
                OrderFeedback orderFeedback = (OrderFeedback) arrayList.get(arrayList.size() - 1);
                if (optJSONArray2 != null) {
                    for (int i = 0; i < optJSONArray2.length(); i++) {
                        Rating rating = (Rating) SharedHelpers.gson().fromJson(optJSONArray2.getJSONObject(i).toString(), new RatingTypeToken().getType());
                        if (orderFeedback.getRatingIds().contains(rating.getId())) {
                            Iterator<Rating> it = presenter.pendingList.iterator();
                            while (true) {
                               if (it.hasNext()) {
                                    Rating rating2 = it.next();
                                    // Only the first pending rating with a matching name is
                                    // updated. The break stops further matches for the same topic.
                                    if (rating.getAttributes().getTopic().equalsIgnoreCase(rating2.getAttributes().getName())) {
                                        rating2.getAttributes().setRating(rating.getAttributes().getRating());
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Success and error both end with these two calls, so the details load whether or not
            // any ratings were merged.
            this.presenter.order.getOrderStatus();
            this.presenter.view.loadOrderDetails();
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override // app.api.callback.Callback2
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
        this.presenter.order.getOrderStatus();
        this.presenter.view.loadOrderDetails();
    }
}
