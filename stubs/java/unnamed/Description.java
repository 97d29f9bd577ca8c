/*
 * Unlike a thrift-generated struct, this stub does not implement TBase, so it cannot be passed to
 * thrift library code that takes a TBase, and it has no clear(), field lookup by id or setXxxIsSet
 * methods.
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
 * the description of one service: its id (sid), name, access level, security, flags and versions.
 */
public class Description implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("Description");
  public static final TField SID_FIELD_DESC = new TField("sid", TType.STRING, (short) 1);
  public static final TField FRIENDLYNAME_FIELD_DESC = new TField("friendlyName", TType.STRING, (short) 2);
  public static final TField ACCESSLEVEL_FIELD_DESC = new TField("accessLevel", TType.I32, (short) 3);
  public static final TField SECURITY_FIELD_DESC = new TField("security", TType.I32, (short) 4);
  public static final TField FLAGS_FIELD_DESC = new TField("flags", TType.I32, (short) 5);
  public static final TField VERSION_FIELD_DESC = new TField("version", TType.I16, (short) 6);
  public static final TField MINVERSION_FIELD_DESC = new TField("minVersion", TType.I16, (short) 7);

  public boolean[] __isset_vector = new boolean[5];
  public String sid;
  public String friendlyName;
  public int accessLevel;
  public int security;
  public int flags;
  public short version;
  public short minVersion;

  public Description() {
  }

  public Description(String sid, String friendlyName, int accessLevel, int security, int flags, short version) {
    this();
    this.sid = sid;
    this.friendlyName = friendlyName;
    this.accessLevel = accessLevel;
    this.__isset_vector[0] = true;
    this.security = security;
    this.__isset_vector[1] = true;
    this.flags = flags;
    this.__isset_vector[2] = true;
    this.version = version;
    this.__isset_vector[3] = true;
  }

  public Description(Description other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.sid = other.sid;
    this.friendlyName = other.friendlyName;
    this.accessLevel = other.accessLevel;
    this.security = other.security;
    this.flags = other.flags;
    this.version = other.version;
    this.minVersion = other.minVersion;
  }

  public Description deepCopy() {
    return new Description(this);
  }

  public String getSid() {
    return this.sid;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  public boolean isSetSid() {
    return this.sid != null;
  }

  public String getFriendlyName() {
    return this.friendlyName;
  }

  public void setFriendlyName(String friendlyName) {
    this.friendlyName = friendlyName;
  }

  public boolean isSetFriendlyName() {
    return this.friendlyName != null;
  }

  public int getAccessLevel() {
    return this.accessLevel;
  }

  public void setAccessLevel(int accessLevel) {
    this.accessLevel = accessLevel;
    this.__isset_vector[0] = true;
  }

  public boolean isSetAccessLevel() {
    return this.__isset_vector[0];
  }

  public int getSecurity() {
    return this.security;
  }

  public void setSecurity(int security) {
    this.security = security;
    this.__isset_vector[1] = true;
  }

  public boolean isSetSecurity() {
    return this.__isset_vector[1];
  }

  public int getFlags() {
    return this.flags;
  }

  public void setFlags(int flags) {
    this.flags = flags;
    this.__isset_vector[2] = true;
  }

  public boolean isSetFlags() {
    return this.__isset_vector[2];
  }

  public short getVersion() {
    return this.version;
  }

  public void setVersion(short version) {
    this.version = version;
    this.__isset_vector[3] = true;
  }

  public boolean isSetVersion() {
    return this.__isset_vector[3];
  }

  public short getMinVersion() {
    return this.minVersion;
  }

  public void setMinVersion(short minVersion) {
    this.minVersion = minVersion;
    this.__isset_vector[4] = true;
  }

  public boolean isSetMinVersion() {
    return this.__isset_vector[4];
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Description)) {
      return false;
    }
    Description other = (Description) that;
    if (isSetSid() != other.isSetSid() || (isSetSid() && !this.sid.equals(other.sid))) {
      return false;
    }
    if (isSetFriendlyName() != other.isSetFriendlyName() || (isSetFriendlyName() && !this.friendlyName.equals(other.friendlyName))) {
      return false;
    }
    if (this.accessLevel != other.accessLevel) {
      return false;
    }
    if (this.security != other.security) {
      return false;
    }
    if (this.flags != other.flags) {
      return false;
    }
    if (this.version != other.version) {
      return false;
    }
    if (this.minVersion != other.minVersion) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetSid());
    if (isSetSid()) {
      builder.append(this.sid);
    }
    builder.append(isSetFriendlyName());
    if (isSetFriendlyName()) {
      builder.append(this.friendlyName);
    }
    builder.append(this.accessLevel);
    builder.append(this.security);
    builder.append(this.flags);
    builder.append(this.version);
    builder.append(this.minVersion);
    return builder.toHashCode();
  }

  /**
   * A generated compareTo compares the isset flags of the int and short fields before their
   * values; this stub compares the values only, so an unset field of 0 ties with a field set to 0.
   */
  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    Description other = (Description) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetSid(), other.isSetSid());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSid()) {
      lastComparison = TBaseHelper.compareTo(this.sid, other.sid);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetFriendlyName(), other.isSetFriendlyName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFriendlyName()) {
      lastComparison = TBaseHelper.compareTo(this.friendlyName, other.friendlyName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.accessLevel, other.accessLevel);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.security, other.security);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.flags, other.flags);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.version, other.version);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.minVersion, other.minVersion);
    if (lastComparison != 0) {
      return lastComparison;
    }
    return 0;
  }

  /**
   * Generated thrift read() ends by calling validate() to check the struct; this stub has no such
   * step, so whatever fields arrive are accepted.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // sid
          if (field.type == TType.STRING) {
            this.sid = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // friendlyName
          if (field.type == TType.STRING) {
            this.friendlyName = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // accessLevel
          if (field.type == TType.I32) {
            this.accessLevel = iprot.readI32();
            this.__isset_vector[0] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // security
          if (field.type == TType.I32) {
            this.security = iprot.readI32();
            this.__isset_vector[1] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // flags
          if (field.type == TType.I32) {
            this.flags = iprot.readI32();
            this.__isset_vector[2] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // version
          if (field.type == TType.I16) {
            this.version = iprot.readI16();
            this.__isset_vector[3] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // minVersion
          if (field.type == TType.I16) {
            this.minVersion = iprot.readI16();
            this.__isset_vector[4] = true;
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
   * Generated thrift write() calls validate() before it writes anything; this stub writes without
   * that check.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetSid()) {
      oprot.writeFieldBegin(SID_FIELD_DESC);
      oprot.writeString(this.sid);
      oprot.writeFieldEnd();
    }
    if (isSetFriendlyName()) {
      oprot.writeFieldBegin(FRIENDLYNAME_FIELD_DESC);
      oprot.writeString(this.friendlyName);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(ACCESSLEVEL_FIELD_DESC);
    oprot.writeI32(this.accessLevel);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(SECURITY_FIELD_DESC);
    oprot.writeI32(this.security);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(FLAGS_FIELD_DESC);
    oprot.writeI32(this.flags);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(VERSION_FIELD_DESC);
    oprot.writeI16(this.version);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(MINVERSION_FIELD_DESC);
    oprot.writeI16(this.minVersion);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Description(");
    sb.append("sid:").append(this.sid);
    sb.append(", friendlyName:").append(this.friendlyName);
    sb.append(", accessLevel:").append(this.accessLevel);
    sb.append(", security:").append(this.security);
    sb.append(", flags:").append(this.flags);
    sb.append(", version:").append(this.version);
    sb.append(", minVersion:").append(this.minVersion);
    return sb.append(")").toString();
  }
}
