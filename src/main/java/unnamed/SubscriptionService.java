/*
 * Thrift RPC plumbing for a subscription service with three calls. Client writes each call as a
 * CALL message with a rising sequence id, blocks for the reply and unwraps the result struct.
 * Processor does the reverse on the server side: it decodes the arguments, invokes an Iface
 * implementation and writes a REPLY that echoes the caller's sequence id. The nested Args and
 * Result classes are the wire structs both sides share. They are written field by field and read
 * in a loop that skips unknown or mistyped fields.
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
 * A subscription service
 */
public class SubscriptionService {

    /**
     * The main working interface
     */
    public static interface Iface {

        /**
         * Sends the publisher, the subscriber callback and the property list in one call; the
         * returned SubscriptionReply is never null, because the client throws MISSING_RESULT instead.
         */
        public SubscriptionReply subscribeListener(Description publisher, DeviceCallback subscriber, List<PropertyInfo> propertiesInfo) throws TException;

        /**
         * Sends only the subscription id. The client raises MISSING_RESULT rather than returning
         * null when the reply carries no SubscriptionReply.
         */
        public SubscriptionReply renewSubscription(String subscriptionId) throws TException;

        /**
         * The status comes back as an i32 on the wire and is mapped to the SubscriptionStatus enum
         * on read.
         */
        public SubscriptionStatus cancelSubscription(String subscriptionId) throws TException;

    }

    /**
     * Blocking client. Each call writes a request, flushes, then reads the reply from iprot_. All
     * calls share seqid_ and both protocol fields, and nothing here locks them.
     */
    public static class Client extends TServiceClient implements Iface {
        public static class ClientFactory implements TServiceClientFactory<Client> {
            public ClientFactory() {}
            @Override
            public Client getClient(TProtocol prot) {
                // Uses one protocol for both directions, for a transport that carries both the
                // request and the reply.
                return new Client(prot, prot);
            }
            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
            // Stored here as well; the call methods and the two getters read these fields.
            iprot_ = iprot;
            oprot_ = oprot;
        }

        public TProtocol iprot_;
        public TProtocol oprot_;

        /**
         * Incremented before each call, so the first call sends 1. A reply must echo the current
         * value or the call fails with BAD_SEQUENCE_ID.
         */
        public int seqid_;

        @Override
        public TProtocol getInputProtocol()
        {
            return this.iprot_;
        }

        @Override
        public TProtocol getOutputProtocol()
        {
            return this.oprot_;
        }

        @Override
        public SubscriptionReply subscribeListener(Description publisher, DeviceCallback subscriber, List<PropertyInfo> propertiesInfo) throws TException
        {
            // The pre-increment gives this request a fresh id. For example, after two earlier
            // calls this sends 3 and accepts only a reply with seqid 3.
            oprot_.writeMessageBegin(new TMessage("subscribeListener", TMessageType.CALL, ++seqid_));
            SubscribeListenerArgs args = new SubscribeListenerArgs();
            args.publisher = publisher;
            args.subscriber = subscriber;
            args.propertiesInfo = propertiesInfo;
            // Null arguments are left out of the struct rather than sent as null; see
            // SubscribeListenerArgs.write.
            args.write(oprot_);
            oprot_.writeMessageEnd();
            // The flush pushes the buffered request out before the thread blocks reading the
            // reply.
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            // A server-side failure arrives as an EXCEPTION message. Its body and message end are
            // read before throwing, which leaves the input protocol at a message boundary for the
            // next call.
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // Checked after the exception case, so an exception reply is thrown as the server's
            // error even if its seqid is stale.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "subscribeListener failed: out of sequence response");
            }
            SubscribeListenerResult result = new SubscribeListenerResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // A reply with no field 0, or with a mistyped field 0, leaves success null and ends in
            // MISSING_RESULT below.
            if (result.success != null)
            {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "subscribeListener failed: unknown result");
        }

