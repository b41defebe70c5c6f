/*
 * Converts a JSON primitive to a Boolean leniently: real booleans pass through, strings count as
 * true only when they lowercase to "true", and numbers are true when their int value is nonzero.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Locale;

public final class BooleanDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        boolean z = false;
        if (jsonPrimitive.isBoolean()) {
            z = jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isString()) {
            String asString = jsonPrimitive.getAsString();
            Locale locale = Locale.getDefault();
            asString = asString.toLowerCase(locale);
            if ("true".equals(asString)) {
                z = true;
            }
        } else if (jsonPrimitive.isNumber()) {
            // The number is truncated first, so 2 gives true but 0.5 becomes 0 and gives false.
            z = jsonPrimitive.getAsInt() != 0;
        }
        return Boolean.valueOf(z);
    }
}
