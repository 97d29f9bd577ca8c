package unnamed;

import com.talleza.utilities.Threads;

/**
 * Refreshes the splash settings from the backend when asked to, then tells whether the splash
 * flag (restricted links shown) is on.
 */
public class FlagTask implements Runnable {
    private final BoolCallback callback;
    private final boolean fetch;

    public FlagTask(BoolCallback callback, boolean fetch) {
        this.callback = callback;
        this.fetch = fetch;
    }

    @Override
    public void run() {
        if (fetch) ServerApi.fetchSplash();
        boolean on = ServerApi.isSplashFlagOn();
        Threads.runOnUiThread(() -> callback.onResult(on));
    }
}
