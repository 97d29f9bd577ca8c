/*
 * Carries activity-change notifications over a Thrift connection in both directions: one side
 * turns each listener call into an outgoing message, and the other side decodes messages and
 * replays them on a local listener. ActivityEventClient writes a CALL message named after the
 * method, then the matching ...Args struct, then flushes, and it reads nothing back.
 * ActivityEventProcessor reads a message header, picks the ...Args class by the exact method name,
 * reads the struct, closes the message and calls the same-named method on its handler. Each
 * ...Args class holds one message's parameters and the field ids both sides must agree on. Its
 * write emits only the non-null fields, and its read leaves null any field it does not receive.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Holder only: it groups the listener contract, its sending and receiving halves, and one argument
 * struct per listener method under a single outer name.
 */
public class ActivityEventMessages {

    /**
     * Contract shared by both ends: the client implements it to send, and the processor takes an
     * implementation to receive. Adding a method means adding a client method, a processor branch
     * and an ...Args class with matching field ids. Dispatch matches the literal method-name
     * string, so all three must spell it the same way.
     */
    public interface ActivityEventListener {

        /**
         * Travels as ActivitiesFoundArgs, with origin as field 1 and the list as field 2. On the
         * receiving side either argument arrives null if the sender passed null.
         */
        public void activitiesFound(Device origin,List<WPActivity> activities) throws TException;

        /**
         * Single-property form: origin, activityKey and property become fields 1, 2 and 3 of
         * PropertyChangedArgs.
         */
        public void propertyChanged(Device origin,ActivityKey activityKey,ActivityProperty property) throws TException;

        /**
         * Carries only origin and the key, as fields 1 and 2 of ActivityRemovedArgs.
         */
        public void activityRemoved(Device origin,ActivityKey activityKey) throws TException;

        /**
         * newAccessLevel crosses the wire as an i32 taken from getValue and is rebuilt with
         * AccessLevel.findByValue. changeRequester is a second Device, sent as field 4.
         */
        public void activityAccessLevelChanged(Device origin,ActivityKey activityKey,AccessLevel newAccessLevel,Device changeRequester) throws TException;

        /**
         * Sends the whole activity struct as field 2, unlike the key-only messages.
         */
        public void activityAdded(Device origin,WPActivity activity) throws TException;

        /**
         * List form of extendedPropertyChanged. The properties list is field 3 and dataSource is a
         * struct at field 4.
         */
        public void extendedPropertiesChanged(Device origin,ActivityKey activityKey,List<ActivityProperty> properties,DeviceCallback dataSource) throws TException;

        public void extendedPropertyChanged(Device origin,ActivityKey activityKey,ActivityProperty property,DeviceCallback dataSource) throws TException;

        /**
         * Same as propertyChanged, except that field 3 is a list of properties instead of one
         * struct.
         */
        public void propertiesChanged(Device origin,ActivityKey activityKey,List<ActivityProperty> properties) throws TException;

        /**
         * devices is sent as a list of Device structs at field 3, so the receiver gets a new list
         * built from the wire rather than the caller's list.
         */
        public void activityDevicesModified(Device origin,ActivityKey activityKey,List<Device> devices) throws TException;

    }

    /**
     * Sending half: each listener method becomes one outgoing message. No method here reads from
     * the input protocol, so a call returns once the output transport is flushed, and it hands the
     * caller neither a result nor an error raised on the other side.
     */
    public static class ActivityEventClient extends TServiceClient implements ActivityEventListener {
        /**
         * Lets generic Thrift code build clients from protocols without naming the constructor.
         */
        public static class ActivityEventClientFactory implements TServiceClientFactory<ActivityEventClient> {
            @Override
            public ActivityEventClient getClient(TProtocol prot) {
                // Single-protocol form: the same protocol object serves as both input and output.
                return new ActivityEventClient(prot, prot);
            }
            @Override
            public ActivityEventClient getClient(TProtocol iprot, TProtocol oprot) {
                // Two-protocol form for connections that read and write through separate protocol
                // objects.
                return new ActivityEventClient(iprot, oprot);
            }
        }

