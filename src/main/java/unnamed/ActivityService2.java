/*
 * Binds an eight-call remote service onto Apache Thrift protocols. A blocking client turns each
 * interface call into a CALL message, and a server-side processor decodes such messages, runs a
 * handler and answers with a REPLY. Each call has an args class and a result class whose read and
 * write methods serve both sides: the client writes args that the processor reads, and the
 * processor writes results that the client reads. Arguments travel in fields numbered from 1 and a
 * return value in field 0; null values are left out on write, and unknown or mistyped fields are
 * skipped on read. The client's seqid counter ties every reply to the request just sent, and each
 * exchange runs in a fixed order: write header, args and end, flush, then read header, body and
 * end.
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
 * Holds the contract, the client, the processor and one args/result pair per call. Both sides
 * share the pairs, so changing a field id or type in one of them changes the wire format for
 * client and server together.
 */
public class ActivityService2 {

    /**
     * The client implements these operations by sending messages. The processor calls a
     * server-side implementation of them for each message it decodes. On the client side a
     * TException covers transport failures, exceptions reported by the server and replies that
     * arrive out of sequence.
     */
    public static interface ActivityServiceIface {

        /**
         * Sent as subscribeToChanges with the callback in struct field 1. If a server
         * implementation returns null, the reply has no field 0, and the client reports
         * MISSING_RESULT instead of returning null.
         */
        public ActivityRegistrarSubscription subscribeToChanges(DeviceCallback callback) throws TException;

        /**
         * Sends the source device in field 1, the key in field 2 and the device list in field 3.
         * The reply has no fields, so a normal return only means the server answered.
         */
        public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws TException;

        /**
         * The two devices and the key go out as structs in fields 1 to 3, and newAccessLevel goes
         * out as its int value in field 4. The answer comes back as an int in field 0 and is
         * mapped through AccessLevelResult.findByValue.
         */
        public AccessLevelResult changeActivityAccessLevel(Device origin, Device sourceDevice, ActivityKey key, AccessLevel newAccessLevel) throws TException;

        /**
         * Sends the source device in field 1 and the key in field 2, then returns once the empty
         * reply has been read.
         */
        public void deregisterActivity(Device sourceDevice, ActivityKey key) throws TException;

        /**
         * Sends the source device in field 1 and the activity in field 2. A null argument is left
         * out of the message, not encoded, and reaches the server handler as null.
         */
        public void registerActivity(Device sourceDevice, WPActivity activity) throws TException;

        /**
         * Returns the list decoded from field 0 of the reply. An empty list comes back as an empty
         * list, while a null produced on the server side becomes a MISSING_RESULT exception here.
         */
        public List<Device> searchActivities(DeviceCallback callback) throws TException;

        /**
         * Sends the callback in field 1 and blocks until the empty reply has been read.
         */
        public void cancelSubscriptions(DeviceCallback callback) throws TException;

        /**
         * Has the same shape as subscribeToChanges: the callback goes in field 1 and a
         * subscription struct comes back in field 0. A reply without field 0 raises
         * MISSING_RESULT.
         */
        public ActivityRegistrarSubscription renewSubscriptions(DeviceCallback callback) throws TException;

    }

