/*
 * Part of the backend stand-in: the app's API (GET /<type>/<module>/<function>/?params, as ServerApi builds it),
 * served from the catalogue file stubs/backend/data/catalogue.json. Sign-in checks the account it holds, lists and
 * search filter the catalogue, and each user's favourites, follows, ratings, watched episodes, link requests and the
 * reports the app sends are kept while the server runs; a function the app never calls is refused. Register it with
 * Backend.handle("/api/", handler) and Backend.handle("/live/", handler).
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CatalogueHandler implements HttpHandler {

    private static final int PAGE_SIZE = 8;
    /** The name the series home sends for all genres (Novedades). */
    private static final String ALL_SERIES = "Todos los géneros";

    private final JsonObject catalogue;
    /** Per user id, then per list name (favorites, follows, votes, viewed, requests, requests_hd): the ids in it. */
    private final Map<String, Map<String, Set<String>>> lists = new HashMap<>();
    /** Per user id ("" for the reports that name none): the reports the app sent, in order. */
    private final Map<String, List<String>> reports = new HashMap<>();

    public CatalogueHandler() throws IOException {
        catalogue = new Gson().fromJson(new String(Files.readAllBytes(new File(Backend.DATA, "catalogue.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The ids in one of a user's lists. */
    public synchronized Set<String> list(String userId, String name) {
        return lists.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    /** The reports a user sent ("" for those that name no user), each as its function and parameters, e.g. "report_link link_id=1011". */
    public synchronized List<String> reports(String userId) {
        return reports.computeIfAbsent(userId, k -> new ArrayList<>());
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
                return object("categories", catalogue.get(function));
            case "content/movies":
                return page(q.getOrDefault("category_id", ""), Integer.parseInt(q.getOrDefault("page", "1")), q.getOrDefault("sort", ""), q.containsKey("super"));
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
            case "content/report_link":
            case "content/suggestmovie":
            case "content/update_movies_popularity":
            case "content/server_usage_stats":
            case "content/register_actor_picture":
                return report(q.getOrDefault("user_id", ""), function, q);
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

    /** What a signed-in user does to the catalogue (the user id comes with every users call); a function the app never sends is refused. */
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
            case "get_backgrounds": {
                JsonArray pictures = new JsonArray();
                for (JsonElement m : catalogue.getAsJsonArray("movies")) if (!field(m, "picture_top").isEmpty()) pictures.add(m.getAsJsonObject().get("picture_top"));
                return object("backgrounds", pictures);
            }
            case "report_error":
            case "sc":
            case "set_language":
            case "change_cover":
            case "change_password":
            case "change_name":
                return report(userId, function, q);
            default:
                return null;
        }
    }

    /** Keeps a report the app sent: its function and its own parameters (those every call carries aside). */
    private String report(String userId, String function, Map<String, String> q) {
        StringBuilder report = new StringBuilder(function);
        q.forEach((key, value) -> {
            if (!Set.of("api", "app_version", "lang", "gp", "package", "user_id", "rand").contains(key)) report.append(' ').append(key).append('=').append(value);
        });
        reports(userId).add(report.toString());
        return "ok";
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

    /**
     * A page of the list the app asks for by name: a category (its id or name) its titles, "most_viewed" or "Lo más
     * visto" every title by its views, "movies_with_no_links" or "Lo más pedido" the titles with no links by their
     * requests, no name every title, and the series home's all genres every series; any other name no titles. The
     * series app names its list in super too: it gets series only.
     */
    private JsonObject page(String categoryId, int page, String sort, boolean series) {
        JsonArray all = new JsonArray();
        boolean mostViewed = categoryId.equals("most_viewed") || categoryId.equalsIgnoreCase("Lo más visto");
        boolean noLinks = categoryId.equals("movies_with_no_links") || categoryId.equalsIgnoreCase("Lo más pedido");
        for (JsonElement m : catalogue.getAsJsonArray("movies")) {
            JsonArray links = m.getAsJsonObject().getAsJsonArray("links");
            if (series && !field(m, "has_chapters").equals("1")) continue;
            if (categoryId.isEmpty() || mostViewed || noLinks && (links == null || links.size() == 0)
                    || categoryId.equals(ALL_SERIES) && field(m, "has_chapters").equals("1")
                    || field(m, "category_id").equals(categoryId) || field(m, "category_name").equalsIgnoreCase(categoryId)) all.add(m);
        }
        if (sort.equals("recent")) all = sorted(all, "year");
        if (mostViewed || noLinks) all = sorted(all, mostViewed ? "views" : "total_requests");
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) slice.add(all.get(i));
        return movies(slice);
    }

    /** The titles, the highest number in the field first. */
    private static JsonArray sorted(JsonArray titles, String key) {
        List<JsonElement> list = new ArrayList<>();
        titles.forEach(list::add);
        list.sort(Comparator.comparingDouble((JsonElement m) -> field(m, key).isEmpty() ? 0 : Double.parseDouble(field(m, key))).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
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

    /** The parameters of a raw query, decoded. */
    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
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
