package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) discovery record: one device with the services
 * it offers, each marked active or not. Removing a service only marks it inactive; a record with
 * no active service is inactive.
 */
public class DeviceRecord {

  public Device device;
  public final Map<String, Description> services = new LinkedHashMap<String, Description>();
  public final Map<String, Boolean> activeServices = new LinkedHashMap<String, Boolean>();

  public DeviceRecord(Device device) {
    this.device = device;
  }

  public DeviceRecord(Device device, Description service) {
    this(device);
    addService(service);
  }

  public List<Description> getServices() {
    return getServices(true);
  }

  public List<Description> getServices(boolean active) {
    List<Description> list = new ArrayList<Description>();
    for (Map.Entry<String, Description> entry : services.entrySet()) {
      if (!active || activeServices.get(entry.getKey())) {
        list.add(entry.getValue());
      }
    }
    return list;
  }

  public boolean isActive() {
    return activeServices.containsValue(Boolean.TRUE);
  }

  /** Adds or reactivates a service; true when the record changed. */
  public boolean addService(Description service) {
    String sid = service.getSid();
    boolean changed = !service.equals(services.get(sid)) || !Boolean.TRUE.equals(activeServices.get(sid));
    services.put(sid, service);
    activeServices.put(sid, Boolean.TRUE);
    return changed;
  }

  /** Marks a service inactive; true when it was active. */
  public boolean removeService(String serviceId) {
    if (Boolean.TRUE.equals(activeServices.get(serviceId))) {
      activeServices.put(serviceId, Boolean.FALSE);
      return true;
    }
    return false;
  }

  public Device getDevice() {
    return device;
  }

  /** The device, or null when only active devices are asked for and this one is not. */
  public Device getDevice(boolean active) {
    return !active || isActive() ? device : null;
  }

  public Device getDeviceCopy() {
    return device == null ? null : new Device(device);
  }

  public Description getService(String serviceId) {
    return services.get(serviceId);
  }

  public Description getService(boolean active, String serviceId) {
    if (active && !Boolean.TRUE.equals(activeServices.get(serviceId))) {
      return null;
    }
    return services.get(serviceId);
  }

  public boolean hasService(String serviceId) {
    return services.containsKey(serviceId);
  }

  /** Replaces a service the record already holds; true when it changed. */
  public boolean updateService(Description service) {
    if (!hasService(service.getSid())) {
      return false;
    }
    return addService(service);
  }

  /** Merges the device and adds or updates the service; true when anything changed. */
  public boolean updateOrAdd(Description service, Device updated) {
    boolean changed = DeviceUtil.updateDevice(device, updated);
    return addService(service) | changed;
  }
}
