/*
 * Tests WebViewProvider's request-sniffing WebViews by feeding hand-made WebResourceRequests to
 * their WebViewClient. Each test collects reported URLs through one ReturnInterface, then advances
 * the main looper so delayed work runs. The first test covers blocked keywords, repetitions and a
 * trimmed suffix. The other two cover getDesiredUrl's match and its timeout.
 */
package es.talleza.hardtrick.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.hardtrick.interfaces.ReturnInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewProviderTest {
    private final List<String> results = new ArrayList<>();
    private final ReturnInterface returnInterface = (activity, url) -> results.add(url);
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Each test starts from a freshly set-up activity and TallezaUtilities initialized on it.
        TallezaUtilities.init(activity, false);
    }

    /** A request as the WebView would hand it to its client. */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * getDesiredUrl does not return its WebView, so the test takes the last child added to the
     * window's decor view.
     */
    private WebView lastWebView() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return (WebView) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void reportsTheFirstWantedRequestAfterTheRepetitionsAndBlocksKeywords() throws Exception {
        // With these arguments the first wanted request is skipped and the second is reported with
        // "#junk" cut off; the third comes after the report and adds nothing, as the assertions
        // show.
        WebView webView = WebViewProvider.getUrlWithRepetitions(activity, android.view.View.INVISIBLE, "http://page.test/embed", new HashMap<>(), new String[]{"ads."}, false,
                new String[]{"video", ".m3u8"}, returnInterface, false, new String[]{"#junk"}, "Test", false, 1, 60000);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A URL containing "ads." is answered with an empty response, read returning -1 at once,
        // even though it also contains the wanted words.
        assertEquals(-1, client.shouldInterceptRequest(webView, request("http://ads.test/video.m3u8")).getData().read());
        // A URL without the wanted words gets null, which lets the WebView load it normally.
        assertNull(client.shouldInterceptRequest(webView, request("http://cdn.test/poster.jpg")));
        client.shouldInterceptRequest(webView, request("http://cdn.test/video/first.m3u8"));
        client.shouldInterceptRequest(webView, request("http://cdn.test/video/second.m3u8#junk"));
        client.shouldInterceptRequest(webView, request("http://cdn.test/video/third.m3u8"));
        // Two minutes of looper time let delayed main-looper work run, including the removal of
        // the WebView from its parent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

        assertEquals(Arrays.asList("http://cdn.test/video/second.m3u8"), results);
        // After reporting, the WebView is detached from the view tree.
        assertNull(webView.getParent());
    }

    @Test
    public void desiredUrlReportsTheRequestWithTheDesiredContentAndEveryPartToFind() {
        // ".mp4" is the wanted content, "preview" an excluded word and "token=" a part every match
        // must contain.
        WebViewProvider.getDesiredUrl(activity, "http://page.test/", "http://page.test/", ".mp4", new String[]{"preview"}, returnInterface, false, new String[]{"token="}, "Test");
        WebView webView = lastWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // clip.mp4 lacks "token=" and preview.mp4 carries the excluded word, so only
        // movie.mp4?token=2 qualifies.
        client.shouldInterceptRequest(webView, request("http://cdn.test/clip.mp4"));
        client.shouldInterceptRequest(webView, request("http://cdn.test/preview.mp4?token=1"));
        client.shouldInterceptRequest(webView, request("http://cdn.test/movie.mp4?token=2"));

        assertEquals(Arrays.asList("http://cdn.test/movie.mp4?token=2"), results);
    }

    @Test
    public void desiredUrlReportsErrorWhenTimeRunsOut() {
        // The timeout is read from Preferences as a string of milliseconds; 5000 matches the five
        // seconds idled below.
        Preferences.write(WebViewProvider.TIME_OUT_KEY, "5000");
        // Null parts to find and no excluded words leave only the .mp4 content check.
        WebViewProvider.getDesiredUrl(activity, "http://page.test/", "http://page.test/", ".mp4", new String[0], returnInterface, false, null, "Test");
        WebView webView = lastWebView();
        // A .webm request does not match, so nothing is reported before the timeout.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request("http://cdn.test/clip.webm"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // On timeout the literal string "error" is reported instead of a URL, and the WebView is
        // removed.
        assertEquals(Arrays.asList("error"), results);
        assertNull(webView.getParent());
    }
}
