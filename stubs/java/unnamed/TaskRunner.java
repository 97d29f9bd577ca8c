package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) worker threads: named tasks run on a small
 * shared pool, periodic ones on its scheduler.
 */
public final class TaskRunner {

  private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(2, new ThreadFactory() {
    @Override
    public Thread newThread(Runnable task) {
      Thread thread = new Thread(task, "WhisperLinkTask");
      thread.setDaemon(true);
      return thread;
    }
  });

  private TaskRunner() {
  }

  public static void submit(String name, Runnable task) {
    POOL.execute(task);
  }

  /** Runs task after delayMs, then every periodMs when periodMs is positive. */
  public static void schedule(String name, Runnable task, long delayMs, long periodMs) {
    if (periodMs > 0) {
      POOL.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
    } else {
      POOL.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
  }

  /** Opens a named trace section and returns its id for endSection. */
  public static String beginSection(String name) {
    return name + "@" + Thread.currentThread().getId();
  }

  public static void endSection(String name, String sessionId) {
  }
}
