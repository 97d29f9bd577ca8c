package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talleza.utilities.Strings;

import mx.obbevo.activities.MainActivity;

/**
 * The home's maintenance check: a maintenance message from the backend is shown; then, or at once
 * when there is none, the reward check runs.
 */
public class ShareFetcher extends Handler {
    private final MainActivity activity;

    public ShareFetcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // message.what is not checked; any other object counts as no maintenance.
        MaintenanceInfo info = message.obj instanceof MaintenanceInfo ? (MaintenanceInfo) message.obj : null;
        // A finishing screen gets no dialog, but the check still runs.
        if (info == null || Strings.isNull(info.message) || activity.isFinishing()) {
            MainActivity.runBackgroundCheck(activity);
            return;
        }
        // The background check runs once the dialog is dismissed, however it is closed.
        DialogHelper.createDialogBuilder(activity)
                .title(Strings.fromHtml(info.title == null ? "" : info.title))
                .content(Strings.fromHtml(info.message))
                .positiveText("Aceptar")
                .dismissListener(dialog -> MainActivity.runBackgroundCheck(activity))
                .show();
    }
}
