// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * A loyalty provider's points as payment: authorizing sends the customer an OTP (Memory.providerOtps,
 * where a test reads it); redeeming with it answers a transaction id for the amount
 * (Memory.providerRedemptions, which pricing takes off the total), and a wrong one is refused
 * with the provider's invalid-OTP code; a refund gives the amount back and ends the transaction.
 */
final class ProviderEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ProviderEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;

        server.on("POST", "/api/loyalties/providers/([^/]+)/authorize", request -> {
            String customerId = request.json().get("customer-id").getAsString();
            memory.providerOtps.put(customerId, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "otp-sent");
            return Reply.ok(answer);
        });

        server.on("POST", "/api/loyalties/providers/([^/]+)/redeem", request -> {
            JsonObject posted = request.json();
            String customerId = posted.get("customer-id").getAsString();
            if (!posted.get("otp").getAsString().equals(memory.providerOtps.get(customerId))) {
                JsonObject error = new JsonObject();
                error.addProperty("status", "422");
                error.addProperty("detail", request.translated(server.data.message("otp-not-correct", "")).getAsString());
                error.addProperty("code", "1062");
                JsonObject root = new JsonObject();
                root.add("error", error);
                root.add("messages", new JsonObject());
                return Reply.json(422, root);
            }
            memory.providerOtps.remove(customerId);
            String transaction = "redeem-" + memory.nextId();
            memory.providerRedemptions.put(transaction, posted.get("amount").getAsDouble());
            JsonObject answer = new JsonObject();
            answer.addProperty("transaction-id", transaction);
            answer.add("amount", posted.get("amount"));
            return Reply.ok(answer);
        });

        server.on("DELETE", "/api/loyalties/providers/([^/]+)/refunds/([^/]+)", request -> {
            if (memory.providerRedemptions.remove(request.param(2)) == null) {
                return request.refusal(404, "no-transaction", request.param(2));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("transaction-id", request.param(2));
            answer.addProperty("status", "refunded");
            return Reply.ok(answer);
        });
    }
}
