/*
 * Checks that Thrift structs survive a write and read through an in-memory buffer with both the
 * binary and the compact protocol: Device with its extended info and routes, a service
 * DescriptionList, and a WPActivity that nests a device. The tv() fixture is reused by other tests
 * in the package. A second test checks that optional fields left unset are still unset after the
 * round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

/** The WhisperLink structs come back equal after a thrift write and read. */
public class DeviceTest {

  /**
   * Writes and reads through the same protocol object over one TMemoryBuffer, so the read consumes
   * exactly what was written. compact picks TCompactProtocol, else TBinaryProtocol. The filled
   * read instance is returned for comparison.
   */
  private static <T extends TBase> T roundTrip(T written, T read, boolean compact) throws Exception {
    TMemoryBuffer buffer = new TMemoryBuffer(256);
    TProtocol protocol = compact ? new TCompactProtocol(buffer) : new TBinaryProtocol(buffer);
    written.write(protocol);
    read.read(protocol);
    return read;
  }

  /**
   * Sets optional fields, extended info, one capability and an "inet" route so the round trips
   * cover them; each call builds new objects, so callers can change one copy without touching
   * another.
   */
  static Device tv() {
    Device device = new Device("Living room TV", "uuid-tv", 5);
    device.setExtProtocolVersion(2);
    device.setAccountHint("account");
    ExtendedInfo info = new ExtendedInfo();
    info.setManufacturer("Maker");
    info.setModel("Stick");
    DeviceCapabilities capabilities = new DeviceCapabilities();
    capabilities.putValue("requireTokenExchange", "false");
    info.setCapabilities(capabilities);
    device.setExInfo(info);
    Route route = new Route();
    // address is a public field and is set directly, beside the setters used for the ports.
    route.address = "127.0.0.1";
    route.setPort(4070);
    route.setSecurePort(4071);
    device.routes = new HashMap<String, Route>();
    device.putToRoutes("inet", route);
    return device;
  }

  @Test
  public void structsRoundTrip() throws Exception {
    Device device = tv();
    // Device goes through the binary protocol and its ExtendedInfo through the compact one, so
    // both protocols are covered.
    assertEquals(device, roundTrip(device, new Device(), false));
    assertEquals(device.getExInfo(), roundTrip(device.getExInfo(), new ExtendedInfo(), true));

    DescriptionList list = new DescriptionList();
    list.addToServices(new Description("amzn.dmgr", "Device manager", 0, 0, 0, (short) 2));
    list.addToServices(new Description("amzn.media", "Player", 1, 0, 0, (short) 1));
    assertEquals(list, roundTrip(list, new DescriptionList(), false));

    WPActivity activity = new WPActivity(new ActivityKey("movie-1"), ActivityType.MEDIA);
    activity.accessLevel = AccessLevel.RESTRICTED;
    activity.properties = new ArrayList<ActivityProperty>(Arrays.asList(new ActivityProperty("title", "A movie")));
    List<Device> involved = new ArrayList<Device>();
    involved.add(device);
    activity.devicesInvolved = involved;
    activity.storeId = "B00STORE";
    // The activity holds the full device in devicesInvolved, so a nested struct list goes through
    // the compact protocol.
    assertEquals(activity, roundTrip(activity, new WPActivity(), true));
  }

  @Test
  public void unsetFieldsStayUnset() throws Exception {
    Device read = roundTrip(new Device(), new Device(), false);
    // isSet checks reading false show that unset fields are not written, so the read leaves them
    // unset.
    assertEquals(false, read.isSetExtProtocolVersion());
    assertEquals(false, read.isSetRoutes());
  }
}
