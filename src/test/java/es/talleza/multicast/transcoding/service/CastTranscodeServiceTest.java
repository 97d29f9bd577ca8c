/*
 * Tests CastTranscodeService with real media. makeMedia writes one second of test video with
 * ffmpeg once for the class. Each test serves that video from a local Backend that logs request
 * paths with their User-Agent, casts a URL to a DLNA TV through CastUtils, and fetches what the TV
 * was told to play. The URL fragment (#mp4, #transcode, #transcode#mpg, #hls, #redirect) decides
 * the outcome checked: content type, bytes, or the upstream files read. The service is wired to
 * bindService in setUp, and deliverStartedIntents must run after every call that starts it.
 */
package es.talleza.multicast.transcoding.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.TallezaUtilities;

import backend.Backend;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.transcoding.util.CastUtils;
import es.talleza.multicast.utils.StorageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CastTranscodeServiceTest {
    /**
     * A temporary directory shared by all tests and filled once by makeMedia.
     */
    private static File media;
    /**
     * Every request the upstream server receives, recorded as path, a space and User-Agent, for
     * example "/media/movie.ts CastTest".
     */
    private final List<String> upstreamRequests = new ArrayList<>();
    private Application application;
    private Backend upstream;
    private CastManager castManager;
    private ConnectableDevice tv;
    private ServiceController<CastTranscodeService> service;

    /**
     * One second of video with sound, as a transport stream and as an HLS playlist of segments.
     */
    @BeforeClass
    public static void makeMedia() throws Exception {
        media = Files.createTempDirectory("cast-media").toFile();
        // A 64x48 test pattern at 10 frames per second with a sine tone, cut to one second. -g 5
        // puts a keyframe every five frames, that is every 0.5 s.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-f", "lavfi", "-i", "sine=sample_rate=48000", "-t", "1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-g", "5", "-c:a", "aac", "-f", "mpegts", new File(media, "movie.ts").getPath());
        // Copies the stream into an HLS playlist with 0.5 s segments. With keyframes every 0.5 s
        // this yields movie0.ts and movie1.ts, and -hls_list_size 0 keeps every segment listed.
        ffmpeg("-i", new File(media, "movie.ts").getPath(), "-c", "copy", "-f", "hls", "-hls_time", "0.5", "-hls_list_size", "0",
                new File(media, "movie.m3u8").getPath());
    }

    /**
     * Runs ffmpeg from the PATH, quiet except for errors, overwriting its outputs and never
     * reading stdin, and fails setup on any non-zero exit code.
     */
    private static void ffmpeg(String... arguments) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-nostdin", "-loglevel", "error", "-y"));
        command.addAll(List.of(arguments));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Before
    public void setUp() throws IOException {
        // Set before the manager or service runs; the streaming URL expected in castAndOpen uses
        // this same loopback address, and tearDown clears it.
        System.setProperty(HttpUtils.LOCAL_ADDRESS_SETTING, "127.0.0.1");
        application = RuntimeEnvironment.getApplication();
        TallezaUtilities.init(application, false);
        upstream = Backend.start().handle("/media/", exchange -> {
            upstreamRequests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // The path after /media/ is taken as a file name inside the media directory.
            File file = new File(media, exchange.getRequestURI().getPath().substring("/media/".length()));
            Backend.send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        });
        DiscoveryManager.destroy();
        CastManager.instance = null;
        CastManager.init(application);
        castManager = CastManager.getInstance();
        castManager.setDiscoveryManager();
        castManager.onCreated();
        StorageUtils.setRecentDeviceId("tv-1");
        tv = new ConnectableDevice("tv-1", "Salon TV", "Renderer", "R1", "DLNA");
        DiscoveryManager.getInstance().addDevice(tv);
        shadowOf(Looper.getMainLooper()).idle();
        // The system's part: the service that binding reaches.
        service = Robolectric.buildService(CastTranscodeService.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, CastTranscodeService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Stopping and delivering the stop intent here ends a service a test left running, before
        // the manager and the upstream server shut down.
        CastTranscodeService.stopService(application);
        deliverStartedIntents();
        castManager.onDestroy();
        upstream.stop();
        System.clearProperty(HttpUtils.LOCAL_ADDRESS_SETTING);
    }

    /**
     * Hands each started intent to the service as the system would, creating it again if it had
     * stopped itself.
     */
    private void deliverStartedIntents() {
        // Drains every queued start intent in order. If the current instance called stopSelf, it
        // is destroyed and replaced before the intent is delivered, and startCommand always
        // receives flags 0 and start id 1.
        for (Intent intent; (intent = shadowOf(application).getNextStartedService()) != null; ) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = Robolectric.buildService(CastTranscodeService.class).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /**
     * Casts url to the TV through CastUtils and reads what the TV is sent to play.
     */
    private HttpURLConnection castAndOpen(String url) throws IOException {
        HashMap<String, String> headers = new HashMap<>();
        // The tests look for CastTest in upstreamRequests, so this header must be carried through
        // to every upstream fetch.
        headers.put("User-Agent", "CastTest");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CastUtils.startCastPlayer(activity, "Movie", "2019", null, null, url, headers, null, "video/mp4", (status, type) -> { });
        // The intents the cast queues for the service are delivered before the looper is idled and
        // the TV's URL is checked.
        deliverStartedIntents();
        shadowOf(Looper.getMainLooper()).idle();
        // Whatever the fragment, the TV is given this local streaming URL rather than the upstream
        // one.
        assertEquals("http://127.0.0.1:8280/streaming/index.mp4?l=true", tv.getMedia().getUrl());
        return (HttpURLConnection) new URL(tv.getMedia().getUrl()).openConnection();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        // Copies until read returns -1, at most 16384 bytes per read.
        for (int count; (count = in.read(buffer)) != -1; ) out.write(buffer, 0, count);
        return out.toByteArray();
    }

    private static void assertIsMp4(byte[] body) {
        // An MP4 file begins with a box whose type, in bytes 4 to 7, is ftyp; requiring more than
        // 1000 bytes rules out a reply that holds little more than a header.
        assertTrue("no mp4 in " + body.length + " bytes", body.length > 1000 && "ftyp".equals(new String(body, 4, 4)));
    }

    @Test
    public void passesAnMp4ThroughAndStops() throws Exception {
        // #mp4 passes the upstream bytes through unchanged under video/mp4, even though they are a
        // transport stream.
        HttpURLConnection connection = castAndOpen(upstream.url() + "/media/movie.ts#mp4");
        assertEquals("video/mp4", connection.getContentType());
        assertArrayEquals(Files.readAllBytes(new File(media, "movie.ts").toPath()), read(connection.getInputStream()));
        assertTrue(upstreamRequests.contains("/media/movie.ts CastTest"));

        CastTranscodeService.stopService(application);
        deliverStartedIntents();
        // After the stop intent is delivered, the service has stopped itself and reports it is no
        // longer alive.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(!service.get().isAlive());
    }

    @Test
    public void passesAnMpegThrough() throws Exception {
        // #transcode#mpg also passes the bytes through unchanged, but serves them as video/mpeg.
        HttpURLConnection connection = castAndOpen(upstream.url() + "/media/movie.ts#transcode#mpg");
        assertEquals("video/mpeg", connection.getContentType());
        assertArrayEquals(Files.readAllBytes(new File(media, "movie.ts").toPath()), read(connection.getInputStream()));
    }

    @Test
    public void transcodesThroughFfmpeg() throws Exception {
        // Plain #transcode returns a real MP4 built from the upstream stream, which is fetched
        // with the test's User-Agent.
        HttpURLConnection connection = castAndOpen(upstream.url() + "/media/movie.ts#transcode");
        assertEquals("video/mp4", connection.getContentType());
        assertIsMp4(read(connection.getInputStream()));
        assertTrue(upstreamRequests.contains("/media/movie.ts CastTest"));
    }

    @Test
    public void transcodesHlsThroughTheProxy() throws Exception {
        // The playlist and its second segment, movie1.ts, are both fetched from upstream with the
        // test header; the body asserted above is MP4.
        HttpURLConnection connection = castAndOpen(upstream.url() + "/media/movie.m3u8#hls");
        assertIsMp4(read(connection.getInputStream()));
        assertTrue(upstreamRequests.toString(), upstreamRequests.contains("/media/movie.m3u8 CastTest"));
        assertTrue(upstreamRequests.toString(), upstreamRequests.contains("/media/movie1.ts CastTest"));
    }

    @Test
    public void redirectsToTheOriginalUrl() throws Exception {
        HttpURLConnection connection = castAndOpen(upstream.url() + "/media/movie.ts#redirect");
        // Redirect following must be turned off before getResponseCode connects, so that the 302
        // and its Location can be read; the Location is the cast URL without its fragment.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        assertEquals(upstream.url() + "/media/movie.ts", connection.getHeaderField("Location"));
    }
}
