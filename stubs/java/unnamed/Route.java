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
 * one network route of a Device (address, mask, name, ports, priority, metric, gateway).
 */
public class Route implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("Route");
  public static final TField ADDRESS_FIELD_DESC = new TField("address", TType.STRING, (short) 1);
  public static final TField MASK_FIELD_DESC = new TField("mask", TType.STRING, (short) 2);
  public static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short) 3);
  public static final TField PORT_FIELD_DESC = new TField("port", TType.I32, (short) 4);
  public static final TField SECUREPORT_FIELD_DESC = new TField("securePort", TType.I32, (short) 5);
  public static final TField PRIORITY_FIELD_DESC = new TField("priority", TType.I32, (short) 6);
  public static final TField METRIC_FIELD_DESC = new TField("metric", TType.I32, (short) 7);
  public static final TField GATEWAY_FIELD_DESC = new TField("gateway", TType.STRING, (short) 8);

  public boolean[] __isset_vector = new boolean[4];
  public String address;
  public String mask;
  public String name;
  public int port;
  public int securePort;
  public int priority;
  public int metric;
  public String gateway;

  public Route() {
  }

  public Route(Route other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.address = other.address;
    this.mask = other.mask;
    this.name = other.name;
    this.port = other.port;
    this.securePort = other.securePort;
    this.priority = other.priority;
    this.metric = other.metric;
    this.gateway = other.gateway;
  }

  public Route deepCopy() {
    return new Route(this);
  }

  public String getAddress() {
    return this.address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public boolean isSetAddress() {
    return this.address != null;
  }

  public String getMask() {
    return this.mask;
  }

  public void setMask(String mask) {
    this.mask = mask;
  }

  public boolean isSetMask() {
    return this.mask != null;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isSetName() {
    return this.name != null;
  }

  public int getPort() {
    return this.port;
  }

  public void setPort(int port) {
    this.port = port;
    this.__isset_vector[0] = true;
  }

  public boolean isSetPort() {
    return this.__isset_vector[0];
  }

  public int getSecurePort() {
    return this.securePort;
  }

  public void setSecurePort(int securePort) {
    this.securePort = securePort;
    this.__isset_vector[1] = true;
  }

  public boolean isSetSecurePort() {
    return this.__isset_vector[1];
  }

  public int getPriority() {
    return this.priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
    this.__isset_vector[2] = true;
  }

  public boolean isSetPriority() {
    return this.__isset_vector[2];
  }

  public int getMetric() {
    return this.metric;
  }

  public void setMetric(int metric) {
    this.metric = metric;
    this.__isset_vector[3] = true;
  }

  public boolean isSetMetric() {
    return this.__isset_vector[3];
  }

  public String getGateway() {
    return this.gateway;
  }

  public void setGateway(String gateway) {
    this.gateway = gateway;
  }

  public boolean isSetGateway() {
    return this.gateway != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Route)) {
      return false;
    }
    Route other = (Route) that;
    if (isSetAddress() != other.isSetAddress() || (isSetAddress() && !this.address.equals(other.address))) {
      return false;
    }
    if (isSetMask() != other.isSetMask() || (isSetMask() && !this.mask.equals(other.mask))) {
      return false;
    }
    if (isSetName() != other.isSetName() || (isSetName() && !this.name.equals(other.name))) {
      return false;
    }
    if (this.port != other.port) {
      return false;
    }
    if (this.securePort != other.securePort) {
      return false;
    }
    if (this.priority != other.priority) {
      return false;
    }
    if (this.metric != other.metric) {
      return false;
    }
    if (isSetGateway() != other.isSetGateway() || (isSetGateway() && !this.gateway.equals(other.gateway))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetAddress());
    if (isSetAddress()) {
      builder.append(this.address);
    }
    builder.append(isSetMask());
    if (isSetMask()) {
      builder.append(this.mask);
    }
    builder.append(isSetName());
    if (isSetName()) {
      builder.append(this.name);
    }
    builder.append(this.port);
    builder.append(this.securePort);
    builder.append(this.priority);
    builder.append(this.metric);
    builder.append(isSetGateway());
    if (isSetGateway()) {
      builder.append(this.gateway);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    Route other = (Route) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetAddress(), other.isSetAddress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAddress()) {
      lastComparison = TBaseHelper.compareTo(this.address, other.address);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMask(), other.isSetMask());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMask()) {
      lastComparison = TBaseHelper.compareTo(this.mask, other.mask);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetName(), other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The four int fields are compared by value alone, unlike Thrift-generated compareTo, which
    // first compares their set flags, so a port left unset at 0 and a port set to 0 compare equal
    // here.
    lastComparison = TBaseHelper.compareTo(this.port, other.port);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.securePort, other.securePort);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.priority, other.priority);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.metric, other.metric);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetGateway(), other.isSetGateway());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGateway()) {
      lastComparison = TBaseHelper.compareTo(this.gateway, other.gateway);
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
        case 1: // address
          if (field.type == TType.STRING) {
            this.address = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // mask
          if (field.type == TType.STRING) {
            this.mask = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // name
          if (field.type == TType.STRING) {
            this.name = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // port
          if (field.type == TType.I32) {
            this.port = iprot.readI32();
            this.__isset_vector[0] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // securePort
          if (field.type == TType.I32) {
            this.securePort = iprot.readI32();
            this.__isset_vector[1] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // priority
          if (field.type == TType.I32) {
            this.priority = iprot.readI32();
            this.__isset_vector[2] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // metric
          if (field.type == TType.I32) {
            this.metric = iprot.readI32();
            this.__isset_vector[3] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // gateway
          if (field.type == TType.STRING) {
            this.gateway = iprot.readString();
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
    if (isSetAddress()) {
      oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
      oprot.writeString(this.address);
      oprot.writeFieldEnd();
    }
    if (isSetMask()) {
      oprot.writeFieldBegin(MASK_FIELD_DESC);
      oprot.writeString(this.mask);
      oprot.writeFieldEnd();
    }
    if (isSetName()) {
      oprot.writeFieldBegin(NAME_FIELD_DESC);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(PORT_FIELD_DESC);
    oprot.writeI32(this.port);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SECUREPORT_FIELD_DESC);
    oprot.writeI32(this.securePort);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(PRIORITY_FIELD_DESC);
    oprot.writeI32(this.priority);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(METRIC_FIELD_DESC);
    oprot.writeI32(this.metric);
    oprot.writeFieldEnd();
    if (isSetGateway()) {
      oprot.writeFieldBegin(GATEWAY_FIELD_DESC);
      oprot.writeString(this.gateway);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Route(");
    sb.append("address:").append(this.address);
    sb.append(", mask:").append(this.mask);
    sb.append(", name:").append(this.name);
    sb.append(", port:").append(this.port);
    sb.append(", securePort:").append(this.securePort);
    sb.append(", priority:").append(this.priority);
    sb.append(", metric:").append(this.metric);
    sb.append(", gateway:").append(this.gateway);
    return sb.append(")").toString();
  }
}
