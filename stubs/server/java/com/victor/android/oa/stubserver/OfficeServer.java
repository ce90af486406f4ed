// Stand-in for the office server the app talks to (its API address and its image upload address).
package com.victor.android.oa.stubserver;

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
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the office server the app talks to (ApiConfig.getBaseUrl() and the image upload
 * address of SignImageRequest). Every request POSTs the form fields func, params (JSON) and
 * signKey, either x-www-form-urlencoded or multipart/form-data with image parts, and gets an
 * Envelope back: {"status":{"code","msg","alert","server_time"},"data":...,"page":{...}}.
 * Data lives in memory (see Store), starting from oa-seed.json; Funcs does the work of each func.
 *
 * Run beside the app: java -cp gson-2.8.5.jar:classes:resources
 * com.victor.android.oa.stubserver.OfficeServer [port]   (default port 8080).
 */
public class OfficeServer {

    /** Path of the API address, e.g. http://127.0.0.1:8080/api */
    public static final String API_PATH = "/api";
    /** Path of the image upload address, e.g. http://127.0.0.1:8080/upload */
    public static final String UPLOAD_PATH = "/upload";
    /** Path under which stored uploads are served back by GET. */
    public static final String FILES_PATH = "/files/";

    private final Store store = new Store();
    private final Funcs funcs;
    private HttpServer server;
    private java.util.concurrent.ExecutorService executor;
    private int uploadCount;

    public OfficeServer() {
        store.loadSeed("oa-seed.json");
        funcs = new Funcs(store);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        OfficeServer officeServer = new OfficeServer();
        officeServer.start(port);
        System.out.println("Office server stand-in: " + officeServer.getBaseUrl()
                + " (uploads: " + officeServer.getUploadUrl() + ")");
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::handleApi);
        server.createContext(UPLOAD_PATH, this::handleUpload);
        server.createContext(FILES_PATH, this::handleFile);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API_PATH;
    }

    public String getUploadUrl() {
        return "http://127.0.0.1:" + getPort() + UPLOAD_PATH;
    }

    /** The in-memory data, so that tests can read what was stored. */
    public Store store() {
        return store;
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            Form form = readForm(exchange);
            String func = form.fields.containsKey("func") ? form.fields.get("func") : "";
            JsonObject params = parseParams(form.fields.get("params"));
            Reply reply = funcs.call(func, params, form.files);
            send(exchange, HttpURLConnection.HTTP_OK, envelope(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_OK, envelope(Reply.error(201, "服务器错误: " + e)));
        }
    }

    private void handleUpload(HttpExchange exchange) throws IOException {
        Form form = readForm(exchange);
        if (form.files.isEmpty()) {
            send(exchange, HttpURLConnection.HTTP_OK, envelope(Reply.error(201, "没有上传文件")));
            return;
        }
        // One image per upload; the answer's data is the address it is served back from.
        send(exchange, HttpURLConnection.HTTP_OK, envelope(Reply.ok(new com.google.gson.JsonPrimitive(form.files.get(0)))));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES_PATH.length());
        byte[] content = store.file(name);
        if (content == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        String lower = name.toLowerCase(Locale.US);
        exchange.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static JsonObject parseParams(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private String envelope(Reply reply) {
        JsonObject status = new JsonObject();
        status.addProperty("code", reply.code);
        status.addProperty("msg", reply.msg);
        status.addProperty("alert", "");
        status.addProperty("server_time", Json.now());
        JsonObject body = new JsonObject();
        body.add("status", status);
        body.add("data", reply.data);
        JsonObject page = reply.page;
        if (page == null) {
            // Every answer carries a page block; a single page unless the func paged it.
            page = new JsonObject();
            page.addProperty("count", reply.data != null && reply.data.isJsonArray() ? reply.data.getAsJsonArray().size() : 0);
            page.addProperty("pagination", 1);
            page.addProperty("end", false);
        }
        body.add("page", page);
        return new GsonBuilder().serializeNulls().create().toJson(body);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // No kept-alive connections: a test's server on a reused port must not meet a stale one.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The text fields and the addresses of the stored file parts of a request. */
    static class Form {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<String> files = new ArrayList<>();
    }

    private Form readForm(HttpExchange exchange) throws IOException {
        Form form = new Form();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, form);
        }
        if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/")) {
            parseMultipart(body, boundary(type), form);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), form);
        }
        return form;
    }

    private static void parseUrlEncoded(String text, Form form) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.fields.put(key, value);
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private void parseMultipart(byte[] body, String boundary, Form form) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String partType = partHeader(headers, "content-type");
            boolean binary = partType != null && !partType.toLowerCase(Locale.US).startsWith("text/");
            if (fileName != null || binary) {
                fileName = fileName != null ? fileName : (name != null ? name : "file") + ".jpg";
                form.files.add(storeUpload(fileName, content));
            } else if (name != null) {
                form.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private synchronized String storeUpload(String fileName, byte[] content) {
        uploadCount++;
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "image.jpg";
        }
        String name = uploadCount + "_" + safe;
        store.putFile(name, content);
        return "http://127.0.0.1:" + getPort() + FILES_PATH + name;
    }

    private static String partHeader(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.US).startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** What a func answers: status code and message, data and (for lists) the page block. */
    static class Reply {
        int code;
        String msg;
        JsonElement data;
        JsonObject page;

        static Reply ok(JsonElement data) {
            Reply r = new Reply();
            r.code = 200;
            r.msg = "成功";
            r.data = data;
            return r;
        }

        static Reply error(int code, String msg) {
            Reply r = new Reply();
            r.code = code;
            r.msg = msg;
            return r;
        }
    }

    static String dateText(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000L));
    }
}
