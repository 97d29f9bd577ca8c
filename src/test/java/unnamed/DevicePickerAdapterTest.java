/*
 * Drives DevicePickerAdapter with a stub container, listener and data source. The first test: a
 * scan for one service id fills the rows from the data source, a row shows its device name with a
 * hidden check mark, and a tap reports the device, service id and container view to the listener.
 * After the tap, the row redraws with a visible check mark. The second test checks that
 * setMaxCount caps the row count, that initial devices become the selection, and that clear
 * empties it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device picker lists the devices found for its services and reports the one a user taps. */
@RunWith(RobolectricTestRunner.class)
public class DevicePickerAdapterTest {

  /**
   * Holds each onDeviceSelected call as [view, device, serviceId] so the test can check the
   * arguments afterwards; JUnit makes a new instance per test, so it starts empty.
   */
  private final List<Object[]> selected = new ArrayList<Object[]>();

  private static Device device(String name, String uuid) {
    // The third constructor argument is fixed at 1 for every test device.
    return new Device(name, uuid, 1);
  }

  @Test
  public void listsDevicesAndReportsTappedOne() {
    Application context = RuntimeEnvironment.getApplication();
    final FrameLayout containerView = new FrameLayout(context);
    DevicePickerAdapter adapter = new DevicePickerAdapter(context);
    // getView returns the same FrameLayout used as the rows' parent, so the test can check that
    // the listener receives it.
    adapter.setContainerView(new DeviceListContainer() {
      @Override
      public void onDataSetChanged() {
      }

      @Override
      public View getView() {
        return containerView;
      }
    });
    adapter.setListener(new DeviceListListener() {
      @Override
      public void onDeviceSelected(View view, Device device, String serviceId) {
        selected.add(new Object[] {view, device, serviceId});
      }

      @Override
      public void onDeviceDeselected(View view, Device device, String serviceId) {
      }
    });
    adapter.addDataSource(new DeviceDataSource() {
      @Override
      public List<Device> getDevices(Set<String> serviceIds) {
        // Answers only when the requested ids include "amzn.media"; for any other set it returns
        // an empty list and the scan finds nothing.
        return serviceIds.contains("amzn.media")
            ? Arrays.asList(device("Living room TV", "uuid-1"), device("Bedroom TV", "uuid-2"))
            : Collections.<Device>emptyList();
      }
    });
    adapter.setServiceIds(Collections.singletonList("amzn.media"));
    // Scanning after setServiceIds and addDataSource means the data source is asked with that id;
    // the two devices it returns give the count of 2.
    adapter.startScanning();

    assertEquals(2, adapter.getCount());
    // Position 1 is the second device, "Bedroom TV", so rows keep the data source's order.
    View row = adapter.getView(1, null, containerView);
    TextView title = row.findViewById(android.R.id.text1);
    assertEquals("Bedroom TV", title.getText().toString());
    // INVISIBLE rather than GONE: the unselected row keeps the check mark's space.
    assertEquals(View.INVISIBLE, ((ImageView) row.findViewById(android.R.id.checkbox)).getVisibility());

    adapter.handleOnClick(row);

    assertEquals(1, selected.size());
    // The listener gets the container's view, not the tapped row.
    assertEquals(containerView, selected.get(0)[0]);
    assertEquals("uuid-2", ((Device) selected.get(0)[1]).getUuid());
    assertEquals("amzn.media", selected.get(0)[2]);
    assertEquals(Collections.singletonList("amzn.media"), adapter.getServiceIdSelection());
    // Passing the old row as convertView redraws it; the check mark is now visible and has a
    // drawable.
    View again = adapter.getView(1, row, containerView);
    assertEquals(View.VISIBLE, ((ImageView) again.findViewById(android.R.id.checkbox)).getVisibility());
    assertNotNull(((ImageView) again.findViewById(android.R.id.checkbox)).getDrawable());
  }

  @Test
  public void maxCountCapsRowsAndClearDropsSelection() {
    DevicePickerAdapter adapter = new DevicePickerAdapter(RuntimeEnvironment.getApplication());
    adapter.addDevices(Arrays.asList(device("A", "a"), device("B", "b"), device("C", "c")));
    adapter.setInitialDevices(Collections.singletonList(device("B", "b")));
    // Three devices capped at 2 give two rows, while "B" from the initial devices stays the one
    // selected.
    adapter.setMaxCount(2);

    assertEquals(2, adapter.getCount());
    assertEquals(1, adapter.getSelection().size());
    adapter.clear();
    assertEquals(0, adapter.getSelection().size());
  }
}
