package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) endpoint list differences.
 */
public final class DeviceListUtils {

  private DeviceListUtils() {
  }

  /** The devices of updated that old does not hold: the ones added. */
  public static List<DeviceContext> compareDevices(List<DeviceContext> old, List<DeviceContext> updated) {
    return subtractDevices(updated, old);
  }

  /** The devices of current that other does not hold. */
  public static List<DeviceContext> subtractDevices(List<DeviceContext> current, List<DeviceContext> other) {
    List<DeviceContext> result = new ArrayList<DeviceContext>();
    for (DeviceContext device : current) {
      if (other == null || !other.contains(device)) {
        result.add(device);
      }
    }
    return result;
  }

  /**
   * The devices of current that previous also holds and whose property named by each filter
   * changed: with no filter, every device that previous holds.
   */
  public static List<DeviceContext> filterDevices(List<DeviceContext> current, List<DeviceContext> previous, String... filters) {
    List<DeviceContext> result = new ArrayList<DeviceContext>();
    for (DeviceContext device : current) {
      int index = previous.indexOf(device);
      if (index < 0) {
        continue;
      }
      DeviceContext before = previous.get(index);
      boolean changed = filters.length == 0;
      for (String key : Arrays.asList(filters)) {
        changed |= !StringUtils.isEqual(device.getPropertyReader().getValue(key), before.getPropertyReader().getValue(key));
      }
      if (changed) {
        result.add(device);
      }
    }
    return result;
  }
}
