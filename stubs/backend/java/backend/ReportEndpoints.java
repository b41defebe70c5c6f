// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Reports over the orders placed: the best sellers, and what a customer ordered lately. */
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
            for (JsonObject item : menuItems(server, request.header("Accept-Language")).values()) {
                if (sold.containsKey(item.get("id").getAsString())) {
                    items.add(item);
                }
            }
            items.sort((a, b) -> sold.get(b.get("id").getAsString()) - sold.get(a.get("id").getAsString()));
            JsonArray data = new JsonArray();
            items.forEach(data::add);
            return Reply.data(data);
        });

        // The signed-in customer's ordered items, from the latest order back, each once.
        server.on("GET", "/api/orders/recent-ordered-items", request -> {
            String authorization = request.header("Authorization");
            String customerId = authorization == null ? null : server.memory.tokens.get(authorization.replace("Bearer ", ""));
            if (customerId == null) {
                return request.refusal(401, "not-signed-in");
            }
            List<JsonObject> orders = OrderEndpoints.ofCustomer(server, customerId);
            Map<String, JsonObject> menu = menuItems(server, request.header("Accept-Language"));
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject order : orders) {
                for (JsonElement line : order.getAsJsonObject("attributes").getAsJsonArray("items")) {
                    seen.add(line.getAsJsonObject().get("id").getAsString());
                }
            }
            JsonArray data = new JsonArray();
            for (String id : seen) {
                if (menu.containsKey(id)) {
                    data.add(menu.get(id));
                }
            }
            return Reply.data(data);
        });
    }

    /** The menu's items by id, as the API gives them. */
    private static Map<String, JsonObject> menuItems(BackendServer server, String language) throws IOException {
        Map<String, JsonObject> items = new HashMap<>();
        for (JsonElement category : server.data.json("content/menus/1.json").getAsJsonObject().getAsJsonArray("data")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu-items")) {
                items.put(item.getAsJsonObject().get("id").getAsString(), resource(item.getAsJsonObject(), language));
            }
        }
        return items;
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
