/*
 * Holds six optional device description strings and an optional nested DeviceCapabilities struct,
 * and moves them through a Thrift protocol. Each field counts as present exactly when it is
 * non-null, and the isSet, unset and setIsSet methods, equality, hashing, ordering, writing and
 * toString all branch on that. read fills fields by wire id until a STOP marker, skipping unknown
 * or mistyped fields. write emits only the non-null fields in id order and then a STOP marker, so
 * the output decodes back through read. The static TField descriptors tie each name to its wire
 * type and id, and they must agree with the switch in read.
 */
package unnamed;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The fields are public and are used directly by read, write and the copy constructor; assigning
 * null to one is the same as unsetting it.
 */
public class ExtendedInfo extends UntypedTBase implements TBase, Serializable {
    /**
     * Type code 11 is TType.STRING, the type read accepts for ids 1 through 6. Changing a name,
     * type or id here changes the wire format and must be mirrored in read's switch.
     */
    public static final TField DEVICE_CLASS_MAJOR_FIELD_DESC = new TField("deviceClassMajor", (byte)11, (short)1);
    public static final TField DEVICE_CLASS_MINOR_FIELD_DESC = new TField("deviceClassMinor", (byte)11, (short)2);
    public static final TField MANUFACTURER_FIELD_DESC = new TField("manufacturer", (byte)11, (short)3);
    public static final TField MODEL_FIELD_DESC = new TField("model", (byte)11, (short)4);
    public static final TField OS_MAJOR_FIELD_DESC = new TField("OSMajor", (byte)11, (short)5);
    public static final TField OS_MINOR_FIELD_DESC = new TField("OSMinor", (byte)11, (short)6);
    /**
     * Type code 12 is TType.STRUCT; id 7 carries the nested DeviceCapabilities, which writes its
     * own body through its write method.
     */
    public static final TField CAPABILITIES_FIELD_DESC = new TField("capabilities", (byte)12, (short)7);


    public String deviceClassMajor;
    public String deviceClassMinor;
	public String manufacturer;
	public String model;
	public String osMajor;
	public String osMinor;
	public DeviceCapabilities capabilities;



  public ExtendedInfo() {
  }

