package unnamed;

import android.util.Log;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) logger: each level writes to android.util.Log
 * under the caller's tag.
 */
public final class Log2 {

  private Log2() {
  }

  public static void log(String tag, String message) {
    Log.v(tag, message);
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void debug(String tag, String message, Throwable error) {
    Log.d(tag, message, error);
  }

  public static void info(String tag, String message) {
    Log.i(tag, message);
  }

  public static void warning(String tag, String message) {
    Log.w(tag, message);
  }

  public static void error(String tag, String message) {
    Log.e(tag, message);
  }

  public static void error(String tag, String message, Throwable error) {
    Log.e(tag, message, error);
  }

  /** Logs a performance marker: the start or end of a named span. */
  public static void perf(String tag, String name, String category, Metrics.Marker marker) {
    Log.v(tag, category + ": " + name + " " + marker);
  }

  /** Logs one metric value of an event. */
  public static void metric(Object source, String name, Metrics.Event event, long value) {
    Log.v("Metrics", name + " " + event + " " + value);
  }

  public static final class Metrics {

    public enum Marker {
      START, END
    }

    public enum Event {
      ADD_TIMER
    }
  }
}
