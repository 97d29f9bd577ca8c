/*
 * Shows the links of one quality or episode and turns a chosen link into something to play.
 * onCreate reads the extras and calls ServerApi.startMovieTask. onMovieLoaded keeps the links
 * whose linkId equals link_id (series) or whose quality equals title (movies), fills the list and
 * rebuilds the menu. A tap shows a cancellable progress dialog and runs openProviderLink, whose
 * MovieLinkUrlListener gets the outcome; a long tap hands the link to a MovieLinkListener. The
 * dialog and linkCancelled are shared state that the static helpers expose to those listeners.
 */
package mx.obbevo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.talleza.utilities.Connection;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Net;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Threads;

import es.talleza.hardtrick.core.HlsWebServer;
import es.talleza.hardtrick.core.UrlResult;
import es.talleza.hardtrick.core.WebViewProvider;
import es.talleza.hardtrick.core.base.Constants;

import java.util.ArrayList;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;
import mx.obbevo.downloadmanager.DownloadManagerHelper;
import unnamed.CastStatusCallback;
import unnamed.DialogHelper;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.MovieLinkListener;
import unnamed.MovieLinkUrlListener;
import unnamed.MovieListener;
import unnamed.SerieViewToggleThread;
import unnamed.ServerApi;

/**
 * The links of one quality (a movie) or one episode (a series) of a title: extras "movie_id",
 * "title" (the quality) and "link_id" (the episode). A tap resolves the link and plays it (or casts
 * it); a long tap downloads it.
 */
