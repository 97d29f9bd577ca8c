/*
 * Tests CastUtils.startCastPlayer against the two kinds of receiver the manager handles: a DLNA TV
 * from the discovery manager and a Chromecast session from the Cast framework. Each test rebuilds
 * the manager singletons as the other tests do and registers statusListener. The listener turns
 * every callback into a string in reports, such as "DLNA PLAYING", "DLNA position" or "Chromecast
 * duration 60000", so the assertions compare plain text. Some reports need the main looper drained
 * over time, which idleUntilReported or idleFor provide. tearDown ends any Cast session before
 * destroying the manager.
 */
package es.talleza.multicast.transcoding.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.utils.StorageUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CastUtilsTest {
    /**
     * The URL each test casts, checked verbatim on the receiver.
     */
    private static final String MEDIA_URL = "http://127.0.0.1:9/media/movie.mp4";
    /**
     * Appended by statusListener in callback order; tests only check membership, so repeats and
     * order are ignored.
     */
    private final List<String> reports = new ArrayList<>();
    private CastManager castManager;
    private Activity activity;

    private final CastPlayStatusListener statusListener = new CastPlayStatusListener() {
        @Override
        public void onPlayStatusChanged(DeviceType deviceType, CastPlayStatus status) {
            reports.add(deviceType + " " + status);
        }

        @Override
        public void onPositionChanged(DeviceType deviceType, long position) {
            reports.add(deviceType + " position");
        }

        @Override
        public void onTotalDurationObtained(DeviceType deviceType, long duration) {
            reports.add(deviceType + " duration " + duration);
        }

        // Seek results are not checked here, so this callback records nothing.
        @Override
        public void onSuccessSeek() {
        }
    };

    @Before
    public void setUp() {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        DiscoveryManager.destroy();
        CastManager.instance = null;
        CastManager.init(RuntimeEnvironment.getApplication());
        castManager = CastManager.getInstance();
        castManager.setDiscoveryManager();
        castManager.onCreated();
        castManager.addPlayStatusListener(statusListener);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Ends any Cast session a test started, passing true for stopCasting, before the manager
        // is destroyed.
        CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
        castManager.onDestroy();
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds of real time, for a report that
     * idling alone may not produce. The failure message lists the reports that did arrive.
     */
    private void idleUntilReported(String report) throws InterruptedException {
        for (int i = 0; i < 100 && !reports.contains(report); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(reports + " lacks " + report, reports.contains(report));
    }

    @Test
    public void castsToATv() throws Exception {
        // Discovery finds the TV last used, and the manager connects to it again.
        StorageUtils.setRecentDeviceId("tv-1");
        ConnectableDevice tv = new ConnectableDevice("tv-1", "Salon TV", "Renderer", "R1", "DLNA");
        tv.setMediaDuration(60000);
        DiscoveryManager.getInstance().addDevice(tv);
        shadowOf(Looper.getMainLooper()).idle();
        // Because the recent device id was stored before discovery, adding the TV is enough to
        // connect it.
        assertTrue(castManager.isConnectedToDlna());

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "http://127.0.0.1:9/");
        List<DeviceStatus> deviceStatus = new ArrayList<>();
        // The headers given here must arrive on the TV unchanged, and the callback's last
        // DeviceStatus must be MEDIA_LOADED.
        CastUtils.startCastPlayer(activity, "Movie", "2019", "http://127.0.0.1:9/icon.png", "http://127.0.0.1:9/back.png",
                MEDIA_URL, headers, null, "video/mp4", (status, type) -> deviceStatus.add(status));
        shadowOf(Looper.getMainLooper()).idle();

        MediaInfo media = tv.getMedia();
        assertEquals(MEDIA_URL, media.getUrl());
        assertEquals("video/mp4", media.getMimeType());
        assertEquals("Movie", media.getTitle());
        assertEquals(headers, media.getHeaders());
        assertEquals(MediaControl.PlayStateStatus.Playing, tv.getPlayState());
        assertEquals(DeviceStatus.MEDIA_LOADED, deviceStatus.get(deviceStatus.size() - 1));
        // 60000 is the duration set on the TV, reported back through onTotalDurationObtained.
        idleUntilReported("DLNA duration 60000");
        assertTrue(reports.contains("DLNA PLAYING") && reports.contains("DLNA position"));

        // The notification's actions reach CastReceiver: pause, then disconnect.
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each action's PendingIntent is sent as the system would send it, and the main looper
        // must be idled for it to take effect.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        assertTrue(reports.contains("DLNA PAUSED"));

        notification.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tv.isConnected());
        // Disconnecting also removes the notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void castsToAChromecast() {
        // The looper is idled after starting the session and before the manager is asked about the
        // Chromecast connection.
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().startSession(new CastDevice("Living room"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(castManager.isConnectedToChromecast());
        RemoteMediaClient receiver = session.getRemoteMediaClient();
        receiver.setMediaDuration(60000);

        List<String> deviceStatus = new ArrayList<>();
        CastUtils.startCastPlayer(activity, "Movie", "2019", "http://127.0.0.1:9/icon.png", "http://127.0.0.1:9/back.png",
                MEDIA_URL, new HashMap<>(), null, "video/mp4", (status, type) -> deviceStatus.add(type + " " + status));
        // The media info is on the receiver as soon as the call returns, before any idling; only
        // the status reports are checked after the looper runs.
        com.google.android.gms.cast.MediaInfo loaded = receiver.getMediaInfo();
        assertEquals(MEDIA_URL, loaded.getContentId());
        assertEquals("video/mp4", loaded.getContentType());
        assertEquals("Movie", loaded.getMetadata().getString(MediaMetadata.KEY_TITLE));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deviceStatus.contains("Chromecast MEDIA_LOADED"));
        assertTrue(reports.contains("Chromecast PLAYING"));

        // Two simulated seconds pass before the position report and the 60000 duration are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reports.contains("Chromecast position") && reports.contains("Chromecast duration 60000"));
    }

    @Test
    public void asksWhereToSendWhenBothAreConnected() {
        // Both a Chromecast session and the recent DLNA TV are connected here, so startCastPlayer
        // shows a chooser dialog instead of casting.
        CastSession session = CastContext.getSharedInstance(activity).getSessionManager().startSession(new CastDevice("Living room"));
        StorageUtils.setRecentDeviceId("tv-1");
        ConnectableDevice tv = new ConnectableDevice("tv-1", "Salon TV", "Renderer", "R1", "DLNA");
        DiscoveryManager.getInstance().addDevice(tv);
        shadowOf(Looper.getMainLooper()).idle();

        CastUtils.startCastPlayer(activity, "Movie", "2019", null, null, MEDIA_URL, new HashMap<>(), null, "video/mp4", (status, type) -> { });
        RecyclerView rows = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The dialog's RecyclerView creates no child rows until it is measured and laid out; 480
        // by 480 pixels holds at least the two rows read below.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 480);
        // Row 1 is the TV entry. Choosing it sends the media to the TV and leaves the Chromecast
        // without any media.
        assertEquals("Pantalla remota: Salon TV", ((TextView) rows.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MEDIA_URL, tv.getMedia().getUrl());
        assertNull(session.getRemoteMediaClient().getMediaInfo());
    }
}
