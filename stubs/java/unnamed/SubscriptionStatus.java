package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * the result of a property subscription.
 */
public enum SubscriptionStatus implements TEnum {
  SUCCESS(0),
  DENIED(1),
  FAILURE(2);

  private final int value;

  SubscriptionStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static SubscriptionStatus findByValue(int value) {
    for (SubscriptionStatus item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
