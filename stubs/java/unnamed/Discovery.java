package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) mDNS manager: the service it announces under,
 * and the shared records it announces per service name.
 */
public class Discovery {

  public static final Records registry = new Records();

  public final String serviceName;
  public boolean initialized;

  public Discovery(String serviceName) {
    this.serviceName = serviceName;
  }

  public static boolean isInitialized(Discovery discovery) {
    return discovery.initialized;
  }

  public static class Records {

    public final Map<String, List<Description>> records = new HashMap<String, List<Description>>();

    public synchronized void addRecord(String serviceName, Description record) {
      List<Description> list = records.get(serviceName);
      if (list == null) {
        list = new ArrayList<Description>();
        records.put(serviceName, list);
      }
      list.add(record);
    }
  }
}