public class MovieLinksActivity extends YpActivity implements MovieListener, CastStatusCallback {
    /**
     * These are read from the extras in onCreate; linkId is used for filtering only when the movie
     * is a series.
     */
    public String movieId, title, linkId;
    public Movie movie;
    /**
     * Holds the filtered links in display order. List positions index into it, and getMovieKey
     * needs it to be non-empty.
     */
    public final ArrayList<MovieLink> links = new ArrayList<>();
    public ListView list;
    /**
     * The one progress dialog tracked at a time; dismissDialog closes it and clears the field.
     */
    public MaterialDialog dialog;
    /**
     * Set by the dialog's cancel listener and reset each time showLinkDialog opens a new dialog.
     */
    public boolean linkCancelled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_links);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        movieId = getIntent().getStringExtra("movie_id");
        title = getIntent().getStringExtra("title");
        linkId = getIntent().getStringExtra("link_id");
        getSupportActionBar().setTitle(title);
        list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog opens before resolution starts, so linkCancelled is reset before any
            // result can arrive.
            showLinkDialog();
            openProviderLink(links.get(position));
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            MovieLink link = links.get(position);
            MovieLinkListener listener = new MovieLinkListener(this, link);
            // A link that cannot be downloaded goes to the listener's error path with a fixed
            // message instead of onSuccess.
            if (link.downloadable) listener.onSuccess();
            else listener.onError("not downloadable");
            return true;
        });
        ServerApi.startMovieTask(movieId, getString(R.string.lang), this);
    }

    @Override
    public void onMovieLoaded(Movie movie) {
        // A null movie or null link list closes the screen with the API error, because the code
        // below iterates the links.
        if (movie == null || movie.links == null) {
            showApiError();
            finish();
            return;
        }
        this.movie = movie;
        links.clear();
        for (MovieLink link : movie.links) {
            // For a series, the numeric linkId is compared as a string, so linkId 57 matches the
            // extra "57". For a movie, the link's quality is compared with the title extra.
            if (movie.isSeries() ? String.valueOf(link.linkId).equals(linkId) : link.quality.equals(title)) links.add(link);
        }
        refreshLinksList();
        // Rebuilds the options menu now that movie and links are known; before this point
        // onCreateOptionsMenu adds no item.
        supportInvalidateOptionsMenu();
    }

    /** Series episodes can be marked as seen. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (movie != null && movie.isSeries() && !links.isEmpty()) {
            // The seen flag is keyed by movieId_linkId of the first link; for example, movie 12
            // with episode 57 reads is_serie_view_pair_12_57, which defaults to false.
            boolean seen = Preferences.read("is_serie_view_pair_" + getMovieKey(this), false);
            menu.add(seen ? "Marcar como no visto" : "Marcar como visto").setOnMenuItemClickListener(item -> {
                // The item's label is fixed when the menu is built and changes only when the menu
                // is invalidated again.
                new SerieViewToggleThread(this).start();
                return true;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshLinksList() {
        ArrayList<String> rows = new ArrayList<>();
        for (MovieLink link : links) {
            // Each row reads server name (or server when the name is null) · language · quality,
            // in the same order as links, so positions line up.
            rows.add((link.serverName != null ? link.serverName : link.server) + " · " + link.language + " · " + link.quality);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void showLinkDialog() {
        // Any earlier dialog is closed first, so only one dialog is tracked.
        dismissDialog();
        linkCancelled = false;
        dialog = DialogHelper.createDialogBuilder(this)
                .title(getString(R.string.getting_link_alert))
                .content(R.string.whait)
                .progress(true, 0)
                .cancelable(true)
                .cancelListener(d -> linkCancelled = true)
                .show();
    }

    /**
     * Resolves the link with its provider's options from the provider module (none: the link is
     * played as it is): an HLS stream plays through a local HlsWebServer, a page with no final URL
     * is searched by a hidden WebView for the media URL. The listener gets the result on the main
     * thread.
     */
    public void openProviderLink(MovieLink link) {
        MovieLinkUrlListener listener = new MovieLinkUrlListener(this, link);
        // Without a connection, the listener's no-connection error runs at once on the calling
        // thread and no background work starts.
        if (!Connection.isConnected()) {
            listener.onNoInternetConnectionError();
            return;
        }
        Threads.run(() -> {
            // A link with a provider asks the provider module for options, with provider and url
            // URI-encoded; an empty provider skips the request and leaves module null.
            UrlResult module = TextUtils.isEmpty(link.provider) ? null : new Gson().fromJson(Net.Get(Constants.getDomain() + "?provider=" + Uri.encode(link.provider) + "&url=" + Uri.encode(link.url)), UrlResult.class);
            // When the module gives no answer, the WebViewProvider builds the result from provider
            // and url alone.
            UrlResult result = module != null ? module : WebViewProvider.getUrlResult(link.provider, link.url, null, null, null);
            // Liveness is checked with the result's headers; a dead url only reports NOT FOUND.
            boolean alive = Net.isUrlAlive(link.url, result.headers);
            if (alive && result.hls_url != null) {
                // For an HLS stream, the local server is started before it is asked for the final
                // URL that goes into result.finalUrl.
                HlsWebServer server = HlsWebServer.getInstance(0);
                server.startServer();
                result.finalUrl = server.getFinalUrl(result);
            }
            // The listener calls and the WebView search run on the UI thread; alive and result are
            // captured from the worker thread.
            Threads.runOnUiThread(() -> {
                // There are three outcomes. A dead url reports an error. A known finalUrl plays,
                // with the same URL passed as the second argument only for HLS. Otherwise a hidden
                // WebView search fills finalUrl and then plays it.
                if (!alive) listener.onGetUrlError("NOT FOUND", null);
                else if (result.finalUrl != null) listener.onGetRealUrl(result, result.hls_url != null ? result.finalUrl : null);
                else WebViewProvider.getUrl(this, link.url, result.headers, result.headers != null ? result.headers.get("User-Agent") : null, result.OPTION_KEYWORDS_TO_BLOCK,
                        false, result.OPTION_URLS_TO_FIND, (activity, url) -> {
                            result.finalUrl = url;
                            listener.onGetRealUrl(result, null);
                        }, false, result.OPTION_URLS_TO_REPLACE, "MovieLinksActivity");
            });
        });
    }

    public void downloadLink(MovieLink link) {
        // The URL result is built from provider and url only, without the provider module or the
        // liveness check used for playback; the toast shows at once.
        DownloadManagerHelper.enqueueDownloadAsync(WebViewProvider.getUrlResult(link.provider, link.url, null, null, null), link, null, null);
        SimpleToast.showLong("Descarga añadida");
    }

    @Override
    public void dismissDialog() {
        // Clearing the field after dismiss keeps a later call from dismissing the same dialog
        // twice.
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
        // Lets a listener replace the tracked dialog, so a later dismissDialog closes that one.
        this.dialog = dialog;
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the activity is torn down, so it is not left attached to a
        // destroyed window.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Static accessors let the link listeners reach the state of a given instance.
     */
    public static boolean isLinkCancelled(MovieLinksActivity activity) {
        return activity.linkCancelled;
    }

    public static void dismissLinkDialog(MovieLinksActivity activity) {
        activity.dismissDialog();
    }

    public static void showLinkDialogFor(MovieLinksActivity activity) {
        activity.showLinkDialog();
    }

    public static void refreshLinksList(MovieLinksActivity activity) {
        activity.refreshLinksList();
    }

    public static Movie getMovie(MovieLinksActivity activity) {
        return activity.movie;
    }

    public static String getMovieKey(MovieLinksActivity activity) {
        // Needs movie loaded and at least one link; for example, movieId 12 with first linkId 57
        // gives "12_57".
        return activity.movie.movieId + "_" + activity.links.get(0).linkId;
    }

    public static void showConvertingDialogFor(MovieLinksActivity activity) {
        DialogHelper.createDialogBuilder(activity).title(activity.getString(R.string.error_getting_link))
                .content("El video se está convirtiendo, vuelve a intentarlo en unos minutos").positiveText(R.string.ok).show();
    }

    public static void showLinkError(MovieLinksActivity activity, int linkId, MovieLink link, String proxyUrl, boolean retried) {
        // The dialog uses only link.server and linkId; proxyUrl and retried do not change it. The
        // neutral button reports linkId to the backend.
        DialogHelper.createDialogBuilder(activity).title(activity.getString(R.string.error_getting_link))
                .content("No se pudo obtener el enlace de " + link.server + ". Prueba con otro.").positiveText(R.string.ok)
                .neutralText("Reportar enlace").onNeutral((dialog, which) -> ServerApi.reportLinkId(String.valueOf(linkId))).show();
    }

    public static void launchVideoPlayer(MovieLinksActivity activity, UrlResult result, Movie movie, MovieLink link) {
        // The whole UrlResult travels as Gson JSON in the "result" extra next to the plain fields,
        // so the player gets more than finalUrl.
        activity.startActivity(new Intent(activity, VideoViewActivity.class)
                .putExtra("url", result.finalUrl)
                .putExtra("title", movie.name)
                .putExtra("subtitle", link.label)
                .putExtra("movie_id", movie.movieId)
                .putExtra("link_id", link.id)
                .putExtra("result", new Gson().toJson(result)));
    }
}
