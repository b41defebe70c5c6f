// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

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
}
