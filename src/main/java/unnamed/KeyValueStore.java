package unnamed;

/**
 * A store of named entries.
 */
public interface KeyValueStore {
    /**
     * One stored value.
     */
    interface Entry {
    }

    void load();

    Entry get(String name);

    void put(String name, Entry value);

    void remove(String name);

    void clear();

    void setUnencrypted(String name, boolean isUnEncryptedValue);

    /** The app's store: it keeps nothing. */
    static KeyValueStore getInstance() {
        // Each call gives a new store, so nothing put into it survives to the next getInstance.
        return new NoOpStore();
    }
}
