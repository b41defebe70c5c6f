// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in customer's notifications (Memory.notifications), newest first: listed by page or
 * unread only, opened (which marks one read), deleted one by one or all at once.
 */
final class NotificationEndpoints {
    private static final int PAGE_SIZE = 10;

    private NotificationEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;

        server.on("GET", "/api/notifications", request -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject notification : mine(memory, request)) {
                JsonElement readAt = notification.getAsJsonObject("attributes").get("read-at");
                if (!"1".equals(request.query.get("filter[unread]")) || readAt == null || readAt.isJsonNull()) {
                    shown.add(notification);
                }
            }
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shown.size(), page * PAGE_SIZE); i++) {
                data.add(shown.get(i));
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("total", shown.size());
            pagination.addProperty("total_pages", Math.max(1, (shown.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            JsonObject meta = new JsonObject();
            meta.add("pagination", pagination);
            JsonObject root = new JsonObject();
            root.add("data", data);
            root.add("meta", meta);
            return Reply.ok(root);
        });

        server.on("GET", "/api/notifications/([^/]+)", request -> {
            for (JsonObject notification : mine(memory, request)) {
                if (notification.get("id").getAsString().equals(request.param(1))) {
                    if (notification.getAsJsonObject("attributes").get("read-at").isJsonNull()) {
                        notification.getAsJsonObject("attributes").addProperty("read-at", Memory.now());
                    }
                    return Reply.data(notification);
                }
            }
            return request.refusal(404, "no-notification", request.param(1));
        });

        server.on("DELETE", "/api/notifications/([^/]+)", request -> mine(memory, request)
                .removeIf(notification -> notification.get("id").getAsString().equals(request.param(1)))
                ? new Reply(204, "application/json", new byte[0]) : request.refusal(404, "no-notification", request.param(1)));

        server.on("DELETE", "/api/notifications", request -> {
            mine(memory, request).clear();
            return new Reply(204, "application/json", new byte[0]);
        });
    }

    /** The notifications of the customer whose token the request carries. */
    private static List<JsonObject> mine(Memory memory, BackendServer.Request request) {
        String authorization = request.header("Authorization");
        String customerId = authorization == null ? null : memory.tokens.get(authorization.replace("Bearer ", ""));
        return customerId == null ? new ArrayList<>() : memory.notifications.computeIfAbsent(customerId, id -> new CopyOnWriteArrayList<>());
    }

    /** A new notification for the customer, first in their list; its title and message in both languages. */
    static void send(Memory memory, String customerId, JsonElement title, JsonElement message) {
        JsonObject notification = new JsonObject();
        JsonObject attributes = new JsonObject();
        attributes.add("title", title);
        attributes.add("message", message);
        attributes.add("read-at", JsonNull.INSTANCE);
        notification.addProperty("id", memory.nextId());
        notification.addProperty("type", "notifications");
        notification.add("attributes", attributes);
        memory.notifications.computeIfAbsent(customerId, id -> new CopyOnWriteArrayList<>()).add(0, notification);
    }
}
