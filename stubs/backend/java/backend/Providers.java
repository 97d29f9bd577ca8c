/*
 * Part of the backend stand-in: the link providers. /get_module.php (the provider-module endpoint, where the rescue
 * file's hard_trick points the app) answers a provider's options from stubs/backend/data/provider/modules.json,
 * with the link's address (parameter url) where they say {url}; a provider it doesn't know gets 404. The HLS
 * stream under /media/hls/ is served only to requests that carry the header of the hlsstream options.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public final class Providers implements HttpHandler {

    public static final String STREAM_HEADER = "X-Stream-Key", STREAM_KEY = "tormenta";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/media/hls/")) {
            File file = new File(Backend.DATA, path);
            if (!STREAM_KEY.equals(exchange.getRequestHeaders().getFirst(STREAM_HEADER))) {
                Backend.send(exchange, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            } else if (!file.isFile()) {
                Backend.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Backend.send(exchange, 200, path.endsWith(".m3u8") ? "application/x-mpegURL" : "video/mp2t", Files.readAllBytes(file.toPath()));
            }
            return;
        }
        Map<String, String> q = CatalogueHandler.query(exchange.getRequestURI().getRawQuery());
        JsonObject modules = new Gson().fromJson(new String(Files.readAllBytes(new File(Backend.DATA, "provider/modules.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        JsonElement module = modules.get(q.getOrDefault("provider", ""));
        if (module == null) {
            Backend.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        String body = module.toString().replace("{url}", q.getOrDefault("url", "")).replace("{backend}", base);
        Backend.send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }
}
