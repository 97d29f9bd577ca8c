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
 * a player's status: state, condition, mute and volume.
 */
public class PlayerStatus implements Serializable, Comparable {

  public static final TStruct STRUCT_DESC = new TStruct("PlayerStatus");
  public static final TField STATE_FIELD_DESC = new TField("state", TType.I32, (short) 1);
  public static final TField CONDITION_FIELD_DESC = new TField("condition", TType.I32, (short) 2);
  public static final TField MUTE_FIELD_DESC = new TField("mute", TType.BOOL, (short) 3);
  public static final TField VOLUME_FIELD_DESC = new TField("volume", TType.DOUBLE, (short) 4);

  public boolean[] __isset_vector = new boolean[2];
  public PlayerState state;
  public ChannelStatus condition;
  public boolean mute;
  public double volume;

  public PlayerStatus() {
  }

  public PlayerStatus(PlayerState state, ChannelStatus condition) {
    this();
    this.state = state;
    this.condition = condition;
  }

  public PlayerStatus(PlayerStatus other) {
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    this.state = other.state;
    this.condition = other.condition;
    this.mute = other.mute;
    this.volume = other.volume;
  }

  public PlayerStatus deepCopy() {
    return new PlayerStatus(this);
  }

  public PlayerState getState() {
    return this.state;
  }

  /**
   * Setters here return nothing, whereas setters in Thrift-generated structs return the struct
   * itself so that calls can be chained.
   */
  public void setState(PlayerState state) {
    this.state = state;
  }

  public boolean isSetState() {
    return this.state != null;
  }

  public ChannelStatus getCondition() {
    return this.condition;
  }

  public void setCondition(ChannelStatus condition) {
    this.condition = condition;
  }

  public boolean isSetCondition() {
    return this.condition != null;
  }

  public boolean getMute() {
    return this.mute;
  }

  public void setMute(boolean mute) {
    this.mute = mute;
    this.__isset_vector[0] = true;
  }

  public boolean isSetMute() {
    return this.__isset_vector[0];
  }

  public double getVolume() {
    return this.volume;
  }

  public void setVolume(double volume) {
    this.volume = volume;
    this.__isset_vector[1] = true;
  }

  public boolean isSetVolume() {
    return this.__isset_vector[1];
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof PlayerStatus)) {
      return false;
    }
    PlayerStatus other = (PlayerStatus) that;
    if (isSetState() != other.isSetState() || (isSetState() && !this.state.equals(other.state))) {
      return false;
    }
    if (isSetCondition() != other.isSetCondition() || (isSetCondition() && !this.condition.equals(other.condition))) {
      return false;
    }
    if (this.mute != other.mute) {
      return false;
    }
    if (this.volume != other.volume) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(isSetState());
    if (isSetState()) {
      builder.append(this.state);
    }
    builder.append(isSetCondition());
    if (isSetCondition()) {
      builder.append(this.condition);
    }
    builder.append(this.mute);
    builder.append(this.volume);
    return builder.toHashCode();
  }

  @Override
  public int compareTo(Object obj) {
    if (!getClass().equals(obj.getClass())) {
      return getClass().getName().compareTo(obj.getClass().getName());
    }
    PlayerStatus other = (PlayerStatus) obj;
    int lastComparison;
    lastComparison = TBaseHelper.compareTo(isSetState(), other.isSetState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetState()) {
      lastComparison = TBaseHelper.compareTo(this.state, other.state);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCondition(), other.isSetCondition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCondition()) {
      lastComparison = TBaseHelper.compareTo(this.condition, other.condition);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.mute, other.mute);
    if (lastComparison != 0) {
      return lastComparison;
    }
    lastComparison = TBaseHelper.compareTo(this.volume, other.volume);
    if (lastComparison != 0) {
      return lastComparison;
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
        case 1: // state
          if (field.type == TType.I32) {
            this.state = PlayerState.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // condition
          if (field.type == TType.I32) {
            this.condition = ChannelStatus.findByValue(iprot.readI32());
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // mute
          if (field.type == TType.BOOL) {
            this.mute = iprot.readBool();
            this.__isset_vector[0] = true;
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // volume
          if (field.type == TType.DOUBLE) {
            this.volume = iprot.readDouble();
            this.__isset_vector[1] = true;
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
    if (isSetState()) {
      oprot.writeFieldBegin(STATE_FIELD_DESC);
      oprot.writeI32(this.state.getValue());
      oprot.writeFieldEnd();
    }
    if (isSetCondition()) {
      oprot.writeFieldBegin(CONDITION_FIELD_DESC);
      oprot.writeI32(this.condition.getValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(MUTE_FIELD_DESC);
    oprot.writeBool(this.mute);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(VOLUME_FIELD_DESC);
    oprot.writeDouble(this.volume);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PlayerStatus(");
    sb.append("state:").append(this.state);
    sb.append(", condition:").append(this.condition);
    sb.append(", mute:").append(this.mute);
    sb.append(", volume:").append(this.volume);
    return sb.append(")").toString();
  }
}
