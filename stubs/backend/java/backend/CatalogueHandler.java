/*
 * Part of the backend stand-in: the app's API (GET /<type>/<module>/<function>/?params, as ServerApi builds it),
 * served from the catalogue file stubs/backend/data/catalogue.json. Sign-in checks the account it holds, lists and
 * search filter the catalogue, and each user's favourites, follows, ratings, watched episodes and link requests are
 * kept while the server runs. Register it with Backend.handle("/api/", handler) and Backend.handle("/live/", handler).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CatalogueHandler implements HttpHandler {

    private static final int PAGE_SIZE = 8;

    private final JsonObject catalogue;
    /** Per user id, then per list name (favorites, follows, votes, viewed, requests, requests_hd): the ids in it. */
    private final Map<String, Map<String, Set<String>>> lists = new HashMap<>();

    public CatalogueHandler() throws IOException {
        catalogue = new Gson().fromJson(new String(Files.readAllBytes(new File(Backend.DATA, "catalogue.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The ids in one of a user's lists. */
    public synchronized Set<String> list(String userId, String name) {
        return lists.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort();
        Object answer = path.length < 4 ? null : answer(path[2], path[3], q);
        if (answer == null) {
            Backend.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = (answer instanceof String ? (String) answer : new Gson().toJson((JsonElement) answer)).replace("{backend}", base);
        Backend.send(exchange, 200, answer instanceof String ? "text/plain" : "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Object answer(String module, String function, Map<String, String> q) {
        String movieId = q.getOrDefault("movie_id", "");
        JsonObject user = userById(q.get("user_id"));
        switch (module + "/" + function) {
            case "content/get_home":
                return movies(catalogue.getAsJsonArray("movies"));
            case "content/categories":
            case "content/series_categories":
                return object("categories", catalogue.get(function));
            case "content/sensible_categories":
                return object("categories", new JsonArray());
            case "content/movies":
                return page(q.getOrDefault("category_id", ""), Integer.parseInt(q.getOrDefault("page", "1")), q.getOrDefault("sort", ""));
            case "content/search":
            case "searcher/search":
                return search(q.getOrDefault("keyword", ""));
            case "content/get_movie_by_id": {
                JsonObject movie = movie(movieId);
                JsonArray found = new JsonArray();
                if (movie != null) found.add(movie);
                return movies(found);
            }
            case "content/crossapp":
                return object("items", catalogue.get("crossapp"));
            case "content/splash":
                return catalogue.get("splash");
            case "content/movies_links_requests":
            case "content/movies_links_requests_hd":
                if (user == null || movie(movieId) == null) return "error";
                list(id(user), function.endsWith("_hd") ? "requests_hd" : "requests").add(movieId);
                return "ok";
            case "users/login":
                return login(q);
            case "users/social_connect":
                return socialConnect(q);
            case "users/resend_activation_code":
                return userByEmail(q.get("email")) == null ? "error" : "ok";
            case "users/check": {
                JsonObject account = userByEmail(q.get("email"));
                JsonObject answer = new JsonObject();
                if (account != null) {
                    JsonObject found = new JsonObject();
                    found.add("name", account.get("username"));
                    found.add("email", account.get("email"));
                    answer.add("user", found);
                }
                return answer;
            }
            default:
                return user == null ? (module.equals("users") ? "error" : null) : userAction(id(user), function, movieId, q);
        }
    }

    /** What a signed-in user does to the catalogue (the user id comes with every users call). */
    private Object userAction(String userId, String function, String movieId, Map<String, String> q) {
        switch (function) {
            case "favorite_movie":
            case "follow_movie": {
                if (movie(movieId) == null) return "error";
                String list = function.equals("favorite_movie") ? "favorites" : "follows";
                String status = q.get(function.equals("favorite_movie") ? "favorite_status" : "follow_status");
                if ("1".equals(status)) list(userId, list).add(movieId);
                else list(userId, list).remove(movieId);
                return "ok";
            }
            case "follows":
            case "favorites": {
                JsonArray marked = new JsonArray();
                for (String id : list(userId, function)) marked.add(movie(id));
                return movies(marked);
            }
            case "get_user":
                return session(userById(userId));
            case "redeem_code": {
                String code = q.getOrDefault("code", "");
                for (JsonElement other : catalogue.getAsJsonArray("users")) {
                    if (field(other, "ref_code").equals(code) && !id(other.getAsJsonObject()).equals(userId)) return "ok";
                }
                return "error";
            }
            case "rate_movie":
                if (movie(movieId) == null) return "error";
                list(userId, "votes").add(movieId);
                return "ok";
            case "get_voted_movie":
                return list(userId, "votes").contains(movieId) ? "1" : "0";
            case "change_viewed_series_status": {
                String pair = movieId + "_" + q.getOrDefault("episode", "");
                if ("1".equals(q.get("status"))) list(userId, "viewed").add(pair);
                else list(userId, "viewed").remove(pair);
                return "ok";
            }
            case "get_user_viewed_series": {
                JsonArray items = new JsonArray();
                for (String pair : list(userId, "viewed")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("movieId", pair.substring(0, pair.indexOf('_')));
                    item.addProperty("episode", pair.substring(pair.indexOf('_') + 1));
                    items.add(item);
                }
                return object("items", items);
            }
            case "get_movies_subscriptions":
            case "get_movies_hd_subscriptions": {
                JsonArray ids = new JsonArray();
                for (String id : list(userId, function.contains("_hd_") ? "requests_hd" : "requests")) ids.add(id);
                return object("movieIds", ids);
            }
            default:
                return "ok";
        }
    }

    private JsonElement login(Map<String, String> q) {
        JsonObject account = userByEmail(q.get("email"));
        if (account == null || !"password".equals(q.get("mode"))
                || !md5(account.get("password").getAsString()).equals(q.get("password"))) {
            return error("invalid_credentials");
        }
        return session(account);
    }

    /** The provider's account must be the one held for that email. */
    private JsonElement socialConnect(Map<String, String> q) {
        JsonObject account = userByEmail(q.get("email"));
        if (account == null || !account.get("provider").getAsString().equals(q.get("provider"))
                || !account.get("provider_uid").getAsString().equals(q.get("provider_uid"))) {
            return error("unknown_account");
        }
        return session(account);
    }

    private JsonObject page(String categoryId, int page, String sort) {
        JsonArray all = new JsonArray();
        boolean anyCategory = categoryId.isEmpty() || !isCategory(categoryId);
        for (JsonElement m : catalogue.getAsJsonArray("movies")) {
            if (anyCategory || field(m, "category_id").equals(categoryId) || field(m, "category_name").equalsIgnoreCase(categoryId)) all.add(m);
        }
        if (sort.equals("recent")) {
            JsonArray sorted = new JsonArray();
            all.forEach(sorted::add);
            all = new JsonArray();
            for (int year = 2100; year > 1900 && all.size() < sorted.size(); year--) {
                for (JsonElement m : sorted) if (field(m, "year").equals(String.valueOf(year))) all.add(m);
            }
        }
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) slice.add(all.get(i));
        return movies(slice);
    }

    /** Titles whose name, description, director or category holds the keyword, case and accents aside. */
    private JsonObject search(String keyword) {
        String word = plain(keyword);
        JsonArray found = new JsonArray();
        for (JsonElement m : catalogue.getAsJsonArray("movies")) {
            String text = plain(field(m, "name") + " " + field(m, "description") + " " + field(m, "director") + " " + field(m, "category_name"));
            if (!word.isEmpty() && text.contains(word)) found.add(m);
        }
        JsonObject answer = movies(found);
        if (found.size() == 0) answer.addProperty("message", "No hay resultados para " + keyword);
        return answer;
    }

    private JsonObject session(JsonObject account) {
        JsonObject session = account.deepCopy();
        session.remove("password");
        return session;
    }

    private JsonObject movie(String id) {
        for (JsonElement m : catalogue.getAsJsonArray("movies")) {
            if (field(m, "id").equals(id)) return m.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement u : catalogue.getAsJsonArray("users")) {
            if (field(u, "email").equalsIgnoreCase(String.valueOf(email))) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(String id) {
        for (JsonElement u : catalogue.getAsJsonArray("users")) {
            if (field(u, "id").equals(id)) return u.getAsJsonObject();
        }
        return null;
    }

    private static String id(JsonObject user) {
        return field(user, "id");
    }

    /** A name or id that no category of the catalogue has (such as all genres) asks for every title. */
    private boolean isCategory(String categoryId) {
        for (String list : new String[] {"categories", "series_categories"}) {
            for (JsonElement c : catalogue.getAsJsonArray(list)) {
                if (field(c, "id").equals(categoryId) || field(c, "name").equalsIgnoreCase(categoryId)) return true;
            }
        }
        return false;
    }

    private static String field(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject movies(JsonArray movies) {
        return object("movies", movies);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject error(String code) {
        JsonObject object = new JsonObject();
        object.addProperty("error", code);
        return object;
    }

    private static String plain(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
