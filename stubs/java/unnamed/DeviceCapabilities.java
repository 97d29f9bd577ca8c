/*
 * Unlike a Thrift-generated struct, which implements TBase, this stub implements only Serializable
 * and Comparable, so a Thrift serializer cannot take it.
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
 * the capability key/value pairs of a device's ExtendedInfo.
 */
public class DeviceCapabilities implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("DeviceCapabilities");
  public static final TField VALUES_FIELD_DESC = new TField("values", TType.MAP, (short) 1);

  public Map<String, String> values;

  public DeviceCapabilities() {
  }

  public DeviceCapabilities(DeviceCapabilities other) {
    if (other.values != null) {
      this.values = new HashMap<String, String>(other.values);
    }
  }

  public DeviceCapabilities deepCopy() {
    return new DeviceCapabilities(this);
  }

  public Map<String, String> getValues() {
    return this.values;
  }

  public void setValues(Map<String, String> values) {
    this.values = values;
  }

  public boolean isSetValues() {
    return this.values != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof DeviceCapabilities)) {
      return false;
    }
    DeviceCapabilities other = (DeviceCapabilities) that;
    if (isSetValues() != other.isSetValues() || (isSetValues() && !this.values.equals(other.values))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetValues());
    if (isSetValues()) {
      builder.append(this.values);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    DeviceCapabilities other = (DeviceCapabilities) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetValues(), other.isSetValues());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValues()) {
      lastComparison = TBaseHelper.compareTo(this.values, other.values);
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
        case 1: // values
          if (field.type == TType.MAP) {
            TMap map = iprot.readMapBegin();
            this.values = new HashMap<String, String>(2 * map.size);
            for (int i = 0; i < map.size; ++i) {
              String key;
              String value;
              key = iprot.readString();
              value = iprot.readString();
              this.values.put(key, value);
            }
            iprot.readMapEnd();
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
    if (isSetValues()) {
      oprot.writeFieldBegin(VALUES_FIELD_DESC);
      oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, this.values.size()));
      for (Map.Entry<String, String> entry : this.values.entrySet()) {
        oprot.writeString(entry.getKey());
        oprot.writeString(entry.getValue());
      }
      oprot.writeMapEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeviceCapabilities(");
    sb.append("values:").append(this.values);
    return sb.append(")").toString();
  }

  public void putValue(String key, String value) {
    if (this.values == null) {
      this.values = new HashMap<String, String>();
    }
    this.values.put(key, value);
  }

  public boolean deepEquals(DeviceCapabilities other) {
    return equals(other);
  }
}
