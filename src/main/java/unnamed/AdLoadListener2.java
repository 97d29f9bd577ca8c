package unnamed;

/**
 * Result of an AdViewCard load: the network that filled it, or "none" with the reason.
 */
public interface AdLoadListener2 {
  /**
   * network is "none" when no network filled the card; message then holds the reason.
   */
  void onResult(String network, String message);
}
