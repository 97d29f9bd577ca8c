package unnamed;

import mx.obbevo.activities.MovieActivity;

/**
 * The looked-up live event link: it plays unless the user cancelled the progress dialog.
 */
public class LinkLookupCallback implements Runnable {
  private final MovieActivity activity;
  private final MovieLink link;

  public LinkLookupCallback(MovieActivity activity, MovieLink link) {
    this.activity = activity;
    this.link = link;
  }

  @Override
  public void run() {
    // While isLoadingLink reports true, this returns at once: the dialog stays and nothing plays.
    if (MovieActivity.isLoadingLink(activity)) return;
    MovieActivity.dismissLinkDialogFrom(activity);
    // The link id goes as a string. The movie is the screen's current one.
    Navigator.instance.openPlayer(activity, link.url, String.valueOf(link.id), MovieActivity.getMovie(activity).movieId);
  }
}
