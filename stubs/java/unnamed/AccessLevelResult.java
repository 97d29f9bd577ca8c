package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the answer to an access-level change.
 */
public enum AccessLevelResult implements TEnum {
  SUCCESS(0),
  NOT_ALLOWED(1),
  NOT_FOUND(2);

  private final int value;

  AccessLevelResult(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static AccessLevelResult findByValue(int value) {
    for (AccessLevelResult item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
