package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the security bits of a service description.
 */
public enum Filter implements TEnum {
  DEFAULT(0),
  AUTHENTICATED(1),
  ENCRYPTED(2);

  private final int value;

  Filter(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static Filter findByValue(int value) {
    for (Filter item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
