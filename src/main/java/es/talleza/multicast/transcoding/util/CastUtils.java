/*
 * Decides how a media URL reaches a connected cast device, then starts that path. startCastPlayer
 * asks the cast manager for the device type, and getCastTypeNeeded picks a route from hash tags in
 * the URL and the caller's parameter map. The URL then goes out unchanged, through a freshly
 * started HLS proxy, or through a bound transcode service whose callback supplies the final URL.
 * Each route that succeeds ends in setToRemoteDisplayDevice, with the MIME type adjusted per
 * device by getMimeTypeForDevice.
 */
package es.talleza.multicast.transcoding.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.gson.Gson;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.OnDeviceStatusListener;
import es.talleza.multicast.transcoding.CastProxyHlsServer;
import es.talleza.multicast.transcoding.enumerables.DeviceStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.service.CastServiceConnection;
import es.talleza.multicast.transcoding.service.CastTranscodeService;

import java.io.IOException;
import java.util.HashMap;

public class CastUtils {

    /**
     * Routes a URL can take to the device. getCastTypeFromString and getCastTypeNeeded produce
     * these values, and startCastPlayer dispatches on them.
     */
    private enum CastType {Transcoder, HLS, Direct, Offline}

    /**
     * Describes the media as a buffered movie for the cast SDK. When an image is given, the large
     * and small images are both added, large first, so imageSmall is parsed too whenever image is
     * present.
     */
    public static MediaInfo buildMediaInfo(String finalUrl, String title, String subtitle, String contentType, String image, String imageSmall) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        if (!Strings.isNull(image)) {
            movieMetadata.addImage(new WebImage(Uri.parse(image)));
            movieMetadata.addImage(new WebImage(Uri.parse(imageSmall)));
        }
        return new MediaInfo.Builder(finalUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * Removes the routing tags so the device or proxy sees the plain address, replacing every
     * occurrence wherever it appears. #mp4ok is stripped before #mp4, because in the other order
     * "v.mp4#mp4ok" would become "v.mp4ok" instead of "v.mp4".
     */
    public static String cleanFinalUrl(String finalUrl) {
        return finalUrl.replace("#proxy", "")
                .replace("#hls", "")
                .replace("#mp4ok", "")
                .replace("#mp4", "")
                .replace("#mpg", "")
                .replace("#transcode", "")
                .replace("#redirect", "")
                .trim();
    }

    /**
     * Returns the value for param, or an empty string when the map is null or lacks the key, so
     * callers can test the result without checking the map first.
     */
    public static String getCastParamValue(HashMap<String, String> mapExtensionLists, String param) {
        return mapExtensionLists != null && mapExtensionLists.containsKey(param) ? mapExtensionLists.get(param) : "";
    }

    /**
     * Reads the strategy under the device's own key, and unlisted device types read the other key.
     * A null or empty map gives an empty string. A listed device with no entry does not fall back
     * to the other key, so Roku without its key yields an empty strategy even when the other key
     * is set.
     */
    public static String getCastTranscodeStrategy(DeviceType deviceType, HashMap<String, String> castParams) {
        String strategy;
        if (castParams != null && castParams.size() > 0) {
            strategy = "";
            switch (deviceType) {
                case EzCast:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_EZCAST);
                    break;
                case Chromecast:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_CHROMECAST);
                    break;
                case DLNA:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_DLNA);
                    break;
                case WebOS:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_WEBOS);
                    break;
                case Roku:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_ROKU);
                    break;
                case Apple:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_APPLE);
                    break;
                case FireTv:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_FIRE);
                    break;
                default:
                    strategy = getCastParamValue(castParams, CastParams.TRANSCODING_STRATEGY_FOR_UNKNOWN);
                    break;
            }
        } else {
            strategy = "";
        }
        return strategy;
    }

    /**
     * Matches case-insensitively, so "HLS" and "hls" both give HLS. Any unrecognised text, such as
     * "proxy", falls back to Direct instead of failing.
     */
    public static CastType getCastTypeFromString(String string) {
        switch (string.toLowerCase()) {
            case "transcoder":
                return CastType.Transcoder;
            case "hls":
                return CastType.HLS;
            case "direct":
                return CastType.Direct;
            case "offline":
                return CastType.Offline;
            default:
                return CastType.Direct;
        }
    }

    /**
     * Chooses the route in priority order: URL tags first for some devices, then the device's own
     * parameter, then either a per-device default or the shared other parameter, and finally
     * Direct. Example: a Chromecast URL ending in #hls matches needSomeTranscoding and goes to
     * Transcoder, while the same URL on WebOS returns HLS.
     */
    public static CastType getCastTypeNeeded(DeviceType deviceType, String finalUrl, HashMap<String, String> castParams) {
        switch (deviceType) {
            // EzCast ignores URL tags and uses only its own key before falling through to the
            // shared fallback.
            case EzCast:
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_EZCAST)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_EZCAST));
                break;
            case Chromecast:
                // Any routing tag, #hls included, forces the transcoder on Chromecast and DLNA
                // before their parameters are read.
                if (needSomeTranscoding(finalUrl)) return CastType.Transcoder;
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_CHROMECAST)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_CHROMECAST));
                break;
            case DLNA:
                if (needSomeTranscoding(finalUrl)) return CastType.Transcoder;
                // DLNA without its own key returns Direct at once and never reads the other key.
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_DLNA)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_DLNA));
                else return CastType.Direct;
            case WebOS:
                // #hls is checked first. The contains test for #mp4 also matches #mp4ok, so a URL
                // tagged #mp4ok on WebOS or Fire TV goes to the transcoder.
                if (finalUrl.contains("#hls")) return CastType.HLS;
                if (finalUrl.contains("#mp4")) return CastType.Transcoder;
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_WEBOS)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_WEBOS));
                break;
            case Roku:
                // Roku and Apple default to the transcoder when their key is absent, again without
                // reading the other key.
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_ROKU)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_ROKU));
                else return CastType.Transcoder;
            case Apple:
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_APPLE)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_APPLE));
                else return CastType.Transcoder;
            case FireTv:
                if (finalUrl.contains("#hls")) return CastType.HLS;
                if (finalUrl.contains("#mp4")) return CastType.Transcoder;
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_FIRE)))
                    return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_FIRE));
                break;
            // Offline maps straight to the Offline route, whose handling only shows a
            // connection-lost message.
            case Offline:
                return CastType.Offline;
        }
        //Si el tipo de transcoding no es conocido acudimos a la opcion "por defecto", sin tener en cuenta el tipo de dispositivo. Si tampoco existe, enviamos la url directamente al dispositivo
        if (!Strings.isNull(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_UNKNOWN)))
            return getCastTypeFromString(getCastParamValue(castParams, CastParams.TRANSCODING_TYPE_FOR_UNKNOWN));
        return CastType.Direct;

    }

    /**
     * Returns the device's MIME override when its key holds a value, otherwise the MIME type
     * passed in. WebOS instead falls back to video/mp4 and ignores finalMimeType. Unlisted device
     * types read the other key.
     */
    public static String getMimeTypeForDevice(DeviceType deviceType, String finalMimeType, HashMap<String, String> castParams) {
        String mime;
        switch (deviceType) {
            case EzCast:
                mime = finalMimeType;
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.MIME_EZCAST)))
                    mime = getCastParamValue(castParams, CastParams.MIME_EZCAST);
                return mime;
            case Chromecast:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_CHROMECAST)) ? getCastParamValue(castParams, CastParams.MIME_CHROMECAST) : finalMimeType;
            case DLNA:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_DLNA)) ? getCastParamValue(castParams, CastParams.MIME_DLNA) : finalMimeType;
            case WebOS:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_WEBOS)) ? getCastParamValue(castParams, CastParams.MIME_WEBOS) : "video/mp4";
            case Roku:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_ROKU)) ? getCastParamValue(castParams, CastParams.MIME_ROKU) : finalMimeType;
            case Apple:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_APPLE)) ? getCastParamValue(castParams, CastParams.MIME_APPLE) : finalMimeType;
            case FireTv:
                return !Strings.isNull(getCastParamValue(castParams, CastParams.MIME_FIRE)) ? getCastParamValue(castParams, CastParams.MIME_FIRE) : finalMimeType;
            default:
                mime = finalMimeType;
                if (!Strings.isNull(getCastParamValue(castParams, CastParams.MIME_UNKNOWN)))
                    mime = getCastParamValue(castParams, CastParams.MIME_UNKNOWN);
                return mime;
        }
    }

    /**
     * True when the URL carries any tag that needs the proxy or transcoder. #mpg alone does not
     * count, but #mp4ok contains #mp4 and so matches.
     */
    public static boolean needSomeTranscoding(String finalUrl) {
        return finalUrl.contains("#proxy") || finalUrl.contains("#hls") || finalUrl.contains("#transcode") || finalUrl.contains("#mp4") || finalUrl.contains("#redirect");
    }

    /**
     * Single hand-off to the cast manager singleton. Each successful route ends here with its
     * final URL and device-adjusted MIME type.
     */
    public static void setToRemoteDisplayDevice(DeviceType deviceType, String title, String subtitle, String contentType, String image, String finalUrl, HashMap<String, String> headers, String mimeType, OnDeviceStatusListener onDeviceStatusListener) {
        Logs.INFO("CAST", "Request-Webserver setToRemoteDisplayDevice: " + finalUrl + ", mimeType: " + mimeType);
        CastManager.getInstance().playMedia(deviceType, finalUrl, headers, mimeType, title, subtitle, contentType, image, onDeviceStatusListener);
    }

    /**
     * Entry point for casting. The route is chosen inside the device check callback, because the
     * device type is only known once the cast manager reports it. With no device connected, the
     * user is told and the transcode service is stopped instead.
     */
    public static void startCastPlayer(Activity activity, final String title, final String subtitle, final String contentType,
                                       final String image, String finalUrl,
                                       final HashMap<String, String> headers,
                                       HashMap<String, String> castParams,
                                       String mimeType, OnDeviceStatusListener onDeviceStatusListener) {
        if (CastManager.getInstance().isConnected()) {
            Logs.verbose("Request-Webserver", "mimeType " + mimeType);
            CastManager.getInstance().checkDeviceBeforePlayMedia(activity, deviceType -> {
                CastType castType = getCastTypeNeeded(deviceType, finalUrl, castParams);
                Logs.ERROR("Request-Webserver", "deviceType: " + deviceType + ", finalUrl: " + finalUrl + " mimeType: " + mimeType + ", castType: " + castType.toString());

                switch (castType) {
                    case Transcoder:
                        // The transcode service produces the device URL later, so nothing is sent
                        // to the device here.
                        startTranscodeService(activity, deviceType, title, subtitle, contentType, image, finalUrl, headers, castParams, onDeviceStatusListener);
                        break;
                    case Offline:
                        SimpleToast.showLong("Parece que la conexión con el dispositivo remoto se ha perdido. Intenta conectar nuevamente");
                        break;
                    case HLS:
                        try {
                            // A new proxy instance is created and started for each HLS cast.
                            final CastProxyHlsServer server = CastProxyHlsServer.getNewInstance();
                            server.start();
                            boolean failed = true;
                            //Check the server has start properly
                            try {
                                boolean timedOut = false;
                                long timeStamp = System.currentTimeMillis();
                                // Polls every 100 ms until the server reports it started, and
                                // gives up once more than 2000 ms have passed. A timeout logs an
                                // error and leaves failed true, so nothing is cast and the
                                // listener is not told.
                                Thread.sleep(100);
                                while (!server.wasStarted()) {
                                    Thread.sleep(100);
                                    if (System.currentTimeMillis() - timeStamp > 2000) {
                                        timedOut = true;
                                        Logs.error("castWebServer", "could not start server");
                                        break;
                                    }
                                }
                                // An interruption skips this assignment, so failed stays true and
                                // the cast is dropped the same way as after a timeout.
                                failed = timedOut;
                            } catch (InterruptedException e) {
                                //Nothing to do
                            }
                            if (!failed) {
                                // The proxy gets the untagged source URL and the headers, and the
                                // endpoint it returns is cleaned again before it is sent to the
                                // device.
                                String ip = server.getProxyEndpoint(CastUtils.cleanFinalUrl(finalUrl), headers);
                                setToRemoteDisplayDevice(deviceType, title, subtitle, contentType, image, CastUtils.cleanFinalUrl(ip), headers, getMimeTypeForDevice(deviceType, mimeType, castParams), onDeviceStatusListener);
                            }
                        } catch (IOException e) {
                            // A proxy that fails to start reports ERROR to the listener when one
                            // was given.
                            e.printStackTrace();
                            if (onDeviceStatusListener != null)
                                onDeviceStatusListener.onDeviceStatusChanged(DeviceStatus.ERROR, deviceType);
                        }
                        break;
                    default:
                        // Direct, the fallback route, sends the untagged URL itself.
                        setToRemoteDisplayDevice(deviceType, title, subtitle, contentType, image, CastUtils.cleanFinalUrl(finalUrl), headers, getMimeTypeForDevice(deviceType, mimeType, castParams), onDeviceStatusListener);
                        break;
                }
            });
        } else {
            SimpleToast.showLong("Parece que la conexión con el dispositivo remoto se ha perdido. Intenta conectar nuevamente");
            CastTranscodeService.stopService(activity.getApplicationContext(), "CastUtils");
        }
    }

    /**
     * Passes the headers as JSON, the device's strategy and the device type name to the transcode
     * service through the intent. The source URL goes to the connection object instead. When the
     * connection reports the transcoder URL and its MIME type, that MIME type, not the caller's,
     * goes through the device override and the result is cast.
     */
    public static void startTranscodeService(Activity context, final DeviceType deviceType, final String title, final String subtitle, String contentType, final String image, String finalUrl, HashMap<String, String> headers, HashMap<String, String> castParams, OnDeviceStatusListener onDeviceStatusListener) {
        final Intent intent = new Intent(context, CastTranscodeService.class);
        intent.putExtra("headers", new Gson().toJson(headers));
        intent.putExtra("cast_transcode_strategy", CastUtils.getCastTranscodeStrategy(deviceType, castParams));
        intent.putExtra("deviceType", deviceType.toString());
        CastServiceConnection serviceConnectionTranscoder = new CastServiceConnection(context, deviceType, finalUrl, (transcodeServerUrl, mimeType) -> {
            setToRemoteDisplayDevice(deviceType, title, subtitle, contentType, image, transcodeServerUrl, headers, getMimeTypeForDevice(deviceType, mimeType, castParams), onDeviceStatusListener);
            Logs.INFO("CAST", "Request-Webserver transcodeServerUrl: " + transcodeServerUrl + ", mime: " + mimeType);
        });
        // Started first and then bound with BIND_AUTO_CREATE, which creates the service on bind if
        // it is not already running.
        Intents.startService(intent);

        context.bindService(intent, serviceConnectionTranscoder, Context.BIND_AUTO_CREATE);
    }

}
