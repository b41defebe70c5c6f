/*
 * Converts a JSON primitive to its text, so a field typed as String accepts booleans and numbers
 * as well as strings.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class StringDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
        String value;
        if (jsonPrimitive.isBoolean()) {
            // Gives the JSON text of the boolean, "true" or "false".
            value = jsonPrimitive.toString();
            return value;
        } else if (!jsonPrimitive.isString()) {
            // A number such as 3 comes back as "3".
            return !jsonPrimitive.isNumber() ? "" : jsonPrimitive.getAsString();
        } else {
            value = jsonPrimitive.getAsString();
            return value;
        }
    }
}
