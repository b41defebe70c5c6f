// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reports over the orders placed: the best sellers. */
final class ReportEndpoints {

    private ReportEndpoints() {
    }

    static void register(BackendServer server) {
        // The menu's items, most sold first, for those sold at all.
        server.on("GET", "/api/reports/top-performing-products", request -> {
            Map<String, Integer> sold = new HashMap<>();
            for (JsonObject order : server.memory.orders.values()) {
                for (JsonElement line : order.getAsJsonObject("attributes").getAsJsonArray("items")) {
                    JsonObject item = line.getAsJsonObject();
                    sold.merge(item.get("id").getAsString(), item.get("quantity").getAsInt(), Integer::sum);
                }
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement category : server.data.json("content/menus/1.json").getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu-items")) {
                    if (sold.containsKey(item.getAsJsonObject().get("id").getAsString())) {
                        items.add(resource(item.getAsJsonObject(), request.header("Accept-Language")));
                    }
                }
            }
            items.sort((a, b) -> sold.get(b.get("id").getAsString()) - sold.get(a.get("id").getAsString()));
            JsonArray data = new JsonArray();
            items.forEach(data::add);
            return Reply.data(data);
        });
    }

    /** A menu item as the API gives it: its name and description in the asked language. */
    static JsonObject resource(JsonObject menuItem, String language) {
        String code = "ar-sa".equalsIgnoreCase(language) ? "ar-sa" : "en-us";
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", menuItem.getAsJsonObject("name").get(code).getAsString());
        attributes.addProperty("description", menuItem.getAsJsonObject("description").get(code).getAsString());
        attributes.add("image-uri", menuItem.get("image-uri"));
        attributes.add("price", menuItem.get("price"));
        JsonObject item = new JsonObject();
        item.add("id", menuItem.get("id"));
        item.addProperty("type", "menu-items");
        item.add("attributes", attributes);
        return item;
    }
}
