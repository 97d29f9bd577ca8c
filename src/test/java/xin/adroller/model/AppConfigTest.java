/*
 * Checks that AdManager fetches the AdRoller configuration from the backend and stores it where
 * AppConfig.read finds it. A BannerEvent is expected on the EventBus only when the fetch succeeds.
 * setUp initialises TallezaUtilities, starts the backend and registers this test as a subscriber,
 * and tearDown undoes all three so no server or configuration carries into the next test. fetch
 * drives the main looper until AdManager's ready callback fires.
 */
package xin.adroller.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.configuration.UtilitiesConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import de.greenrobot.event.EventBus;
import unnamed.AdManager;
import unnamed.BannerEvent;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
  /**
   * Every BannerEvent the bus delivers while this test is registered; the tests count them.
   */
  private final List<BannerEvent> events = new ArrayList<>();
  private Backend backend;

  @Before
  public void setUp() throws Exception {
    TallezaUtilities.init(RuntimeEnvironment.getApplication(), false);
    backend = Backend.start();
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
    backend.stop();
    // Clearing the static configuration keeps a URL for this test's stopped server from reaching
    // the next test.
    TallezaUtilities.configuration = null;
  }

  /**
   * The greenrobot EventBus finds this subscriber method by its name, onEvent, and by its
   * parameter type.
   */
  public void onEvent(BannerEvent event) {
    events.add(event);
  }

  /** Points the AdRoller url setting at the backend path and runs AdManager's fetch to its end. */
  private void fetch(String path) throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    UtilitiesConfiguration.Builder builder = new UtilitiesConfiguration.Builder(activity);
    TallezaUtilities.configuration = new UtilitiesConfiguration(builder.setLudaprp(backend.url() + path));
    AtomicBoolean ready = new AtomicBoolean();
    AdManager.getInstance().initialize(activity, () -> ready.set(true));
    // Robolectric's main looper does not run by itself. Each pass idles it to deliver posted
    // callbacks, then sleeps 10 ms so the fetch's other threads can work. After 10 seconds the
    // loop gives up and the assertion fails.
    for (long end = System.currentTimeMillis() + 10000; !ready.get() && System.currentTimeMillis() < end; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(ready.get());
  }

  @Test
  public void theFetchedConfigurationIsStoredAndReadBack() throws Exception {
    fetch("/adroller/config.json");
    AppConfig config = AdManager.getInstance().getAppConfig();
    assertEquals("Obbevo", config.appName);
    assertEquals(3, config.adUnitList.size());
    AdUnit banner = config.adUnitList.get(0);
    assertEquals("add-roll-banner", banner.id);
    // auto_reload is 30 for this unit, the reload interval that BannerTest waits out.
    assertEquals(30, banner.auto_reload);
    assertEquals("mobfox-banner", banner.networkList.get(3).internalId);
    assertEquals(3, banner.networkList.get(3).order);
    assertTrue(config.apiKeyList.get(0).enabled);
    // The successful fetch is expected to post exactly one BannerEvent.
    assertEquals(1, events.size());
  }

  @Test
  public void aFailedFetchKeepsTheStoredConfiguration() throws Exception {
    // A configuration is stored first, so the test can see that the failed fetch leaves it in
    // place.
    AppConfig.save("{\"app_config\": {\"app_name\": \"Stored\"}}");
    // A path the backend can't serve, so the fetch fails, yet ready is still expected to fire.
    fetch("/adroller/missing.json");
    assertEquals("Stored", AppConfig.read().appName);
    assertEquals(0, events.size());

    // For truncated JSON, read is expected to return null rather than throw.
    AppConfig.save("{\"app_config\": ");
    assertNull(AppConfig.read());
  }
}
