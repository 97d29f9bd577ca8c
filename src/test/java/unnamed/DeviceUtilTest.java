/*
 * Checks DeviceUtil merging a newer record of a device into a known one. updateDevice copies the
 * friendly name, model and capabilities and returns true only when something changed. syncRoute
 * copies a route as a separate object when adding, deletes it when removing, and returns false
 * when there is nothing to change. Both records start as separate copies of DeviceTest.tv().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DeviceUtil merges a newer record of a device into the one already known. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

  @Test
  public void mergesDeviceExtendedInfoAndCapabilities() {
    Device known = DeviceTest.tv();
    Device newer = DeviceTest.tv();
    newer.setFriendlyName("Bedroom TV");
    newer.getExInfo().setModel("Stick 4K");
    // Replaces the capabilities with a new map whose requireTokenExchange is "true", against
    // "false" in the fixture, so the merge must take the newer value.
    newer.getExInfo().setCapabilities(new DeviceCapabilities());
    newer.getExInfo().getCapabilities().putValue("requireTokenExchange", "true");
    DeviceUtil.setCapability(newer, "dev.amazon.device.type", "fire");

    assertTrue(DeviceUtil.updateDevice(known, newer));

    assertEquals("Bedroom TV", known.getFriendlyName());
    assertEquals("Stick 4K", known.getExInfo().getModel());
    assertEquals("fire", DeviceUtil.getCapability(known, "dev.amazon.device.type"));
    assertTrue(DeviceUtil.requiresTokenExchange(known));
    // A second merge of the same record finds nothing to change and returns false.
    assertFalse(DeviceUtil.updateDevice(known, newer));
  }

  @Test
  public void syncsAddsAndRemovesRoutes() {
    Device known = DeviceTest.tv();
    Device newer = DeviceTest.tv();
    // Moves the "inet" address and adds a "cloud" route, so syncRoute has one change and one
    // addition to make.
    newer.getRoutes().get("inet").address = "127.0.0.2";
    Route cloud = new Route();
    cloud.name = "cloud";
    newer.putToRoutes("cloud", cloud);

    assertTrue(DeviceUtil.syncRoute(known, newer, "inet", true));
    assertEquals("127.0.0.2", known.getRoutes().get("inet").address);
    assertTrue(DeviceUtil.syncRoute(known, newer, "cloud", true));
    assertEquals(cloud, known.getRoutes().get("cloud"));
    // The stored route is equal but not the same object, so later edits to newer do not reach
    // known.
    assertNotSame(cloud, known.getRoutes().get("cloud"));
    // false removes the route; the second removal returns false because there is nothing left to
    // remove.
    assertTrue(DeviceUtil.syncRoute(known, newer, "cloud", false));
    assertFalse(known.getRoutes().containsKey("cloud"));
    assertFalse(DeviceUtil.syncRoute(known, newer, "cloud", false));
  }
}
