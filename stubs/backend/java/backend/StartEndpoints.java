// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * What the app reads on its way from the splash screen to the main screen: the application with its
 * concept, its card gateway's key, the translations and app configuration files, the menu file, the
 * sliders and the images.
 */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer server) {
        DataSet data = server.data;

        // The application, with the resources its "include" names that the data set has.
        server.on("GET", "/api/applications", request -> server.memory.applicationDown
                ? Reply.error(503, "The service is unavailable") : Reply.ok(applicationDocument(server, request)));

        // The card gateway's public key that the card form is set up with (the form stand-in takes any).
        server.on("GET", "/api/integration-options/([^/]+)/public_key", request -> {
            JsonObject key = new JsonObject();
            key.addProperty("value", "pk_standin_" + request.param(1));
            return Reply.data(key);
        });

        server.on("GET", "/api/cms/sliders", request -> {
            JsonArray sliders = new JsonArray();
            for (JsonElement slider : data.json("sliders.json").getAsJsonArray()) {
                JsonObject copy = slider.getAsJsonObject().deepCopy();
                copy.remove("slides");
                sliders.add(copy);
            }
            return Reply.data(sliders);
        });

        server.on("GET", "/api/cms/sliders/([^/]+)/slides", request -> {
            for (JsonElement slider : data.json("sliders.json").getAsJsonArray()) {
                if (slider.getAsJsonObject().get("id").getAsString().equals(request.param(1))) {
                    return Reply.data(slider.getAsJsonObject().get("slides"));
                }
            }
            return request.refusal(404, "no-slider", request.param(1));
        });

        // Content files: the environment folder ("production/" or "staging/") picks nothing here,
        // the stand-in has one set.
        server.on("GET", "/content/[^/]+/solo-app2\\.json", request -> file(data, "content/solo-app2.json"));

        // The app configuration file names the application's key; the stand-in has one application.
        server.on("GET", "/content/[^/]+/app-[^/]+\\.json", request -> Reply.ok(applicationDocument(server, request)));

        // The application's "menu-ref" points here.
        server.on("GET", "/content/menus/([^/]+)\\.json", request -> file(data, "content/menus/" + request.param(1) + ".json"));

        // The menu's items offered before checkout ("is-upsell" in the data set), as the API gives them;
        // the app only asks for those (filter[upsell]=1).
        server.on("GET", "/api/menus/([^/]+)/items", request -> {
            JsonArray items = new JsonArray();
            JsonElement menu = data.json("content/menus/" + request.param(1) + ".json");
            if (menu == null) {
                return request.refusal(404, "no-menu", request.param(1));
            }
            for (JsonElement category : menu.getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu-items")) {
                    JsonObject menuItem = item.getAsJsonObject();
                    if (menuItem.has("is-upsell") && menuItem.get("is-upsell").getAsBoolean()) {
                        JsonObject resource = ReportEndpoints.resource(menuItem, request.header("Accept-Language"));
                        resource.getAsJsonObject("attributes").add("display-order", menuItem.get("display-order"));
                        resource.getAsJsonObject("attributes").addProperty("is-upsell", true);
                        items.add(resource);
                    }
                }
            }
            return Reply.data(items);
        });

        server.on("GET", "/images/([^/]+\\.png)", request -> {
            byte[] png = data.bytes("images/" + request.param(1));
            return png == null ? Reply.error(404, "No image " + request.param(1)) : new Reply(200, "image/png", png);
        });
    }

    /**
     * {"data": application, "included": [concept, ...]}, the included ones as "include" asks; the
     * popup is the one a test put in Memory.popup, if any, and so is an Android update asked for.
     */
    static JsonObject applicationDocument(BackendServer server, Request request) throws IOException {
        DataSet data = server.data;
        String include = request.query.get("include");
        // The content file carries no query and comes with the concept, as the API's answer does.
        List<String> types = Arrays.asList((include == null ? "concept" : include).split(","));
        JsonArray included = new JsonArray();
        if (types.contains("concept")) {
            included.add(data.json("concept.json"));
        }
        if (server.memory.popup != null && (include == null || types.contains("popup"))) {
            included.add(server.memory.popup);
        }
        JsonObject root = new JsonObject();
        root.add("data", data.json("application.json"));
        if (server.memory.forceUpdate != null) {
            root.getAsJsonObject("data").getAsJsonObject("attributes").getAsJsonObject("force-update").add("android", server.memory.forceUpdate);
        }
        root.add("included", included);
        return root;
    }

    private static Reply file(DataSet data, String name) throws IOException {
        JsonElement json = data.json(name);
        return json == null ? Reply.error(404, "No file " + name) : Reply.ok(json);
    }
}
