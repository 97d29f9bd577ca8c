/*
 * Runnable that holds an activity, request, config and listener so an ad load can be posted and
 * run later. Run unwraps the config with Loader.Config.getValue and passes all four to
 * Loader.Dispatcher.dispatch.
 */
package unnamed;

import android.app.Activity;

public final class AdLoadTask implements Runnable {
    public final Activity activity;
    public final AdEventProtos.Request2 request;
    public final Loader.Config config;
    public final Loader.Listener listener;

    public AdLoadTask(Activity activity, AdEventProtos.Request2 request, Loader.Config config, Loader.Listener listener) {
        this.activity = activity;
        this.request = request;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Loader.Dispatcher.dispatch(this.activity, this.request, Loader.Config.getValue(this.config), this.listener);
    }
}
