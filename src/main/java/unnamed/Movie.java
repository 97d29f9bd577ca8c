/*
 * Movie is the Gson-mapped model of a title from the server, using the @SerializedName keys. It
 * also carries static helpers over the local movies, movies_links and viewed_series tables,
 * reached through Database.getInstance(). Reads build a Movie from each row with fromCursor.
 * Writes set the favorite, follow and see_later_link_id columns and, unless YpApp.isAdsDisabled(),
 * send the change to ServerApi on a new thread. Home, recent, detail and download loads are handed
 * to ServerApi, Threads or Fetch helpers and deliver results through callbacks or listeners, and
 * applyStatusStyle colours a status label.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talleza.utilities.Application;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;
import com.talleza.utilities.Views;
import com.tonyodev.fetch2.Download;

import java.util.ArrayList;
import java.util.List;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.downloadmanager.DownloadItem;
import mx.obbevo.downloadmanager.DownloadManagerHelper;
import mx.obbevo.service.NotificationService;

public class Movie {
    public boolean watched, notified, subscribed, inSeeLater;
    @SerializedName("activity")
    public String activity = "";
    @SerializedName("activity_rate")
    public String activityRate = "";
    @SerializedName("activity_date")
    public String activityDate = "";
    @SerializedName("sensible_category_id")
    public String sensibleCategoryId;

    /**
     * getSeeLaterList and loadDownloads replace this with a one-element list holding a single
     * link.
     */
    @SerializedName("links")
    public List<MovieLink> links;
    @SerializedName("season")
    public String season;

    @SerializedName("seasons")
    public List<Movie> seasons;

    @SerializedName("relateds")
    public List<Movie> relateds;

    @SerializedName("cast")
    public List<CastMember> cast;

    @SerializedName("links_info")
    public List<LinkInfo> linksInfo;

    @SerializedName("live_event_data")
    public LiveEvent liveEventData;
    @SerializedName("actors")
    public List<Actor> actors;

    /**
     * Matched against the id column of the movies table and the movie_id column of movies_links.
     */
    @SerializedName("id")
    public String movieId = "";
    @SerializedName("group_serie")
    public String groupSerie = "";
    @SerializedName("category_name")
    public String categoryName = "";
    @SerializedName("multicategory_name")
    public String multicategoryName = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("name_en")
    public String nameEn = "";
    @SerializedName("extra_name")
    public String extraName = "";
    @SerializedName("picture")
    public String picture = "";
    @SerializedName("country")
    public String country = "";
    @SerializedName("picture_top")
    public String pictureTop = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("duration")
    public String duration = "";
    @SerializedName("rate")
    public String rate = "";
    @SerializedName("year")
    public String year = "";
    @SerializedName("director")
    public String director = "";
    @SerializedName("serie_status")
    public String serieStatus = "";
    @SerializedName("hd_launch_date")
    public String hdLaunchDate = "";
    @SerializedName("has_chapters")
    public int hasChapters = 0;
    @SerializedName("total_requests")
    public double totalRequests = 0;
    @SerializedName("rating")
    public double rating = 0;
    @SerializedName("rating_value")
    public double ratingValue = 0;
    @SerializedName("rating_votes")
    public int ratingVotes = 0;
    @SerializedName("low")
    public int low;
    @SerializedName("is_netflix")
    public int isNetflix = 0;
    @SerializedName("see_later_link_id")
    public int seeLaterLinkId = 0;

    /**
     * 1 when the movie is a favourite. fromCursor reads it from the favorite column, and Gson maps
     * it by field name.
     */
    public int favorite = 0;

    /**
     * fromCursor leaves these null. loadDownloads sets downloadItem on each movie it returns.
     */
    public MovieDetails details;
    public DownloadItem downloadItem;

    @SerializedName("themoviedbid")
    public String themoviedbId;
    /***
     * based on movie categories
     *
     * @return boolean , true if TV show else movie
     */
    public boolean isSeries() {
        String[] seriesCategories = {"Dramas", "Series", "Series Animadas", "Series Anime", "Animation"};

        for (String category : seriesCategories) {
            // categoryName is dereferenced, so it must not be null here. A null multicategoryName
            // just fails to match. Example: categoryName "movies" with multicategoryName "SERIES"
            // gives true, because case is ignored.
            if (this.categoryName.equalsIgnoreCase(category) ||
                    category.equalsIgnoreCase(this.multicategoryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the favourite rows as Movie objects. A limit of 0 or less adds no LIMIT clause; for
     * example, limit 5 appends " LIMIT 5". If the query fails, the rows collected so far are
     * returned, possibly none.
     */
    public static ArrayList<Movie> getFavorites(int limit){
        Database db = Database.getInstance();
        ArrayList<Movie> favorites =new ArrayList<>();
        try {
            String query = "SELECT * FROM movies WHERE favorite=1" + (limit > 0 ? " LIMIT " + limit : "");
            Cursor cursor = db.query(query, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        favorites.add(fromCursor(cursor));
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /**
     * True when viewed_series has at least one row whose pair equals the argument. Any error
     * counts as not viewed.
     */
    public static boolean isViewed(String pair) {
        Database db = Database.getInstance();
        boolean isViewed =false;
        try {
            Cursor cursor = db.query("SELECT * FROM viewed_series WHERE pair=" + Database.quote(pair), null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isViewed= true;
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return isViewed;
    }
    public static boolean isEpisodeViewed(String seasonId, String episodeId) {
        // The pair key is seasonId, an underscore, then episodeId. For example, season "12" and
        // episode "3" look up "12_3".
        return isViewed(seasonId + "_" + episodeId);
    }

    static public void loadHome() {
        // Results arrive in HomeLoadCallback rather than being returned. loadRecent below does the
        // same through RecentLoadCallback.
        ServerApi.runAsyncForPage(1,new HomeLoadCallback());
    }
    static public void loadRecent() {
        ServerApi.runAsyncDelayed(1,new RecentLoadCallback());
    }
    /**
     * With a status, the label shows it on a coloured background. Four fixed status texts pick set
     * colour pairs, a "label#background#text" form sets both colours from hex, and any other text
     * keeps the default en_emision colours. Without a status, text is shown plainly, or the view
     * is hidden when text is also empty. The view's background must be a GradientDrawable, because
     * the cast below relies on it.
     */
    static public void applyStatusStyle(TextView textView, String status, String text, boolean isDetail) {
        Context context = TallezaUtilities.context;

        int background = ContextCompat.getColor(context, R.color.en_emision);
        int textColor = ContextCompat.getColor(context, R.color.en_emision_text);
        int dp6 = Views.dpToPixel(6);
        int dp2 = Views.dpToPixel(2);

        if (!Strings.isNull(status)) {

            textView.setText(status);
            textView.setVisibility(View.VISIBLE);

            if (status.equals("Temporada Finalizada")) {
                background = ContextCompat.getColor(context, R.color.temporada_finalizada);
                textColor = ContextCompat.getColor(context, R.color.temporada_finalizada_text);
            } else if (status.equals("Serie Finalizada") || status.equals("Finalizada") || status.equals("Finalizado")) {
                background = ContextCompat.getColor(context, R.color.serie_finalizada);
                textColor = ContextCompat.getColor(context, R.color.serie_finalizada_text);
            } else if (status.equals("Serie Pausada")) {
                background = ContextCompat.getColor(context, R.color.serie_pausada);
                textColor = ContextCompat.getColor(context, R.color.serie_pausada_text);
            } else if (status.equals("Mitad de Temporada")) {
                background = ContextCompat.getColor(context, R.color.mitad_de_temporada);
                textColor = ContextCompat.getColor(context, R.color.mitad_de_temporada_text);
            } else if (status.contains("#")) {//Estado Custom usando el # como separador para etiquetas
                // Example: "Estreno#FF0000#FFFFFF" shows "Estreno" on red with white text. If a
                // part is missing or not valid hex, the exception is caught and whatever was
                // already set stays. So a bad text colour still keeps the new label and
                // background.
                try {
                    String[] parts = status.split("#");
                    textView.setText(parts[0]);
                    background = Color.parseColor("#" + parts[1]);
                    textColor = Color.parseColor("#" + parts[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Plain text gets no padding and a transparent background. Its colour is white on
            // detail screens and the theme's text colour elsewhere.
            dp6 = 0;
            dp2 = 0;
            background = ContextCompat.getColor(context, android.R.color.transparent);
            textColor = ContextCompat.getColor(context, isDetail ? R.color.white : ThemeColors.getTextColor());

            if (Strings.isNull(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        ((GradientDrawable) textView.getBackground()).setColor(background);
        textView.setTextColor(textColor);
        textView.setPadding(dp6, dp2, dp6, dp2);
    }


    static public void setFollow(String item_id, String status, String type) {
        Database db = Database.getInstance();
        // status goes into the SQL unquoted, so it must be a numeric string. Only "1" counts as
        // following; any other value unsubscribes.
        db.execute("UPDATE movies SET follow=" + status + " WHERE id=" + Database.quote(item_id));
        if (status.equals("1")) {
            NotificationService.subscribeMovie(item_id);
            // HD-link notifications follow the subscription only when ads are disabled. The server
            // call below happens only when they are not disabled.
            if (YpApp.isAdsDisabled()) {
                NotificationService.subscribeHdLinks(item_id);
            }
        } else {
            NotificationService.unsubscribeMovie(item_id);
            if (YpApp.isAdsDisabled()) {
                NotificationService.unsubscribeHdLinks(item_id);
            }
        }
        if (!YpApp.isAdsDisabled()) {
            new Thread(() -> ServerApi.setFollowStatus(item_id, status, type)).start();
        }
    }
    static public boolean isFollowed(String movieId) {
        Database db = Database.getInstance();
        boolean isFollowed = false;
        try {
            // Any query error counts as not followed.
            Cursor cursor = db.query("SELECT * FROM movies WHERE follow=1 AND id=" + Database.quote(movieId), null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isFollowed = true;
                }
                cursor.close();
            }
        } catch (Exception e) {}
        return isFollowed;
    }

    static public void setFavorite(String item_id, String status, String type) {
        Database db = Database.getInstance();
        // The movie row and every movies_links row for that movie get the same favourite value,
        // and status goes in unquoted.
        db.execute("UPDATE movies SET favorite=" + status + " WHERE id=" + Database.quote(item_id));
        db.execute("UPDATE movies_links SET favorite=" + status + " WHERE movie_id=" + Database.quote(item_id));
        if (!YpApp.isAdsDisabled()) {
            new Thread(() -> ServerApi.setFavoriteStatus(item_id, status, type)).start();
        }
    }

    static public boolean isFavorite(String movieId) {
        Database db = Database.getInstance();
        boolean isFavorite = false;
        try {
            // Any query error counts as not a favourite.
            Cursor cursor = db.query("SELECT * FROM movies WHERE favorite=1 AND id=" + Database.quote(movieId), null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isFavorite = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return isFavorite;
    }

    static public void setSeeLaterLink(String movieId, String linkId) {
        Database db = Database.getInstance();
        // linkId goes in unquoted. getSeeLaterList treats any value above 0 as saved, so passing 0
        // takes the movie off that list.
        db.execute("UPDATE movies SET see_later_link_id="+linkId+" WHERE id=" + Database.quote(movieId));
    }

    public static void loadDetails(final String movieId, final boolean done, final boolean recomp, final boolean checks, final MovieListener listener) {
        // DetailsLoader takes its flags in the order recomp, checks, done, which is not this
        // method's parameter order.
        Threads.run(new DetailsLoader(movieId, recomp, checks, done, listener));
    }

    /**
     * Copies only the listed columns, and each one must exist in the cursor. Other fields keep
     * their defaults, and a NULL text column gives null in place of the empty-string default.
     * actors is parsed from a JSON text column with Gson.
     */
    public static Movie fromCursor(Cursor cursor) {
        Movie movie = new Movie();

        //Exract all values to new object
        movie.movieId = cursor.getString(cursor.getColumnIndex("id"));
        movie.categoryName = cursor.getString(cursor.getColumnIndex("category_name"));
        movie.multicategoryName = cursor.getString(cursor.getColumnIndex("multicategory_name"));
        movie.name = cursor.getString(cursor.getColumnIndex("name"));
        movie.nameEn = cursor.getString(cursor.getColumnIndex("name_en"));
        movie.extraName = cursor.getString(cursor.getColumnIndex("extra_name"));
        movie.picture = cursor.getString(cursor.getColumnIndex("picture"));
        movie.country = cursor.getString(cursor.getColumnIndex("country"));
        movie.pictureTop = cursor.getString(cursor.getColumnIndex("picture_top"));
        movie.description = cursor.getString(cursor.getColumnIndex("description"));
        movie.duration = cursor.getString(cursor.getColumnIndex("duration"));
        movie.year = cursor.getString(cursor.getColumnIndex("year"));
        movie.actors = new Gson().fromJson(cursor.getString(cursor.getColumnIndex("actors")), new ActorListType().getType());
        movie.director = cursor.getString(cursor.getColumnIndex("director"));
        movie.favorite = cursor.getInt(cursor.getColumnIndex("favorite"));
        movie.hasChapters = cursor.getInt(cursor.getColumnIndex("has_chapters"));
        movie.low = cursor.getInt(cursor.getColumnIndex("low"));
        movie.sensibleCategoryId = cursor.getString(cursor.getColumnIndex("sensible_category_id"));
        movie.isNetflix = cursor.getInt(cursor.getColumnIndex("is_netflix"));
        movie.seeLaterLinkId = cursor.getInt(cursor.getColumnIndex("see_later_link_id"));

        return movie;
    }

    static public ArrayList<Movie> getSeeLaterList(int limit){
        Database db = Database.getInstance();
        ArrayList<Movie> movies =new ArrayList<>();
        try {
            // Picks every movie with a saved see-later link, meaning see_later_link_id above 0. A
            // limit of 0 or less adds no LIMIT clause.
            String query = "SELECT * FROM movies WHERE see_later_link_id > 0" + (limit > 0 ? " LIMIT " + limit : "");
            Cursor cursor = db.query(query, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Movie movie = fromCursor(cursor);

                        // With ads disabled, each movie gets its saved link as a one-element list.
                        // extraName becomes that link's title with the "number - " part removed.
                        // Example: number 4 and title "4 - Episode" give "Episode".
                        if(YpApp.isAdsDisabled()){
                            movie.links = new ArrayList<>();
                            MovieLink link = MovieLink.fromId(movie.seeLaterLinkId);
                            movie.links.add(link);
                            movie.extraName = link.title.replace(link.number+" - ","").trim();
                        }
                        movie.inSeeLater = true;
                        movies.add(movie);
                    }
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return movies;
    }
    public static void loadDownloads( final DownloadItemListener listener) {
        // Fetch returns every download, and a new thread matches each one to data. The download's
        // tag is used as the movie id: the local row is used when it exists, otherwise the movie
        // comes from the server. The download identifier must match a movies_links id for that
        // movie. One entry is added for each matching link row, so a download with no local link
        // row is left out. The result, or the first error's message, goes to the listener on the
        // UI thread.
        DownloadManagerHelper.getFetch().getDownloads(downloads -> new Thread(() -> {

            ArrayList<Movie> items = new ArrayList<>();
            try {
                Database db = Database.getInstance();
                for (Download download : downloads) {
                    Cursor cursor = db.query("SELECT * FROM movies WHERE id = " + Database.quote(download.getTag()) + " ORDER BY id DESC", null);

                    if (cursor != null) {

                        Movie movie;
                        if (cursor.getCount() > 0) {
                            cursor.moveToNext();
                            movie = fromCursor(cursor);
                        } else {
                            // The movie is fetched in the app's language. If this returns null,
                            // reading movieId below throws, and the whole load reports an error.
                            movie = ServerApi.getMovieById(download.getTag(), Application.getString(R.string.lang));
                        }
                        cursor.close();
                        String query = "SELECT * FROM movies_links WHERE id = " + download.getIdentifier() + " AND movie_id="+ Database.quote(movie.movieId) +" ORDER BY id DESC";
                        Cursor cursor2 = db.query(query, null);

                        if (cursor2 != null) {
                            if (cursor2.getCount() > 0) {
                                while (cursor2.moveToNext()) {
                                    MovieLink link = MovieLink.fromCursor(cursor2);
                                    DownloadItem downloadItem = new DownloadItem();
                                    downloadItem.download = download;
                                    movie.downloadItem = downloadItem;
                                    movie.multicategoryName = link.source + "  " + link.format;
                                    movie.extraName = (link.title + " " + link.subtitle).trim();
                                    movie.links = new ArrayList<>();
                                    movie.links.add(link);
                                    items.add(movie);
                                }
                            }
                            cursor2.close();
                        }

                    }
                }
                Threads.runOnUiThread(() -> listener.onLoaded(items));
            } catch (Exception e) {
                e.printStackTrace();
                Threads.runOnUiThread(() -> listener.onError(e.getMessage()));
            }
        }).start());
    }
    /** Marks as favourite, in the local table, the movies the backend holds as the user's favourites. */
    public static void syncFavorites() {
        syncMarks("favorites", "favorite");
    }

    /** Marks as followed, in the local table, the movies the backend holds as the user's follows. */
    public static void syncFollows() {
        syncMarks("follows", "follow");
    }

    /**
     * Gets the user's list from the users API, using function as the request name, and passes the
     * movies to MovieList.store. It then sets column to 0 on every row and to 1 for each returned
     * id. A null response returns before anything is cleared, but an empty list clears every mark.
     * An error after the reset leaves the marks cleared or only partly set. column is joined into
     * the SQL, so it must be a real column name.
     */
    private static void syncMarks(String function, String column) {
        try {
            MovieList list = new Gson().fromJson(ServerApi.sendRequest("api", "users", function, "", Application.getString(R.string.lang)), MovieList.class);
            if (list == null || list.movies == null) return;
            MovieList.store(list.movies);
            Database db = Database.getInstance();
            db.execute("UPDATE movies SET " + column + "=0");
            for (Movie movie : list.movies) {
                // The id goes in as a bound argument, so it needs no quoting.
                db.execute("UPDATE movies SET " + column + "=1 WHERE id=?", new Object[]{movie.movieId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** What a live channel shows now (its programme guide line). */
    @SerializedName("epg")
    public String epg = "";
}
