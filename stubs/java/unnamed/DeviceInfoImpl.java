package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) device information of one registered device.
 */
public class DeviceInfoImpl implements WhisperDeviceInfo {

  public final Device device;
  public String serialNumber;

  public DeviceInfoImpl(Device device) {
    this.device = device;
  }

  @Override
  public String getUuid() {
    return device.getUuid();
  }

  @Override
  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }
}
