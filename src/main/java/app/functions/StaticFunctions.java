package app.functions;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * Shared Rx functions.
 */
public final class StaticFunctions {

    // A downloaded document (a JSONObject or its text) as a fresh JSONObject
    public static final Function<Object, JSONObject> RESPONSE_MAPPER = response -> new JSONObject(response.toString());
}
