/*
 * Stand-in for the ride-hailing backend, which can't be had here. A small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the app's protocol paths (JSON in the
 * BaseJsonResponse shape: code, message, result) and its Cmd-style .ashx calls (form params Cmd,
 * Args, SessionKey, UserId; answers in the BaseJsonResponseCmd shape: Cmd, Result, Remark, Data).
 * It keeps what the app creates in memory; the lists that only an operator fills come from
 * data.json beside this file. Payment calls answer unpaid.
 *
 * Start: `java -cp target/classes:<gson> stub.server.StubServer [port]`, or StubServer.start(0)
 * from a test; the app is pointed at it through lib_net's setting (see the README).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One endpoint: answers the request's result (path style) or Data (Cmd style). */
    public interface Endpoint {
        Object handle(Request request) throws Failure;
    }

    /** A refusal that the app shows: code 0 (or the given code) / Result -1 with this message. */
    public static final class Failure extends Exception {
        final int code;

        public Failure(String message) {
            this(message, 0);
        }

        public Failure(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** What the app sent: path, heads, params (query and form) and the JSON body or Args. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> heads;
        public final JsonObject body;
        /** The body as sent, for the raw paths (a file upload); else null. */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> params, Map<String, String> heads, JsonObject body,
                byte[] raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.heads = heads;
            this.body = body;
            this.raw = raw;
        }

        /** A non-empty field of the JSON body (or Args), else a param; null when absent. */
        public String get(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                String value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (!value.isEmpty() || !params.containsKey(name)) {
                    return value;
                }
            }
            return params.get(name);
        }

        /** A field that must be there and not empty. */
        public String require(String name) throws Failure {
            String value = get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new Failure(name + " 不能为空");
            }
            return value;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final State state = new State();
    public final JsonObject data;
    private final Map<String, Endpoint> paths = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> cmds = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> raws = new ConcurrentHashMap<>();
    private HttpServer http;

    private StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UserApi.register(this);
        OfficialApi.register(this);
        TaxiApi.register(this);
        ChargeApi.register(this);
        UserCentreApi.register(this);
        OnlineApi.register(this);
        WebApi.register(this);
        CharterApi.register(this);
        OrderApi.register(this);
        InternalApi.register(this);
        HomeApi.register(this);
    }

    public void path(String path, Endpoint endpoint) {
        paths.put(path, endpoint);
    }

    public void cmd(String cmd, Endpoint endpoint) {
        cmds.put(cmd, endpoint);
    }

    /** The endpoint answering a path or a Cmd, or null. */
    Endpoint endpoint(String pathOrCmd) {
        Endpoint endpoint = paths.get(pathOrCmd);
        return endpoint != null ? endpoint : cmds.get(pathOrCmd);
    }

    /** A path answered as it is, not wrapped: bytes (a file; refused: 404) or JSON of its own shape. */
    public void raw(String path, Endpoint endpoint) {
        raws.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 at the port, or at a free one when it is 0. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Endpoint rawEndpoint = raws.get(exchange.getRequestURI().getPath());
        if (rawEndpoint != null) {
            serveRaw(exchange, rawEndpoint);
            return;
        }
        String answer;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            Map<String, String> heads = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> heads.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            String type = heads.getOrDefault("content-type", "");
            if (type.contains("json") && !raw.isBlank()) {
                JsonElement e = JsonParser.parseString(raw);
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            } else if (!raw.isBlank()) {
                parseForm(raw, params);
            }
            String path = exchange.getRequestURI().getPath();
            answer = path.endsWith(".ashx") ? serveCmd(exchange.getRequestMethod(), path, params, heads, body)
                    : servePath(exchange.getRequestMethod(), path, params, heads, body);
        } catch (RuntimeException e) {
            answer = null;
            e.printStackTrace();
        }
        byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 500 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveRaw(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Map<String, String> heads = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> heads.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] bytes;
        int status = 200;
        try {
            Object result = endpoint.handle(new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    params, heads, new JsonObject(), exchange.getRequestBody().readAllBytes()));
            bytes = result instanceof byte[] ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (Failure f) {
            status = 404;
            bytes = f.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String servePath(String method, String path, Map<String, String> params, Map<String, String> heads,
                             JsonObject body) {
        Endpoint endpoint = paths.get(path);
        JsonObject out = new JsonObject();
        if (endpoint == null) {
            out.addProperty("code", 0);
            out.addProperty("message", "unknown path " + path);
            return GSON.toJson(out);
        }
        try {
            Object result = endpoint.handle(new Request(method, path, params, heads, body, null));
            out.addProperty("code", 1);
            out.addProperty("message", "success");
            out.add("result", GSON.toJsonTree(result));
            if (result instanceof java.util.Collection) {
                out.addProperty("count", ((java.util.Collection<?>) result).size());
            }
        } catch (Failure f) {
            out.addProperty("code", f.code);
            out.addProperty("message", f.getMessage());
        }
        return GSON.toJson(out);
    }

    private String serveCmd(String method, String path, Map<String, String> params, Map<String, String> heads,
                            JsonObject body) {
        String cmd = params.getOrDefault("Cmd", body.has("Cmd") ? body.get("Cmd").getAsString() : "");
        JsonObject args = body;
        if (params.containsKey("Args")) {
            JsonElement e = JsonParser.parseString(params.get("Args"));
            if (e.isJsonObject()) {
                args = e.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("Cmd", cmd);
        Endpoint endpoint = cmds.get(cmd);
        if (endpoint == null) {
            out.addProperty("Result", -1);
            out.addProperty("Remark", "unknown Cmd " + cmd);
            return GSON.toJson(out);
        }
        try {
            Object result = endpoint.handle(new Request(method, path, params, heads, args, null));
            out.addProperty("Result", 1);
            out.addProperty("Remark", "success");
            out.add("Data", GSON.toJsonTree(result));
        } catch (Failure f) {
            out.addProperty("Result", -1);
            out.addProperty("Remark", f.getMessage());
        }
        return GSON.toJson(out);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }
}