        @Override
        public SubscriptionReply renewSubscription(String subscriptionId) throws TException
        {
            // Same request and reply sequence as subscribeListener, with the single string
            // argument.
            oprot_.writeMessageBegin(new TMessage("renewSubscription", TMessageType.CALL, ++seqid_));
            RenewSubscriptionArgs args = new RenewSubscriptionArgs();
            args.subscriptionId = subscriptionId;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            // The same sequence-id check, against the counter value this call just sent.
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "renewSubscription failed: out of sequence response");
            }
            RenewSubscriptionResult result = new RenewSubscriptionResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null)
            {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "renewSubscription failed: unknown result");
        }

        @Override
        public SubscriptionStatus cancelSubscription(String subscriptionId) throws TException
        {
            // Same sequence again; only the result struct differs, since it carries an enum
            // instead of a struct.
            oprot_.writeMessageBegin(new TMessage("cancelSubscription", TMessageType.CALL, ++seqid_));
            CancelSubscriptionArgs args = new CancelSubscriptionArgs();
            args.subscriptionId = subscriptionId;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "cancelSubscription failed: out of sequence response");
            }
            CancelSubscriptionResult result = new CancelSubscriptionResult();
            result.read(iprot_);
            iprot_.readMessageEnd();
            // success stays null if field 0 was absent or was not an i32.
            if (result.success != null)
            {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "cancelSubscription failed: unknown result");
        }

    }
    /**
     * Server-side dispatcher. It reads one message per process call, routes it by method name to
     * iface_, and writes either a REPLY or an EXCEPTION message that echoes the request's seqid.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        public Iface iface_;
        public Processor(Iface iface)
        {
            iface_ = iface;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException
        {
            // Passing null makes the three-argument form read the message header itself.
            return process(iprot, oprot, null);
        }

        /**
         * A caller that has already read the header passes it as msg, so the header is not read a
         * second time.
         */
        public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
        {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Kept so every reply carries the client's id, which the client checks against its own
            // counter.
            int seqid = msg.seqid;
            try {
                if (msg.name.equals("subscribeListener")) {
                    SubscribeListenerArgs args = new SubscribeListenerArgs();
                    args.read(iprot);
                    // The arguments are fully read and the request message is closed before the
                    // handler runs.
                    iprot.readMessageEnd();
                    SubscribeListenerResult result = new SubscribeListenerResult();
                    // Exceptions from the handler other than TProtocolException leave process
                    // without any reply being written.
                    result.success = iface_.subscribeListener(args.publisher, args.subscriber, args.propertiesInfo);
                    oprot.writeMessageBegin(new TMessage("subscribeListener", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else
                if (msg.name.equals("renewSubscription")) {
                    RenewSubscriptionArgs args = new RenewSubscriptionArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    RenewSubscriptionResult result = new RenewSubscriptionResult();
                    result.success = iface_.renewSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("renewSubscription", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else
                if (msg.name.equals("cancelSubscription")) {
                    CancelSubscriptionArgs args = new CancelSubscriptionArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    CancelSubscriptionResult result = new CancelSubscriptionResult();
                    result.success = iface_.cancelSubscription(args.subscriptionId);
                    oprot.writeMessageBegin(new TMessage("cancelSubscription", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                } else {
                    // For an unknown method, the argument struct is skipped and its message end
                    // read so the input stays aligned. An UNKNOWN_METHOD exception reply is then
                    // sent, and process still returns true.
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                }
            } catch (TProtocolException e) {
                // For a malformed request, the message end is read, a PROTOCOL_ERROR exception
                // reply is written with the request's seqid, and false reports the failure to the
                // caller.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
            // Reached after a normal reply or an UNKNOWN_METHOD reply has been written.
            return true;
        }

    }

    /**
     * Wire struct for subscribeListener's arguments. Fields 1 (publisher) and 2 (subscriber) are
     * structs, Thrift type 12. Field 3 is a list, type 15, of PropertyInfo structs.
     */
    public static final class SubscribeListenerArgs implements Serializable {
        public static final TField PUBLISHER_FIELD = new TField("publisher", (byte)12, (short)1);
        public static final TField SUBSCRIBER_FIELD = new TField("subscriber", (byte)12, (short)2);
        public static final TField PROPERTIES_INFO_FIELD = new TField("propertiesInfo", (byte)15, (short)3);

        public Description publisher;
        public DeviceCallback subscriber;
        public List<PropertyInfo> propertiesInfo;

        public SubscribeListenerArgs() {
        }

        public SubscribeListenerArgs(
                Description publisher,
                DeviceCallback subscriber,
                List<PropertyInfo> propertiesInfo)
        {
            this();
            this.publisher = publisher;
            this.subscriber = subscriber;
            this.propertiesInfo = propertiesInfo;
        }

        /**
         * Reads fields in any order until STOP. An unknown id, or a known id with the wrong wire
         * type, is skipped, so a field that is not sent stays null on a fresh instance.
         */
        public void read(TProtocol iprot) throws TException {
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
                        // The type is checked before decoding, so a mismatched field is skipped
                        // instead of being misparsed as a struct.
                        if (field.type == TType.STRUCT) {
                            this.publisher = new Description();
                            this.publisher.read(iprot);
                        } else { 
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == TType.STRUCT) {
                            this.subscriber = new DeviceCallback();
                            this.subscriber.read(iprot);
                        } else { 
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == TType.LIST) {
                            {
                                // The list is sized from its header, and each element is decoded
                                // into a new PropertyInfo in wire order. A list header of size 0
                                // yields an empty list, not null.
                                TList list = iprot.readListBegin();
                                this.propertiesInfo = new ArrayList<PropertyInfo>(list.size);
                                for (int index = 0; index < list.size; ++index)
                                {
                                    PropertyInfo elem;
                                    elem = new PropertyInfo();
                                    elem.read(iprot);
                                    this.propertiesInfo.add(elem);
                                }
                                iprot.readListEnd();
                            }
                        } else { 
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Each field, whether matched or skipped, is closed before the next header is
                // read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

        }

        /**
         * Writes only the non-null fields, then STOP. A null list is omitted entirely, while an
         * empty list is written with size 0, so the reader can tell the two apart.
         */
        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("subscribeListener_args");
            oprot.writeStructBegin(struct);
            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.propertiesInfo != null) {
                oprot.writeFieldBegin(PROPERTIES_INFO_FIELD);
                {
                    // The list header declares STRUCT elements and the count up front, for example
                    // 2 for a two-element list. Each element's own struct encoding follows.
                    oprot.writeListBegin(new TList(TType.STRUCT, this.propertiesInfo.size()));
                    for (PropertyInfo iter : this.propertiesInfo)
                    {
                        iter.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // STOP ends the reader's field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply struct whose field id 0 carries the SubscriptionReply. When success is null, write
     * emits only STOP, which the client turns into MISSING_RESULT.
     */
    public static final class SubscribeListenerResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", (byte)12, (short)0);

        public SubscriptionReply success;

        public SubscribeListenerResult() {
        }

        public SubscribeListenerResult(
                SubscriptionReply success)
        {
            this();
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    // Only id 0 holds the result; every other id is skipped.
                    case 0:
                        if (field.type == TType.STRUCT) {
                            this.success = new SubscriptionReply();
                            // The fresh SubscriptionReply decodes its own nested fields from the
                            // same protocol.
                            this.success.read(iprot);
                        } else { 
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

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("subscribeListener_result");
            oprot.writeStructBegin(struct);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Argument struct with one string field, id 1, wire type 11 (STRING).
     */
    public static final class RenewSubscriptionArgs implements Serializable {
        public static final TField SUBSCRIPTION_ID_FIELD = new TField("subscriptionId", (byte)11, (short)1);

        public String subscriptionId;

        public RenewSubscriptionArgs() {
        }

        public RenewSubscriptionArgs(
                String subscriptionId)
        {
            this();
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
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
                        // A field 1 that is not a string is skipped and subscriptionId stays null,
                        // which is then what the handler receives.
                        if (field.type == TType.STRING) {
                        	this.subscriptionId = iprot.readString();
                        } else { 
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

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("renewSubscription_args");
            oprot.writeStructBegin(struct);
            // A null id is omitted from the struct, so the server reads it back as null.
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout as SubscribeListenerResult: a SubscriptionReply struct in field 0.
     */
    public static final class RenewSubscriptionResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", (byte)12, (short)0);

        public SubscriptionReply success;

        public RenewSubscriptionResult() {
        }

        public RenewSubscriptionResult(
                SubscriptionReply success)
        {
            this();
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.STRUCT) {
                            // Decoded the same way as in SubscribeListenerResult.read.
                            this.success = new SubscriptionReply();
                            this.success.read(iprot);
                        } else { 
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

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("renewSubscription_result");
            oprot.writeStructBegin(struct);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same single-string layout as RenewSubscriptionArgs, under the struct name
     * cancelSubscription_args.
     */
    public static final class CancelSubscriptionArgs implements Serializable {
        public static final TField SUBSCRIPTION_ID_FIELD = new TField("subscriptionId", (byte)11, (short)1);

        public String subscriptionId;

        public CancelSubscriptionArgs() {
        }

        public CancelSubscriptionArgs(
                String subscriptionId)
        {
            this();
            this.subscriptionId = subscriptionId;
        }

        public void read(TProtocol iprot) throws TException {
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
                        if (field.type == TType.STRING) {
                        	this.subscriptionId = iprot.readString();
                        } else { 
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

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("cancelSubscription_args");
            oprot.writeStructBegin(struct);
            // A null id is omitted here too, so the server reads it back as null.
            if (this.subscriptionId != null) {
                oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD);
                oprot.writeString(this.subscriptionId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Result whose field 0 is an i32 (wire type 8) holding the status enum's numeric value, not a
     * struct.
     */
    public static final class CancelSubscriptionResult implements Serializable {
        public static final TField SUCCESS_FIELD = new TField("success", (byte)8, (short)0);

        public SubscriptionStatus success;

        public CancelSubscriptionResult() {
        }

        public CancelSubscriptionResult(
                SubscriptionStatus success)
        {
            this();
            this.success = success;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true)
            {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        if (field.type == TType.I32) {
                            // The integer is mapped back to SubscriptionStatus through
                            // findByValue.
                            this.success = SubscriptionStatus.findByValue(iprot.readI32());
                        } else { 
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

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("cancelSubscription_result");
            oprot.writeStructBegin(struct);

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD);
                // The enum is written as its getValue() number, which read maps back through
                // findByValue.
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

}
