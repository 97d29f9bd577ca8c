/*
 * Builds the remote-control screen from the CastManager singleton: onCreate reads the device name,
 * the stored MediaObject and the pause state once, then forwards every button press and bar
 * release to CastManager. Updates come back through CastPlayStatusListener. The screen registers
 * for them only after all views are bound and unregisters in onDestroy. The seeking flag is shared
 * between the position bar's touch handlers and the position callbacks, so the device's reports do
 * not fight the user's drag.
 */
package es.talleza.multicast.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.model.MediaObject;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.player.R;

/**
 * Remote control of the media playing on the connected DLNA/Smart TV device: pause, seek, fast
 * forward, rewind, volume, stop and disconnect, showing the position and duration it reports.
 */
public class CastControlsActivity extends AppCompatActivity implements CastPlayStatusListener {
    public TextView statusView;
    public TextView positionView;
    public TextView durationView;
    public SeekBar positionBar;
    public SeekBar volumeBar;
    public Button playPauseButton;
    /**
     * True from the moment the user touches the position bar until the device confirms the seek in
     * onSuccessSeek. While it is set, reported positions update the time text but not the bar.
     */
    public boolean seeking = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multicast_activity_cast_controls);
        final CastManager castManager = CastManager.getInstance();

        ((TextView) findViewById(R.id.castDeviceName)).setText(castManager.getDlnaName());
        statusView = (TextView) findViewById(R.id.castStatus);
        positionView = (TextView) findViewById(R.id.castPosition);
        durationView = (TextView) findViewById(R.id.castDuration);
        positionBar = (SeekBar) findViewById(R.id.castPositionBar);
        volumeBar = (SeekBar) findViewById(R.id.castVolumeBar);
        playPauseButton = (Button) findViewById(R.id.castPlayPause);

        MediaObject mediaObject = castManager.getMediaObject();
        // Without a stored MediaObject, the title, the fast-forward and rewind buttons and the
        // volume bar keep their layout defaults.
        if (mediaObject != null) {
            ((TextView) findViewById(R.id.castMediaTitle)).setText(mediaObject.getTitle());
            findViewById(R.id.castFastForward).setEnabled(mediaObject.getCanFastForwart());
            // Rewind is gated by the same flag as fast forward.
            findViewById(R.id.castRewind).setEnabled(mediaObject.getCanFastForwart());
            volumeBar.setEnabled(mediaObject.getCanChangeVolume());
            volumeBar.setProgress(mediaObject.getCurrentVolume());
        }
        // Sets only the starting label; later labels follow the status the device reports.
        playPauseButton.setText(castManager.isPaused ? R.string.multicast_resume : R.string.multicast_pause);

        playPauseButton.setOnClickListener(view -> castManager.togglePause());
        findViewById(R.id.castFastForward).setOnClickListener(view -> castManager.fastForward());
        findViewById(R.id.castRewind).setOnClickListener(view -> castManager.rewind());
        findViewById(R.id.castStop).setOnClickListener(view -> castManager.stopDlna());
        findViewById(R.id.castDisconnect).setOnClickListener(view -> {
            // Disconnect also closes the screen, whose onDestroy then removes the listener.
            castManager.disconnectFromDLNA();
            finish();
        });
        // The bar counts seconds; the device is asked in milliseconds.
        positionBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: letting go at 95 on the bar asks the device for 95000 ms.
                castManager.seekTo(seekBar.getProgress() * 1000L);
            }
        });
        // The bar counts percent; the device takes a fraction from 0 to 1.
        volumeBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: a bar at 40 sends 0.4. The raw 40 is also stored, so the next onCreate
                // puts the bar back at 40.
                castManager.setVolume(seekBar.getProgress() / 100f);
                if (castManager.getMediaObject() != null) {
                    castManager.getMediaObject().setCurrentVolume(seekBar.getProgress());
                }
            }
        });

        // Registered last, after every view field is set, because the callbacks write to those
        // views.
        castManager.addPlayStatusListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CastManager.getInstance().removePlayStatusListener(this);
    }

    @Override
    public void onPlayStatusChanged(DeviceType deviceType, CastPlayStatus castPlayStatus) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so the views are only
        // touched there, whichever thread reports.
        runOnUiThread(() -> {
            statusView.setText(castPlayStatus.toString());
            playPauseButton.setText(castPlayStatus == CastPlayStatus.PAUSED ? R.string.multicast_resume : R.string.multicast_pause);
        });
    }

    @Override
    public void onPositionChanged(DeviceType deviceType, long position) {
        runOnUiThread(() -> {
            // Example: 125400 ms becomes 125 s, shown as 02:05. The bar takes the same seconds, so
            // it matches the max set from the duration.
            positionView.setText(DateUtils.formatElapsedTime(position / 1000));
            if (!seeking) {
                positionBar.setProgress((int) (position / 1000));
            }
        });
    }

    @Override
    public void onTotalDurationObtained(DeviceType deviceType, long duration) {
        runOnUiThread(() -> {
            durationView.setText(DateUtils.formatElapsedTime(duration / 1000));
            // The max is in whole seconds, the unit that the seek listener multiplies back into
            // milliseconds.
            positionBar.setMax((int) (duration / 1000));
        });
    }

    @Override
    public void onSuccessSeek() {
        runOnUiThread(() -> seeking = false);
    }

    /**
     * Seek bar listener that only acts when the user lets go.
     */
    abstract static class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }
}
