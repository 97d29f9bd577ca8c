package unnamed;

import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Votes for links of the details screen's movie.
 */
public class VoteNotifyThread extends Thread {
  private final MovieAdapter adapter;

  public VoteNotifyThread(MovieAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    // Runs on the calling thread, so use start(); calling run() directly would block the caller.
    ServerApi.sendLinkRequest(adapter.movie.movieId, Application.getString(R.string.lang));
  }
}
