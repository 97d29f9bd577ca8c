package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the access-level bits of a service description.
 */
public enum Rule implements TEnum {
  DEFAULT(0),
  LOCAL(1),
  ACCOUNT(2),
  HIDDEN(4);

  private final int value;

  Rule(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static Rule findByValue(int value) {
    for (Rule item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
