/*
 * Loads inline images of HTML into a TextView through GlideImageGetter, served by a loopback
 * HttpServer that returns one generated PNG. Html.fromHtml asks the getter for each img source and
 * gets a UrlDrawable placeholder back at once. The test then polls the main looper until the real
 * drawable lands in the first placeholder, and checks its bounds.
 */
package com.talleza.utilities.glide;

import android.app.Activity;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talleza.utilities.TallezaMultimediaApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class GlideImageGetterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x4 PNG kept in memory; its size differs from the 40x20 requested below, so the
        // bounds check proves the URL's size wins over the image's own.
        ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Fragments are never sent in an HTTP request, so both img URLs reach this context and get
        // the same bytes.
        server.createContext("/poster.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void anImgOfTheHtmlIsLoadedIntoTheTextView() throws Exception {
        // setup() runs the activity through its lifecycle so the TextView is attached to a live
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView textView = new TextView(activity);
        activity.setContentView(textView);
        // The first src ends in #40x20, the second in a fragment that is not a size; only the
        // first span is checked.
        String html = "Cartel <img src=\"http://127.0.0.1:" + server.getAddress().getPort() + "/poster.png#40x20\"> <img src=\"http://127.0.0.1:" + server.getAddress().getPort() + "/poster.png#cartel\">";

        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new GlideImageGetter(activity, textView), null));
        ImageSpan span = ((Spanned) textView.getText()).getSpans(0, textView.getText().length(), ImageSpan.class)[0];
        // The span's drawable is the placeholder the getter returned; its inner drawable stays
        // null until the download completes.
        GlideImageGetter.UrlDrawable placeholder = (GlideImageGetter.UrlDrawable) span.getDrawable();
        // Up to 200 rounds of 25 ms, draining the main looper where the loaded image is delivered.
        for (int i = 0; i < 200 && placeholder.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(placeholder.getDrawable());
        // Bounds follow the 40x20 from the URL fragment, not the 8x4 of the PNG.
        assertEquals(40, placeholder.getBounds().width());
        assertEquals(20, placeholder.getBounds().height());
    }
}
