/*
 * Models a Thrift struct with two fields, an enum return code (id 1) and an expiration time in
 * milliseconds (id 2), and reads and writes it through a TProtocol. The return code counts as
 * present when it is non-null. Presence of the expiration is kept in issetBitfield[0], which the
 * setters, the two-argument constructor and read keep in step. read and write both call validate,
 * whose body is empty. equals and hashCode use only the expiration value, while compareTo also
 * compares the set flag.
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

public class ActivityRegistrarSubscription extends UntypedTBase implements TBase, Serializable {

    /**
     * Wire type 8 is Thrift's I32 code; read checks incoming field headers against it before
     * decoding the enum.
     */
    public static final TField RETURN_CODE_FIELD_DESC = new TField("returnCode", (byte)8, (short)1);
    /**
     * Wire type 10 is Thrift's I64 code, matched the same way in read.
     */
    public static final TField EXPIRATION_FIELD_DESC = new TField("expirationTimeInMillis", (byte)10, (short)2);
    public static final int UNSET_FIELD_ID = 0;
    /**
     * Single slot recording whether expirationTimeInMillis was set, since a primitive long cannot
     * be null to mark absence.
     */
    public boolean[] issetBitfield = new boolean[1];
    public ReturnCode returnCode;
    public long expirationTimeInMillis;

    /**
     * Returns the instance to the state of a new one: no return code, expiration flag cleared and
     * value zero.
     */
    public void clear(){
        this.returnCode = null;
        this.setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0L;
    }

    public ActivityRegistrarSubscription deepCopy(){
        return new ActivityRegistrarSubscription(this);
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    @Override
    public int compareTo(Object o){
        // An object of another class is ordered by comparing class names, so field values of
        // unrelated types are never compared.
        if(!ActivityRegistrarSubscription.class.equals(o.getClass())) {

            return ActivityRegistrarSubscription.class.getName().compareTo(o.getClass().getName());

        } else {

            ActivityRegistrarSubscription typedOther = (ActivityRegistrarSubscription)o;
            int lastComparison = 0;
            // Presence is compared first as booleans: a struct without a return code sorts before
            // one that has it, since false orders below true.
            lastComparison = TBaseHelper.compareTo(this.returnCode != null, typedOther.returnCode != null);

            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.returnCode != null) {
                    lastComparison = TBaseHelper.compareTo((Comparable)this.returnCode, (Comparable)typedOther.returnCode);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // The expiration is compared by its set flag before its value, so two instances
                // with unset expirations compare as 0 here even if their stored values differ.
                lastComparison = TBaseHelper.compareTo(this.issetBitfield[0], typedOther.issetBitfield[0]);

                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.issetBitfield[0]) {
                        lastComparison = TBaseHelper.compareTo(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    public boolean isSetExpirationTimeInMillis() {
        return this.issetBitfield[0];
    }

    @Override
    public boolean equals(Object that) {
        // Instances of this class or a subclass go to isEqualTo; anything else is unequal.
        if(that == null) {
            return false;
        } else {
            return that instanceof ActivityRegistrarSubscription?this.isEqualTo((ActivityRegistrarSubscription)that):false;
        }
    }

    public boolean isSetReturnCode() {
        return this.returnCode != null;
    }

    public void unsetExpirationTimeInMillis() {
        this.issetBitfield[0] = false;
    }

    public void unsetReturnCode() {
        this.returnCode = null;
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The return code adds a presence flag and then its integer value. The expiration is
        // always hashed because its presence is fixed to true, whatever issetBitfield says, which
        // matches isEqualTo.
        boolean present_returnCode = this.returnCode != null;
        builder.append(present_returnCode);
        if(present_returnCode) {
            builder.append(this.returnCode.getValue());
        }

        boolean present_expirationTimeInMillis = true;
        builder.append(present_expirationTimeInMillis);
        if(present_expirationTimeInMillis) {
            builder.append(this.expirationTimeInMillis);
        }

        return builder.toHashCode();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField __field = null;

        iprot.readStructBegin();

        // Reads field headers until the STOP marker (type 0). A field with an unknown id or an
        // unexpected wire type is skipped rather than failing the read.
        while(true) {
            __field = iprot.readFieldBegin();
            if(__field.type == 0) {
                break;
            }

            switch(__field.id) {
            case 1:
                if(__field.type == 8) {
                    this.returnCode = ReturnCode.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, __field.type);
                }
                break;
            case 2:
                if(__field.type == 10) {
                    this.expirationTimeInMillis = iprot.readI64();
                    // Only an I64 that was actually read marks the expiration as set; a skipped
                    // field leaves the flag as it was.
                    this.issetBitfield[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, __field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, __field.type);
            }

            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        this.validate();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("ActivityRegistrarSubscription(");
        sb.append("returnCode:");
        if(this.returnCode == null) {
            sb.append("null");
        } else {
            sb.append(this.returnCode);
        }

        sb.append(", ");
        sb.append("expirationTimeInMillis:");
        // The stored value is printed even when the set flag is false, for example 0 after clear.
        sb.append(this.expirationTimeInMillis);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(new TStruct("ActivityRegistrarSubscription"));
        // The return code is written only when non-null, but the expiration is always written,
        // with its stored value even when unset.
        if(this.returnCode != null) {
            oprot.writeFieldBegin(RETURN_CODE_FIELD_DESC);
            oprot.writeI32(this.returnCode.getValue());
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(EXPIRATION_FIELD_DESC);
        oprot.writeI64(this.expirationTimeInMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Passing true has no effect, because presence of the return code is the non-null value
     * itself; only false changes anything, by clearing it.
     */
    public void setReturnCodeIsSet(boolean value) {
        if(!value) {
            this.returnCode = null;
        }

    }

    public ActivityRegistrarSubscription() {}

    public ActivityRegistrarSubscription(ReturnCode returnCode, long expirationTimeInMillis) {
        this();
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
        // Both values are given, so the expiration is marked set; the return code counts as set
        // only if the argument is non-null.
        this.issetBitfield[0] = true;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public void setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        this.issetBitfield[0] = true;
    }

    /**
     * Copies the set flag first, then the values; the enum reference is assigned, and deepCopy
     * returns this copy.
     */
    public ActivityRegistrarSubscription(ActivityRegistrarSubscription other) {
        System.arraycopy(other.issetBitfield, 0, this.issetBitfield, 0, other.issetBitfield.length);
        if(other.isSetReturnCode()) {
            this.returnCode = other.returnCode;
        }

        this.expirationTimeInMillis = other.expirationTimeInMillis;
    }

    public void setExpirationTimeInMillisIsSet(boolean value) {
        this.issetBitfield[0] = value;
    }

    public void validate() throws TException {}

    /**
     * Two absent return codes match, and one absent with one present do not. Expiration values are
     * compared directly without looking at either set flag, so an unset expiration holding 5
     * equals a set one holding 5.
     */
    public boolean isEqualTo(ActivityRegistrarSubscription that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_returnCode = this.returnCode != null;
            boolean that_present_returnCode = that.returnCode != null;
            if(this_present_returnCode || that_present_returnCode) {
                if(!this_present_returnCode || !that_present_returnCode) {
                    return false;
                }

                if(!this.returnCode.equals(that.returnCode)) {
                    return false;
                }
            }

            return this.expirationTimeInMillis != that.expirationTimeInMillis?false:true;
        }
    }
}
