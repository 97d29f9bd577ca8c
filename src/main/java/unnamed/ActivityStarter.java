/*
 * Runnable that holds a handler and an activity and, when run, passes both to
 * ActivityHandler.handleActivity, so the call can be posted and run later.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStarter implements Runnable {
  public final ActivityHandler handler;
  public final Activity activity;

  public ActivityStarter(ActivityHandler handler, Activity activity) {
    this.handler = handler;
    this.activity = activity;
  }

  @Override
  public final void run() {
    ActivityHandler.handleActivity(handler, activity);
  }
}
