package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the kind of an activity.
 */
public enum ActivityType implements TEnum {
  NONE(0),
  INSTALL(1),
  MEDIA(2);

  private final int value;

  ActivityType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ActivityType findByValue(int value) {
    for (ActivityType item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
