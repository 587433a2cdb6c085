// Stand-in for the app's register server (php_json_api/index_token.php), which can't be had here.
// It listens on 127.0.0.1 on a free port, keeps each token registered per app_id and answers JSON
// with the success and message keys that WebRequestModel names.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RegisterServer {

    private final HttpServer http;
    private final Map<String, Set<String>> tokens = new HashMap<>();
    private Map<String, String> lastForm;

    public RegisterServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/php_json_api/index_token.php", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/php_json_api/index_token.php";
    }

    public synchronized Map<String, String> lastForm() {
        return lastForm;
    }

    public synchronized Map<String, Set<String>> tokens() {
        return new HashMap<>(tokens);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body = register(parse(form)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String register(Map<String, String> form) {
        lastForm = form;
        String token = form.get("token");
        String appId = form.getOrDefault("app_id", "");
        if (token == null || token.isEmpty()) {
            return "{\"success\":0,\"message\":\"No token\"}";
        }
        boolean added = tokens.computeIfAbsent(appId, k -> new LinkedHashSet<>()).add(token);
        return "{\"success\":1,\"message\":\"Token " + (added ? "registered" : "already registered")
                + " for app " + appId + "\"}";
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
