/*
 * Part of the local replacement server (stubs.server.LocalServer), which stands in for the servers
 * the app talks to. This class wraps one HTTP request and its answer.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the method, path, decoded query and whole UTF-8 body once at construction, so params can
 * later merge in form fields, where a later duplicate key overwrites an earlier one. Each send
 * method sets Content-Type and Content-Length, writes no body for HEAD and closes the exchange, so
 * an exchange takes one answer.
 */
final class Exchange {
    final HttpExchange http;
    final String method;
    final String path;
    final Map<String, String> query;
    final String body;

    Exchange(HttpExchange http) throws IOException {
        this.http = http;
        this.method = http.getRequestMethod();
        this.path = http.getRequestURI().getPath();
        this.query = parseForm(http.getRequestURI().getRawQuery());
        this.body = new String(http.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Request header, or "" when absent. */
    String header(String name) {
        String value = http.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** Query parameters merged with the fields of a form body (form fields win). */
    Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            all.putAll(parseForm(body));
        }
        return all;
    }

    static Map<String, String> parseForm(String raw) {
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

    void sendJson(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    void sendHtml(int status, String html) throws IOException {
        send(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String text) throws IOException {
        send(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void redirect(String location) throws IOException {
        http.getResponseHeaders().set("Location", location);
        http.sendResponseHeaders(302, -1);
        http.close();
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        http.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(method);
        http.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        http.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
        http.close();
    }
}
