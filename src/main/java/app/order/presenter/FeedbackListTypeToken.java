/*
 * Captures the List<OrderFeedback> type so Gson can deserialize a feedback JSON array.
 */
package app.order.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class FeedbackListTypeToken extends TypeToken<List<OrderFeedback>> {
    public FeedbackListTypeToken() {}
}
