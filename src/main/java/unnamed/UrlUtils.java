package unnamed;

/**
 * Link URLs as they are written to logs.
 */
public class UrlUtils {
  /** The URL without the query and fragment, which may hold tokens. */
  public static String getOriginalUrl(String url) {
    // A null URL logs as an empty string.
    if (url == null) return "";
    int end = url.length();
    // Cut at whichever comes first: "a#b?c" keeps "a".
    for (char c : new char[] {'?', '#'}) {
      int i = url.indexOf(c);
      if (i >= 0 && i < end) end = i;
    }
    return url.substring(0, end);
  }

  public static String toLogString(String url) {
    return getOriginalUrl(url);
  }
}
