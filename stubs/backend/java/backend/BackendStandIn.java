/*
 * Stand-in for the app's backend server (and for the Google Directions endpoint it calls): a small
 * HTTP server on 127.0.0.1 that computes every answer from the invented data in /backend/data.json,
 * because the real server can't be had. Started by the tests and by the app's start runner.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves the backend calls of ApiService under /api/, the directions call of GoogleApiService under
 * /maps/api/, brand logos under /logos/ and the placeholder web pages under /pages/.
 */
public class BackendStandIn {
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final String[] FLAGS = {"is_highway", "is_manned", "is_independent", "is_multinational"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Cluster cell size in degrees at zoomlevel 1; it shrinks as the zoomlevel grows. */
    private static final double CLUSTER_CELL = 3.0;
    /** A price closer than this to the average (EUR per litre) counts as average. */
    private static final double NEAR_AVERAGE = 0.02;
    private static final double ROAD_FACTOR = 1.3;
    private static final double SPEED_METRES_PER_SECOND = 60 / 3.6;
    private static final String NOT_FOUND = "{\"error\":\"not found\"}";

    private final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final List<JsonObject> stations = new ArrayList<>();
    private final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService executor;
    private final HttpServer server;

    private BackendStandIn(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        base = "http://127.0.0.1:" + port;
        for (JsonElement brand : data.getAsJsonArray("brands")) {
            brands.put(brand.getAsJsonObject().get("id").getAsString(), brand.getAsJsonObject());
        }
        for (JsonElement station : data.getAsJsonArray("stations")) {
            stations.add(station.getAsJsonObject());
        }
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Loads data.json, binds 127.0.0.1:port and returns the running server. */
    public static BackendStandIn start(int port) {
        try {
            return new BackendStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The POSTed feedback bodies, oldest first. */
    public List<JsonObject> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("Backend stand-in running; stop it with Ctrl-C.");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] logo = path.startsWith("/logos/") && path.endsWith(".png") ? logo(path.substring(7, path.length() - 4)) : null;
            String page = path.startsWith("/pages/") && path.endsWith(".html") ? path.substring(7, path.length() - 5) : "";
            if (path.startsWith("/api/")) {
                JsonElement answer = api(exchange, path.substring(5).split("/"), query);
                send(exchange, answer == null ? 404 : 200, "application/json",
                        (answer == null ? NOT_FOUND : answer.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/maps/api/directions/json")) {
                send(exchange, 200, "application/json", directions(query).toString().getBytes(StandardCharsets.UTF_8));
            } else if (logo != null) {
                send(exchange, 200, "image/png", logo);
            } else if (data.getAsJsonObject("pages").has(page)) {
                String title = data.getAsJsonObject("pages").get(page).getAsString();
                send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "application/json", NOT_FOUND.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", object("error", e.toString()).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Answers a call under /api/; null means 404. */
    private JsonElement api(HttpExchange exchange, String[] p, Map<String, String> q) throws IOException {
        String resource = p[0];
        if (resource.equals("feedback") && exchange.getRequestMethod().equals("POST")) {
            feedback.add(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            return new JsonObject();
        } else if (resource.equals("stations") && p.length == 1) {
            return stationList(q);
        } else if (resource.equals("stations") && p.length == 2) {
            JsonObject station = find("id", p[1]);
            return station == null ? null : stationJson(station, intOrNull(q.get("product_id")));
        } else if (resource.equals("locations") && p.length == 2) {
            // Station ids are accepted too, as one of the app's callout paths sends those.
            JsonObject station = find("location_id", p[1]) != null ? find("location_id", p[1]) : find("id", p[1]);
            return station == null ? null : object("vendors", object("station", object("id", station.get("id"))));
        } else if (resource.equals("clusters") && p.length == 1) {
            return clusters(Integer.parseInt(q.get("product_id")), Math.max(1, Integer.parseInt(q.getOrDefault("zoomlevel", "1"))));
        } else if (resource.equals("brands") && p.length == 1) {
            JsonArray answer = new JsonArray();
            brands.values().forEach(brand -> answer.add(brandJson(brand)));
            return answer;
        } else if (resource.equals("products") && p.length == 1) {
            JsonArray answer = new JsonArray();
            for (JsonElement product : data.getAsJsonArray("products")) {
                answer.add(object("id", product.getAsJsonObject().get("id"), "name", product.getAsJsonObject().get("name")));
            }
            return answer;
        } else if (resource.equals("products") && p.length == 3 && p[2].equals("statistics")) {
            return statistics(Integer.parseInt(p[1]));
        } else if (resource.equals("cms") && p.length == 2 && p[1].equals("strings")) {
            return strings();
        }
        return null;
    }

    /**
     * The stations selling the product, of the given brands, within radius degrees of the position
     * (radius 0 = no limit): nearest first with a position, cheapest first without, at most limit.
     */
    private JsonArray stationList(Map<String, String> q) {
        int productId = Integer.parseInt(q.get("product_id"));
        Double latitude = doubleOrNull(q.get("latitude"));
        Double longitude = doubleOrNull(q.get("longitude"));
        double radius = q.containsKey("radius") ? Double.parseDouble(q.get("radius")) : 0;
        List<String> brandIds = Arrays.asList(q.getOrDefault("brand_ids", "").split(","));
        boolean allBrands = q.getOrDefault("brand_ids", "").isEmpty();
        boolean positioned = latitude != null && longitude != null;

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : selling(productId)) {
            boolean brandOk = allBrands || brandIds.contains(station.get("brand_id").getAsString());
            if (brandOk && (!positioned || radius == 0 || degrees(station, latitude, longitude) <= radius)) {
                found.add(station);
            }
        }
        found.sort(positioned ? Comparator.comparingDouble(s -> degrees(s, latitude, longitude))
                : Comparator.comparingDouble(s -> price(s, productId)));
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : found.size();
        JsonArray answer = new JsonArray();
        found.stream().limit(limit).forEach(station -> answer.add(stationJson(station, productId)));
        return answer;
    }

    /** Groups the stations selling the product on a grid of CLUSTER_CELL / zoomlevel degrees. */
    private JsonArray clusters(int productId, int zoomlevel) {
        double cell = CLUSTER_CELL / zoomlevel;
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject station : selling(productId)) {
            String key = Math.floor(station.get("latitude").getAsDouble() / cell) + ":" + Math.floor(station.get("longitude").getAsDouble() / cell);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(station);
        }
        JsonArray answer = new JsonArray();
        for (List<JsonObject> group : groups.values()) {
            JsonObject cluster = new JsonObject();
            cluster.add("location", object(
                    "latitude", group.stream().mapToDouble(s -> s.get("latitude").getAsDouble()).average().getAsDouble(),
                    "longitude", group.stream().mapToDouble(s -> s.get("longitude").getAsDouble()).average().getAsDouble()));
            cluster.addProperty("count", group.size());
            extremes(cluster, group, productId);
            cluster.addProperty("price_display_method", "average_distance");
            answer.add(cluster);
        }
        return answer;
    }

    /** Average, update count and cheapest/dearest station of a product; null for an unknown product. */
    private JsonObject statistics(int productId) {
        List<JsonObject> selling = selling(productId);
        if (selling.isEmpty()) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("amount_updated", selling.stream().filter(s -> hoursAgo(s, productId) < 24).count());
        answer.addProperty("national_price", round(average(productId)));
        extremes(answer, selling, productId);
        return answer;
    }

    private void extremes(JsonObject target, List<JsonObject> group, int productId) {
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(s -> price(s, productId));
        target.add("min_station", stationJson(Collections.min(group, byPrice), productId));
        target.add("max_station", stationJson(Collections.max(group, byPrice), productId));
    }

    /** The CMS strings, plus TOM_MileageFuelType_<id> from each product's km per litre. */
    private JsonArray strings() {
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("strings").entrySet()) {
            answer.add(object("key", entry.getKey(), "text", entry.getValue().getAsString().replace("{base}", base)));
        }
        for (JsonElement product : data.getAsJsonArray("products")) {
            JsonObject p = product.getAsJsonObject();
            answer.add(object("key", "TOM_MileageFuelType_" + p.get("id").getAsString(), "text", p.get("km_per_litre").getAsString()));
        }
        return answer;
    }

    /** Great-circle distance times a road factor, and the time at an average speed. */
    private JsonObject directions(Map<String, String> q) {
        // Only origin and destination are read, each as a "lat,lng" pair, and any other query
        // parameter is ignored; the Google Directions API also accepts place names or addresses
        // there, which this stub cannot parse.
        String[] from = q.get("origin").split(",");
        String[] to = q.get("destination").split(",");
        double lat1 = Math.toRadians(Double.parseDouble(from[0]));
        double lat2 = Math.toRadians(Double.parseDouble(to[0]));
        double dLng = Math.toRadians(Double.parseDouble(to[1]) - Double.parseDouble(from[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        // The distance is the great-circle length times ROAD_FACTOR, not a distance along roads as
        // the Directions API computes it.
        long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * ROAD_FACTOR);
        // The duration assumes a constant 60 km/h. For example, 13000 m / 16.67 m/s gives 780 s,
        // and the text becomes "13 min" because seconds / 60 is integer division.
        long seconds = Math.round(metres / SPEED_METRES_PER_SECOND);
        JsonObject leg = object(
                "distance", object("value", metres, "text", String.format(Locale.ROOT, "%.1f km", metres / 1000.0)),
                "duration", object("value", seconds, "text", (seconds / 60) + " min"));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonArray routes = new JsonArray();
        routes.add(object("legs", legs));
        // This always answers status OK with one route of one leg that carries only distance and
        // duration. The Directions API can instead answer with other statuses, such as
        // ZERO_RESULTS with no routes, and its legs carry more fields.
        return object("routes", routes, "status", "OK");
    }

    /** A 64x64 PNG in the colour of the brand whose logo has this name; null when there is none. */
    private byte[] logo(String name) throws IOException {
        for (JsonObject brand : brands.values()) {
            if (brand.get("logo").getAsString().equals(name)) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.decode(brand.get("color").getAsString()).getRGB();
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    /** A station as the app reads it, with its brand embedded and, if it sells it, its price for the product. */
    private JsonObject stationJson(JsonObject s, Integer productId) {
        JsonObject station = object("id", s.get("id"), "name", s.get("name"), "show_name", s.get("show_name"),
                "brand", brandJson(brands.get(s.get("brand_id").getAsString())),
                "location", object("latitude", s.get("latitude"), "longitude", s.get("longitude"), "address", s.get("address")));
        for (String flag : FLAGS) {
            station.add(flag, s.get(flag));
        }
        JsonArray productIds = new JsonArray();
        s.getAsJsonObject("prices").keySet().forEach(id -> productIds.add(Integer.parseInt(id)));
        station.add("product_ids", productIds);
        if (productId != null && sells(s, productId)) {
            double price = price(s, productId);
            double difference = price - average(productId);
            station.add("price", object("price", price, "product_id", productId, "average_distance", round(difference),
                    "std_dev", round(standardDeviation(productId)),
                    "color", difference < -NEAR_AVERAGE ? "#2E7D32" : difference > NEAR_AVERAGE ? "#C62828" : "#EF6C00",
                    "date", LocalDateTime.now().minusHours(hoursAgo(s, productId)).format(DATE)));
        }
        JsonObject hours = new JsonObject();
        for (int i = 0; i < DAYS.length; i++) {
            hours.add(DAYS[i], s.getAsJsonArray("opening_hours").get(i));
        }
        station.add("opening_hours", hours);
        return station;
    }

    private JsonObject brandJson(JsonObject brand) {
        return object("id", brand.get("id"), "name", brand.get("name"),
                "logo", base + "/logos/" + brand.get("logo").getAsString() + ".png", "is_active", brand.get("is_active"));
    }

    private JsonObject find(String field, String value) {
        return stations.stream().filter(s -> s.get(field).getAsString().equals(value)).findFirst().orElse(null);
    }

    private List<JsonObject> selling(int productId) {
        List<JsonObject> selling = new ArrayList<>();
        stations.stream().filter(s -> sells(s, productId)).forEach(selling::add);
        return selling;
    }

    private static boolean sells(JsonObject station, int productId) {
        return station.getAsJsonObject("prices").has(String.valueOf(productId));
    }

    private static double price(JsonObject station, int productId) {
        return station.getAsJsonObject("prices").getAsJsonArray(String.valueOf(productId)).get(0).getAsDouble();
    }

    private static long hoursAgo(JsonObject station, int productId) {
        return station.getAsJsonObject("prices").getAsJsonArray(String.valueOf(productId)).get(1).getAsLong();
    }

    private double average(int productId) {
        return selling(productId).stream().mapToDouble(s -> price(s, productId)).average().orElse(0);
    }

    private double standardDeviation(int productId) {
        double average = average(productId);
        return Math.sqrt(selling(productId).stream().mapToDouble(s -> Math.pow(price(s, productId) - average, 2)).average().orElse(0));
    }

    /** Straight distance in degrees, the unit of the app's radius. */
    private static double degrees(JsonObject station, double latitude, double longitude) {
        return Math.hypot(station.get("latitude").getAsDouble() - latitude, station.get("longitude").getAsDouble() - longitude);
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    /** Builds an object from name/value pairs; values may be JsonElements, Strings, Numbers or Booleans. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) pairs[i], (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) pairs[i], (Boolean) value);
            } else {
                object.addProperty((String) pairs[i], (String) value);
            }
        }
        return object;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static Integer intOrNull(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static Double doubleOrNull(String value) {
        return value == null || value.isEmpty() ? null : Double.valueOf(value);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
