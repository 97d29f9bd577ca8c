/*
 * Background thread that flips a per-movie boolean preference. On the UI thread it then refreshes
 * the options menu and posts "changeViewStatus". Finally it reports the new state to the server as
 * 1 or 0.
 */
package unnamed;

import com.talleza.utilities.Preferences;
import com.talleza.utilities.Threads;

import de.greenrobot.event.EventBus;

import mx.obbevo.activities.MovieLinksActivity;

public class SerieViewToggleThread extends Thread {
    public final MovieLinksActivity activity;

    public SerieViewToggleThread(MovieLinksActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void run() {
        // A missing key reads as false, so the first toggle stores true.
        boolean status = !Preferences.read("is_serie_view_pair_" + MovieLinksActivity.getMovieKey(activity),false);
        Preferences.write("is_serie_view_pair_" + MovieLinksActivity.getMovieKey(activity),status);
        Threads.runOnUiThread(() -> {
            activity.supportInvalidateOptionsMenu();
            EventBus.getDefault().post("changeViewStatus");
        });
        try {
            // Uses the id of the first link. Any failure, including an empty links list, is
            // printed and swallowed, so the local preference stays toggled even if the server call
            // fails.
            ServerApi.setViewedSeriesStatus(MovieLinksActivity.getMovie(activity).movieId,MovieLinksActivity.getMovie(activity).links.get(0).id+"",status?1:0);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
