// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * Customers' accounts: registering (full or guest), signing in with a login and password or a
 * provider's token, verifying the mobile with a code sent to it (Memory.codes, where a test reads
 * it), sending a code again, asking for a password reset, changing a customer's details or
 * password, and deleting the account.
 * A customer signs in with a token (Memory.tokens) that the app then sends as its bearer.
 */
final class AuthEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthEndpoints() {
    }

    static void register(BackendServer server) {
        Memory memory = server.memory;

        // A full account comes with a login and password; a guest with a name and mobile only.
        server.on("POST", "/api/customers", request -> {
            JsonObject posted = request.json();
            String mobile = digits(posted.get("mobile"));
            if (mobile.isEmpty()) {
                return request.refusal(422, "mobile-required");
            }
            JsonObject known = byMobile(memory, mobile);
            boolean guest = !posted.has("password");
            if (known != null && !guest) {
                return request.refusal(422, "mobile-registered");
            }
            JsonObject customer = known != null ? known : new JsonObject();
            if (known == null) {
                customer.addProperty("id", memory.nextId());
                customer.addProperty("type", "customers");
                customer.add("attributes", new JsonObject());
                memory.customers.put(customer.get("id").getAsString(), customer);
            }
            JsonObject attributes = customer.getAsJsonObject("attributes");
            attributes.add("first-name", posted.get("first-name"));
            attributes.add("last-name", posted.get("last-name"));
            attributes.addProperty("mobile", mobile);
            attributes.add("email", posted.has("email") ? posted.get("email") : null);
            attributes.addProperty("status", "unverified");
            attributes.addProperty("account-type", guest ? "guest" : "full");
            if (!guest) {
                memory.passwords.put(customer.get("id").getAsString(), posted.get("password").getAsString());
            }
            sendCode(memory, customer.get("id").getAsString());
            JsonObject root = new JsonObject();
            root.add("data", customer);
            return Reply.json(201, root);
        });

        server.on("POST", "/api/resendsms", request -> {
            JsonObject posted = request.json();
            String id = posted.has("customer-id") ? posted.get("customer-id").getAsString() : "";
            JsonObject customer = memory.customers.get(id);
            if (customer == null || !digits(posted.get("mobile")).equals(digits(customer.getAsJsonObject("attributes").get("mobile")))) {
                return request.refusal(404, "customer-mobile-unknown", id);
            }
            sendCode(memory, id);
            return Reply.ok(new JsonObject());
        });

        server.on("POST", "/api/customers/([^/]+)/verify", request -> {
            JsonObject customer = memory.customers.get(request.param(1));
            JsonElement code = request.json().get("code");
            if (customer == null || code == null || !code.getAsString().equals(memory.codes.get(request.param(1)))) {
                return request.refusal(422, "code-not-correct");
            }
            memory.codes.remove(request.param(1));
            customer.getAsJsonObject("attributes").addProperty("status", "verified");
            return Reply.data(customer);
        });

        // A login and password, or a provider's token (a first sign-in with it opens an account).
        server.on("POST", "/api/login", request -> {
            JsonObject posted = request.json();
            JsonObject customer;
            if (posted.has("provider")) {
                String account = posted.get("provider").getAsString() + ":" + posted.get("token").getAsString();
                String id = memory.providerAccounts.computeIfAbsent(account, key -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("id", memory.nextId());
                    created.addProperty("type", "customers");
                    JsonObject attributes = new JsonObject();
                    attributes.addProperty("status", "verified");
                    attributes.addProperty("account-type", "full");
                    attributes.add("provider", posted.get("provider"));
                    created.add("attributes", attributes);
                    memory.customers.put(created.get("id").getAsString(), created);
                    return created.get("id").getAsString();
                });
                customer = memory.customers.get(id);
            } else {
                String login = posted.has("login") ? posted.get("login").getAsString() : "";
                customer = login.contains("@") ? byEmail(memory, login) : byMobile(memory, digits(posted.get("login")));
                String password = posted.has("password") ? posted.get("password").getAsString() : "";
                if (customer == null || !password.equals(memory.passwords.get(customer.get("id").getAsString()))) {
                    return request.refusal(401, "login-not-correct");
                }
            }
            return Reply.data(signedIn(memory, customer));
        });

        // A guest signs in with the code sent to their mobile as the password.
        server.on("POST", "/api/login/guest", request -> {
            JsonObject posted = request.json();
            JsonObject customer = byMobile(memory, digits(posted.get("login")));
            String code = posted.has("password") ? posted.get("password").getAsString() : "";
            if (customer == null || !code.equals(memory.codes.get(customer.get("id").getAsString()))) {
                return request.refusal(422, "code-not-correct");
            }
            memory.codes.remove(customer.get("id").getAsString());
            customer.getAsJsonObject("attributes").addProperty("status", "verified");
            return Reply.data(signedIn(memory, customer));
        });

        server.on("POST", "/api/forgotPassword", request -> {
            JsonObject customer = byMobile(memory, digits(request.json().get("mobile")));
            if (customer == null || !memory.passwords.containsKey(customer.get("id").getAsString())) {
                return request.refusal(404, "mobile-unknown");
            }
            memory.passwordResets.add(customer.get("id").getAsString());
            return Reply.ok(new JsonObject());
        });

        // A new password takes the current one, when the customer has one.
        server.on("PATCH", "/api/customers/([^/]+)", request -> {
            JsonObject customer = memory.customers.get(request.param(1));
            if (customer == null) {
                return request.refusal(404, "no-customer", request.param(1));
            }
            JsonObject posted = request.json();
            JsonElement password = posted.remove("password");
            JsonElement current = posted.remove("current-password");
            if (password != null) {
                String known = memory.passwords.get(request.param(1));
                if (current != null && !current.getAsString().equals(known)) {
                    return request.refusal(422, "password-not-correct");
                }
                memory.passwords.put(request.param(1), password.getAsString());
            }
            posted.entrySet().forEach(field -> customer.getAsJsonObject("attributes").add(field.getKey(), field.getValue()));
            return Reply.data(customer);
        });

        // The signed-in customer's account goes, with its sign-ins.
        server.on("DELETE", "/api/customer", request -> {
            String authorization = request.header("Authorization");
            String id = authorization == null ? null : memory.tokens.get(authorization.replace("Bearer ", ""));
            if (id == null || memory.customers.remove(id) == null) {
                return request.refusal(401, "not-signed-in");
            }
            memory.tokens.values().removeIf(id::equals);
            memory.passwords.remove(id);
            return new Reply(204, "application/json", new byte[0]);
        });
    }

    /** The customer with a new token, which the answer carries. */
    private static JsonObject signedIn(Memory memory, JsonObject customer) {
        String token = "token-" + memory.nextId();
        memory.tokens.put(token, customer.get("id").getAsString());
        JsonObject answer = customer.deepCopy();
        answer.getAsJsonObject("attributes").addProperty("token", token);
        return answer;
    }

    /** A new code of the concept's four digits, "sent" to the customer's mobile; it replaces the last one. */
    private static void sendCode(Memory memory, String customerId) {
        String last = memory.codes.get(customerId);
        String code;
        do {
            code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        } while (code.equals(last));
        memory.codes.put(customerId, code);
    }

    /** A mobile number's digits: "+966 50..." and "96650..." are the same number. */
    private static String digits(JsonElement mobile) {
        return mobile == null || mobile.isJsonNull() ? "" : mobile.getAsString().replaceAll("[^0-9]", "");
    }

    private static JsonObject byMobile(Memory memory, String mobile) {
        for (JsonObject customer : memory.customers.values()) {
            if (!mobile.isEmpty() && mobile.equals(digits(customer.getAsJsonObject("attributes").get("mobile")))) {
                return customer;
            }
        }
        return null;
    }

    private static JsonObject byEmail(Memory memory, String email) {
        for (JsonObject customer : memory.customers.values()) {
            JsonElement known = customer.getAsJsonObject("attributes").get("email");
            if (known != null && !known.isJsonNull() && known.getAsString().equalsIgnoreCase(email)) {
                return customer;
            }
        }
        return null;
    }
}
