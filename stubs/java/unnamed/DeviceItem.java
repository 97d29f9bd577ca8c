package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) device picker item: a device, equal to another
 * item of the same device uuid.
 */
public class DeviceItem extends Device {

  public final Device device;

  public DeviceItem(Device device) {
    super(device);
    this.device = device;
  }

  public Device getDevice() {
    return device;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DeviceItem
        && StringUtils.isEqual(device.getUuid(), ((DeviceItem) other).device.getUuid());
  }

  @Override
  public int hashCode() {
    return device.getUuid() == null ? 0 : device.getUuid().hashCode();
  }
}
