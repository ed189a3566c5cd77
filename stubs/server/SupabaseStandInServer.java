// A stand-in of the Supabase REST endpoint (PostgREST under /rest/v1) that the feedback and
// feature-request screens call, for runs and tests on this machine; not the real service. It keeps
// the tables in memory and answers the calls the code makes: select with eq filters and order,
// insert (returning the new rows when asked), update with eq filters. Start:
// SupabaseStandInServer.start(port) (port 0 picks a free one), then point the app at baseUrl()
// through the system property SupabaseSetupTask.SUPABASE_URL_PROPERTY ("haki.supabase.url").
// From a shell: java -cp <classes>:<gson.jar> server.SupabaseStandInServer 8081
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupabaseStandInServer {

    private static final String PREFIX = "/rest/v1/";

    private final HttpServer http;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long nextId = 1;

    private SupabaseStandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with empty tables. */
    public static SupabaseStandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SupabaseStandInServer server = new SupabaseStandInServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The project URL to give the Supabase client. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a row as an insert would (id and created_at filled in when absent) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        JsonObject stored = row.deepCopy();
        if (!stored.has("id")) stored.addProperty("id", nextId++);
        if (!stored.has("created_at")) stored.addProperty("created_at", Instant.now().toString());
        if ("feature_requests".equals(table) && !stored.has("count")) stored.addProperty("count", 0);
        rows(table).add(stored);
        return stored;
    }

    /** The rows of a table as stored, in insertion order. */
    public synchronized List<JsonObject> rows(String table) {
        // A table name not seen before yields a new empty table, so a request for it returns an
        // empty list, whereas PostgREST answers with an error for a table missing from its schema.
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        SupabaseStandInServer server = start(port);
        System.out.println("Supabase stand-in serving " + server.baseUrl());
    }

    /**
     * No apikey or Authorization header is checked here, while Supabase rejects requests that
     * carry no valid key.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX)) {
                send(exchange, 404, "{\"message\":\"not found\"}");
                return;
            }
            String table = path.substring(PREFIX.length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String prefer = exchange.getRequestHeaders().getFirst("Prefer");
            boolean returnRows = prefer != null && prefer.contains("return=representation");
            switch (exchange.getRequestMethod()) {
                case "GET":
                    send(exchange, 200, new Gson().toJson(select(table, query)));
                    return;
                case "POST": {
                    JsonArray inserted = new JsonArray();
                    JsonElement body = readBody(exchange);
                    List<JsonObject> input = new ArrayList<>();
                    if (body.isJsonArray()) {
                        for (JsonElement element : body.getAsJsonArray()) input.add(element.getAsJsonObject());
                    } else {
                        input.add(body.getAsJsonObject());
                    }
                    for (JsonObject row : input) inserted.add(insert(table, row));
                    if (returnRows) send(exchange, 201, new Gson().toJson(inserted));
                    else send(exchange, 201, null);
                    return;
                }
                case "PATCH": {
                    JsonObject changes = readBody(exchange).getAsJsonObject();
                    JsonArray updated = new JsonArray();
                    synchronized (this) {
                        for (JsonObject row : rows(table)) {
                            if (!matches(row, query)) continue;
                            for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                                row.add(change.getKey(), change.getValue());
                            }
                            updated.add(row);
                        }
                    }
                    if (returnRows) send(exchange, 200, new Gson().toJson(updated));
                    else send(exchange, 204, null);
                    return;
                }
                default:
                    send(exchange, 405, "{\"message\":\"method not allowed\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    /**
     * Unlike PostgREST, a select= parameter does not narrow the columns: every matched row comes
     * back whole, and limit and offset parameters are not applied either.
     */
    private synchronized List<JsonObject> select(String table, Map<String, String> query) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (matches(row, query)) result.add(row.deepCopy());
        }
        String order = query.get("order");
        if (order != null) {
            // column.asc|desc[.nullsfirst|.nullslast]
            String[] parts = order.split("\\.");
            String column = parts[0];
            boolean descending = parts.length > 1 && "desc".equals(parts[1]);
            boolean nullsFirst = parts.length > 2 ? "nullsfirst".equals(parts[2]) : descending;
            Comparator<JsonObject> byValue = (a, b) -> compare(a.get(column), b.get(column));
            if (descending) byValue = byValue.reversed();
            Comparator<JsonObject> comparator = byValue;
            result.sort((a, b) -> {
                boolean aNull = isNull(a.get(column));
                boolean bNull = isNull(b.get(column));
                if (aNull || bNull) {
                    if (aNull == bNull) return 0;
                    return aNull == nullsFirst ? -1 : 1;
                }
                return comparator.compare(a, b);
            });
        }
        return result;
    }

    /** Every "column=eq.value" parameter must hold; other parameters are not filters. */
    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            String value = entry.getValue();
            if (!value.startsWith("eq.")) continue;
            JsonElement cell = row.get(entry.getKey());
            if (isNull(cell) || !cell.getAsString().equals(value.substring(3))) return false;
        }
        return true;
    }

    private static boolean isNull(JsonElement element) {
        return element == null || element.isJsonNull();
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
