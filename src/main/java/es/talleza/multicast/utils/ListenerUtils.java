/*
 * Sends cast and playback events to the listener lists held by the CastManager singleton. Each
 * notify method fetches its list from CastManager.getInstance() on every call, skips a null or
 * empty list, and calls each listener in list order on the caller's thread. All the playback
 * overloads route into the five-argument notificatePlayStatusChanged. It treats null, -1 and false
 * as "not provided", so one call can report status, position, duration and seek success
 * independently. A listener must not add or remove entries in the list it is being called from, or
 * the for-each iterator throws ConcurrentModificationException.
 */
package es.talleza.multicast.utils;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.CastDeviceStatusListener;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.interfaces.OnDeviceStatusListener;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;

import java.util.LinkedList;

public class ListenerUtils {

    /**
     * Notifica que el estado del dispositivo ha cambiado
     */
    public static void notificateOnDeviceStatusChanged(DeviceStatus status, DeviceType dt) {
        // The list is read fresh from the singleton, so listeners registered between calls are
        // reached on the next notification.
        LinkedList<OnDeviceStatusListener> listeners = CastManager.getInstance().getOnDeviceStatusListeners();
        if(listeners != null && listeners.size() > 0) {
            for(OnDeviceStatusListener listener : listeners) {
                listener.onDeviceStatusChanged(status, dt);
            }
        }
    }

    /**
     * Reports only a successful seek: the null status and -1 position and duration suppress the
     * other callbacks, so each listener gets just onSuccessSeek().
     */
    public static void notificateOnSuccessSeek(DeviceType dt) {
        notificatePlayStatusChanged(dt, null, -1, -1, true);
    }

    /**
     * Notifica que el estado de reproducción ha cambiado
     */
    public static void notificatePlayStatusChanged(DeviceType dt, CastPlayStatus cps) {
        // Status-only shortcut: position and duration are -1, so listeners receive
        // onPlayStatusChanged alone.
        notificatePlayStatusChanged(dt, cps, -1, -1, false);
    }

    /**
     * Notifica a los objetos que observan si estamos conectados
     */
    public static void notificateToCastListenerIsConnected() {

        LinkedList<CastDeviceStatusListener> listeners = CastManager.getInstance().getCastDevicesStatusListeners();
        if(listeners != null && listeners.size() > 0) {
            for(CastDeviceStatusListener listener : listeners) {
                // Passes the current Chromecast and DLNA flags, read again for each listener, so a
                // listener learns which transport is up and not only that something connected.
                listener.isConnected(CastManager.getInstance().isConnectedToChromecast(), CastManager.getInstance().isConnectedToDlna());
            }
        }
    }

    /**
     * Notifica a los objetos que observan si hemos roto la conexión
     */
    public static void notificateToCastListenerIsDisconnected() {
        LinkedList<CastDeviceStatusListener> listeners = CastManager.getInstance().getCastDevicesStatusListeners();
        if(listeners != null && listeners.size() > 0) {
            for(CastDeviceStatusListener listener : listeners) {
                // Both flags are negated, so true means that transport is down; for example,
                // Chromecast down and DLNA up gives isDisconnected(true, false).
                listener.isDisconnected(!CastManager.getInstance().isConnectedToChromecast(), !CastManager.getInstance().isConnectedToDlna());
            }
        }
    }

    /**
     * Notifica el estado general del estado de reproducción
     */
    public static void notificatePlayStatusChanged(DeviceType dt, CastPlayStatus cps, long position, long totalDuration) {
        // Forwards with successSeek false, so no seek callback fires.
        notificatePlayStatusChanged(dt, cps, position, totalDuration, false);
    }

    /**
     * Notifica el estado general del estado de reproducción
     */
    public static void notificatePlayStatusChanged(DeviceType dt, CastPlayStatus cps, long position, long totalDuration, boolean successSeek) {

        LinkedList<CastPlayStatusListener> listeners = CastManager.getInstance().getPlayStatusListeners();
        if(listeners != null && listeners.size() > 0) {
            for(CastPlayStatusListener listener : listeners) {
                // For each listener the callbacks fire in a fixed order: status, position,
                // duration, then seek. For example, (dt, PLAYING, 5000, -1) fires
                // onPlayStatusChanged and onPositionChanged(dt, 5000) but not
                // onTotalDurationObtained.
                if(cps != null) {
                    listener.onPlayStatusChanged(dt, cps);
                }
                // Zero counts as a real position or duration; only negative values mean not
                // supplied.
                if(position > -1) {
                    listener.onPositionChanged(dt, position);
                }
                if(totalDuration > -1) {
                    listener.onTotalDurationObtained(dt, totalDuration);
                }
                if(successSeek) {
                    listener.onSuccessSeek();
                }
            }
        }
    }
}
