// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The device registration for push notifications (kept in memory, with the customer and mobile it
 * is registered for) and the customer it belongs to.
 */
final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;

        // A device that registers again (same "device-id") keeps its id and takes the new values.
        server.on("POST", "/api/push-notifications/devices", request -> {
            JsonObject posted = request.json();
            synchronized (memory.devices) {
                JsonObject device = null;
                for (JsonObject known : memory.devices.values()) {
                    JsonElement deviceId = known.getAsJsonObject("attributes").get("device-id");
                    if (deviceId != null && !deviceId.isJsonNull() && deviceId.equals(posted.get("device-id"))) {
                        device = known;
                    }
                }
                boolean created = device == null;
                if (created) {
                    device = new JsonObject();
                    device.addProperty("id", memory.nextId());
                    device.addProperty("type", "push-notification-devices");
                    device.add("attributes", new JsonObject());
                    memory.devices.put(device.get("id").getAsString(), device);
                }
                JsonObject attributes = device.getAsJsonObject("attributes");
                copy(posted, attributes);
                if (!attributes.has("current-language") && request.header("Accept-Language") != null) {
                    attributes.addProperty("current-language", request.header("Accept-Language"));
                }
                JsonObject root = new JsonObject();
                root.add("data", device);
                return Reply.json(created ? 201 : 200, root);
            }
        });

        // The app sends the language chosen ("current-language") for a registered device.
        server.on("PATCH", "/api/push-notifications/devices/([^/]+)", request -> {
            JsonObject device = memory.devices.get(request.param(1));
            if (device == null) {
                return request.refusal(404, "no-device", request.param(1));
            }
            synchronized (memory.devices) {
                copy(request.json(), device.getAsJsonObject("attributes"));
            }
            return Reply.data(device);
        });

        server.on("GET", "/api/customers/([^/]+)", request -> {
            JsonObject customer = memory.customers.get(request.param(1));
            return customer == null ? request.refusal(404, "no-customer", request.param(1)) : Reply.data(customer);
        });
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            to.add(entry.getKey(), entry.getValue());
        }
    }
}
