// Stand-in for Connect SDK's CapabilityMethods: the marker of a device capability.
package com.connectsdk.service.capability;

public interface CapabilityMethods {
}
