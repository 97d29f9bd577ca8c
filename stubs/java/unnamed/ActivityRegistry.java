package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) activity registry of this device: the activities
 * registered, by key.
 */
public class ActivityRegistry {

  private static final ActivityRegistry INSTANCE = new ActivityRegistry();

  public final Map<ActivityKey, WPActivity> activities = new LinkedHashMap<ActivityKey, WPActivity>();

  public static ActivityRegistry getInstance() {
    return INSTANCE;
  }

  public synchronized void register(WPActivity activity) {
    activities.put(activity.key, activity);
  }

  public synchronized void unregister(ActivityKey key) {
    activities.remove(key);
  }
}
