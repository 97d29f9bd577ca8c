package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.talleza.utilities.Views;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.activities.SeriesMainActivity;

/**
 * The series of the home's category as the backend sends them: the first one stops the blink and
 * shows the list; a tap on a row opens the series.
 */
public class LoadCallback implements HomeCallback, ItemClickListener {
  private final SeriesMainActivity activity;
  private final Animation animation;
  private final boolean animated;
  private final ArrayList<Movie> movies = new ArrayList<>();
  /**
   * The adapter takes this as its click listener.
   */
  private final MovieListAdapter adapter = new MovieListAdapter(this);

  public LoadCallback(SeriesMainActivity activity, Animation animation, boolean animated) {
    this.activity = activity;
    this.animation = animation;
    this.animated = animated;
  }

  private void stopBlink() {
    animation.cancel();
    activity.findViewById(R.id.blinkLayout).setVisibility(View.GONE);
  }

  /** A failed load leaves the retry text, as an offline load does. */
  @Override
  public void onError(String message) {
    // The blink is hidden even when no movie came.
    stopBlink();
    activity.errorText.setText(R.string.no_internet_retry);
    activity.errorText.setVisibility(View.VISIBLE);
  }

  @Override
  public void onMessage(String message) {
    activity.onMessage(message);
  }

  @Override
  public void onMediaItem(Movie movie) {
    // Only the first movie stops the blink, attaches the adapter and runs the 300 ms appear
    // animation.
    if (movies.isEmpty()) {
      stopBlink();
      activity.seriesList.setAdapter(adapter);
      if (animated) {
        Views.appear(activity.seriesList, 300);
        Views.appear(activity.searchFab, 300);
      }
    }
    movies.add(movie);
    // The whole list is handed to the adapter again for each movie.
    adapter.setItems(movies, -1);
    activity.onListUpdated(movies);
  }

  @Override
  public void onItemClick(int position) {
    activity.onMediaItem(adapter.getItem(position));
  }
}
