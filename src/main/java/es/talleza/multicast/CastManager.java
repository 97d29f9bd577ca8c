/*
 * Casts media to two kinds of receivers through one singleton: Google Cast sessions through
 * CastContext and RemoteMediaClient, and DLNA or smart-TV devices found by the Connect SDK
 * DiscoveryManager. A host calls init, then setDiscoveryManager and onCreated to register session
 * and discovery listeners, then onCreateOptionsMenu and onOptionsItemSelected to drive the device
 * menu, and finally onDestroy to tear everything down. Playback requests choose a path by
 * DeviceType. Chromecast progress comes from RemoteMediaClient callbacks, while DLNA progress
 * comes from a one-second Timer that polls MediaControl. Status changes go out through
 * ListenerUtils, and the fields connectableDevice, mCastSession, mMediaControl and mediaObject are
 * read and cleared across the connect, play and stop paths.
 */
package es.talleza.multicast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.CapabilityFilter;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.talleza.utilities.Activities;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;

import es.talleza.multicast.adapters.DeviceTypePickerAdapter;
import es.talleza.multicast.helpers.NotificationsHelper;
import es.talleza.multicast.interfaces.CastDeviceStatusListener;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.interfaces.OnDeviceStatusListener;
import es.talleza.multicast.interfaces.OnSendPlayCommandToDevice;
import es.talleza.multicast.model.MediaObject;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.service.CastTranscodeService;
import es.talleza.multicast.transcoding.util.CastUtils;
import es.talleza.multicast.utils.GoogleUtils;
import es.talleza.multicast.utils.ListenerUtils;
import es.talleza.multicast.utils.StorageUtils;
import es.talleza.player.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * Multicast library for googleCast and DLNA/Smarttv
 */
public class CastManager extends RemoteMediaClient.Callback implements DiscoveryManagerListener, ConnectableDeviceListener, MediaControl.PlayStateListener, RemoteMediaClient.ProgressListener {
    /**
     * Process-wide singleton that init assigns. getInstance returns null until init has run, and
     * initManager sets it to null before init stores the new object.
     */
    public static CastManager instance;
    public CastContext mCastContext;
    public SessionManagerListener<CastSession> mSessionManagerListener;
    /**
     * Current Google Cast session. The session listener's connect handlers set it, or onCreated
     * recovers it from the shared CastContext. playMediaOnChromeCast, onStatusUpdated and
     * isConnectedToChromecast read it.
     */
    public CastSession mCastSession;
    /**
     * Holds the application context from initManager rather than the caller's context, so the
     * singleton does not keep an Activity reachable.
     */
    public Context context;
    /**
     * Set by showDisconnectAlert. A successful DLNA launch cancels it, and onDestroy cancels it
     * and drops the reference.
     */
    public MaterialDialog disconnectDialog;
    public AlertDialog connectToCastDialog;
    public DiscoveryManager discoveryManager;
    public MenuItem castMenuItem;
    /**
     * DLNA device in use. It is assigned when the user picks a device in the picker or when
     * onDeviceReady reports it connected. disconnectFromDLNA and onDestroy set it to null, and
     * isConnectedToDlna and getDlnaDeviceType read it.
     */
    public ConnectableDevice connectableDevice;
    /**
     * Both pairing dialogs are built in onOptionsItemSelected and shown later only from
     * onPairingRequired.
     */
    public MaterialDialog pairingAlertDialog;
    public MaterialDialog pairingCodeDialog;
    public MediaControl.PositionListener positionListener;
    public MediaControl.DurationListener durationListener;
    /**
     * Polls DLNA position and duration once a second. startUpdating replaces it and stopUpdating
     * cancels it, because a cancelled Timer cannot be scheduled again.
     */
    public Timer refreshTimer;
    /**
     * Local DLNA pause flag. Only togglePause flips it; the launch, fastForward and rewind reset
     * it to false. Pause events from the device in onSuccess do not change it.
     */
    public boolean isPaused = false;
    /**
     * Last DLNA duration from durationListener. It stays -1 until the first duration reply, and
     * that -1 reaches listeners if a position reply arrives first.
     */
    public long totalDuration = -1;
    public long currentPosition = 0;
    /**
     * Media control returned by the DLNA launch. Each playback command checks it for null, and
     * unsetMediaControl clears it when playback stops.
     */
    public MediaControl mMediaControl;
    /**
     * The getters return these lists themselves, not copies, so a caller that changes a returned
     * list changes who is notified.
     */
    public LinkedList<CastDeviceStatusListener> castDevicesStatusListeners = new LinkedList<>();
    public LinkedList<CastPlayStatusListener> playStatusListeners = new LinkedList<>();
    public LinkedList<OnDeviceStatusListener> onDeviceStatusListeners = new LinkedList<>();
    /**
     * Details of the DLNA media now playing. It is set when a launch succeeds and mirrored as JSON
     * in ExpirablePreferences, from where getMediaObject restores it whenever this field is null.
     */
    public MediaObject mediaObject;
    /**
     * Headers of the last DLNA play request, returned by getHeaders. Chromecast playback does not
     * set them.
     */
    public HashMap<String, String> headers;

    /**
     * initManager sets instance to null, so an object built here becomes the singleton only when
     * it is created through init.
     */
    public CastManager(Context context) {
        initManager(context);
    }

    /**
     * Rebuilds the manager when no instance exists or the DiscoveryManager singleton is gone.
     * Otherwise a repeated call keeps the existing instance together with its registered
     * listeners.
     */
    public static void init(Context context) {
        if (instance == null || DiscoveryManager.getInstance() == null) {
            instance = new CastManager(context);
        }
    }

    public static CastManager getInstance() {
        return instance;
    }

    public static boolean isInited() {
        return instance != null && DiscoveryManager.getInstance() != null;
    }

