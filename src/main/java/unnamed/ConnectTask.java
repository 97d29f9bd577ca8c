package unnamed;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.Threads;

import mx.obbevo.core.YpActivity;

/**
 * Asks the backend whether the user's plan is allowed, then closes the progress dialog; when it is
 * not, the server error dialog is shown.
 */
public class ConnectTask implements Runnable {
    private final MaterialDialog dialog;
    private final Activity activity;

    public ConnectTask(MaterialDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is a blocking network call, so the task must run off the UI thread; the dialog is
        // touched only back on the UI thread.
        final boolean allowed = ServerApi.isPlanAllowed();
        Threads.runOnUiThread(() -> {
            dialog.dismiss();
            if (!allowed) YpActivity.showErrorDialog(activity, false);
        });
    }
}
