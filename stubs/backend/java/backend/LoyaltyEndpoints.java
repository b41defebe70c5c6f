// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loyalty points: each finished order of a customer earns a point per whole riyal of the total paid,
 * and an order paid partly with points spends them; the balance, its worth (loyalty.json's point
 * conversion, points per riyal), the tier it reaches (the highest whose minimum it has), the
 * tiers, and the points history, newest first.
 */
final class LoyaltyEndpoints {
    private static final int PAGE_SIZE = 10;

    private LoyaltyEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GET", "/api/loyalty/tiers", request -> {
            JsonArray tiers = new JsonArray();
            for (JsonElement tier : server.data.json("loyalty.json").getAsJsonObject().getAsJsonArray("tiers")) {
                JsonObject shown = tier.getAsJsonObject().deepCopy();
                shown.remove("minimum-points");
                tiers.add(shown);
            }
            return Reply.data(request.translated(tiers));
        });

        server.on("GET", "/api/customers/([^/]+)/loyalty", request -> {
            JsonObject settings = server.data.json("loyalty.json").getAsJsonObject();
            int balance = balance(server, request.param(1));
            JsonObject tier = null;
            for (JsonElement known : settings.getAsJsonArray("tiers")) {
                if (known.getAsJsonObject().get("minimum-points").getAsInt() <= balance) {
                    tier = known.getAsJsonObject().getAsJsonObject("attributes");
                }
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("current-balance", balance);
            attributes.addProperty("current-balance-amount", PromotionEndpoints.round(balance / settings.get("point-conversion").getAsDouble()));
            attributes.add("point-conversion", settings.get("point-conversion"));
            attributes.add("tier", tier);
            JsonObject loyalty = new JsonObject();
            loyalty.addProperty("id", request.param(1));
            loyalty.addProperty("type", "loyalty");
            loyalty.add("attributes", attributes);
            return Reply.data(request.translated(loyalty));
        });

        server.on("GET", "/api/loyalty/customers/([^/]+)/transactions", request -> {
            List<JsonObject> earned = earnings(server, request.param(1));
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(earned.size(), page * PAGE_SIZE); i++) {
                data.add(earned.get(i));
            }
            return Reply.data(data);
        });
    }

    /** The customer's points: those earned less those spent. */
    static int balance(BackendServer server, String customerId) throws IOException {
        int balance = 0;
        for (JsonObject transaction : earnings(server, customerId)) {
            JsonObject attributes = transaction.getAsJsonObject("attributes");
            balance += ("collection".equals(attributes.get("type").getAsString()) ? 1 : -1) * attributes.get("points").getAsInt();
        }
        return balance;
    }

    /** The points each finished order earned and each order spent, newest first. */
    private static List<JsonObject> earnings(BackendServer server, String customerId) throws IOException {
        List<JsonObject> orders = OrderEndpoints.ofCustomer(server, customerId);
        List<JsonObject> earned = new ArrayList<>();
        for (JsonObject order : orders) {
            double amount = OrderEndpoints.paid(server, order);
            if (OrderEndpoints.current(server, order).get("sequence").getAsInt() == 6) {
                earned.add(transaction(order, "collection", (int) amount, amount));
            }
            JsonElement spent = order.getAsJsonObject("attributes").get("points");
            if (spent != null && spent.getAsInt() > 0) {
                earned.add(transaction(order, "redemption", spent.getAsInt(), amount));
            }
        }
        return earned;
    }

    private static JsonObject transaction(JsonObject order, String type, int points, double amount) {
        JsonObject details = new JsonObject();
        details.addProperty("amount", amount);
        details.add("order-id", order.get("id"));
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", type);
        attributes.addProperty("points", points);
        attributes.addProperty("created-at", order.getAsJsonObject("attributes").get("created-at").getAsString().replace('T', ' '));
        attributes.add("details", details);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", type + "-" + order.get("id").getAsString());
        transaction.addProperty("type", "loyalty-transactions");
        transaction.add("attributes", attributes);
        return transaction;
    }
}
