package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fling SDK's callback notifier of a hosted player: its lock, the registry of
 * device callbacks and the connection failures counted per callback.
 */
public class Notifier {

  public final Object lock = new Object();
  public final DeviceCallbackRegistry registry;
  public final Map<DeviceCallback, Integer> failureCounts = new HashMap<DeviceCallback, Integer>();

  public Notifier(DeviceCallbackRegistry registry) {
    this.registry = registry;
  }

  public static Object getLock(Notifier notifier) {
    return notifier.lock;
  }

  public static DeviceCallbackRegistry getDeviceRegistry(Notifier notifier) {
    return notifier.registry;
  }

  public static Map<DeviceCallback, Integer> getFailureCounts(Notifier notifier) {
    return notifier.failureCounts;
  }
}
