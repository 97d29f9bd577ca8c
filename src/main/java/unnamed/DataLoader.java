/*
 * Shows the progress dialog and loads the activity's current category. The dialog is dismissed
 * when a title arrives or an error is reported, before LoadCallback handles either. Although this
 * is a Thread, all its work is posted to the UI thread.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import com.talleza.utilities.Threads;

import mx.obbevo.activities.SeriesMainActivity;

/**
 * Loads the series home's current category behind a progress dialog.
 */
public class DataLoader extends Thread {
  private final SeriesMainActivity activity;
  private final ProgressHolder progress;

  public DataLoader(SeriesMainActivity activity, ProgressHolder progress) {
    this.activity = activity;
    this.progress = progress;
  }

  @Override
  public void run() {
    Threads.runOnUiThread(() -> {
      progress.show();
      ServerApi.loadCategory(activity.currentCategory, new LoadCallback(activity, new AlphaAnimation(1, 1), false) {
        @Override
        public void onMediaItem(Movie movie) {
          progress.dismiss();
          super.onMediaItem(movie);
        }

        @Override
        public void onError(String message) {
          progress.dismiss();
          super.onError(message);
        }
      });
    });
  }
}
