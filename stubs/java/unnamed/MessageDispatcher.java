package unnamed;

import com.amazon.whisperplay.WPNotReadyException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) platform entry: whether the platform is ready,
 * and the fan-out of a call to each platform listener.
 */
public class MessageDispatcher {

  public volatile boolean ready;

  public interface DispatchListener {
    void dispatch(DnsMessage listener, Exception error);
  }

  public static void dispatch(MessageDispatcher owner, DnsMessage listener, DispatchListener callback, Exception error) {
    callback.dispatch(listener, error);
  }

  public void notifyReady() {
    ready = true;
  }

  public boolean isReady() {
    return ready;
  }

  public void checkReady() throws WPNotReadyException {
    if (!ready) {
      throw new WPNotReadyException("WhisperPlay is not ready");
    }
  }
}