    /**
     * Init manager, setting listeners
     *
     * @param context
     */
    private void initManager(Context context) {
        instance = null;
        this.context = context.getApplicationContext();

        Logs.verbose("CastLog", "initManager");
        // DiscoveryManager.init must run before setDiscoveryManager, which reads
        // DiscoveryManager.getInstance().
        DiscoveryManager.init(this.context);

        // The Cast objects are created only when Play services are current. Otherwise mCastContext
        // and mSessionManagerListener stay null, and the methods that use them repeat this check
        // first.
        if (GoogleUtils.isGooglePlayServicesUpdated()) {
            Logs.verbose("CastLog", "getCastContext");
            mCastContext = CastContext.getSharedInstance(this.context.getApplicationContext());
            // This only builds the session listener; onCreated registers it with the session
            // manager.
            setupCastListener();
        }

    }

    /**
     * Add CastDeviceStatusListener
     *
     * @param listener
     */
    public void addCastDeviceStatusListener(CastDeviceStatusListener listener) {
        castDevicesStatusListeners.add(listener);
    }

    /**
     * Remove CastDeviceStatusListener
     *
     * @param listener
     */
    public void removeCastDeviceStatusListener(CastDeviceStatusListener listener) {
        castDevicesStatusListeners.remove(listener);
    }

    /**
     * Plays media on the given device type, without headers
     *
     * @param type                   {@link DeviceType#Chromecast} plays on the Chromecast session,
     *                               any other type on the DLNA device
     * @param url                    Media url
     * @param mimeType               like "video/mp4","video/mpg", "audio/mp3", etc
     * @param title                  Media title
     * @param subtitle               Media subtitle
     * @param icon                   Media image url
     * @param backgroundImage        Media background image url
     * @param onDeviceStatusListener * OnDeviceStatusListener *
     */
    public void playMedia(DeviceType type, String url, String mimeType, String title, String subtitle, String icon, String backgroundImage, OnDeviceStatusListener onDeviceStatusListener) {
        playMedia(type, url, null, mimeType, title, subtitle, icon, backgroundImage, onDeviceStatusListener);
    }

    /**
     * Plays media on the given device type
     *
     * @param type                   {@link DeviceType#Chromecast} plays on the Chromecast session,
     *                               any other type on the DLNA device
     * @param url                    Media url
     * @param headers                Headers, only for DLNA video
     * @param mimeType               like "video/mp4","video/mpg", "audio/mp3", etc
     * @param title                  Media title
     * @param subtitle               Media subtitle
     * @param icon                   Media image url
     * @param backgroundImage        Media background image url
     * @param onDeviceStatusListener * OnDeviceStatusListener *
     */
    public void playMedia(DeviceType type, String url, HashMap<String, String> headers, String mimeType, String title, String subtitle, String icon, String backgroundImage, OnDeviceStatusListener onDeviceStatusListener) {
        // Any type other than Chromecast, including Offline and the specific TV types, takes the
        // DLNA path.
        if (type == DeviceType.Chromecast) {
            playMediaOnChromeCast(url, mimeType, title, subtitle, icon, backgroundImage, onDeviceStatusListener);
        } else {
            playMediaOnDLNA(headers, url, mimeType, title, subtitle, icon, backgroundImage, onDeviceStatusListener);
        }
    }

    /**
     * Plays media on Chromecast or DLNA; other device types are ignored
     *
     * @param type                   * DeviceType *
     * @param headers                Headers, only for DLNA video
     * @param url                    Media url
     * @param mimeType               like "video/mp4","video/mpg", "audio/mp3", etc
     * @param title                  Media title
     * @param subtitle               Media subtitle
     * @param icon                   Media image url
     * @param backgroundImage        Media background image url
     * @param onDeviceStatusListener * OnDeviceStatusListener *
     */
    public void playMedia(DeviceType type, HashMap<String, String> headers, String url, String mimeType, String title, String subtitle, String icon, String backgroundImage, OnDeviceStatusListener onDeviceStatusListener) {
        // Unlike the overload above, this one takes url and headers in reverse order and handles
        // only DLNA and Chromecast. Any other DeviceType falls through the switch, so nothing
        // plays and no listener is called.
        switch (type) {
            case DLNA:
                playMediaOnDLNA(headers, url, mimeType, title, subtitle, icon, backgroundImage, onDeviceStatusListener);
                break;
            case Chromecast:
                playMediaOnChromeCast(url, mimeType, title, subtitle, icon, backgroundImage, onDeviceStatusListener);
                break;
        }
    }

    /**
     * Add CastPlayStatusListener to receive play status changes
     *
     * @param listener * CastPlayStatusListener *
     */
    public void addPlayStatusListener(CastPlayStatusListener listener) {
        Logs.verbose("CastPubli", "addPlayStatusListener");
        playStatusListeners.add(listener);
    }

    public void addOnDeviceStatusListeners(OnDeviceStatusListener onDeviceStatusListeners) {
        this.onDeviceStatusListeners.add(onDeviceStatusListeners);
    }

    public void removeOnDeviceStatusListeners(OnDeviceStatusListener onDeviceStatusListeners) {
        this.onDeviceStatusListeners.remove(onDeviceStatusListeners);
    }

    /**
     * Decides which receiver gets a play command. With both kinds connected it asks the user, with
     * one connected it answers at once, and with neither connected the callback is never invoked.
     */
    public void checkDeviceBeforePlayMedia(Activity activity, OnSendPlayCommandToDevice device) {
        if (isConnectedToDlna() && isConnectedToChromecast()) {
            DeviceTypePickerAdapter adapter = new DeviceTypePickerAdapter((dialog, which) -> {
                dialog.cancel();

                Logs.ERROR("DOBLE_CAST", "click on pos " + which);

                // Row 0 of the picker adapter is taken as Chromecast. Any other row maps to the
                // DLNA device's detected type from getDlnaDeviceType.
                if (which == 0) {
                    device.onSendPlayCommand(DeviceType.Chromecast);
                } else {
                    device.onSendPlayCommand(getDlnaDeviceType());
                }
            });
            MaterialDialog pickerDialog = new MaterialDialog.Builder(activity).title("Enviar a").adapter(adapter, new LinearLayoutManager(activity)).autoDismiss(true).negativeText("Cancelar").show();
            Logs.ERROR("DOBLE_CAST", "show dialog");
            // The dialog exists only after show(), so the adapter receives it afterwards. The
            // click handler cancels through the dialog passed to it.
            adapter.setDialog(pickerDialog);
        } else if (isConnectedToDlna()) {
            device.onSendPlayCommand(getDlnaDeviceType());
        } else if (isConnectedToChromecast()) {
            device.onSendPlayCommand(DeviceType.Chromecast);
        }
    }

