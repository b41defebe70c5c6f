// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/** Content pages (cms-pages.json), found by label or id, and the pages themselves as HTML. */
final class CmsEndpoints {

    private CmsEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GET", "/api/cms/pages", request -> {
            JsonArray found = new JsonArray();
            for (JsonElement page : server.data.json("cms-pages.json").getAsJsonArray()) {
                String label = request.query.get("filter[label]");
                if (label == null || label.equals(page.getAsJsonObject().getAsJsonObject("attributes").get("label").getAsString())) {
                    found.add(page);
                }
            }
            return Reply.data(found);
        });

        server.on("GET", "/api/cms/pages/([^/]+)", request -> {
            for (JsonElement page : server.data.json("cms-pages.json").getAsJsonArray()) {
                if (page.getAsJsonObject().get("id").getAsString().equals(request.param(1))) {
                    return Reply.data(page);
                }
            }
            return request.refusal(404, "no-page", request.param(1));
        });

        server.on("GET", "/content/pages/([^/]+\\.html)", request -> {
            byte[] page = server.data.bytes("content/pages/" + request.param(1));
            return page == null ? request.refusal(404, "no-page", request.param(1)) : new Reply(200, "text/html; charset=utf-8", page);
        });
    }
}
