/*
 * Keeps an optional activity id that counts as set only when it is not null. equals, hashCode and
 * compareTo weigh that set flag before the value, so two null ids are equal and a null id sorts
 * first. read takes field 1 only when it is a string and skips all else, and write leaves the
 * field out when the id is null.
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
 * the key of an activity.
 */
public class ActivityKey implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("ActivityKey");
  public static final TField ACTIVITYID_FIELD_DESC = new TField("activityId", TType.STRING, (short) 1);

  public String activityId;

  public ActivityKey() {
  }

  public ActivityKey(String activityId) {
    this();
    this.activityId = activityId;
  }

  public ActivityKey(ActivityKey other) {
    this.activityId = other.activityId;
  }

  public ActivityKey deepCopy() {
    return new ActivityKey(this);
  }

  public String getActivityId() {
    return this.activityId;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public boolean isSetActivityId() {
    return this.activityId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof ActivityKey)) {
      return false;
    }
    ActivityKey other = (ActivityKey) that;
    if (isSetActivityId() != other.isSetActivityId() || (isSetActivityId() && !this.activityId.equals(other.activityId))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetActivityId());
    if (isSetActivityId()) {
      builder.append(this.activityId);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    ActivityKey other = (ActivityKey) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetActivityId(), other.isSetActivityId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActivityId()) {
      lastComparison = TBaseHelper.compareTo(this.activityId, other.activityId);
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
        case 1: // activityId
          if (field.type == TType.STRING) {
            this.activityId = iprot.readString();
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
    if (isSetActivityId()) {
      oprot.writeFieldBegin(ACTIVITYID_FIELD_DESC);
      oprot.writeString(this.activityId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ActivityKey(");
    sb.append("activityId:").append(this.activityId);
    return sb.append(")").toString();
  }

  public boolean deepEquals(ActivityKey other) {
    return equals(other);
  }
}
