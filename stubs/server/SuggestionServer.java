import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the suggestions server, which can't be had here. It serves, on this machine, the
 * JSON array of apps in apps.json beside it at /apps.json (the app's suggestion_url) and their
 * thumbnails from images/ at /images/NAME.
 *
 * Start it from the project's root: java stubs/server/SuggestionServer.java [port]
 */
public class SuggestionServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        Path root = Paths.get("stubs", "server");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/apps.json", exchange -> send(exchange, root.resolve("apps.json"), "application/json"));
        server.createContext("/images/", exchange -> {
            Path image = root.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            send(exchange, image, "image/png");
        });
        server.start();
        System.out.println("Suggestions served at http://localhost:" + port + "/apps.json");
    }

    private static void send(HttpExchange exchange, Path file, String type) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
