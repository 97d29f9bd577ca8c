package unnamed;

import java.util.Map;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) filter matcher: a filter that names a search
 * time ("searchTime") runs a timed search, any other filter runs continuously.
 */
public class RefreshCheck {

  public static final String KEY_SEARCH_TIME = "searchTime";

  public final Map<String, String> filter;

  public RefreshCheck(Map<String, String> filter) {
    this.filter = filter;
  }

  public boolean isContinuous() {
    return !filter.containsKey(KEY_SEARCH_TIME);
  }
}
