/*
 * Captures List<CarMaker> as a runtime Type so Gson can deserialize maker lists.
 */
package app.elvetro.cars;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

class CarMakerTypeToken extends TypeToken<List<CarMaker>> {
}
