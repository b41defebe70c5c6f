// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

/** The stores (stores.json), each open or closed now by its opening hours in UTC. */
final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GET", "/api/locations", request -> {
            boolean pickupOnly = "1".equals(request.query.get("filter[pickup]"));
            JsonArray stores = new JsonArray();
            for (JsonElement element : server.data.json("stores.json").getAsJsonArray()) {
                JsonObject store = element.getAsJsonObject();
                JsonObject attributes = store.getAsJsonObject("attributes");
                if (pickupOnly && attributes.get("pickup-enabled").getAsInt() != 1) {
                    continue;
                }
                boolean open = openNow(attributes.getAsJsonArray("opening-hours-utc"));
                attributes.addProperty("open", open);
                attributes.addProperty("open-pickup", open && attributes.get("pickup-enabled").getAsInt() == 1);
                attributes.addProperty("open-deliver", open && attributes.get("delivery-enabled").getAsInt() == 1);
                stores.add(store);
            }
            return Reply.data(stores);
        });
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
