package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote install result listener.
 */
public interface InstallListener<T> {

  void onComplete(InstallResult<T> result);
}
