// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Car pickup: the car makers and colours (cars.json), and each customer's cars, added, changed
 * and deleted; a car with a listed maker carries that maker's image.
 */
final class CarEndpoints {

    private CarEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;
        String list = "/api/customers/([^/]+)/cars";

        server.on("GET", "/api/cars/makers", request -> Reply.data(server.data.json("cars.json").getAsJsonObject().get("makers")));
        server.on("GET", "/api/cars/colors", request -> Reply.data(server.data.json("cars.json").getAsJsonObject().get("colors")));

        server.on("GET", list, request -> {
            JsonArray cars = new JsonArray();
            of(memory, request.param(1)).values().forEach(cars::add);
            return Reply.data(cars);
        });

        server.on("POST", list, request -> {
            JsonObject car = new JsonObject();
            car.addProperty("id", memory.nextId());
            car.addProperty("type", "customer-cars");
            car.add("attributes", new JsonObject());
            change(server, car, request.json());
            of(memory, request.param(1)).put(car.get("id").getAsString(), car);
            JsonObject root = new JsonObject();
            root.add("data", car);
            return Reply.json(201, root);
        });

        server.on("PATCH", list + "/([^/]+)", request -> {
            JsonObject car = of(memory, request.param(1)).get(request.param(2));
            if (car == null) {
                return request.refusal(404, "no-car", request.param(2));
            }
            change(server, car, request.json());
            return Reply.data(car);
        });

        server.on("DELETE", list + "/([^/]+)", request -> of(memory, request.param(1)).remove(request.param(2)) == null
                ? request.refusal(404, "no-car", request.param(2))
                : new Reply(204, "application/json", new byte[0]));
    }

    /** Takes the posted fields; a listed maker's id brings its image and drops a typed-in name. */
    private static void change(BackendServer server, JsonObject car, JsonObject posted) throws IOException {
        JsonObject attributes = car.getAsJsonObject("attributes");
        posted.entrySet().forEach(field -> attributes.add(field.getKey(), field.getValue()));
        if (posted.has("car-maker-id")) {
            attributes.remove("car-maker-name");
            attributes.addProperty("car-maker-id", posted.get("car-maker-id").getAsString());
            for (JsonElement maker : server.data.json("cars.json").getAsJsonObject().getAsJsonArray("makers")) {
                if (maker.getAsJsonObject().get("id").getAsString().equals(posted.get("car-maker-id").getAsString())) {
                    attributes.add("car-maker-image-uri", maker.getAsJsonObject().getAsJsonObject("attributes").get("image-uri"));
                }
            }
        } else if (posted.has("car-maker-name")) {
            attributes.remove("car-maker-id");
            attributes.remove("car-maker-image-uri");
        }
    }

    private static Map<String, JsonObject> of(Memory memory, String customerId) {
        return memory.cars.computeIfAbsent(customerId, id -> new ConcurrentHashMap<>());
    }
}
