// Stand-in for Connect SDK's com.connectsdk.device.ConnectableDevice, and at the same time the TV
// it stands for: it pairs as it was set to, records the media it is sent, keeps the play state,
// position (running with the clock while playing), duration and volume, takes the control
// commands and answers on the main thread, as the SDK does.
package com.connectsdk.device;

import android.os.SystemClock;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice implements MediaPlayer, MediaControl, VolumeControl {
    private static final long SKIP_MS = 10000;
    private final String id, friendlyName, modelName, modelNumber;
    private final DeviceService service;
    private final List<String> capabilities = new ArrayList<>(Arrays.asList(Play_Video, FastForward, Rewind, Seek, Volume_Set));
    private final CopyOnWriteArrayList<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private String pairingKey;
    private boolean connected, pairing;
    private MediaInfo media;
    private PlayStateStatus playState = PlayStateStatus.Idle;
    private PlayStateListener playStateListener;
    private long position, playingSince, mediaDuration;
    private float volume = 0.5f;

    public ConnectableDevice(String id, String friendlyName, String modelName, String modelNumber, String serviceName) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.service = new DeviceService(serviceName);
    }

    /**
     * How this TV asks to be paired on connect; key is the code it shows for PIN_CODE and MIXED.
     */
    public void setPairing(DeviceService.PairingType pairingType, String key) {
        this.pairingType = pairingType;
        this.pairingKey = key;
    }

    /**
     * The length of the media this TV will be sent, as its player would find it.
     */
    public void setMediaDuration(long durationMs) {
        mediaDuration = durationMs;
    }

    /**
     * The person accepts the connection on the TV's screen.
     */
    public void confirmPairing() {
        if (pairing) ready();
    }

    public MediaInfo getMedia() { return media; }

    public PlayStateStatus getPlayState() { return playState; }

    public float getVolumeLevel() { return volume; }

    public String getId() { return id; }

    public String getFriendlyName() { return friendlyName; }

    public String getModelName() { return modelName; }

    public String getModelNumber() { return modelNumber; }

    public String getConnectedServiceNames() { return connected ? service.getServiceName() : null; }

    public boolean isConnected() { return connected; }

    public boolean hasCapability(String capability) { return capabilities.contains(capability); }

    /**
     * Unlike Connect SDK, whose ConnectableDevice hands out the controls of its DeviceService
     * objects, this stub acts as the TV itself, so MediaPlayer, MediaControl or VolumeControl
     * return this device and any other class returns null.
     */
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        return controllerClass.isInstance(this) ? controllerClass.cast(this) : null;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * No service is reached over the network here. With PairingType NONE, or when already
     * connected, the device is ready at once. Otherwise each listener gets onPairingRequired, and
     * the connection waits for sendPairingKey with the right key or for confirmPairing.
     */
    public void connect() {
        if (!connected && pairingType != DeviceService.PairingType.NONE) {
            pairing = true;
            for (ConnectableDeviceListener listener : listeners) Util.runOnUI(() -> listener.onPairingRequired(this, service, pairingType));
        } else {
            ready();
        }
    }

    public void sendPairingKey(String key) {
        if (!pairing) return;
        if (key != null && key.equals(pairingKey)) {
            ready();
        } else {
            for (ConnectableDeviceListener listener : listeners) Util.runOnUI(() -> listener.onConnectionFailed(this, new ServiceCommandError("Wrong pairing key")));
        }
    }

    private void ready() {
        pairing = false;
        connected = true;
        for (ConnectableDeviceListener listener : listeners) Util.runOnUI(() -> listener.onDeviceReady(this));
    }

    public void disconnect() {
        connected = false;
        pairing = false;
        setPlayState(PlayStateStatus.Idle);
        for (ConnectableDeviceListener listener : listeners) Util.runOnUI(() -> listener.onDeviceDisconnected(this));
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        if (!connected) {
            Util.postError(listener, new ServiceCommandError("Not connected"));
            return;
        }
        media = mediaInfo;
        position = 0;
        setPlayState(PlayStateStatus.Playing);
        Util.postSuccess(listener, new MediaLaunchObject(this));
    }

    /**
     * Where playback is now; reaching the end of the media finishes it.
     */
    public synchronized long currentPosition() {
        // Time counts only while Playing. For example, position 5000 after 3000 ms of play gives
        // 8000. With a duration of 6000 that passes the end, so position is clamped to 6000 and
        // the state turns Finished.
        long now = position + (playState == PlayStateStatus.Playing ? SystemClock.uptimeMillis() - playingSince : 0);
        if (mediaDuration > 0 && now >= mediaDuration) {
            position = mediaDuration;
            setPlayState(PlayStateStatus.Finished);
            return mediaDuration;
        }
        return now;
    }

    private synchronized void moveTo(long newPosition) {
        // A known duration bounds the new position to 0..duration, so rewinding 10 s from 4000
        // lands on 0.
        position = Math.max(0, mediaDuration > 0 ? Math.min(newPosition, mediaDuration) : newPosition);
        playingSince = SystemClock.uptimeMillis();
    }

    private synchronized void setPlayState(PlayStateStatus state) {
        if (state == playState) return;
        if (playState == PlayStateStatus.Playing) position += SystemClock.uptimeMillis() - playingSince;
        if (state == PlayStateStatus.Playing) playingSince = SystemClock.uptimeMillis();
        if (state == PlayStateStatus.Idle) position = 0;
        playState = state;
        Util.postSuccess(playStateListener, state);
    }

    private boolean hasMedia(ResponseListener<?> listener) {
        if (connected && media != null) return true;
        Util.postError(listener, new ServiceCommandError("No media playing"));
        return false;
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            setPlayState(PlayStateStatus.Playing);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            setPlayState(PlayStateStatus.Paused);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            setPlayState(PlayStateStatus.Idle);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            moveTo(currentPosition() - SKIP_MS);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            moveTo(currentPosition() + SKIP_MS);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void seek(long newPosition, ResponseListener<Object> listener) {
        if (hasMedia(listener)) {
            moveTo(newPosition);
            Util.postSuccess(listener, null);
        }
    }

    @Override
    public void getPosition(PositionListener listener) {
        if (hasMedia(listener)) Util.postSuccess(listener, currentPosition());
    }

    @Override
    public void getDuration(DurationListener listener) {
        if (hasMedia(listener)) Util.postSuccess(listener, mediaDuration);
    }

    @Override
    public void subscribePlayState(PlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    public void getVolume(VolumeListener listener) {
        Util.postSuccess(listener, volume);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        Util.postSuccess(listener, null);
    }

    @Override
    public String toString() {
        return friendlyName != null ? friendlyName : modelName;
    }
}
