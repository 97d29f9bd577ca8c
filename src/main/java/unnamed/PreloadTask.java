package unnamed;

import com.talleza.utilities.Threads;

import mx.obbevo.activities.SplashActivity;

/**
 * Brings the splash settings from the backend (the flags and messages the screens read), then the
 * splash goes on with the start.
 */
public class PreloadTask extends Thread {
    private final SplashActivity activity;

    public PreloadTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.displayProgress(activity, "Cargando la configuración", 50);
        // Blocks this thread; the startup waits until it returns.
        ServerApi.fetchSplash();
        // The startup goes on, on the main thread, only after the fetch has returned.
        Threads.runOnUiThread(() -> SplashActivity.continueStartup(activity));
    }
}
