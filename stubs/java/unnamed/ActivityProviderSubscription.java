/*
 * Keeps a subscription id, an expiry time and a publisher Device. The id and the publisher count
 * as set when they are not null, while the expiry, a primitive long, is marked set in
 * __isset_vector[0] by the full constructor, its setter or read. equals, hashCode and compareTo
 * ignore that flag and compare the raw long, and write always sends the expiry, as 0 when it was
 * never set. The copy constructor copies the flags and builds a new Device from the publisher.
 * read hands field 3 to the publisher's own read and skips fields of the wrong type.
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
 * the subscription an activity provider grants (its id, expiry and publisher).
 */
public class ActivityProviderSubscription implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("ActivityProviderSubscription");
  public static final TField SUBSCRIPTIONID_FIELD_DESC = new TField("subscriptionId", TType.STRING, (short) 1);
  public static final TField EXPIRATIONTIMEINMILLIS_FIELD_DESC = new TField("expirationTimeInMillis", TType.I64, (short) 2);
  public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", TType.STRUCT, (short) 3);

  public boolean[] __isset_vector = new boolean[1];
  public String subscriptionId;
  public long expirationTimeInMillis;
  public Device publisher;

  public ActivityProviderSubscription() {
  }

  public ActivityProviderSubscription(String subscriptionId, long expirationTimeInMillis, Device publisher) {
    this();
    this.subscriptionId = subscriptionId;
    this.expirationTimeInMillis = expirationTimeInMillis;
    this.__isset_vector[0] = true;
    this.publisher = publisher;
  }

  public ActivityProviderSubscription(ActivityProviderSubscription other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.subscriptionId = other.subscriptionId;
    this.expirationTimeInMillis = other.expirationTimeInMillis;
    if (other.publisher != null) {
      this.publisher = new Device(other.publisher);
    }
  }

  public ActivityProviderSubscription deepCopy() {
    return new ActivityProviderSubscription(this);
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

  public Device getPublisher() {
    return this.publisher;
  }

  public void setPublisher(Device publisher) {
    this.publisher = publisher;
  }

  public boolean isSetPublisher() {
    return this.publisher != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ActivityProviderSubscription)) {
      return false;
    }
    ActivityProviderSubscription other = (ActivityProviderSubscription) that;
    if (isSetSubscriptionId() != other.isSetSubscriptionId() || (isSetSubscriptionId() && !this.subscriptionId.equals(other.subscriptionId))) {
      return false;
    }
    if (this.expirationTimeInMillis != other.expirationTimeInMillis) {
      return false;
    }
    if (isSetPublisher() != other.isSetPublisher() || (isSetPublisher() && !this.publisher.equals(other.publisher))) {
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
    builder.append(isSetPublisher());
    if (isSetPublisher()) {
      builder.append(this.publisher);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    ActivityProviderSubscription other = (ActivityProviderSubscription) obj;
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
    lastComparison = TBaseHelper.compareTo(isSetPublisher(), other.isSetPublisher());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPublisher()) {
      lastComparison = TBaseHelper.compareTo(this.publisher, other.publisher);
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
        case 3: // publisher
          if (field.type == TType.STRUCT) {
            this.publisher = new Device();
            this.publisher.read(iprot);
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
    if (isSetPublisher()) {
      oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
      this.publisher.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ActivityProviderSubscription(");
    sb.append("subscriptionId:").append(this.subscriptionId);
    sb.append(", expirationTimeInMillis:").append(this.expirationTimeInMillis);
    sb.append(", publisher:").append(this.publisher);
    return sb.append(")").toString();
  }
}
