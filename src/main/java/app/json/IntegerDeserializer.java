/*
 * Converts a JSON primitive to an Integer, parsing numeric strings, narrowing native numbers and
 * returning 0 for booleans.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class IntegerDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        if (jsonPrimitive.isString()) {
            String asString = jsonPrimitive.getAsString();
            // Only whole-number text parses: "12" gives 12, while "1.5" throws
            // NumberFormatException.
            return Integer.valueOf(Integer.parseInt(asString));
        } else if (jsonPrimitive.isNumber()) {
            // Narrows the number, so 1.9 becomes 1.
            return Integer.valueOf(jsonPrimitive.getAsInt());
        } else {
            return Integer.valueOf(0);
        }
    }
}
