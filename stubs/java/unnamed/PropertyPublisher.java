package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) property publisher: it keeps the properties each
 * session (a service description) publishes, and the ones last broadcast.
 */
public final class PropertyPublisher {

  public static final Map<String, List<DeviceProperty>> PROPERTIES = new HashMap<String, List<DeviceProperty>>();
  public static final Map<String, List<DeviceProperty>> BROADCASTS = new HashMap<String, List<DeviceProperty>>();

  private PropertyPublisher() {
  }

  public static synchronized void setProperties(Description session, List<DeviceProperty> properties) {
    List<DeviceProperty> list = PROPERTIES.get(session.getSid());
    if (list == null) {
      list = new ArrayList<DeviceProperty>();
      PROPERTIES.put(session.getSid(), list);
    }
    list.addAll(properties);
  }

  public static void setImageProperties(Description session, List<DeviceProperty> properties) {
    setProperties(session, properties);
  }

  public static synchronized void broadcastProperties(Description session, List<DeviceProperty> properties) {
    BROADCASTS.put(session.getSid(), new ArrayList<DeviceProperty>(properties));
  }

  public static synchronized void removeSession(Description session) {
    PROPERTIES.remove(session.getSid());
    BROADCASTS.remove(session.getSid());
  }
}
