/*
 * Stand-in for the app's API server, which can't be had here. A small HTTP server of its own on
 * 127.0.0.1 that keeps its data in memory, seeded from data.json beside it, does the work of each
 * endpoint the app calls and answers JSON {"code":0,"msg":"…","data":…}.
 * Start: mvn -B test-compile exec:java -Dexec.mainClass=com.by.yuquan.stub.StubServer -Dexec.classpathScope=test -Dexec.args=8080
 */
package com.by.yuquan.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** One endpoint: takes the request's form fields and gives the answer's data. */
    public interface Api {
        JsonElement handle(Map<String, String> form) throws Refused;
    }

    /** An answer with a code other than 0. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** All the server's data, as loaded from data.json and changed since. */
    public final JsonObject db;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();

    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        FansApi.register(this);
        AccountApi.register(this);
        AboutApi.register(this);
        OrdersApi.register(this);
        GoodsApi.register(this);
        ShareApi.register(this);
        PointsApi.register(this);
        EarningsApi.register(this);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public HttpServer http() {
        return http;
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** The signed-in user; a cancelled account is refused as the real server refuses it. */
    public JsonObject user() throws Refused {
        JsonObject user = db.getAsJsonObject("user");
        if (user.has("cancelled") && user.get("cancelled").getAsBoolean()) {
            throw new Refused(401, "账号已注销，请重新登录");
        }
        return user;
    }

    private synchronized byte[] answer(String path, Map<String, String> form) {
        JsonObject out = new JsonObject();
        Api api = routes.get(path);
        try {
            if (api == null) {
                throw new Refused(404, "接口不存在");
            }
            JsonElement data = api.handle(form);
            out.addProperty("code", 0);
            out.addProperty("msg", "成功");
            out.add("data", data);
        } catch (Refused e) {
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        parse(body.toString("UTF-8"), form);
        byte[] bytes = answer(exchange.getRequestURI().getPath(), form);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The form field, or the default when it is missing or empty. */
    public static String field(Map<String, String> form, String key, String defaultValue) {
        String value = form.get(key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }
}
