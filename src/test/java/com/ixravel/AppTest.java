/*
 * Base class for job tests: the app runs under Robolectric with native graphics against an
 * in-process BackendServer that is started once per JVM. After each test, answered drains the
 * requests still open, then AppDriver.endProcess and clearing the backend's memory reset the
 * state. The helpers put fixed customer, address and order records into that memory, and into the
 * app's shared preferences where sign-in is needed, so each test starts from known data.
 */
package com.ixravel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.BackendServer;
import backend.Memory;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A job test: the real app against the stand-in backend, a new process for each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * One server for all job tests: the app keeps its API clients for the life of the process,
     * so the server stays at one address.
     */
    protected static BackendServer backend;

    /**
     * JUnit runs this for every subclass; the null check keeps one server for the whole run.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            backend.start();
        }
        // point is called for every test class, even when the server was already running.
        backend.point();
        MapsStandIn.install();
    }

    @After
    public void endProcess() throws Exception {
        // What the screens still await from the backend is answered while this process lives: a
        // late answer would otherwise reach the next test's process before its app has started.
        answered(3, 100);
        // The app's state is reset after the drain and before the backend memory is cleared, so
        // the next test meets an empty backend and no singletons.
        AppDriver.endProcess();
        backend.memory.clear();
    }

    /**
     * Runs the main looper until no request to the backend has been open for the given rounds of
     * 100 ms; whether that came within the most rounds given.
     */
    protected static boolean answered(int quietRounds, int mostRounds) throws InterruptedException {
        // Counts rounds in a row with no open request and an idle looper; any busy round resets
        // the count to 0. answered(3, 100) needs three quiet rounds in a row, so at least 300 ms
        // of looper time, and gives up after 100 rounds. It returns true only when the quiet count
        // was reached.
        int quiet = 0;
        for (int round = 0; quiet < quietRounds && round < mostRounds; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            quiet = backend.open() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        return quiet == quietRounds;
    }

    /** Customer 7's verified account with its password, not signed in on this device. */
    protected static void verifiedAccount() {
        // A customer record in JSON:API shape with the verified status. The password is kept
        // separately in memory, so signing in through the screens can succeed.
        backend.memory.customers.put("7", JsonParser.parseString("{\"id\":\"7\",\"type\":\"customers\",\"attributes\":{\"first-name\":\"Sara\","
                + "\"last-name\":\"Ali\",\"mobile\":\"966500000001\",\"email\":\"sara@example.com\",\"status\":\"verified\",\"account-type\":\"full\"}}").getAsJsonObject());
        backend.memory.passwords.put("7", "secret123");
    }

    /** Customer 7, signed in on this device as the sign-in screens leave it. */
    protected static void signIn() {
        // The same customer without a status. The token maps to customer 7 in the backend, and
        // both the customer and the token are written to the app's preference files, so the app
        // starts signed in. commit writes synchronously.
        JsonObject customer = JsonParser.parseString("{\"id\":\"7\",\"type\":\"customers\",\"attributes\":"
                + "{\"first-name\":\"Sara\",\"last-name\":\"Ali\",\"email\":\"sara@example.com\",\"mobile\":\"966500000001\",\"account-type\":\"full\"}}").getAsJsonObject();
        backend.memory.customers.put("7", customer);
        backend.memory.tokens.put("token-7", "7");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Generic_SharedPreferences", Context.MODE_PRIVATE).edit().putString("customer", customer.toString()).commit();
        app.getSharedPreferences("Solo.Preferences", Context.MODE_PRIVATE).edit().putString("Solo.Token", "token-7").commit();
    }

    /** Customer 7's saved home address, which the Olaya branch delivers to. */
    protected static void savedHomeAddress() {
        // Keyed by customer id, then address id. Map.of is immutable, so the address is copied
        // into a ConcurrentHashMap, which can be changed.
        backend.memory.addresses.put("7", new ConcurrentHashMap<>(Map.of("31", JsonParser.parseString(
                "{\"id\":\"31\",\"type\":\"addresses\",\"attributes\":{\"label\":\"home\",\"line1\":\"King Fahd Road 12\","
                + "\"city\":\"Riyadh\",\"lat\":24.7000,\"long\":46.6800,\"telephone\":\"966500000001\"}}").getAsJsonObject())));
    }

    /**
     * Customer 7's order of two large chow meins with extra chili from the Olaya branch, as the
     * stand-in keeps it, through the given statuses; returns its id.
     */
    protected static String placedOrder(String deliveryOption, String... statuses) {
        // Statuses are appended in the order given, each stamped with Memory.now(). With no
        // statuses, the list stays empty.
        String id = backend.memory.nextId();
        JsonObject order = JsonParser.parseString("{\"id\":\"" + id + "\",\"type\":\"orders\",\"attributes\":{\"customer-id\":\"7\","
                + "\"delivery-option\":\"" + deliveryOption + "\",\"location-id\":\"11\",\"statuses\":[],\"items\":[{\"id\":\"201\","
                + "\"quantity\":2,\"modifiers\":[{\"id\":\"20102\",\"quantity\":1},{\"id\":\"2001\",\"quantity\":1}]}]}}").getAsJsonObject();
        for (String code : statuses) {
            JsonObject status = new JsonObject();
            status.addProperty("code", code);
            status.addProperty("time", Memory.now());
            order.getAsJsonObject("attributes").getAsJsonArray("statuses").add(status);
        }
        backend.memory.orders.put(id, order);
        return id;
    }
}
