package unnamed;

import java.util.concurrent.Future;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) pending remote install result.
 */
public interface InstallResult<T> extends Future<T> {

  void setListener(InstallListener<T> listener);
}
