/*
 * Stand-in for the remote-configuration sync of the AWS client: when watching, each configuration
 * published to ConfigSource is read through the client and handed to the listeners added here.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigWatcher {
    private final RemoteConfigClient client;
    private final List<RemoteConfigManager.ConfigurationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Logger2 delegate;

    public ConfigWatcher(RemoteConfigClient client, Context context, boolean watch) {
        this.client = client;
        if (watch) {
            ConfigSource.watch(client.arn, new Runnable() {
                @Override
                public void run() {
                    sync();
                }
            });
        }
    }

    public void setDelegate(Logger2 delegate) {
        this.delegate = delegate;
    }

    public void addListener(RemoteConfigManager.ConfigurationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RemoteConfigManager.ConfigurationListener listener) {
        listeners.remove(listener);
    }

    private void sync() {
        String content = client.getConfiguration().getContent();
        Logger2 logger = delegate;
        if (logger != null) {
            logger.log("configuration synced for " + client.arn);
        }
        for (RemoteConfigManager.ConfigurationListener listener : listeners) {
            listener.onConfigurationChanged(content);
        }
    }
}
