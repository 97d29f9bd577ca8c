package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) discovery store's periodic purge: drops inactive
 * records and passes the store's size to the hash service.
 */
public class PurgeTask implements Runnable {

  public final DiscoveryStore store;

  public PurgeTask(DiscoveryStore store) {
    this.store = store;
  }

  @Override
  public void run() {
    store.purgeUnused();
    DiscoveryStore.notifyHashService(store);
  }
}
