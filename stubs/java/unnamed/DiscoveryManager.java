package unnamed;

import java.util.List;

import com.amazon.whisperplay.WPNotReadyException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery manager interface.
 */
public interface DiscoveryManager {

  List<WhisperDeviceInfo> getDevices();

  void refresh(DiscoveryListener listener) throws WPNotReadyException;

  void addListener(DiscoveryListener listener, DiscoveryFilter filter) throws WPNotReadyException;

  void removeListener(DiscoveryListener listener);

  List<DeviceContext> compareDevices(List<DeviceContext> old, List<DeviceContext> updated);

  List<DeviceContext> subtractDevices(List<DeviceContext> current, List<DeviceContext> other);

  List<DeviceContext> filterDevices(List<DeviceContext> current, List<DeviceContext> previous, String... filters);
}
