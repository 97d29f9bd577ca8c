package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * who may see an activity.
 */
public enum AccessLevel implements TEnum {
  PUBLIC(0),
  RESTRICTED(1),
  PRIVATE(2);

  private final int value;

  AccessLevel(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static AccessLevel findByValue(int value) {
    for (AccessLevel item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
