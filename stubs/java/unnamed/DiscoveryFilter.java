package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery filter: keys with the values each key
 * accepted.
 */
public class DiscoveryFilter {

  public final Map<Validator, Iterable> entries = new LinkedHashMap<Validator, Iterable>();

  /** Adds a key with its values, checked by the key. */
  public <T> DiscoveryFilter add(Validator<T> key, Iterable<T> values) {
    entries.put(key, key.validate(values));
    return this;
  }

  public Map<Validator, Iterable> getEntries() {
    return entries;
  }
}
