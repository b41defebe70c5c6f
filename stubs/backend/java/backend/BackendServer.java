// Part of the stand-in backend (not the real server): a small HTTP server on loopback for the tests.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import config.ApiConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend: a small HTTP server on a free loopback port that answers the app's REST
 * calls (under /api/) and its content files (under /content/ and /images/) from the data set in
 * stubs/backend/data, keeping what the app posts in {@link #memory}.
 * <pre>
 *   BackendServer backend = new BackendServer();
 *   backend.start();   // before the application starts: points the app's settings at it
 *   ...
 *   backend.stop();
 * </pre>
 */
public final class BackendServer {

    /** One endpoint's answer to one request. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** What a handler reads of a request: the path's groups, the query, the headers and the body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final HttpExchange exchange;
        public final byte[] body;
        private final Matcher matcher;
        private final DataSet data;

        Request(HttpExchange exchange, Matcher matcher, byte[] body, DataSet data) {
            this.exchange = exchange;
            this.data = data;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.matcher = matcher;
            this.body = body;
        }

        /** The n-th group of the route's pattern. */
        public String param(int n) {
            return matcher.group(n);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The data set's texts in the answer, in the language the app asks for. */
        public JsonElement translated(JsonElement json) {
            return DataSet.translated(json, header("Accept-Language"));
        }

        /** A refusal in the language the app asks for: the text of messages.json under the key. */
        public Reply refusal(int status, String key) throws IOException {
            return refusal(status, key, "");
        }

        /** A refusal with "(x)" in its text filled in. */
        public Reply refusal(int status, String key, Object x) throws IOException {
            return Reply.error(status, translated(data.message(key, x)).getAsString());
        }

        /** The body as a JSON object, empty when there is none. */
        public JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** A status, a content type and the bytes sent back. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(JsonElement json) {
            return json(200, json);
        }

        /** {"data": ...}, the envelope every resource comes in. */
        public static Reply data(JsonElement data) {
            JsonObject root = new JsonObject();
            root.add("data", data);
            return ok(root);
        }

        /** The app reads an error's "detail" under "error". */
        public static Reply error(int status, String detail) {
            JsonObject error = new JsonObject();
            error.addProperty("status", String.valueOf(status));
            error.addProperty("detail", detail);
            JsonObject root = new JsonObject();
            root.add("error", error);
            return json(status, root);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    public final Memory memory = new Memory();
    public DataSet data;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private final AtomicInteger open = new AtomicInteger();
    private String root;

    /**
     * Starts the server on a free port of 127.0.0.1 and points the app at it: the system
     * properties solo.api.url and solo.content.url, and ApiConfig's fields, which may have read
     * those properties already in an earlier test. Returns the API's base URL.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        data = new DataSet(root);
        StartEndpoints.register(this);
        DeviceEndpoints.register(this);
        FavoriteEndpoints.register(this);
        ReportEndpoints.register(this);
        PromotionEndpoints.register(this);
        StoreEndpoints.register(this);
        AddressEndpoints.register(this);
        CarEndpoints.register(this);
        OrderEndpoints.register(this);
        AuthEndpoints.register(this);
        SavedCardEndpoints.register(this);
        LoyaltyEndpoints.register(this);
        NotificationEndpoints.register(this);
        CmsEndpoints.register(this);
        ProviderEndpoints.register(this);
        server.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        point();
        return apiUrl();
    }

    /** Points the app's settings at this server (again, when another server has had them). */
    public void point() {
        System.setProperty("solo.api.url", apiUrl());
        System.setProperty("solo.content.url", contentUrl());
        ApiConfig.baseUrl = apiUrl();
        ApiConfig.contentUrl = contentUrl();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** The REST API's base URL, ending in a slash as Retrofit needs. */
    public String apiUrl() {
        return root + "/api/";
    }

    /** Where the content files (translations, app configuration, menus) are served. */
    public String contentUrl() {
        return root + "/content/";
    }

    /** Adds an endpoint: the method and a pattern that the whole path must match. */
    public void on(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathPattern), handler));
    }

    /** Requests taken and not yet answered. */
    public int open() {
        return open.get();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        open.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            reply = null;
            String path = exchange.getRequestURI().getPath();
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && matcher.matches()) {
                    reply = route.handler.handle(new Request(exchange, matcher, body, data));
                    break;
                }
            }
            if (reply == null) {
                // A call with no stand-in yet shows in the test's output.
                System.err.println("stand-in backend: no endpoint for " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                reply = Reply.error(404, "No endpoint for " + exchange.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
