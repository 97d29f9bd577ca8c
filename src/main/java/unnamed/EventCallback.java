package unnamed;

import com.talleza.utilities.Logs;

/**
 * Hears a screen's events: the event name and two values.
 */
public class EventCallback {
  public void onEvent(String value, String arg1, String arg2) {
    // The base class only logs the three values.
    Logs.verbose("EventCallback", value + " " + arg1 + " " + arg2);
  }
}
