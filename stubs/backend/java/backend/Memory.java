// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the app has posted to the stand-in, kept for the server's life; a test can read it. Each
 * resource is kept as the JSON:API object the server answers with (id, type, attributes).
 */
public final class Memory {
    private final AtomicInteger lastId = new AtomicInteger(1000);

    /** Registered devices for push notifications, by id. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Customers, by id. */
    public final Map<String, JsonObject> customers = new ConcurrentHashMap<>();

    /** Each customer's favourite items, by customer id, then by favourite id. */
    public final Map<String, Map<String, JsonObject>> favorites = new ConcurrentHashMap<>();

    /** Each customer's saved addresses, by customer id, then by address id. */
    public final Map<String, Map<String, JsonObject>> addresses = new ConcurrentHashMap<>();
    /** Each customer's saved payment cards, by customer id, then by card id. */
    public final Map<String, Map<String, JsonObject>> cards = new ConcurrentHashMap<>();
    /** Each customer's cars for car pickup, by customer id, then by car id. */
    public final Map<String, Map<String, JsonObject>> cars = new ConcurrentHashMap<>();
    /** Customers' passwords, by customer id (guests have none). */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** The verification code last sent to each customer's mobile, by customer id. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Customers who signed in with a provider, by "provider:token". */
    public final Map<String, String> providerAccounts = new ConcurrentHashMap<>();
    /** The OTP a loyalty provider last sent to each customer, by customer id. */
    public final Map<String, String> providerOtps = new ConcurrentHashMap<>();
    /** The amounts redeemed with a loyalty provider and not refunded, by transaction id. */
    public final Map<String, Double> providerRedemptions = new ConcurrentHashMap<>();
    /** Ids of the customers who asked for a password reset. */
    public final List<String> passwordResets = new CopyOnWriteArrayList<>();
    /** Signed-in customers' ids, by the token the app sends as "Authorization: Bearer ...". */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Orders placed, by id, each with the posted order (its "items": id and quantity) as
     * attributes, and the "customer-id" of the token that placed it.
     */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** The popup the application offers at start, when a test sets one ({id, type: "popup", attributes}). */
    public volatile JsonObject popup;
    /** The Android update that the application asks for, when a test sets one (its "force-update" "android"). */
    public volatile JsonObject forceUpdate;
    /** Whether the API refuses the application, as a server that is down does. */
    public volatile boolean applicationDown;
    /** Each customer's notifications, newest first, by customer id. */
    public final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    /** Customers' ratings of their orders, by order id. */
    public final Map<String, List<JsonObject>> feedbacks = new ConcurrentHashMap<>();
    /** The app's feedback forms, each as its text fields. */
    public final List<Map<String, String>> appFeedback = new CopyOnWriteArrayList<>();
    /** Whether the card issuer approves card payments; it declines until a test says otherwise. */
    public volatile boolean paymentsApproved;

    /** Forgets everything posted, as a fresh server would. */
    public void clear() {
        devices.clear();
        customers.clear();
        favorites.clear();
        addresses.clear();
        cars.clear();
        cards.clear();
        tokens.clear();
        passwords.clear();
        codes.clear();
        providerAccounts.clear();
        passwordResets.clear();
        providerOtps.clear();
        providerRedemptions.clear();
        orders.clear();
        feedbacks.clear();
        notifications.clear();
        popup = null;
        forceUpdate = null;
        applicationDown = false;
        appFeedback.clear();
        paymentsApproved = false;
    }

    /** The time now in UTC, as the API writes times. */
    public static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** A new id, unique across every kind of resource. */
    public String nextId() {
        return String.valueOf(lastId.incrementAndGet());
    }
}
