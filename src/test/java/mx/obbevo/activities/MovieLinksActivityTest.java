/*
 * Robolectric tests of the links screen for one quality of a title. open builds MovieLinksActivity
 * from an intent carrying movie_id, title and link_id, waits until the list has more entries than
 * the chosen position, and clicks that entry. Each title in the backend data carries one kind of
 * link, so each test checks what the click leads to: the started intent, the error dialog or the
 * hidden WebView. started and dialogSaying poll through waitFor because links are resolved off the
 * main thread. Setup waits for the provider module's domain to point at this test's backend before
 * any test runs.
 */
package mx.obbevo.activities;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.Net;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.hardtrick.core.WebViewProviderTest;
import es.talleza.hardtrick.core.base.Constants;
import es.talleza.player.VideoWebPlayerActivity;
import es.talleza.rescuelib.RescueLib;
import es.talleza.rescuelib.base.AppEndpoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.YpApp;
import unnamed.Database;

import static mx.obbevo.activities.MovieActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link of a title is resolved with its provider's options from the provider module and played: a
 * direct link, an HLS stream through the local proxy, a provider page through the hidden WebView, the
 * web player and the browser; a link that does not answer shows an error that reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieLinksActivityTest {
    /**
     * Its url is both the provider domain awaited in setup and the prefix of every expected link.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        Database.getInstance().initialize();
        // The provider module's endpoint comes from the rescue configuration, as the splash screen gets it.
        RescueLib.init(AppEndpoint.PV);
        // The domain is set after init returns, so it is polled. Matching with startsWith against
        // this test's backend url rejects a domain left from an earlier test's backend.
        waitFor(() -> Constants.getDomain().startsWith(backend.url()));
    }

    @After
    public void stop() {
        AppLauncher.stop(backend);
        // Clears the local address set by the HLS test, so that other tests use the default
        // address.
        System.clearProperty(HttpUtils.LOCAL_ADDRESS_SETTING);
    }

    /** Opens the links of a title's quality and taps the link at the position. */
    private MovieLinksActivity open(String movieId, String quality, int position) throws Exception {
        // link_id is fixed at 1 for every test; the link that is tapped is chosen by position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieLinksActivity.class)
                .putExtra("movie_id", movieId).putExtra("title", quality).putExtra("link_id", "1");
        MovieLinksActivity activity = Robolectric.buildActivity(MovieLinksActivity.class, intent).setup().get();
        // getCount must exceed the position, for example 2 entries for position 1, or the click
        // would fall outside the list.
        waitFor(() -> activity.list.getAdapter() != null && activity.list.getAdapter().getCount() > position);
        // performItemClick with a null view calls the list's item click listener directly; the
        // position is also passed as the id.
        activity.list.performItemClick(null, position, position);
        return activity;
    }

    private static Intent started(MovieLinksActivity activity) throws Exception {
        // Peeks first so that nothing is consumed until the intent exists, then takes it off the
        // shadow's queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MaterialDialog dialogSaying(String text) throws Exception {
        // Matches only the start of the content text, so a message with details after it still
        // matches. The latest dialog must also be a MaterialDialog that has a content view.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith(text));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensThePlayerForTheLink() throws Exception {
        MovieLinksActivity activity = open("101", "HD", 0);

        Intent player = started(activity);
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        // A direct link reaches the player as the backend media url, unchanged.
        assertEquals(backend.url() + "/media/tren.mp4", player.getStringExtra("url"));
        // 1011 is the id of HD's first link, not the link_id 1 that the screen was given.
        assertEquals(1011, player.getIntExtra("link_id", 0));
        assertEquals("El último tren", player.getStringExtra("title"));

        // The player is built from the captured intent to show that it accepts these extras: it
        // does not finish, and it puts the title in its action bar.
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, player).setup().get();
        assertFalse(video.isFinishing());
        assertEquals("El último tren", video.getSupportActionBar().getTitle());
    }

    @Test
    public void aLinkThatDoesNotAnswerOpensNothingAndItsErrorReportsIt() throws Exception {
        MovieLinksActivity activity = open("101", "SD", 0);
        // The SD link does not answer, so the screen shows the mirror error instead of starting
        // anything.
        MaterialDialog error = dialogSaying("No se pudo obtener el enlace de espejo");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The neutral button sends the report; the backend's catalogue records it with the failing
        // link's id, 1012.
        error.getActionButton(DialogAction.NEUTRAL).performClick();
        waitFor(() -> AppLauncher.catalogue.reports("").contains("report_link link_id=1012"));
    }

    @Test
    public void anHlsLinkPlaysThroughTheLocalProxyThatFetchesItWithItsHeader() throws Exception {
        // The proxy's url is checked below to start with this address.
        System.setProperty(HttpUtils.LOCAL_ADDRESS_SETTING, "127.0.0.1");
        // Position 1 of title 105's HD links is the HLS link.
        Intent player = started(open("105", "HD", 1));

        String url = player.getStringExtra("url");
        // The url is passed as the failure message so that it shows when the check fails. The
        // player gets the proxy's own url, with the source url carried in its query.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("/htproxy/?url="));
        // Fetching through the proxy must return the backend's playlist file exactly.
        assertEquals(new String(Files.readAllBytes(new File(Backend.DATA, "media/hls/tormenta.m3u8").toPath()), StandardCharsets.UTF_8), Net.Get(url));
    }

    @Test
    public void aProviderPageLinkPlaysTheMediaUrlThatThePageRequests() throws Exception {
        MovieLinksActivity activity = open("102", "HD", 1);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The hidden WebView is added as the decor's last child; until then, the last child is
        // something else.
        waitFor(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof WebView);
        WebView page = (WebView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(backend.url() + "/provider/vidpage/102.html", shadowOf(page).getLastLoadedUrl());
        // The page is requested with the backend root as its Referer header.
        assertEquals(backend.url() + "/", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));

        // Robolectric's WebView loads no page: the test makes the page's request for its video.
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, WebViewProviderTest.request(backend.url() + "/media/tren.mp4"));
        // Handing the media request to the client is what makes the screen start the player with
        // that url.
        Intent player = started(activity);
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(backend.url() + "/media/tren.mp4", player.getStringExtra("url"));
    }

    @Test
    public void aWebplayerLinkOpensTheWebPlayerWithItsOptions() throws Exception {
        // Position 1 of title 103's HD links is a web player link.
        Intent player = started(open("103", "HD", 1));

        assertEquals(VideoWebPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(backend.url() + "/provider/player/103.html", player.getStringExtra("talleza_player_uri"));
        // The options travel as a serialized HashMap: a script to run when the page finishes, and
        // the url part whose requests are blocked.
        HashMap<?, ?> options = (HashMap<?, ?>) player.getSerializableExtra("talleza_player_options");
        assertEquals("document.getElementById('player').play();", options.get("onPageFinished"));
        assertEquals("/ads/", options.get("keys_to_block"));
    }

    @Test
    public void aBrowserLinkShowsTheBrowserHelpThenOpensTheUrl() throws Exception {
        MovieLinksActivity activity = open("104", "SD", 1);
        // The browser link first shows a help dialog; only its positive button opens the url.
        dialogSaying(activity.getString(R.string.openload_browser_help)).getActionButton(DialogAction.POSITIVE).performClick();

        // Read right after the click, with no polling.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.url() + "/provider/browser/104.html", browser.getDataString());
    }
}
