/*
 * Stand-in for the AppBrain SDK's ad loader. No ad is fetched: a dispatched request reports that it
 * loaded, on the main thread.
 */
package unnamed;

import android.app.Activity;

public final class Loader {

    public static final class Config {
        public final String value;

        public Config(String value) {
            this.value = value;
        }

        public static String getValue(Config config) {
            return config.value;
        }
    }

    public interface Listener {
        void onLoaded(AdEventProtos.Request2 request);
    }

    public static final class Dispatcher {
        public static void dispatch(Activity activity, final AdEventProtos.Request2 request, String value, final Listener listener) {
            ContextInfo.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded(request);
                }
            });
        }
    }
}
