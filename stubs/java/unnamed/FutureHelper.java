package unnamed;

import java.util.concurrent.Future;

/**
 * Stand-in for the Fling SDK's remote player future listener.
 */
public final class FutureHelper {

  private FutureHelper() {
  }

  public interface FutureListener<T> {
    void onComplete(Future<T> future);
  }
}
