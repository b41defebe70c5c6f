/*
 * Converts a JSON primitive to a Double, parsing strings such as "3.5" as well as native numbers,
 * and returning 0.0 for booleans.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class DoubleDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        if (jsonPrimitive.isString()) {
            String asString = jsonPrimitive.getAsString();
            // A string that is not a number, such as "abc", throws NumberFormatException out of
            // the deserializer.
            return Double.valueOf(Double.parseDouble(asString));
        } else if (jsonPrimitive.isNumber()) {
            return Double.valueOf(jsonPrimitive.getAsDouble());
        } else {
            return Double.valueOf(0.0d);
        }
    }
}
