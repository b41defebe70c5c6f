// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.Map;

/** A customer's saved payment cards (Memory.cards): listed and deleted. */
final class SavedCardEndpoints {

    private SavedCardEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;

        server.on("GET", "/api/customers/([^/]+)/cards", request -> {
            JsonArray cards = new JsonArray();
            memory.cards.getOrDefault(request.param(1), Map.of()).values().forEach(cards::add);
            return Reply.data(cards);
        });

        server.on("DELETE", "/api/customers/([^/]+)/cards/([^/]+)", request ->
                memory.cards.getOrDefault(request.param(1), new HashMap<>()).remove(request.param(2)) == null
                        ? request.refusal(404, "no-card", request.param(2))
                        : new Reply(204, "application/json", new byte[0]));
    }
}
