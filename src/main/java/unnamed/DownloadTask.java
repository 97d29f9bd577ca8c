package unnamed;

import android.app.Activity;

/**
 * Before a download: the download help on the screen, whose answer goes to the callback.
 */
public class DownloadTask implements Runnable {
    private final Activity activity;
    private final DialogChoiceCallback callback;

    public DownloadTask(Activity activity, DialogChoiceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Dialogs must be built on the UI thread, so run may be called from any thread.
        activity.runOnUiThread(() -> DialogHelper.showDownloadHelp(activity, callback));
    }
}
