// Stand-in for the store's backend (NetConfig.BaseUrl + "api/..."), which can't be had here: a small
// HTTP server on 127.0.0.1 that answers the app's Retrofit requests from the in-memory Store.
package com.zenrinix.store.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StoreServer {

    /** Answers one request; returns the whole JSON body (usually built with ok/fail/status). */
    public interface Handler {
        JsonObject handle(Request req) throws Exception;
    }

    /** The host of the catalogue's picture addresses. */
    static final String IMAGE_HOST = "https://img.store.example";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public StoreServer() {
        this(new Store());
    }

    public StoreServer(Store store) {
        this.store = store;
        StartApi.register(this);
        LoginApi.register(this);
        HomeApi.register(this);
        MallApi.register(this);
        AddressApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        RefillApi.register(this);
        SeckillApi.register(this);
        TakeoutApi.register(this);
        TaskApi.register(this);
        SettingsApi.register(this);
        WeChatApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        StoreServer server = new StoreServer().start();
        System.out.println("store-server: listening on " + server.url());
    }

    public StoreServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Registers a POST route, e.g. on("api/my", ...). */
    public void on(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    public void onGet(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    public static JsonObject ok(Object data) {
        return status("1", data);
    }

    public static JsonObject fail(String message) {
        return status("-1", obj("message", message));
    }

    /** {"status":status,"data":{...}}; data must be an object (null gives {}). */
    public static JsonObject status(String status, Object data) {
        JsonElement tree = data == null ? new JsonObject() : json(data);
        if (!tree.isJsonObject()) {
            throw new IllegalArgumentException("data must be a JSON object: " + tree);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add("data", tree);
        return body;
    }

    public static JsonElement json(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    /** obj("k1", v1, "k2", v2, ...) with values turned into JSON by Gson. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> all = new LinkedHashMap<>(query);
            all.putAll(form);
            System.out.println("store-server: " + method + " " + path + " " + all);
            Handler handler = routes.get(method + " " + path);
            if (handler == null) {
                boolean otherMethod = routes.containsKey(("GET".equals(method) ? "POST " : "GET ") + path);
                send(exchange, otherMethod ? 405 : 404, "{\"error\":\"" + (otherMethod ? "method not allowed" : "not found") + "\"}");
                return;
            }
            Request req = new Request(this, exchange, path, all);
            // The catalogue's pictures are served from here (none are, so they don't load), not looked up outside.
            send(exchange, 200, GSON.toJson(handler.handle(req)).replace(IMAGE_HOST, url() + "/img"));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, GSON.toJson(obj("error", String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** One request: form fields and query parameters, the token header and who it belongs to. */
    public static final class Request {
        private final StoreServer server;
        private final HttpExchange exchange;
        private final String path;
        private final Map<String, String> params;

        Request(StoreServer server, HttpExchange exchange, String path, Map<String, String> params) {
            this.server = server;
            this.exchange = exchange;
            this.path = path;
            this.params = params;
        }

        public String path() {
            return path;
        }

        public Store store() {
            return server.store;
        }

        /** The server's own address, for links it hands out (share pages, H5). */
        public String baseUrl() {
            return server.url();
        }

        /** Form field or query parameter, null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public Map<String, String> params() {
            return params;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String token() {
            return header("token");
        }

        /** The member the token header belongs to, null if none. */
        public Store.Member member() {
            return store().memberByToken(token());
        }

        /** The member named by the member_id field (requests that send no token), null if none. */
        public Store.Member memberById() {
            return store().memberById(param("member_id"));
        }
    }
}
