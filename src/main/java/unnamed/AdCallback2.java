package unnamed;

/**
 * Events of a banner's networks.
 */
public interface AdCallback2 {
  /**
   * network is an AdNetworkType name, e.g. "admob" or "admob_native_as_banner".
   */
  void onNetworkLoaded(String network);

  void onNetworkFailed(String network);

  void onAdClicked(String network);

  void onAdClosed(String network);
}
