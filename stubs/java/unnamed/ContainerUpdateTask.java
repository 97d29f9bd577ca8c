package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) picker update: tells the list container that
 * the data changed.
 */
public class ContainerUpdateTask implements Runnable {

  public final DevicePickerAdapter adapter;

  public ContainerUpdateTask(DevicePickerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    DeviceListContainer container = DevicePickerAdapter.getContainer(adapter);
    if (container != null) {
      container.onDataSetChanged();
    }
  }
}
