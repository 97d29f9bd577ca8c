package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) platform's local-device source: this phone as a
 * Device with a uuid made once per process.
 */
public final class Helper {

  private static Device localDevice;

  private Helper() {
  }

  public static synchronized Device localDevice(boolean withRoutes) {
    if (localDevice == null) {
      localDevice = new Device(Build.MODEL, UUID.randomUUID().toString().replace("-", ""),
          DeviceKind.DEFAULT.getValue());
      localDevice.routes = new HashMap<String, Route>();
    }
    Device copy = new Device(localDevice);
    if (!withRoutes) {
      copy.routes = null;
    }
    return copy;
  }

  public static String localDeviceId() {
    return localDevice(false).getUuid();
  }

  public static boolean isLocalId(String deviceId) {
    return localDeviceId().equals(deviceId);
  }

  public static int getDeviceType(Device device) {
    return device.getDeviceType();
  }

  /** The stand-in platform has no services limited to a device type: every service applies. */
  public static boolean isServiceOfType(Description service, int deviceType) {
    return service != null;
  }
}
