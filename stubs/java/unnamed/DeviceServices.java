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
 * a device with the services it offers.
 */
public class DeviceServices implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("DeviceServices");
  public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short) 1);
  public static final TField SERVICES_FIELD_DESC = new TField("services", TType.LIST, (short) 2);

  public Device device;
  public List<Description> services;

  public DeviceServices() {
  }

  public DeviceServices(Device device, List<Description> services) {
    this();
    this.device = device;
    this.services = services;
  }

  public DeviceServices(DeviceServices other) {
    if (other.device != null) {
      this.device = new Device(other.device);
    }
    if (other.services != null) {
      this.services = new ArrayList<Description>();
      for (Description elem : other.services) {
        this.services.add(new Description(elem));
      }
    }
  }

  public DeviceServices deepCopy() {
    return new DeviceServices(this);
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

  public List<Description> getServices() {
    return this.services;
  }

  public void setServices(List<Description> services) {
    this.services = services;
  }

  public boolean isSetServices() {
    return this.services != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof DeviceServices)) {
      return false;
    }
    DeviceServices other = (DeviceServices) that;
    if (isSetDevice() != other.isSetDevice() || (isSetDevice() && !this.device.equals(other.device))) {
      return false;
    }
    if (isSetServices() != other.isSetServices() || (isSetServices() && !this.services.equals(other.services))) {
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
    builder.append(isSetServices());
    if (isSetServices()) {
      builder.append(this.services);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    DeviceServices other = (DeviceServices) obj;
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
    lastComparison = TBaseHelper.compareTo(isSetServices(), other.isSetServices());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServices()) {
      lastComparison = TBaseHelper.compareTo(this.services, other.services);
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
        case 1: // device
          if (field.type == TType.STRUCT) {
            this.device = new Device();
            this.device.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // services
          if (field.type == TType.LIST) {
            TList list = iprot.readListBegin();
            this.services = new ArrayList<Description>(list.size);
            for (int i = 0; i < list.size; ++i) {
              Description elem;
              elem = new Description();
              elem.read(iprot);
              this.services.add(elem);
            }
            iprot.readListEnd();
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
    if (isSetDevice()) {
      oprot.writeFieldBegin(DEVICE_FIELD_DESC);
      this.device.write(oprot);
      oprot.writeFieldEnd();
    }
    if (isSetServices()) {
      oprot.writeFieldBegin(SERVICES_FIELD_DESC);
      oprot.writeListBegin(new TList(TType.STRUCT, this.services.size()));
      for (Description elem : this.services) {
        elem.write(oprot);
      }
      oprot.writeListEnd();
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DeviceServices(");
    sb.append("device:").append(this.device);
    sb.append(", services:").append(this.services);
    return sb.append(")").toString();
  }
}
