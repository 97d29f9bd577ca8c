package unnamed;

import android.app.Activity;

/**
 * One push message as the messaging service reads it from the message's data.
 */
public class PushActionHandler {
    public String title;
    public String subtitle;
    public String action;
    public String actionId;
    public String extraData;
    public String icon;
    public String picture;
    public String ads;
    public String group;
    public int notificationId;

    @Override
    public String toString() {
        return "PushActionHandler{title='" + title + "', subtitle='" + subtitle + "', action='" + action + "', actionId='" + actionId
                + "', extraData='" + extraData + "', icon='" + icon + "', picture='" + picture + "', ads='" + ads + "', group='" + group
                + "', notificationId=" + notificationId + "}";
    }

    /**
     * Opens what a tapped push names: a movie by its id (its trailer when the extra data says
     * "trailer"), a url, the home's news ("new_movies", "home") or the ranking of the requested
     * titles ("ranking", the drawer's "Lo más pedido"); the other actions leave the home as it is.
     */
    public static void handle(Activity activity, String action, String id, String extraData, String ads) {
        // action must not be null, and an unknown action does nothing. For "new_movies" and "home"
        // the activity must implement HomeCallback2, or the cast throws.
        if (action.equals("movie")) {
            Movie movie = new Movie();
            // The movie carries only its id.
            movie.movieId = id;
            if ("trailer".equals(extraData)) Navigator.instance.openTrailer(activity, movie);
            else Navigator.instance.openMovie(activity, movie, "");
        } else if (action.equals("url")) {
            // For "url" the id field holds the address itself.
            Navigator.instance.openUrl(activity, id, true);
        } else if (action.equals("new_movies") || action.equals("home")) {
            ((HomeCallback2) activity).onSectionSelected(0);
        } else if (action.equals("ranking")) {
            Navigator.instance.openSection(activity, "movies_with_no_links", "");
        }
    }
}
