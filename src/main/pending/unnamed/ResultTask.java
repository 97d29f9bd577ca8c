package unnamed;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

import mx.obbevo.R;

/**
 * Loads the catalogue's categories.
 */
public class ResultTask implements Runnable {
    private final ResultCallback callback;

    public ResultTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String body;
        try {
            body = ServerApi.getCategories(Application.getString(R.string.lang));
        } catch (Exception e) {
            body = null;
        }
        final String result = body;
        Threads.runOnUiThread(() -> callback.onResult(result));
    }
}
