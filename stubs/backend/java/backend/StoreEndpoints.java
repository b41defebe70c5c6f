// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * The stores (stores.json), each open or closed now by its opening hours in UTC, and for a delivery
 * point those whose delivery radius reaches it.
 */
final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GET", "/api/locations", request -> {
            // A delivery point keeps the stores whose delivery radius reaches it.
            String lat = request.query.get("filter[delivery-area.lat]");
            String lng = request.query.get("filter[delivery-area.long]");
            double[] point = null;
            if (lat != null && lng != null) {
                try {
                    point = new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
                } catch (NumberFormatException e) {
                    // No point was picked on the map.
                    return request.refusal(422, "point-not-picked");
                }
            }
            JsonArray stores = new JsonArray();
            for (JsonElement element : server.data.json("stores.json").getAsJsonArray()) {
                JsonObject store = element.getAsJsonObject();
                JsonObject attributes = store.getAsJsonObject("attributes");
                if (point != null && (attributes.get("delivery-enabled").getAsInt() != 1
                        || kilometres(attributes, point[0], point[1]) > attributes.get("delivery-radius-km").getAsDouble())) {
                    continue;
                }
                boolean open = openNow(attributes.getAsJsonArray("opening-hours-utc"));
                attributes.addProperty("open", open);
                attributes.addProperty("open-pickup", open && attributes.get("pickup-enabled").getAsInt() == 1);
                attributes.addProperty("open-deliver", open && attributes.get("delivery-enabled").getAsInt() == 1);
                stores.add(store);
            }
            return Reply.data(request.translated(stores));
        });

        // The nearest store whose delivery radius reaches one of the customer's saved addresses.
        server.on("GET", "/api/customers/([^/]+)/addresses/([^/]+)/locations", request -> {
            JsonObject address = server.memory.addresses.getOrDefault(request.param(1), Map.of()).get(request.param(2));
            if (address == null) {
                return request.refusal(404, "no-address", request.param(2));
            }
            JsonObject nearest = deliveringStore(server, address);
            return nearest == null ? request.refusal(404, "no-store-delivers") : Reply.data(request.translated(nearest));
        });

        // One store, open or closed now (the app asks before an order is placed).
        server.on("GET", "/api/locations/([^/]+)", request -> {
            for (JsonElement element : server.data.json("stores.json").getAsJsonArray()) {
                JsonObject store = element.getAsJsonObject();
                if (store.get("id").getAsString().equals(request.param(1))) {
                    JsonObject attributes = store.getAsJsonObject("attributes");
                    boolean open = openNow(attributes.getAsJsonArray("opening-hours-utc"));
                    attributes.addProperty("open", open);
                    attributes.addProperty("open-pickup", open && attributes.get("pickup-enabled").getAsInt() == 1);
                    attributes.addProperty("open-deliver", open && attributes.get("delivery-enabled").getAsInt() == 1);
                    return Reply.data(request.translated(store));
                }
            }
            return request.refusal(404, "no-store", request.param(1));
        });
    }

    /** The nearest store whose delivery radius reaches the address, or null. */
    static JsonObject deliveringStore(BackendServer server, JsonObject address) throws IOException {
        JsonObject point = address.getAsJsonObject("attributes");
        double lat = point.get("lat").getAsDouble();
        double lng = point.get("long").getAsDouble();
        JsonObject nearest = null;
        for (JsonElement element : server.data.json("stores.json").getAsJsonArray()) {
            JsonObject attributes = element.getAsJsonObject().getAsJsonObject("attributes");
            double distance = kilometres(attributes, lat, lng);
            if (attributes.get("delivery-enabled").getAsInt() == 1 && distance <= attributes.get("delivery-radius-km").getAsDouble()
                    && (nearest == null || distance < kilometres(nearest.getAsJsonObject("attributes"), lat, lng))) {
                nearest = element.getAsJsonObject();
            }
        }
        return nearest;
    }

    /** How far the store is from the point, on the earth's surface. */
    static double kilometres(JsonObject store, double lat, double lng) {
        double storeLat = Math.toRadians(store.get("lat").getAsDouble());
        double pointLat = Math.toRadians(lat);
        double dLat = pointLat - storeLat;
        double dLng = Math.toRadians(lng - store.get("long").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(storeLat) * Math.cos(pointLat) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Whether now falls within today's hours; the list starts on Sunday, as the app reads it. */
    static boolean openNow(JsonArray hours) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        int today = now.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : now.getDayOfWeek().getValue();
        if (today >= hours.size()) {
            return false;
        }
        JsonObject day = hours.get(today).getAsJsonObject();
        LocalTime time = now.toLocalTime().truncatedTo(ChronoUnit.MINUTES);
        return !time.isBefore(LocalTime.parse(day.get("open").getAsString()))
                && !time.isAfter(LocalTime.parse(day.get("closed").getAsString()));
    }
}
