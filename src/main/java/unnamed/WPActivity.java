/*
 * Thrift struct for an activity record with seven optional fields: a key, a type, an access level,
 * lists of properties and involved devices, and two string ids. A field counts as set exactly when
 * it is non-null, and the isSet, unset, setIsSet, toString, equality, hashing and write code all
 * rely on that null check. read fills fields from a protocol stream by field id, and write emits
 * only the set ones in id order. The copy constructor, deepEquals, hashCode and compareTo all walk
 * the same seven fields in that same order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * There are no separate isset flags, so presence can only be changed by assigning or clearing a
 * field.
 */
public class WPActivity extends UntypedTBase implements TBase, Serializable
{
    public ActivityKey key;
    public ActivityType type;
    public AccessLevel accessLevel;
    /**
     * Each list may be null (unset), empty or filled; the size and iterator accessors report these
     * cases differently.
     */
    public List<ActivityProperty> properties;
    public List<Device> devicesInvolved;
    public String storeId;
    public String applicationId;
    /**
     * Static descriptors written before each value. Their ids 1 to 7 must match the case labels in
     * read, and their type codes must match the checks there.
     */
    public static final TField accessLevelField;
    public static final TField applicationIdField;
    public static final TField devicesInvolvedField;
    public static final TField keyField;
    public static final TField propertiesField;
    public static final TField storeIdField;
    public static final TField typeField;

    static {
        // Type codes follow Thrift's TType, as read confirms: 12 is a nested struct, 8 is a 32-bit
        // int carrying the two enum-like fields, 15 is a list, and 11 is a string.
        keyField = new TField("key", (byte)12, (short)1);
        typeField = new TField("type", (byte)8, (short)2);
        accessLevelField = new TField("accessLevel", (byte)8, (short)3);
        propertiesField = new TField("properties", (byte)15, (short)4);
        devicesInvolvedField = new TField("devicesInvolved", (byte)15, (short)5);
        storeIdField = new TField("storeId", (byte)11, (short)6);
        applicationIdField = new TField("applicationId", (byte)11, (short)7);
    }
    
    /**
     * Leaves all seven fields null; read only assigns fields present in the stream, so the rest
     * stay this way.
     */
    public WPActivity() {
    }
    
    /**
     * Sets the two fields that toString always prints; the other five stay unset.
     */
    public WPActivity(final ActivityKey key, final ActivityType type) {
        this();
        this.key = key;
        this.type = type;
    }
    
    /**
     * Copy constructor behind deepCopy. The key and every list element are copied through their
     * own copy constructors into new ArrayLists, so editing the copy's lists never touches the
     * source. The type, the access level and both strings are assigned directly. Fields unset in
     * the source stay null, and a null argument throws NullPointerException at the first field
     * access.
     */
    public WPActivity(final WPActivity wpActivity) {
        if (wpActivity.key != null) {
            this.key = new ActivityKey(wpActivity.key);
        }
        if (wpActivity.type != null) {
            this.type = wpActivity.type;
        }
        if (wpActivity.accessLevel != null) {
            this.accessLevel = wpActivity.accessLevel;
        }
        if (wpActivity.properties != null) {
            // A fresh list of copied elements, kept in the source list's order.
            final List<ActivityProperty> properties = new ArrayList<ActivityProperty>();
            final Iterator<ActivityProperty> iterator = wpActivity.properties.iterator();
            while (iterator.hasNext()) {
                properties.add(new ActivityProperty(iterator.next()));
            }
            this.properties = properties;
        }
        if (wpActivity.devicesInvolved != null) {
            final List<Device> devicesInvolved = new ArrayList<Device>();
            final Iterator<Device> iterator2 = wpActivity.devicesInvolved.iterator();
            while (iterator2.hasNext()) {
                devicesInvolved.add(new Device(iterator2.next()));
            }
            this.devicesInvolved = devicesInvolved;
        }
        if (wpActivity.storeId != null) {
            this.storeId = wpActivity.storeId;
        }
        if (wpActivity.applicationId != null) {
            this.applicationId = wpActivity.applicationId;
        }
    }
    
    /**
     * Creates the list on first use, so calling this on an unset field leaves it set with one
     * element.
     */
    public void addToDevicesInvolved(final Device e) {
        if (this.devicesInvolved == null) {
            this.devicesInvolved = new ArrayList<Device>();
        }
        this.devicesInvolved.add(e);
    }
    
