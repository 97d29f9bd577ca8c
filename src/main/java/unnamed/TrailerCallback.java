package unnamed;

import com.talleza.utilities.SimpleToast;

/**
 * The resolved trailer of the details screen: its progress dialog closes and the player opens.
 */
public class TrailerCallback {
  private final MovieAdapter adapter;

  public TrailerCallback(MovieAdapter adapter) {
    this.adapter = adapter;
  }

  public void onResolved(MovieLink trailer, String url) {
    // The dialog closes first in both outcomes, so it never stays up after the trailer resolves or
    // fails.
    adapter.dismissDialog();
    Navigator.instance.openPlayer(adapter.activity, url, String.valueOf(trailer.id), adapter.movie.movieId);
  }

  public void onError(String message) {
    adapter.dismissDialog();
    SimpleToast.showLong(message);
  }
}
