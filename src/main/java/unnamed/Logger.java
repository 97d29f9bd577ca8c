package unnamed;

import com.talleza.utilities.Logs;

import mx.obbevo.core.UserMovieLogException;

/**
 * Playback reports that go to the crash reporter's cloud.
 */
public class Logger {
  public static void logErrorCloud(String message) {
    // The message is wrapped in an exception so the crash reporter records it as one.
    Logs.logException(new UserMovieLogException(message));
  }
}
