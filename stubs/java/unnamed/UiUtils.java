package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) UI helpers of the device picker.
 */
public final class UiUtils {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private UiUtils() {
  }

  /** Large screens (600dp and wider) show the picker as a popup. */
  public static boolean usePopupLayout(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    return configuration.smallestScreenWidthDp >= 600;
  }

  /** The id of the named resource of the app, or 0 when there is none. */
  public static int getResourceId(Context context, String type, String name) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }

  /** Radio rows are allowed; the row layout decides whether it has a radio button. */
  public static boolean isRadioModeEnabled() {
    return true;
  }

  public static void runOnUiThread(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      MAIN.post(task);
    }
  }
}
