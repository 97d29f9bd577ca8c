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
 * the reply of the property subscription service.
 */
public class SubscriptionReply implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("SubscriptionReply");
  public static final TField SUBSCRIPTIONID_FIELD_DESC = new TField("subscriptionId", TType.STRING, (short) 1);
  public static final TField EXPIRATIONTIMEINMILLIS_FIELD_DESC = new TField("expirationTimeInMillis", TType.I64, (short) 2);
  public static final TField RESULT_FIELD_DESC = new TField("result", TType.I32, (short) 3);
  public static final TField REASON_FIELD_DESC = new TField("reason", TType.I32, (short) 4);
  public static final TField SUBSCRIBEDPROPERTIES_FIELD_DESC = new TField("subscribedProperties", TType.LIST, (short) 5);

  public boolean[] __isset_vector = new boolean[2];
  public String subscriptionId;
  public long expirationTimeInMillis;
  public SubscriptionStatus result;
  public int reason;
  public List<PropertyInfo> subscribedProperties;

  public SubscriptionReply() {
  }

  public SubscriptionReply(String subscriptionId, long expirationTimeInMillis, SubscriptionStatus result) {
    this();
    this.subscriptionId = subscriptionId;
    this.expirationTimeInMillis = expirationTimeInMillis;
    this.__isset_vector[0] = true;
    this.result = result;
  }

  public SubscriptionReply(SubscriptionReply other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.subscriptionId = other.subscriptionId;
    this.expirationTimeInMillis = other.expirationTimeInMillis;
    this.result = other.result;
    this.reason = other.reason;
    if (other.subscribedProperties != null) {
      this.subscribedProperties = new ArrayList<PropertyInfo>();
      for (PropertyInfo elem : other.subscribedProperties) {
        this.subscribedProperties.add(new PropertyInfo(elem));
      }
    }
  }

  public SubscriptionReply deepCopy() {
    return new SubscriptionReply(this);
  }

  public String getSubscriptionId() {
    return this.subscriptionId;
  }

  public void setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public boolean isSetSubscriptionId() {
    return this.subscriptionId != null;
  }

  public long getExpirationTimeInMillis() {
    return this.expirationTimeInMillis;
  }

  public void setExpirationTimeInMillis(long expirationTimeInMillis) {
    this.expirationTimeInMillis = expirationTimeInMillis;
    this.__isset_vector[0] = true;
  }

  public boolean isSetExpirationTimeInMillis() {
    return this.__isset_vector[0];
  }

  public SubscriptionStatus getResult() {
    return this.result;
  }

  public void setResult(SubscriptionStatus result) {
    this.result = result;
  }

  public boolean isSetResult() {
    return this.result != null;
  }

  public int getReason() {
    return this.reason;
  }

  public void setReason(int reason) {
    this.reason = reason;
    this.__isset_vector[1] = true;
  }

  public boolean isSetReason() {
    return this.__isset_vector[1];
  }

  public List<PropertyInfo> getSubscribedProperties() {
    return this.subscribedProperties;
  }

  public void setSubscribedProperties(List<PropertyInfo> subscribedProperties) {
    this.subscribedProperties = subscribedProperties;
  }

  public boolean isSetSubscribedProperties() {
    return this.subscribedProperties != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof SubscriptionReply)) {
      return false;
    }
    SubscriptionReply other = (SubscriptionReply) that;
    if (isSetSubscriptionId() != other.isSetSubscriptionId() || (isSetSubscriptionId() && !this.subscriptionId.equals(other.subscriptionId))) {
      return false;
    }
    if (this.expirationTimeInMillis != other.expirationTimeInMillis) {
      return false;
    }
    if (isSetResult() != other.isSetResult() || (isSetResult() && !this.result.equals(other.result))) {
      return false;
    }
    if (this.reason != other.reason) {
      return false;
    }
    if (isSetSubscribedProperties() != other.isSetSubscribedProperties() || (isSetSubscribedProperties() && !this.subscribedProperties.equals(other.subscribedProperties))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetSubscriptionId());
    if (isSetSubscriptionId()) {
      builder.append(this.subscriptionId);
    }
    builder.append(this.expirationTimeInMillis);
    builder.append(isSetResult());
    if (isSetResult()) {
      builder.append(this.result);
    }
    builder.append(this.reason);
    builder.append(isSetSubscribedProperties());
    if (isSetSubscribedProperties()) {
      builder.append(this.subscribedProperties);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    SubscriptionReply other = (SubscriptionReply) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetSubscriptionId(), other.isSetSubscriptionId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubscriptionId()) {
      lastComparison = TBaseHelper.compareTo(this.subscriptionId, other.subscriptionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.expirationTimeInMillis, other.expirationTimeInMillis);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetResult(), other.isSetResult());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResult()) {
      lastComparison = TBaseHelper.compareTo(this.result, other.result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.reason, other.reason);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(isSetSubscribedProperties(), other.isSetSubscribedProperties());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSubscribedProperties()) {
      lastComparison = TBaseHelper.compareTo(this.subscribedProperties, other.subscribedProperties);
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
        case 1: // subscriptionId
          if (field.type == TType.STRING) {
            this.subscriptionId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // expirationTimeInMillis
          if (field.type == TType.I64) {
            this.expirationTimeInMillis = iprot.readI64();
            this.__isset_vector[0] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // result
          if (field.type == TType.I32) {
            this.result = SubscriptionStatus.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // reason
          if (field.type == TType.I32) {
            this.reason = iprot.readI32();
            this.__isset_vector[1] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // subscribedProperties
          if (field.type == TType.LIST) {
            TList list = iprot.readListBegin();
            this.subscribedProperties = new ArrayList<PropertyInfo>(list.size);
            for (int i = 0; i < list.size; ++i) {
              PropertyInfo elem;
              elem = new PropertyInfo();
              elem.read(iprot);
              this.subscribedProperties.add(elem);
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
    if (isSetSubscriptionId()) {
      oprot.writeFieldBegin(SUBSCRIPTIONID_FIELD_DESC);
      oprot.writeString(this.subscriptionId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(EXPIRATIONTIMEINMILLIS_FIELD_DESC);
    oprot.writeI64(this.expirationTimeInMillis);
    oprot.writeFieldEnd();
    if (isSetResult()) {
      oprot.writeFieldBegin(RESULT_FIELD_DESC);
      oprot.writeI32(this.result.getValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(REASON_FIELD_DESC);
    oprot.writeI32(this.reason);
    oprot.writeFieldEnd();
    if (isSetSubscribedProperties()) {
      oprot.writeFieldBegin(SUBSCRIBEDPROPERTIES_FIELD_DESC);
      oprot.writeListBegin(new TList(TType.STRUCT, this.subscribedProperties.size()));
      for (PropertyInfo elem : this.subscribedProperties) {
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
    StringBuilder sb = new StringBuilder("SubscriptionReply(");
    sb.append("subscriptionId:").append(this.subscriptionId);
    sb.append(", expirationTimeInMillis:").append(this.expirationTimeInMillis);
    sb.append(", result:").append(this.result);
    sb.append(", reason:").append(this.reason);
    sb.append(", subscribedProperties:").append(this.subscribedProperties);
    return sb.append(")").toString();
  }
}
