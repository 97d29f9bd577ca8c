/*
 * Checks MdnsDiscovery in both directions on one TXT string. The record is parsed into a device on
 * a given route and into a description. A record map is then built from those two and compared key
 * by key with the parsed original, and the map is also encoded and parsed again. A second test
 * shows three inputs for which no description or no device is produced.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An mDNS TXT record becomes a WhisperLink device with its route and description, and back. */
@RunWith(RobolectricTestRunner.class)
public class MdnsDiscoveryTest {

  /**
   * The record is a series of quoted key=value pairs separated by spaces; the second test alters
   * single pairs with String.replace.
   */
  private static final String TXT = "\"dpv=1\" \"i=amzn.dmgr\" \"u=uuid-tv\" \"n=Living room TV\" \"t=5\" "
      + "\"at=account\" \"a=0\" \"v=3\" \"mv=1\" \"s=0\" \"f=0\" \"sp=4071\" \"ad=fire\"";

  @Test
  public void txtRecordBecomesDeviceAndDescriptionAndBack() {
    MdnsDiscovery discovery = new MdnsDiscovery(TXT, null);
    Route route = RouteFactory.createRoute("127.0.0.1");
    // The route's port 4070 differs from the record's sp value 4071; the second test shows that
    // when the two are equal, createDevice returns null.
    route.setPort(4070);

    Device device = discovery.createDevice("inet", route);
    Description description = discovery.createDescriptionFromRecords();

    assertEquals("uuid-tv", device.getUuid());
    assertEquals("Living room TV", device.getFriendlyName());
    assertEquals(5, device.getDeviceType());
    assertEquals(4071, device.getRoutes().get("inet").getSecurePort());
    assertEquals("amzn.dmgr", description.getSid());
    assertEquals(3, description.getVersion());

    Map<String, String> records = MdnsDiscovery.buildTxtRecordMap("tcp", 1, device, description);
    Map<String, String> original = MdnsDiscovery.parseTxtRecord(TXT);
    // Keys that buildTxtRecordMap leaves out are skipped, so only the values it does write must
    // match the original. u is then checked without that condition.
    for (String key : new String[] {"u", "n", "t", "at", "a", "v", "mv", "sp", "ad"}) {
      if (records.containsKey(key)) {
        assertEquals(key, original.get(key), records.get(key));
      }
    }
    assertEquals("uuid-tv", records.get("u"));
    Map<String, String> encoded = MdnsDiscovery.parseTxtRecord(MdnsDiscovery.encodeTxtRecord(records));
    assertEquals("4071", encoded.get("sp"));
    // c is absent from the input, and it must still be absent after encoding and parsing the map
    // again.
    assertEquals(false, encoded.containsKey("c"));
  }

  @Test
  public void refusesRestrictedOldOrPortlessServices() {
    // Changing a from 0 to 1, or v from 3 to 1, is each enough to make
    // createDescriptionFromRecords return null.
    assertNull(new MdnsDiscovery(TXT.replace("\"a=0\"", "\"a=1\""), null).createDescriptionFromRecords());
    assertNull(new MdnsDiscovery(TXT.replace("\"v=3\"", "\"v=1\""), null).createDescriptionFromRecords());
    Route samePort = RouteFactory.createRoute("127.0.0.1");
    samePort.setPort(4071);
    assertNull(new MdnsDiscovery(TXT, null).createDevice("inet", samePort));
  }
}
