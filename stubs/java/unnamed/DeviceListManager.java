package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) device list manager: while scanning, it fills
 * the picker with the devices its data sources offer for the wanted services, less those the
 * custom filter refuses, and remembers which service each device was listed for.
 */
public class DeviceListManager {

  public final Context context;
  public final DevicePickerAdapter adapter;
  public final List<DeviceDataSource> dataSources = new ArrayList<DeviceDataSource>();
  public final Set<String> serviceIds = new LinkedHashSet<String>();
  public final Map<String, String> serviceByDevice = new HashMap<String, String>();
  public DeviceFilter customFilter;
  public boolean discovering;
  public boolean ready;

  public DeviceListManager(Context context, DevicePickerAdapter adapter) {
    this.context = context;
    this.adapter = adapter;
  }

  public void setCustomFilter(DeviceFilter filter) {
    this.customFilter = filter;
  }

  public void addDataSource(DeviceDataSource source) {
    dataSources.add(source);
  }

  public void setServiceIds(List<String> ids) {
    setServiceIdSet(new LinkedHashSet<String>(ids));
  }

  public void setServiceIdSet(Set<String> ids) {
    serviceIds.clear();
    serviceIds.addAll(ids);
  }

  public void setUp() {
    ready = true;
  }

  public void setDiscovering(boolean discovering) {
    this.discovering = discovering;
    if (discovering) {
      startScanning();
    }
  }

  public void startScanning() {
    for (String serviceId : serviceIds) {
      Set<String> wanted = new LinkedHashSet<String>();
      wanted.add(serviceId);
      for (DeviceDataSource source : dataSources) {
        for (Device device : source.getDevices(wanted)) {
          if ((customFilter == null || customFilter.accept(device)) && !serviceByDevice.containsKey(device.getUuid())) {
            serviceByDevice.put(device.getUuid(), serviceId);
            adapter.addDevice(device);
          }
        }
      }
    }
    adapter.sortItems();
  }

  public String getServiceId(String uuid) {
    return serviceByDevice.get(uuid);
  }

  public void onDetachedFromWindow() {
    discovering = false;
  }

  public void tearDown() {
    discovering = false;
    ready = false;
    serviceByDevice.clear();
  }
}
