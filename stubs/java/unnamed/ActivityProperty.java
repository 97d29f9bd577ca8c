/*
 * Keeps a key and a value, each optional and set only when not null. equals, hashCode and
 * compareTo go through the key and then the value, each time weighing the set flag before the
 * text, so an unset key sorts ahead of any set one. read takes field 1 as the key and field 2 as
 * the value only when they arrive as strings and skips any other field. write leaves out each null
 * one, so reading the written struct back keeps its nulls.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Stand-in for a WhisperLink (Amazon Fling SDK) thrift struct that the SDK does not ship here:
 * one named property of an activity.
 */
public class ActivityProperty implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("ActivityProperty");
  public static final TField KEY_FIELD_DESC = new TField("key", TType.STRING, (short) 1);
  public static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short) 2);

  public String key;
  public String value;

  public ActivityProperty() {
  }

  public ActivityProperty(String key, String value) {
    this();
    this.key = key;
    this.value = value;
  }

  public ActivityProperty(ActivityProperty other) {
    this.key = other.key;
    this.value = other.value;
  }

  public ActivityProperty deepCopy() {
    return new ActivityProperty(this);
  }

  public String getKey() {
    return this.key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public boolean isSetKey() {
    return this.key != null;
  }

  public String getValue() {
    return this.value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public boolean isSetValue() {
    return this.value != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ActivityProperty)) {
      return false;
    }
    ActivityProperty other = (ActivityProperty) that;
    if (isSetKey() != other.isSetKey() || (isSetKey() && !this.key.equals(other.key))) {
      return false;
    }
    if (isSetValue() != other.isSetValue() || (isSetValue() && !this.value.equals(other.value))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetKey());
    if (isSetKey()) {
      builder.append(this.key);
    }
    builder.append(isSetValue());
    if (isSetValue()) {
      builder.append(this.value);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    ActivityProperty other = (ActivityProperty) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetKey(), other.isSetKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKey()) {
      lastComparison = TBaseHelper.compareTo(this.key, other.key);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetValue(), other.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // key
          if (field.type == TType.STRING) {
            this.key = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // value
          if (field.type == TType.STRING) {
            this.value = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetKey()) {
      oprot.writeFieldBegin(KEY_FIELD_DESC);
      oprot.writeString(this.key);
      oprot.writeFieldEnd();
    }
    if (isSetValue()) {
      oprot.writeFieldBegin(VALUE_FIELD_DESC);
      oprot.writeString(this.value);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ActivityProperty(");
    sb.append("key:").append(this.key);
    sb.append(", value:").append(this.value);
    return sb.append(")").toString();
  }
}
