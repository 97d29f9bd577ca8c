package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Asks the backend for HD links of the details screen's movie.
 */
public class HdNotifyThread extends Thread {
  private final MovieAdapter adapter;

  public HdNotifyThread(MovieAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    // The request's outcome is neither returned nor checked here.
    ServerApi.sendHdLinkRequest(adapter.movie.movieId, Application.getString(R.string.lang));
  }
}
