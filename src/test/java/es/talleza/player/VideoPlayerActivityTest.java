/*
 * Plays media through VideoPlayerActivity under Robolectric's ShadowMediaPlayer. Player subclasses
 * the activity, starts the player from its intent in onCreate, and records each PlayerCallback
 * event as a string in events, so tests read the sequence by index. Each test first registers the
 * fake media's duration and preparation delay for its URL, then starts the activity and advances
 * the main looper's clock so playback moves forward.
 */
package es.talleza.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.talleza.utilities.TallezaUtilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PlayerCallback;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /** A playing screen as the app makes one: it starts the player with the intent's URL. */
    public static class Player extends VideoPlayerActivity implements PlayerCallback {
        /**
         * Filled in callback order; for example, events.get(0) must be prepared.
         */
        public final List<String> events = new ArrayList<>();

        /**
         * The theme is set before super.onCreate so that it applies when the activity builds its
         * views. The native extra defaults to true; the second test passes false to reach the ijk
         * player.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            initPlayer(getIntent().getDataString(), "Title", "Subtitle", new HashMap<>(), getIntent().getBooleanExtra("native", true), this);
        }

        public void onPrepared() { events.add("prepared"); }

        public void onProgress(int progress, int duration) { events.add("progress " + progress + "/" + duration); }

        public void onError(int what, int extra) { events.add("error " + what + "," + extra); }

        public void onClosed() { events.add("closed"); }
    }

    /**
     * Builds Player for url and runs it through setup, with nativePlayer passed as the native
     * extra.
     */
    private static Player start(String url, boolean nativePlayer) {
        TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("native", nativePlayer);
        return Robolectric.buildActivity(Player.class, intent).setup().get();
    }

    @Test
    public void playsReportsProgressSeeksPausesAndCompletes() {
        Uri uri = Uri.parse("http://cdn.test/movie.mp4");
        // MediaInfo(10000, 500) describes 10 s of media that takes 500 ms to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri, new HashMap<>()), new ShadowMediaPlayer.MediaInfo(10000, 500));
        Player player = start(uri.toString(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));

        assertEquals("prepared", player.events.get(0));
        // After 2600 simulated milliseconds, the third event must be a progress report between
        // 2000 and 2099 ms of 10000.
        assertTrue(player.events.get(2), player.events.get(2).matches("progress 20\\d\\d/10000"));
        assertTrue(player.isPlaying());
        player.seekTo(8000);
        player.pausePlayback();
        // While paused, the position holds at the 8000 ms seek target through five simulated
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(player.isPlaying());
        assertEquals(8000, player.getCurrentPosition());

        player.startPlayback();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Resumed at 8000 of 10000 ms, three simulated seconds run playback past the end, which
        // must bring onClosed.
        assertTrue(player.events.contains("closed"));
    }

    @Test
    public void anErrorOfTheIjkPlayerReachesOnError() {
        Uri uri = Uri.parse("http://cdn.test/broken.mkv");
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
        // Schedules an error with what 1 and extra -1004 at 100 ms into playback. It must reach
        // onError as the third event and leave the player stopped.
        info.scheduleErrorAtOffset(100, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri, new HashMap<>()), info);
        Player player = start(uri.toString(), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("error 1,-1004", player.events.get(2));
        assertFalse(player.isPlaying());
    }
}
