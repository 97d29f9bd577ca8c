package unnamed;

import com.google.gson.Gson;

import java.util.List;

/**
 * Movies received from the backend, stored in the local database with their links; the user's
 * own marks on them (favourite, follow, see later) stay as they were.
 */
public class MovieList {
    public List<Movie> movies;

    public static void store(List<Movie> movies) {
        Database db = Database.getInstance();
        for (Movie m : movies) {
            db.execute("INSERT OR IGNORE INTO movies (id) VALUES (?)", new Object[]{m.movieId});
            db.execute("UPDATE movies SET category_name=?, multicategory_name=?, name=?, name_en=?, extra_name=?, picture=?,"
                    + " country=?, picture_top=?, description=?, duration=?, year=?, actors=?, director=?, sensible_category_id=?,"
                    + " has_chapters=?, low=?, is_netflix=? WHERE id=?",
                    new Object[]{m.categoryName, m.multicategoryName, m.name, m.nameEn, m.extraName, m.picture, m.country,
                            m.pictureTop, m.description, m.duration, m.year, new Gson().toJson(m.actors), m.director,
                            m.sensibleCategoryId, m.hasChapters, m.low, m.isNetflix, m.movieId});
            if (m.links == null) continue;
            for (MovieLink l : m.links) {
                db.execute("INSERT OR IGNORE INTO movies_links (id, movie_id) VALUES (?, ?)", new Object[]{l.id, m.movieId});
                db.execute("UPDATE movies_links SET link_id=?, number=?, title=?, subtitle=?, source=?, format=?, quality=?, type=?,"
                        + " label=?, restricted=?, picture=?, description=?, message=?, provider=?, url=?, name=?, server_id=?,"
                        + " server=?, language=?, downloadable=?, variant=?, details=? WHERE id=? AND movie_id=?",
                        new Object[]{l.linkId, l.number, l.title, l.subtitle, l.source, l.format, l.quality, l.type, l.label,
                                l.restricted, l.picture, l.description, l.message, l.provider, l.url, l.name, l.serverId, l.server,
                                l.language, l.downloadable ? 1 : 0, l.variant, l.details, l.id, m.movieId});
            }
        }
    }
}
