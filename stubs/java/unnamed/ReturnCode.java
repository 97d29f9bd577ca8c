package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the result of an activity registrar subscription.
 */
public enum ReturnCode implements TEnum {
  SUCCESS(0),
  FAILURE(1);

  private final int value;

  ReturnCode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ReturnCode findByValue(int value) {
    for (ReturnCode item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
