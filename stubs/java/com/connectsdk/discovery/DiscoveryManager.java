// Stand-in for Connect SDK's com.connectsdk.discovery.DiscoveryManager. No network discovery: the
// stand-in TVs that a test or the launcher adds with addDevice are the devices "found", and the
// listeners hear of them on the main thread as the SDK reports them.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel {OFF, ON}

    private static DiscoveryManager instance;
    private final Context context;
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final CopyOnWriteArrayList<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private CapabilityFilter[] capabilityFilters = {};
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context.getApplicationContext());
    }

    /**
     * Gives null before init here; the SDK throws an Error instead.
     */
    public static synchronized DiscoveryManager getInstance() {
        return instance;
    }

    /**
     * Stops discovery and drops the instance, so the next init starts afresh.
     */
    public static synchronized void destroy() {
        if (instance != null) instance.onDestroy();
        instance = null;
    }

    /**
     * The SDK registers its protocol services here; the stand-in TVs need none.
     */
    public void registerDefaultDeviceTypes() {
    }

    public void setCapabilityFilters(CapabilityFilter... capabilityFilters) {
        this.capabilityFilters = capabilityFilters;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        for (ConnectableDevice device : getCompatibleDevices().values()) notifyAdded(device);
    }

    public void stop() {
        started = false;
    }

    public void onDestroy() {
        stop();
        listeners.clear();
    }

    public Map<String, ConnectableDevice> getAllDevices() {
        return devices;
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        Map<String, ConnectableDevice> compatible = new LinkedHashMap<>();
        for (ConnectableDevice device : devices.values()) {
            boolean passes = capabilityFilters.length == 0;
            for (CapabilityFilter filter : capabilityFilters) passes |= filter.passes(device);
            if (passes) compatible.put(device.getId(), device);
        }
        return compatible;
    }

    /**
     * A stand-in TV appears on the network.
     */
    public void addDevice(ConnectableDevice device) {
        devices.put(device.getId(), device);
        if (started && getCompatibleDevices().containsKey(device.getId())) notifyAdded(device);
    }

    /**
     * A stand-in TV leaves the network.
     */
    public void removeDevice(ConnectableDevice device) {
        devices.remove(device.getId());
        if (started) {
            for (DiscoveryManagerListener listener : listeners) Util.runOnUI(() -> listener.onDeviceRemoved(this, device));
        }
    }

    private void notifyAdded(ConnectableDevice device) {
        for (DiscoveryManagerListener listener : listeners) Util.runOnUI(() -> listener.onDeviceAdded(this, device));
    }
}
