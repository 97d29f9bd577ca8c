/*
 * Tests DiscoveryManager2 against fake platform services registered with ServiceConnection. A
 * FilterInterface under "amzn.endpoint" logs add, remove and refresh calls as strings and keeps
 * the callback it is handed. Tests then drive that callback through a CallbackHandler client to
 * report services, as endpoint discovery would. The listener puts what it hears on a second queue.
 * Timed polls wait for work done off the test thread, and a short poll returning null shows that
 * nothing happened. Each test starts with the platform marked ready, and teardown shuts the
 * manager down and unregisters all three service ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.whisperlink.security.service.AuthDaemonInternal;
import com.amazon.whisperplay.WPNotReadyException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discovery manager keeps listeners with their filters and reports the devices found. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryManager2Test {

  private final MessageDispatcher platform = new MessageDispatcher();
  private final DiscoveryManager2 manager = new DiscoveryManager2(platform);
  /**
   * Entries read "add {...}", "remove {...}" or "refresh {...}"; a blocking queue lets tests wait
   * for calls with a timeout.
   */
  private final BlockingQueue<String> filterCalls = new LinkedBlockingQueue<String>();
  private final BlockingQueue<Object> heard = new LinkedBlockingQueue<Object>();
  /**
   * Set by addFilter, so it stays null until a listener is added; reportServices and the refresh
   * test depend on that order.
   */
  private DeviceCallback callback;

  /** The endpoint discovery service of the platform: it records the filters it is given. */
  private final ServiceFilter.FilterInterface endpoint = new ServiceFilter.FilterInterface() {
    @Override
    public void addFilter(Map<String, String> filter, DeviceCallback cb) {
      callback = cb;
      filterCalls.add("add " + filter);
    }

    @Override
    public void removeFilter(Map<String, String> filter, DeviceCallback cb) {
      filterCalls.add("remove " + filter);
    }

    @Override
    public void refresh(Map<String, String> filter, DeviceCallback cb) {
      filterCalls.add("refresh " + filter);
    }
  };

  private final DiscoveryListener listener = new DiscoveryListener() {
    @Override
    public void onRefreshed() {
      heard.add("refreshed");
    }

    @Override
    public void onServicesChanged(List<DeviceContext> services) {
      heard.add(services);
    }
  };

  @Before
  public void startPlatform() {
    ServiceConnection.register("amzn.endpoint", endpoint);
    // Both readiness calls are made; a manager built without them refuses addListener with
    // WPNotReadyException, as the last but one test shows.
    manager.onPlatformReady();
    manager.notifyPlatformReady();
  }

  @After
  public void stopPlatform() {
    manager.shutdown();
    // Registering null clears each fake, including the two that only the last test registers, so
    // no test sees another's services.
    for (String sid : new String[] {"amzn.endpoint", "amzn.reg", "amzn.auth.in"}) {
      ServiceConnection.register(sid, null);
    }
  }

  /**
   * serviceId is a single value and channels a CSV list; the manager turns them into the map
   * {serviceId=amzn.media, channels=inet,cloud} that the endpoint receives.
   */
  private static DiscoveryFilter mediaFilter() {
    return new DiscoveryFilter()
        .add(new SingleValueValidator<String>("serviceId"), Collections.singletonList("amzn.media"))
        .add(new CsvListValidator<String>("channels"), Arrays.asList("inet", "cloud"));
  }

  /** Endpoint discovery reports services to the callback the manager gave it. */
  private void reportServices(Map<String, String> filter, ServiceRecord... services) throws Exception {
    // Connecting a DeviceClient to the kept callback gives a CallbackHandler, whose
    // servicesUpdated plays the part of endpoint discovery.
    CallbackHandler handler = (CallbackHandler) new DeviceClient<CallbackHandler, Registrar.Client>(callback, null).connect();
    handler.servicesUpdated(filter, Arrays.asList(services));
  }

  @Test
  public void addsListenerReportsDevicesAndRemovesIt() throws Exception {
    // The expected string comes from HashMap.toString, so it matches only if the manager's map
    // prints its entries in the same order.
    Map<String, String> filter = new java.util.HashMap<String, String>();
    filter.put("serviceId", "amzn.media");
    filter.put("channels", "inet,cloud");
    manager.addListener(listener, mediaFilter());
    assertEquals("add " + filter, filterCalls.poll(5, TimeUnit.SECONDS));

    ServiceRecord tv = new ServiceRecord(DeviceTest.tv(), new Description("amzn.media", "Player", 0, 0, 0, (short) 1),
        Collections.singletonList("inet"));
    reportServices(filter, tv);

    @SuppressWarnings("unchecked")
    List<DeviceContext> found = (List<DeviceContext>) heard.poll(5, TimeUnit.SECONDS);
    assertEquals(1, found.size());
    assertEquals("uuid-tv", found.get(0).getDeviceId());
    // The address comes from the fixture's "inet" route, the one channel the record lists.
    assertEquals("127.0.0.1", found.get(0).getPropertyReader().getValue(DeviceContext.DeviceProperty.KEY_IPV4_ADDRESS));

    manager.removeListener(listener);
    assertEquals("remove " + filter, filterCalls.poll(5, TimeUnit.SECONDS));
    reportServices(filter, tv);
    // After removal, a report within 200 ms reaches no listener.
    assertNull(heard.poll(200, TimeUnit.MILLISECONDS));
  }

  @Test
  public void sharedFilterStaysWhileAnotherListenerUsesIt() throws Exception {
    DiscoveryListener other = new DiscoveryListener() {
      @Override
      public void onRefreshed() {
      }

      @Override
      public void onServicesChanged(List<DeviceContext> services) {
      }
    };
    manager.addListener(listener, mediaFilter());
    manager.addListener(other, mediaFilter());
    // Drains up to two filter calls from the adds, so only later calls are checked.
    filterCalls.poll(5, TimeUnit.SECONDS);
    filterCalls.poll(5, TimeUnit.SECONDS);

    manager.removeListener(other);
    // No remove reaches the endpoint while another listener still uses the same filter.
    assertNull(filterCalls.poll(200, TimeUnit.MILLISECONDS));
    manager.removeListener(listener);
    // Removing the last user of the filter sends a remove.
    assertTrue(filterCalls.poll(5, TimeUnit.SECONDS).startsWith("remove "));
  }

  @Test
  public void timedFilterRefreshesOnceAndReportsCompletion() throws Exception {
    // Adds the search-time key with "10" to the media filter.
    DiscoveryFilter timed = mediaFilter().add(new SingleValueValidator<String>(RefreshCheck.KEY_SEARCH_TIME), Collections.singletonList("10"));
    manager.addListener(listener, timed);
    assertTrue(filterCalls.poll(5, TimeUnit.SECONDS).startsWith("add "));

    // Reads the manager's stored map directly, so refreshComplete is called with the exact filter
    // it sent.
    Map<String, String> filter = manager.listenerFilters.get(listener);
    manager.refresh(listener);
    CallbackHandler handler = (CallbackHandler) new DeviceClient<CallbackHandler, Registrar.Client>(callback, null).connect();
    handler.refreshComplete(filter);
    // refreshComplete for that filter must reach the listener as onRefreshed.
    assertEquals("refreshed", heard.poll(5, TimeUnit.SECONDS));

    manager.refresh(listener);
    // After that, a refresh must reach the endpoint as "refresh" plus the filter map.
    assertEquals("refresh " + filter, filterCalls.poll(5, TimeUnit.SECONDS));
  }

  @Test
  public void subtractsDevicesAndRefusesWorkBeforeReady() {
    DeviceContext a = new DeviceContextBuilder.Builder().setDevice(new Device("A", "a", 1))
        .setDescription(new Description("amzn.media", null, 0, 0, 0, (short) 1)).build();
    DeviceContext b = new DeviceContextBuilder.Builder().setDevice(new Device("B", "b", 1))
        .setDescription(new Description("amzn.media", null, 0, 0, 0, (short) 1)).build();
    // Returns the first list minus the devices in the second: [a, b] minus [b] gives [a].
    assertEquals(Collections.singletonList(a), manager.subtractDevices(Arrays.asList(a, b), Collections.singletonList(b)));

    try {
      // A fresh manager on a new dispatcher never got the readiness calls; the empty queue
      // afterwards shows nothing reached the endpoint.
      new DiscoveryManager2(new MessageDispatcher()).addListener(listener, mediaFilter());
      fail("the platform is not ready");
    } catch (WPNotReadyException expected) {
      assertTrue(filterCalls.isEmpty());
    }
  }

  @Test
  public void registeredDevicesGetTheirSerialNumber() {
    // The registrar below reports this description for the device, and the service registered
    // under the same "amzn.auth.in" id answers the serial-number lookup.
    final Description authDaemon = new Description("amzn.auth.in", null, 3, 0, 0, (short) 1);
    ServiceConnection.register("amzn.reg", new Registrar.Iface() {
      @Override
      public List<Description> getFilteredServices(Device context) {
        return Collections.singletonList(authDaemon);
      }

      @Override
      public List<Device> getDevicesAndAllExplorerRoutes() {
        return new ArrayList<Device>(Collections.singletonList(DeviceTest.tv()));
      }
    });
    ServiceConnection.register("amzn.auth.in", new AuthDaemonInternal.Iface() {
      @Override
      public String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) {
        // The serial is built from the uuid, so the fixture's "uuid-tv" gives "serial-of-uuid-tv".
        return "serial-of-" + uuid;
      }

      @Override
      public String getKeyDataFor(String uuid) throws TException {
        // The other lookups throw, so any call to them fails the test.
        throw new TException("not asked");
      }

      @Override
      public String getDeviceSerialNumberFor(String uuid) throws TException {
        throw new TException("not asked");
      }

      @Override
      public String getDeviceTypeFor(String uuid) throws TException {
        throw new TException("not asked");
      }
    });

    List<WhisperDeviceInfo> devices = manager.getDevices();

    assertEquals(1, devices.size());
    assertEquals("serial-of-uuid-tv", devices.get(0).getSerialNumber());
  }
}
