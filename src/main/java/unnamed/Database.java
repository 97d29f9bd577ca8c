/*
 * Holds a single SQLiteOpenHelper for the app's data, created lazily on the context held by
 * TallezaUtilities. Callers run SQL through rawQuery, execute and compileStatement, and each of
 * these opens the writable database on demand. As a result, release may be called between batches
 * without breaking later calls. The schema is created once in onCreate at version 1, and onUpgrade
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.talleza.utilities.TallezaUtilities;

/**
 * The app's local SQLite store: movies and their links (favourites, follows, see later),
 * viewed episodes and the link servers' usage counts.
 */
public class Database extends SQLiteOpenHelper {

    private static final String NAME = "obbevo.db";
    private static final int VERSION = 1;

    /**
     * Set lazily by getInstance, whose synchronization keeps two threads from building two
     * helpers.
     */
    private static Database instance;

    /**
     * Private, so all access goes through getInstance.
     */
    private Database(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database(TallezaUtilities.context);
        }
        return instance;
    }

    public static void init() {
        getInstance().initialize();
    }

    /**
     * Opens the database, creating its tables on the first run.
     */
    public void initialize() {
        // getWritableDatabase runs onCreate when the database file does not exist yet, so calling
        // it here creates the tables before any later query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE movies (id TEXT PRIMARY KEY, category_name TEXT, multicategory_name TEXT, name TEXT,"
                + " name_en TEXT, extra_name TEXT, picture TEXT, country TEXT, picture_top TEXT, description TEXT,"
                + " duration TEXT, year TEXT, actors TEXT, director TEXT, sensible_category_id TEXT,"
                + " has_chapters INTEGER DEFAULT 0, low INTEGER DEFAULT 0, is_netflix INTEGER DEFAULT 0,"
                + " favorite INTEGER DEFAULT 0, follow INTEGER DEFAULT 0, see_later_link_id INTEGER DEFAULT 0)");
        // Links are keyed by (id, movie_id), so the same link id may appear under different
        // movies.
        db.execSQL("CREATE TABLE movies_links (id INTEGER, movie_id TEXT, link_id TEXT, number TEXT, title TEXT,"
                + " subtitle TEXT, source TEXT, format TEXT, quality TEXT, type TEXT, label TEXT, restricted INTEGER DEFAULT 0,"
                + " picture TEXT, description TEXT, message TEXT, provider TEXT, url TEXT, name TEXT, server_id TEXT,"
                + " server TEXT, language TEXT, downloadable INTEGER DEFAULT 0, variant TEXT, details TEXT,"
                + " favorite INTEGER DEFAULT 0, PRIMARY KEY (id, movie_id))");
        // pair is the primary key, so each pair value holds at most one row.
        db.execSQL("CREATE TABLE viewed_series (pair TEXT PRIMARY KEY, movie_id TEXT, episode TEXT)");
        // One row per server name, holding its usage count.
        db.execSQL("CREATE TABLE server_stats (server TEXT PRIMARY KEY, total INTEGER DEFAULT 0)");
    }

    /**
     * Empty, so raising VERSION above 1 would keep the existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql, String[] args) {
        return getWritableDatabase().rawQuery(sql, args);
    }

    /**
     * Another name for rawQuery; the caller must close the returned Cursor.
     */
    public Cursor query(String sql, String[] args) {
        return rawQuery(sql, args);
    }

    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public void execute(String sql, Object[] args) {
        getWritableDatabase().execSQL(sql, args);
    }

    public SQLiteStatement compileStatement(String sql) {
        return getWritableDatabase().compileStatement(sql);
    }

    /**
     * Closes the connection after a batch of work; the next call opens it again.
     */
    public void release() {
        // Closes the helper's open database; the next getWritableDatabase call opens it again.
        close();
    }

    /**
     * A value as an SQL string literal, quotes escaped.
     */
    public static String quote(String value) {
        // String.valueOf turns null into the text "null", so null is quoted as 'null' rather than
        // SQL NULL. Embedded quotes are doubled, so it's becomes 'it''s'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
