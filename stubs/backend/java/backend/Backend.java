/*
 * Stand-in for the app's backend: a small HTTP server on the loopback address (JDK com.sun.net.httpserver),
 * test scope. It serves the files under stubs/backend/data by their path, and the handlers that each part
 * registers for the calls that do work. Tests and the launcher start it on a free port and point the app's
 * settings at url().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Backend {

    public static final File DATA = new File("stubs/backend/data");

    private final HttpServer server;

    private Backend(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of 127.0.0.1, serving the data files. */
    public static Backend start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::serveFile);
        server.start();
        return backend;
    }

    /** Base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Registers a handler for the requests whose path starts with the given one. */
    public Backend handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA, exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(DATA.getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
    }

    /** The content type of a data file, by its name. */
    static String type(String name) {
        return name.endsWith(".json") ? "application/json"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    /** Sends a whole response and closes the exchange. */
    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
