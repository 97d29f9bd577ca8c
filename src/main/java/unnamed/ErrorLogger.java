package unnamed;

import android.app.Activity;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Threads;

/**
 * Looks up the stream of a live event by its name: the lookup is reported to the crash reporter's
 * cloud, then the callback gets the event's link on the main thread.
 */
public class ErrorLogger {
  public void lookupLink(Activity activity, String name, Runnable callback) {
    Threads.run(() -> {
      Logs.verbose("watch_now", "lookup " + name);
      // The report is made off the main thread before the callback is queued.
      Logger.logErrorCloud("Live event lookup: " + name);
      Threads.runOnUiThread(() -> {
        // A screen that is finishing gets no callback.
        if (!activity.isFinishing()) callback.run();
      });
    });
  }
}
