/*
 * Stand-in for the AppBrain SDK's banner loader. No ad is fetched: a load reports that the banner
 * loaded, on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class BannerLoader {

    public interface Listener {
        void onClicked();

        void onLoadFailed();

        void onLoaded();
    }

    public void load(final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded();
            }
        });
    }
}
