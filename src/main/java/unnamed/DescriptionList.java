/*
 * Holds one optional field, a list of Description records, and converts it to and from a Thrift
 * protocol. read fills the list from the wire and write sends it, with a null list standing for
 * the field being unset. An unset field is left out of the output entirely rather than written as
 * an empty list. The set/unset helpers, equality, hashing and ordering all treat a null list and a
 * non-null list as different states, so an empty list is not the same as an unset one.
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

public class DescriptionList extends UntypedTBase implements TBase, Serializable {
    /**
     * Field id 1 with Thrift type code 15, the list type; read expects this same id and code
     * before it parses the list.
     */
    public static final TField SERVICES_FIELD = new TField("services", (byte) 15, (short) 1);
    public List<Description> services;

    public List<Description> getServices() {
        return this.services;
    }

    public void setServices(List<Description> paramList) {
        this.services = paramList;
    }

    public void read(TProtocol paramTProtocol) throws TException {
        paramTProtocol.readStructBegin();
        while (true) {
            TField localTField = paramTProtocol.readFieldBegin();
            // Type code 0 is the stop marker that ends the struct, so validate runs only after
            // every field has been consumed.
            if (localTField.type == 0) {
                paramTProtocol.readStructEnd();
                validate();
                return;
            }
            switch (localTField.id) {
                case 1:
                    // A field with id 1 but a different type is skipped instead of parsed, which
                    // keeps the protocol stream aligned on the next field.
                    if (localTField.type == 15) {
                        TList localTList = paramTProtocol.readListBegin();
                        // Each list read replaces any existing list with a fresh one sized from
                        // the list header, so if field 1 appears twice only the last list is kept.
                        this.services = new ArrayList(localTList.size);
                        for (int i = 0; i < localTList.size; i++) {
                            Description localDescription = new Description();
                            localDescription.read(paramTProtocol);
                            this.services.add(localDescription);
                        }
                        paramTProtocol.readListEnd();
                    } else {
                        TProtocolUtil.skip(paramTProtocol, localTField.type);
                    }
                    break;
                // Unknown field ids are skipped, so structs that carry extra fields still read
                // without error.
                default:
                    TProtocolUtil.skip(paramTProtocol, localTField.type);
            }
            paramTProtocol.readFieldEnd();
        }
    }

    public String toString() {
        StringBuffer localStringBuffer = new StringBuffer("DescriptionList(");
        localStringBuffer.append("services:");
        if (this.services == null) {
            localStringBuffer.append("null");
        } else {
            localStringBuffer.append(this.services);
        }
        localStringBuffer.append(")");
        return localStringBuffer.toString();
    }

    public void write(TProtocol paramTProtocol) throws TException {
        validate();

        paramTProtocol.writeStructBegin(new TStruct("DescriptionList"));
        // A null list writes no field at all, while an empty list writes the field with zero
        // elements; reading that back gives an empty non-null list, so both states survive a round
        // trip.
        if (this.services != null) {
            paramTProtocol.writeFieldBegin(SERVICES_FIELD);
            // Element type code 12 marks struct elements, and the size in the header must equal
            // the number of elements written by the loop below.
            paramTProtocol.writeListBegin(new TList((byte) 12, this.services.size()));

            Iterator localIterator = this.services.iterator();
            while (localIterator.hasNext()) {
                Description localDescription = (Description) localIterator.next();
                localDescription.write(paramTProtocol);
            }

            paramTProtocol.writeListEnd();
            paramTProtocol.writeFieldEnd();
        }
        paramTProtocol.writeFieldStop();
        paramTProtocol.writeStructEnd();
    }

    public DescriptionList() {
    }

    public DescriptionList(List<Description> paramList) {
        this();
        this.services = paramList;
    }

    /**
     * Each Description is copied through its own copy constructor, so the new list holds separate
     * element objects; a null source list leaves this copy unset.
     */
    public DescriptionList(DescriptionList paramDescriptionList) {
        if (paramDescriptionList.services != null) {
            List<Description> localList = new ArrayList<Description>();
            for (Description localDescription : paramDescriptionList.services) {
                localList.add(new Description(localDescription));
            }
            this.services = localList;
        }
    }

    public DescriptionList deepCopy() {
        return new DescriptionList(this);
    }

    public void addToServices(Description paramDescription) {
        if (this.services == null) {
            // The list is created on the first add, which turns the field from unset to set.
            this.services = new ArrayList();
        }
        this.services.add(paramDescription);
    }

    public void clearServices() {
        this.services = null;
    }

    public void clear() {
        clearServices();
    }

    public Iterator<Description> servicesIterator() {
        return this.services == null ? null : this.services.iterator();
    }

    public void unsetServices() {
        this.services = null;
    }

    public boolean isServicesSet() {
        return this.services != null;
    }

    public void setServicesIsSet(boolean paramBoolean) {
        // Passing true changes nothing, because the field becomes set only when a non-null list is
        // assigned.
        if (!paramBoolean) {
            this.services = null;
        }
    }

    public int getServicesSize() {
        return this.services == null ? 0 : this.services.size();
    }

    public boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        if ((paramObject instanceof DescriptionList)) {
            return isEqualTo((DescriptionList) paramObject);
        }
        return false;
    }

    public boolean isEqualTo(DescriptionList paramDescriptionList) {
        if (paramDescriptionList == null) {
            return false;
        }
        // Two unset lists count as equal and a set list never equals an unset one; when both are
        // set, the lists are compared element by element through List.equals.
        int i = this.services != null ? 1 : 0;
        int j = paramDescriptionList.services != null ? 1 : 0;
        if ((i != 0) || (j != 0)) {
            if ((i == 0) || (j == 0)) {
                return false;
            }
            if (!this.services.equals(paramDescriptionList.services)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        HashCodeBuilder localHashCodeBuilder = new HashCodeBuilder();
        // Hashes the set flag and, only when the list is set, the list itself, following the same
        // checks as isEqualTo.
        boolean bool = this.services != null;
        localHashCodeBuilder.append(bool);
        if (bool) {
            localHashCodeBuilder.append(this.services);
        }
        return localHashCodeBuilder.toHashCode();
    }

    public int compareTo(Object paramObject) {
        // An object of another class is ordered by comparing class names, so mixed types still
        // receive a consistent order.
        if (!DescriptionList.class.equals(paramObject.getClass())) {
            return DescriptionList.class.getName().compareTo(paramObject.getClass().getName());
        }
        int j = 0;
        DescriptionList localDescriptionList = (DescriptionList) paramObject;

        // An unset list orders before a set one, since TBaseHelper ranks false below true; the
        // lists themselves are compared only when both are set.
        int i = TBaseHelper.compareTo(isServicesSet(), localDescriptionList.isServicesSet());
        if (i != 0) {
            return i;
        }
        if (isServicesSet()) {
            j = TBaseHelper.compareTo(this.services, localDescriptionList.services);
            if (j != 0) {
                return j;
            }
        }
        return 0;
    }

    public void validate() throws TException {
    }
}
