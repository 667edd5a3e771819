package wallpaperserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the wallpaper server, which cannot be had: serves the catalogue in wallpapers.json
 * beside this file and the images under images/, on 127.0.0.1.
 * GET /wallpapers?offset=O&limit=L[&q=text][&category=id] answers the matching wallpapers from O,
 * at most L, as a JSON array; GET /images/NAME answers that image file.
 * Run on its own: java -cp target/classes:GSON_JAR wallpaperserver.WallpaperServer PORT
 */
public class WallpaperServer {
    private final HttpServer server;
    private final File folder;
    private final JsonArray catalogue;

    public WallpaperServer(int port, File folder) throws IOException {
        this.folder = folder;
        try (Reader reader = Files.newBufferedReader(new File(folder, "wallpapers.json").toPath(), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, JsonArray.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wallpapers", this::wallpapers);
        server.createContext("/images/", this::image);
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = new WallpaperServer(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/wallpaperserver"));
        server.start();
        System.out.println("Wallpaper server on " + server.getBaseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void wallpapers(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "25"));
        String text = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String category = params.get("category");
        JsonArray page = new JsonArray();
        int matched = 0;
        for (int i = 0; i < catalogue.size() && page.size() < limit; i++) {
            JsonObject entry = catalogue.get(i).getAsJsonObject();
            String words = (entry.get("name").getAsString() + " " + entry.get("description").getAsString()).toLowerCase(Locale.ROOT);
            if (!words.contains(text) || (category != null && !category.equals(entry.get("categoryId").getAsString()))) {
                continue;
            }
            if (matched++ >= offset) {
                JsonObject wallpaper = entry.deepCopy();
                String image = entry.get("imageUrl").getAsString();
                wallpaper.addProperty("imageUrl", image.isEmpty() ? "" : getBaseUrl() + "/images/" + image);
                page.add(wallpaper);
            }
        }
        send(exchange, 200, "application/json", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(new File(folder, "images"), name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
