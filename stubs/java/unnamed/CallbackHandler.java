package unnamed;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) service discovery callback: endpoint discovery
 * reports the services found for a filter, and the end of a refresh, to the discovery manager.
 */
public class CallbackHandler implements CallbackProcessor {

  public final DiscoveryManager2 manager;
  public final DeviceCallback callback;

  public CallbackHandler(DiscoveryManager2 manager) {
    this.manager = manager;
    this.callback = new DeviceCallback(Helper.localDevice(false),
        new Description("wp.discovery.cb." + Integer.toHexString(System.identityHashCode(manager)), null, 0, 0, 0, (short) 1));
  }

  public DeviceCallback getCallback() {
    return callback;
  }

  @Override
  public Description getDescription() {
    return callback.getDescription();
  }

  public void servicesUpdated(Map<String, String> filter, List<ServiceRecord> services) throws TException {
    manager.notifyServicesUpdated(filter, services);
  }

  public void refreshComplete(Map<String, String> filter) throws TException {
    manager.notifyListenersRefreshed(filter);
  }
}
