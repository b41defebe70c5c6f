// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The orders placed (Memory.orders) and their card payments: a customer's history, an order with
 * its lines and branch, its statuses (order-statuses.json), moved forward when asked (the customer
 * is notified) and cancelled while the kitchen hasn't started, its driver and the driver's
 * position (drivers.json), the customer's ratings of it (feedback-topics.json), and the app's
 * general feedback.
 * <p>
 * An order is kept as {id, type, attributes: {customer-id, items: [{id, quantity, modifiers:
 * [{id, quantity}]}], delivery-option, location-id, created-at, driver-id, statuses: [{code,
 * time}]}}, with what the app posted of its payment, points, charges and table (and of a combo
 * line, its "combo-items"), the address a delivery goes to as it stood then ("customer-address"),
 * the card issuer's answers ("payments": [{status, time}]), what its pricing gave (the points'
 * worth and a loyalty provider's part among them) and its promised time; everything else the app
 * reads is worked out from that and the data set.
 */
final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;
        String one = "/api/orders/([0-9]+)";

        server.on("GET", "/api/orders", request -> {
            String customer = request.query.get("filter[customer]");
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            int size = Integer.parseInt(request.query.getOrDefault("size", "10"));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : memory.orders.values()) {
                JsonElement owner = order.getAsJsonObject("attributes").get("customer-id");
                if (customer == null || owner != null && owner.getAsString().equals(customer)) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString()));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(orders.size(), page * size); i++) {
                data.add(resource(server, orders.get(i)));
            }
            return Reply.data(request.translated(data));
        });

        // An order the app places: priced as its cart is and refused with the pricing's error,
        // then kept from the branch it names or the one that delivers to its address.
        server.on("POST", "/api/orders", request -> {
            JsonObject body = request.json();
            if (body.getAsJsonArray("items").size() == 0) {
                return request.refusal(422, "no-items");
            }
            JsonObject priced = PromotionEndpoints.price(server, body);
            if (priced.has("error")) {
                return Reply.error(422, request.translated(priced.get("error")).getAsString());
            }
            String customer = body.has("customer") ? body.get("customer").getAsString() : null;
            JsonObject kept = new JsonObject();
            kept.addProperty("customer-id", customer);
            kept.add("delivery-option", body.get("type"));
            JsonObject address = body.has("address") ? memory.addresses.getOrDefault(customer, Map.of()).get(body.get("address").getAsString()) : null;
            if (address != null) {
                // The address as it stood when the order was placed.
                kept.add("customer-address", address.deepCopy());
            }
            if (body.has("location")) {
                kept.add("location-id", body.get("location"));
            } else {
                JsonObject store = address == null ? null : StoreEndpoints.deliveringStore(server, address);
                if (store == null) {
                    return request.refusal(422, "address-not-delivered");
                }
                kept.add("location-id", store.get("id"));
            }
            kept.add("items", body.getAsJsonArray("items").deepCopy());
            kept.addProperty("payment-method", body.has("payment") ? body.getAsJsonObject("payment").get("method").getAsString() : "card");
            for (String field : new String[]{"points", "table-label", "car-id", "scheduled-time"}) {
                if (body.has(field)) {
                    kept.add(field, body.get(field));
                }
            }
            for (String field : new String[]{"discount-display", "delivery-charge", "total", "points-amount", "loyalty"}) {
                if (priced.has(field)) {
                    kept.add(field, priced.get(field));
                }
            }
            // Promised once the branch's minutes have passed (the promised-time dialog's pickup
            // minutes) from the time it is placed, or scheduled, for.
            LocalDateTime from = body.has("scheduled-time")
                    ? LocalDateTime.parse(body.get("scheduled-time").getAsString().replace(' ', 'T')) : LocalDateTime.now(ZoneOffset.UTC);
            int minutes = store(server, kept.get("location-id").getAsString()).getAsJsonObject("attributes")
                    .getAsJsonObject("cyritix-delta").get("pickup").getAsInt();
            kept.addProperty("promised-time", from.plusMinutes(minutes).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            JsonObject order = new JsonObject();
            order.addProperty("id", memory.nextId());
            order.addProperty("type", "orders");
            order.add("attributes", kept);
            memory.orders.put(order.get("id").getAsString(), order);
            JsonObject root = new JsonObject();
            root.add("data", resource(server, order));
            return Reply.json(201, request.translated(root));
        });

        // A card payment for an order. The issuer approves only when a test has said so; a new
        // card (no CVV) then goes through 3-D Secure, and a card the customer asks to keep is
        // saved. The stand-in's card tokens read tok_<brand>_<last four digits>.
        server.on("POST", "/api/payments/providers/checkout/authorize", request -> {
            JsonObject body = request.json();
            JsonObject order = memory.orders.get(body.get("order-id").getAsString());
            if (order == null) {
                return request.refusal(404, "no-order", body.get("order-id").getAsString());
            }
            // The issuer's answer stays on the order, for its screen.
            JsonObject payment = new JsonObject();
            payment.addProperty("status", memory.paymentsApproved ? "approved" : "declined");
            payment.addProperty("time", Memory.now());
            if (!attributes(order).has("payments")) {
                attributes(order).add("payments", new JsonArray());
            }
            attributes(order).getAsJsonArray("payments").add(payment);
            JsonObject answer = new JsonObject();
            answer.addProperty("is-approved", memory.paymentsApproved);
            if (memory.paymentsApproved && !body.has("cvv")) {
                String page = "https://3ds.invalid/orders/" + order.get("id").getAsString();
                answer.addProperty("redirection", page);
                answer.addProperty("success-url", page + "/success");
                answer.addProperty("failure-url", page + "/failure");
            }
            if (memory.paymentsApproved && body.has("save-card") && body.get("save-card").getAsBoolean()) {
                String token = body.get("token").getAsString();
                String[] parts = token.split("_");
                JsonObject attributes = new JsonObject();
                attributes.addProperty("brand", parts.length > 1 ? parts[1] : "card");
                attributes.addProperty("last4-digits", token.substring(Math.max(0, token.length() - 4)));
                attributes.addProperty("token", token);
                JsonObject card = new JsonObject();
                card.addProperty("id", memory.nextId());
                card.addProperty("type", "cards");
                card.add("attributes", attributes);
                memory.cards.computeIfAbsent(attributes(order).get("customer-id").getAsString(), id -> new ConcurrentHashMap<>())
                        .put(card.get("id").getAsString(), card);
            }
            return Reply.ok(answer);
        });

        server.on("GET", one, request -> {
            JsonObject order = memory.orders.get(request.param(1));
            if (order == null) {
                return request.refusal(404, "no-order", request.param(1));
            }
            JsonObject root = new JsonObject();
            root.add("data", resource(server, order));
            root.add("included", included(server, order));
            return Reply.ok(request.translated(root));
        });

        // The order's way through its statuses: those reached, then those still to come.
        server.on("GET", one + "/statuses", request -> {
            JsonObject order = memory.orders.get(request.param(1));
            if (order == null) {
                return request.refusal(404, "no-order", request.param(1));
            }
            JsonArray reached = attributes(order).getAsJsonArray("statuses");
            JsonArray data = new JsonArray();
            Set<String> codes = new HashSet<>();
            for (JsonElement status : reached) {
                data.add(statusResource(server, status.getAsJsonObject(), true));
                codes.add(status.getAsJsonObject().get("code").getAsString());
            }
            int last = current(server, order).get("sequence").getAsInt();
            for (JsonElement status : server.data.json("order-statuses.json").getAsJsonArray()) {
                int sequence = status.getAsJsonObject().get("sequence").getAsInt();
                if (sequence > last && sequence <= 6 && !codes.contains(status.getAsJsonObject().get("code").getAsString())
                        && !"customer-arrived".equals(status.getAsJsonObject().get("code").getAsString())) {
                    JsonObject next = new JsonObject();
                    next.add("code", status.getAsJsonObject().get("code"));
                    data.add(statusResource(server, next, false));
                }
            }
            return Reply.data(request.translated(data));
        });

        server.on("POST", one + "/statuses", request -> {
            JsonObject order = memory.orders.get(request.param(1));
            String code = request.json().has("order-status") ? request.json().get("order-status").getAsString() : "";
            if (order == null) {
                return request.refusal(404, "no-order", request.param(1));
            }
            if (known(server, code) == null) {
                return request.refusal(422, "no-order-status", code);
            }
            JsonObject status = new JsonObject();
            status.addProperty("code", code);
            status.addProperty("time", Memory.now());
            attributes(order).getAsJsonArray("statuses").add(status);
            // The customer hears of it.
            JsonElement owner = attributes(order).get("customer-id");
            if (owner != null) {
                NotificationEndpoints.send(memory, owner.getAsString(), server.data.message("order-title", order.get("id").getAsString()),
                        known(server, code).get("description"));
            }
            return Reply.data(request.translated(statusResource(server, status, true)));
        });

        server.on("PUT", one + "/cancellation", request -> {
            JsonObject order = memory.orders.get(request.param(1));
            if (order == null) {
                return request.refusal(404, "no-order", request.param(1));
            }
            if (!cancellable(server, order)) {
                return request.refusal(422, "order-not-cancellable");
            }
            JsonObject status = new JsonObject();
            status.addProperty("code", "cancelled-by-customer");
            status.addProperty("time", Memory.now());
            attributes(order).getAsJsonArray("statuses").add(status);
            return new Reply(204, "application/json", new byte[0]);
        });

        server.on("GET", one + "/feedback-topics", request -> Reply.data(server.data.json("feedback-topics.json")));

        server.on("GET", one + "/feedbacks", request -> {
            JsonArray data = new JsonArray();
            JsonArray included = new JsonArray();
            for (JsonObject feedback : memory.feedbacks.getOrDefault(request.param(1), List.of())) {
                JsonObject resource = feedback.deepCopy();
                JsonArray ratings = resource.getAsJsonObject("attributes").has("ratings")
                        ? resource.getAsJsonObject("attributes").remove("ratings").getAsJsonArray() : new JsonArray();
                JsonArray links = new JsonArray();
                for (JsonElement rating : ratings) {
                    JsonObject link = new JsonObject();
                    link.addProperty("id", resource.get("id").getAsString() + "-" + rating.getAsJsonObject().get("topic-id").getAsString());
                    link.addProperty("type", "ratings");
                    links.add(link);
                    JsonObject attributes = new JsonObject();
                    attributes.add("topic", rating.getAsJsonObject().get("topic-id"));
                    attributes.add("rating", rating.getAsJsonObject().get("rating"));
                    JsonObject full = link.deepCopy();
                    full.add("attributes", attributes);
                    included.add(full);
                }
                JsonObject relationships = new JsonObject();
                JsonObject ratingsLink = new JsonObject();
                ratingsLink.add("data", links);
                relationships.add("ratings", ratingsLink);
                resource.add("relationships", relationships);
                data.add(resource);
            }
            JsonObject root = new JsonObject();
            root.add("data", data);
            root.add("included", included);
            return Reply.ok(root);
        });

        server.on("POST", one + "/feedbacks", request -> {
            if (!memory.orders.containsKey(request.param(1))) {
                return request.refusal(404, "no-order", request.param(1));
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", memory.nextId());
            feedback.addProperty("type", "feedbacks");
            feedback.add("attributes", request.json());
            memory.feedbacks.computeIfAbsent(request.param(1), id -> new ArrayList<>()).add(feedback);
            JsonObject root = new JsonObject();
            root.add("data", feedback);
            return Reply.json(201, root);
        });

        // The driver the order has, if it has one.
        server.on("GET", one + "/employees", request -> {
            JsonObject order = memory.orders.get(request.param(1));
            JsonArray data = new JsonArray();
            JsonElement driverId = order == null ? null : attributes(order).get("driver-id");
            JsonObject driver = driverId == null ? null : driver(server, driverId.getAsString());
            if (driver != null) {
                data.add(driver);
            }
            return Reply.data(data);
        });

        server.on("GET", "/api/employees/([^/]+)/bearings", request -> {
            JsonObject driver = driver(server, request.param(1));
            if (driver == null) {
                return request.refusal(404, "no-employee", request.param(1));
            }
            JsonObject bearing = new JsonObject();
            bearing.addProperty("id", request.param(1));
            bearing.addProperty("type", "bearings");
            JsonObject attributes = new JsonObject();
            attributes.add("lat", driver.getAsJsonObject("attributes").get("lat"));
            attributes.add("long", driver.getAsJsonObject("attributes").get("long"));
            bearing.add("attributes", attributes);
            return Reply.data(bearing);
        });

        // The app's feedback form comes as multipart form data: its text fields are kept.
        server.on("POST", "/api/feedback", request -> {
            String type = request.header("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            Map<String, String> fields = new HashMap<>();
            for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(boundary)) {
                int name = part.indexOf("name=\"");
                int content = part.indexOf("\r\n\r\n");
                if (name < 0 || content < 0 || part.contains("filename=")) {
                    continue;
                }
                String value = part.substring(content + 4).replaceAll("\r\n$", "");
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            memory.appFeedback.add(fields);
            return Reply.json(201, new JsonObject());
        });
    }

    /** The customer's orders, newest first. */
    static List<JsonObject> ofCustomer(BackendServer server, String customerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.memory.orders.values()) {
            JsonElement owner = order.getAsJsonObject("attributes").get("customer-id");
            if (owner != null && owner.getAsString().equals(customerId)) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString()));
        return orders;
    }

    /** The order as the app reads it, in the history and on its own screen. */
    private static JsonObject resource(BackendServer server, JsonObject order) throws IOException {
        JsonObject kept = attributes(order);
        double subtotal = total(server, order);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("display-id", order.get("id").getAsString());
        attributes.addProperty("code", order.get("id").getAsString());
        attributes.add("created-at", kept.get("created-at"));
        attributes.add("table-label", kept.has("table-label") ? kept.get("table-label") : new JsonPrimitive(""));
        attributes.add("delivery-option", kept.get("delivery-option"));
        attributes.add("location-id", kept.get("location-id"));
        attributes.addProperty("payment-method", kept.has("payment-method") ? kept.get("payment-method").getAsString() : "cash");
        attributes.addProperty("subtotal", PromotionEndpoints.round(subtotal));
        attributes.add("discount-display", kept.has("discount-display") ? kept.get("discount-display") : new JsonPrimitive(0));
        attributes.add("delivery-charge", kept.has("delivery-charge") ? kept.get("delivery-charge") : new JsonPrimitive(0));
        attributes.addProperty("total", paid(server, order));
        attributes.add("charges", new JsonArray());
        attributes.add("taxes", new JsonArray());
        attributes.addProperty("can-cancel", cancellable(server, order));
        attributes.addProperty("is-reorderable", true);
        if (kept.has("driver-id")) {
            attributes.add("driver-id", kept.get("driver-id"));
            attributes.add("driver-mobile", driver(server, kept.get("driver-id").getAsString()).getAsJsonObject("attributes").get("mobile"));
        }
        if (kept.has("promised-time")) {
            attributes.add("promised-time", kept.get("promised-time"));
        }
        attributes.add("status", current(server, order));
        // A car pickup's own status: whether the customer said they have arrived.
        for (JsonElement status : kept.getAsJsonArray("statuses")) {
            if ("customer-arrived".equals(status.getAsJsonObject().get("code").getAsString())) {
                attributes.add("elvetro-status", statusResource(server, status.getAsJsonObject(), true).get("attributes"));
            }
        }
        JsonArray statuses = new JsonArray();
        for (JsonElement status : kept.getAsJsonArray("statuses")) {
            statuses.add(statusResource(server, status.getAsJsonObject(), true).get("attributes"));
        }
        attributes.add("statuses", statuses);
        JsonObject resource = new JsonObject();
        resource.add("id", order.get("id"));
        resource.addProperty("type", "orders");
        resource.add("attributes", attributes);
        return resource;
    }

    /** What the customer paid: the total the order was placed with, else what its lines cost. */
    static double paid(BackendServer server, JsonObject order) throws IOException {
        JsonObject kept = attributes(order);
        return kept.has("total") ? kept.get("total").getAsDouble() : PromotionEndpoints.round(total(server, order));
    }

    /** What the order's lines cost, priced from the menu. */
    static double total(BackendServer server, JsonObject order) throws IOException {
        Map<String, Double> prices = new HashMap<>();
        Set<String> sizes = new HashSet<>();
        PromotionEndpoints.menuPrices(server, prices, sizes);
        double total = 0;
        for (JsonElement line : attributes(order).getAsJsonArray("items")) {
            total += PromotionEndpoints.linePrice(prices, sizes, line.getAsJsonObject());
        }
        return total;
    }

    /**
     * Each line with its modifiers and their groups, named as the menu names them, and a combo
     * line's parts, the order's branch and address, its card payments, and what its points and a
     * loyalty provider paid.
     */
    private static JsonArray included(BackendServer server, JsonObject order) throws IOException {
        JsonObject menu = server.data.json("content/menus/1.json").getAsJsonObject();
        Map<String, JsonObject> items = new HashMap<>();
        for (JsonElement category : menu.getAsJsonArray("data")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu-items")) {
                items.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
            }
        }
        Map<String, JsonObject> modifiers = new HashMap<>();
        for (JsonElement modifier : menu.getAsJsonObject("included").getAsJsonArray("modifiers")) {
            modifiers.put(modifier.getAsJsonObject().get("id").getAsString(), modifier.getAsJsonObject().getAsJsonObject("attributes"));
        }
        Map<String, JsonObject> groups = new HashMap<>();
        for (JsonElement group : menu.getAsJsonObject("included").getAsJsonArray("modifierGroups")) {
            for (JsonElement modifierId : group.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("modifiers")) {
                groups.put(modifierId.getAsString(), group.getAsJsonObject());
            }
        }
        // A combo's parts, named and priced as its own list has them.
        Map<String, JsonObject> parts = new HashMap<>();
        for (JsonObject item : items.values()) {
            for (JsonElement combo : item.has("combo") ? item.getAsJsonArray("combo") : new JsonArray()) {
                for (JsonElement component : combo.getAsJsonObject().getAsJsonArray("components")) {
                    for (JsonElement part : component.getAsJsonObject().getAsJsonArray("items")) {
                        parts.put(part.getAsJsonObject().get("id").getAsString(), part.getAsJsonObject());
                    }
                }
            }
        }
        JsonArray included = new JsonArray();
        Set<String> groupsIncluded = new HashSet<>();
        int number = 0;
        for (JsonElement element : attributes(order).getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            String lineId = order.get("id").getAsString() + "-" + (++number);
            JsonObject item = items.get(line.get("id").getAsString());
            JsonArray links = new JsonArray();
            for (JsonElement chosen : line.has("modifiers") ? line.getAsJsonArray("modifiers") : new JsonArray()) {
                String modifierId = chosen.getAsJsonObject().get("id").getAsString();
                links.add(modifier(included, groupsIncluded, lineId, chosen.getAsJsonObject(), modifiers.get(modifierId), groups.get(modifierId)));
            }
            // A combo's chosen parts are listed with the line's modifiers, each followed by its own,
            // so that the line's price adds up; reorder reads them, as the app posted them, from
            // the line's combo.
            JsonArray comboItems = line.has("combo-items") ? line.getAsJsonArray("combo-items") : new JsonArray();
            for (JsonElement part : comboItems) {
                String partId = part.getAsJsonObject().get("id").getAsString();
                links.add(modifier(included, groupsIncluded, lineId, part.getAsJsonObject(), parts.get(partId), null));
                for (JsonElement chosen : part.getAsJsonObject().getAsJsonArray("modifiers")) {
                    String modifierId = chosen.getAsJsonObject().get("id").getAsString();
                    links.add(modifier(included, groupsIncluded, lineId + "-" + partId, chosen.getAsJsonObject(), modifiers.get(modifierId), groups.get(modifierId)));
                }
            }
            if (comboItems.size() > 0) {
                JsonObject attributes = new JsonObject();
                attributes.add("item-id", line.get("id"));
                attributes.add("combo-items", comboItems.deepCopy());
                JsonObject combo = new JsonObject();
                combo.addProperty("id", lineId + "-combo");
                combo.addProperty("type", "combo");
                combo.add("attributes", attributes);
                included.add(combo);
            }
            // An item taken off the menu since is no longer active.
            JsonObject attributes = new JsonObject();
            attributes.add("item-id", line.get("id"));
            attributes.add("name", item == null ? null : item.get("name"));
            attributes.add("price", item == null ? null : item.get("price"));
            attributes.add("quantity", line.get("quantity"));
            attributes.addProperty("is-active", item != null);
            JsonObject modifierLinks = new JsonObject();
            modifierLinks.add("data", links);
            JsonObject relationships = new JsonObject();
            relationships.add("modifiers", modifierLinks);
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("id", lineId);
            orderItem.addProperty("type", "order-item");
            orderItem.add("attributes", attributes);
            orderItem.add("relationships", relationships);
            included.add(orderItem);
        }
        JsonObject store = store(server, attributes(order).get("location-id").getAsString());
        if (store != null) {
            JsonObject location = store.deepCopy();
            location.addProperty("type", "location");
            included.add(location);
        }
        // The address a delivery went to.
        if (attributes(order).has("customer-address")) {
            JsonObject address = attributes(order).getAsJsonObject("customer-address").deepCopy();
            address.addProperty("type", "customer-address");
            included.add(address);
        }
        // Each card payment with the issuer's answer, in turn; the app shows the last.
        JsonArray payments = attributes(order).has("payments") ? attributes(order).getAsJsonArray("payments") : new JsonArray();
        for (int i = 0; i < payments.size(); i++) {
            String status = payments.get(i).getAsJsonObject().get("status").getAsString();
            JsonObject attributes = new JsonObject();
            attributes.addProperty("status", status);
            attributes.add("status-description", server.data.message("payment-" + status, ""));
            JsonObject payment = new JsonObject();
            payment.addProperty("id", order.get("id").getAsString() + "-payment-" + (i + 1));
            payment.addProperty("type", "payments");
            payment.add("attributes", attributes);
            included.add(payment);
        }
        // What the customer's points paid of it, as the app's own loyalty redeemed them.
        JsonElement points = attributes(order).get("points");
        if (points != null && points.getAsInt() > 0) {
            JsonObject redeemed = new JsonObject();
            redeemed.addProperty("provider", "solo-loyalty");
            redeemed.addProperty("type", "redeem");
            redeemed.add("points", points);
            redeemed.add("amount", attributes(order).get("points-amount"));
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", "redemption-" + order.get("id").getAsString());
            transaction.addProperty("type", "loyalty-points-transaction");
            transaction.add("attributes", redeemed);
            included.add(transaction);
        }
        // What a loyalty provider paid of it.
        if (attributes(order).has("loyalty")) {
            JsonObject paid = attributes(order).getAsJsonObject("loyalty").deepCopy();
            paid.addProperty("type", "redeem");
            JsonObject transaction = new JsonObject();
            transaction.add("id", paid.get("transaction-id"));
            transaction.addProperty("type", "loyalty-points-transaction");
            transaction.add("attributes", paid);
            included.add(transaction);
        }
        return included;
    }

    /**
     * A line's chosen modifier or combo part (its id and quantity), named and priced as the menu
     * has it, added to the included entries with its group, if it has one, once; returns the link
     * to it.
     */
    private static JsonObject modifier(JsonArray included, Set<String> groupsIncluded, String ownerId, JsonObject chosen,
                                       JsonObject named, JsonObject group) {
        String modifierId = chosen.get("id").getAsString();
        JsonObject link = new JsonObject();
        link.addProperty("id", ownerId + "-" + modifierId);
        link.addProperty("type", "modifier");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("id", modifierId);
        attributes.add("name", named.get("name"));
        attributes.add("price", named.get("price"));
        attributes.add("quantity", chosen.get("quantity"));
        // Its group tells a size from an option.
        if (group != null) {
            JsonObject groupLink = new JsonObject();
            groupLink.add("id", group.get("id"));
            attributes.add("modifier-group", groupLink);
        }
        if (group != null && groupsIncluded.add(group.get("id").getAsString())) {
            JsonObject groupAttributes = new JsonObject();
            groupAttributes.add("code", group.getAsJsonObject("attributes").get("code"));
            groupAttributes.add("type", group.getAsJsonObject("attributes").get("type"));
            groupAttributes.add("label", group.getAsJsonObject("attributes").get("label"));
            groupAttributes.addProperty("enabled", 1);
            JsonObject modifierGroup = new JsonObject();
            modifierGroup.add("id", group.get("id"));
            modifierGroup.addProperty("type", "modifier-group");
            modifierGroup.add("attributes", groupAttributes);
            included.add(modifierGroup);
        }
        JsonObject modifier = link.deepCopy();
        modifier.add("attributes", attributes);
        included.add(modifier);
        return link;
    }

    private static JsonObject store(BackendServer server, String id) throws IOException {
        for (JsonElement store : server.data.json("stores.json").getAsJsonArray()) {
            if (store.getAsJsonObject().get("id").getAsString().equals(id)) {
                return store.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's kept attributes, with what a test left out filled in: placed now, for pickup at the first branch. */
    private static JsonObject attributes(JsonObject order) {
        JsonObject kept = order.getAsJsonObject("attributes");
        if (!kept.has("statuses")) {
            JsonObject placed = new JsonObject();
            placed.addProperty("code", "initiated");
            placed.addProperty("time", Memory.now());
            JsonArray statuses = new JsonArray();
            statuses.add(placed);
            kept.add("statuses", statuses);
        }
        if (!kept.has("created-at")) {
            kept.add("created-at", kept.getAsJsonArray("statuses").get(0).getAsJsonObject().get("time"));
        }
        if (!kept.has("delivery-option")) {
            kept.addProperty("delivery-option", "pickup");
        }
        if (!kept.has("location-id")) {
            kept.addProperty("location-id", "11");
        }
        return kept;
    }

    /** The last status reached, less a car pickup's own. */
    static JsonObject current(BackendServer server, JsonObject order) throws IOException {
        JsonObject last = null;
        for (JsonElement status : attributes(order).getAsJsonArray("statuses")) {
            if (!"customer-arrived".equals(status.getAsJsonObject().get("code").getAsString())) {
                last = status.getAsJsonObject();
            }
        }
        return statusResource(server, last, true).getAsJsonObject("attributes");
    }

    /** An order is cancelled only until the kitchen starts on it. */
    private static boolean cancellable(BackendServer server, JsonObject order) throws IOException {
        return current(server, order).get("sequence").getAsInt() < 3;
    }

    private static JsonObject statusResource(BackendServer server, JsonObject status, boolean done) throws IOException {
        JsonObject known = known(server, status.get("code").getAsString());
        JsonObject attributes = new JsonObject();
        attributes.add("code", known.get("code"));
        attributes.add("description", known.get("description"));
        attributes.add("sequence", known.get("sequence"));
        attributes.addProperty("time", status.has("time") ? status.get("time").getAsString() : "");
        attributes.addProperty("is-done", done);
        JsonObject resource = new JsonObject();
        resource.addProperty("id", status.get("code").getAsString());
        resource.addProperty("type", "order-statuses");
        resource.add("attributes", attributes);
        return resource;
    }

    private static JsonObject known(BackendServer server, String code) throws IOException {
        for (JsonElement status : server.data.json("order-statuses.json").getAsJsonArray()) {
            if (status.getAsJsonObject().get("code").getAsString().equals(code)) {
                return status.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject driver(BackendServer server, String id) throws IOException {
        for (JsonElement driver : server.data.json("drivers.json").getAsJsonArray()) {
            if (driver.getAsJsonObject().get("id").getAsString().equals(id)) {
                return driver.getAsJsonObject();
            }
        }
        return null;
    }
}
