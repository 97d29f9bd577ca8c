/*
 * Part of the backend stand-in: serves data files whose links name the backend itself, writing this server's
 * base URL where a text file says {backend} (the port is only known once the server runs). Every other file
 * (such as update/app.apk) goes out byte for byte.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class BaseUrlFiles implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(Backend.DATA, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            Backend.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        byte[] body = Files.readAllBytes(file.toPath());
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.contains("{backend}")) body = text.replace("{backend}", base).getBytes(StandardCharsets.UTF_8);
        Backend.send(exchange, 200, Backend.type(file.getName()), body);
    }
}
