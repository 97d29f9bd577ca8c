/*
 * Drives JsWebView.start through Robolectric's ShadowWebView, since no page really loads. The
 * shadow lets the test fire onPageFinished and the evaluation callback by hand. After the page
 * finishes, the configured script must be evaluated. Its JSON-quoted result must then reach the
 * ReturnInterface unquoted.
 */
package es.talleza.hardtrick.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.talleza.utilities.TallezaUtilities;

import es.talleza.hardtrick.interfaces.ReturnInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JsWebViewTest {

    @Test
    public void runsTheScriptWhenThePageFinishesAndReturnsItsValue() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TallezaUtilities.init(activity, false);
        List<String> results = new ArrayList<>();
        ReturnInterface returnInterface = (a, url) -> results.add(url);
        // getDefaultOptions returns a mutable HashMap, so url and javascript are overridden in
        // place.
        HashMap<String, Object> options = JsWebView.getDefaultOptions();
        options.put("url", "http://page.test/watch");
        options.put("javascript", "document.querySelector('video').src");

        WebView webView = JsWebView.start(activity, options, returnInterface);
        ShadowWebView shadow = shadowOf(webView);
        // The same ReturnInterface is exposed to page scripts under the name HTJS.
        assertSame(returnInterface, shadow.getJavascriptInterface("HTJS"));
        shadow.getWebViewClient().onPageFinished(webView, "http://page.test/watch");
        assertEquals("document.querySelector('video').src", shadow.getLastEvaluatedJavascript());
        // evaluateJavascript hands back JSON, so a string result arrives wrapped in quotes; the
        // assertion below requires start to strip them before reporting.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"http://cdn.test/movie.mp4\"");

        assertEquals(Arrays.asList("http://cdn.test/movie.mp4"), results);
    }
}
