package unnamed;

import org.apache.thrift.TFieldIdEnum;

/**
 * Stand-in for the members that libthrift's TBase adds over the WhisperLink (Amazon Fling SDK)
 * thrift runtime, whose structs have no field-id enums: field access by id is not offered.
 */
public abstract class UntypedTBase {

  /**
   * Gives null for every id, unlike libthrift's generated structs, which return the field of a
   * known id.
   */
  public TFieldIdEnum fieldForId(int fieldId) {
    return null;
  }

  public boolean isSet(TFieldIdEnum field) {
    throw new UnsupportedOperationException("no field ids");
  }

  public Object getFieldValue(TFieldIdEnum field) {
    throw new UnsupportedOperationException("no field ids");
  }

  public void setFieldValue(TFieldIdEnum field, Object value) {
    throw new UnsupportedOperationException("no field ids");
  }
}