        /**
         * The protocols go to the superclass and are also kept in iprot_ and oprot_, which are the
         * fields that every method below uses.
         */
        public ActivityEventClient(TProtocol iprot, TProtocol oprot)
        {
            super(iprot, oprot);
            // Kept here because the getters below return these fields and every send method writes
            // to oprot_ directly. Both copies start as the same objects.
            iprot_ = iprot;
            oprot_ = oprot;
        }

        /**
         * Public, so assigning a new oprot_ sends all later calls through it, and
         * getOutputProtocol reports the new value.
         */
        public TProtocol iprot_;
        public TProtocol oprot_;

        /**
         * Shared by all nine send methods. It starts at 0 and is pre-incremented, so the first
         * message carries seqid 1 and the second carries 2. Past Integer.MAX_VALUE, Java int
         * arithmetic wraps it to Integer.MIN_VALUE.
         */
        public int seqid_;

        @Override
        public TProtocol getInputProtocol()
        {
            // Returns this class's field rather than the superclass copy, so the answer follows
            // any reassignment of iprot_.
            return this.iprot_;
        }

        @Override
        public TProtocol getOutputProtocol()
        {
            // Same reasoning as getInputProtocol: it reports oprot_, the object the send methods
            // actually write to.
            return this.oprot_;
        }

        @Override
        public void activitiesFound(Device origin,List<WPActivity> activities) throws TException
        {
            // The order is set by the protocol: header, argument struct, message end, flush.
            // Writing the struct before the header, or leaving out writeMessageEnd, would leave
            // the receiver's readMessageBegin/readMessageEnd pairing out of step.
            oprot_.writeMessageBegin(new TMessage("activitiesFound", TMessageType.CALL, ++seqid_));
            // A fresh args object wraps the caller's references without copying them. Its write
            // omits a null origin or a null list, so the receiver sees those as null.
            new ActivitiesFoundArgs(origin,activities).write(oprot_);
            oprot_.writeMessageEnd();
            // Flushing pushes the buffered bytes out now. Without it, a buffered transport could
            // hold the notification until some later write.
            oprot_.getTransport().flush();
        }

