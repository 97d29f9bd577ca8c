package unnamed;

import java.util.List;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) source of devices for the picker: the devices
 * offering any of the given services.
 */
public interface DeviceDataSource {

  List<Device> getDevices(java.util.Set<String> serviceIds);
}
