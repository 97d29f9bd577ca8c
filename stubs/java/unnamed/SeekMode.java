package unnamed;

import org.apache.thrift.TEnum;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift enum:
 * how a player seeks: to an absolute or a relative position.
 */
public enum SeekMode implements TEnum {
  ABSOLUTE(0),
  RELATIVE(1);

  private final int value;

  SeekMode(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static SeekMode findByValue(int value) {
    for (SeekMode item : values()) {
      if (item.value == value) {
        return item;
      }
    }
    return null;
  }
}
