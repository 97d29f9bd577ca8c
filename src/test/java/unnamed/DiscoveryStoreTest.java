/*
 * Exercises DiscoveryStore through one service's life on a single device: a first and a repeated
 * add, an update with a renamed device and a newer version, lookups, and removal. It also checks
 * that a service with an empty id is refused. Each test builds its own store, so no state carries
 * between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discovery store adds, updates, finds and removes services, merging devices with DeviceUtil. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryStoreTest {

  /**
   * Only the service id and version vary; the other fields stay fixed, so lookups and updates
   * depend on these two values alone.
   */
  private static Description service(String sid, short version) {
    return new Description(sid, "Player", 0, 0, 0, version);
  }

  @Test
  public void addsUpdatesFindsAndRemovesServices() {
    DiscoveryStore store = new DiscoveryStore();
    Device tv = DeviceTest.tv();

    assertTrue(store.addService(service("amzn.media", (short) 1), tv));
    // Adding the same service id and version on the same device a second time returns false, so
    // the duplicate is not counted as a new add.
    assertFalse(store.addService(service("amzn.media", (short) 1), tv));
    assertEquals(Collections.singletonList(tv), store.getActiveDevices("amzn.media"));

    Device renamed = new Device(tv);
    renamed.setFriendlyName("Bedroom TV");
    assertTrue(store.updateAll(service("amzn.media", (short) 2), renamed));
    Device found = store.getDevice("uuid-tv");
    assertEquals("Bedroom TV", found.getFriendlyName());
    assertEquals(2, store.getService("uuid-tv", "amzn.media").getVersion());

    // Once the device's only service is removed, getActiveDevices for that id is empty and
    // findDevice called with true returns null for the device.
    assertTrue(store.removeService("uuid-tv", "amzn.media"));
    assertTrue(store.getActiveDevices("amzn.media").isEmpty());
    assertNull(store.findDevice("uuid-tv", true));
  }

  @Test
  public void refusesServiceWithoutId() {
    DiscoveryStore store = new DiscoveryStore();
    assertFalse(store.addService(service("", (short) 1), DeviceTest.tv()));
    assertNull(store.getDevice("uuid-tv"));
  }
}