    /**
     * Same lazy creation as addToDevicesInvolved, for the properties list.
     */
    public void addToProperties(final ActivityProperty e) {
        if (this.properties == null) {
            this.properties = new ArrayList<ActivityProperty>();
        }
        this.properties.add(e);
    }
    
    /**
     * Returns the struct to the no-argument constructor's state, with every field unset; call this
     * before reusing an object with read.
     */
    public void clear() {
        this.key = null;
        this.type = null;
        this.accessLevel = null;
        this.properties = null;
        this.devicesInvolved = null;
        this.storeId = null;
        this.applicationId = null;
    }
    
    /**
     * If o is not exactly a WPActivity, ordering is by class name; otherwise it goes field by
     * field in id order. For each field, set-ness is compared before the value, and TBaseHelper
     * ranks false below true, so an unset field sorts first. For example, with equal keys, an
     * object with only a key comes before one with a key and a type. A null o throws
     * NullPointerException from getClass.
     */
    @Override
    public int compareTo(final Object o) {
        if (!WPActivity.class.equals(o.getClass())) {
            return WPActivity.class.getName().compareTo(o.getClass().getName());
        }
        final WPActivity other = (WPActivity)o;
        int result = TBaseHelper.compareTo(this.key != null, other.key != null);
        if (result != 0) {
            return result;
        }
        // Values are compared only when both are set, because a mismatch in set-ness already
        // returned above.
        if (this.key != null) {
            result = this.key.compareTo(other.key);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.type != null, other.type != null);
        if (result != 0) {
            return result;
        }
        if (this.type != null) {
            result = TBaseHelper.compareTo(this.type, other.type);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.accessLevel != null, other.accessLevel != null);
        if (result != 0) {
            return result;
        }
        if (this.accessLevel != null) {
            result = TBaseHelper.compareTo(this.accessLevel, other.accessLevel);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.properties != null, other.properties != null);
        if (result != 0) {
            return result;
        }
        if (this.properties != null) {
            // TBaseHelper compares lists by size first, then element by element in order.
            result = TBaseHelper.compareTo(this.properties, other.properties);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.devicesInvolved != null, other.devicesInvolved != null);
        if (result != 0) {
            return result;
        }
        if (this.devicesInvolved != null) {
            result = TBaseHelper.compareTo(this.devicesInvolved, other.devicesInvolved);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.storeId != null, other.storeId != null);
        if (result != 0) {
            return result;
        }
        if (this.storeId != null) {
            result = TBaseHelper.compareTo(this.storeId, other.storeId);
            if (result != 0) {
                return result;
            }
        }
        result = TBaseHelper.compareTo(this.applicationId != null, other.applicationId != null);
        if (result != 0) {
            return result;
        }
        if (this.applicationId != null) {
            result = TBaseHelper.compareTo(this.applicationId, other.applicationId);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
    
    /**
     * Returns an independent copy through the copy constructor; see there for which parts are
     * shared.
     */
    public WPActivity deepCopy() {
        return new WPActivity(this);
    }
    
    /**
     * Equality in the same field order as compareTo: two unset fields match, one set and one unset
     * do not, and two set fields must be equal. The key uses its own deepEquals and the rest use
     * equals, so lists match only with equal elements in the same order.
     */
    public boolean deepEquals(final WPActivity wpActivity) {
        if (wpActivity == null) {
            return false;
        }
        final boolean b = this.key != null;
        final boolean b2 = wpActivity.key != null;
        // Fails when exactly one side is set, or when both are set with different values; passes
        // when both are unset.
        if ((b || b2) && (!b || !b2 || !this.key.deepEquals(wpActivity.key))) {
            return false;
        }
        final boolean b3 = this.type != null;
        final boolean b4 = wpActivity.type != null;
        if ((b3 || b4) && (!b3 || !b4 || !this.type.equals(wpActivity.type))) {
            return false;
        }
        final boolean b5 = this.accessLevel != null;
        final boolean b6 = wpActivity.accessLevel != null;
        if ((b5 || b6) && (!b5 || !b6 || !this.accessLevel.equals(wpActivity.accessLevel))) {
            return false;
        }
        final boolean b7 = this.properties != null;
        final boolean b8 = wpActivity.properties != null;
        if ((b7 || b8) && (!b7 || !b8 || !this.properties.equals(wpActivity.properties))) {
            return false;
        }
        final boolean b9 = this.devicesInvolved != null;
        final boolean b10 = wpActivity.devicesInvolved != null;
        if ((b9 || b10) && (!b9 || !b10 || !this.devicesInvolved.equals(wpActivity.devicesInvolved))) {
            return false;
        }
        final boolean b11 = this.storeId != null;
        final boolean b12 = wpActivity.storeId != null;
        if ((b11 || b12) && (!b11 || !b12 || !this.storeId.equals(wpActivity.storeId))) {
            return false;
        }
        final boolean b13 = this.applicationId != null;
        final boolean b14 = wpActivity.applicationId != null;
        // The last field folds the same three-way test into the return value.
        return (!b13 && !b14) || (b13 && b14 && this.applicationId.equals(wpActivity.applicationId));
    }
    
    @Override
    public boolean equals(final Object o) {
        // Any WPActivity instance, subclasses included, goes through deepEquals, whereas compareTo
        // requires the exact class.
        return o != null && o instanceof WPActivity && this.deepEquals((WPActivity)o);
    }
    
    public AccessLevel getAccessLevel() {
        return this.accessLevel;
    }
    
    public String getApplicationId() {
        return this.applicationId;
    }
    
    public ActivityKey getKey() {
        return this.key;
    }
    
    public List<Device> getDevicesInvolved() {
        return this.devicesInvolved;
    }
    
    /**
     * Returns 0 for an unset list, the same as for a set but empty one; use isSetDevicesInvolved
     * to tell them apart.
     */
    public int getDevicesInvolvedSize() {
        int size;
        if (this.devicesInvolved == null) {
            size = 0;
        }
        else {
            size = this.devicesInvolved.size();
        }
        return size;
    }
    
    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<Device> devicesInvolvedIterator() {
        Iterator<Device> iterator;
        if (this.devicesInvolved == null) {
            iterator = null;
        }
        else {
            iterator = this.devicesInvolved.iterator();
        }
        return iterator;
    }
    
    public List<ActivityProperty> getProperties() {
        return this.properties;
    }
    
    /**
     * Same rule as getDevicesInvolvedSize: an unset list counts as 0.
     */
    public int getPropertiesSize() {
        int size;
        if (this.properties == null) {
            size = 0;
        }
        else {
            size = this.properties.size();
        }
        return size;
    }
    
    /**
     * Returns null when properties is unset, like devicesInvolvedIterator.
     */
    public Iterator<ActivityProperty> propertiesIterator() {
        Iterator<ActivityProperty> iterator;
        if (this.properties == null) {
            iterator = null;
        }
        else {
            iterator = this.properties.iterator();
        }
        return iterator;
    }
    
    public String getStoreId() {
        return this.storeId;
    }
    
    public ActivityType getType() {
        return this.type;
    }
    
    /**
     * Mirrors deepEquals. For each field a presence flag is appended, then the value only when
     * set, so an unset field and a set one hash differently. The two enum-like fields contribute
     * their getValue integer, the same value write puts on the wire.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        final boolean b = this.key != null;
        hashCodeBuilder.append(b);
        if (b) {
            hashCodeBuilder.append(this.key);
        }
        final boolean b2 = this.type != null;
        hashCodeBuilder.append(b2);
        if (b2) {
            hashCodeBuilder.append(this.type.getValue());
        }
        final boolean b3 = this.accessLevel != null;
        hashCodeBuilder.append(b3);
        if (b3) {
            hashCodeBuilder.append(this.accessLevel.getValue());
        }
        final boolean b4 = this.properties != null;
        hashCodeBuilder.append(b4);
        if (b4) {
            hashCodeBuilder.append(this.properties);
        }
        final boolean b5 = this.devicesInvolved != null;
        hashCodeBuilder.append(b5);
        if (b5) {
            hashCodeBuilder.append(this.devicesInvolved);
        }
        final boolean b6 = this.storeId != null;
        hashCodeBuilder.append(b6);
        if (b6) {
            hashCodeBuilder.append(this.storeId);
        }
        final boolean b7 = this.applicationId != null;
        hashCodeBuilder.append(b7);
        if (b7) {
            hashCodeBuilder.append(this.applicationId);
        }
        return hashCodeBuilder.toHashCode();
    }
    
    /**
     * Each isSet method only tests for null, matching the checks write uses to decide what to
     * emit.
     */
    public boolean isSetAccessLevel() {
        return this.accessLevel != null;
    }
    
    public boolean isSetApplicationId() {
        return this.applicationId != null;
    }
    
    public boolean isSetDevicesInvolved() {
        return this.devicesInvolved != null;
    }
    
    public boolean isSetKey() {
        return this.key != null;
    }
    
    public boolean isSetProperties() {
        return this.properties != null;
    }
    
    public boolean isSetStoreId() {
        return this.storeId != null;
    }
    
    public boolean isSetType() {
        return this.type != null;
    }
    
    /**
     * Reads field headers until the stop marker and dispatches on field id. An unknown id, or a
     * known id with an unexpected type code, is skipped with TProtocolUtil.skip, so the read
     * carries on. Fields absent from the stream keep whatever they held before, so clear a reused
     * object first.
     */
    @Override
    public void read(final TProtocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        while (true) {
            final TField field = tProtocol.readFieldBegin();
            // Type code 0 is the stop marker that write emits with writeFieldStop.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                default:
                    TProtocolUtil.skip(tProtocol, field.type);
                    break;
                case 1:
                    // A nested struct: a new ActivityKey is created and read in place, replacing
                    // any earlier key.
                    if (field.type == 12) {
                        (this.key = new ActivityKey()).read(tProtocol);
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        // The int from the wire is mapped to an ActivityType by findByValue, the
                        // reverse of getValue in write.
                        this.type = ActivityType.findByValue(tProtocol.readI32());
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        this.accessLevel = AccessLevel.findByValue(tProtocol.readI32());
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 15) {
                        // The list header gives the element count. The ArrayList is sized to it,
                        // and that many ActivityProperty structs are read before readListEnd.
                        final TList list = tProtocol.readListBegin();
                        this.properties = new ArrayList<ActivityProperty>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            final ActivityProperty activityProperty = new ActivityProperty();
                            activityProperty.read(tProtocol);
                            this.properties.add(activityProperty);
                        }
                        tProtocol.readListEnd();
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 15) {
                        // Same pattern as properties, building Device structs from the stream.
                        final TList list2 = tProtocol.readListBegin();
                        this.devicesInvolved = new ArrayList<Device>(list2.size);
                        for (int j = 0; j < list2.size; ++j) {
                            final Device device = new Device();
                            device.read(tProtocol);
                            this.devicesInvolved.add(device);
                        }
                        tProtocol.readListEnd();
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.storeId = tProtocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.applicationId = tProtocol.readString();
                    }
                    else {
                        TProtocolUtil.skip(tProtocol, field.type);
                    }
                    break;
            }
            // Every field, skipped or not, is closed with readFieldEnd before the next header is
            // read.
            tProtocol.readFieldEnd();
        }
        tProtocol.readStructEnd();
        // validate runs only after the whole struct has been read, so it sees the final field
        // values.
        this.validate();
    }
    
