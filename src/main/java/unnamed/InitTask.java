/*
 * Runnable that, when clearCache is set, first clears AppCleanup's cache, resets AppCleanup and
 * clears the session, in that order; in every case it then records tracking data built from the
 * context.
 */
package unnamed;

import android.content.Context;

public final class InitTask implements Runnable {
  public final SessionManager session;
  public final boolean clearCache;
  public final Context context;

  public InitTask(SessionManager session, boolean clearCache, Context context) {
    this.session = session;
    this.clearCache = clearCache;
    this.context = context;
  }

  @Override
  public final void run() {
    if (clearCache) {
      AppCleanup.cache.clear();
      AppCleanup.reset();
      SessionManager.clearSession(session);
    }
    Tracker.track(ContextInfo.from(context));
  }
}
