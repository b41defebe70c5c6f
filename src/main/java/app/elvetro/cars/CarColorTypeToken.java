/*
 * Captures List<String> as a runtime Type so Gson can deserialize color lists.
 */
package app.elvetro.cars;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarColorTypeToken extends TypeToken<List<String>> {
}
