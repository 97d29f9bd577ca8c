package unnamed;

import java.util.List;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) services-hash store.
 */
public interface HashServiceProvider {

  List<Description> getServicesForHash(String hash);

  long saveHash(String hash, List<Description> services);

  void setCapacity(int capacity);

  boolean containsHash(String hash);
}
