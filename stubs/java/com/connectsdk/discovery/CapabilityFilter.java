// Stand-in for Connect SDK's CapabilityFilter: a device passes when it has every capability listed.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.util.Arrays;
import java.util.List;

public class CapabilityFilter {
    private final List<String> capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }

    boolean passes(ConnectableDevice device) {
        for (String capability : capabilities) {
            if (!device.hasCapability(capability)) return false;
        }
        return true;
    }
}
