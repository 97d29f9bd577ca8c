package unnamed;

import android.net.Uri;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Sends the user's suggestion of a movie to add.
 */
public class EmailSendTask implements Runnable {
    private final EmailSendCallback callback;
    private final String suggestion;

    public EmailSendTask(EmailSendCallback callback, String suggestion) {
        this.callback = callback;
        this.suggestion = suggestion;
    }

    @Override
    public void run() {
        boolean sent;
        try {
            sent = "ok".equals(ServerApi.sendRequest("api", "content", "suggestmovie", "suggestion=" + Uri.encode(suggestion), Application.getString(R.string.lang)));
        } catch (Exception e) {
            sent = false;
        }
        final boolean result = sent;
        Threads.runOnUiThread(() -> callback.onSent(result));
    }
}
