package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the flag bits of a service description.
 */
public enum Extra implements TEnum {
  DEFAULT(0),
  LAUNCHABLE(1);

  private final int value;

  Extra(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static Extra findByValue(int value) {
    for (Extra item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
