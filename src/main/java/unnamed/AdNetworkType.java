package unnamed;

/**
 * Ad networks as the remote configuration names them, in network entries and api keys.
 */
public enum AdNetworkType {
  /**
   * Names are compared with equals, as in findApiKey, so they must match the configuration's
   * strings and case exactly.
   */
  Admob("admob"),
  AdmobBannerAsNative("admob_banner_as_native"),
  AdmobNativeAsBanner("admob_native_as_banner"),
  StartApp("startapp"),
  Mobfox("mobfox"),
  AppBrain("appbrain");

  private final String networkName;

  AdNetworkType(String networkName) {
    this.networkName = networkName;
  }

  public String getNetworkName() {
    return networkName;
  }
}
