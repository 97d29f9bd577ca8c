package unnamed;

import java.util.List;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery listener.
 */
public interface DiscoveryListener {

  void onRefreshed();

  void onServicesChanged(List<DeviceContext> services);
}
