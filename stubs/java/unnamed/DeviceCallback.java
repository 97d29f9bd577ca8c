/*
 * Holds a device, its service description and two strings, and reads and writes them as a Thrift
 * struct with field ids 1 to 4. Unlike a Thrift-generated struct, which implements TBase, this
 * stub implements only Serializable and Comparable, so code that needs a TBase, such as a Thrift
 * serializer, cannot take it.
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
 * a callback endpoint: the device and the service description to call back, with its channel.
 */
public class DeviceCallback implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("DeviceCallback");
  public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short) 1);
  public static final TField DESCRIPTION_FIELD_DESC = new TField("description", TType.STRUCT, (short) 2);
  public static final TField COMMCHANNELID_FIELD_DESC = new TField("commChannelId", TType.STRING, (short) 3);
  public static final TField CONNINFO_FIELD_DESC = new TField("connInfo", TType.STRING, (short) 4);

  public Device device;
  public Description description;
  public String commChannelId;
  public String connInfo;

  public DeviceCallback() {
  }

  public DeviceCallback(Device device, Description description) {
    this();
    this.device = device;
    this.description = description;
  }

  public DeviceCallback(DeviceCallback other) {
    if (other.device != null) {
      this.device = new Device(other.device);
    }
    if (other.description != null) {
      this.description = new Description(other.description);
    }
    this.commChannelId = other.commChannelId;
    this.connInfo = other.connInfo;
  }

  public DeviceCallback deepCopy() {
    return new DeviceCallback(this);
  }

  public Device getDevice() {
    return this.device;
  }

  public void setDevice(Device device) {
    this.device = device;
  }

  public boolean isSetDevice() {
    return this.device != null;
  }

  public Description getDescription() {
    return this.description;
  }

  public void setDescription(Description description) {
    this.description = description;
  }

  public boolean isSetDescription() {
    return this.description != null;
  }

  public String getCommChannelId() {
    return this.commChannelId;
  }

  public void setCommChannelId(String commChannelId) {
    this.commChannelId = commChannelId;
  }

  public boolean isSetCommChannelId() {
    return this.commChannelId != null;
  }

  public String getConnInfo() {
    return this.connInfo;
  }

  public void setConnInfo(String connInfo) {
    this.connInfo = connInfo;
  }

  public boolean isSetConnInfo() {
    return this.connInfo != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof DeviceCallback)) {
      return false;
    }
    DeviceCallback other = (DeviceCallback) that;
    if (isSetDevice() != other.isSetDevice() || (isSetDevice() && !this.device.equals(other.device))) {
      return false;
    }
    if (isSetDescription() != other.isSetDescription() || (isSetDescription() && !this.description.equals(other.description))) {
      return false;
    }
    if (isSetCommChannelId() != other.isSetCommChannelId() || (isSetCommChannelId() && !this.commChannelId.equals(other.commChannelId))) {
      return false;
    }
    if (isSetConnInfo() != other.isSetConnInfo() || (isSetConnInfo() && !this.connInfo.equals(other.connInfo))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetDevice());
    if (isSetDevice()) {
      builder.append(this.device);
    }
    builder.append(isSetDescription());
    if (isSetDescription()) {
      builder.append(this.description);
    }
    builder.append(isSetCommChannelId());
    if (isSetCommChannelId()) {
      builder.append(this.commChannelId);
    }
    builder.append(isSetConnInfo());
    if (isSetConnInfo()) {
      builder.append(this.connInfo);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    DeviceCallback other = (DeviceCallback) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetDevice(), other.isSetDevice());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDevice()) {
      lastComparison = TBaseHelper.compareTo(this.device, other.device);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDescription(), other.isSetDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDescription()) {
      lastComparison = TBaseHelper.compareTo(this.description, other.description);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCommChannelId(), other.isSetCommChannelId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCommChannelId()) {
      lastComparison = TBaseHelper.compareTo(this.commChannelId, other.commChannelId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetConnInfo(), other.isSetConnInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConnInfo()) {
      lastComparison = TBaseHelper.compareTo(this.connInfo, other.connInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Thrift-generated read methods end by calling validate(), so a struct that lacks a required
   * field fails with a TProtocolException. This stub makes no such check: it keeps whatever fields
   * arrived and leaves the absent ones null.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // device
          if (field.type == TType.STRUCT) {
            this.device = new Device();
            this.device.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // description
          if (field.type == TType.STRUCT) {
            this.description = new Description();
            this.description.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // commChannelId
          if (field.type == TType.STRING) {
            this.commChannelId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // connInfo
          if (field.type == TType.STRING) {
            this.connInfo = iprot.readString();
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

  /**
   * Thrift-generated write methods call validate() before writing anything. This stub checks
   * nothing and only leaves out each null field.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetDevice()) {
      oprot.writeFieldBegin(DEVICE_FIELD_DESC);
      this.device.write(oprot);
      oprot.writeFieldEnd();
    }
    if (isSetDescription()) {
      oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
      this.description.write(oprot);
      oprot.writeFieldEnd();
    }
    if (isSetCommChannelId()) {
      oprot.writeFieldBegin(COMMCHANNELID_FIELD_DESC);
      oprot.writeString(this.commChannelId);
      oprot.writeFieldEnd();
    }
    if (isSetConnInfo()) {
      oprot.writeFieldBegin(CONNINFO_FIELD_DESC);
      oprot.writeString(this.connInfo);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeviceCallback(");
    sb.append("device:").append(this.device);
    sb.append(", description:").append(this.description);
    sb.append(", commChannelId:").append(this.commChannelId);
    sb.append(", connInfo:").append(this.connInfo);
    return sb.append(")").toString();
  }
}
