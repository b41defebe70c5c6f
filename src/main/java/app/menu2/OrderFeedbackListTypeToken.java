/*
 * Carries the generic type List<OrderFeedback> so Gson can deserialize the data array.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class OrderFeedbackListTypeToken extends TypeToken<List<OrderFeedback>> {
    public OrderFeedbackListTypeToken() {
    }
}
