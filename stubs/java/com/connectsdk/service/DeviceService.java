// Stand-in for Connect SDK's com.connectsdk.service.DeviceService: the protocol a TV is reached by.
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType {NONE, FIRST_SCREEN, PIN_CODE, MIXED}

    private final String serviceName;

    public DeviceService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
