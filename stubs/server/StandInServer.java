// Stand-in server for the app's backend on this machine (JDK HttpServer on localhost): GET /config gives the
// remote-config entries of stubs/data/config.json (base_url points back here; config_ready true makes the home
// screen show the redirect dialog with app_id), GET /all the items of stubs/data/items.json. Nothing else.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StandInServer {
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Read on each request, relative to the working directory (the project root).
        server.createContext("/config", exchange -> send(exchange, Files.readAllBytes(Paths.get("stubs/data/config.json"))));
        server.createContext("/all", exchange -> send(exchange, Files.readAllBytes(Paths.get("stubs/data/items.json"))));
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
