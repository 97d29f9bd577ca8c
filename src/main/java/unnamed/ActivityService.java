/*
 * Carries the activity service over Apache Thrift. Each call has an args struct and, except
 * getCurrentActivities, a result struct, and each struct reads and writes itself field by field.
 * ActivityServiceClient writes a CALL message with the args, flushes, then blocks on the input
 * protocol for the reply, checks its sequence id and unwraps the result. ActivityServiceProcessor
 * mirrors this on the serving side: it reads the call header and args, invokes an
 * ActivityServiceInterface implementation, and writes a REPLY carrying the same sequence id.
 * getCurrentActivities is one way in both directions: the client reads no reply and the processor
 * writes none.
 */
package unnamed;

import java.io.Serializable;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Acts only as a namespace for the nested message structs, the service interface, the client and
 * the processor, and keeps no state of its own.
 */
public class ActivityService {

  /**
   * Reply body of changeActivityAccessLevel; the processor fills success from the implementation,
   * and the client reads it back and treats null as a missing result.
   */
  public static final class ChangeAccessLevelResult implements Serializable {

    /**
     * Uses field id 0 with type code 8, the Thrift I32 code, because the enum travels as its
     * integer value; ids and type codes must match the peer's, or the field is skipped on read.
     */
    public static final TField SUCCESS_FIELD = new TField("success", (byte) 8, (short) 0);

    public AccessLevelResult success;

    public ChangeAccessLevelResult() {
    }

    public ChangeAccessLevelResult(AccessLevelResult success) {
      this();
      this.success = success;
    }

    /**
     * Reads fields until the STOP marker. Field 0 is taken only when it arrives as I32; any other
     * id, or id 0 with another type, is skipped whole so that unknown or reshaped fields from a
     * peer leave the stream aligned. If field 0 never arrives, success stays null.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 0:
            if (field.type == TType.I32) {
              success = AccessLevelResult.findByValue(iprot.readI32());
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
     * Writes success only when it is non-null, then the STOP marker, so a null success reads back
     * as null on the other side and the client turns it into MISSING_RESULT.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_result"));
      if (this.success != null) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(this.success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Arguments of changeActivityAccessLevel, written by the client and read by the processor; ids 1
   * to 3 fix the wire identity of requester, key and newAccessLevel.
   */
  public static final class ChangeAccessLevelArgs implements Serializable {

    /**
     * Type code 12 is the Thrift STRUCT code, so requester and key are nested structs that
     * serialize themselves; newAccessLevel uses code 8, I32.
     */
    public static final TField REQUESTER_FIELD = new TField("requester", (byte) 12, (short) 1);
    public static final TField KEY_FIELD = new TField("key", (byte) 12, (short) 2);
    public static final TField NEW_ACCESS_LEVEL_FIELD = new TField("newAccessLevel", (byte) 8, (short) 3);

    public Device requester;
    public ActivityKey key;
    public AccessLevel newAccessLevel;

    public ChangeAccessLevelArgs() {
    }

    public ChangeAccessLevelArgs(
            Device requester,
            ActivityKey key,
            AccessLevel newAccessLevel
    ) {
      this();
      this.requester = requester;
      this.key = key;
      this.newAccessLevel = newAccessLevel;
    }

    /**
     * Each matching field is decoded into a freshly created object whose own read consumes the
     * nested struct. Fields with the wrong type or an unknown id are skipped and absent ones stay
     * null, so the implementation may receive null for any argument.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.requester = new Device();
              this.requester.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.STRUCT) {
              this.key = new ActivityKey();
              this.key.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == TType.I32) {
              this.newAccessLevel = AccessLevel.findByValue(iprot.readI32());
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
     * Omits each null argument rather than writing it, then STOP ends the struct; for example, a
     * call with only key set writes field 2 followed by STOP.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("changeActivityAccessLevel_args"));
      if (this.requester != null) {
        oprot.writeFieldBegin(REQUESTER_FIELD);
        this.requester.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.key != null) {
        oprot.writeFieldBegin(KEY_FIELD);
        this.key.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.newAccessLevel != null) {
        oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD);
        oprot.writeI32(this.newAccessLevel.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Result of the void cancelSubscription call: it has no fields and gives the reply a body for
   * the client to consume before readMessageEnd.
   */
  public static final class CancelSubscriptionResult implements Serializable {

    public CancelSubscriptionResult() {
    }

    /**
     * Skips every field up to STOP, since none is expected.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes an empty struct, just the STOP marker.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("cancelSubscription_result"));
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * Arguments of cancelSubscription: a single id in field 1 with type code 11, the Thrift STRING
   * code.
   */
  public static final class CancelSubscriptionArgs implements Serializable {

