/*
 * One-shot binding callback. Once the transcoding service connects, it restarts the HTTP server
 * and passes the stream URL for finalUrl, plus the device's MIME type, to the listener, then
 * unbinds. Errors are logged and the listener is not called.
 */
package es.talleza.multicast.transcoding.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talleza.utilities.Logs;

import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.interfaces.ICastTranscodeService;
import es.talleza.multicast.transcoding.interfaces.OnCastServiceConnectedListener;

public class CastServiceConnection implements ServiceConnection {

    public static final String TAG = "Transcoding";
    public Context context;
    public String finalUrl;
    public OnCastServiceConnectedListener listener;
    public DeviceType deviceType;

    public CastServiceConnection(Context context, DeviceType deviceType, String finalUrl, OnCastServiceConnectedListener listener) {
        this.context = context;
        this.finalUrl = finalUrl;
        this.listener = listener;
        this.deviceType = deviceType;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            ICastTranscodeService transcodeService = ICastTranscodeService.Stub.asInterface(service);
            // close drops existing client connections before start, which keeps a live server or
            // creates one if none is running.
            transcodeService.close();
            transcodeService.start();
            Logs.error(TAG, "finalUrl URL: " + transcodeService.getPathAddress(finalUrl));
            // getPathAddress is asked again here; it can return null when the server has no port,
            // and the listener then receives that null.
            listener.onServiceConnected(transcodeService.getPathAddress(finalUrl), deviceType.getMimeType());

        } catch (Exception e) {
            Logs.logException(e);
            e.printStackTrace();
        }
        // Unbinding runs after success or failure, so each connection object serves one bind.
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