    /**
     * Remove CastPlayStatusListener
     *
     * @param listener
     */
    public void removePlayStatusListener(CastPlayStatusListener listener) {
        Logs.verbose("CastPubli", "removePlayStatusListener");
        playStatusListeners.remove(listener);
    }

    /**
     * Only available for Chromecast played Media
     *
     * @param url
     * @param mimeType
     * @param title
     * @param subtitle
     * @param icon
     * @param backgroundImage            Media background image url
     * @param castPlayerPreparedListener * OnDeviceStatusListener *
     */
    public void playMediaOnChromeCast(String url, String mimeType, String title, String subtitle, String icon, String backgroundImage, OnDeviceStatusListener castPlayerPreparedListener) {
        // Each of these early returns happens before the status listener is called, so a caller
        // waiting for WAITING_DEVICE or MEDIA_LOADED hears nothing when no usable session or
        // client exists.
        if (!GoogleUtils.isGooglePlayServicesUpdated()) {
            return;
        }

        if (mCastSession == null) {
            return;
        }

        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.WAITING_DEVICE, DeviceType.Chromecast);
        // One-shot callback: the first status update after registration reports PREPARING and
        // MEDIA_LOADED, then the callback unregisters itself. It is registered before load is
        // called, so the status update caused by the load reaches it.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                super.onStatusUpdated();
                ListenerUtils.notificatePlayStatusChanged(DeviceType.Chromecast, CastPlayStatus.PREPARING);
                castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.MEDIA_LOADED, DeviceType.Chromecast);
                remoteMediaClient.unregisterCallback(this);
            }
        });

        // Progress ticks every 1000 ms go to onProgressUpdated. onApplicationConnected and
        // onCreated add the same listener with the same interval.
        remoteMediaClient.addProgressListener(this, 1000);

        // CastUtils builds the Cast MediaInfo. With autoplay set, the receiver starts playing once
        // loading finishes, without a separate play call.
        remoteMediaClient.load(CastUtils.buildMediaInfo(url, title, subtitle, mimeType, icon, backgroundImage), new MediaLoadOptions.Builder().setAutoplay(true).build());
    }

    /**
     * Device status is reported as DeviceType.DLNA, while play status uses the type guessed by
     * getDlnaDeviceType. headers is stored even when no device is available or the launch later
     * fails.
     */
    public void playMediaOnDLNA(HashMap<String, String> headers, String url, String mimeType, String title, String subtitle, String icon, String backgroundImage, OnDeviceStatusListener castPlayerPreparedListener) {
        this.headers = headers;
        MediaInfo mediaInfo = new MediaInfo.Builder(url, mimeType).setTitle(title).setDescription(subtitle).setHeaders(headers).setIcon(icon).build();
        // Without a device or a MediaPlayer capability, the else branch stops the transcoding
        // service, reports UNSUPPORTED_ERROR and ERROR, and launches nothing.
        if (connectableDevice != null && connectableDevice.getCapability(MediaPlayer.class) != null) {
            // Diagnostic logging only. Any exception from reading device details is swallowed, so
            // it cannot block the launch.
            try {
                Logs.error("webOS", "Id: " + connectableDevice.getId());
                Logs.error("webOS", "Model: " + connectableDevice.getModelName());
                Logs.error("webOS", "Model number: " + connectableDevice.getModelNumber());
                Logs.error("webOS", "Friendly name: " + connectableDevice.getFriendlyName());
                Logs.error("webOS", "Services: " + connectableDevice.getConnectedServiceNames());
            } catch (Exception e) {
                // ignore
            }

            ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.PREPARING);
            castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.WAITING_DEVICE, DeviceType.DLNA);

            // The false argument is Connect SDK's looping flag. The result arrives asynchronously
            // in the LaunchListener below.
            connectableDevice.getCapability(MediaPlayer.class).playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
                @Override
                public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                    // The JSON goes under the same key that getMediaObject reads, so the details
                    // can be restored after the field is cleared.
                    mediaObject = new MediaObject(title, subtitle, icon, mimeType, url, backgroundImage);
                    ExpirablePreferences.write("mobjstkey", new Gson().toJson(mediaObject));
                    if (connectableDevice != null) {
                        mediaObject.setCanChangeVolume(connectableDevice.hasCapability(VolumeControl.Volume_Set));
                    }

                    if (connectableDevice != null) {
                        mediaObject.setCanFastForwart(connectableDevice.hasCapability(MediaControl.FastForward));
                    }

                    // Volume is read asynchronously. The device reports a float from 0 to 1, which
                    // is scaled and truncated to a whole percent, so 0.357 becomes 35. The null
                    // check covers a stop that clears mediaObject before the reply arrives.
                    if (mediaObject.getCanChangeVolume() && connectableDevice != null) {
                        //set current volume
                        connectableDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                            @Override
                            public void onSuccess(Float volume) {
                                if (mediaObject != null) {
                                    mediaObject.setCurrentVolume((int) (volume * 100));
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError e) {
                            }
                        });
                    }
                    NotificationsHelper.showNotification(context, title, subtitle, icon, false);
                    // Subscribing routes the device's play-state events to
                    // onSuccess(PlayStateStatus). If mediaControl is missing, the exception is
                    // ignored and play-state events never arrive.
                    try {
                        isPaused = false;
                        mMediaControl = mediaLaunchObject.mediaControl;
                        mMediaControl.subscribePlayState(CastManager.this);
                    } catch (Exception e) {
                        //ignore
                    }

                    ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.PLAYING);
                    // The listeners are built before polling starts because the first timer run
                    // happens at once and passes positionListener and durationListener to the
                    // device.
                    createListeners();
                    startUpdating();
                    if (disconnectDialog != null) {
                        disconnectDialog.cancel();
                    }

                    castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.MEDIA_LOADED, DeviceType.DLNA);
                }

                @Override
                public void onError(ServiceCommandError error) {
                    // On a failed launch, the caller hears ERROR and play listeners hear
                    // FORMAT_NOT_ALLOWED. stopDlna then clears notifications, transcoding and
                    // media state but leaves the device connected.
                    castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.ERROR, DeviceType.DLNA);
                    ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.FORMAT_NOT_ALLOWED);
                    error.printStackTrace();
                    stopDlna();
                }
            });
        } else {
            CastTranscodeService.stopService(context);

            ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.UNSUPPORTED_ERROR);
            castPlayerPreparedListener.onDeviceStatusChanged(DeviceStatus.ERROR, DeviceType.DLNA);
        }
    }

    /**
     * Is user is connected to any Cast device
     *
     * @return boolean
     */
    public boolean isConnected() {
        return isConnectedToChromecast() || isConnectedToDlna();
    }

    /**
     * Init DiscoveryManager with the default device types and the given capability filters
     *
     * @param capabilityFilters
     */
    public void setDiscoveryManager(CapabilityFilter... capabilityFilters) {
        // Only the first call configures discovery; later calls are ignored, even with other
        // filters. It must run before onCreated, which starts discovery only when this field is
        // set, and before the menu is shown, which stays hidden while the field is null.
        if (discoveryManager == null) {
            discoveryManager = DiscoveryManager.getInstance();

            DiscoveryManager.getInstance().registerDefaultDeviceTypes();

            if (capabilityFilters != null) {
                discoveryManager.setCapabilityFilters(capabilityFilters);
            }

            // With pairing enabled the SDK can ask for pairing, and those requests arrive in
            // onPairingRequired.
            discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        }
    }

    /**
     * Builds the disconnect sheet for the current DLNA device; its positive button calls
     * disconnectFromDLNA. Any exception, including one from a null connectableDevice, is printed
     * and no dialog appears.
     */
    private void showDisconnectAlert(Activity activity, String title, String buttonTitle, String icon) {
        try {
            // custom dialog
            final View mView = View.inflate(activity, R.layout.cast_disconnect, null);

            final TextView deviceNameTextView = (TextView) mView.findViewById(R.id.deviceName);
            if (connectableDevice.getFriendlyName() != null) {
                deviceNameTextView.setText(connectableDevice.getFriendlyName());
            } else {
                deviceNameTextView.setText(connectableDevice.getModelName());
            }


            TextView titleTextView = (TextView) mView.findViewById(R.id.mediaTitle);
            titleTextView.setText(title);

            ImageView mediaImageView = (ImageView) mView.findViewById(R.id.mediaImage);
            if (icon != null) {
                // Glide loads with the stored application context, not the Activity. Without an
                // icon the image view is hidden.
                Glide.with(context).load(icon).into(mediaImageView);
            } else {
                mediaImageView.setVisibility(View.GONE);
            }

            disconnectDialog = new MaterialDialog.Builder(activity).customView(mView, true).positiveText(buttonTitle).onPositive((dialog, action) -> CastManager.this.disconnectFromDLNA()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCastMenuVisible(boolean visible) {
        if (castMenuItem != null) {
            castMenuItem.setVisible(visible);
        }
    }

    /**
     * Setup of the Chromecast session listener
     */
    private void setupCastListener() {
        // Cast session events map onto two handlers. Started, resumed, starting and resuming
        // attach to the session, while ended, failed start or resume, ending and suspension
        // detach. Only onSessionEnded passes true, so only a finished session reports the
        // disconnect and FINISHED to listeners.
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                Logs.verbose("BUSCANDO", "1");
                onApplicationDisconnected("onSessionEnded", true);
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Logs.verbose("BUSCANDO", "2");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                Logs.verbose("BUSCANDO", "3");
                onApplicationDisconnected("onSessionResumeFailed", false);
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                Logs.verbose("BUSCANDO", "4");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                Logs.verbose("BUSCANDO", "5");
                onApplicationDisconnected("onSessionStartFailed", false);
            }

            @Override
            public void onSessionStarting(CastSession session) {
                Logs.verbose("BUSCANDO", "6");
                // DEVICE_SELECT is reported only at the starting stage, just before the session is
                // attached.
                ListenerUtils.notificateOnDeviceStatusChanged(DeviceStatus.DEVICE_SELECT, DeviceType.Chromecast);

                onApplicationConnected(session);
            }

            @Override
            public void onSessionEnding(CastSession session) {
                Logs.verbose("BUSCANDO", "7");
                onApplicationDisconnected("onSessionEnding", false);
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
                Logs.verbose("BUSCANDO", "8");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
                Logs.verbose("BUSCANDO", "9");
                onApplicationDisconnected("onSessionSuspended", false);
            }

            // Stores the session and attaches this manager as status callback and 1000 ms progress
            // listener, then reports the connection and refreshes the menu. It runs for starting,
            // started, resuming and resumed, so it can run several times for one session.
            private void onApplicationConnected(CastSession castSession) {
                mCastSession = castSession;
                RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    remoteMediaClient.registerCallback(CastManager.this);
                    remoteMediaClient.addProgressListener(CastManager.this, 1000);
                }
                ListenerUtils.notificateToCastListenerIsConnected();
                calculateMenuVisibility();
            }

            // mCastSession is not cleared here. If it is null, the NullPointerException is caught
            // and stopServicesAndNotifications is skipped for that event.
            private void onApplicationDisconnected(String reason, boolean canDeleteSession) {
                try {
                    RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        remoteMediaClient.removeProgressListener(CastManager.this);
                        remoteMediaClient.unregisterCallback(CastManager.this);
                    }

                    stopServicesAndNotifications();
                } catch (Exception ignored) {

                }

                if (canDeleteSession) {
                    ListenerUtils.notificateToCastListenerIsDisconnected();
                    ListenerUtils.notificatePlayStatusChanged(DeviceType.Chromecast, CastPlayStatus.FINISHED);
                    calculateMenuVisibility();
                }

            }
        };
    }

    /**
     * Rebuilt on each DLNA launch. Both listeners feed the same combined notification, so each
     * reply sends the newest position together with the newest duration.
     */
    private void createListeners() {
        positionListener = new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long object) {
                currentPosition = object;
                notificatePositionAndDuration();
            }

            @Override
            public void onError(ServiceCommandError error) {
                // This dlna device doesn't support media status
                sendNotSupportCapability();
            }
        };

        durationListener = new MediaControl.DurationListener() {
            @Override
            public void onSuccess(Long object) {
                totalDuration = object;
                notificatePositionAndDuration();
            }

            @Override
            public void onError(ServiceCommandError error) {
                // This dlna device doesn't support media status
                sendNotSupportCapability();
            }
        };
    }

    /**
     * Sends PLAYING with position and duration on each poll reply, whatever isPaused holds. For
     * example, a duration reply of 120000 after a position reply of 5000 sends 5000 and 120000.
     */
    private void notificatePositionAndDuration() {
        ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.PLAYING, currentPosition, totalDuration);
    }

    /**
     * Cancels any earlier timer first so only one poll loop runs. The task starts at once and
     * repeats every 1000 ms on the Timer's own thread. Once mMediaControl is cleared the calls
     * throw, and the catch passes to sendNotSupportCapability.
     */
    private void startUpdating() {
        stopUpdating();
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    mMediaControl.getPosition(positionListener);
                    mMediaControl.getDuration(durationListener);
                } catch (Exception e) {
                    sendNotSupportCapability();
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Sends only when a play listener exists and media is active, and posts to the UI thread
     * because it can be called from the timer thread or from SDK callbacks.
     */
    private void sendNotSupportCapability() {
        if (playStatusListeners.size() > 0 && mediaObject != null) {
            Threads.runOnUiThread(() -> ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.CAPABILITY_NOT_SUPPORTED));
        }
    }

    /**
     * Cast and discovery listeners are removed first, then dialogs are cancelled, the DLNA device
     * is disconnected and detached, and polling stops. The stored recent device id is kept, so a
     * later discovery can reconnect to that device on its own.
     */
    public void onDestroy() {
        onDestroyCast();
        mediaObject = null;
        if (connectToCastDialog != null) {
            connectToCastDialog.cancel();
            connectToCastDialog = null;
        }

        if (disconnectDialog != null) {
            disconnectDialog.cancel();
            disconnectDialog = null;
        }

        if (connectableDevice != null) {
            connectableDevice.disconnect();
            connectableDevice.removeListener(this);
            connectableDevice = null;
        }

        if (pairingAlertDialog != null) {
            pairingAlertDialog.cancel();
            pairingAlertDialog = null;
        }
        if (pairingCodeDialog != null) {
            pairingCodeDialog.cancel();
            pairingCodeDialog = null;
        }

        positionListener = null;
        durationListener = null;


        stopUpdating();

        // onDeviceStatusListeners is not cleared here, and discoveryManager keeps its reference
        // after onDestroy, so setDiscoveryManager will not configure it again.
        castDevicesStatusListeners.clear();
        playStatusListeners.clear();

        if (discoveryManager != null) {
            discoveryManager.onDestroy();
        }
    }

    /**
     * Undoes the registrations made in onCreated. Only the progress listener is removed from the
     * RemoteMediaClient; its status callback stays registered.
     */
    private void onDestroyCast() {
        if (discoveryManager != null) {
            discoveryManager.removeListener(this);
        }

        // CHROMECAST
        if (GoogleUtils.isGooglePlayServicesUpdated()) {
            try {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
                if (mCastSession != null) {
                    RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        remoteMediaClient.removeProgressListener(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the Chromecast session listener and starts DLNA discovery
     */
    public void onCreated() {
        // CHROMECAST
        if (GoogleUtils.isGooglePlayServicesUpdated()) {
            try {
                // Added on each onCreated, and removed again in onDestroyCast.
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
                // With a known session, only the progress listener is added back, matching what
                // onDestroyCast removed.
                if (mCastSession != null) {
                    RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        remoteMediaClient.addProgressListener(this, 1000);
                    }
                } else {
                    // With no stored session, the session already current in the shared
                    // CastContext is adopted, for example one started while no listener was
                    // registered, and both callbacks are attached to it.
                    try {
                        mCastSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                        if (mCastSession != null) {
                            RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                            if (remoteMediaClient != null) {
                                remoteMediaClient.registerCallback(this);
                                remoteMediaClient.addProgressListener(this, 1000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //DLNA
        if (discoveryManager != null) {
            // Discovery starts only if setDiscoveryManager has run. Device events then arrive in
            // onDeviceAdded, onDeviceUpdated and onDeviceRemoved.
            discoveryManager.addListener(this);
            discoveryManager.start();
        }
    }


    /**
     * A device becomes current only if it reports itself connected. Its id is stored so
     * tryToConnectToLastDevice can reconnect to it after later discoveries. The menu is
     * recalculated in both cases.
     */
    @Override
    public void onDeviceReady(ConnectableDevice connectableDevice) {
        if (connectableDevice.isConnected()) {
            this.connectableDevice = connectableDevice;
            StorageUtils.setRecentDeviceId(connectableDevice.getId());
            if (castMenuItem != null) {
                castMenuItem.setIcon(R.drawable.ic_wifi_tethering_off_white_24dp);
            }
            ListenerUtils.notificateToCastListenerIsConnected();
            ListenerUtils.notificateOnDeviceStatusChanged(DeviceStatus.DEVICE_SELECT, DeviceType.DLNA);
        }
        calculateMenuVisibility();
    }

    /**
     * connectableDevice is kept here, so isConnectedToDlna depends on the device's own isConnected
     * turning false.
     */
    @Override
    public void onDeviceDisconnected(ConnectableDevice connectableDevice) {
        ListenerUtils.notificateToCastListenerIsDisconnected();
        calculateMenuVisibility();
    }

    /**
     * FIRST_SCREEN asks the user to confirm on the TV; PIN_CODE and MIXED ask for a numeric code,
     * which the dialog sends through sendPairingKey. If onOptionsItemSelected never built the
     * dialogs, show() throws, the exception is printed, and nothing appears.
     */
    @Override
    public void onPairingRequired(ConnectableDevice connectableDevice, DeviceService deviceService, DeviceService.PairingType pairingType) {
        switch (pairingType) {
            case FIRST_SCREEN:
                try {
                    pairingAlertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case PIN_CODE:
            case MIXED:
                try {
                    pairingCodeDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> strings, List<String> strings1) {

    }

    @Override
    public void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError error) {

    }

    /**
     * Failure callback of the DLNA play-state subscription. The error is only printed.
     */
    @Override
    public void onError(ServiceCommandError error) {
        error.printStackTrace();
    }

    /**
     * Chromecast progress arrives every 1000 ms and is reported as PLAYING whatever the player
     * state; state changes come separately through onStatusUpdated.
     */
    @Override
    //CHROMECAST
    public void onProgressUpdated(long progressMsec, long durationMsec) {
        ListenerUtils.notificatePlayStatusChanged(DeviceType.Chromecast, CastPlayStatus.PLAYING, progressMsec, durationMsec);
    }

    /**
     * Maps the receiver's player state onto CastPlayStatus and notifies once per update. IDLE for
     * any reason other than finished, and any other state, report NONE; finished also stops
     * transcoding and notifications. Nothing is sent while getMediaStatus returns null.
     */
    @Override
    //CHROMECAST
    public void onStatusUpdated() {
        super.onStatusUpdated();
        RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        CastPlayStatus castPlayStatus = CastPlayStatus.NONE;
        Logs.verbose("BUSCANDO", "status");
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus != null) {
            switch (mediaStatus.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    castPlayStatus = CastPlayStatus.PLAYING;
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    castPlayStatus = CastPlayStatus.PAUSED;
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                    castPlayStatus = CastPlayStatus.BUFFERING;
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    if (remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                        stopServicesAndNotifications();
                        castPlayStatus = CastPlayStatus.FINISHED;
                    }
                    break;

                default:
                    break;
            }

            ListenerUtils.notificatePlayStatusChanged(DeviceType.Chromecast, castPlayStatus);
        }
    }

    /**
     * Each added or updated device is checked against the stored id for auto-connect. The menu is
     * then recalculated because the device count may have changed.
     */
    @Override
    public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
        tryToConnectToLastDevice(device);
        calculateMenuVisibility();
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
        tryToConnectToLastDevice(device);
        calculateMenuVisibility();
    }

    /**
     * Connecting is asynchronous, and the device becomes connectableDevice only when onDeviceReady
     * reports it connected. Ids are compared ignoring case. disconnectFromDLNA overwrites the
     * stored id, which ends auto-connect to that device.
     */
    private void tryToConnectToLastDevice(ConnectableDevice device) {
        //check if it's last connected device
        String lastConnectedDeviceId = StorageUtils.getRecentDeviceId();
        if (lastConnectedDeviceId != null && device.getId().equalsIgnoreCase(lastConnectedDeviceId)) {
            //connect automatically
            device.addListener(CastManager.this);
            device.connect();
        }
    }

    /**
     * The DLNA item is visible only while discovery knows at least one device, and its icon
     * switches to the off variant while a DLNA device is connected. Nothing happens until
     * onCreateOptionsMenu has set castMenuItem.
     */
    private void calculateMenuVisibility() {
        if (castMenuItem != null) {
            if (discoveryManager != null) {
                setCastMenuVisible(discoveryManager.getAllDevices().size() > 0);
                if (isConnectedToDlna()) {
                    castMenuItem.setIcon(R.drawable.ic_wifi_tethering_off_white_24dp);
                } else {
                    castMenuItem.setIcon(R.drawable.ic_wifi_tethering_white_24dp);
                }
            } else {
                castMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
        calculateMenuVisibility();
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
        calculateMenuVisibility();
    }

    /**
     * Inflates the Cast menu and sets up its items.
     *
     * @param menuInflater * MenuInflater *
     * @param menu         * Menu *
     */
    public void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        // The media route button is set up only when Play services are current. The DLNA item is
        // looked up by id and must exist in the inflated menu.
        menuInflater.inflate(R.menu.multicast_cast_menu, menu);
        if (GoogleUtils.isGooglePlayServicesUpdated()) {
            CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.media_route_menu_item);
        }

        castMenuItem = menu.findItem(R.id.dlnaCast);
        castMenuItem.setIcon(R.drawable.ic_wifi_tethering_white_24dp);
        calculateMenuVisibility();
    }

    /**
     * Called from MenuItem click to connect to or disconnect from a Smart Tv
     *
     * @param item
     * @param activity
     */
    public void onOptionsItemSelected(Activity activity, MenuItem item) {
        // Clicks on any item other than the DLNA item are ignored.
        if (item == null || castMenuItem == null || item.getItemId() != castMenuItem.getItemId()) {
            return;
        }

        // When connected, the sheet shows the playing title and image only if a launch is active
        // and both are non-empty; otherwise it shows a nothing-playing message.
        if (isConnectedToDlna()) {
            if (mMediaControl != null && mediaObject != null) {
                if (!TextUtils.isEmpty(mediaObject.getTitle()) && !TextUtils.isEmpty(mediaObject.getImage())) {
                    showDisconnectAlert(activity, mediaObject.getTitle(), "Dejar de enviar contenido", mediaObject.getImage());
                } else {
                    showDisconnectAlert(activity, "No se está reproduciendo contenido", "Desconectar", null);
                }
            } else {
                showDisconnectAlert(activity, "No se está reproduciendo contenido", "Desconectar", null);
            }
        } else {
            // Otherwise the SDK device picker opens. Picking a device makes it current at once and
            // starts an asynchronous connect, which onDeviceReady confirms. The pairing dialogs
            // are rebuilt on each visit so onPairingRequired can show them later.
            if (activity != null && !Activities.isDestroyed(activity)) {
                DevicePicker devicePicker = new DevicePicker(activity);
                connectToCastDialog = devicePicker.getPickerDialog("Selecciona dispositivo", (parent, view, position, id) -> {
                    if (connectToCastDialog != null) {
                        connectToCastDialog.cancel();
                    }
                    connectableDevice = (ConnectableDevice) parent.getItemAtPosition(position);
                    connectableDevice.addListener(CastManager.this);
                    connectableDevice.connect();
                });
                try {
                    connectToCastDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Cancel on the confirmation dialog aborts the picker's pending connection and
                // reopens the device list.
                pairingAlertDialog = new MaterialDialog.Builder(activity).title("Conectando con su TV").content((CharSequence) "Confirme la conexión con su TV y luego pulse aceptar").positiveText("Aceptar").negativeText("Cancelar").onNegative((dialog, action) -> {
                    devicePicker.cancelPicker();
                    if (connectToCastDialog != null) {
                        connectToCastDialog.show();
                    }
                }).build();

                // The numeric input is sent as the pairing key to whichever device is current when
                // the user confirms.
                pairingCodeDialog = new MaterialDialog.Builder(activity).title("Código requerido").content((CharSequence) "Ingrese el código que ve en la TV").inputType(InputType.TYPE_CLASS_NUMBER).input("Código", "", (dialog, input) -> {
                    if (connectableDevice != null) {
                        connectableDevice.sendPairingKey(input.toString());
                    }
                }).negativeText(android.R.string.cancel).build();
            }
        }
    }

    /**
     * Toggles pause on current media content
     */
    public void togglePause() {
        // Switches between pause and play using the local isPaused flag, not the device's reported
        // state, and refreshes the notification to match. The commands are sent with no response
        // listener. Without a DLNA connection, only the notification is removed.
        try {
            if (isConnectedToDlna() && mMediaControl != null) {
                if (!isPaused) {
                    mMediaControl.pause(null);
                    isPaused = true;
                    if (mediaObject != null) {
                        NotificationsHelper.showNotification(context, mediaObject.getTitle(), mediaObject.getSubtitle(), mediaObject.getImage(), isPaused);
                    } else {
                        NotificationsHelper.cancelNotification(context);
                    }

                    ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.PAUSED);
                } else {
                    mMediaControl.play(null);
                    isPaused = false;

                    if (mediaObject != null) {
                        NotificationsHelper.showNotification(context, mediaObject.getTitle(), mediaObject.getSubtitle(), mediaObject.getImage(), isPaused);
                    } else {
                        NotificationsHelper.cancelNotification(context);
                    }

                    ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.RESUME_PAUSE);
                }
            } else {
                NotificationsHelper.cancelNotification(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fast Forward content on dlna playback
     */
    public void fastForward() {
        if (isConnectedToDlna() && mMediaControl != null) {
            // Forcing isPaused to false makes togglePause take its pause branch, so the player is
            // paused, listeners get PAUSED, and then the fast-forward command is sent.
            isPaused = false;
            togglePause();
            mMediaControl.fastForward(null);
        }
    }

    /**
     * Rewind content on dlna playback
     */
    public void rewind() {
        if (isConnectedToDlna() && mMediaControl != null) {
            // Same pause-then-command sequence as fastForward, but with the rewind command.
            isPaused = false;
            togglePause();
            mMediaControl.rewind(null);
        }
    }

    public void stopChromecast() {
        disconnectFromChromeCast();
    }

    /**
     * Stops DLNA playback but keeps the device connected. Transcoding and notifications stop
     * first, then polling and the stop command if still connected, then local media state. Each
     * stage has its own try, so unsetMediaControl runs even when an earlier stage fails or the
     * device is already gone.
     */
    public void stopDlna() {
        try {
            stopServicesAndNotifications();

            try {
                if (isConnectedToDlna() && mMediaControl != null) {
                    stopUpdating();
                    mMediaControl.stop(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                unsetMediaControl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAll() {
        // stopChromecast stops transcoding only when no DLNA device is connected; stopDlna and the
        // last call stop it in the other cases.
        stopChromecast();
        stopDlna();
        CastTranscodeService.stopService(context);
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    /**
     * STOPPED is sent before mediaObject is cleared. The JSON copy in ExpirablePreferences is not
     * removed, so getMediaObject can restore it later.
     */
    private void unsetMediaControl() {
        mMediaControl = null;
        NotificationsHelper.cancelNotification(context);
        ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.STOPPED);
        mediaObject = null;
    }

    /**
     * Posts a plain String event on the default EventBus, which any subscriber for String events
     * receives. Each step has its own try, so a failure while stopping the service still lets the
     * notification be cancelled.
     */
    private void stopServicesAndNotifications() {
        try {
            EventBus.getDefault().post("EventTranscodingBreak");
            CastTranscodeService.stopService(context);
        } catch (Exception e) {
            Logs.logException(e);
        }

        try {
            NotificationsHelper.cancelNotification(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timer.cancel stops future runs, but a run already in progress finishes. Setting the field to
     * null lets startUpdating create a fresh timer.
     */
    private void stopUpdating() {
        if (refreshTimer == null) {
            return;
        }

        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Seeks the DLNA/SmartTv playback to the given position
     *
     * @param position
     */
    public void seekTo(long position) {
        // Success and error both call notificateOnSuccessSeek, so listeners waiting for a seek
        // hear back in either case. Nothing is sent unless DLNA playback is active.
        if (isConnectedToDlna() && mMediaControl != null) {
            mMediaControl.seek(position, new ResponseListener<Object>() {
                @Override
                public void onSuccess(Object object) {
                    ListenerUtils.notificateOnSuccessSeek(getDlnaDeviceType());
                }

                @Override
                public void onError(ServiceCommandError error) {
                    error.printStackTrace();
                    ListenerUtils.notificateOnSuccessSeek(getDlnaDeviceType());
                }
            });
        }
    }

    /**
     * Used to send volume command to DLNA devices
     *
     * @param volumePercent
     */
    public void setVolume(float volumePercent) {
        // Needs an active DLNA launch in mMediaControl even though the volume goes through the
        // device's VolumeControl. The value is passed unchanged, while the reading in
        // playMediaOnDLNA is multiplied by 100.
        if (isConnectedToDlna() && mMediaControl != null) {
            if (connectableDevice.getCapability(VolumeControl.class) != null) {
                connectableDevice.getCapability(VolumeControl.class).setVolume(volumePercent, null);
            }
        }
    }

    /**
     * Whether a Chromecast session is connected
     *
     * @return
     */
    public boolean isConnectedToChromecast() {
        return GoogleUtils.isGooglePlayServicesUpdated() && mCastSession != null && mCastSession.isConnected();
    }

    /**
     * Whether a DLNA device is connected
     *
     * @return
     */
    public boolean isConnectedToDlna() {
        return connectableDevice != null && connectableDevice.isConnected();
    }

    /**
     * Ends the session with stopCasting set to false, leaving the receiver application running.
     * Disconnection is reported even when no session was connected, and transcoding stops only
     * when no DLNA device is connected.
     */
    private void disconnectFromChromeCast() {
        if (GoogleUtils.isGooglePlayServicesUpdated()) {
            if (isConnectedToChromecast()) {
                mCastContext.getSessionManager().endCurrentSession(false);
            }
        }

        ListenerUtils.notificateToCastListenerIsDisconnected();
        if (!isConnectedToDlna()) {
            CastTranscodeService.stopService(context);
        }
    }

    /**
     * Stops the transcoding service once neither kind of receiver is connected; otherwise does
     * nothing.
     */
    public void disconnectIfNeeded() {
        try {
            if (!isConnectedToChromecast() && !isConnectedToDlna()) {
                CastTranscodeService.stopService(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnects from the current DLNA device
     */
    public void disconnectFromDLNA() {
        stopDlna();
        // stopDlna stops polling only when a device is connected with an active media control, so
        // this call covers the remaining cases. Overwriting the stored recent id afterwards stops
        // auto-reconnect when the device is found again.
        stopUpdating();

        if (connectableDevice != null) {
            connectableDevice.disconnect();
            connectableDevice = null;
        }
        StorageUtils.setRecentDeviceId("");
        calculateMenuVisibility();
    }

    public void disconnectFromAll() {
        disconnectFromChromeCast();
        disconnectFromDLNA();
    }

    /**
     * Guesses the DLNA device type from the connected device's names
     *
     * @return
     */
    public DeviceType getDlnaDeviceType() {
        // Returns DLNA when there is no device and Offline when the device is known but
        // disconnected. Otherwise it guesses from a lowercase join of service names, model name,
        // friendly name and model number, where a null part joins as the text "null". Keywords are
        // checked in a fixed order and the first match wins, so a string matching two groups
        // returns the earlier group's type.
        if (connectableDevice == null) {
            return DeviceType.DLNA;
        }

        if (connectableDevice.isConnected()) {
            String device = (connectableDevice.getConnectedServiceNames() + " " + connectableDevice.getModelName() + " " + connectableDevice.getFriendlyName() + " " + connectableDevice.getModelNumber()).toLowerCase();

            if (!Strings.isNull(device)) {
                if (device.contains("roku")) {
                    return DeviceType.Roku;
                } else if (device.contains("webos")) {
                    return DeviceType.WebOS;
                } else if (device.contains("firetv") || device.contains("fire tv")) {
                    return DeviceType.FireTv;
                } else if (device.contains("ezcast") || device.contains("anycast")) {
                    return DeviceType.EzCast;
                } else if (device.contains("airplay") || device.contains("apple")) {
                    return DeviceType.Apple;
                } else {
                    return DeviceType.DLNA;
                }
            } else {
                return DeviceType.DLNA;
            }
        } else {
            return DeviceType.Offline;
        }
    }

    /**
     * Get current Chromecast name of connected device
     *
     * @return
     */
    public String getChromecastName() {
        try {
            if (GoogleUtils.isGooglePlayServicesUpdated()) {
                // An empty name is returned when no session is current; an IllegalStateException
                // also falls back to an empty name, but other exceptions reach the caller.
                CastSession currentSession = mCastContext.getSessionManager().getCurrentCastSession();
                if (currentSession == null) {
                    return "";
                }
                return currentSession.getCastDevice().getFriendlyName();
            } else {
                return "";
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * Get current DLNA/SmartTv / Stick device
     *
     * @return String
     */
    public String getDlnaName() {
        // Without a device the dereference throws, the exception is printed, and the initial value
        // is returned.
        String deviceName = "";

        try {
            deviceName = connectableDevice.getFriendlyName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceName;
    }

    public LinkedList<CastPlayStatusListener> getPlayStatusListeners() {
        return playStatusListeners;
    }

    public LinkedList<OnDeviceStatusListener> getOnDeviceStatusListeners() {
        return onDeviceStatusListeners;
    }

    public LinkedList<CastDeviceStatusListener> getCastDevicesStatusListeners() {
        return castDevicesStatusListeners;
    }

    /**
     * When the field is null it is restored from the JSON saved at the last successful DLNA launch
     * and kept in the field for later calls.
     */
    public MediaObject getMediaObject() {
        if (mediaObject == null) {
            mediaObject = new Gson().fromJson(ExpirablePreferences.read("mobjstkey"), MediaObject.class);
        }

        return mediaObject;
    }

    /**
     * Handles play-state events from the subscription made in playMediaOnDLNA. Finished sends
     * FINISHED, clears the media and runs stopDlna, which then also sends STOPPED. Paused sends
     * PAUSED without touching isPaused, and other states are ignored.
     */
    @Override
    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
        // Only for DLNA
        switch (playStateStatus) {
            case Finished:
                NotificationsHelper.cancelNotification(context);
                ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.FINISHED);
                mediaObject = null;
                stopDlna();
                break;
            case Paused:
                ListenerUtils.notificatePlayStatusChanged(getDlnaDeviceType(), CastPlayStatus.PAUSED);
                break;
        }
    }
}
