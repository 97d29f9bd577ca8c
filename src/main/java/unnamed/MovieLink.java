/*
 * The same object is filled either by Gson from backend JSON or by fromCursor from a movies_links
 * row. fromId looks up one stored row by id; collectServerStats reads the server_stats table into
 * a ServerStatsData of name and total pairs. favorite comes only from the table, and serverName
 * and serverDescription come from neither source.
 */
package unnamed;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

/**
 * One link (source) of a movie or an episode of a series, parsed from JSON by Gson and read from
 * the local movies_links table.
 */
public class MovieLink {
    @SerializedName("id")
    public int id;
    @SerializedName("link_id")
    public int linkId;
    /**
     * Kept as a String, and together with id it identifies a stored row.
     */
    @SerializedName("movie_id")
    public String movieId = "";
    @SerializedName("number")
    public int number;
    @SerializedName("title")
    public String title = "";
    @SerializedName("subtitle")
    public String subtitle = "";
    @SerializedName("source")
    public String source = "";
    @SerializedName("format")
    public String format = "";
    @SerializedName("quality")
    public String quality = "";
    @SerializedName("type")
    public String type = "";
    @SerializedName("label")
    public String label = "";
    /**
     * Stored and read as a plain int, unlike downloadable.
     */
    @SerializedName("restricted")
    public int restricted;
    @SerializedName("picture")
    public String picture = "";
    @SerializedName("description")
    public String description = "";
    @SerializedName("message")
    public String message = "";
    @SerializedName("provider")
    public String provider = "";
    @SerializedName("url")
    public String url = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("server_id")
    public int serverId;
    @SerializedName("server")
    public String server = "";
    @SerializedName("language")
    public String language = "";
    /**
     * Stored in the table as 1 or 0.
     */
    @SerializedName("downloadable")
    public boolean downloadable;
    @SerializedName("variant")
    public String variant = "";
    @SerializedName("details")
    public String details = "";

    /** Filled from the movie's links_info by the server id. */
    public String serverName, serverDescription;

    /**
     * MovieList.store never writes this column, so a stored mark survives every refresh of the
     * link.
     */
    public int favorite;

    /**
     * The stored link with this id, or null when there is none.
     */
    public static MovieLink fromId(int id) {
        // Stays null when no row matches.
        MovieLink link = null;
        Cursor cursor = Database.getInstance().query("SELECT * FROM movies_links WHERE id=?", new String[]{String.valueOf(id)});
        // Only the first matching row is used if several match.
        if (cursor.moveToFirst()) {
            link = fromCursor(cursor);
        }
        // Closed on both the found and the not-found path before returning.
        cursor.close();
        return link;
    }

    /**
     * Builds a link from the current row of a movies_links cursor.
     */
    public static MovieLink fromCursor(Cursor cursor) {
        MovieLink link = new MovieLink();
        // getColumnIndexOrThrow throws if a column is absent, so the cursor must carry every
        // column read here, favorite included, as SELECT * on movies_links does.
        link.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        link.movieId = cursor.getString(cursor.getColumnIndexOrThrow("movie_id"));
        link.linkId = cursor.getInt(cursor.getColumnIndexOrThrow("link_id"));
        link.number = cursor.getInt(cursor.getColumnIndexOrThrow("number"));
        link.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        link.subtitle = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"));
        link.source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
        link.format = cursor.getString(cursor.getColumnIndexOrThrow("format"));
        link.quality = cursor.getString(cursor.getColumnIndexOrThrow("quality"));
        link.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        link.label = cursor.getString(cursor.getColumnIndexOrThrow("label"));
        link.restricted = cursor.getInt(cursor.getColumnIndexOrThrow("restricted"));
        link.picture = cursor.getString(cursor.getColumnIndexOrThrow("picture"));
        link.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        link.message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
        link.provider = cursor.getString(cursor.getColumnIndexOrThrow("provider"));
        link.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        link.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        link.serverId = cursor.getInt(cursor.getColumnIndexOrThrow("server_id"));
        link.server = cursor.getString(cursor.getColumnIndexOrThrow("server"));
        link.language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
        // Only exactly 1 reads as true; for example a stored 2 reads as false.
        link.downloadable = cursor.getInt(cursor.getColumnIndexOrThrow("downloadable")) == 1;
        link.variant = cursor.getString(cursor.getColumnIndexOrThrow("variant"));
        link.details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
        link.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite"));
        return link;
    }

    /**
     * The link servers' usage counts gathered since the last report.
     */
    public static ServerStatsData collectServerStats() {
        ServerStatsData data = new ServerStatsData();
        // The columns are read by position, 0 for server and 1 for total, so the SELECT's column
        // order matters.
        Cursor cursor = Database.getInstance().query("SELECT server, total FROM server_stats", null);
        while (cursor.moveToNext()) {
            // One item per row, with no merging of rows that share a server name.
            data.items.add(new ServerStatsData.Item(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return data;
    }
}