    /**
     * Blocking client: each call writes one CALL message, flushes it, then reads the matching
     * reply before returning. Calls on one instance need to run one at a time. seqid and both
     * protocols are shared by every call and nothing here synchronizes them, and a reply is
     * accepted only if its seqid equals the latest one sent.
     */
    public static class ActivityServiceClient
            extends TServiceClient implements ActivityServiceIface {

        /**
         * Builds clients through the TServiceClientFactory interface, so code that only holds
         * protocols can obtain an ActivityServiceClient.
         */
        public static class ClientFactory implements TServiceClientFactory<ActivityServiceClient> {

            @Override
            public ActivityServiceClient getClient(TProtocol prot) {
                // The single-protocol form uses the same object for reading replies and writing
                // requests.
                return new ActivityServiceClient(prot, prot);
            }

            /**
             * The two-protocol form keeps input and output separate, for example when each
             * direction has its own transport.
             */
            @Override
            public ActivityServiceClient getClient(TProtocol iprot, TProtocol oprot) {
                return new ActivityServiceClient(iprot, oprot);
            }

        }

        /**
         * Sequence id of the last call sent. It is pre-incremented before each request, so a new
         * client's first call carries 1, its second 2, and so on. Only the value after the latest
         * increment is accepted in a reply.
         */
        public int seqid;
        /**
         * Stored in this class as well as passed to the superclass. The call methods and the
         * getter overrides read these fields, not the superclass copies.
         */
        public TProtocol inputProtocol;
        public TProtocol outputProtocol;

        /**
         * The input and output protocols may be the same object;
         * ClientFactory.getClient(TProtocol) passes them that way.
         */
        public ActivityServiceClient(TProtocol inputProtocol, TProtocol outputProtocol) {
            super(inputProtocol, outputProtocol);
            this.inputProtocol = inputProtocol;
            this.outputProtocol = outputProtocol;
        }

        /**
         * Write phase: message header with a fresh seqid, the args struct, the message end, then a
         * flush so the request leaves before the blocking read. Without the flush, a buffering
         * transport could keep the request while this method waits for a reply.
         */
        @Override
        public void registerActivity(Device sourceDevice, WPActivity activity) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("registerActivity", TMessageType.CALL, ++seqid));
            RegisterActivityArgs args = new RegisterActivityArgs(sourceDevice, activity);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            // Read phase: an EXCEPTION message is decoded as a TApplicationException. Its message
            // end is consumed so the stream sits at the next message, and then it is rethrown to
            // the caller.
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            // A reply whose seqid differs from the one just sent is rejected before its body is
            // read. For example, after two calls seqid is 2, so a reply numbered 1 fails here and
            // its body stays unread on the input protocol.
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "registerActivity failed: out of sequence response");
            }
            // The result struct has no fields. Reading it only consumes and skips whatever the
            // server put in the body, so the next message starts cleanly.
            RegisterActivityResult result = new RegisterActivityResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            return;
        }

        /**
         * Same exchange as registerActivity, but the reply body must carry field 0. That field is
         * the only thing that tells success apart from a reply without a result.
         */
        @Override
        public List<Device> searchActivities(DeviceCallback callback) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("searchActivities", TMessageType.CALL, ++seqid));
            SearchActivitiesArgs args = new SearchActivitiesArgs(callback);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            // Replies are handled in the same order as in registerActivity: exception check first,
            // then seqid, then the body.
            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "searchActivities failed: out of sequence response");
            }
            SearchActivitiesResult result = new SearchActivitiesResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            // A decoded field 0 counts as success, including an empty list. A reply without field
            // 0 leaves activities null and ends in MISSING_RESULT. So does a field 0 of a type
            // other than LIST, because SearchActivitiesResult.read skips it.
            if (result.activities != null) {
                return result.activities;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "searchActivities failed: unknown result");
        }

        /**
         * Void call: once the seqid matches, the empty result is read only to consume the body.
         */
        @Override
        public void cancelSubscriptions(DeviceCallback callback) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("cancelSubscriptions", TMessageType.CALL, ++seqid));
            CancelSubscriptionsArgs args = new CancelSubscriptionsArgs(callback);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "cancelSubscriptions failed: out of sequence response");
            }
            CancelSubscriptionsResult result = new CancelSubscriptionsResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            return;
        }

        /**
         * Returns the subscription decoded from field 0 of the reply; the reply is checked the
         * same way as in the other calls.
         */
        @Override
        public ActivityRegistrarSubscription renewSubscriptions(DeviceCallback callback) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("renewSubscriptions", TMessageType.CALL, ++seqid));
            RenewSubscriptionsArgs args = new RenewSubscriptionsArgs(callback);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "renewSubscriptions failed: out of sequence response");
            }
            RenewSubscriptionsResult result = new RenewSubscriptionsResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            // result stays null when field 0 is absent or is not a struct. Either way the caller
            // gets MISSING_RESULT, never a null subscription.
            if (result.result != null) {
                return result.result;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "renewSubscriptions failed: unknown result");
        }

        /**
         * Returns the field set in the constructor, so superclass code that asks for the protocol
         * sees the same object the call methods use.
         */
        @Override
        public TProtocol getInputProtocol() {
            return inputProtocol;
        }

        /**
         * Same as getInputProtocol for the output side.
         */
        @Override
        public TProtocol getOutputProtocol() {
            return outputProtocol;
        }

        /**
         * Void call carrying two struct arguments. Null arguments are omitted from the args
         * struct, not rejected here.
         */
        @Override
        public void deregisterActivity(Device sourceDevice, ActivityKey key) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("deregisterActivity", TMessageType.CALL, ++seqid));
            DeregisterActivityArgs args = new DeregisterActivityArgs(sourceDevice, key);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "deregisterActivity failed: out of sequence response");
            }
            DeregisterActivityResult result = new DeregisterActivityResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            return;
        }

        /**
         * Identical exchange to renewSubscriptions except for the message name and the result
         * class. Both result classes read a subscription from field 0.
         */
        @Override
        public ActivityRegistrarSubscription subscribeToChanges(DeviceCallback callback) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", TMessageType.CALL, ++seqid));
            SubscribeToChangesArgs args = new SubscribeToChangesArgs(callback);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "subscribeToChanges failed: out of sequence response");
            }
            SubscribeToChangesResult result = new SubscribeToChangesResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            // A missing or non-struct field 0 leaves result null, which is reported as
            // MISSING_RESULT.
            if (result.result != null) {
                return result.result;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "subscribeToChanges failed: unknown result");
        }

        /**
         * The device list goes out as a LIST of structs. Each element is written in iteration
         * order, and a null list leaves field 3 out of the message.
         */
        @Override
        public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("activityDevicesModified", TMessageType.CALL, ++seqid));
            ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs(sourceDevice, activityKey, devices);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "activityDevicesModified failed: out of sequence response");
            }
            ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            return;
        }

        /**
         * Four arguments go out, and one enum comes back as an int.
         */
        @Override
        public AccessLevelResult changeActivityAccessLevel(Device origin, Device sourceDevice, ActivityKey key, AccessLevel newAccessLevel) throws org.apache.thrift.TException {
            outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", TMessageType.CALL, ++seqid));
            ChangeAccessLevelArgs args = new ChangeAccessLevelArgs(origin, sourceDevice, key, newAccessLevel);
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "changeActivityAccessLevel failed: out of sequence response");
            }
            ChangeAccessLevelResult result = new ChangeAccessLevelResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();

            // result stays null when field 0 is absent or not I32, and also when findByValue
            // returns null for the received int. In all these cases the caller gets
            // MISSING_RESULT.
            if (result.result != null) {
                return result.result;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "changeActivityAccessLevel failed: unknown result");
        }

    }

    /**
     * Reply body for a call with no return value. Writing emits only a stop marker, and reading
     * accepts and skips any fields present, so extra fields in a reply do not cause an error.
     */
    public static final class CancelSubscriptionsResult implements Serializable {


        public CancelSubscriptionsResult() {
        }

        /**
         * Reads field headers until STOP, closing each field with readFieldEnd. Because no id is
         * recognized, every value goes to the skip branch.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                // Every field id lands in default. TProtocolUtil.skip consumes one value of the
                // announced type, including nested structs and containers, so the loop stays
                // aligned with the stream.
                switch (__field.id) {
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("cancelSubscriptions_result"));
            // An empty struct still needs its stop marker, or the reader's loop would run into the
            // following bytes.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of cancelSubscriptions: one optional struct in field 1. read and write mirror each
     * other, and both ends depend on id 1 and type STRUCT matching.
     */
    public static final class CancelSubscriptionsArgs implements Serializable {
        /**
         * write uses this descriptor for the field header. read matches the literal id 1 and type
         * STRUCT instead of the descriptor, so changing one means changing the other.
         */
        public static final TField callbackField = new TField(
                "callback", TType.STRUCT, (short) 1);
        /**
         * Null when the caller passed null, which omits field 1 on write. Also null when an
         * incoming message lacks field 1 or sends it with another type.
         */
        public DeviceCallback callback;

        public CancelSubscriptionsArgs() {
        }

        /**
         * The client uses this constructor to wrap its argument. The processor uses the
         * no-argument constructor and fills the field through read.
         */
        public CancelSubscriptionsArgs(
                DeviceCallback callback) {
            this();
            this.callback = callback;
        }

        /**
         * Loops field by field until STOP. Only id 1 is decoded, and readFieldEnd follows each
         * field whether it was decoded or skipped.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            // A new DeviceCallback is created per read, so a repeated field 1 replaces
                            // the earlier value.
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                        } else {
                            // A field 1 of a non-struct type is skipped, not treated as an error,
                            // which leaves callback at its earlier value (null for a fresh
                            // instance).
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes present fields between struct begin and the stop marker. A null callback gives a
         * struct holding only the stop marker.
         */
        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("cancelSubscriptions_args"));
            if (callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body of renewSubscriptions. The returned subscription sits in field 0, the id these
     * result classes use for a return value.
     */
    public static final class RenewSubscriptionsResult implements Serializable {
        /**
         * The field name on this descriptor is success, but the Java field it describes is result.
         */
        public static final TField successField = new TField(
                "success", TType.STRUCT, (short) 0);
        /**
         * Null when the handler returned null, or when the reply has no struct-typed field 0. The
         * client checks this to tell success from a missing result.
         */
        public ActivityRegistrarSubscription result;

        public RenewSubscriptionsResult() {
        }

        public RenewSubscriptionsResult(
                ActivityRegistrarSubscription result) {
            this();
            this.result = result;
        }

        /**
         * Only id 0 with type STRUCT is decoded into a new ActivityRegistrarSubscription; any
         * other field is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 0:
                        if (__field.type == TType.STRUCT) {
                            this.result = new ActivityRegistrarSubscription();
                            this.result.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * The server side writes this. A null result omits field 0 entirely, so the reply carries
         * only the stop marker.
         */
        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("renewSubscriptions_result"));
            if (this.result != null) {
                oprot.writeFieldBegin(successField);
                this.result.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Same field layout as CancelSubscriptionsArgs: callback as struct field 1, omitted when null,
     * and skipped on read when it has the wrong type.
     */
    public static final class RenewSubscriptionsArgs implements Serializable {
        public static final TField callbackField = new TField(
                "callback", TType.STRUCT, (short) 1);
        public DeviceCallback callback;

        public RenewSubscriptionsArgs() {
        }

        public RenewSubscriptionsArgs(
                DeviceCallback callback) {
            this();
            this.callback = callback;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("renewSubscriptions_args"));
            if (callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for subscribeToChanges, laid out like RenewSubscriptionsResult: a subscription
     * struct in field 0.
     */
    public static final class SubscribeToChangesResult implements Serializable {
        public static final TField successField = new TField(
                "success", TType.STRUCT, (short) 0);
        public ActivityRegistrarSubscription result;

        public SubscribeToChangesResult() {
        }

        public SubscribeToChangesResult(
                ActivityRegistrarSubscription result) {
            this();
            this.result = result;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 0:
                        if (__field.type == TType.STRUCT) {
                            this.result = new ActivityRegistrarSubscription();
                            this.result.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("subscribeToChanges_result"));
            if (this.result != null) {
                oprot.writeFieldBegin(successField);
                this.result.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of subscribeToChanges: callback in struct field 1, handled exactly as in the other
     * single-callback args classes.
     */
    public static final class SubscribeToChangesArgs implements Serializable {
        public static final TField callbackField = new TField(
                "callback", TType.STRUCT, (short) 1);
        public DeviceCallback callback;

        public SubscribeToChangesArgs() {
        }

        public SubscribeToChangesArgs(
                DeviceCallback callback) {
            this();
            this.callback = callback;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("subscribeToChanges_args"));
            if (callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for searchActivities: field 0 is a list of Device structs.
     */
    public static final class SearchActivitiesResult implements Serializable {
        /**
         * Field 0 is declared as LIST. The element type is not part of this descriptor; write
         * states it as STRUCT in the list header.
         */
        public static final TField successField = new TField(
                "success", TType.LIST, (short) 0);
        /**
         * Null when the handler returned null, or when field 0 was missing or mistyped. An empty
         * list stays distinct from null on both sides.
         */
        public List<Device> activities;

        public SearchActivitiesResult() {
        }

        public SearchActivitiesResult(
                List<Device> activities) {
            this();
            this.activities = activities;
        }

        /**
         * Decodes only a LIST-typed field 0. Any other id or type is skipped without error.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 0:
                        // The element type in the incoming list header is not checked; each
                        // element is read as a Device struct.
                        if (__field.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                // The list is sized from the header count. With a count of 3,
                                // three Device structs are read in order and appended, giving a
                                // list of size 3. A count of 0 gives an empty, non-null list.
                                this.activities = new ArrayList<Device>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    Device device;
                                    device = new Device();
                                    device.read(iprot);
                                    this.activities.add(device);
                                }
                                // readListEnd closes the container before readFieldEnd closes
                                // field 0.
                                iprot.readListEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * The server side writes this. The count in the list header comes from size(), and every
         * element is written through Device.write, so each element must be non-null.
         */
        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("searchActivities_result"));
            if (this.activities != null) {
                oprot.writeFieldBegin(successField);
                {
                    // The header count has to match the number of elements written, because the
                    // reader loops exactly that many times.
                    oprot.writeListBegin(new TList(TType.STRUCT, this.activities.size()));
                    for (Device device : this.activities) {
                        device.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of searchActivities: callback in struct field 1, omitted when null.
     */
    public static final class SearchActivitiesArgs implements Serializable {
        public static final TField callbackField = new TField(
                "callback", TType.STRUCT, (short) 1);
        public DeviceCallback callback;

        public SearchActivitiesArgs() {
        }

        public SearchActivitiesArgs(
                DeviceCallback callback) {
            this();
            this.callback = callback;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.callback = new DeviceCallback();
                            this.callback.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("searchActivities_args"));
            if (callback != null) {
                oprot.writeFieldBegin(callbackField);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply body for deregisterActivity. It writes only a stop marker and skips any field it
     * reads.
     */
    public static final class DeregisterActivityResult implements Serializable {


        public DeregisterActivityResult() {
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("deregisterActivity_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Two optional structs: source device in field 1 and key in field 2. Each field is handled on
     * its own, so a message carrying only field 2 decodes with sourceDevice null.
     */
    public static final class DeregisterActivityArgs implements Serializable {
        public static final TField sourceDeviceField = new TField(
                "sourceDevice", TType.STRUCT, (short) 1);
        public static final TField keyField = new TField(
                "key", TType.STRUCT, (short) 2);
        /**
         * Either field may be null after read, and the processor passes such nulls on to the
         * handler unchanged.
         */
        public Device sourceDevice;
        public ActivityKey key;

        public DeregisterActivityArgs() {
        }

        public DeregisterActivityArgs(
                Device sourceDevice,
                ActivityKey key) {
            this();
            this.sourceDevice = sourceDevice;
            this.key = key;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                // Fields are matched by id, not by position, so field 2 arriving before field 1
                // decodes the same way.
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.sourceDevice = new Device();
                            this.sourceDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 2:
                        if (__field.type == TType.STRUCT) {
                            this.key = new ActivityKey();
                            this.key.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("deregisterActivity_args"));
            // Null fields are dropped one by one. With both null, write produces a struct that
            // still decodes without error on the other side and yields two nulls.
            if (sourceDevice != null) {
                oprot.writeFieldBegin(sourceDeviceField);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (key != null) {
                oprot.writeFieldBegin(keyField);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply body for registerActivity, with the same read and write behaviour as the other
     * void results.
     */
    public static final class RegisterActivityResult implements Serializable {


        public RegisterActivityResult() {
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("registerActivity_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of registerActivity: source device struct in field 1 and activity struct in field 2.
     */
    public static final class RegisterActivityArgs implements Serializable {
        public static final TField sourceDeviceField = new TField(
                "sourceDevice", TType.STRUCT, (short) 1);
        public static final TField activityField = new TField(
                "activity", TType.STRUCT, (short) 2);
        public Device sourceDevice;
        public WPActivity activity;

        public RegisterActivityArgs() {
        }

        public RegisterActivityArgs(
                Device sourceDevice,
                WPActivity activity) {
            this();
            this.sourceDevice = sourceDevice;
            this.activity = activity;
        }

        /**
         * A field of the wrong type under id 1 or 2 is skipped, so that argument stays null.
         */
        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.sourceDevice = new Device();
                            this.sourceDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 2:
                        if (__field.type == TType.STRUCT) {
                            this.activity = new WPActivity();
                            this.activity.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("registerActivity_args"));
            // Fields are written in id order, each only when non-null.
            if (sourceDevice != null) {
                oprot.writeFieldBegin(sourceDeviceField);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activity != null) {
                oprot.writeFieldBegin(activityField);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Empty reply body for activityDevicesModified.
     */
    public static final class ActivityDevicesModifiedResult implements Serializable {


        public ActivityDevicesModifiedResult() {
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("activityDevicesModified_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of activityDevicesModified. Two structs and a list of Device structs, in fields 1 to 3.
     */
    public static final class ActivityDevicesModifiedArgs implements Serializable {
        public static final TField sourceDeviceField = new TField(
                "sourceDevice", TType.STRUCT, (short) 1);
        public static final TField activityKeyField = new TField(
                "activityKey", TType.STRUCT, (short) 2);
        /**
         * The only args field of list type. Its elements are Device structs, as stated in the list
         * header that write produces.
         */
        public static final TField devicesField = new TField(
                "devices", TType.LIST, (short) 3);
        public Device sourceDevice;
        public ActivityKey activityKey;
        /**
         * Null and empty stay distinct: null omits field 3, while empty writes a list header with
         * count 0.
         */
        public List<Device> devices;

        public ActivityDevicesModifiedArgs() {
        }

        public ActivityDevicesModifiedArgs(
                Device sourceDevice,
                ActivityKey activityKey,
                List<Device> devices) {
            this();
            this.sourceDevice = sourceDevice;
            this.activityKey = activityKey;
            this.devices = devices;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.sourceDevice = new Device();
                            this.sourceDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 2:
                        if (__field.type == TType.STRUCT) {
                            this.activityKey = new ActivityKey();
                            this.activityKey.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    // Field 3 is decoded only when it arrives as a LIST. Each of the count
                    // elements becomes a new Device read in place.
                    case 3:
                        if (__field.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                // Capacity comes from the header count. For example, a count of 2
                                // reads two Device structs and yields a two-element list in the
                                // order received.
                                this.devices = new ArrayList<Device>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    Device device;
                                    device = new Device();
                                    device.read(iprot);
                                    this.devices.add(device);
                                }
                                iprot.readListEnd();
                            }
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("activityDevicesModified_args"));
            if (sourceDevice != null) {
                oprot.writeFieldBegin(sourceDeviceField);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (activityKey != null) {
                oprot.writeFieldBegin(activityKeyField);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null devices list omits field 3. An empty list writes a header with count 0, which
            // read turns back into an empty ArrayList.
            if (devices != null) {
                oprot.writeFieldBegin(devicesField);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, this.devices.size()));
                    for (Device device : this.devices) {
                        device.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body of changeActivityAccessLevel. The return value is an enum carried as an int, not
     * as a struct.
     */
    public static final class ChangeAccessLevelResult implements Serializable {
        /**
         * Field 0 has type I32 here, unlike the other results, whose field 0 is a struct or a
         * list.
         */
        public static final TField successField = new TField(
                "success", TType.I32, (short) 0);
        public AccessLevelResult result;

        public ChangeAccessLevelResult() {
        }

        public ChangeAccessLevelResult(
                AccessLevelResult result) {
            this();
            this.result = result;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 0:
                        if (__field.type == TType.I32) {
                            // findByValue turns the received int back into the enum, and its
                            // return value is stored as it is, including null.
                            this.result = AccessLevelResult.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_result"));
            // A null result writes no field 0, which the client reports as MISSING_RESULT.
            if (result != null) {
                oprot.writeFieldBegin(successField);
                // getValue supplies the int that findByValue on the reading side maps back to an
                // AccessLevelResult.
                oprot.writeI32(result.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Args of changeActivityAccessLevel. Three structs in fields 1 to 3 and the new level as an
     * int in field 4.
     */
    public static final class ChangeAccessLevelArgs implements Serializable {
        public static final TField originField = new TField(
                "origin", TType.STRUCT, (short) 1);
        public static final TField sourceDeviceField = new TField(
                "sourceDevice", TType.STRUCT, (short) 2);
        public static final TField keyField = new TField(
                "key", TType.STRUCT, (short) 3);
        /**
         * The only I32 field among the args; the level travels as AccessLevel.getValue() and is
         * restored with AccessLevel.findByValue.
         */
        public static final TField newAccessLevelField = new TField(
                "newAccessLevel", TType.I32, (short) 4);
        public Device origin;
        public Device sourceDevice;
        public ActivityKey key;
        /**
         * Null when omitted, when field 4 had another type, or when findByValue returned null for
         * the received int.
         */
        public AccessLevel newAccessLevel;

        public ChangeAccessLevelArgs() {
        }

        public ChangeAccessLevelArgs(
                Device origin,
                Device sourceDevice,
                ActivityKey key,
                AccessLevel newAccessLevel) {
            this();
            this.origin = origin;
            this.sourceDevice = sourceDevice;
            this.key = key;
            this.newAccessLevel = newAccessLevel;
        }

        public void read(TProtocol iprot) throws TException {
            TField __field;
            iprot.readStructBegin();
            while (true) {
                __field = iprot.readFieldBegin();
                if (__field.type == TType.STOP) {
                    break;
                }
                switch (__field.id) {
                    case 1:
                        if (__field.type == TType.STRUCT) {
                            this.origin = new Device();
                            this.origin.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 2:
                        if (__field.type == TType.STRUCT) {
                            this.sourceDevice = new Device();
                            this.sourceDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 3:
                        if (__field.type == TType.STRUCT) {
                            this.key = new ActivityKey();
                            this.key.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    case 4:
                        // A field 4 of any type other than I32 is skipped, which leaves
                        // newAccessLevel null for the handler.
                        if (__field.type == TType.I32) {
                            this.newAccessLevel = AccessLevel.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, __field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, __field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException {

            oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_args"));
            if (origin != null) {
                oprot.writeFieldBegin(originField);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (sourceDevice != null) {
                oprot.writeFieldBegin(sourceDeviceField);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (key != null) {
                oprot.writeFieldBegin(keyField);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null level is left out of the message; the reader then leaves its field null as
            // well.
            if (newAccessLevel != null) {
                oprot.writeFieldBegin(newAccessLevelField);
                oprot.writeI32(newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Server-side dispatcher. Each process call reads one message, picks a branch by method name,
     * decodes that call's args, invokes the handler, and writes a REPLY carrying the request's
     * seqid.
     */
    public static class ActivityServiceProcessor<I extends ActivityServiceIface>
            implements TProcessor {

        /**
         * Receives every decoded call. For the calls that return something, its return value
         * becomes field 0 of the reply.
         */
        public ActivityServiceIface handler;

        public ActivityServiceProcessor(ActivityServiceIface handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws org.apache.thrift.TException {
            // Passing null makes processMessage read the message header itself.
            return processMessage(iprot, oprot, null);
        }

        /**
         * When msg is non-null, the caller must already have read that header from iprot, because
         * it is not read again here.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws org.apache.thrift.TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // The request's seqid is echoed in every reply, which is what lets the client's seqid
            // check accept it.
            int seqid = msg.seqid;
            // Only TProtocolException is caught. Any other TException, including one the handler
            // throws, propagates out of processMessage with no reply written.
            try {
                // Names are compared exactly and case-sensitively. Each branch reads the args and
                // the message end before calling the handler, so the request is fully consumed
                // before any reply bytes go out.
                if (msg.name.equals("registerActivity")) {
                    RegisterActivityArgs args = new RegisterActivityArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    // The result object is created before the handler runs. For calls without a
                    // return value it stays empty and is written as a bare stop marker.
                    RegisterActivityResult result = new RegisterActivityResult();
                    // Arguments missing from the message reach the handler as null.
                    handler.registerActivity(args.sourceDevice, args.activity);
                    oprot.writeMessageBegin(new TMessage("registerActivity", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("deregisterActivity")) {
                    DeregisterActivityArgs args = new DeregisterActivityArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    DeregisterActivityResult result = new DeregisterActivityResult();
                    handler.deregisterActivity(args.sourceDevice, args.key);
                    oprot.writeMessageBegin(new TMessage("deregisterActivity", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("searchActivities")) {
                    SearchActivitiesArgs args = new SearchActivitiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    SearchActivitiesResult result = new SearchActivitiesResult();
                    // The handler's list is stored unchanged, whether null or empty. A null omits
                    // field 0, and the client then raises MISSING_RESULT.
                    result.activities = handler.searchActivities(args.callback);
                    oprot.writeMessageBegin(new TMessage("searchActivities", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("subscribeToChanges")) {
                    SubscribeToChangesArgs args = new SubscribeToChangesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    SubscribeToChangesResult result = new SubscribeToChangesResult();
                    // A null subscription from the handler produces a reply without field 0.
                    result.result = handler.subscribeToChanges(args.callback);
                    oprot.writeMessageBegin(new TMessage("subscribeToChanges", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("renewSubscriptions")) {
                    RenewSubscriptionsArgs args = new RenewSubscriptionsArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    RenewSubscriptionsResult result = new RenewSubscriptionsResult();
                    // Same handling as subscribeToChanges: the handler's return value is stored in
                    // field 0, and null omits it.
                    result.result = handler.renewSubscriptions(args.callback);
                    oprot.writeMessageBegin(new TMessage("renewSubscriptions", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("cancelSubscriptions")) {
                    CancelSubscriptionsArgs args = new CancelSubscriptionsArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    CancelSubscriptionsResult result = new CancelSubscriptionsResult();
                    handler.cancelSubscriptions(args.callback);
                    oprot.writeMessageBegin(new TMessage("cancelSubscriptions", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("activityDevicesModified")) {
                    ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
                    // The decoded device list is passed to the handler as is. It may be null when
                    // field 3 was absent or mistyped.
                    handler.activityDevicesModified(args.sourceDevice, args.activityKey, args.devices);
                    oprot.writeMessageBegin(new TMessage("activityDevicesModified", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else if (msg.name.equals("changeActivityAccessLevel")) {
                    ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    ChangeAccessLevelResult result = new ChangeAccessLevelResult();
                    // The enum returned by the handler is written as its int. A null return writes
                    // no field 0.
                    result.result = handler.changeActivityAccessLevel(args.origin, args.sourceDevice, args.key, args.newAccessLevel);
                    oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else {
                    // For an unknown name, the args struct is skipped as a whole so the input sits
                    // at the next message. Then an UNKNOWN_METHOD exception goes back under the
                    // same name and seqid, and the client's EXCEPTION branch rethrows it.
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
                // true tells the caller the message was handled, including the unknown-method
                // case.
                return true;
            } catch (TProtocolException e) {
                // Ends the request message before the error reply is written.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // false reports the failure to the caller after the error reply has been flushed.
                return false;
            }
        }

    }
}
