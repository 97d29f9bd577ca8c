/*
 * Checks that the configuration manager reads what ConfigSource publishes, and how getValue2 falls
 * back to its default. It also checks that listeners stop hearing changes once removed. A listener
 * passed to getConfiguration2 is notified by notifyListeners, while one added with attachListener
 * hears each new publish at once, with the published text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerTest {

    @Test
    public void valuesComeFromTheConfigurationSourceAndListenersAreNotified() {
        // The configuration is published before initialize, so the first read already sees it.
        ConfigSource.publish(RemoteConfigManager.CONFIG_ARN, "{\"APP\":{\"interval\":\"30\",\"endpoint\":\"NULL\"}}");
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication(),
                Collections.singletonMap(RemoteConfigManager.DEVICE_ID_KEY, "device-1"), true);
        // The attributes passed to initialize reach the client unchanged.
        assertEquals("device-1", manager.client.getAttributes().getAll().get(RemoteConfigManager.DEVICE_ID_KEY));

        final List<String> local = new ArrayList<>();
        RemoteConfigManager.ConfigurationListener localListener = local::add;
        String config = manager.getConfiguration2(localListener);
        assertEquals("30", RemoteConfigManager.getValue2(config, ConfigSource.Namespace.APP, "interval", "60"));
        // The text "NULL" gives null, not the default.
        assertNull(RemoteConfigManager.getValue2(config, ConfigSource.Namespace.APP, "endpoint", "default"));
        assertEquals("60", RemoteConfigManager.getValue2(config, ConfigSource.Namespace.APP, "missing", "60"));
        // A namespace missing from the configuration also gives the default.
        assertEquals("60", RemoteConfigManager.getValue2("{}", ConfigSource.Namespace.APP, "interval", "60"));

        manager.notifyListeners(config);
        manager.removeListener(localListener);
        manager.notifyListeners("{}");
        // Only the first notification arrived, because the listener was removed before the second.
        assertEquals(Collections.singletonList(config), local);

        final List<String> watched = new ArrayList<>();
        RemoteConfigManager.ConfigurationListener watchedListener = watched::add;
        manager.attachListener(watchedListener);
        String changed = "{\"APP\":{\"interval\":\"10\"}}";
        ConfigSource.publish(RemoteConfigManager.CONFIG_ARN, changed);
        // Delivery happens inside publish, since this is checked right after it with no waiting.
        assertEquals(Collections.singletonList(changed), watched);
        // A read with no listener returns the latest published configuration.
        assertEquals("10", RemoteConfigManager.getValue2(manager.getConfiguration2(null), ConfigSource.Namespace.APP, "interval", "60"));
        manager.removeListener(watchedListener);
        ConfigSource.publish(RemoteConfigManager.CONFIG_ARN, "{}");
        // The publish after removal reaches no one, so the list keeps only the earlier change.
        assertEquals(Collections.singletonList(changed), watched);
    }
}
