/*
 * Handles the result of resolving a playable URL for one movie link shown in a MovieLinksActivity.
 * Unless the user has cancelled, the result's provider name and final URL choose the route: an
 * external browser behind a help prompt, the in-app web player, a converting dialog, an error,
 * casting to a connected device, or the local player. Null results, error markers and exceptions
 * all go to onGetUrlError, which reports the failure and shows the link error. The activity's link
 * list is refreshed after each route that starts playback.
 */
package unnamed;

import com.google.gson.Gson;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;

import es.talleza.hardtrick.core.UrlResult;
import es.talleza.hardtrick.interfaces.OnGetUrlListener;
import es.talleza.multicast.CastManager;
import es.talleza.player.VideoWebPlayerActivity;

import java.util.HashMap;

import mx.obbevo.R;
import mx.obbevo.activities.MovieLinksActivity;
import mx.obbevo.core.UserMovieLogException;
import mx.obbevo.core.YpActivity;

public class MovieLinkUrlListener implements OnGetUrlListener {

    public final MovieLinksActivity activity;
    public final MovieLink link;

    public MovieLinkUrlListener(final MovieLinksActivity activity, final MovieLink link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onGetRealUrl(final UrlResult a_params, final String proxyUrl) {
        Logs.verbose("onGetRealUrl","loaderCancelled " + MovieLinksActivity.isLinkCancelled(activity));
        // A cancelled lookup drops the result silently, without closing the loading dialog here.
        if (!MovieLinksActivity.isLinkCancelled(activity)) {
           // The loading dialog is closed before any route opens new UI.
           MovieLinksActivity.dismissLinkDialog(activity);
            try {

                if (a_params != null) {
                    // A null provider name throws here, and the catch below routes it to
                    // onGetUrlError with the exception message.
                    if (a_params.friendlyProviderName.equals("browser")) {
                        // The counter is stored per provider and starts at 1, so the prompt shows
                        // while it is 5 or less; after five agreements it reaches 6 and the
                        // browser opens directly.
                        final int whichHelp = Preferences.read("new_help_browser_"+link.provider, 1);
                        if(whichHelp<=5){
                            DialogHelper.createDialogBuilder(activity).title(activity.getString(R.string.vidspot_title)).content((CharSequence) activity.getString(R.string.openload_browser_help)).positiveText(activity.getString(R.string.agreed)).neutralText(activity.getString(R.string.action_help_title)).negativeText(activity.getString(R.string.cancel)).onAny((a_dialog, a_which) -> {
                                // NEGATIVE matches no case, so nothing in this callback runs for
                                // it.
                                switch (a_which) {
                                    case POSITIVE:
                                        a_dialog.cancel();
                                        // The counter advances only when the user agrees, before
                                        // the URL opens.
                                        Preferences.write("new_help_browser_"+link.provider, whichHelp+1);
                                        Navigator.INSTANCE.openUrl(activity, a_params.finalUrl, true);
                                        Logs.verbose("LogingVideoDebug","showGeneralInterstitial");
                                        MovieLinksActivity.refreshLinksList(activity);
                                        break;
                                    case NEUTRAL:
                                        if (a_dialog != null) {
                                            a_dialog.cancel();
                                            // The help button opens a fixed help page and leaves
                                            // the counter unchanged, so the prompt returns next
                                            // time.
                                            Navigator.INSTANCE.openUrl(activity, "https://www.youtube.com/watch?v=uZdflPe9U4s", true);
                                        }
                                        break;
                                }
                            }).build().show();
                        }else{
                            Navigator.INSTANCE.openUrl(activity,a_params.finalUrl,true);
                            Logs.verbose("LogingVideoDebug", "showGeneralInterstitial");
                            MovieLinksActivity.refreshLinksList(activity);
                        }

                    } else if (a_params.friendlyProviderName.equals("webplayer")) {

                        HashMap<String, String> options = new HashMap<>();

                        // List options are joined with "___" into one string, and a null list
                        // becomes an empty string, so the player receives plain string values.
                        options.put("keys_to_block", a_params.OPTION_KEYWORDS_TO_BLOCK != null ? Strings.implode(a_params.OPTION_KEYWORDS_TO_BLOCK, "___") : "");
                        options.put("onDoubleTap", a_params.OPTION_ON_DOUBLE_TAP);
                        options.put("onPageFinished", a_params.OPTION_ON_PAGE_FINISHED);
                        options.put("OPTION_URLS_TO_FIND", a_params.OPTION_URLS_TO_FIND != null ? Strings.implode(a_params.OPTION_URLS_TO_FIND, "___") : "");
                        options.put("OPTION_URLS_TO_REPLACE", a_params.OPTION_URLS_TO_REPLACE != null ? Strings.implode(a_params.OPTION_URLS_TO_REPLACE, "___") : "");

                        Logs.verbose("WEBPLAYER_OPTS",new Gson().toJson(options));

                        VideoWebPlayerActivity.launch(
                                activity,
                                MovieLinksActivity.getMovie(activity).name,
                                link.label,
                                a_params.finalUrl,
                                a_params.headers,
                                options
                        );

                        MovieLinksActivity.refreshLinksList(activity);
                    }else if (a_params.finalUrl.equals("video_converting")) {
                        MovieLinksActivity.showConvertingDialogFor(activity);
                    } else if (a_params.finalUrl.equals("error")) {
                        // The "error" marker is reported the same way as a timeout.
                        onGetUrlError("TIME-OUT", proxyUrl);
                    }else {
                        // The short-circuit order means CastManager.getInstance is only reached
                        // once isInited is true.
                        if(CastManager.isInited() && ServerApi.isPlanAllowed() && CastManager.getInstance().isConnected()) {
                            MovieLinksActivity.showLinkDialogFor(activity);

                            // The result's own header map is created if needed and modified, so
                            // the cast headers carry the movie's top picture.
                            if (a_params.headers == null) a_params.headers = new HashMap<>();
                            a_params.headers.put("BigPicture", MovieLinksActivity.getMovie(activity).pictureTop);


                            Logs.verbose("CAST_TEST","CAN CAST DIRECT");

                            MovieLinksActivity.refreshLinksList(activity);
                            // Missing cast parameters become an empty map, and the content type is
                            // always "video/mp4".
                            YpActivity.startCastPlayback(activity, MovieLinksActivity.getMovie(activity), a_params.finalUrl, a_params.headers,
                                    a_params.castParams != null ? a_params.castParams : new HashMap<>(), link.label, "video/mp4", activity);
                        }else{

                            // The local player gets the link's original URL attached to the result
                            // before launch.
                            a_params.originalUrl = UrlUtils.getOriginalUrl(link.url);
                            MovieLinksActivity.launchVideoPlayer(activity, a_params, MovieLinksActivity.getMovie(activity), link);
                            MovieLinksActivity.refreshLinksList(activity);
                        }

                    }

                } else {
                    onGetUrlError("RESULT NULL", proxyUrl);

                }


            } catch (Exception ex) {
                // The exception message may be null and is passed on as the error text.
                onGetUrlError(ex.getMessage(), proxyUrl);

            }
        }
    }

    /**
     * Reports a summary of the failed link, then shows the link error and closes the loading
     * dialog unless the user cancelled.
     */
    @Override
    public void onGetUrlError(final String a_error, final String proxyUrl) {

        try{

            DeviceInfo.report(MovieLinksActivity.getMovie(activity).name+" [id: "+MovieLinksActivity.getMovie(activity).movieId+", link id: "+link.id+" ("+link.name+")] - " + "Error HT");

            // For this one movie id, logcat is captured first and the error display waits until
            // that callback runs.
            if(MovieLinksActivity.getMovie(activity).movieId.equals("6399")){
                final MovieLink movieLink = link;
                Logs.getLogcat(log -> {

                    try {
                        // Thrown only to be caught below, so the exception is logged together with
                        // the captured log text.
                        throw new UserMovieLogException("playVideo - Movie id: "+MovieLinksActivity.getMovie(activity).movieId+", link: " + UrlUtils.getOriginalUrl(movieLink.url)+"\r\n"+log);
                    }catch (Exception ex){
                        Logs.logException(ex);
                        Logs.warn("UserLogsException",ex.getMessage());
                        // The error UI is posted with Threads.runOnUiThread, and the cancel flag
                        // is read again when it runs.
                        Threads.runOnUiThread(() -> {

                            Logs.error("Hardtrick", a_error);
                            if (!MovieLinksActivity.isLinkCancelled(activity)) {
                                MovieLinksActivity.showLinkError(activity, movieLink.id, movieLink, proxyUrl, false);
                                MovieLinksActivity.dismissLinkDialog(activity);
                            }
                        });


                    }

                });
            }else{
                Logs.error("Hardtrick", a_error);
                if (!MovieLinksActivity.isLinkCancelled(activity)) {
                    MovieLinksActivity.showLinkError(activity, link.id, link, proxyUrl, false);
                    MovieLinksActivity.dismissLinkDialog(activity);
                }
            }

        }catch (Exception ex){
            // A failure while reporting is only logged, so the user then sees no error dialog.
            Logs.logException(ex);
        }

    }

    @Override
    public void onNoInternetConnectionError() {
        MovieLinksActivity.dismissLinkDialog(activity);
        // When the no-internet dialog's callback fires, the loading dialog is shown again and the
        // same link is requested anew.
        DialogHelper.showNoInternetDialog(activity, (a_dialog, a_which) -> {
            MovieLinksActivity.showLinkDialogFor(activity);
            activity.openProviderLink(link);
        });
    }
}