  /**
   * Leaves capabilities null, so an instance built here writes no field 7 until setCapabilities is
   * called.
   */
  public ExtendedInfo(
    String deviceClassMajor,
    String deviceClassMinor,
    String manufacturer,
    String model,
    String OSMajor,
    String OSMinor)
  {
    this();
    this.deviceClassMajor = deviceClassMajor;
    this.deviceClassMinor = deviceClassMinor;
    this.manufacturer = manufacturer;
    this.model = model;
    this.osMajor = OSMajor;
    this.osMinor = OSMinor;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ExtendedInfo(ExtendedInfo other) {
    // Unset fields are skipped, so they stay null in the copy as well. Strings are shared by
    // reference, which is harmless because Java strings are immutable.
    if (other.isSetDeviceClassMajor()) {
      this.deviceClassMajor = other.deviceClassMajor;
    }
    if (other.isSetDeviceClassMinor()) {
      this.deviceClassMinor = other.deviceClassMinor;
    }
    if (other.isSetManufacturer()) {
      this.manufacturer = other.manufacturer;
    }
    if (other.isSetModel()) {
      this.model = other.model;
    }
    if (other.isSetOSMajor()) {
      this.osMajor = other.osMajor;
    }
    if (other.isSetOSMinor()) {
      this.osMinor = other.osMinor;
    }
    if (other.isSetCapabilities()) {
      // capabilities gets a newly constructed instance through the DeviceCapabilities copy
      // constructor, so the copy does not hold the source's object.
      this.capabilities = new DeviceCapabilities(other.capabilities);
    }
  }

  /**
   * Returns a fresh instance built through the copy constructor; a source with every field null
   * yields a copy with every field null.
   */
  public ExtendedInfo deepCopy() {
    return new ExtendedInfo(this);
  }

  /**
   * Puts the object back into the state the no-argument constructor gives: every field unset.
   */
  public void clear() {
    this.deviceClassMajor = null;
    this.deviceClassMinor = null;
    this.manufacturer = null;
    this.model = null;
    this.osMajor = null;
    this.osMinor = null;
    this.capabilities = null;
  }

  public String getDeviceClassMajor() {
    return this.deviceClassMajor;
  }

  public void setDeviceClassMajor(String deviceClassMajor) {
    this.deviceClassMajor = deviceClassMajor;
  }

  public void unsetDeviceClassMajor() {
    this.deviceClassMajor = null;
  }

  /** Returns true if field deviceClassMajor is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceClassMajor() {
    return this.deviceClassMajor != null;
  }

  /**
   * Only false has an effect. Passing true leaves the field as it is, because presence comes from
   * the value being non-null and cannot be switched on without a value.
   */
  public void setDeviceClassMajorIsSet(boolean value) {
    if (!value) {
      this.deviceClassMajor = null;
    }
  }

  public String getDeviceClassMinor() {
    return this.deviceClassMinor;
  }

  public void setDeviceClassMinor(String deviceClassMinor) {
    this.deviceClassMinor = deviceClassMinor;
  }

  public void unsetDeviceClassMinor() {
    this.deviceClassMinor = null;
  }

  /** Returns true if field deviceClassMinor is set (has been asigned a value) and false otherwise */
  public boolean isSetDeviceClassMinor() {
    return this.deviceClassMinor != null;
  }

  public void setDeviceClassMinorIsSet(boolean value) {
    if (!value) {
      this.deviceClassMinor = null;
    }
  }

  public String getManufacturer() {
    return this.manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public void unsetManufacturer() {
    this.manufacturer = null;
  }

  /** Returns true if field manufacturer is set (has been asigned a value) and false otherwise */
  public boolean isSetManufacturer() {
    return this.manufacturer != null;
  }

  public void setManufacturerIsSet(boolean value) {
    if (!value) {
      this.manufacturer = null;
    }
  }

  public String getModel() {
    return this.model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void unsetModel() {
    this.model = null;
  }

  /** Returns true if field model is set (has been asigned a value) and false otherwise */
  public boolean isSetModel() {
    return this.model != null;
  }

  public void setModelIsSet(boolean value) {
    if (!value) {
      this.model = null;
    }
  }

  public String getOSMajor() {
    return this.osMajor;
  }

  public void setOSMajor(String OSMajor) {
    this.osMajor = OSMajor;
  }

  public void unsetOSMajor() {
    this.osMajor = null;
  }

  /** Returns true if field OSMajor is set (has been asigned a value) and false otherwise */
  public boolean isSetOSMajor() {
    return this.osMajor != null;
  }

  public void setOSMajorIsSet(boolean value) {
    if (!value) {
      this.osMajor = null;
    }
  }

  public String getOSMinor() {
    return this.osMinor;
  }

  public void setOSMinor(String OSMinor) {
    this.osMinor = OSMinor;
  }

  public void unsetOSMinor() {
    this.osMinor = null;
  }

  /** Returns true if field OSMinor is set (has been asigned a value) and false otherwise */
  public boolean isSetOSMinor() {
    return this.osMinor != null;
  }

  public void setOSMinorIsSet(boolean value) {
    if (!value) {
      this.osMinor = null;
    }
  }

  public DeviceCapabilities getCapabilities() {
    return this.capabilities;
  }

  public void setCapabilities(DeviceCapabilities capabilities) {
    this.capabilities = capabilities;
  }

  public void unsetCapabilities() {
    this.capabilities = null;
  }

  /** Returns true if field capabilities is set (has been asigned a value) and false otherwise */
  public boolean isSetCapabilities() {
    return this.capabilities != null;
  }

  public void setCapabilitiesIsSet(boolean value) {
    if (!value) {
      this.capabilities = null;
    }
  }

  /**
   * Accepts ExtendedInfo and its subclasses through instanceof and hands the field-by-field
   * comparison to deepEquals.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExtendedInfo)
      return this.deepEquals((ExtendedInfo)that);
    return false;
  }

  /**
   * Compares the seven fields in id order. A field set on one side but not the other makes the
   * objects unequal, both unset counts as equal, and both set compares the values, using
   * deepEquals for capabilities. For example, two instances that differ only in model being "X" on
   * one side and unset on the other return false at the model check.
   */
  public boolean deepEquals(ExtendedInfo that) {
    if (that == null)
      return false;

    boolean this_present_deviceClassMajor = true && this.isSetDeviceClassMajor();
    boolean that_present_deviceClassMajor = true && that.isSetDeviceClassMajor();
    if (this_present_deviceClassMajor || that_present_deviceClassMajor) {
      if (!(this_present_deviceClassMajor && that_present_deviceClassMajor))
        return false;
      // Both sides are known to be non-null at this point, so calling equals cannot hit a null
      // receiver.
      if (!this.deviceClassMajor.equals(that.deviceClassMajor))
        return false;
    }

    boolean this_present_deviceClassMinor = true && this.isSetDeviceClassMinor();
    boolean that_present_deviceClassMinor = true && that.isSetDeviceClassMinor();
    if (this_present_deviceClassMinor || that_present_deviceClassMinor) {
      if (!(this_present_deviceClassMinor && that_present_deviceClassMinor))
        return false;
      if (!this.deviceClassMinor.equals(that.deviceClassMinor))
        return false;
    }

    boolean this_present_manufacturer = true && this.isSetManufacturer();
    boolean that_present_manufacturer = true && that.isSetManufacturer();
    if (this_present_manufacturer || that_present_manufacturer) {
      if (!(this_present_manufacturer && that_present_manufacturer))
        return false;
      if (!this.manufacturer.equals(that.manufacturer))
        return false;
    }

    boolean this_present_model = true && this.isSetModel();
    boolean that_present_model = true && that.isSetModel();
    if (this_present_model || that_present_model) {
      if (!(this_present_model && that_present_model))
        return false;
      if (!this.model.equals(that.model))
        return false;
    }

    boolean this_present_OSMajor = true && this.isSetOSMajor();
    boolean that_present_OSMajor = true && that.isSetOSMajor();
    if (this_present_OSMajor || that_present_OSMajor) {
      if (!(this_present_OSMajor && that_present_OSMajor))
        return false;
      if (!this.osMajor.equals(that.osMajor))
        return false;
    }

    boolean this_present_OSMinor = true && this.isSetOSMinor();
    boolean that_present_OSMinor = true && that.isSetOSMinor();
    if (this_present_OSMinor || that_present_OSMinor) {
      if (!(this_present_OSMinor && that_present_OSMinor))
        return false;
      if (!this.osMinor.equals(that.osMinor))
        return false;
    }

    boolean this_present_capabilities = true && this.isSetCapabilities();
    boolean that_present_capabilities = true && that.isSetCapabilities();
    if (this_present_capabilities || that_present_capabilities) {
      if (!(this_present_capabilities && that_present_capabilities))
        return false;
      if (!this.capabilities.deepEquals(that.capabilities))
        return false;
    }

    return true;
  }

  /**
   * Appends each field's presence flag before its value, in the same id order as deepEquals, so an
   * unset field and a set one contribute different inputs. Two instances that match by deepEquals
   * on the six strings therefore feed identical values for those strings.
   */
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_deviceClassMajor = true && (isSetDeviceClassMajor());
    builder.append(present_deviceClassMajor);
    if (present_deviceClassMajor)
      builder.append(deviceClassMajor);

    boolean present_deviceClassMinor = true && (isSetDeviceClassMinor());
    builder.append(present_deviceClassMinor);
    if (present_deviceClassMinor)
      builder.append(deviceClassMinor);

    boolean present_manufacturer = true && (isSetManufacturer());
    builder.append(present_manufacturer);
    if (present_manufacturer)
      builder.append(manufacturer);

    boolean present_model = true && (isSetModel());
    builder.append(present_model);
    if (present_model)
      builder.append(model);

    boolean present_OSMajor = true && (isSetOSMajor());
    builder.append(present_OSMajor);
    if (present_OSMajor)
      builder.append(osMajor);

    boolean present_OSMinor = true && (isSetOSMinor());
    builder.append(present_OSMinor);
    if (present_OSMinor)
      builder.append(osMinor);

    boolean present_capabilities = true && (isSetCapabilities());
    builder.append(present_capabilities);
    if (present_capabilities)
      builder.append(capabilities);

    return builder.toHashCode();
  }

  /**
   * When otherObject is of a different class, the two class names are compared instead, and a null
   * argument throws NullPointerException at getClass. Between two ExtendedInfo instances, fields
   * are compared in id order and the first difference decides the result.
   */
  public int compareTo(Object otherObject) {
    if (!ExtendedInfo.class.equals(otherObject.getClass())) {
      return ExtendedInfo.class.getName().compareTo(otherObject.getClass().getName());
    }

    ExtendedInfo other = (ExtendedInfo)otherObject;
    int lastComparison = 0;

    // Presence is compared before value, and TBaseHelper.compareTo on booleans ranks false below
    // true, so an instance missing a field sorts before one that has it. For example, if
    // deviceClassMajor is unset here but set in other, the result is negative whatever the later
    // fields hold.
    lastComparison = TBaseHelper.compareTo(isSetDeviceClassMajor(), other.isSetDeviceClassMajor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Only this side needs checking, because the presence comparison just returned 0, which means
    // other has the field too.
    if (isSetDeviceClassMajor()) {
      lastComparison = TBaseHelper.compareTo(this.deviceClassMajor, other.deviceClassMajor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceClassMinor(), other.isSetDeviceClassMinor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceClassMinor()) {
      lastComparison = TBaseHelper.compareTo(this.deviceClassMinor, other.deviceClassMinor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetManufacturer(), other.isSetManufacturer());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManufacturer()) {
      lastComparison = TBaseHelper.compareTo(this.manufacturer, other.manufacturer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetModel(), other.isSetModel());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModel()) {
      lastComparison = TBaseHelper.compareTo(this.model, other.model);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetOSMajor(), other.isSetOSMajor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOSMajor()) {
      lastComparison = TBaseHelper.compareTo(this.osMajor, other.osMajor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetOSMinor(), other.isSetOSMinor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOSMinor()) {
      lastComparison = TBaseHelper.compareTo(this.osMinor, other.osMinor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCapabilities(), other.isSetCapabilities());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCapabilities()) {
      lastComparison = this.capabilities.compareTo(other.capabilities);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Overwrites only the fields that appear in the stream. Fields absent from the input keep
   * whatever value this instance already held, so clear should be called first when decoding into
   * a reused object.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // A STOP field marks the end of the struct and is the loop's only normal exit; otherwise the
      // loop ends only when the protocol throws.
      if (field.type == TType.STOP) { 
        break;
      }
      // Dispatch is by numeric id, not by name, and the ids match those in the TField descriptors.
      switch (field.id)
      {
        case 1: // DEVICECLASSMAJOR
          if (field.type == TType.STRING) {
            this.deviceClassMajor = iprot.readString();
          } else { 
            // A known id that arrives with an unexpected type is skipped, leaving the field
            // untouched, instead of failing the whole read.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // DEVICECLASSMINOR
          if (field.type == TType.STRING) {
            this.deviceClassMinor = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // MANUFACTURER
          if (field.type == TType.STRING) {
            this.manufacturer = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // MODEL
          if (field.type == TType.STRING) {
            this.model = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5: // OS_MAJOR
          if (field.type == TType.STRING) {
            this.osMajor = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // OS_MINOR
          if (field.type == TType.STRING) {
            this.osMinor = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // CAPABILITIES
          if (field.type == TType.STRUCT) {
            // Each field 7 builds a new DeviceCapabilities that replaces any existing one, then
            // reads its nested struct from the same protocol.
            this.capabilities = new DeviceCapabilities();
            this.capabilities.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown ids are skipped, so input that carries extra fields still decodes.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate checks nothing, so read accepts any subset of the fields, including none at all.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Validation runs before any bytes go out, so a validate that threw would leave the protocol
    // untouched.
    validate();

    oprot.writeStructBegin(new TStruct("ExtendedInfo"));
    // Null fields are left out entirely rather than written as empty values, and that is how a
    // reader on the other side sees them as unset.
    if (this.deviceClassMajor != null) {
      oprot.writeFieldBegin(DEVICE_CLASS_MAJOR_FIELD_DESC);
      oprot.writeString(this.deviceClassMajor);
      oprot.writeFieldEnd();
    }
    if (this.deviceClassMinor != null) {
      oprot.writeFieldBegin(DEVICE_CLASS_MINOR_FIELD_DESC);
      oprot.writeString(this.deviceClassMinor);
      oprot.writeFieldEnd();
    }
    if (this.manufacturer != null) {
      oprot.writeFieldBegin(MANUFACTURER_FIELD_DESC);
      oprot.writeString(this.manufacturer);
      oprot.writeFieldEnd();
    }
    if (this.model != null) {
      oprot.writeFieldBegin(MODEL_FIELD_DESC);
      oprot.writeString(this.model);
      oprot.writeFieldEnd();
    }
    if (this.osMajor != null) {
      oprot.writeFieldBegin(OS_MAJOR_FIELD_DESC);
      oprot.writeString(this.osMajor);
      oprot.writeFieldEnd();
    }
    if (this.osMinor != null) {
      oprot.writeFieldBegin(OS_MINOR_FIELD_DESC);
      oprot.writeString(this.osMinor);
      oprot.writeFieldEnd();
    }
    if (this.capabilities != null) {
      if (isSetCapabilities()) {
        oprot.writeFieldBegin(CAPABILITIES_FIELD_DESC);
        this.capabilities.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // The STOP marker is what ends the loop in read; without it, a reader would go on into
    // whatever bytes follow.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Prints all six strings, showing null for unset ones, but adds the capabilities segment only
   * when capabilities is set. An empty instance prints ExtendedInfo(deviceClassMajor:null,
   * deviceClassMinor:null, manufacturer:null, model:null, OSMajor:null, OSMinor:null).
   */
  public String toString() {
    StringBuffer sb = new StringBuffer("ExtendedInfo(");
    sb.append("deviceClassMajor:");
    if (this.deviceClassMajor == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceClassMajor);
    }
    sb.append(", ");
    sb.append("deviceClassMinor:");
    if (this.deviceClassMinor == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceClassMinor);
    }
    sb.append(", ");
    sb.append("manufacturer:");
    if (this.manufacturer == null) {
      sb.append("null");
    } else {
      sb.append(this.manufacturer);
    }
    sb.append(", ");
    sb.append("model:");
    if (this.model == null) {
      sb.append("null");
    } else {
      sb.append(this.model);
    }
    sb.append(", ");
    sb.append("OSMajor:");
    if (this.osMajor == null) {
      sb.append("null");
    } else {
      sb.append(this.osMajor);
    }
    sb.append(", ");
    sb.append("OSMinor:");
    if (this.osMinor == null) {
      sb.append("null");
    } else {
      sb.append(this.osMinor);
    }
    if (this.capabilities != null) {
      sb.append(", ");
      sb.append("capabilities:");
      if (this.capabilities == null) {
        sb.append("null");
      } else {
        sb.append(this.capabilities);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * read calls this after decoding and write calls it before encoding. It throws nothing, so
   * neither direction rejects missing fields.
   */
  public void validate() throws TException {
    // no required fields
  }

}
