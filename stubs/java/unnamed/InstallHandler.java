package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote install registry: one remote install
 * client per device that offers the install service.
 */
public final class InstallHandler {

  public static final Map<String, RemoteInstall> DEVICES = new ConcurrentHashMap<String, RemoteInstall>();

  private InstallHandler() {
  }

  public static void addDevice(Device device) {
    DEVICES.put(device.getUuid(), new RemoteInstallClient(device));
  }

  public static void removeDevice(Device device) {
    DEVICES.remove(device.getUuid());
  }
}
