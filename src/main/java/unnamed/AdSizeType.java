package unnamed;

/**
 * Ad sizes as the remote configuration names them in an ad unit's ad_size.
 */
public enum AdSizeType {
  /**
   * These strings must equal an ad unit's ad_size in the configuration, case included.
   */
  Native("native"),
  Banner("banner");

  private final String adSize;

  AdSizeType(String adSize) {
    this.adSize = adSize;
  }

  public String getAdSize() {
    return adSize;
  }
}
