/*
 * Passes the outcome of a link action to MovieLinksActivity. On success the stored link is
 * downloaded. On any error, section 6 is opened, whatever the errors say.
 */
package unnamed;

import mx.obbevo.activities.MovieLinksActivity;

public class MovieLinkListener implements LinkActionListener {
    public final MovieLinksActivity activity;
    public final MovieLink link;
    
    public MovieLinkListener(MovieLinksActivity activity, MovieLink link) {
        this.activity = activity;
        this.link = link;
    }
    
    @Override
    public void onError(String... errors) {
        Navigator.Companion.openSection(this.activity, 6);
    }
    
    @Override
    public void onSuccess() {
        this.activity.downloadLink(this.link);
    }
}
