package unnamed;

import mx.obbevo.activities.MovieActivity;

/**
 * Plays a live event's link once its ad is closed: a URL opens in the player, a stream name is
 * looked up first.
 */
public class PlayLinkCallback2 implements Runnable {
  private final MovieActivity activity;
  private final String link;

  public PlayLinkCallback2(MovieActivity activity, String link) {
    this.activity = activity;
    // Trimming here keeps stray spaces from deciding between the player and the search.
    this.link = link.trim();
  }

  @Override
  public void run() {
    // The ad may close after the screen has; nothing opens then.
    if (activity.isFinishing()) return;
    // A prefix check, so "https" links also go to the player.
    if (link.startsWith("http")) {
      Navigator.instance.openPlayer(activity, link, "0", MovieActivity.getMovie(activity).movieId);
    } else {
      MovieActivity.searchStreamsFor(activity, link);
    }
  }
}
