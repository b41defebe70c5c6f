// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import backend.BackendServer.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Coupons by code (promotions.json), the digital coupons on offer (campaigns.json) and those a
 * cart can take, and the cart priced from the stand-in's own menu: each line's size (or the
 * item's price), other modifiers and combo parts times its quantity, less a coupon's or a claimed
 * campaign's discount, the worth of the points it spends and what a loyalty provider's transaction
 * pays (counted in the discount shown, and answered as its amount).
 */
final class PromotionEndpoints {

    private PromotionEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GET", "/api/coupons", request -> {
            JsonObject coupon = coupon(server, request.query.get("coupon-code"));
            if (coupon == null) {
                return request.refusal(404, "no-coupon", request.query.get("coupon-code"));
            }
            JsonObject found = coupon.deepCopy();
            JsonArray included = new JsonArray();
            included.add(found.remove("promotion"));
            JsonArray data = new JsonArray();
            data.add(found);
            JsonObject root = new JsonObject();
            root.add("data", data);
            root.add("included", included);
            return Reply.ok(root);
        });

        // The digital coupons on offer, with their promotions.
        server.on("GET", "/api/guest-digital-coupons", request -> {
            JsonObject campaigns = server.data.json("campaigns.json").getAsJsonObject();
            JsonObject root = new JsonObject();
            root.add("data", campaigns.get("campaigns"));
            root.add("included", campaigns.get("promotions"));
            return Reply.ok(request.translated(root));
        });

        // The digital coupons a cart can take: those on offer, eligible once it has items.
        server.on("POST", "/api/digital-coupons", request -> {
            JsonObject campaigns = server.data.json("campaigns.json").getAsJsonObject();
            JsonObject cart = request.json();
            boolean eligible = cart.has("items") && cart.getAsJsonArray("items").size() > 0;
            JsonArray data = new JsonArray();
            for (JsonElement campaign : campaigns.getAsJsonArray("campaigns")) {
                JsonObject offered = campaign.getAsJsonObject().deepCopy();
                offered.getAsJsonObject("attributes").addProperty("is-eligible", eligible);
                data.add(offered);
            }
            JsonObject root = new JsonObject();
            root.add("data", data);
            root.add("included", campaigns.get("promotions"));
            return Reply.ok(request.translated(root));
        });

        server.on("POST", "/api/promotions/validation", request -> Reply.ok(request.translated(price(server, request.json()))));
    }

    /**
     * The cart or order priced, with an "error" (in both languages) when a coupon or campaign isn't
     * valid or the customer hasn't the points it spends (their worth comes off the total, and is
     * answered as "points-amount").
     */
    static JsonObject price(BackendServer server, JsonObject cart) throws IOException {
        Map<String, Double> prices = new HashMap<>();
        Set<String> sizes = new HashSet<>();
        menuPrices(server, prices, sizes);
        double subtotal = 0;
        for (JsonElement element : cart.getAsJsonArray("items")) {
            subtotal += linePrice(prices, sizes, element.getAsJsonObject());
        }
        double discount = 0;
        JsonObject error = null;
        for (JsonElement code : cart.has("coupons") ? cart.getAsJsonArray("coupons") : new JsonArray()) {
            JsonObject coupon = coupon(server, code.getAsString());
            if (coupon == null) {
                error = server.data.message("promo-code-not-valid", code.getAsString());
                continue;
            }
            discount += discount(coupon.getAsJsonObject("promotion").getAsJsonObject("attributes"), subtotal);
        }
        // A claimed digital coupon's campaign brings its promotion.
        if (cart.has("campaign-id")) {
            JsonObject campaigns = server.data.json("campaigns.json").getAsJsonObject();
            JsonObject promotion = null;
            for (JsonElement campaign : campaigns.getAsJsonArray("campaigns")) {
                if (campaign.getAsJsonObject().get("id").getAsString().equals(cart.get("campaign-id").getAsString())) {
                    for (JsonElement known : campaigns.getAsJsonArray("promotions")) {
                        if (known.getAsJsonObject().get("id").equals(campaign.getAsJsonObject().getAsJsonObject("attributes").get("promotion-id"))) {
                            promotion = known.getAsJsonObject().getAsJsonObject("attributes");
                        }
                    }
                }
            }
            if (promotion == null) {
                error = server.data.message("offer-not-available", "");
            } else {
                discount += discount(promotion, subtotal);
            }
        }
        double delivery = cart.has("delivery-charge") ? cart.get("delivery-charge").getAsDouble() : 0;
        double total = Math.max(0, subtotal - discount) + delivery;
        int points = cart.has("points") ? cart.get("points").getAsInt() : 0;
        double pointsAmount = 0;
        if (points > 0) {
            if (!cart.has("customer") || points > LoyaltyEndpoints.balance(server, cart.get("customer").getAsString())) {
                error = server.data.message("points-not-enough", "");
            }
            pointsAmount = Math.min(total, points / server.data.json("loyalty.json").getAsJsonObject().get("point-conversion").getAsDouble());
            total -= pointsAmount;
        }
        double provider = 0;
        JsonObject loyalty = cart.has("loyalty") ? cart.getAsJsonObject("loyalty").deepCopy() : null;
        if (loyalty != null) {
            Double redeemed = server.memory.providerRedemptions.get(loyalty.get("transaction-id").getAsString());
            if (redeemed == null) {
                error = server.data.message("provider-transaction-not-valid", "");
            } else {
                provider = Math.min(redeemed, total);
                total -= provider;
            }
            loyalty.addProperty("amount", round(provider));
        }
        JsonObject concept = server.data.json("concept.json").getAsJsonObject().getAsJsonObject("attributes");
        double rate = concept.get("vat-rate").getAsDouble();
        JsonObject priced = new JsonObject();
        priced.add("items", cart.getAsJsonArray("items"));
        priced.addProperty("subtotal", round(subtotal));
        priced.addProperty("discount", round(discount));
        priced.addProperty("discount-display", round(discount + provider));
        priced.addProperty("delivery-charge", round(delivery));
        priced.addProperty("vat-amount", round(total * rate / (100 + rate)));
        priced.addProperty("total", round(total));
        priced.addProperty("points-amount", round(pointsAmount));
        priced.add("charges", new JsonArray());
        if (loyalty != null) {
            priced.add("loyalty", loyalty);
        }
        if (error != null) {
            priced.add("error", error);
        }
        return priced;
    }

    /** One cart or order line: its size (or the item's price), other modifiers and combo parts, times its quantity. */
    static double linePrice(Map<String, Double> prices, Set<String> sizes, JsonObject line) {
        double price = prices.getOrDefault(line.get("id").getAsString(), 0.0);
        double extras = 0;
        for (JsonElement modifier : line.has("modifiers") ? line.getAsJsonArray("modifiers") : new JsonArray()) {
            String id = modifier.getAsJsonObject().get("id").getAsString();
            if (sizes.contains(id)) {
                price = prices.getOrDefault(id, price);
            } else {
                int quantity = modifier.getAsJsonObject().has("quantity") ? Math.max(1, modifier.getAsJsonObject().get("quantity").getAsInt()) : 1;
                extras += prices.getOrDefault(id, 0.0) * quantity;
            }
        }
        // A combo's chosen parts and their modifiers are priced from the combo's own list.
        for (JsonElement part : line.has("combo-items") ? line.getAsJsonArray("combo-items") : new JsonArray()) {
            extras += prices.getOrDefault(part.getAsJsonObject().get("id").getAsString(), 0.0);
            for (JsonElement modifier : part.getAsJsonObject().getAsJsonArray("modifiers")) {
                extras += prices.getOrDefault(modifier.getAsJsonObject().get("id").getAsString(), 0.0)
                        * modifier.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return (price + extras) * line.get("quantity").getAsInt();
    }

    /** A promotion's discount on the subtotal: a percentage or an amount, up to its maximum when it has one. */
    private static double discount(JsonObject promotion, double subtotal) {
        double value = promotion.get("discount-value").getAsDouble();
        double off = "percentage".equals(promotion.get("discount-type").getAsString()) ? subtotal * value / 100 : value;
        double max = promotion.get("discount-max").getAsDouble();
        return max >= 0 ? Math.min(off, max) : off;
    }

    private static JsonObject coupon(BackendServer server, String code) throws IOException {
        for (JsonElement coupon : server.data.json("promotions.json").getAsJsonArray()) {
            if (coupon.getAsJsonObject().getAsJsonObject("attributes").get("code").getAsString().equalsIgnoreCase(code)) {
                return coupon.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every item's and modifier's price in the menu, and which modifiers are sizes. */
    static void menuPrices(BackendServer server, Map<String, Double> prices, Set<String> sizes) throws IOException {
        JsonObject menu = server.data.json("content/menus/1.json").getAsJsonObject();
        for (JsonElement category : menu.getAsJsonArray("data")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("menu-items")) {
                prices.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject().get("price").getAsDouble());
                for (JsonElement combo : item.getAsJsonObject().has("combo") ? item.getAsJsonObject().getAsJsonArray("combo") : new JsonArray()) {
                    for (JsonElement component : combo.getAsJsonObject().getAsJsonArray("components")) {
                        for (JsonElement part : component.getAsJsonObject().getAsJsonArray("items")) {
                            prices.put(part.getAsJsonObject().get("id").getAsString(), part.getAsJsonObject().get("price").getAsDouble());
                        }
                    }
                }
            }
        }
        JsonObject included = menu.getAsJsonObject("included");
        for (JsonElement modifier : included.getAsJsonArray("modifiers")) {
            JsonObject attributes = modifier.getAsJsonObject().getAsJsonObject("attributes");
            prices.put(modifier.getAsJsonObject().get("id").getAsString(), attributes.get("price").getAsDouble());
        }
        for (JsonElement group : included.getAsJsonArray("modifierGroups")) {
            JsonObject attributes = group.getAsJsonObject().getAsJsonObject("attributes");
            if ("sizes".equals(attributes.get("type").getAsString())) {
                attributes.getAsJsonArray("modifiers").forEach(id -> sizes.add(id.getAsString()));
            }
        }
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