    public void setAccessLevel(final AccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }
    
    /**
     * Passing false clears the field, and passing true has no effect, because presence only
     * follows from a non-null value; the other setIsSet methods follow the same rule.
     */
    public void setAccessLevelIsSet(final boolean b) {
        if (!b) {
            this.accessLevel = null;
        }
    }
    
    public void setApplicationId(final String applicationId) {
        this.applicationId = applicationId;
    }
    
    public void setApplicationIdIsSet(final boolean b) {
        if (!b) {
            this.applicationId = null;
        }
    }
    
    /**
     * Stores the caller's list reference itself, so later changes to that list show up here; null
     * makes the field unset.
     */
    public void setDevicesInvolved(final List<Device> devicesInvolved) {
        this.devicesInvolved = devicesInvolved;
    }
    
    public void setDevicesInvolvedIsSet(final boolean b) {
        if (!b) {
            this.devicesInvolved = null;
        }
    }
    
    public void setKey(final ActivityKey key) {
        this.key = key;
    }
    
    public void setKeyIsSet(final boolean b) {
        if (!b) {
            this.key = null;
        }
    }
    
    public void setProperties(final List<ActivityProperty> properties) {
        this.properties = properties;
    }
    
    public void setPropertiesIsSet(final boolean b) {
        if (!b) {
            this.properties = null;
        }
    }
    
    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }
    
    public void setStoreIdIsSet(final boolean b) {
        if (!b) {
            this.storeId = null;
        }
    }
    
    public void setType(final ActivityType type) {
        this.type = type;
    }
    
    public void setTypeIsSet(final boolean b) {
        if (!b) {
            this.type = null;
        }
    }
    
    /**
     * key and type are always printed, as null when unset, while the other five fields appear only
     * when set. For example, a struct with just a type prints as WPActivity(key:null, type:X).
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("WPActivity(");
        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        }
        else {
            sb.append(this.key);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        }
        else {
            sb.append(this.type);
        }
        if (this.accessLevel != null) {
            sb.append(", ");
            sb.append("accessLevel:");
            if (this.accessLevel == null) {
                sb.append("null");
            }
            else {
                sb.append(this.accessLevel);
            }
        }
        if (this.properties != null) {
            sb.append(", ");
            sb.append("properties:");
            if (this.properties == null) {
                sb.append("null");
            }
            else {
                sb.append(this.properties);
            }
        }
        if (this.devicesInvolved != null) {
            sb.append(", ");
            sb.append("devicesInvolved:");
            if (this.devicesInvolved == null) {
                sb.append("null");
            }
            else {
                sb.append(this.devicesInvolved);
            }
        }
        if (this.storeId != null) {
            sb.append(", ");
            sb.append("storeId:");
            if (this.storeId == null) {
                sb.append("null");
            }
            else {
                sb.append(this.storeId);
            }
        }
        if (this.applicationId != null) {
            sb.append(", ");
            sb.append("applicationId:");
            if (this.applicationId == null) {
                sb.append("null");
            }
            else {
                sb.append(this.applicationId);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Each unset method has the same effect as calling its setter with null.
     */
    public void unsetAccessLevel() {
        this.accessLevel = null;
    }
    
    public void unsetApplicationId() {
        this.applicationId = null;
    }
    
    public void unsetDevicesInvolved() {
        this.devicesInvolved = null;
    }
    
    public void unsetKey() {
        this.key = null;
    }
    
    public void unsetProperties() {
        this.properties = null;
    }
    
    public void unsetStoreId() {
        this.storeId = null;
    }
    
    public void unsetType() {
        this.type = null;
    }
    
    /**
     * Called by read after the last field and by write before any output; as written it throws
     * nothing.
     */
    public void validate() throws TException {
    }
    
    /**
     * Writes only the set fields, in id order 1 to 7, each framed by its static TField descriptor,
     * then the stop marker that read waits for. Unset fields are left out entirely, so a reader
     * sees them as absent.
     */
    @Override
    public void write(final TProtocol tProtocol) throws TException {
        this.validate();
        tProtocol.writeStructBegin(new TStruct("WPActivity"));
        if (this.key != null) {
            tProtocol.writeFieldBegin(WPActivity.keyField);
            this.key.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        if (this.type != null) {
            tProtocol.writeFieldBegin(WPActivity.typeField);
            // The enum-like field goes out as its getValue integer, which read maps back with
            // findByValue.
            tProtocol.writeI32(this.type.getValue());
            tProtocol.writeFieldEnd();
        }
        if (this.accessLevel != null && this.accessLevel != null) {
            tProtocol.writeFieldBegin(WPActivity.accessLevelField);
            tProtocol.writeI32(this.accessLevel.getValue());
            tProtocol.writeFieldEnd();
        }
        if (this.properties != null && this.properties != null) {
            tProtocol.writeFieldBegin(WPActivity.propertiesField);
            // The list header records element type 12 (struct) and the current size, which read
            // uses to know how many elements follow; the list must not change size while it is
            // being written.
            tProtocol.writeListBegin(new TList((byte)12, this.properties.size()));
            final Iterator<ActivityProperty> iterator = this.properties.iterator();
            while (iterator.hasNext()) {
                iterator.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.devicesInvolved != null && this.devicesInvolved != null) {
            tProtocol.writeFieldBegin(WPActivity.devicesInvolvedField);
            tProtocol.writeListBegin(new TList((byte)12, this.devicesInvolved.size()));
            final Iterator<Device> iterator2 = this.devicesInvolved.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.storeId != null && this.storeId != null) {
            tProtocol.writeFieldBegin(WPActivity.storeIdField);
            tProtocol.writeString(this.storeId);
            tProtocol.writeFieldEnd();
        }
        if (this.applicationId != null && this.applicationId != null) {
            tProtocol.writeFieldBegin(WPActivity.applicationIdField);
            tProtocol.writeString(this.applicationId);
            tProtocol.writeFieldEnd();
        }
        // The stop marker ends the field sequence; without it, read would keep reading field
        // headers past this struct.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }
}
