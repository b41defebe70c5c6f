// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A customer's saved addresses: listed, read, added, changed and deleted. */
final class AddressEndpoints {

    private AddressEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;
        String list = "/api/customers/([^/]+)/addresses";

        server.on("GET", list, request -> {
            JsonArray addresses = new JsonArray();
            of(memory, request.param(1)).values().forEach(addresses::add);
            return Reply.data(addresses);
        });

        server.on("POST", list, request -> {
            JsonObject posted = request.json();
            JsonObject attributes = posted.has("data") ? posted.getAsJsonObject("data").getAsJsonObject("attributes") : posted;
            JsonObject address = new JsonObject();
            address.addProperty("id", memory.nextId());
            address.addProperty("type", "addresses");
            address.add("attributes", attributes.deepCopy());
            of(memory, request.param(1)).put(address.get("id").getAsString(), address);
            JsonObject root = new JsonObject();
            root.add("data", address);
            return Reply.json(201, root);
        });

        server.on("GET", list + "/([^/]+)", request -> {
            JsonObject address = of(memory, request.param(1)).get(request.param(2));
            return address == null ? request.refusal(404, "no-address", request.param(2)) : Reply.data(address);
        });

        server.on("PATCH", list + "/([^/]+)", request -> {
            JsonObject address = of(memory, request.param(1)).get(request.param(2));
            if (address == null) {
                return request.refusal(404, "no-address", request.param(2));
            }
            JsonObject posted = request.json();
            JsonObject changes = posted.has("data") ? posted.getAsJsonObject("data").getAsJsonObject("attributes") : posted;
            changes.entrySet().forEach(change -> address.getAsJsonObject("attributes").add(change.getKey(), change.getValue()));
            return Reply.data(address);
        });

        server.on("DELETE", list + "/([^/]+)", request -> of(memory, request.param(1)).remove(request.param(2)) == null
                ? request.refusal(404, "no-address", request.param(2))
                : new Reply(204, "application/json", new byte[0]));
    }

    private static Map<String, JsonObject> of(Memory memory, String customerId) {
        return memory.addresses.computeIfAbsent(customerId, id -> new ConcurrentHashMap<>());
    }
}