        @Override
        public void propertyChanged(Device origin,ActivityKey activityKey,ActivityProperty property) throws TException
        {
            // Same four steps as activitiesFound; only the message name and the args class differ.
            // The name string must equal the one the processor compares against, character for
            // character.
            oprot_.writeMessageBegin(new TMessage("propertyChanged", TMessageType.CALL, ++seqid_));
            new PropertyChangedArgs(origin,activityKey,property).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void propertiesChanged(Device origin,ActivityKey activityKey,List<ActivityProperty> properties) throws TException
        {
            // properties is written as a list header with its size followed by one struct per
            // element. An empty list is still sent, with size 0.
            oprot_.writeMessageBegin(new TMessage("propertiesChanged", TMessageType.CALL, ++seqid_));
            new PropertiesChangedArgs(origin,activityKey,properties).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void extendedPropertyChanged(Device origin,ActivityKey activityKey,ActivityProperty property,DeviceCallback dataSource) throws TException
        {
            // dataSource is written as field 4. If it is null, the field is omitted and the
            // receiver's dataSource_ stays null.
            oprot_.writeMessageBegin(new TMessage("extendedPropertyChanged", TMessageType.CALL, ++seqid_));
            new ExtendedPropertyChangedArgs(origin,activityKey,property,dataSource).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void extendedPropertiesChanged(Device origin,ActivityKey activityKey,List<ActivityProperty> properties,DeviceCallback dataSource) throws TException
        {
            // Combines the list encoding of propertiesChanged with the dataSource field of
            // extendedPropertyChanged.
            oprot_.writeMessageBegin(new TMessage("extendedPropertiesChanged", TMessageType.CALL, ++seqid_));
            new ExtendedPropertiesChangedArgs(origin,activityKey,properties,dataSource).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void activityAdded(Device origin,WPActivity activity) throws TException
        {
            // The activity struct goes out whole as field 2 of ActivityAddedArgs.
            oprot_.writeMessageBegin(new TMessage("activityAdded", TMessageType.CALL, ++seqid_));
            new ActivityAddedArgs(origin,activity).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void activityRemoved(Device origin,ActivityKey activityKey) throws TException
        {
            // Smallest message here: only origin and the key.
            oprot_.writeMessageBegin(new TMessage("activityRemoved", TMessageType.CALL, ++seqid_));
            new ActivityRemovedArgs(origin,activityKey).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void activityDevicesModified(Device origin,ActivityKey activityKey,List<Device> devices) throws TException
        {
            // devices is written element by element as Device structs at field 3.
            oprot_.writeMessageBegin(new TMessage("activityDevicesModified", TMessageType.CALL, ++seqid_));
            new ActivityDevicesModifiedArgs(origin,activityKey,devices).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        @Override
        public void activityAccessLevelChanged(Device origin,ActivityKey activityKey,AccessLevel newAccessLevel,Device changeRequester) throws TException
        {
            // newAccessLevel is written through getValue() as an i32, so a null level is left out
            // of the message rather than encoded.
            oprot_.writeMessageBegin(new TMessage("activityAccessLevelChanged", TMessageType.CALL, ++seqid_));
            new ActivityAccessLevelChangedArgs(origin,activityKey,newAccessLevel,changeRequester).write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

    }
    /**
     * Receiving half: each process call decodes exactly one message and forwards it to handler_. A
     * successful dispatch writes nothing to oprot. Output is produced only for an unknown method
     * name or a protocol error.
     */
    public static class ActivityEventProcessor<I extends ActivityEventListener> implements TProcessor
    {
        /**
         * Set by the constructor and public, so it can be replaced between process calls. Every
         * recognized message goes to whatever handler_ holds at that moment.
         */
        public ActivityEventListener handler_;

        public ActivityEventProcessor(ActivityEventListener handler)
        {
            handler_ = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException
        {
            // Standard TProcessor entry point. Passing null makes the three-argument form read the
            // message header itself.
            return process(iprot, oprot, null);
        }

        /**
         * The three-argument form serves callers that have already read the header, for example to
         * route by name. The input must then be positioned at the argument struct. It returns true
         * after a dispatched or unknown-method message and false after a protocol error.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
        {
            // The message header is read here unless the caller already did
            if (msg == null) {
                // Consumes the header from iprot. msg.type is never checked, so any message type
                // with a known name is dispatched.
                msg = iprot.readMessageBegin();
            }
            // The try covers argument reading, the handler call and the unknown-name reply, so a
            // TProtocolException from any of them is answered the same way.
            try {
                // The comparison is exact and case-sensitive. For example, "ActivitiesFound" falls
                // through to the unknown-method branch.
                if (msg.name.equals("activitiesFound")) {
                    // A new args object per message, so no field value carries over from an
                    // earlier message.
                    ActivitiesFoundArgs args = new ActivitiesFoundArgs();
                    args.read(iprot);
                    // The message is closed before the handler runs, so the input stream is fully
                    // consumed even if the handler throws.
                    iprot.readMessageEnd();
                    // Absent fields arrive as null. Handler exceptions other than
                    // TProtocolException propagate out of process without anything written to
                    // oprot.
                    handler_.activitiesFound(args.origin_,args.activities_);
                }

                else if (msg.name.equals("propertyChanged")) {
                    PropertyChangedArgs args = new PropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Same read, close and dispatch sequence, with three arguments taken from
                    // PropertyChangedArgs.
                    handler_.propertyChanged(args.origin_,args.activityKey_,args.property_);
                }

                else if (msg.name.equals("propertiesChanged")) {
                    PropertiesChangedArgs args = new PropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // The handler receives the list built during read, or null if field 3 was
                    // missing or had the wrong type.
                    handler_.propertiesChanged(args.origin_,args.activityKey_,args.properties_);
                }

                else if (msg.name.equals("extendedPropertyChanged")) {
                    ExtendedPropertyChangedArgs args = new ExtendedPropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // dataSource_ is passed on as decoded. It is null when the sender omitted it.
                    handler_.extendedPropertyChanged(args.origin_,args.activityKey_,args.property_,args.dataSource_);
                }

                else if (msg.name.equals("extendedPropertiesChanged")) {
                    ExtendedPropertiesChangedArgs args = new ExtendedPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Same as the single extended form, but with the property list read element by
                    // element.
                    handler_.extendedPropertiesChanged(args.origin_,args.activityKey_,args.properties_,args.dataSource_);
                }

                else if (msg.name.equals("activityAdded")) {
                    ActivityAddedArgs args = new ActivityAddedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // activity_ is a newly read WPActivity, independent of any object on the
                    // sending side.
                    handler_.activityAdded(args.origin_,args.activity_);
                }

                else if (msg.name.equals("activityRemoved")) {
                    ActivityRemovedArgs args = new ActivityRemovedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // Only two arguments are decoded. Any extra fields in the struct were skipped
                    // by read.
                    handler_.activityRemoved(args.origin_,args.activityKey_);
                }

                else if (msg.name.equals("activityDevicesModified")) {
                    ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // devices_ is a new ArrayList built during read, with capacity set to the
                    // count on the wire.
                    handler_.activityDevicesModified(args.origin_,args.activityKey_,args.devices_);
                }

                else if (msg.name.equals("activityAccessLevelChanged")) {
                    ActivityAccessLevelChangedArgs args = new ActivityAccessLevelChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // newAccessLevel_ holds whatever AccessLevel.findByValue returned for the
                    // received i32.
                    handler_.activityAccessLevelChanged(args.origin_,args.activityKey_,args.newAccessLevel_,args.changeRequester_);
                }

                else {
                    // Unknown name: the whole argument struct is skipped so that the next message
                    // starts at the right place. For "activityRenamed", the reply is an EXCEPTION
                    // with UNKNOWN_METHOD and the text "Invalid method name: 'activityRenamed'",
                    // and process still returns true.
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
                    // The reply echoes the incoming name and seqid, so the sender can match it to
                    // the call it made.
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    // Flushed immediately, because this branch is the only place where a non-error
                    // message produces output.
                    oprot.getTransport().flush();
                }
            } catch (TProtocolException e) {
                // Catches protocol failures from reading the arguments and also from the handler,
                // since its methods throw TException. The message is closed before the error reply
                // is written.
                iprot.readMessageEnd();
                // The exception's own message becomes the text of the PROTOCOL_ERROR reply.
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // false tells the caller of process that this message failed in the protocol
                // layer, unlike the unknown-method case.
                return false;
            }
            return true;
        }

    }

    /**
     * Wire form of activitiesFound's parameters: the struct "activitiesFound_args" with origin as
     * a struct at field 1 and activities as a list of structs at field 2. Fields are public and
     * are read and written directly by the client and the processor.
     */
    @SuppressWarnings("serial")
    public static final class ActivitiesFoundArgs implements Serializable {
        public Device origin_;

        public List<WPActivity> activities_;

        private static final TStruct STRUCT_DESC = new TStruct("activitiesFound_args");

        /**
         * Used when reading. Every field starts null, so any field absent from the wire stays
         * null.
         */
        public ActivitiesFoundArgs() {
            this.origin_ = null;
            this.activities_ = null;
        }

        /**
         * Stores the caller's references as given. Changes made to that list before write runs
         * show up in what is sent.
         */
        public ActivitiesFoundArgs(Device origin,List<WPActivity> activities)
        {
            this.origin_ = origin;
            this.activities_ = activities;
        }

        /**
         * Reads fields until STOP in any order. A known id with the expected type fills its field;
         * anything else is skipped. If an id appears twice, the later value replaces the earlier
         * one.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                // STOP marks the end of the struct; write always emits it after the last field.
                if (field.type == TType.STOP) { 
                    break;
                }
                // Fields are matched by numeric id, not by name. Unknown ids fall to default and
                // are skipped, so a sender with extra fields can still be read.
                switch (field.id)
                {
                    case 1:
                        // The type must match as well as the id. Field 1 carrying, say, an i32 is
                        // skipped and origin_ stays null.
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.LIST) {
                            {
                                // The element count from the list header drives the loop. A count
                                // of 0 gives an empty but non-null list, which differs from an
                                // absent field. A negative count makes the ArrayList constructor
                                // throw IllegalArgumentException.
                                TList listMeta = iprot.readListBegin();
                                activities_ = new ArrayList<WPActivity>(listMeta.size);
                                // Reads exactly size elements, each as a WPActivity struct. The
                                // element type recorded in listMeta is not compared with STRUCT.
                                for (int i = 0; i < listMeta.size; ++i)
                                {
                                    WPActivity activity = new WPActivity();
                                    activity.read(iprot);
                                    activities_.add(activity);
                                }
                                // Must follow the elements so that protocols with list framing
                                // stay in step.
                                iprot.readListEnd();
                            }
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Called after every field, including skipped ones, to keep per-field framing
                // balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            // STRUCT_DESC supplies the struct name "activitiesFound_args" to protocols that record
            // it.
            oprot.writeStructBegin(STRUCT_DESC);
            // Null fields are left out entirely rather than written as empty values. That is how
            // read on the other side ends up with null.
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activities_ != null)
            {
                oprot.writeFieldBegin(ACTIVITIES_FIELD_DESC);
                {
                    // The header carries the element type and count. For three activities, it
                    // writes a header of (STRUCT, 3), then three structs, then the list end.
                    oprot.writeListBegin(new TList(TType.STRUCT, activities_.size()));
                    for (WPActivity activity : activities_)
                    {
                        activity.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The STOP marker ends read's loop. Without it, the reader would take the next bytes
            // as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * The id and type here must match case 1 in read and the reader on the other end. Changing
         * either makes old and new peers skip the field.
         */
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITIES_FIELD_DESC = new TField("activities", TType.LIST, (short)2);

    }

    /**
     * Wire form of propertyChanged: three struct fields with ids 1 to 3 under the name
     * "propertyChanged_args".
     */
    @SuppressWarnings("serial")
    public static final class PropertyChangedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public ActivityProperty property_;

        private static final TStruct STRUCT_DESC = new TStruct("propertyChanged_args");

        /**
         * Starts all three fields null for read, so a message without property leaves property_
         * null.
         */
        public PropertyChangedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.property_ = null;
        }

        public PropertyChangedArgs(Device origin,ActivityKey activityKey,ActivityProperty property)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.property_ = property;
        }

        /**
         * Same loop as the other args classes. Each of ids 1 to 3 expects a STRUCT and creates a
         * fresh object before reading into it.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        // activityKey is built only when field 2 is a struct; otherwise it is
                        // skipped and stays null.
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // A new ActivityProperty is created per occurrence, so a duplicated field
                        // 3 leaves only the last one.
                        if (field.type == TType.STRUCT) {
                            property_ = new ActivityProperty();
                            property_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes the present fields in id order 1, 2, 3, then STOP. Read accepts any order, but
         * this one is fixed.
         */
        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (property_ != null)
            {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                property_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        /**
         * Id 3 as a single STRUCT. PropertiesChangedArgs uses id 3 as a LIST, so the two are not
         * interchangeable on the wire.
         */
        public static final TField PROPERTY_FIELD_DESC = new TField("property", TType.STRUCT, (short)3);

    }

    /**
     * Wire form of propertiesChanged: origin and activityKey as structs, and properties as a list
     * of ActivityProperty structs at field 3.
     */
    @SuppressWarnings("serial")
    public static final class PropertiesChangedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public List<ActivityProperty> properties_;

        private static final TStruct STRUCT_DESC = new TStruct("propertiesChanged_args");

        public PropertiesChangedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.properties_ = null;
        }

        /**
         * Keeps the caller's list reference, which write later walks with its iterator.
         */
        public PropertiesChangedArgs(Device origin,ActivityKey activityKey,List<ActivityProperty> properties)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.properties_ = properties;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // Field 3 is accepted only as a LIST. A single struct under id 3, as
                        // PropertyChangedArgs would send, is skipped.
                        if (field.type == TType.LIST) {
                            {
                                TList listMeta = iprot.readListBegin();
                                // Sized from the count on the wire. For example, a header of
                                // (STRUCT, 2) yields a two-element list read in order.
                                properties_ = new ArrayList<ActivityProperty>(listMeta.size);
                                for (int i = 0; i < listMeta.size; ++i)
                                {
                                    ActivityProperty property = new ActivityProperty();
                                    property.read(iprot);
                                    properties_.add(property);
                                }
                                iprot.readListEnd();
                            }
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null list omits field 3. An empty list is written with count 0 and arrives as an
            // empty list.
            if (properties_ != null)
            {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                {
                    // The count comes from size() at the moment of writing, and the loop then
                    // writes that many elements.
                    oprot.writeListBegin(new TList(TType.STRUCT, properties_.size()));
                    for (ActivityProperty property : properties_)
                    {
                        property.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        /**
         * Declares id 3 as LIST, which must match the type check in read.
         */
        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short)3);

    }

    /**
     * Wire form of extendedPropertyChanged: the three fields of propertyChanged plus dataSource, a
     * DeviceCallback struct at field 4.
     */
    @SuppressWarnings("serial")
    public static final class ExtendedPropertyChangedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public ActivityProperty property_;

        public DeviceCallback dataSource_;

        private static final TStruct STRUCT_DESC = new TStruct("extendedPropertyChanged_args");

        /**
         * All four fields start null for read.
         */
        public ExtendedPropertyChangedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.property_ = null;
            this.dataSource_ = null;
        }

        public ExtendedPropertyChangedArgs(Device origin,ActivityKey activityKey,ActivityProperty property,DeviceCallback dataSource)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.property_ = property;
            this.dataSource_ = dataSource;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == TType.STRUCT) {
                            property_ = new ActivityProperty();
                            property_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Field 4 is decoded into a new DeviceCallback through its own read, the same
                    // way as the other struct fields.
                    case 4:
                        if (field.type == TType.STRUCT) {
                            dataSource_ = new DeviceCallback();
                            dataSource_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (property_ != null)
            {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                property_.write(oprot);
                oprot.writeFieldEnd();
            }
            // dataSource is written last, after property, and only when non-null.
            if (dataSource_ != null)
            {
                oprot.writeFieldBegin(DATASOURCE_FIELD_DESC);
                dataSource_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        public static final TField PROPERTY_FIELD_DESC = new TField("property", TType.STRUCT, (short)3);

        /**
         * Id 4 is shared with ExtendedPropertiesChangedArgs, and both use it for dataSource.
         */
        public static final TField DATASOURCE_FIELD_DESC = new TField("dataSource", TType.STRUCT, (short)4);

    }

    /**
     * Wire form of extendedPropertiesChanged: origin, activityKey, a list of properties at field 3
     * and dataSource at field 4.
     */
    @SuppressWarnings("serial")
    public static final class ExtendedPropertiesChangedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public List<ActivityProperty> properties_;

        public DeviceCallback dataSource_;

        private static final TStruct STRUCT_DESC = new TStruct("extendedPropertiesChanged_args");

        public ExtendedPropertiesChangedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.properties_ = null;
            this.dataSource_ = null;
        }

        public ExtendedPropertiesChangedArgs(Device origin,ActivityKey activityKey,List<ActivityProperty> properties,DeviceCallback dataSource)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.properties_ = properties;
            this.dataSource_ = dataSource;
        }

        /**
         * Combines the list decoding of PropertiesChangedArgs with the field 4 handling of
         * ExtendedPropertyChangedArgs.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Field 3 must be a LIST. Its elements are read one by one as ActivityProperty
                    // structs.
                    case 3:
                        if (field.type == TType.LIST) {
                            {
                                TList listMeta = iprot.readListBegin();
                                properties_ = new ArrayList<ActivityProperty>(listMeta.size);
                                for (int i = 0; i < listMeta.size; ++i)
                                {
                                    ActivityProperty property = new ActivityProperty();
                                    property.read(iprot);
                                    properties_.add(property);
                                }
                                iprot.readListEnd();
                            }
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Checked after the list, but field order on the wire does not matter because
                    // each id is handled on its own.
                    case 4:
                        if (field.type == TType.STRUCT) {
                            dataSource_ = new DeviceCallback();
                            dataSource_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null properties list omits field 3 while still allowing dataSource to be written.
            if (properties_ != null)
            {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, properties_.size()));
                    for (ActivityProperty property : properties_)
                    {
                        property.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Written after the list. A null dataSource omits field 4.
            if (dataSource_ != null)
            {
                oprot.writeFieldBegin(DATASOURCE_FIELD_DESC);
                dataSource_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short)3);

        public static final TField DATASOURCE_FIELD_DESC = new TField("dataSource", TType.STRUCT, (short)4);

    }

    /**
     * Wire form of activityAdded: origin at field 1 and the full WPActivity struct at field 2.
     */
    @SuppressWarnings("serial")
    public static final class ActivityAddedArgs implements Serializable {
        public Device origin_;

        public WPActivity activity_;

        private static final TStruct STRUCT_DESC = new TStruct("activityAdded_args");

        /**
         * Both fields start null, so a message that carries only origin leaves activity_ null.
         */
        public ActivityAddedArgs() {
            this.origin_ = null;
            this.activity_ = null;
        }

        public ActivityAddedArgs(Device origin,WPActivity activity)
        {
            this.origin_ = origin;
            this.activity_ = activity;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Here field 2 is a single WPActivity struct. In ActivitiesFoundArgs the same
                    // id is a list, so the two are not interchangeable.
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activity_ = new WPActivity();
                            activity_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            // activity is written through its own write as one nested struct.
            if (activity_ != null)
            {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                activity_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITY_FIELD_DESC = new TField("activity", TType.STRUCT, (short)2);

    }

    /**
     * Wire form of activityRemoved: only origin and activityKey, as structs 1 and 2.
     */
    @SuppressWarnings("serial")
    public static final class ActivityRemovedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        private static final TStruct STRUCT_DESC = new TStruct("activityRemoved_args");

        public ActivityRemovedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
        }

        public ActivityRemovedArgs(Device origin,ActivityKey activityKey)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
        }

        /**
         * Any field other than ids 1 and 2 is skipped, so a richer struct from a sender still
         * yields these two.
         */
        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes at most two fields and the STOP marker. An object with both fields null writes
         * just an empty struct.
         */
        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

    }

    /**
     * Wire form of activityDevicesModified: origin, activityKey, and a list of Device structs at
     * field 3.
     */
    @SuppressWarnings("serial")
    public static final class ActivityDevicesModifiedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public List<Device> devices_;

        private static final TStruct STRUCT_DESC = new TStruct("activityDevicesModified_args");

        public ActivityDevicesModifiedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.devices_ = null;
        }

        /**
         * The devices list is kept by reference, as in the other constructors here.
         */
        public ActivityDevicesModifiedArgs(Device origin,ActivityKey activityKey,List<Device> devices)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.devices_ = devices;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Field 3 must be a LIST of Device structs. Each element is read into a new
                    // Device.
                    case 3:
                        if (field.type == TType.LIST) {
                            {
                                TList listMeta = iprot.readListBegin();
                                // Capacity comes from the header count. A count of 0 yields an
                                // empty, non-null list.
                                devices_ = new ArrayList<Device>(listMeta.size);
                                for (int i = 0; i < listMeta.size; ++i)
                                {
                                    Device device = new Device();
                                    device.read(iprot);
                                    devices_.add(device);
                                }
                                iprot.readListEnd();
                            }
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null list leaves out field 3 entirely, while an empty list writes a header with
            // count 0.
            if (devices_ != null)
            {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                {
                    // The element type is always written as STRUCT, matching what read expects for
                    // each Device.
                    oprot.writeListBegin(new TList(TType.STRUCT, devices_.size()));
                    for (Device device : devices_)
                    {
                        device.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        public static final TField DEVICES_FIELD_DESC = new TField("devices", TType.LIST, (short)3);

    }

    /**
     * Wire form of activityAccessLevelChanged: origin and activityKey as structs 1 and 2,
     * newAccessLevel as an i32 at field 3 and changeRequester as a Device struct at field 4.
     */
    @SuppressWarnings("serial")
    public static final class ActivityAccessLevelChangedArgs implements Serializable {
        public Device origin_;

        public ActivityKey activityKey_;

        public AccessLevel newAccessLevel_;

        public Device changeRequester_;

        private static final TStruct STRUCT_DESC = new TStruct("activityAccessLevelChanged_args");

        /**
         * All four fields start null for read.
         */
        public ActivityAccessLevelChangedArgs() {
            this.origin_ = null;
            this.activityKey_ = null;
            this.newAccessLevel_ = null;
            this.changeRequester_ = null;
        }

        public ActivityAccessLevelChangedArgs(Device origin,ActivityKey activityKey,AccessLevel newAccessLevel,Device changeRequester)
        {
            this.origin_ = origin;
            this.activityKey_ = activityKey;
            this.newAccessLevel_ = newAccessLevel;
            this.changeRequester_ = changeRequester;
        }

        public void read(TProtocol iprot) throws TException
        {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == TType.STRUCT) {
                            origin_ = new Device();
                            origin_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            activityKey_ = new ActivityKey();
                            activityKey_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // The only non-struct field in this document: id 3 must carry an I32, which is
                    // converted to an AccessLevel.
                    case 3:
                        if (field.type == TType.I32) {
                            // The raw int is read and passed to findByValue. The value stored is
                            // whatever that lookup returns.
                            newAccessLevel_ = AccessLevel.findByValue(iprot.readI32());
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // A second Device, kept apart from origin by its id 4.
                    case 4:
                        if (field.type == TType.STRUCT) {
                            changeRequester_ = new Device();
                            changeRequester_.read(iprot);
                        }
                        else
                        {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            oprot.writeStructBegin(STRUCT_DESC);
            if (origin_ != null)
            {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                origin_.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey_ != null)
            {
                oprot.writeFieldBegin(ACTIVITYKEY_FIELD_DESC);
                activityKey_.write(oprot);
                oprot.writeFieldEnd();
            }
            // Only a non-null level is written. Its int comes from getValue(), the counterpart of
            // the findByValue lookup in read.
            if (newAccessLevel_ != null)
            {
                oprot.writeFieldBegin(NEWACCESSLEVEL_FIELD_DESC);
                oprot.writeI32(newAccessLevel_.getValue());
                oprot.writeFieldEnd();
            }
            if (changeRequester_ != null)
            {
                oprot.writeFieldBegin(CHANGEREQUESTER_FIELD_DESC);
                changeRequester_.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short)1);

        public static final TField ACTIVITYKEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short)2);

        /**
         * Declared as I32, matching the type check at case 3 in read and the writeI32 call in
         * write.
         */
        public static final TField NEWACCESSLEVEL_FIELD_DESC = new TField("newAccessLevel", TType.I32, (short)3);

        public static final TField CHANGEREQUESTER_FIELD_DESC = new TField("changeRequester", TType.STRUCT, (short)4);

    }


}
