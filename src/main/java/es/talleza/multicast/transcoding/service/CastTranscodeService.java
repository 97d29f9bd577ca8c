/*
 * Concrete transcoding service. Intent extras configure request headers, a transcode strategy and
 * the target device type, and these are passed into the TranscodeWebServer created on port 8280
 * when the server starts. getPathAddress stores the requested source path in preferences and
 * returns the server URL the receiver should load. The static stopService helpers shut everything
 * down from any context.
 */
package es.talleza.multicast.transcoding.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Threads;

import es.talleza.multicast.transcoding.CastProxyHlsServer;
import es.talleza.multicast.transcoding.TranscodeWebServer;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.util.TranscodeNanoHTTPD;

import java.lang.reflect.Type;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

public class CastTranscodeService extends AbsCastHttpService {

    /**
     * Set from the extras of each intent after its action has run; onCreateWebServer passes
     * whatever values are current to the new server.
     */
    public HashMap<String, String> headers;
    public String castTranscodeStrategy;
    public DeviceType deviceType;

    public CastTranscodeService() {
        super("CastTranscodeService");
    }

    public static void stopService(Context context) {
        // The empty origin only affects the log line.
        CastTranscodeService.stopService(context, "");
    }

    public String getPathAddress(String path) {
        String address = getAddress();
        int port = getPort();
        // Null is returned until start has produced both an address and a listening port.
        if (address != null && port != 0) {
            Logs.info("finalUrl onCastConnected", "Path " + path);
            try {
                Preferences.write("cast_url", path);

                if(deviceType == DeviceType.Apple){
                    return "http://" + address + ":" + port + "/streaming/index." + deviceType.getFileExtension();
                } else {
                    return "http://" + address + ":" + port + "/streaming/index." + deviceType.getFileExtension() + "?l=true";
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logs.logException(e);
                return path;
            }

        }
        return null;
    }

    @Override
    public IBinder onCreateInterface() {
        return new CastTranscodeServiceIBinder(this);
    }

    @Override
    public TranscodeNanoHTTPD onCreateWebServer(String address) {
        // Port 8280 is fixed, so only one server can bind it at a time; onStartWebServer stops the
        // previous one first.
        return new TranscodeWebServer(address, 8280, headers, castTranscodeStrategy, deviceType);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);

        if (intent != null && intent.getExtras() != null) {
            Type typeOfHashMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Gson gson = new Gson();

            // A missing headers extra gives null from fromJson, and a missing deviceType extra
            // makes getFromString throw.
            headers = gson.fromJson(intent.getExtras().getString("headers"), typeOfHashMap);
            castTranscodeStrategy = intent.getExtras().getString("cast_transcode_strategy");
            deviceType = DeviceType.getFromString(intent.getExtras().getString("deviceType"));
            Logs.verbose("deviceType", "deviceType: " + deviceType);
        }
    }

    /**
     * Sends CLOSE before STOP, so the service that STOP ends is not started again. Each step is
     * wrapped separately so one failure does not skip the HLS proxy teardown or the break event.
     */
    public static void stopService(Context context, String origin) {
        Logs.verbose("CastTranscodeService", "Stop from " + origin);
        try {
            Intent closeIntent = new Intent(context, CastTranscodeService.class);
            closeIntent.setAction(ACTION_CLOSE);
            context.startService(closeIntent);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            Intent stopIntent = new Intent(context, CastTranscodeService.class);
            stopIntent.setAction(ACTION_STOP);
            context.startService(stopIntent);
        } catch (Exception e){
        }

        try {
            if (CastProxyHlsServer.getInstance() != null) {
                CastProxyHlsServer.getInstance().destroy();
                Logs.ERROR("CastTranscodeService WebSever","STOP castProxyHlsServer!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The break event is posted from the UI thread.
        Threads.runOnUiThread(() -> {
            EventBus.getDefault().post("EventTranscodingBreak");
        });
    }

}
