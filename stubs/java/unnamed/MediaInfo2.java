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
 * the media a player holds: source, metadata and extra.
 */
public class MediaInfo2 implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("MediaInfo2");
  public static final TField SOURCE_FIELD_DESC = new TField("source", TType.STRING, (short) 1);
  public static final TField METADATA_FIELD_DESC = new TField("metadata", TType.STRING, (short) 2);
  public static final TField EXTRA_FIELD_DESC = new TField("extra", TType.STRING, (short) 3);

  public String source;
  public String metadata;
  public String extra;

  public MediaInfo2() {
  }

  public MediaInfo2(String source, String metadata, String extra) {
    this();
    this.source = source;
    this.metadata = metadata;
    this.extra = extra;
  }

  public MediaInfo2(MediaInfo2 other) {
    this.source = other.source;
    this.metadata = other.metadata;
    this.extra = other.extra;
  }

  public MediaInfo2 deepCopy() {
    return new MediaInfo2(this);
  }

  public String getSource() {
    return this.source;
  }

  /**
   * Setters here return nothing, whereas setters in Thrift-generated structs return the struct
   * itself so that calls can be chained.
   */
  public void setSource(String source) {
    this.source = source;
  }

  public boolean isSetSource() {
    return this.source != null;
  }

  public String getMetadata() {
    return this.metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public String getExtra() {
    return this.extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public boolean isSetExtra() {
    return this.extra != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof MediaInfo2)) {
      return false;
    }
    MediaInfo2 other = (MediaInfo2) that;
    if (isSetSource() != other.isSetSource() || (isSetSource() && !this.source.equals(other.source))) {
      return false;
    }
    if (isSetMetadata() != other.isSetMetadata() || (isSetMetadata() && !this.metadata.equals(other.metadata))) {
      return false;
    }
    if (isSetExtra() != other.isSetExtra() || (isSetExtra() && !this.extra.equals(other.extra))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetSource());
    if (isSetSource()) {
      builder.append(this.source);
    }
    builder.append(isSetMetadata());
    if (isSetMetadata()) {
      builder.append(this.metadata);
    }
    builder.append(isSetExtra());
    if (isSetExtra()) {
      builder.append(this.extra);
    }
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    MediaInfo2 other = (MediaInfo2) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetSource(), other.isSetSource());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSource()) {
      lastComparison = TBaseHelper.compareTo(this.source, other.source);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMetadata(), other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.metadata, other.metadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetExtra(), other.isSetExtra());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExtra()) {
      lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Thrift-generated read methods call validate() after readStructEnd; this stub reads the fields
   * and returns without that check.
   */
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true) {
      TField field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1: // source
          if (field.type == TType.STRING) {
            this.source = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // metadata
          if (field.type == TType.STRING) {
            this.metadata = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // extra
          if (field.type == TType.STRING) {
            this.extra = iprot.readString();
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
   * Thrift-generated write methods call validate() before writeStructBegin; this stub starts
   * writing at once.
   */
  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetSource()) {
      oprot.writeFieldBegin(SOURCE_FIELD_DESC);
      oprot.writeString(this.source);
      oprot.writeFieldEnd();
    }
    if (isSetMetadata()) {
      oprot.writeFieldBegin(METADATA_FIELD_DESC);
      oprot.writeString(this.metadata);
      oprot.writeFieldEnd();
    }
    if (isSetExtra()) {
      oprot.writeFieldBegin(EXTRA_FIELD_DESC);
      oprot.writeString(this.extra);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MediaInfo2(");
    sb.append("source:").append(this.source);
    sb.append(", metadata:").append(this.metadata);
    sb.append(", extra:").append(this.extra);
    return sb.append(")").toString();
  }
}
