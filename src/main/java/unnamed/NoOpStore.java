/*
 * A KeyValueStore that keeps nothing: writes, removals, clears and the unencrypted flag are
 * ignored, and get returns null for every name.
 */
package unnamed;

public class NoOpStore implements KeyValueStore {
  @Override
  public void load() {
  }

  @Override
  public KeyValueStore.Entry get(String name) {
    return null;
  }

  @Override
  public void put(String name, KeyValueStore.Entry value) {
  }

  @Override
  public void remove(String name) {
  }

  @Override
  public void clear() {
  }

  @Override
  public void setUnencrypted(String name, boolean isUnEncryptedValue) {
  }
}
