/*
 * Serves six fixed paths from the JDK's built-in HttpServer on loopback, and each request runs on
 * a cached thread pool, so the public photos and reports lists are copy-on-write and other threads
 * can read them while handlers add to them. Most handlers read their fields with form, which
 * merges the URL query and a url-encoded body, while savePhoto splits a multipart body itself.
 * Login and the list routes look accounts up in the JSON data by exact string match. Every reply
 * is logged and sent as UTF-8 JSON, with HTTP 200 except for a rejected photo, which gets 400.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stands in for the fleet company's gps-web HTTP server that the terminal app's Api calls: login,
 * savePhoto, getSysMsg, getPoiS, the app version check and the external login report. It answers
 * from the data file (accounts, FTP and platform addresses, messages, company points) and stores
 * what it is sent (photos with their fields, reports) under its store folder.
 * Replies use the app's envelope {encry, status, result}; result is text (JSON text where it holds
 * data), and the login entity's ftp and join are Base64 of their JSON.
 */
public final class GpsWebServer {
    private static final Gson GSON = new Gson();
    private final JsonObject data;
    private final File store;
    private final HttpServer server;
    /** Fields of each stored photo, with "file" the stored file's path. */
    public final List<Map<String, String>> photos = new CopyOnWriteArrayList<>();
    /** Query fields of each external login report. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    public GpsWebServer(JsonObject data, int port, File store) throws IOException {
        this.data = data;
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String h5 = "/gps-web/h5/app/hyzs/";
        server.createContext(h5 + "login", ex -> reply(ex, login(form(ex))));
        server.createContext(h5 + "savePhoto", this::savePhoto);
        server.createContext(h5 + "getSysMsg", ex -> reply(ex, listFor(form(ex), "messages", "carId")));
        server.createContext(h5 + "getPoiS", ex -> reply(ex, listFor(form(ex), "pois", "cmpId")));
        server.createContext("/api/app/version/getLatest", ex -> reply(ex, latest(form(ex))));
        server.createContext("/api/external/receiveExternalInfo", ex -> reply(ex, report(ex)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("gps-web: http://127.0.0.1:" + port() + "/gps-web");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String login(Map<String, String> form) {
        JsonObject account = find("accounts", "phone", form.get("sim"));
        if (account == null) return envelope(0, "no_car");
        if (!md5(text(account, "password")).equalsIgnoreCase(String.valueOf(form.get("pwd")))) return envelope(0, "pwd_error");
        if (account.get("online").getAsBoolean()) return envelope(0, "has_login");
        JsonObject entity = new JsonObject();
        entity.addProperty("carId", text(account, "carId"));
        entity.addProperty("ftp", base64(data.get("ftp")));
        entity.addProperty("join", base64(data.get("join")));
        return envelope(1, entity.toString());
    }

    /** The rows of a data list that belong to the car's account (matched by carId or company). */
    private String listFor(Map<String, String> form, String list, String key) {
        JsonObject account = find("accounts", "carId", form.get("carId"));
        if (account == null) return envelope(-1, "no_car");
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(list)) {
            if (text(row.getAsJsonObject(), key).equals(text(account, key))) rows.add(row);
        }
        return envelope(1, rows.toString());
    }

    private String latest(Map<String, String> form) {
        JsonElement version = data.getAsJsonObject("versions").get(String.valueOf(form.get("type")));
        JsonObject reply = new JsonObject();
        reply.add("result", version);
        reply.addProperty("status", version == null ? 0 : 1);
        reply.addProperty("time", System.currentTimeMillis());
        return reply.toString();
    }

    private String report(HttpExchange ex) throws IOException {
        Map<String, String> fields = form(ex);
        fields.put("from", ex.getRemoteAddress().getAddress().getHostAddress());
        reports.add(fields);
        Files.writeString(new File(store, "reports.jsonl").toPath(), GSON.toJson(fields) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return envelope(1, "ok");
    }

    private void savePhoto(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        if (at >= 0) {
            // Bytes as ISO-8859-1 chars, one to one, so the file part keeps its bytes.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(at + 9).replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, part.lastIndexOf("\r\n"));
                String name = head.replaceAll("(?s).*[^e]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) file = value.getBytes(StandardCharsets.ISO_8859_1);
                else fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (file == null || find("accounts", "carId", fields.get("carId")) == null) {
            reply(ex, 400, envelope(0, file == null ? "no_file" : "no_car"));
            return;
        }
        File dir = new File(store, "photos");
        dir.mkdirs();
        File saved = new File(dir, fields.get("carId") + "_" + String.valueOf(fields.get("time")).replaceAll("\\D", "") + "_" + (photos.size() + 1) + ".jpg");
        Files.write(saved.toPath(), file);
        fields.put("file", saved.getPath());
        Files.writeString(new File(saved.getPath() + ".json").toPath(), GSON.toJson(fields), StandardCharsets.UTF_8);
        photos.add(fields);
        reply(ex, 200, envelope(1, "ok"));
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement row : data.getAsJsonArray(list)) {
            if (text(row.getAsJsonObject(), key).equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject row, String key) {
        return row.get(key).getAsString();
    }

    private static String envelope(int status, String result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("encry", false);
        reply.addProperty("status", status);
        reply.addProperty("result", result);
        return reply.toString();
    }

    private static String base64(JsonElement json) {
        return Base64.getEncoder().encodeToString(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query and url-encoded form fields of the request. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        reply(ex, 200, json);
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        System.out.println("gps-web " + ex.getRequestURI().getPath() + " -> " + code + " " + json);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