    public static final TField SUBSCRIPTION_ID_FIELD = new TField("subscriptionId", (byte) 11, (short) 1);

    public String subscriptionId;

    public CancelSubscriptionArgs() {
    }

    public CancelSubscriptionArgs(
            String subscriptionId
    ) {
      this();
      this.subscriptionId = subscriptionId;
    }

    /**
     * Takes field 1 only when it is a string; otherwise the id stays null, and that null is what
     * the processor passes to the implementation.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.subscriptionId = iprot.readString();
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
     * Omits a null id, so the peer reads the call as having no id at all.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("cancelSubscription_args"));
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
   * Reply body of renewSubscription; success is a nested ActivityProviderSubscription struct under
   * id 0 with type code 12.
   */
  public static final class RenewSubscriptionResult implements Serializable {

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 12, (short) 0);

    public ActivityProviderSubscription success;

    public RenewSubscriptionResult() {
    }

    public RenewSubscriptionResult(ActivityProviderSubscription success) {
      this();
      this.success = success;
    }

    /**
     * Creates a fresh ActivityProviderSubscription for field 0, which fills itself from the
     * stream; a missing or mistyped field 0 leaves success null, and the client reports that as
     * MISSING_RESULT.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              this.success = new ActivityProviderSubscription();
              this.success.read(iprot);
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
     * Writes the nested subscription under id 0 only when it is present, then STOP.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("renewSubscription_result"));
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
   * Arguments of renewSubscription, with the same layout as CancelSubscriptionArgs: a string id in
   * field 1.
   */
  public static final class RenewSubscriptionArgs implements Serializable {

    public static final TField SUBSCRIPTION_ID_FIELD = new TField("subscriptionId", (byte) 11, (short) 1);

    public String subscriptionId;

    public RenewSubscriptionArgs() {
    }

    public RenewSubscriptionArgs(
            String subscriptionId
    ) {
      this();
      this.subscriptionId = subscriptionId;
    }

    /**
     * Follows the same decoding rule as cancellation: field 1 must be a string, or it is skipped
     * and the id stays null.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == TType.STRING) {
              this.subscriptionId = iprot.readString();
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

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("renewSubscription_args"));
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
   * Reply body of subscribeToChanges, with the same id 0 struct layout as RenewSubscriptionResult.
   */
  public static final class SubscribeToChangesResult implements Serializable {

    public static final TField SUCCESS_FIELD = new TField("success", (byte) 12, (short) 0);

    public ActivityProviderSubscription success;

    public SubscribeToChangesResult() {
    }

    public SubscribeToChangesResult(ActivityProviderSubscription success) {
      this();
      this.success = success;
    }

    /**
     * Decodes field 0 into a new ActivityProviderSubscription and skips anything else; a missing
     * field leaves success null.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 0:
            if (field.type == TType.STRUCT) {
              this.success = new ActivityProviderSubscription();
              this.success.read(iprot);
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

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("subscribeToChanges_result"));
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
   * Arguments of subscribeToChanges: the subscriber is a DeviceCallback struct under id 1.
   */
  public static final class SubscribeToChangesArgs implements Serializable {

    public static final TField SUBSCRIBER_FIELD = new TField("subscriber", (byte) 12, (short) 1);

    public DeviceCallback subscriber;

    public SubscribeToChangesArgs() {
    }

    public SubscribeToChangesArgs(
            DeviceCallback subscriber
    ) {
      this();
      this.subscriber = subscriber;
    }

    /**
     * Builds a DeviceCallback only when field 1 arrives as a struct, and that object reads its own
     * nested fields; all other fields are skipped.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.subscriber = new DeviceCallback();
              this.subscriber.read(iprot);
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
     * Omits a null subscriber, then writes STOP.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("subscribeToChanges_args"));
      if (this.subscriber != null) {
        oprot.writeFieldBegin(SUBSCRIBER_FIELD);
        this.subscriber.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public interface ActivityServiceInterface {

    ActivityProviderSubscription subscribeToChanges(DeviceCallback subscriber) throws TException;
    void getCurrentActivities(DeviceCallback result) throws TException;
    ActivityProviderSubscription renewSubscription(String subscriptionId) throws TException;
    void cancelSubscription(String subscriptionId) throws TException;
    AccessLevelResult changeActivityAccessLevel(Device requester, ActivityKey key, AccessLevel newAccessLevel) throws TException;
  }

  /**
   * Blocking client: each call writes one message and, except getCurrentActivities, reads exactly
   * one reply from inputProtocol before returning. Calls on one instance must not overlap, since
   * they share sequenceId and the same protocol pair, and the reply taken is simply the next
   * message on the stream.
   */
  public static class ActivityServiceClient extends TServiceClient implements ActivityServiceInterface {

