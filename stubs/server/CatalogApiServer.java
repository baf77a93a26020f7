// Stand-in for the catalog's product API (its server can't be had here): a small working server on
// the JDK's own HTTP server, bound to 127.0.0.1. It registers device ids in memory and serves every
// product of its data file to registered ids, answering in the JSON that ApiCall sends and reads.
//
// Run: java stubs/server/CatalogApiServer.java [port, 0 for any free one] [data file]
// It prints "Listening on http://127.0.0.1:PORT" once it is ready.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatalogApiServer {

    private static final Pattern DEVICE_ID = Pattern.compile("\"device_id\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Set<String> registered = ConcurrentHashMap.newKeySet();
    private final Path dataFile;

    CatalogApiServer(Path dataFile) {
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/products.json");
        CatalogApiServer api = new CatalogApiServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher id = DEVICE_ID.matcher(body);
        String deviceId = id.find() ? id.group(1) : "";
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, failure("Only POST is answered."));
        } else if (path.endsWith("/insert-user-usa.php")) {
            send(exchange, 200, insertUser(deviceId));
        } else if (path.endsWith("/all-products-usa.php")) {
            send(exchange, 200, allProducts(deviceId));
        } else {
            send(exchange, 404, failure("No such API: " + path));
        }
    }

    private String insertUser(String deviceId) {
        if (deviceId.isEmpty()) {
            return failure("A device id is required.");
        }
        if (!registered.add(deviceId)) {
            return failure("This device is already registered.");
        }
        return "{\"success\": true, \"message\": \"Device registered successfully.\"}";
    }

    private String allProducts(String deviceId) throws IOException {
        if (!registered.contains(deviceId)) {
            return failure("Unknown device. Please register first.");
        }
        String products = Files.readString(dataFile, StandardCharsets.UTF_8).trim();
        return "{\"success\": true, \"message\": \"Products fetched successfully.\", \"data\": " + products + "}";
    }

    private static String failure(String message) {
        return "{\"success\": false, \"message\": \"" + message + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
