package unnamed;

import android.os.Handler;
import android.os.Message;

import mx.obbevo.activities.MainActivity;

/**
 * Reads the splash settings (the reward popup) off the main thread and hands them to the handler
 * as message 1; with none, the message is empty.
 */
public class ShareFetchCallback extends Thread {
    private final Handler handler;

    public ShareFetchCallback(MainActivity activity, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage(1);
        // Sent even when the settings are null, so the handler gets message 1 on every run.
        message.obj = ServerApi.getSplashSettings();
        handler.sendMessage(message);
    }
}
