/*
 * When run, adds one description record to the shared registry under the manager's service name.
 */
package unnamed;

/**
 * A Runnable that adds a DiscoveryRecord to the JmdnsManager registry
 */
public class DiscoveryRecordRunnable implements Runnable {

    public final Discovery manager;
    public final Description record;

    public DiscoveryRecordRunnable(Discovery jmdnsManager, Description record) {
        this.manager = jmdnsManager;
        this.record = record;
    }

    @Override
    public void run() {
        // If the manager is not initialized, an error is logged and the record is dropped, neither
        // queued nor retried.
        if (!Discovery.isInitialized(manager)) {
            Log2.error("JmdnsManager",
                    "Out of Order addDiscoveryRecord call. This should not happen");
            return;
        }

        Discovery.registry.addRecord(
                manager.serviceName,
                record);
    }
}
