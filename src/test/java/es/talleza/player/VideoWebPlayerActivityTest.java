/*
 * Tests VideoWebPlayerActivity under Robolectric by starting it the way the app does. The static
 * launch call fires an intent from a caller activity, and the activity is built from that intent.
 * The test then reads its WebView shadow to check the loaded URL and headers, which requests are
 * blocked, and the scripts run when the page finishes and on a double tap.
 */
package es.talleza.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import com.talleza.utilities.TallezaUtilities;

import es.talleza.hardtrick.core.WebViewProviderTest;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoWebPlayerActivityTest {

    /**
     * Sends a down and an up event 20 ms apart at the same point straight to onTouch; two calls
     * 100 ms apart make the double tap the last step checks.
     */
    private static void tap(VideoWebPlayerActivity activity, long downTime) {
        activity.onTouch(activity.webView, MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.onTouch(activity.webView, MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void opensThePageBlocksKeysAndRunsTheScripts() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        TallezaUtilities.init(caller, false);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://site.test/");
        HashMap<String, String> options = new HashMap<>();
        // With this blocked-keys value, the track.test request below gets an empty body and the
        // cdn.test request is let through.
        options.put(VideoWebPlayerActivity.KEYS_TO_BLOCK_KEY, "ads.___track");
        options.put(VideoWebPlayerActivity.ON_PAGE_FINISHED_KEY, "play();");
        options.put(VideoWebPlayerActivity.ON_DOUBLE_TAP_KEY, "fullscreen();");

        VideoWebPlayerActivity.launch(caller, "Title", "Server", "http://site.test/embed", headers, options);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        VideoWebPlayerActivity activity = Robolectric.buildActivity(VideoWebPlayerActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("http://site.test/embed", webView.getLastLoadedUrl());
        assertEquals(headers, webView.getLastAdditionalHttpHeaders());
        assertEquals("Title", activity.getSupportActionBar().getTitle());

        WebViewClient client = webView.getWebViewClient();
        // read() returning -1 means the client answered with an empty stream; the null on the next
        // line means the WebView loads that request itself.
        assertEquals(-1, client.shouldInterceptRequest(activity.webView, WebViewProviderTest.request("http://track.test/pixel")).getData().read());
        assertNull(client.shouldInterceptRequest(activity.webView, WebViewProviderTest.request("http://cdn.test/video.mp4")));

        client.onPageFinished(activity.webView, "http://site.test/embed");
        // Each script is wrapped in an immediately invoked function and loaded as a javascript:
        // URL.
        assertEquals("javascript:(function() { play();})()", webView.getLastLoadedUrl());
        // The keep-screen-on flag is checked only after the main looper has run the tasks due
        // within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.rootView.getKeepScreenOn());

        long now = SystemClock.uptimeMillis();
        tap(activity, now);
        // The second tap comes 100 ms after the first, and only then does the double-tap script
        // load.
        tap(activity, now + 100);
        assertEquals("javascript:(function() { fullscreen();})()", webView.getLastLoadedUrl());
    }
}
