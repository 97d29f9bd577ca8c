package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) string helpers.
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.length() == 0;
  }

  /** True when both are null or both hold the same text. */
  public static boolean isEqual(String first, String second) {
    return first == null ? second == null : first.equals(second);
  }

  /** True when both hold the same text, ignoring case; a null never matches. */
  public static boolean matches(String value, String other) {
    return value != null && value.equalsIgnoreCase(other);
  }
}
