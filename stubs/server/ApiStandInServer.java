// A stand-in of the app's API server (the service declared by data/retrofit/ApiRetrofit), for runs
// and tests on this machine; not the real server. It answers every endpoint of ApiRetrofit from
// its own small data file (stubs/server/data.json) and serves the placeholder images that file
// names (stubs/server/images). Start: ApiStandInServer.start(port) (port 0 picks a free one), then
// point the app at baseUrl() through the system property ApiBaseUrl.PROPERTY
// ("dr1_draw_sketch.api.baseUrl"). From a shell: java -cp <classes>:<gson.jar> server.ApiStandInServer 8080
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class ApiStandInServer {

    private final HttpServer http;
    private final Path dir;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private ApiStandInServer(HttpServer http, Path dir, JsonObject data) {
        this.http = http;
        this.dir = dir;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port with the data in stubs/server of the working directory. */
    public static ApiStandInServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("user.dir"), "stubs", "server"));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with dir/data.json and the images under dir. */
    public static ApiStandInServer start(int port, Path dir) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStandInServer server = new ApiStandInServer(http, dir, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app's Retrofit service, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandInServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("API stand-in serving " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/images/")) {
                serveFile(exchange, "images/" + name);
                return;
            }
            JsonObject body = readBody(exchange);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            JsonElement answer;
            synchronized (data) {
                answer = answer(name, uri.getQuery(), body);
                answer = answer == null ? null : absoluteImages(answer.deepCopy(), base);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of one endpoint, or null if there is no such endpoint. */
    private JsonElement answer(String endpoint, String query, JsonObject body) {
        switch (endpoint) {
            case "count-image-all.php":
                return amount(images().size());
            case "count-album-all.php":
                return amount(albums().size());
            case "count-anime-album-all-v2.php":
                return amount(animeAlbums().size());
            case "get-album-all.php": {
                JsonArray result = new JsonArray();
                for (JsonObject album : albums()) {
                    JsonObject item = album.deepCopy();
                    item.addProperty("download", imagesOfAlbum(album.get("id").getAsInt()).size());
                    result.add(item);
                }
                return result;
            }
            case "get-image-all.php":
                return toArray(images());
            case "get-category-all.php":
                return categories(sortedAlbums());
            case "image-trending.php": {
                List<JsonObject> images = new ArrayList<>(images());
                images.sort(Comparator.comparingInt((JsonObject image) -> image.get("count").getAsInt()).reversed());
                int limit = data.has("trendingLimit") ? data.get("trendingLimit").getAsInt() : images.size();
                return toArray(images.subList(0, Math.min(limit, images.size())));
            }
            case "get-image-trending-by-week.php": {
                // The image of the week: the most viewed one.
                List<JsonObject> images = new ArrayList<>(images());
                images.sort(Comparator.comparingInt((JsonObject image) -> image.get("count").getAsInt()).reversed());
                return images.isEmpty() ? null : images.get(0);
            }
            case "get-category-home-v2.php": {
                List<JsonObject> albums = sortedAlbums();
                int start = Math.max(0, intOf(body, "start", 0));
                int limit = Math.max(0, intOf(body, "limit", 10));
                List<JsonObject> page = albums.subList(Math.min(start, albums.size()), Math.min(start + limit, albums.size()));
                JsonObject result = new JsonObject();
                result.add("categories", categories(page));
                result.addProperty("currentCategory", start + page.size());
                result.addProperty("totalCategories", albums.size());
                return result;
            }
            case "get-image-by-category.php": {
                int categoryId = intOf(body, "categoryId", 0);
                return toArray(filter(images(), image -> intOf(image, "categoryId", 0) == categoryId));
            }
            case "get-album-child-by-id.php": {
                int albumId = intParam(query, "albumId");
                JsonArray result = new JsonArray();
                for (JsonObject album : sortedAlbums()) {
                    if (intOf(album, "parentId", 0) == albumId) {
                        JsonObject item = new JsonObject();
                        item.add("id", album.get("id"));
                        item.add("thumbnail", album.get("thumbnail"));
                        item.add("name", album.get("name"));
                        item.add("parentId", album.get("parentId"));
                        item.add("sortOrder", album.get("sortOrder"));
                        item.add("images", toArray(imagesOfAlbum(album.get("id").getAsInt())));
                        result.add(item);
                    }
                }
                return result;
            }
            case "get-anime-album-all-v2.php":
                return toArray(animeAlbums());
            case "get-image-by-anime-album.php": {
                int animeAlbumId = intOf(body, "animeAlbumId", 0);
                return toArray(filter(images(), image -> intOf(image, "animeAlbumId", 0) == animeAlbumId));
            }
            case "get-album-image-by-id.php":
                return toArray(imagesOfAlbum(intParam(query, "albumId")));
            case "get-category-filter-v2.php": {
                JsonArray result = new JsonArray();
                for (JsonObject album : sortedAlbums()) {
                    JsonObject item = new JsonObject();
                    item.add("id", album.get("id"));
                    item.add("sortOrder", album.get("sortOrder"));
                    item.add("categoryName", album.get("name"));
                    item.add("categoryType", album.get("albumType"));
                    item.add("iconRemote", album.get("thumbnail"));
                    item.add("categoryParentId", album.get("parentId"));
                    result.add(item);
                }
                return result;
            }
            case "count-image.php":
                return addToImage(intOf(body, "id", 0), "count");
            case "draw-image.php":
                return addToImage(intOf(body, "id", 0), "download");
            case "get-search-tag.php":
                return data.get("searchTags");
            default:
                return null;
        }
    }

    /** The view (count) or draw (download) counter of an image goes up by one. */
    private JsonObject addToImage(int id, String counter) {
        boolean found = false;
        for (JsonObject image : images()) {
            if (intOf(image, "id", -1) == id) {
                image.addProperty(counter, intOf(image, counter, 0) + 1);
                found = true;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", found);
        return result;
    }

    private JsonArray categories(List<JsonObject> albums) {
        JsonArray result = new JsonArray();
        for (JsonObject album : albums) {
            JsonObject item = album.deepCopy();
            item.add("images", toArray(imagesOfAlbum(album.get("id").getAsInt())));
            result.add(item);
        }
        return result;
    }

    private List<JsonObject> imagesOfAlbum(int albumId) {
        return filter(images(), image -> {
            if (!image.has("albumIds")) return false;
            for (JsonElement id : image.getAsJsonArray("albumIds")) {
                if (id.getAsInt() == albumId) return true;
            }
            return false;
        });
    }

    private List<JsonObject> sortedAlbums() {
        List<JsonObject> albums = new ArrayList<>(albums());
        albums.sort(Comparator.comparingInt((JsonObject album) -> intOf(album, "sortOrder", 0)).reversed());
        return albums;
    }

    private List<JsonObject> albums() {
        return list("albums");
    }

    private List<JsonObject> images() {
        return list("images");
    }

    private List<JsonObject> animeAlbums() {
        return list("animeAlbums");
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> result = new ArrayList<>();
        if (data.has(key)) {
            for (JsonElement element : data.getAsJsonArray(key)) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (keep.test(item)) result.add(item);
        }
        return result;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static JsonObject amount(int amount) {
        JsonObject result = new JsonObject();
        result.addProperty("amount", amount);
        return result;
    }

    private static int intOf(JsonObject object, String key, int fallback) {
        if (object == null || !object.has(key) || object.get(key).isJsonNull()) return fallback;
        return object.get(key).getAsInt();
    }

    private static int intParam(String query, String key) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(key)) {
                    return Integer.parseInt(pair.substring(eq + 1));
                }
            }
        }
        return 0;
    }

    /** Relative image paths of the data ("images/x.png") become URLs on this server. */
    private static JsonElement absoluteImages(JsonElement element, String base) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, absoluteImages(array.get(i), base));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                object.add(key, absoluteImages(object.get(key), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("images/")) {
            return new com.google.gson.JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty() || !text.startsWith("{")) return new JsonObject();
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        Path file = dir.resolve(relative).normalize();
        if (!file.startsWith(dir.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("no file " + relative).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
