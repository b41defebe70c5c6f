// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/** A customer's favourite items: listed, added (once per item) and removed. */
final class FavoriteEndpoints {

    private FavoriteEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;
        String items = "/api/customers/([^/]+)/favorites/items";

        server.on("GET", items, request -> {
            JsonArray list = new JsonArray();
            of(memory, request.param(1)).values().forEach(list::add);
            return Reply.data(list);
        });

        server.on("POST", items, request -> {
            JsonObject attributes = request.json().getAsJsonObject("data").getAsJsonObject("attributes");
            Map<String, JsonObject> favorites = of(memory, request.param(1));
            synchronized (favorites) {
                for (JsonObject known : favorites.values()) {
                    if (known.getAsJsonObject("attributes").get("item-id").equals(attributes.get("item-id"))) {
                        return request.refusal(422, "favourite-already");
                    }
                }
                JsonObject favorite = new JsonObject();
                favorite.addProperty("id", memory.nextId());
                favorite.addProperty("type", "favorite-items");
                favorite.add("attributes", attributes);
                favorites.put(favorite.get("id").getAsString(), favorite);
                JsonObject root = new JsonObject();
                root.add("data", favorite);
                return Reply.json(201, root);
            }
        });

        server.on("DELETE", items + "/([^/]+)", request -> of(memory, request.param(1)).remove(request.param(2)) == null
                ? request.refusal(404, "no-favourite", request.param(2))
                : new Reply(204, "application/json", new byte[0]));
    }

    private static Map<String, JsonObject> of(Memory memory, String customerId) {
        return memory.favorites.computeIfAbsent(customerId, id -> new ConcurrentHashMap<>());
    }
}
