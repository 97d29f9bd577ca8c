package unnamed;

/**
 * Stand-in for the Fling SDK's controller state: the callback server, the lock that waiters use
 * and whether the platform is connected.
 */
public final class WhisperLinkRegistry {

  private static final Object LOCK = new Object();
  private static CallbackServer callbacks;
  private static boolean connected;

  private WhisperLinkRegistry() {
  }

  public static void setCallbacks(CallbackServer server) {
    callbacks = server;
  }

  public static CallbackServer getCallbackHandler() {
    return callbacks;
  }

  /** The local device the platform runs on. */
  public static Device getContext() {
    return CallbackDescriber.getContext(false);
  }

  /** The in-process platform has no registrar to listen to: services are found through ServiceConnection. */
  public static void initRegistrarListener() {
  }

  public static Object getLock() {
    return LOCK;
  }

  public static void setConnected(boolean value) {
    connected = value;
  }
}
