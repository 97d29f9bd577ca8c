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
 * one data transfer: its id and the total bytes to receive.
 */
public class TransferSession implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("TransferSession");
  public static final TField SESSIONID_FIELD_DESC = new TField("sessionId", TType.STRING, (short) 1);
  public static final TField TOTALBYTES_FIELD_DESC = new TField("totalBytes", TType.I64, (short) 2);

  public boolean[] __isset_vector = new boolean[1];
  public String sessionId;
  public long totalBytes;

  public TransferSession() {
  }

  public TransferSession(String sessionId, long totalBytes) {
    this();
    this.sessionId = sessionId;
    this.totalBytes = totalBytes;
    this.__isset_vector[0] = true;
  }

  public TransferSession(TransferSession other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.sessionId = other.sessionId;
    this.totalBytes = other.totalBytes;
  }

  public TransferSession deepCopy() {
    return new TransferSession(this);
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public boolean isSetSessionId() {
    return this.sessionId != null;
  }

  public long getTotalBytes() {
    return this.totalBytes;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
    this.__isset_vector[0] = true;
  }

  public boolean isSetTotalBytes() {
    return this.__isset_vector[0];
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof TransferSession)) {
      return false;
    }
    TransferSession other = (TransferSession) that;
    if (isSetSessionId() != other.isSetSessionId() || (isSetSessionId() && !this.sessionId.equals(other.sessionId))) {
      return false;
    }
    if (this.totalBytes != other.totalBytes) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetSessionId());
    if (isSetSessionId()) {
      builder.append(this.sessionId);
    }
    builder.append(this.totalBytes);
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    TransferSession other = (TransferSession) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetSessionId(), other.isSetSessionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionId()) {
      lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.totalBytes, other.totalBytes);
    if (lastComparison != 0) {
      return lastComparison;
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
        case 1: // sessionId
          if (field.type == TType.STRING) {
            this.sessionId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // totalBytes
          if (field.type == TType.I64) {
            this.totalBytes = iprot.readI64();
            this.__isset_vector[0] = true;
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
    if (isSetSessionId()) {
      oprot.writeFieldBegin(SESSIONID_FIELD_DESC);
      oprot.writeString(this.sessionId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(TOTALBYTES_FIELD_DESC);
    oprot.writeI64(this.totalBytes);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TransferSession(");
    sb.append("sessionId:").append(this.sessionId);
    sb.append(", totalBytes:").append(this.totalBytes);
    return sb.append(")").toString();
  }
}
