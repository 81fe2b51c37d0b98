package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the shop's API servers, which can't be reached here: a plain HTTP server on the
 * loopback address that answers the app's calls from an in-memory Store seeded from
 * shop-data.json.
 * <p>
 * The app reaches it through RetrofitFactory's "shop.server" setting: a call
 * "https://api0.shop.example/login" arrives as "/api0.shop.example/login". The last path segment
 * names the endpoint. Each reply is the envelope {"code", "msg", "data"} that HttpResultFunc
 * unwraps: code 0 with the data, or an error code with its message (-2: log in again).
 */
public class ShopServer {
    /** An endpoint: the request's JSON body in, the reply's data out (or an Error thrown). */
    public interface Endpoint {
        Object handle(JsonObject body);
    }

    /** An error reply with its code and message. */
    public static class Error extends RuntimeException {
        final int code;

        public Error(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> bare = new HashSet<>();
    /** Requests being answered, and when the last one was; for a host that waits for quiet. */
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        register();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    private void register() {
        AccountApi.register(this, store);
        StartApi.register(this, store);
        ShopApi.register(this, store);
        CartApi.register(this, store);
        OrderApi.register(this, store);
        CommunityApi.register(this, store);
        CashbackApi.register(this, store);
        ClientApi.register(this, store);
        SettingApi.register(this, store);
        WaterApi.register(this, store);
    }

    /** Starts again from the data file: what earlier calls changed is forgotten. */
    public synchronized void reset() throws IOException {
        store = Store.load();
        endpoints.clear();
        bare.clear();
        register();
    }

    /** Starts a server on the given port of 127.0.0.1 (0: a free port), seeded afresh. */
    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ShopServer server = new ShopServer(http, Store.load());
        http.start();
        return server;
    }

    /** The root URL to give the app's "shop.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** An endpoint that answers its data as it is, without the envelope; an error is HTTP 400. */
    void addBare(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
        bare.add(name);
    }

    /** Whether no request has been answered or under way for the given milliseconds. */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            reply(exchange, 404, "{\"code\":404,\"msg\":\"no such endpoint\"}");
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data;
            synchronized (store) {
                data = endpoint.handle(body(exchange));
            }
            if (bare.contains(name)) {
                reply(exchange, 200, GSON.toJson(data));
                return;
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Error e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            if (bare.contains(name)) {
                JsonObject error = new JsonObject();
                error.add("error", envelope);
                reply(exchange, 400, GSON.toJson(error));
                return;
            }
        }
        reply(exchange, 200, GSON.toJson(envelope));
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return multipart(out.toString(StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        }
        String text = out.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || !text.startsWith("{")) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A multipart form as JSON: a text part by its name, a file part as {fileName, data (Base64)}. */
    private static JsonObject multipart(String body, String boundary) {
        JsonObject parts = new JsonObject();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(3) == null) {
                parts.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            } else {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", name.group(3));
                file.addProperty("data", java.util.Base64.getEncoder().encodeToString(content));
                parts.add(name.group(1), file);
            }
        }
        return parts;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: {@code java server.ShopServer [port]}. */
    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server on " + server.url());
    }
}
