package unnamed;

/**
 * Constants shared by the ad views.
 */
public class AdConstants {
  /** Tag of a banner whose layout names none. */
  public static final String DEFAULT_AD_TAG = "default";
}
