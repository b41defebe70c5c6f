/*
 * Captures List<CustomerCar> as a runtime Type so Gson can deserialize car lists.
 */
package app.elvetro.cars;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

class CustomerCarTypeToken extends TypeToken<List<CustomerCar>> {
}
