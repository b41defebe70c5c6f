/*
 * Carries List<Rating> as a runtime type for Gson list deserialization.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

class OrderListTypeToken extends TypeToken<List<Rating>> {
    public OrderListTypeToken() {
    }
}