    public TProtocol inputProtocol;
    public TProtocol outputProtocol;
    /**
     * Counts outgoing calls and is incremented before each send, so the first call uses 1 and a
     * reply must echo the current value. After Integer.MAX_VALUE it wraps to Integer.MIN_VALUE,
     * which still compares equal on both sides because TMessage.seqid is an int too.
     */
    public int sequenceId;

    /**
     * Also keeps both protocols in fields so the getters and call methods use them directly;
     * passing the same protocol twice gives one two-way channel.
     */
    public ActivityServiceClient(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
      this.inputProtocol = iprot;
      this.outputProtocol = oprot;
    }

    @Override
    public TProtocol getInputProtocol() {
      return this.inputProtocol;
    }

    @Override
    public TProtocol getOutputProtocol() {
      return this.outputProtocol;
    }

    /**
     * Sends the subscriber and flushes so the request leaves the transport buffer before the
     * blocking read, then decodes the reply. An EXCEPTION message is read into a
     * TApplicationException and thrown after readMessageEnd, which leaves the input at a message
     * boundary. A reply with another seqid raises BAD_SEQUENCE_ID without its body being read, and
     * a reply with no success raises MISSING_RESULT.
     */
    @Override
    public ActivityProviderSubscription subscribeToChanges(DeviceCallback subscriber) throws TException {
      outputProtocol.writeMessageBegin(new TMessage("subscribeToChanges", TMessageType.CALL, ++sequenceId));
      SubscribeToChangesArgs args = new SubscribeToChangesArgs(subscriber);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException exception = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw exception;
      }
      // The check comes after the EXCEPTION branch, so a server exception is thrown even when its
      // seqid differs.
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "subscribeToChanges failed: out of sequence response");
      }
      SubscribeToChangesResult result = new SubscribeToChangesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != result.success) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "subscribeToChanges failed: unknown result");
    }

    /**
     * One-way call: writes and flushes the args and returns at once with nothing read back, which
     * matches the processor writing no reply for this method. It still consumes a sequence id.
     */
    @Override
    public void getCurrentActivities(DeviceCallback result) throws TException {
      outputProtocol.writeMessageBegin(new TMessage("getCurrentActivities", TMessageType.CALL, ++sequenceId));
      GetCurrentActivitiesArgs args = new GetCurrentActivitiesArgs(result);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

    }

