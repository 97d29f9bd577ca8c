package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) device information (named apart from the app's
 * own DeviceInfo).
 */
public interface WhisperDeviceInfo {

  String getUuid();

  String getSerialNumber();
}
