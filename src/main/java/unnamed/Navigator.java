/*
 * Opens each screen of the app with an explicit Intent, passing the ids the target reads as
 * extras. Several methods only forward to another, so two names open the same screen. openUrl is
 * the only one that catches a start failure.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.talleza.utilities.Logs;

import mx.obbevo.activities.CrossAppAdvertisingActivity;
import mx.obbevo.activities.DownloadManagerActivity;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.activities.MovieActivity;
import mx.obbevo.activities.MovieLinksActivity;
import mx.obbevo.activities.SerieSearchActivity;
import mx.obbevo.activities.SettingsActivity;
import mx.obbevo.activities.VideoViewActivity;

/**
 * Opens each screen of the app. The callers reach the one instance as INSTANCE, instance or Companion.
 */
public class Navigator {
    /**
     * The three static fields hold the same object, so callers may use any of them.
     */
    public static final Navigator INSTANCE = new Navigator();
    public static final Navigator instance = INSTANCE;
    public static final Navigator Companion = INSTANCE;

    /**
     * Private, so the shared instance is the only one.
     */
    private Navigator() {
    }

    /** Opens the URL in the app that handles it; newTask opens it outside the app's task. */
    public void openUrl(Activity activity, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without the flag the viewer opens inside the calling activity's task.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logs.logException(e);
        }
    }

    public void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public void openProfile(Activity activity) {
        // The profile has no screen of its own and opens the settings.
        openSettings(activity);
    }

    public void openDownloads(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadManagerActivity.class));
    }

    public void openCrossApp(Activity activity) {
        activity.startActivity(new Intent(activity, CrossAppAdvertisingActivity.class));
    }

    public void openCrossApps(Activity activity) {
        openCrossApp(activity);
    }

    public void openMovie(Activity activity, Movie movie, String chapter) {
        // chapter may be null, as NewsFragment passes it; the extra is then stored as null.
        activity.startActivity(new Intent(activity, MovieActivity.class).putExtra("movie_id", movie.movieId).putExtra("chapter", chapter));
    }

    /** The details of the title, which play its trailer once they are loaded. */
    public void openTrailer(Activity activity, Movie movie) {
        activity.startActivity(new Intent(activity, MovieActivity.class).putExtra("movie_id", movie.movieId).putExtra("trailer", true));
    }

    public void openMedia(Activity activity, Movie movie, String chapter) {
        openMovie(activity, movie, chapter);
    }

    public void openPlayer(Activity activity, String url, String itemId, String movieId) {
        // itemId must hold a decimal integer, for example "15", or parseInt throws; the title is
        // always sent empty.
        activity.startActivity(new Intent(activity, VideoViewActivity.class).putExtra("url", url).putExtra("title", "")
                .putExtra("movie_id", movieId).putExtra("link_id", Integer.parseInt(itemId)));
    }

    public void openLink(Activity activity, String title, String linkId, String movieId) {
        // Here link_id is put as a String, whereas openPlayer puts it as an int.
        activity.startActivity(new Intent(activity, MovieLinksActivity.class).putExtra("title", title)
                .putExtra("link_id", linkId).putExtra("movie_id", movieId));
    }

    /** The titles of a director: a search by the name. */
    public void openDirector(Activity activity, String name, String id) {
        activity.startActivity(new Intent(activity, SerieSearchActivity.class).putExtra("query", name));
    }

    /** The home screen on one section of the drawer, by its key. */
    public void openSection(Activity activity, String key, String title) {
        // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities above
        // it.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("section", key).putExtra("section_title", title));
    }

    public void openSection(Activity activity, int section) {
        // The number becomes its decimal key, for example 2 gives "2", with an empty title.
        openSection(activity, String.valueOf(section), "");
    }
}
