package unnamed;

import com.talleza.utilities.Logs;

/**
 * Log lines of the ad mediation; debug and info are written only in debug mode.
 */
public class AdLogger {
  /**
   * Each level maps to the Logs call of the same level; warning uses warn.
   */
  public static void info(String tag, String msg) {
    Logs.info(tag, msg);
  }

  public static void debug(String tag, String msg) {
    Logs.debug(tag, msg);
  }

  public static void warning(String tag, String msg) {
    Logs.warn(tag, msg);
  }

  public static void error(String tag, String msg) {
    Logs.error(tag, msg);
  }
}
