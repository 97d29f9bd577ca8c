package unnamed;

import android.view.View;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) view that holds the device picker list.
 */
public interface DeviceListContainer {

  void onDataSetChanged();

  View getView();
}
