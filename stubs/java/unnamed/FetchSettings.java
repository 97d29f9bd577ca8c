// Stand-in for Fetch2's FetchConfiguration (part of the download engine in unnamed.FetchClient).
package unnamed;

import android.content.Context;

public class FetchSettings {
    final Context context;
    int concurrentLimit = 1;
    long progressInterval = 2000;
    boolean autoStart = true;
    Downloader downloader;
    NetworkPolicy networkPolicy = NetworkPolicy.ALL;

    FetchSettings(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final FetchSettings settings;

        public Builder(Context context) {
            settings = new FetchSettings(context);
        }

        public Builder enableLogging(boolean enabled) {
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            settings.concurrentLimit = limit;
            return this;
        }

        /**
         * Ignored in this stub; Fetch2 keeps each namespace's downloads apart.
         */
        public Builder setNamespace(String namespace) {
            return this;
        }

        /**
         * Ignored here; Fetch2 then retries downloads that lost the network once it returns.
         */
        public Builder enableRetryOnNetworkGain(boolean enabled) {
            return this;
        }

        public Builder setProgressReportingInterval(long millis) {
            settings.progressInterval = millis;
            return this;
        }

        public Builder enableAutoStart(boolean enabled) {
            settings.autoStart = enabled;
            return this;
        }

        public Builder setDownloader(Downloader downloader) {
            settings.downloader = downloader;
            return this;
        }

        public Builder setNetworkType(NetworkPolicy policy) {
            settings.networkPolicy = policy;
            return this;
        }

        public FetchSettings build() {
            return settings;
        }
    }
}
