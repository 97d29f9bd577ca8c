/*
 * Base for an Android service that runs a small HTTP server on the device's local IP so cast
 * receivers can fetch media from it. Subclasses supply the binder and the server. Start, stop and
 * close arrive either as binder calls or as START, STOP and CLOSE intent actions routed through
 * onStartCommand, onHandleIntent and onHandleAction. start records the local address and launches
 * a fresh server only when none is alive; stop shuts the server down, leaves the foreground state
 * and ends the service.
 */
package es.talleza.multicast.transcoding.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.talleza.utilities.HttpUtils;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Strings;

import es.talleza.multicast.transcoding.util.TranscodeNanoHTTPD;
import es.talleza.player.R;

import java.io.IOException;

public abstract class AbsCastHttpService extends Service {

    public static final String ACTION_CLOSE = "multicast.cast.actions.action.CLOSE";
    public static final String ACTION_START = "multicast.cast.actions.action.START";
    public static final String ACTION_STOP = "multicast.cast.actions.action.STOP";
    public String mTag;
    public String mAddress;
    /**
     * Built once in onCreate and handed to every bind.
     */
    public IBinder mInterface;
    public TranscodeNanoHTTPD mWebServer;

    public AbsCastHttpService(String tag) {
        mTag = tag;
    }

    private void onStartForeground() {
    }

    /**
     * Stops any previous server first so only one listens; the new server binds to mAddress, which
     * start must already have set.
     */
    private void onStartWebServer() throws IOException {
        onStopWebServer();
        mWebServer = onCreateWebServer(mAddress);
        mWebServer.start();
    }

    private void onStopForeground() {
        Logs.verbose("logs", "IJCAST STOP FOREGROUND!!!!!!");
        stopForeground(true);
    }

    private void onStopWebServer() {
        if (mWebServer != null) {
            Logs.verbose("logs", "IJCAST SERVER STOP!!!!!!");
            mWebServer.stop();
        }
    }

    public void close() {
        if (mWebServer != null) {
            Logs.verbose("logs", "IJCAST CLOSE ALL CONNECTIONS!!!!!!");
            mWebServer.closeAllConnections();
        }
    }

    public String getAddress() {
        return mAddress;
    }

    public int getPort() {
        // Zero means no server has been created, and getPathAddress treats it as not ready.
        return mWebServer != null ? mWebServer.getListeningPort() : 0;
    }

    public boolean isAlive() {
        return mWebServer != null && mWebServer.isAlive();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mInterface;
    }

    public abstract IBinder onCreateInterface();

    public abstract TranscodeNanoHTTPD onCreateWebServer(String address);

    public void onCreate() {
        super.onCreate();
        // On Android O and later the service is promoted to foreground at creation, using
        // notification id 800 on a channel whose id is hashed from a fixed name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int notificationId = 800;
            Logs.verbose("Transcoding", "notificaci\u00f3n del servicio");
            String CHANNEL_ID = Strings.md5("channel_" + "Controles Pantalla Remota");
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("Servicio de Cast")
                    .setContentText("No debes cancelar esta notificaci\u00f3n")
                    .setSmallIcon(R.drawable.ic_stats_transcoding_service)
                    .build();

            startForeground(notificationId, notification);
        }
        mInterface = onCreateInterface();
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    public void onHandleAction(Intent intent, String action) {
        // These are separate ifs rather than else-if, but the constants differ, so at most one
        // branch runs per call.
        if (action.equals(ACTION_CLOSE)) {
            close();
            Logs.verbose("logs", "IJCAST CLOSE!!!!!!");
        }

        if (action.equals(ACTION_START)) {
            start();
        }

        if (action.equals(ACTION_STOP)) {
            Logs.verbose("logs", "IJCAST STOP!!!!!!");
            stop();
        }
    }

    public void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            onHandleAction(intent, action);
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onHandleIntent(intent);
        }
        // START_STICKY asks the system to recreate the service after it is killed and to deliver a
        // null intent, which is why the null check above is needed.
        return Service.START_STICKY;
    }

    public void start() {
        try {
            // Skipping when a server is alive makes repeated start calls harmless. Failures to get
            // the address or bind the server are swallowed.
            if (!isAlive()) {
                mAddress = HttpUtils.getLocalIpAddress(true);
                onStartWebServer();
                onStartForeground();
            }
        } catch (Exception ignored) {
        }
    }

    public void stop() {
        onStopWebServer();
        onStopForeground();
        stopSelf();
        Logs.verbose("logs", "IJCAST STOP SERVICE!!!!!!");

    }
}
