package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the type of a device.
 */
public enum DeviceKind implements TEnum {
  DEFAULT(0);

  private final int value;

  DeviceKind(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static DeviceKind findByValue(int value) {
    for (DeviceKind item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
