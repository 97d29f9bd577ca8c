/*
 * Runs on the looper the handler is bound to, normally the main one. It shows the message as a
 * single-button dialog with HTML-formatted title and text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talleza.utilities.Strings;

import mx.obbevo.activities.MainActivity;

/**
 * Shows the backend's push message (message 1 with a PushStatus) on the home.
 */
public class ShareHandler extends Handler {
    private final MainActivity activity;

    public ShareHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Anything but what == 1 carrying a PushStatus is ignored, as is any message arriving
        // while the home is finishing.
        if (message.what != 1 || !(message.obj instanceof PushStatus) || activity.isFinishing()) return;
        PushStatus status = (PushStatus) message.obj;
        // A message that Strings.isNull rejects shows no dialog, even when a title is present.
        if (Strings.isNull(status.message)) return;
        DialogHelper.createDialogBuilder(activity)
                .title(Strings.fromHtml(status.title == null ? "" : status.title))
                .content(Strings.fromHtml(status.message))
                .positiveText("Aceptar")
                .show();
    }
}
