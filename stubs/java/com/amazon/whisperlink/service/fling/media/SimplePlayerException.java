/*
 * Carries an int error code and an optional message, and reads and writes them as thrift fields 1
 * and 2; error's set flag is kept in __isset_vector, while message counts as set only when it is
 * not null.
 */
package com.amazon.whisperlink.service.fling.media;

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
 * Stand-in for the Fling SDK's thrift exception of the simple player: an error code and a message.
 */
public class SimplePlayerException extends Exception implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("SimplePlayerException");
  public static final TField ERROR_FIELD_DESC = new TField("error", TType.I32, (short) 1);
  public static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short) 2);

  public boolean[] __isset_vector = new boolean[1];
  public int error;
  public String message;

  public SimplePlayerException() {
  }

  public SimplePlayerException(int error, String message) {
    this();
    this.error = error;
    this.__isset_vector[0] = true;
    this.message = message;
  }

  public SimplePlayerException(SimplePlayerException other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.error = other.error;
    this.message = other.message;
  }

  public SimplePlayerException deepCopy() {
    return new SimplePlayerException(this);
  }

  public int getError() {
    return this.error;
  }

  public void setError(int error) {
    this.error = error;
    this.__isset_vector[0] = true;
  }

  public boolean isSetError() {
    return this.__isset_vector[0];
  }

  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public boolean isSetMessage() {
    return this.message != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof SimplePlayerException)) {
      return false;
    }
    SimplePlayerException other = (SimplePlayerException) that;
    if (this.error != other.error) {
      return false;
    }
    if (isSetMessage() != other.isSetMessage() || (isSetMessage() && !this.message.equals(other.message))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(this.error);
    builder.append(isSetMessage());
    if (isSetMessage()) {
      builder.append(this.message);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    SimplePlayerException other = (SimplePlayerException) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(this.error, other.error);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetMessage(), other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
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
        case 1: // error
          if (field.type == TType.I32) {
            this.error = iprot.readI32();
            this.__isset_vector[0] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // message
          if (field.type == TType.STRING) {
            this.message = iprot.readString();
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
    oprot.writeFieldBegin(ERROR_FIELD_DESC);
    oprot.writeI32(this.error);
    oprot.writeFieldEnd();
    if (isSetMessage()) {
      oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SimplePlayerException(");
    sb.append("error:").append(this.error);
    sb.append(", message:").append(this.message);
    return sb.append(")").toString();
  }
}
