package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) component locator: components registered by
 * type.
 */
public class ServiceLocator {

  private static final ServiceLocator INSTANCE = new ServiceLocator();

  public final Map<Class<?>, Object> components = new ConcurrentHashMap<Class<?>, Object>();

  public static ServiceLocator getInstance() {
    return INSTANCE;
  }

  public boolean has(Class<?> type) {
    return components.containsKey(type);
  }

  public <T> T get(Class<T> type) {
    return type.cast(components.get(type));
  }
}