    /**
     * Handles request and reply the same way as subscribeToChanges but carries only the
     * subscription id.
     */
    @Override
    public ActivityProviderSubscription renewSubscription(String subscriptionId) throws TException {
      outputProtocol.writeMessageBegin(new TMessage("renewSubscription", TMessageType.CALL, ++sequenceId));
      RenewSubscriptionArgs args = new RenewSubscriptionArgs(subscriptionId);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException exception = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw exception;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "renewSubscription failed: out of sequence response");
      }
      RenewSubscriptionResult result = new RenewSubscriptionResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != result.success) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "renewSubscription failed: unknown result");
    }

    /**
     * Void call that, unlike getCurrentActivities, still waits for the reply. The empty result
     * body is read only to consume the message, so a server-side TApplicationException still
     * surfaces here as a throw.
     */
    @Override
    public void cancelSubscription(String subscriptionId) throws TException {
      outputProtocol.writeMessageBegin(new TMessage("cancelSubscription", TMessageType.CALL, ++sequenceId));
      CancelSubscriptionArgs args = new CancelSubscriptionArgs(subscriptionId);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException exception = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw exception;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "cancelSubscription failed: out of sequence response");
      }
      CancelSubscriptionResult result = new CancelSubscriptionResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();

    }

    /**
     * Sends all three arguments, omitting any that are null; a reply without a success field
     * raises MISSING_RESULT.
     */
    @Override
    public AccessLevelResult changeActivityAccessLevel(Device requester, ActivityKey key, AccessLevel newAccessLevel) throws TException {
      outputProtocol.writeMessageBegin(new TMessage("changeActivityAccessLevel", TMessageType.CALL, ++sequenceId));
      ChangeAccessLevelArgs args = new ChangeAccessLevelArgs(requester, key, newAccessLevel);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException exception = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw exception;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "changeActivityAccessLevel failed: out of sequence response");
      }
      ChangeAccessLevelResult result = new ChangeAccessLevelResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (null != result.success) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "changeActivityAccessLevel failed: unknown result");
    }

    /**
     * Lets generic Thrift code construct clients; the one-protocol form uses the same protocol
     * both for writing calls and for reading replies.
     */
    public static class ClientFactory implements TServiceClientFactory<ActivityServiceClient> {

      @Override
      public ActivityServiceClient getClient(TProtocol prot) {
        return new ActivityServiceClient(prot, prot);
      }

      @Override
      public ActivityServiceClient getClient(TProtocol iprot, TProtocol oprot) {
        return new ActivityServiceClient(iprot, oprot);
      }
    }
  }

  /**
   * Serving side: each process call handles one incoming message by reading its arguments and
   * calling iface. For every known method except getCurrentActivities it then writes a REPLY with
   * the caller's sequence id.
   */
  public static class ActivityServiceProcessor<I extends ActivityServiceInterface> implements TProcessor {

    public ActivityServiceInterface iface;

    public ActivityServiceProcessor(ActivityServiceInterface iface) {
      this.iface = iface;
    }

    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
      return dispatch(iprot, oprot, null);
    }

    /**
     * A non-null msg means the caller has already consumed the message header, so only the body is
     * read here. Method names are matched exactly with String.equals. An unknown name gets an
     * UNKNOWN_METHOD exception reply and still returns true; a TProtocolException inside the try
     * returns false after a PROTOCOL_ERROR reply. Any other exception, including one thrown by
     * iface, leaves dispatch with no reply written, and a failure in readMessageBegin happens
     * outside the try.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
      if (msg == null) {
        msg = iprot.readMessageBegin();
      }
      int seqid = msg.seqid;
      try {
        if (msg.name.equals("getCurrentActivities")) {
          GetCurrentActivitiesArgs args = new GetCurrentActivitiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          // Writes no reply for this call, matching the one-way client, so the caller gets no word
          // of whether the implementation succeeded.
          iface.getCurrentActivities(args.callback);
        } else if (msg.name.equals("subscribeToChanges")) {
          SubscribeToChangesArgs args = new SubscribeToChangesArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          SubscribeToChangesResult result = new SubscribeToChangesResult();
          // The implementation's return value becomes the reply's success field; a null return is
          // written as an absent field, which the client turns into MISSING_RESULT.
          result.success = iface.subscribeToChanges(args.subscriber);
          oprot.writeMessageBegin(new TMessage("subscribeToChanges", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("renewSubscription")) {
          RenewSubscriptionArgs args = new RenewSubscriptionArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          RenewSubscriptionResult result = new RenewSubscriptionResult();
          result.success = iface.renewSubscription(args.subscriptionId);
          oprot.writeMessageBegin(new TMessage("renewSubscription", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("cancelSubscription")) {
          CancelSubscriptionArgs args = new CancelSubscriptionArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          CancelSubscriptionResult result = new CancelSubscriptionResult();
          // Writes the empty result only after the call returns, so the client's blocking read
          // also confirms that cancellation finished without throwing.
          iface.cancelSubscription(args.subscriptionId);
          oprot.writeMessageBegin(new TMessage("cancelSubscription", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else if (msg.name.equals("changeActivityAccessLevel")) {
          ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          ChangeAccessLevelResult result = new ChangeAccessLevelResult();
          result.success = iface.changeActivityAccessLevel(args.requester, args.key, args.newAccessLevel);
          oprot.writeMessageBegin(new TMessage("changeActivityAccessLevel", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        } else {
          // Skips the unknown method's argument struct whole so the input stays aligned on the
          // next message before the error reply goes out.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          TApplicationException ex = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          ex.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        return true;
      } catch (TProtocolException e) {
        // Finishes the input message before replying; the reply reuses the header's name and
        // seqid, and false sets this path apart from the true returned by the others.
        iprot.readMessageEnd();
        TApplicationException ex = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
        ex.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return false;
      }
    }
  }

  /**
   * Arguments of the one-way getCurrentActivities: a DeviceCallback struct under id 1, passed to
   * the implementation as its only input.
   */
  public static final class GetCurrentActivitiesArgs implements Serializable {

    public static final TField CALLBACK_FIELD = new TField("callback", (byte) 12, (short) 1);

    public DeviceCallback callback;

    public GetCurrentActivitiesArgs() {
    }

    public GetCurrentActivitiesArgs(
            DeviceCallback callback
    ) {
      this();
      this.callback = callback;
    }

    /**
     * Builds a DeviceCallback only for field 1 of struct type and skips all others; a missing
     * field reaches iface.getCurrentActivities as null.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:
            if (field.type == TType.STRUCT) {
              this.callback = new DeviceCallback();
              this.callback.read(iprot);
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
     * Omits a null callback, then writes STOP.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("getCurrentActivities_args"));
      if (this.callback != null) {
        oprot.writeFieldBegin(CALLBACK_FIELD);
        this.callback.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

}
