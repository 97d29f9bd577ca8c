package unnamed;

import java.util.Map;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery manager's refresh task: marks the
 * listener's refresh as started and asks endpoint discovery to search again for its filter.
 */
public class RefreshTask implements Runnable {

  public final DiscoveryManager2 manager;
  public final DiscoveryListener listener;
  public final Map<String, String> filter;

  public RefreshTask(DiscoveryManager2 manager, DiscoveryListener listener, Map<String, String> filter) {
    this.manager = manager;
    this.listener = listener;
    this.filter = filter;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void run() {
    synchronized (DiscoveryManager2.getPendingRefreshes(manager)) {
      DiscoveryManager2.getRefreshStates(manager).put(listener, DiscoveryManager2.RefreshState.REFRESH_STARTED);
      DiscoveryManager2.getPendingRefreshes(manager).add(new DiscoveryManager2.PendingRefresh(filter, listener));
    }
    ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient> conn = null;
    try {
      conn = manager.getRegistrarConnection();
      conn.getIface().refresh(filter, DiscoveryManager2.getCallbackHandler(manager).getCallback());
    } catch (TException e) {
      Log2.error(DiscoveryManager2.TAG, "Exception when refreshing service filter", e);
    } finally {
      if (conn != null) {
        conn.close();
      }
    }
  }
}
