/*
 * Stand-in for the AppBrain SDK's app-alert display: shows the alert's title, text and button in a dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public final class IdleTasks {

    public interface TaskListener {
        void onShown(AdEventProtos.Dialog2 alert);
    }

    public static void run(Activity activity, AdEventProtos.Dialog2 alert, TaskListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(alert.title).setMessage(alert.body)
                .setPositiveButton(alert.buttonText, null).show();
        listener.onShown(alert);
    }
}
