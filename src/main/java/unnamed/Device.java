/*
 * Holds a device record as a Thrift struct of nine numbered fields and converts it to and from any
 * TProtocol with read() and write(). Strings, exInfo and routes count as absent when null. The two
 * int fields track presence in the shared isSetFlags array instead. The constructors, deepCopy,
 * clear and the setters keep those flags in step with the values. equals, hashCode, compareTo,
 * write and toString then use the same presence rules, apart from deviceType, which equals,
 * hashCode, write and toString treat as always present.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class Device extends UntypedTBase implements TBase, Serializable {

	/**
	 * Slot in isSetFlags recording whether deviceType was assigned, needed because an int has no
	 * null to mark absence.
	 */
	public static final int DEVICE_TYPE_ISSET_INDEX = 0;

	/**
	 * Slot in isSetFlags recording whether extProtocolVersion was assigned; write, toString and
	 * equals consult it.
	 */
	public static final int EXT_PROTOCOL_VERSION_ISSET_INDEX = 1;

	/**
	 * Each descriptor pairs a field name with its Thrift type code and field id. write() emits
	 * these, and read() matches incoming ids 1 to 9 against the same numbering, so ids must not be
	 * renumbered. Codes 11, 8, 12 and 13 correspond to the TType.STRING, I32, STRUCT and MAP
	 * checks in read().
	 */
	public static final TField FRIENDLY_NAME_FIELD_DESC =
	    new TField("friendlyName", (byte) 11, (short) 1);

	public static final TField UUID_FIELD_DESC = 
	    new TField("uuid", (byte) 11, (short) 2);

	public static final TField DEVICE_TYPE_FIELD_DESC = 
	    new TField("deviceType", (byte) 8, (short) 3);

	public static final TField EX_INFO_FIELD_DESC = 
	    new TField("exInfo", (byte) 12, (short) 4);

	/**
	 * Map field: write() sends each entry as a string key followed by a Route struct.
	 */
	public static final TField ROUTES_FIELD_DESC = 
	    new TField("routes", (byte) 13, (short) 5);

	public static final TField ACCOUNT_HINT_FIELD_DESC = 
	    new TField("accountHint", (byte) 11, (short) 6);

	public static final TField FAMILY_HINT_FIELD_DESC = 
	    new TField("familyHint", (byte) 11, (short) 7);

	public static final TField CDS_ID_FIELD_DESC = 
	    new TField("cdsId", (byte) 11, (short) 8);

	/**
	 * Field id 9, written only when its isSetFlags slot is true.
	 */
	public static final TField EXT_PROTOCOL_VERSION_FIELD_DESC = 
	    new TField("extProtocolVersion", (byte) 8, (short) 9);

	// isSet flags for the primitive fields
	public boolean[] isSetFlags = new boolean[2];

	/**
	 * Object-typed fields use null to mean unset; their isSet methods test only for null.
	 */
	public String friendlyName;
	public String uuid;
	/**
	 * Has an isSetFlags slot, but equals, hashCode and write use the value whether or not that
	 * slot is true.
	 */
	public int deviceType;
	public ExtendedInfo exInfo;
	public Map<String, Route> routes;
	public String accountHint;
	public String familyHint;
	public String cdsId;
	/**
	 * Counts as present only when its isSetFlags slot is true, so a value of 0 with the flag
	 * cleared is treated as absent.
	 */
	public int extProtocolVersion;

	public Device() {
	}

	/**
	 * Marks deviceType as set but leaves extProtocolVersion unflagged and every object field null.
	 */
	public Device(String friendlyName, String uuid, int deviceType) {
        this();
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        this.deviceType = deviceType;
        isSetFlags[DEVICE_TYPE_ISSET_INDEX] = true; 
	}

	/**
	 * Copy constructor: strings are shared because they are immutable, while exInfo, the routes
	 * map and every Route value get new objects. Later changes to the copy therefore do not reach
	 * the original.
	 */
	public Device(Device other) {

		// Copies both presence flags first, so the plain int assignments below keep the source's
		// set or unset state; the length used is the source array's, and both arrays hold two
		// entries.
		System.arraycopy(other.isSetFlags,
						 0,
						 isSetFlags,
						 0,
						 other.isSetFlags.length);
		if (other.friendlyName != null) {
			friendlyName = other.friendlyName;
		}
		if (other.uuid != null) {
			uuid = other.uuid;
		}

		deviceType = other.deviceType;

		// Goes through the ExtendedInfo copy constructor so the two devices do not share one
		// nested struct.
		if (other.exInfo != null) {
			exInfo = new ExtendedInfo(other.exInfo);
		}

		// Builds a fresh HashMap and copies each Route through Route(Route), so puts on either
		// map, or edits to a Route, stay separate.
		if (other.routes != null) {
			Map<String, Route> element = new HashMap<String, Route>();
			for (Map.Entry<String, Route> entry : other.routes.entrySet()) {
				String other_element_key = entry.getKey();
				Route other_element_value = entry.getValue();
				Route temp_value = new Route(other_element_value);
				element.put(other_element_key, temp_value);
			}
			routes = element;
		}

		if (other.accountHint != null) {
			accountHint = other.accountHint;
		}

		if (other.familyHint != null) {
			familyHint = other.familyHint;
		}

		if (other.cdsId != null) {
			cdsId = other.cdsId;
		}

		// Copied regardless of its flag; presence already came across with the arraycopy above.
		extProtocolVersion = other.extProtocolVersion;
	}

	/**
	 * Same deep copy as the copy constructor.
	 */
	public Device deepCopy() {
		return new Device(this);
	}

	/**
	 * Resets both flags along with the values, so isSet methods report nothing set afterwards.
	 * write() still emits deviceType as 0, since it writes that field unconditionally.
	 */
	public void clear() {
		friendlyName = null;
		uuid = null;
		setDeviceTypeIsSet(false);
		this.deviceType = 0;
		exInfo = null;
		routes = null;
		accountHint = null;
		familyHint = null;
		cdsId = null;
		setExtProtocolVersionIsSet(false);
		this.extProtocolVersion = 0;

	}

	public String getFriendlyName() {
		return this.friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

	public void unsetFriendlyName() {
		this.friendlyName = null;
	}

	/** Returns true if field friendlyName is set (has been assigned a value) and false otherwise */
	public boolean isSetFriendlyName() {
		return this.friendlyName != null;
	}

	/**
	 * Passing true does nothing: for object fields presence is the non-null value alone, so only
	 * false has an effect.
	 */
	public void setFriendlyNameIsSet(boolean value) {
		if (!value) {
			this.friendlyName = null;
		}
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void unsetUuid() {
		this.uuid = null;
	}

	/** Returns true if field uuid is set (has been assigned a value) and false otherwise */
	public boolean isSetUuid() {
		return this.uuid != null;
	}

	public void setUuidIsSet(boolean value) {
		if (!value) {
			this.uuid = null;
		}
	}

	public int getDeviceType() {
		return this.deviceType;
	}

	/**
	 * Setting the flag lets a deliberate 0 be told apart from never set wherever the flag is read.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
		setDeviceTypeIsSet(true);
	}

	/**
	 * Clears only the flag; the stored int stays, and equals, hashCode and write keep using it.
	 */
	public void unsetDeviceType() {
	      this.isSetFlags[DEVICE_TYPE_ISSET_INDEX] = false;
	  }

	/** Returns true if field deviceType is set (has been assigned a value) and false otherwise */
	public boolean isSetDeviceType() {
	      return this.isSetFlags[DEVICE_TYPE_ISSET_INDEX];
	  }

	public void setDeviceTypeIsSet(boolean value) {
		isSetFlags[DEVICE_TYPE_ISSET_INDEX] = value;
	}

	public ExtendedInfo getExInfo() {
		return this.exInfo;
	}

	public void setExInfo(ExtendedInfo exInfo) {
		this.exInfo = exInfo;
	}

	public void unsetExInfo() {
		this.exInfo = null;
	}

	/** Returns true if field exInfo is set (has been assigned a value) and false otherwise */
	public boolean isSetExInfo() {
		return this.exInfo != null;
	}

	public void setExInfoIsSet(boolean value) {
		if (!value) {
			this.exInfo = null;
		}
	}

	/**
	 * A null map counts as zero entries instead of throwing.
	 */
	public int getRoutesSize() {
		return (this.routes == null) ? 0 : this.routes.size();
	}

	/**
	 * Creates the map on first use, so the first put on an unset routes field also makes
	 * isSetRoutes() true.
	 */
	public void putToRoutes(String key, Route val) {
		if (this.routes == null) {
			this.routes = new HashMap<String, Route>();
		}
		this.routes.put(key, val);
	}

	/**
	 * Returns the live map, not a copy; edits through it change this device.
	 */
	public Map<String, Route> getRoutes() {
		return this.routes;
	}

	public void setRoutes(Map<String, Route> routes) {
		this.routes = routes;
	}

	public void unsetRoutes() {
		this.routes = null;
	}

	/** Returns true if field routes is set (has been assigned a value) and false otherwise */
	public boolean isSetRoutes() {
		return this.routes != null;
	}

	public void setRoutesIsSet(boolean value) {
		if (!value) {
			this.routes = null;
		}
	}

	public String getAccountHint() {
		return this.accountHint;
	}

	public void setAccountHint(String accountHint) {
		this.accountHint = accountHint;
	}

	public void unsetAccountHint() {
		this.accountHint = null;
	}

	/** Returns true if field accountHint is set (has been assigned a value) and false otherwise */
	public boolean isSetAccountHint() {
		return this.accountHint != null;
	}

	public void setAccountHintIsSet(boolean value) {
		if (!value) {
			this.accountHint = null;
		}
	}

	public String getFamilyHint() {
		return this.familyHint;
	}

	public void setFamilyHint(String familyHint) {
		this.familyHint = familyHint;
	}

	public void unsetFamilyHint() {
		this.familyHint = null;
	}

	/** Returns true if field familyHint is set (has been assigned a value) and false otherwise */
	public boolean isSetFamilyHint() {
		return this.familyHint != null;
	}

	public void setFamilyHintIsSet(boolean value) {
		if (!value) {
			this.familyHint = null;
		}
	}

	public String getCdsId() {
		return this.cdsId;
	}

	public void setCdsId(String cdsId) {
		this.cdsId = cdsId;
	}

	public void unsetCdsId() {
		this.cdsId = null;
	}

	/** Returns true if field cdsId is set (has been assigned a value) and false otherwise */
	public boolean isSetCdsId() {
		return this.cdsId != null;
	}

	public void setCdsIdIsSet(boolean value) {
		if (!value) {
			this.cdsId = null;
		}
	}

	public int getExtProtocolVersion() {
		return this.extProtocolVersion;
	}

	/**
	 * Also raises the flag, which makes write() start emitting field 9.
	 */
	public void setExtProtocolVersion(int extProtocolVersion) {
		this.extProtocolVersion = extProtocolVersion;
		setExtProtocolVersionIsSet(true);
	}

	/**
	 * Keeps the stored value but lowers the flag, so write, toString, equals and hashCode all skip
	 * the field afterwards.
	 */
	public void unsetExtProtocolVersion() {
	    this.isSetFlags[EXT_PROTOCOL_VERSION_ISSET_INDEX] = false;
	  }

	/** Returns true if field extProtocolVersion is set (has been assigned a value) and false otherwise */
	public boolean isSetExtProtocolVersion() {
	    return this.isSetFlags[EXT_PROTOCOL_VERSION_ISSET_INDEX];
	  }

	public void setExtProtocolVersionIsSet(boolean value) {
		this.isSetFlags[EXT_PROTOCOL_VERSION_ISSET_INDEX] = value;
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null) {
			return false;
		}
		if (_that instanceof Device) {
			return this.deepEquals((Device)_that);
		}
		return false;
	}

	/**
	 * For each optional field, both sides must be present or both absent, and when both are
	 * present their values must match. The method returns false at the first difference, checking
	 * fields in id order.
	 */
	public boolean deepEquals(Device that) {
		if (that == null)
			return false;

		boolean this_present_friendlyName = true && this.isSetFriendlyName();
		boolean that_present_friendlyName = true && that.isSetFriendlyName();
		if (this_present_friendlyName || that_present_friendlyName) {
			if (!(this_present_friendlyName && that_present_friendlyName))
				return false;
			if (!this.friendlyName.equals(that.friendlyName))
				return false;
		}

		boolean this_present_uuid = true && this.isSetUuid();
		boolean that_present_uuid = true && that.isSetUuid();
		if (this_present_uuid || that_present_uuid) {
			if (!(this_present_uuid && that_present_uuid))
				return false;
			if (!this.uuid.equals(that.uuid))
				return false;
		}

		// deviceType is treated as always present: two devices with deviceType 0, one flagged and
		// one not, still compare equal here.
		boolean this_present_deviceType = true;
		boolean that_present_deviceType = true;
		if (this_present_deviceType || that_present_deviceType) {
			if (!(this_present_deviceType && that_present_deviceType))
				return false;
			if (this.deviceType != that.deviceType)
				return false;
		}

		boolean this_present_exInfo = true && this.isSetExInfo();
		boolean that_present_exInfo = true && that.isSetExInfo();
		if (this_present_exInfo || that_present_exInfo) {
			if (!(this_present_exInfo && that_present_exInfo))
				return false;
			// Nested struct compared through ExtendedInfo.deepEquals; reached only when both sides
			// are non-null.
			if (!this.exInfo.deepEquals(that.exInfo))
				return false;
		}

		boolean this_present_routes = true && this.isSetRoutes();
		boolean that_present_routes = true && that.isSetRoutes();
		if (this_present_routes || that_present_routes) {
			if (!(this_present_routes && that_present_routes))
				return false;
			// Map.equals compares keys and relies on Route.equals for the values.
			if (!this.routes.equals(that.routes))
				return false;
		}

		boolean this_present_accountHint = true && this.isSetAccountHint();
		boolean that_present_accountHint = true && that.isSetAccountHint();
		if (this_present_accountHint || that_present_accountHint) {
			if (!(this_present_accountHint && that_present_accountHint))
				return false;
			if (!this.accountHint.equals(that.accountHint))
				return false;
		}

		boolean this_present_familyHint = true && this.isSetFamilyHint();
		boolean that_present_familyHint = true && that.isSetFamilyHint();
		if (this_present_familyHint || that_present_familyHint) {
			if (!(this_present_familyHint && that_present_familyHint))
				return false;
			if (!this.familyHint.equals(that.familyHint))
				return false;
		}

		boolean this_present_cdsId = true && this.isSetCdsId();
		boolean that_present_cdsId = true && that.isSetCdsId();
		if (this_present_cdsId || that_present_cdsId) {
			if (!(this_present_cdsId && that_present_cdsId))
				return false;
			if (!this.cdsId.equals(that.cdsId))
				return false;
		}

		// Presence is the flag: if only one side has it raised, the devices differ even when both
		// stored values are 0.
		boolean this_present_extProtocolVersion = true && this.isSetExtProtocolVersion();
		boolean that_present_extProtocolVersion = true && that.isSetExtProtocolVersion();
		if (this_present_extProtocolVersion || that_present_extProtocolVersion) {
			if (!(this_present_extProtocolVersion && that_present_extProtocolVersion))
				return false;
			if (this.extProtocolVersion != that.extProtocolVersion)
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();

		boolean present_friendlyName = true && (isSetFriendlyName());
		hcb.append(present_friendlyName);
		if (present_friendlyName)
			hcb.append(friendlyName);

		boolean present_uuid = true && (isSetUuid());
		hcb.append(present_uuid);
		if (present_uuid)
			hcb.append(uuid);

		// Appended unconditionally, matching deepEquals, which ignores the deviceType flag.
		boolean present_deviceType = true;
		hcb.append(present_deviceType);
		if (present_deviceType)
			hcb.append(deviceType);
		boolean present_exInfo = true && (isSetExInfo());
		hcb.append(present_exInfo);
		if (present_exInfo)
			hcb.append(exInfo);

		boolean present_routes = true && (isSetRoutes());
		hcb.append(present_routes);
		if (present_routes)
			hcb.append(routes);

		boolean present_accountHint = true && (isSetAccountHint());
		hcb.append(present_accountHint);
		if (present_accountHint)
			hcb.append(accountHint);

		boolean present_familyHint = true && (isSetFamilyHint());
		hcb.append(present_familyHint);
		if (present_familyHint)
			hcb.append(familyHint);

		boolean present_cdsId = true && (isSetCdsId());
		hcb.append(present_cdsId);
		if (present_cdsId)
			hcb.append(cdsId);

		boolean present_extProtocolVersion = true && (isSetExtProtocolVersion());
		hcb.append(present_extProtocolVersion);
		if (present_extProtocolVersion)
			hcb.append(extProtocolVersion);

		return hcb.toHashCode();
	}

	// Comparable
	@Override
	public int compareTo(Object obj) {
		// Objects of different classes are ordered by class name alone.
		if (!getClass().equals(obj.getClass())) {
			return getClass().getName().compareTo(obj.getClass().getName());
		}

		int lastComparison = 0;
		Device typedOther = (Device)obj;

		lastComparison = TBaseHelper.compareTo(isSetFriendlyName(), typedOther.isSetFriendlyName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFriendlyName()) {
			lastComparison = TBaseHelper.compareTo(this.friendlyName, typedOther.friendlyName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetUuid(), typedOther.isSetUuid());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUuid()) {
			lastComparison = TBaseHelper.compareTo(this.uuid, typedOther.uuid);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Here deviceType's flag takes part in the ordering, unlike in deepEquals and hashCode.
		lastComparison = TBaseHelper.compareTo(isSetDeviceType(), typedOther.isSetDeviceType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeviceType()) {
			lastComparison = TBaseHelper.compareTo(this.deviceType, typedOther.deviceType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetExInfo(), typedOther.isSetExInfo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExInfo()) {
			// Delegates to ExtendedInfo.compareTo; both sides are known to be non-null because
			// their presence already matched.
			lastComparison = this.exInfo.compareTo(typedOther.exInfo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRoutes(), typedOther.isSetRoutes());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRoutes()) {
			// Map ordering is left to TBaseHelper's map comparison.
			lastComparison = TBaseHelper.compareTo(this.routes, typedOther.routes);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetAccountHint(), typedOther.isSetAccountHint());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAccountHint()) {
			lastComparison = TBaseHelper.compareTo(this.accountHint, typedOther.accountHint);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetFamilyHint(), typedOther.isSetFamilyHint());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetFamilyHint()) {
			lastComparison = TBaseHelper.compareTo(this.familyHint, typedOther.familyHint);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetCdsId(), typedOther.isSetCdsId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCdsId()) {
			lastComparison = TBaseHelper.compareTo(this.cdsId, typedOther.cdsId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetExtProtocolVersion(), typedOther.isSetExtProtocolVersion());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExtProtocolVersion()) {
			lastComparison = TBaseHelper.compareTo(this.extProtocolVersion, typedOther.extProtocolVersion);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) { 
				break;
			}
			// Ids outside 1 to 9, and known ids carrying an unexpected type, are skipped with
			// TProtocolUtil.skip so the stream stays aligned. For example, id 3 arriving as a
			// STRING is skipped and leaves deviceType and its flag unchanged.
			switch (field.id) {
				case 1: // friendlyName
					if (field.type == TType.STRING) {
						this.friendlyName = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2: // uuid
					if (field.type == TType.STRING) {
						this.uuid = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3: // deviceType
					if (field.type == TType.I32) {
						this.deviceType = iprot.readI32();
						// The flag is raised only after a successful read of the int.
						setDeviceTypeIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4: // exInfo
					if (field.type == TType.STRUCT) {
						// A new ExtendedInfo replaces any existing one and reads itself from the
						// same protocol.
						this.exInfo = new ExtendedInfo();
						this.exInfo.read(iprot);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5: // routes
					if (field.type == TType.MAP) {
						{
							TMap map = iprot.readMapBegin();
							// Replaces any existing map instead of merging into it; the initial
							// capacity is twice the announced size, so 3 entries give 6.
							this.routes = new HashMap<String,Route>(2*map.size);
							for (int i = 0; i < map.size; ++i) {
								String key;
								Route value;
								// Each entry is a string key followed by a Route struct, the same
								// order write() produces.
								key = iprot.readString();
								value = new Route();
								value.read(iprot);
								this.routes.put(key, value);
							}
							iprot.readMapEnd();
						}
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 6: // accountHint
					if (field.type == TType.STRING) {
						this.accountHint = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 7: // familyHint
					if (field.type == TType.STRING) {
						this.familyHint = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 8: // cdsId
					if (field.type == TType.STRING) {
						this.cdsId = iprot.readString();
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 9: // extProtocolVersion
					if (field.type == TType.I32) {
						this.extProtocolVersion = iprot.readI32();
						setExtProtocolVersionIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
			}
			// Called after every field, including skipped ones, to keep protocol framing balanced.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		// Runs after the struct end is consumed; validate's body is empty, so no field is required
		// on input.
		validate();
	}

	public void validate() throws TException {
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		validate();

		TStruct struct = new TStruct("Device");
		oprot.writeStructBegin(struct);
		if (this.friendlyName != null) {
			oprot.writeFieldBegin(FRIENDLY_NAME_FIELD_DESC);
			oprot.writeString(this.friendlyName);
			oprot.writeFieldEnd();
		}
		if (this.uuid != null) {
			oprot.writeFieldBegin(UUID_FIELD_DESC);
			oprot.writeString(this.uuid);
			oprot.writeFieldEnd();
		}
		// Written even when its flag is false, for example as 0 after clear(), so a reader of this
		// output always sees field 3.
		oprot.writeFieldBegin(DEVICE_TYPE_FIELD_DESC);
		oprot.writeI32(this.deviceType);
		oprot.writeFieldEnd();
		if (this.exInfo != null && this.exInfo != null) {
			oprot.writeFieldBegin(EX_INFO_FIELD_DESC);
			this.exInfo.write(oprot);
			oprot.writeFieldEnd();
		}
		if (this.routes != null && this.routes != null) {
			oprot.writeFieldBegin(ROUTES_FIELD_DESC);
			{
				// The map header announces key type, value type and entry count; read() loops
				// exactly that many times, so the count must match the entries written.
				oprot.writeMapBegin(
				    new TMap(TType.STRING, TType.STRUCT, this.routes.size()));
				for (Map.Entry<String, Route> entry : this.routes.entrySet()) {
					oprot.writeString(entry.getKey());
					entry.getValue().write(oprot);
				}
				oprot.writeMapEnd();
			}
			oprot.writeFieldEnd();
		}
		if (this.accountHint != null && this.accountHint != null) {
			oprot.writeFieldBegin(ACCOUNT_HINT_FIELD_DESC);
			oprot.writeString(this.accountHint);
			oprot.writeFieldEnd();
		}
		if (this.familyHint != null && this.familyHint != null) {
			oprot.writeFieldBegin(FAMILY_HINT_FIELD_DESC);
			oprot.writeString(this.familyHint);
			oprot.writeFieldEnd();
		}
		if (this.cdsId != null && this.cdsId != null) {
			oprot.writeFieldBegin(CDS_ID_FIELD_DESC);
			oprot.writeString(this.cdsId);
			oprot.writeFieldEnd();
		}

		// Gated on the flag, so an unset version is omitted and a reader's flag for it stays
		// false.
		if (this.isSetFlags[EXT_PROTOCOL_VERSION_ISSET_INDEX]) {
			oprot.writeFieldBegin(EXT_PROTOCOL_VERSION_FIELD_DESC);
			oprot.writeI32(this.extProtocolVersion);
			oprot.writeFieldEnd();
		}

		// The stop marker is what ends read()'s loop on the receiving side.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer("Device(");
		sb.append("friendlyName:");
		if (this.friendlyName == null) {
			sb.append("null");
		} else {
			sb.append(this.friendlyName);
		}
		sb.append(", ");
		sb.append("uuid:");
		if (this.uuid == null) {
			sb.append("null");
		} else {
			sb.append(this.uuid);
		}
		sb.append(", ");
		sb.append("deviceType:");
		sb.append(this.deviceType);
		if (this.exInfo != null) {
			sb.append(", ");
			sb.append("exInfo:");
			if (this.exInfo == null) {
				sb.append("null");
			} else {
				sb.append(this.exInfo);
			}
		}

		if (this.routes != null) {
			sb.append(", ");
			sb.append("routes:");
			if (this.routes == null) {
				sb.append("null");
			} else {
				sb.append(this.routes);
			}
		}
		if (this.accountHint != null) {
			sb.append(", ");
			sb.append("accountHint:");
			if (this.accountHint == null) {
				sb.append("null");
			} else {
				sb.append(this.accountHint);
			}
		}
		if (this.familyHint != null) {
			sb.append(", ");
			sb.append("familyHint:");
			if (this.familyHint == null) {
				sb.append("null");
			} else {
				sb.append(this.familyHint);
			}
		}
		if (this.cdsId != null) {
			sb.append(", ");
			sb.append("cdsId:");
			if (this.cdsId == null) {
				sb.append("null");
			} else {
				sb.append(this.cdsId);
			}
		}
		// Follows the same flag rule that write() uses for field 9.
		if (this.isSetFlags[EXT_PROTOCOL_VERSION_ISSET_INDEX]) {
			sb.append(", ");
			sb.append("extProtocolVersion:");
			sb.append(this.extProtocolVersion);
		}
		sb.append(")");
		return sb.toString();
	}
}
