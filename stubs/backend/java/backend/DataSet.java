// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The stand-in's data set, stubs/backend/data, which the build copies to the test class path under
 * backend/. "{server}" in a JSON file stands for this server's own root URL, so the links it hands
 * out (menu, images) come back to it.
 */
public final class DataSet {
    private final String root;

    DataSet(String root) {
        this.root = root;
    }

    /** A file's bytes as shipped, null when the data set has no such file. */
    public byte[] bytes(String name) throws IOException {
        try (InputStream in = DataSet.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** A JSON file with "{server}" filled in, null when the data set has no such file. */
    public JsonElement json(String name) throws IOException {
        byte[] bytes = bytes(name);
        if (bytes == null) {
            return null;
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8).replace("{server}", root));
    }

    /** One of the stand-in's own texts (messages.json) in both languages, with "(x)" in it filled in. */
    public JsonObject message(String key, Object x) throws IOException {
        JsonObject message = json("messages.json").getAsJsonObject().getAsJsonObject(key);
        for (Map.Entry<String, JsonElement> language : message.entrySet()) {
            message.addProperty(language.getKey(), language.getValue().getAsString().replace("(x)", String.valueOf(x)));
        }
        return message;
    }

    /**
     * The data set's texts in the language asked for ("ar-sa", else English), as the API answers:
     * a copy in which each text given in both, {"en-us": ..., "ar-sa": ...}, is that one text.
     */
    static JsonElement translated(JsonElement json, String language) {
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            json.getAsJsonArray().forEach(element -> copy.add(translated(element, language)));
            return copy;
        }
        if (!json.isJsonObject()) {
            return json;
        }
        JsonObject object = json.getAsJsonObject();
        if (object.size() == 2 && object.has("en-us") && object.has("ar-sa")) {
            return object.get("ar-sa".equalsIgnoreCase(language) ? "ar-sa" : "en-us");
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            copy.add(entry.getKey(), translated(entry.getValue(), language));
        }
        return copy;
    }
}
