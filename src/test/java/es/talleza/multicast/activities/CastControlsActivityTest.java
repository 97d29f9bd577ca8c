/*
 * Exercises CastControlsActivity against a DLNA TV that is already connected and playing. setUp
 * stores tv-1 as the recent device before the TV is discovered, so the idle that follows connects
 * it, and then starts a movie through playMedia. The activity is built only inside the test, after
 * that state exists. The test then drives each control in turn (pause, seek bar, fast-forward,
 * rewind, volume, stop, disconnect) and reads the TV's state after each one.
 */
package es.talleza.multicast.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.MediaControl;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.utils.StorageUtils;
import es.talleza.player.R;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastControlsActivityTest {
    private CastManager castManager;
    private ConnectableDevice tv;

    @Before
    public void setUp() {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        DiscoveryManager.destroy();
        CastManager.instance = null;
        CastManager.init(RuntimeEnvironment.getApplication());
        castManager = CastManager.getInstance();
        castManager.setDiscoveryManager();
        castManager.onCreated();
        // Stored before the TV is added, so discovering a device with this id connects to it.
        StorageUtils.setRecentDeviceId("tv-1");
        tv = new ConnectableDevice("tv-1", "Salon TV", "Renderer", "R1", "DLNA");
        // 120000 ms is the duration the activity must show as 02:00.
        tv.setMediaDuration(120000);
        DiscoveryManager.getInstance().addDevice(tv);
        shadowOf(Looper.getMainLooper()).idle();
        // Playback starts here, before the activity exists, and the test later expects the
        // activity to show the title Movie passed here.
        castManager.playMedia(DeviceType.DLNA, "http://127.0.0.1:9/movie.mp4", new HashMap<>(), "video/mp4", "Movie", "2019", null, null, (status, type) -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        castManager.onDestroy();
    }

    /**
     * Reads a TextView's text by view id; the cast fails if the view has another type.
     */
    private static String text(CastControlsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drivesTheConnectedTv() throws Exception {
        CastControlsActivity activity = Robolectric.buildActivity(CastControlsActivity.class).setup().get();
        assertEquals("Salon TV", text(activity, R.id.castDeviceName));
        assertEquals("Movie", text(activity, R.id.castMediaTitle));
        // The duration label fills in later, so this polls up to 100 times, sleeping 20 ms and
        // draining the main looper each time. That allows about two seconds of real time before
        // the assertion below reports a failure.
        for (int i = 0; i < 100 && !"02:00".equals(text(activity, R.id.castDuration)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("02:00", text(activity, R.id.castDuration));

        activity.findViewById(R.id.castPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Play/pause pressed while playing pauses the TV and relabels the same button.
        assertEquals(MediaControl.PlayStateStatus.Paused, tv.getPlayState());
        assertEquals("Reanudar", text(activity, R.id.castPlayPause));

        SeekBar positionBar = (SeekBar) activity.findViewById(R.id.castPositionBar);
        // Setting progress alone does not seek; the seek is sent when the listener's
        // onStopTrackingTouch runs. Progress 30 becomes 30000 ms, so the bar counts whole seconds.
        positionBar.setProgress(30);
        shadowOf(positionBar).getOnSeekBarChangeListener().onStopTrackingTouch(positionBar);
        assertEquals(30000, tv.currentPosition());
        // Fast-forward and rewind each move the position by 10000 ms, here from 30000 to 40000 and
        // back.
        activity.findViewById(R.id.castFastForward).performClick();
        assertEquals(40000, tv.currentPosition());
        activity.findViewById(R.id.castRewind).performClick();
        assertEquals(30000, tv.currentPosition());

        SeekBar volumeBar = (SeekBar) activity.findViewById(R.id.castVolumeBar);
        // Volume bar progress 80 becomes level 0.8, so the bar runs in hundredths of the TV's 0 to
        // 1 level.
        volumeBar.setProgress(80);
        shadowOf(volumeBar).getOnSeekBarChangeListener().onStopTrackingTouch(volumeBar);
        assertEquals(0.8f, tv.getVolumeLevel(), 0.001f);

        activity.findViewById(R.id.castStop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaControl.PlayStateStatus.Idle, tv.getPlayState());
        // Stopping leaves the TV idle and changes the status label to STOPPED.
        assertEquals("STOPPED", text(activity, R.id.castStatus));

        activity.findViewById(R.id.castDisconnect).performClick();
        assertFalse(tv.isConnected());
        // Disconnecting also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
