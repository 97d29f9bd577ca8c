package unnamed;

import java.util.Map;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery manager's filter task: adds a new
 * service filter to endpoint discovery, or removes one, with the manager's callback.
 */
public class FilterTask implements Runnable {

  public final DiscoveryManager2 manager;
  public final Map<String, String> filter;
  public final boolean isNew;

  public FilterTask(DiscoveryManager2 manager, Map<String, String> filter, boolean isNew) {
    this.manager = manager;
    this.filter = filter;
    this.isNew = isNew;
  }

  @Override
  public void run() {
    ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient> conn = null;
    try {
      conn = manager.getRegistrarConnection();
      DeviceCallback callback = DiscoveryManager2.getCallbackHandler(manager).getCallback();
      if (isNew) {
        conn.getIface().addFilter(filter, callback);
      } else {
        conn.getIface().removeFilter(filter, callback);
      }
    } catch (TException e) {
      Log2.error(DiscoveryManager2.TAG, "Exception when changing service filter", e);
    } finally {
      if (conn != null) {
        conn.close();
      }
    }
  }
}
