package unnamed;

import android.view.View;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) device picker listener.
 */
public interface DeviceListListener {

  void onDeviceSelected(View view, Device device, String serviceId);

  void onDeviceDeselected(View view, Device device, String serviceId);
}
