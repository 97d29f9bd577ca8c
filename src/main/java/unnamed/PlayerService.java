/*
 * Exposes a media player's controls (volume, mute, seek, media source, playback and status
 * queries) as remote calls over Apache Thrift. A caller uses Client, which splits each Iface
 * method into a send_ step that writes a CALL message and a recv_ step that blocks for the REPLY.
 * The serving side passes each incoming message to Processor.process, which decodes it, calls a
 * local Iface handler and writes the reply. Every method has an _args struct for its parameters
 * and a _result struct for its outcome, both encoded field by field with numeric ids that both
 * ends must agree on. Player errors travel inside the result as SimplePlayerException, while
 * protocol and dispatch failures travel as TApplicationException messages, and a Client's shared
 * sequence counter means its calls must run one at a time.
 */
package unnamed;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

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
 * Has no fields or methods of its own; it only groups the interface, the two endpoints and the
 * per-method structs, all declared static so each can be created and used without an outer
 * instance.
 */
public class PlayerService {
  /**
   * The contract both ends share: Client implements it by sending messages, and Processor forwards
   * each decoded request to a local implementation of it. Only addStatusCallback and
   * removeStatusCallback leave out SimplePlayerException, and their result structs carry no ue
   * field, so a handler has no declared way to report a player error from those two calls.
   */
  public interface Iface {
    /**
     * Sent as a DOUBLE under field id 1, whose wire name is volume. If a request arrives without
     * that field, the Processor still calls the handler, passing the default 0.0.
     */
    void setVolume(double value) throws SimplePlayerException, org.apache.thrift.TException;
    void setPositionUpdateInterval(long freqMs) throws SimplePlayerException, org.apache.thrift.TException;
    /**
     * seekMode is written as its integer code and is left out when null, so the handler then sees
     * null; positionMilliseconds is always sent as a 64-bit integer, 0 included.
     */
    void seek(SeekMode seekMode, long positionMilliseconds) throws SimplePlayerException, org.apache.thrift.TException;
    /**
     * Only the three strings can be absent on the wire, because null is simply not written;
     * autoPlay and playInBg are always sent, so the handler cannot tell an explicit false from a
     * value never given.
     */
    void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws SimplePlayerException, org.apache.thrift.TException;
    void setMute(boolean mute) throws SimplePlayerException, org.apache.thrift.TException;
    void setPlayerStyle(String style) throws SimplePlayerException, org.apache.thrift.TException;
    /**
     * The answer comes back as BOOL field 0 of the result. Since false is a real answer, the
     * result records presence in a flag array instead of relying on a null check.
     */
    boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, org.apache.thrift.TException;
    void sendCommand(String cmd) throws SimplePlayerException, org.apache.thrift.TException;
    void removeStatusCallback(DeviceCallback cb) throws org.apache.thrift.TException;
    boolean isMute() throws SimplePlayerException, org.apache.thrift.TException;
    void addStatusCallback(DeviceCallback cb) throws org.apache.thrift.TException;
    long getDuration() throws SimplePlayerException, org.apache.thrift.TException;
    /**
     * A handler that returns null without throwing makes the client raise a MISSING_RESULT
     * TApplicationException, because the client recognizes an answer only by success being
     * non-null.
     */
    MediaInfo2 getMediaInfo() throws SimplePlayerException, org.apache.thrift.TException;
    long getPosition() throws SimplePlayerException, org.apache.thrift.TException;
    /**
     * Follows the same null rule as getMediaInfo: a null PlayerStatus from the handler reaches the
     * caller as MISSING_RESULT, never as a null return.
     */
    PlayerStatus getStatus() throws SimplePlayerException, org.apache.thrift.TException;
    double getVolume() throws SimplePlayerException, org.apache.thrift.TException;
    void pause() throws SimplePlayerException, org.apache.thrift.TException;
    void play() throws SimplePlayerException, org.apache.thrift.TException;
    void stop() throws SimplePlayerException, org.apache.thrift.TException;
  }
  /**
   * Blocking caller over a pair of TProtocol objects. Every public method writes and flushes one
   * CALL message, then reads the reply before it returns, so a call completes only once the server
   * has answered. The reply check compares against sequenceId, which the matching send_ has just
   * advanced, so two threads sharing one Client can consume each other's replies; give each thread
   * its own Client or serialize access to it.
   */
  public static class Client extends TServiceClient implements Iface {
    /**
     * Implements Thrift's TServiceClientFactory so library code that builds clients from protocols
     * can produce this Client without naming the class directly.
     */
    public static class ClientFactory implements TServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol prot) {
        // One protocol serves both directions, which suits a single duplex transport where
        // requests and replies share the same stream.
        return new Client(prot, prot);
      }

      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot) {
          // Separate input and output protocols, for setups where replies are read from a
          // different stream than requests are written to.
          return new Client(iprot, oprot);
      }
    }
    /**
     * Counter shared by every call: each send_ pre-increments it and stamps the message, and the
     * matching recv_ insists that the reply carries the same number. On a fresh Client the first
     * call sends 1 and the second sends 2. Only equality is tested, so wrapping past
     * Integer.MAX_VALUE into negative numbers still matches as long as the server echoes the value
     * back.
     */
    public int sequenceId;
    /**
     * Every send_ and recv_ method reads these two fields directly, and the getter overrides
     * return them, so reassigning either field redirects all later calls to the new protocol.
     */
    public TProtocol inputProtocol;
    public TProtocol outputProtocol;

    /**
     * Both protocols are stored in this class's own fields and are also handed to TServiceClient,
     * so the superclass is constructed with the same pair.
     */
    public Client(TProtocol iprot, TProtocol oprot) {
      super(iprot, oprot);
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    /**
     * Returns this class's own field rather than anything the superclass holds, keeping the
     * getters consistent with what the call methods actually use.
     */
    @Override
    public TProtocol getInputProtocol() {
      return inputProtocol;
    }

    @Override
    public TProtocol getOutputProtocol() {
      return outputProtocol;
    }

    /**
     * Each public call is a send_ followed by a recv_ on the same Client. If send_ throws, recv_
     * is skipped, but sequenceId has already been incremented, so the next call simply carries the
     * next number.
     */
    @Override
    public void setVolume(double value) throws SimplePlayerException, TException
    {
      send_setVolume(value);
      recv_setVolume();
    }

    /**
     * Writes the message header, then the args struct, then the message end; the header has to
     * come first because the server reads its name to choose which args type to decode.
     */
    private void send_setVolume(double value) throws TException
    {
      // The pre-increment both advances the shared counter and labels this request. Example: on a
      // fresh Client this is the first call, so the message carries seqid 1 and recv_setVolume
      // expects a reply with seqid 1.
      outputProtocol.writeMessageBegin(new TMessage("setVolume", TMessageType.CALL, ++sequenceId));
      setVolume_args args = new setVolume_args();
      // Only the public field is set and the flag array stays false, which does not matter here
      // because write sends the double unconditionally.
      args.value = value;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      // The flush pushes buffered bytes onto the transport; without it a buffered transport could
      // keep the request back while recv_ blocks waiting for a reply that the server has no
      // request to answer.
      outputProtocol.getTransport().flush();
    }

    /**
     * Reads exactly one reply and ends in one of four ways: a normal return, the server's
     * TApplicationException, a BAD_SEQUENCE_ID error, or the player's SimplePlayerException
     * rethrown.
     */
    private void recv_setVolume() throws SimplePlayerException, TException
    {
      // The header is read before any body so that an EXCEPTION message can be recognized and
      // decoded with the right type.
      TMessage msg = inputProtocol.readMessageBegin();
      // An EXCEPTION reply means the server could not run the call at all, for example an unknown
      // method, an internal error or a protocol error. Its body is decoded as a
      // TApplicationException and the message is closed before throwing, leaving the input at a
      // message boundary.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      // The sequence check runs only after the EXCEPTION case, so an exception reply is thrown
      // whatever seqid it carries. On a mismatch the result body is left unread in the input.
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setVolume failed: out of sequence response");
      }
      // A new result object is decoded for every call, so nothing from an earlier reply can carry
      // over into this one.
      setVolume_result result = new setVolume_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // ue is non-null only when the reply carried field 1 as a struct, so an empty result body
      // means the player accepted the call.
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Returns normally once the server replies without a ue field; the style string is passed
     * through as-is, and neither end in this code parses it.
     */
    @Override
    public void setPlayerStyle(String style) throws SimplePlayerException, TException
    {
      send_setPlayerStyle(style);
      recv_setPlayerStyle();
    }

    private void send_setPlayerStyle(String style) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.CALL, ++sequenceId));
      setPlayerStyle_args args = new setPlayerStyle_args();
      // The style travels under the wire name styleJson; a null style is left out of the message
      // and reaches the handler as null.
      args.style = style;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_setPlayerStyle() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPlayerStyle failed: out of sequence response");
      }
      setPlayerStyle_result result = new setPlayerStyle_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * One of the calls that return a value, so its recv_ must distinguish a real answer, a player
     * error and a reply that holds neither.
     */
    @Override
    public boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, TException
    {
      send_isMimeTypeSupported(mimeType);
      return recv_isMimeTypeSupported();
    }

    private void send_isMimeTypeSupported(String mimeType) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.CALL, ++sequenceId));
      isMimeTypeSupported_args args = new isMimeTypeSupported_args();
      // A null mimeType is left out of the request, so the handler receives null rather than an
      // empty string.
      args.mimeType = mimeType;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private boolean recv_isMimeTypeSupported() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMimeTypeSupported failed: out of sequence response");
      }
      isMimeTypeSupported_result result = new isMimeTypeSupported_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Presence is decided by the flag, not the value, since false is a legal answer. read sets
      // the flag only when field 0 arrives with BOOL type; a field 0 of any other type is skipped
      // and the flag stays false.
      if (isMimeTypeSupported_result.get__isset_vector(result)[0]) {
        return result.success;
      }
      // Reached only when no answer arrived; the player's error is thrown back to the caller as
      // the same exception type the handler raised on the server.
      if (result.ue != null) {
        throw result.ue;
      }
      // Neither field was present, for example because field 0 came with the wrong wire type; the
      // client reports MISSING_RESULT instead of guessing a value.
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMimeTypeSupported failed: unknown result");
    }

    @Override
    public void sendCommand(String cmd) throws SimplePlayerException, TException
    {
      send_sendCommand(cmd);
      recv_sendCommand();
    }

    private void send_sendCommand(String cmd) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("sendCommand", TMessageType.CALL, ++sequenceId));
      sendCommand_args args = new sendCommand_args();
      // The command string goes out under the wire name command; a null cmd is omitted, and the
      // handler then sees null.
      args.cmd = cmd;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_sendCommand() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "sendCommand failed: out of sequence response");
      }
      sendCommand_result result = new sendCommand_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Follows the same pattern as isMimeTypeSupported: an unmuted state comes back as false only
     * because the flag, not the value, marks the answer as present.
     */
    @Override
    public boolean isMute() throws SimplePlayerException, TException
    {
      send_isMute();
      return recv_isMute();
    }

    private void send_isMute() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("isMute", TMessageType.CALL, ++sequenceId));
      // isMute_args has no fields, so the request body is only the struct framing and its STOP
      // marker.
      isMute_args args = new isMute_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private boolean recv_isMute() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMute failed: out of sequence response");
      }
      isMute_result result = new isMute_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (isMute_result.get__isset_vector(result)[0]) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMute failed: unknown result");
    }

    /**
     * Declares only TException because the result struct has no ue field; the only failures that
     * can surface are transport errors, a sequence mismatch or a server exception message.
     */
    @Override
    public void addStatusCallback(DeviceCallback cb) throws org.apache.thrift.TException
    {
      send_addStatusCallback(cb);
      recv_addStatusCallback();
    }

    private void send_addStatusCallback(DeviceCallback cb) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.CALL, ++sequenceId));
      addStatusCallback_args args = new addStatusCallback_args();
      // A null cb is left out of the request, and the Processor then passes null to the handler.
      args.cb = cb;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_addStatusCallback() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "addStatusCallback failed: out of sequence response");
      }
      // The result is decoded even though it carries nothing, so the whole reply is consumed and
      // the next call starts reading at a message boundary.
      addStatusCallback_result result = new addStatusCallback_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    /**
     * Returns the long from result field 0; as with the other value calls, a reply holding neither
     * field ends in MISSING_RESULT.
     */
    @Override
    public long getDuration() throws SimplePlayerException, TException
    {
      send_getDuration();
      return recv_getDuration();
    }

    private void send_getDuration() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("getDuration", TMessageType.CALL, ++sequenceId));
      getDuration_args args = new getDuration_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private long recv_getDuration() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDuration failed: out of sequence response");
      }
      getDuration_result result = new getDuration_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Example: a reply holding field 0 as I64 with value 120000 sets the flag, and the method
      // returns 120000. If field 0 arrives as I32 instead, it is skipped, the flag stays false,
      // and the call falls through to the ue check and then MISSING_RESULT.
      if (getDuration_result.get__isset_vector(result)[0]) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDuration failed: unknown result");
    }

    /**
     * Returns a MediaInfo2 decoded from the reply, so each call hands the caller a new object
     * built from the stream.
     */
    @Override
    public MediaInfo2 getMediaInfo() throws SimplePlayerException, TException
    {
      send_getMediaInfo();
      return recv_getMediaInfo();
    }

    private void send_getMediaInfo() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.CALL, ++sequenceId));
      getMediaInfo_args args = new getMediaInfo_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private MediaInfo2 recv_getMediaInfo() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getMediaInfo failed: out of sequence response");
      }
      getMediaInfo_result result = new getMediaInfo_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Object results use null to mean absent, so no flag array exists here; a handler that
      // returned null and a reply that omitted the field look the same, and both end in
      // MISSING_RESULT below.
      if (result.success != null) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      // Only reached when the reply held neither a MediaInfo2 struct at id 0 nor an exception
      // struct at id 1.
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getMediaInfo failed: unknown result");
    }

    @Override
    public long getPosition() throws SimplePlayerException, TException
    {
      send_getPosition();
      return recv_getPosition();
    }

    private void send_getPosition() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("getPosition", TMessageType.CALL, ++sequenceId));
      getPosition_args args = new getPosition_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private long recv_getPosition() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getPosition failed: out of sequence response");
      }
      getPosition_result result = new getPosition_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (getPosition_result.get__isset_vector(result)[0]) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getPosition failed: unknown result");
    }

    /**
     * Returns the PlayerStatus decoded from the reply, under the same null-means-absent rule as
     * getMediaInfo.
     */
    @Override
    public PlayerStatus getStatus() throws SimplePlayerException, TException
    {
      send_getStatus();
      return recv_getStatus();
    }

    private void send_getStatus() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("getStatus", TMessageType.CALL, ++sequenceId));
      getStatus_args args = new getStatus_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private PlayerStatus recv_getStatus() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getStatus failed: out of sequence response");
      }
      getStatus_result result = new getStatus_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // A PlayerStatus exists only if field 0 arrived as a struct; any other wire type under id 0
      // is skipped during read, and the method moves on to the ue check.
      if (result.success != null) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getStatus failed: unknown result");
    }

    /**
     * Returns the double from field 0; a volume of 0.0 is a valid answer and is told apart from no
     * answer by the flag.
     */
    @Override
    public double getVolume() throws SimplePlayerException, TException
    {
      send_getVolume();
      return recv_getVolume();
    }

    private void send_getVolume() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("getVolume", TMessageType.CALL, ++sequenceId));
      getVolume_args args = new getVolume_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private double recv_getVolume() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getVolume failed: out of sequence response");
      }
      getVolume_result result = new getVolume_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // Checks the flag that getVolume_result.read sets only when field 0 arrives as a DOUBLE.
      if (getVolume_result.get__isset_vector(result)[0]) {
        return result.success;
      }
      if (result.ue != null) {
        throw result.ue;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "getVolume failed: unknown result");
    }

    /**
     * pause, play and stop share one shape: an empty args struct goes out, a result holding only
     * ue comes back, and the method returns normally when ue is absent.
     */
    @Override
    public void pause() throws SimplePlayerException, TException
    {
      send_pause();
      recv_pause();
    }

    private void send_pause() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("pause", TMessageType.CALL, ++sequenceId));
      pause_args args = new pause_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_pause() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "pause failed: out of sequence response");
      }
      pause_result result = new pause_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Same exchange as pause with the method name play; the server replies only after its handler
     * has returned or thrown.
     */
    @Override
    public void play() throws SimplePlayerException, TException
    {
      send_play();
      recv_play();
    }

    private void send_play() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("play", TMessageType.CALL, ++sequenceId));
      play_args args = new play_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_play() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "play failed: out of sequence response");
      }
      play_result result = new play_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Same exchange as pause with the method name stop.
     */
    @Override
    public void stop() throws SimplePlayerException, TException
    {
      send_stop();
      recv_stop();
    }

    private void send_stop() throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("stop", TMessageType.CALL, ++sequenceId));
      stop_args args = new stop_args();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_stop() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "stop failed: out of sequence response");
      }
      stop_result result = new stop_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * The boolean is always written, so the server cannot tell an explicit false from a value that
     * was never set.
     */
    @Override
    public void setMute(boolean mute) throws SimplePlayerException, TException
    {
      send_setMute(mute);
      recv_setMute();
    }

    private void send_setMute(boolean mute) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("setMute", TMessageType.CALL, ++sequenceId));
      setMute_args args = new setMute_args();
      args.mute = mute;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_setMute() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMute failed: out of sequence response");
      }
      setMute_result result = new setMute_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Mirrors addStatusCallback: the result has no ue, so only transport errors, a sequence
     * mismatch or a server exception message can make it fail.
     */
    @Override
    public void removeStatusCallback(DeviceCallback cb) throws org.apache.thrift.TException
    {
      send_removeStatusCallback(cb);
      recv_removeStatusCallback();
    }

    private void send_removeStatusCallback(DeviceCallback cb) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.CALL, ++sequenceId));
      removeStatusCallback_args args = new removeStatusCallback_args();
      // A null cb is omitted from the request, as in the add call, and the handler then receives
      // null.
      args.cb = cb;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_removeStatusCallback() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "removeStatusCallback failed: out of sequence response");
      }
      removeStatusCallback_result result = new removeStatusCallback_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    /**
     * Both arguments travel in one seek_args struct, with seekMode as field 1 and the position as
     * field 2.
     */
    @Override
    public void seek(SeekMode seekMode, long positionMilliseconds) throws SimplePlayerException, TException
    {
      send_seek(seekMode, positionMilliseconds);
      recv_seek();
    }

    private void send_seek(SeekMode seekMode, long positionMilliseconds) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("seek", TMessageType.CALL, ++sequenceId));
      seek_args args = new seek_args();
      // A null seekMode is not written; positionMilliseconds is written even when it is 0.
      args.seekMode = seekMode;
      args.positionMilliseconds = positionMilliseconds;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_seek() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "seek failed: out of sequence response");
      }
      seek_result result = new seek_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * The widest request: five fields in one struct, which the Processor passes to the handler's
     * five parameters in the same order.
     */
    @Override
    public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws SimplePlayerException, TException
    {
      send_setMediaSource(source, metadataJson, autoPlay, playInBg, info);
      recv_setMediaSource();
    }

    private void send_setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("setMediaSource", TMessageType.CALL, ++sequenceId));
      setMediaSource_args args = new setMediaSource_args();
      // A null source, metadataJson or info is left out and arrives at the handler as null, while
      // the two booleans below are always sent.
      args.source = source;
      args.metadataJson = metadataJson;
      args.autoPlay = autoPlay;
      args.playInBg = playInBg;
      args.info = info;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_setMediaSource() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMediaSource failed: out of sequence response");
      }
      setMediaSource_result result = new setMediaSource_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

    /**
     * Sends a single interval value and returns once the server replies without a player error.
     */
    @Override
    public void setPositionUpdateInterval(long freqMs) throws SimplePlayerException, TException
    {
      send_setPositionUpdateInterval(freqMs);
      recv_setPositionUpdateInterval();
    }

    private void send_setPositionUpdateInterval(long freqMs) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.CALL, ++sequenceId));
      setPositionUpdateInterval_args args = new setPositionUpdateInterval_args();
      // Passed through untouched; no range check happens in this code, so 0 or a negative interval
      // reaches the handler exactly as given.
      args.freqMs = freqMs;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    private void recv_setPositionUpdateInterval() throws SimplePlayerException, TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPositionUpdateInterval failed: out of sequence response");
      }
      setPositionUpdateInterval_result result = new setPositionUpdateInterval_result();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.ue != null) {
        throw result.ue;
      }
      return;
    }

  }
  /**
   * Server-side dispatcher. Each process call handles exactly one message: it reads the header,
   * picks a branch by method name, decodes that method's args, runs the handler, and writes one
   * REPLY or EXCEPTION message carrying the request's seqid. Handler return values and
   * SimplePlayerExceptions are packed into the method's result struct; in the branches that wrap
   * the handler in a try, any other throwable becomes an INTERNAL_ERROR message.
   */
  public static class Processor<I extends Iface> implements TProcessor {
    /**
     * The local implementation every decoded call goes to. process adds no locking around it, so a
     * handler reached from several server threads has to guard its own state.
     */
    public Iface handler;

    public Processor(Iface iface) {
      handler = iface;
    }

    /**
     * Returns true after writing a REPLY or an UNKNOWN_METHOD exception, and false after writing
     * an INTERNAL_ERROR or PROTOCOL_ERROR exception. Every branch keeps one order: decode args,
     * end the input message, call the handler, then write and flush the reply.
     */
    @Override
    public boolean process(TProtocol iprot, TProtocol oprot) throws TException
    {
      TMessage msg = iprot.readMessageBegin();
      // Kept so every reply, exception replies included, echoes the request's number; the client
      // rejects any reply whose seqid differs from the one it sent.
      int seqid = msg.seqid;
      // The outer try catches only TProtocolException; in all branches except the two callback
      // ones, handler failures are caught first by the branch's own inner try.
      try {
        // Dispatch uses exact, case-sensitive string comparison against the message name; a name
        // that matches no branch falls through to the UNKNOWN_METHOD reply at the end.
        if (msg.name.equals("getVolume")) {
          getVolume_args args = new getVolume_args();
          args.read(iprot);
          // The input message is closed before the handler runs, so the stream already sits at the
          // next message boundary whether the handler succeeds or throws.
          iprot.readMessageEnd();
          getVolume_result result = new getVolume_result();
          try {
            result.success = handler.getVolume();
            // The flag is set only after the handler returns, so when it throws, success stays
            // unset and result.write sends ue instead of a default 0.0.
            getVolume_result.get__isset_vector(result)[0] = true;
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getVolume");
            oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            // false tells the caller of process that this request failed, while the client still
            // receives a complete exception message to decode.
            return false;
          }
          // The REPLY carries the request's name and seqid; the client's recv_ compares that seqid
          // with the one it sent.
          oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("setVolume")) {
          setVolume_args args = new setVolume_args();
          args.read(iprot);
          iprot.readMessageEnd();
          setVolume_result result = new setVolume_result();
          try {
            // args.value is 0.0 if the request carried no volume field, because read leaves the
            // default and the flag is not checked before the call.
            handler.setVolume(args.value);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setVolume");
            oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("isMute")) {
          isMute_args args = new isMute_args();
          args.read(iprot);
          iprot.readMessageEnd();
          isMute_result result = new isMute_result();
          try {
            // Same flag rule as getVolume: the flag is set after isMute returns, so a thrown error
            // sends ue, not a false answer.
            result.success = handler.isMute();
            isMute_result.get__isset_vector(result)[0] = true;
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMute");
            oprot.writeMessageBegin(new TMessage("isMute", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("isMute", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("setMute")) {
          setMute_args args = new setMute_args();
          args.read(iprot);
          iprot.readMessageEnd();
          setMute_result result = new setMute_result();
          try {
            // args.mute is false when the field was missing, since the flag is not consulted
            // before calling the handler.
            handler.setMute(args.mute);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMute");
            oprot.writeMessageBegin(new TMessage("setMute", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("setMute", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("getPosition")) {
          getPosition_args args = new getPosition_args();
          args.read(iprot);
          iprot.readMessageEnd();
          getPosition_result result = new getPosition_result();
          try {
            // A position of 0 is still sent as an answer because the flag, not the value, controls
            // what result.write emits.
            result.success = handler.getPosition();
            getPosition_result.get__isset_vector(result)[0] = true;
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getPosition");
            oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("getDuration")) {
          getDuration_args args = new getDuration_args();
          args.read(iprot);
          iprot.readMessageEnd();
          getDuration_result result = new getDuration_result();
          try {
            result.success = handler.getDuration();
            getDuration_result.get__isset_vector(result)[0] = true;
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getDuration");
            oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("getStatus")) {
          getStatus_args args = new getStatus_args();
          args.read(iprot);
          iprot.readMessageEnd();
          getStatus_result result = new getStatus_result();
          try {
            // No flag to set: success is an object, and result.write sends it only when the
            // handler returned non-null.
            result.success = handler.getStatus();
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getStatus");
            oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("isMimeTypeSupported")) {
          isMimeTypeSupported_args args = new isMimeTypeSupported_args();
          args.read(iprot);
          iprot.readMessageEnd();
          isMimeTypeSupported_result result = new isMimeTypeSupported_result();
          try {
            // A request without field 1 gives the handler a null mimeType.
            result.success = handler.isMimeTypeSupported(args.mimeType);
            isMimeTypeSupported_result.get__isset_vector(result)[0] = true;
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMimeTypeSupported");
            oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("pause")) {
          pause_args args = new pause_args();
          args.read(iprot);
          iprot.readMessageEnd();
          pause_result result = new pause_result();
          try {
            // pause, play and stop take no arguments, so their args structs are read only to
            // consume the request body.
            handler.pause();
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing pause");
            oprot.writeMessageBegin(new TMessage("pause", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("pause", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("play")) {
          play_args args = new play_args();
          args.read(iprot);
          iprot.readMessageEnd();
          play_result result = new play_result();
          try {
            handler.play();
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing play");
            oprot.writeMessageBegin(new TMessage("play", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("play", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("stop")) {
          stop_args args = new stop_args();
          args.read(iprot);
          iprot.readMessageEnd();
          stop_result result = new stop_result();
          try {
            handler.stop();
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing stop");
            oprot.writeMessageBegin(new TMessage("stop", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("stop", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("seek")) {
          seek_args args = new seek_args();
          args.read(iprot);
          iprot.readMessageEnd();
          seek_result result = new seek_result();
          try {
            // seekMode is null when field 1 was missing or arrived with another wire type;
            // positionMilliseconds is 0 when field 2 was missing.
            handler.seek(args.seekMode, args.positionMilliseconds);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing seek");
            oprot.writeMessageBegin(new TMessage("seek", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("seek", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("setMediaSource")) {
          setMediaSource_args args = new setMediaSource_args();
          args.read(iprot);
          iprot.readMessageEnd();
          setMediaSource_result result = new setMediaSource_result();
          try {
            // Missing strings arrive as null and missing booleans as false; the handler receives
            // the values of field ids 1 to 5 in order.
            handler.setMediaSource(args.source, args.metadataJson, args.autoPlay, args.playInBg, args.info);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMediaSource");
            oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("setPlayerStyle")) {
          setPlayerStyle_args args = new setPlayerStyle_args();
          args.read(iprot);
          iprot.readMessageEnd();
          setPlayerStyle_result result = new setPlayerStyle_result();
          try {
            // The handler gets the string decoded from the wire field styleJson, or null if that
            // field was absent.
            handler.setPlayerStyle(args.style);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPlayerStyle");
            oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("addStatusCallback")) {
          addStatusCallback_args args = new addStatusCallback_args();
          args.read(iprot);
          iprot.readMessageEnd();
          addStatusCallback_result result = new addStatusCallback_result();
          // Unlike most branches, this call runs outside an inner try, so an exception from the
          // handler is not converted into an INTERNAL_ERROR reply here. On success an empty REPLY
          // is written, since the result has nothing to fill.
          handler.addStatusCallback(args.cb);
          oprot.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("removeStatusCallback")) {
          removeStatusCallback_args args = new removeStatusCallback_args();
          args.read(iprot);
          iprot.readMessageEnd();
          removeStatusCallback_result result = new removeStatusCallback_result();
          // Same shape as addStatusCallback: an empty REPLY on success and no inner try around the
          // handler call.
          handler.removeStatusCallback(args.cb);
          oprot.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("setPositionUpdateInterval")) {
          setPositionUpdateInterval_args args = new setPositionUpdateInterval_args();
          args.read(iprot);
          iprot.readMessageEnd();
          setPositionUpdateInterval_result result = new setPositionUpdateInterval_result();
          try {
            // freqMs is 0 when the request lacked field 1, because the flag is not checked.
            handler.setPositionUpdateInterval(args.freqMs);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPositionUpdateInterval");
            oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("sendCommand")) {
          sendCommand_args args = new sendCommand_args();
          args.read(iprot);
          iprot.readMessageEnd();
          sendCommand_result result = new sendCommand_result();
          try {
            // A missing command field gives the handler a null cmd.
            handler.sendCommand(args.cmd);
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing sendCommand");
            oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else if (msg.name.equals("getMediaInfo")) {
          getMediaInfo_args args = new getMediaInfo_args();
          args.read(iprot);
          iprot.readMessageEnd();
          getMediaInfo_result result = new getMediaInfo_result();
          try {
            // A null MediaInfo2 from the handler leads to an empty REPLY, which the client turns
            // into MISSING_RESULT.
            result.success = handler.getMediaInfo();
          } catch (SimplePlayerException ue) {
            result.ue = ue;
          } catch (Throwable th) {
            TApplicationException ex = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getMediaInfo");
            oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.EXCEPTION, seqid));
            ex.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            return false;
          }
          oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        } else {
          // The body of an unknown call is skipped as one struct, so the input ends at the message
          // boundary without this code having to know its fields.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          // The reply reuses the incoming name and seqid so the client can match it and throw
          // UNKNOWN_METHOD; process then reports true, treating the request as handled.
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+msg.name+"'");
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          return true;
        }
      } catch (TProtocolException e) {
        // Reached when decoding or writing inside a branch raised a protocol error. The reply
        // carries PROTOCOL_ERROR with the exception's message under the request's name and seqid,
        // and process returns false.
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return false;
      }
    }

  }

  /**
   * Request body for setVolume: a single DOUBLE field with id 1, named volume on the wire although
   * the Java field is value. The Processor creates a new instance per request and fills it with
   * read; the Client sets value directly and calls write.
   */
  public static final class setVolume_args implements Serializable {
    public double value;
    /**
     * One slot, at index valueIssetId, set when value arrives through read or the one-argument
     * constructor; write ignores it and always sends value.
     */
    public boolean[] __isset_vector;
    public static final int valueIssetId = 0;

    //fields
    public static final TField valueField = 
        new TField("volume", TType.DOUBLE, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setVolume_args");
    

    /**
     * A double has no null, so the field is always written; the STOP marker then ends the struct,
     * which is what lets the reader's field loop terminate.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        

        //write field start
        oprot.writeFieldBegin(valueField);
        oprot.writeDouble(value);
        oprot.writeFieldEnd();
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Reads fields until STOP. A field is taken only when both its id and its wire type match; any
     * other field is skipped whole so the reader stays aligned. Example: id 1 arriving as I64 is
     * skipped, and value keeps 0.0 with its flag false; id 7 of any type is skipped too.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // VOLUME
            if (field.type == TType.DOUBLE) {
              value = iprot.readDouble();
              __isset_vector[valueIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        // Called after every field, taken or skipped, so begin and end calls stay paired for
        // protocols that track nesting.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public setVolume_args() {
      // The array must exist before read, which writes into it; the one-argument constructor calls
      // this() so it gets the array too.
      this.__isset_vector = new boolean[1];

    }

    /**
     * Marks value present, so an instance built this way reports the field as set even when the
     * value is 0.0.
     */
    public setVolume_args(
        double value) {
      this();
      this.value = value;
      this.__isset_vector[valueIssetId] = true;
    }

  }

  /**
   * Reply body for the void call setVolume: an empty struct on success, or field 1 holding the
   * SimplePlayerException the handler threw. recv_setVolume reads it and rethrows ue when present.
   */
  public static final class setVolume_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setVolume_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // Success is signaled by absence: with ue null the struct holds nothing but its STOP
        // marker.
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              // A new exception is built from field 1. If that field arrives with a non-STRUCT
              // type it is skipped, ue stays null, and the client treats the reply as success.
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public setVolume_result() {
    }

    /**
     * Builds a result already holding an error; passing null gives the same empty result as the
     * no-argument constructor.
     */
    public setVolume_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for setPlayerStyle: one STRING field with id 1, named styleJson on the wire. No
   * flag array is needed, because a String uses null to mean absent.
   */
  public static final class setPlayerStyle_args implements Serializable {
    public String style;

    //fields
    public static final TField styleField = 
        new TField("styleJson", TType.STRING, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setPlayerStyle_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        // A null style writes no field, so the server's read leaves style as null.
        if (this.style != null) {
          
          //write field start
          oprot.writeFieldBegin(styleField);
          oprot.writeString(style);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // STYLE_JSON
            if (field.type == TType.STRING) {
              // Whatever string arrives is stored as-is; this code does not parse or validate it.
              style = iprot.readString();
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
    

    public setPlayerStyle_args() {
    }

    public setPlayerStyle_args(
        String style) {
      this();
      this.style = style;
    }

  }

  /**
   * Reply body for setPlayerStyle: empty on success, or the player's error in field 1.
   */
  public static final class setPlayerStyle_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setPlayerStyle_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            // Only a STRUCT under id 1 becomes ue; a field with any other type or id is skipped.
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public setPlayerStyle_result() {
    }

    public setPlayerStyle_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for isMimeTypeSupported: the MIME type as STRING field 1, omitted when null.
   */
  public static final class isMimeTypeSupported_args implements Serializable {
    public String mimeType;

    //fields
    public static final TField mimeTypeField = 
        new TField("mimeType", TType.STRING, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("isMimeTypeSupported_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        if (this.mimeType != null) {
          
          //write field start
          oprot.writeFieldBegin(mimeTypeField);
          oprot.writeString(mimeType);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // MIME_TYPE
            if (field.type == TType.STRING) {
              mimeType = iprot.readString();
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
    

    public isMimeTypeSupported_args() {
    }

    public isMimeTypeSupported_args(
        String mimeType) {
      this();
      this.mimeType = mimeType;
    }

  }

  /**
   * Reply for isMimeTypeSupported: either the BOOL answer in field 0 or the player's error in
   * field 1. Because a boolean cannot be null, whether an answer is present is tracked in
   * __isset_vector rather than read from the value.
   */
  public static final class isMimeTypeSupported_result implements Serializable {
    public boolean success;

    /**
     * Index successIssetId marks that success holds a real answer; both the Processor and the
     * Client reach it through get__isset_vector.
     */
    public boolean[] __isset_vector;
    public static final int successIssetId = 0;
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.BOOL, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("isMimeTypeSupported_result");
    

    /**
     * Returns the live array, so the Processor's assignment through it marks this result directly,
     * and the Client sees exactly what read recorded.
     */
    public static boolean[] get__isset_vector(isMimeTypeSupported_result result) {
      return result.__isset_vector;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // At most one field goes out, and a set success wins over ue. Because the Processor sets
        // the flag only after the handler returns, a thrown SimplePlayerException leaves it false,
        // and ue is the field sent.
        if (this.__isset_vector[successIssetId]) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          oprot.writeBool(success);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.BOOL) {
              // Example: field 0 as BOOL false sets success to false and the flag to true, so the
              // client returns false instead of raising MISSING_RESULT.
              success = iprot.readBool();
              __isset_vector[successIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public isMimeTypeSupported_result() {
      // One flag slot for the single primitive field; it must exist before read or write indexes
      // it.
      this.__isset_vector = new boolean[1];

    }

    /**
     * Marks success present even when ue is also given, in which case write sends only success.
     */
    public isMimeTypeSupported_result(
        boolean success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.__isset_vector[successIssetId] = true;
      this.ue = ue;
    }

  }

  /**
   * Request body for sendCommand: the command text as STRING field 1 with wire name command,
   * omitted when null.
   */
  public static final class sendCommand_args implements Serializable {
    public String cmd;

    //fields
    public static final TField cmdField = 
        new TField("command", TType.STRING, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("sendCommand_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        if (this.cmd != null) {
          
          //write field start
          oprot.writeFieldBegin(cmdField);
          oprot.writeString(cmd);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // COMMAND
            if (field.type == TType.STRING) {
              // The command string is stored exactly as received; interpreting it is left to the
              // handler.
              cmd = iprot.readString();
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
    

    public sendCommand_args() {
    }

    public sendCommand_args(
        String cmd) {
      this();
      this.cmd = cmd;
    }

  }

  /**
   * Reply body for sendCommand: empty on success, or the player's error as field 1.
   */
  public static final class sendCommand_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("sendCommand_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public sendCommand_result() {
    }

    public sendCommand_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Body of the parameterless isMute call. write emits only the struct framing and STOP; read
   * still loops and skips any fields a sender includes, so extra fields do not break decoding.
   */
  public static final class isMute_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("isMute_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public isMute_args() {
    }

  }

  /**
   * Reply for isMute: the BOOL answer at id 0 or the player's error at id 1, with the answer's
   * presence tracked by a flag as in isMimeTypeSupported_result.
   */
  public static final class isMute_result implements Serializable {
    public boolean success;

    public boolean[] __isset_vector;
    public static final int successIssetId = 0;
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.BOOL, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("isMute_result");
    

    public static boolean[] get__isset_vector(isMute_result result) {
      return result.__isset_vector;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // Example: the handler returns false, the Processor sets the flag, and this branch writes
        // field 0 with false, so the client returns false.
        if (this.__isset_vector[successIssetId]) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          oprot.writeBool(success);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.BOOL) {
              success = iprot.readBool();
              __isset_vector[successIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public isMute_result() {
      this.__isset_vector = new boolean[1];

    }

    public isMute_result(
        boolean success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.__isset_vector[successIssetId] = true;
      this.ue = ue;
    }

  }

  /**
   * Request body for setMute: a BOOL at field 1 that write always sends; the flag only records
   * what read or the one-argument constructor saw.
   */
  public static final class setMute_args implements Serializable {
    public boolean mute;

    public boolean[] __isset_vector;
    public static final int muteIssetId = 0;

    //fields
    public static final TField muteField = 
        new TField("mute", TType.BOOL, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setMute_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        

        //write field start
        oprot.writeFieldBegin(muteField);
        // Written even when false, since this primitive field has no absent state on the sending
        // side.
        oprot.writeBool(mute);
        oprot.writeFieldEnd();
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // MUTE
            if (field.type == TType.BOOL) {
              mute = iprot.readBool();
              __isset_vector[muteIssetId] = true;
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
    

    public setMute_args() {
      this.__isset_vector = new boolean[1];

    }

    public setMute_args(
        boolean mute) {
      this();
      this.mute = mute;
      this.__isset_vector[muteIssetId] = true;
    }

  }

  /**
   * Reply body for setMute: empty on success, or the player's error as field 1.
   */
  public static final class setMute_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setMute_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public setMute_result() {
    }

    public setMute_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for getPosition; on the wire it is only the struct framing.
   */
  public static final class getPosition_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("getPosition_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public getPosition_args() {
    }

  }

  /**
   * Reply for getPosition: the position as I64 at field 0, or the player's error at field 1. The
   * flag lets a position of 0 count as a real answer.
   */
  public static final class getPosition_result implements Serializable {
    public long success;

    public boolean[] __isset_vector;
    public static final int successIssetId = 0;
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.I64, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("getPosition_result");
    

    public static boolean[] get__isset_vector(getPosition_result result) {
      return result.__isset_vector;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // Example: the handler returns 0; the flag is set, field 0 carries 0, and the client
        // returns 0 instead of MISSING_RESULT.
        if (this.__isset_vector[successIssetId]) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          oprot.writeI64(success);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.I64) {
              // Only an I64 under id 0 is accepted; the flag is set together with the value so the
              // client can trust it.
              success = iprot.readI64();
              __isset_vector[successIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public getPosition_result() {
      this.__isset_vector = new boolean[1];

    }

    public getPosition_result(
        long success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.__isset_vector[successIssetId] = true;
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for getDuration.
   */
  public static final class getDuration_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("getDuration_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public getDuration_args() {
    }

  }

  /**
   * Reply for getDuration: the duration as I64 at field 0, or the player's error at field 1, with
   * the answer's presence tracked by a flag as in getPosition_result.
   */
  public static final class getDuration_result implements Serializable {
    public long success;

    public boolean[] __isset_vector;
    public static final int successIssetId = 0;
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.I64, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("getDuration_result");
    

    public static boolean[] get__isset_vector(getDuration_result result) {
      return result.__isset_vector;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.__isset_vector[successIssetId]) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          oprot.writeI64(success);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            // An I64 is required; a field 0 of another width is skipped, which leaves the flag
            // false.
            if (field.type == TType.I64) {
              success = iprot.readI64();
              __isset_vector[successIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public getDuration_result() {
      this.__isset_vector = new boolean[1];

    }

    public getDuration_result(
        long success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.__isset_vector[successIssetId] = true;
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for getStatus.
   */
  public static final class getStatus_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("getStatus_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public getStatus_args() {
    }

  }

  /**
   * Reply for getStatus: a PlayerStatus struct at field 0 or the player's error at field 1. Both
   * are objects, so null marks absence and no flag array exists.
   */
  public static final class getStatus_result implements Serializable {
    public PlayerStatus success;

    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.STRUCT, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("getStatus_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // success wins when both are set; when the handler threw, success is still null and ue is
        // written instead.
        if (this.success != null) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          this.success.write(oprot);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.STRUCT) {
              // A new PlayerStatus is created and filled from the nested struct; a field 0 with
              // another type is skipped and success stays null.
              success = new PlayerStatus();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public getStatus_result() {
    }

    public getStatus_result(
        PlayerStatus success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for getVolume.
   */
  public static final class getVolume_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("getVolume_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public getVolume_args() {
    }

  }

  /**
   * Reply for getVolume: the DOUBLE at field 0 or the player's error at field 1; the flag lets a
   * volume of 0.0 count as an answer.
   */
  public static final class getVolume_result implements Serializable {
    public double success;

    public boolean[] __isset_vector;
    public static final int successIssetId = 0;
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.DOUBLE, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("getVolume_result");
    

    public static boolean[] get__isset_vector(getVolume_result result) {
      return result.__isset_vector;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // Example: the handler returns 0.5; the flag is set and field 0 carries 0.5, which the
        // client returns as-is.
        if (this.__isset_vector[successIssetId]) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          oprot.writeDouble(success);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.DOUBLE) {
              success = iprot.readDouble();
              __isset_vector[successIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public getVolume_result() {
      this.__isset_vector = new boolean[1];

    }

    public getVolume_result(
        double success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.__isset_vector[successIssetId] = true;
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for pause; the Processor reads it only to consume the message.
   */
  public static final class pause_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("pause_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public pause_args() {
    }

  }

  /**
   * Reply body for pause: empty on success, or the player's error as field 1.
   */
  public static final class pause_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("pause_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public pause_result() {
    }

    public pause_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for play.
   */
  public static final class play_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("play_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public play_args() {
    }

  }

  /**
   * Reply body for play: empty on success, or the player's error as field 1.
   */
  public static final class play_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("play_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public play_result() {
    }

    public play_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Parameterless request body for stop.
   */
  public static final class stop_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("stop_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public stop_args() {
    }

  }

  /**
   * Reply body for stop: empty on success, or the player's error as field 1.
   */
  public static final class stop_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("stop_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public stop_result() {
    }

    public stop_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for seek: seekMode as I32 field 1 and the position as I64 field 2. Only the
   * position has a flag, since the enum reference can use null for absent.
   */
  public static final class seek_args implements Serializable {
    public SeekMode seekMode;
    public long positionMilliseconds;

    public boolean[] __isset_vector;
    public static final int positionMillisecondsIssetId = 0;

    //fields
    public static final TField seekModeField = 
        new TField("seekMode", TType.I32, (short) 1);
    public static final TField positionMillisecondsField = 
        new TField("positionMilliseconds", TType.I64, (short) 2);

    
    //struct
    private static final TStruct struct = new TStruct("seek_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // A null seekMode writes no field 1, and the server then passes null to the handler.
        if (this.seekMode != null) {
          
          //write field start
          oprot.writeFieldBegin(seekModeField);
          // The enum travels as the integer code from getValue, and read maps it back through
          // SeekMode.findByValue.
          oprot.writeI32(seekMode.getValue());
          oprot.writeFieldEnd();
        } 

        //write field start
        oprot.writeFieldBegin(positionMillisecondsField);
        // The position is always written, 0 included.
        oprot.writeI64(positionMilliseconds);
        oprot.writeFieldEnd();
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // SEEK_MODE
            if (field.type == TType.I32) {
              seekMode = SeekMode.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:  // POSITION_MILLISECONDS
            if (field.type == TType.I64) {
              // Example: field 2 as I64 with value 30000 sets the position to 30000 and its flag
              // to true; had it come as I32, it would be skipped and the position would stay 0.
              positionMilliseconds = iprot.readI64();
              __isset_vector[positionMillisecondsIssetId] = true;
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
    

    public seek_args() {
      this.__isset_vector = new boolean[1];

    }

    /**
     * Marks only the position as present; seekMode is stored as given, null included.
     */
    public seek_args(
        SeekMode seekMode,
        long positionMilliseconds) {
      this();
      this.seekMode = seekMode;
      this.positionMilliseconds = positionMilliseconds;
      this.__isset_vector[positionMillisecondsIssetId] = true;
    }

  }

  /**
   * Reply body for seek: empty on success, or the player's error as field 1.
   */
  public static final class seek_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("seek_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public seek_result() {
    }

    public seek_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for setMediaSource: source, metadataJson and info as STRING fields 1, 2 and 5,
   * with autoPlay and playInBg as BOOL fields 3 and 4. Only the two booleans have flags.
   */
  public static final class setMediaSource_args implements Serializable {
    public String source;
    public String metadataJson;
    public boolean autoPlay;
    public boolean playInBg;
    public String info;

    /**
     * Two slots, index 0 for autoPlay and index 1 for playInBg, matching the constants below.
     */
    public boolean[] __isset_vector;
    public static final int autoPlayIssetId = 0;
    public static final int playInBgIssetId = 1;

    //fields
    public static final TField sourceField = 
        new TField("source", TType.STRING, (short) 1);
    public static final TField metadataJsonField = 
        new TField("metadataJson", TType.STRING, (short) 2);
    public static final TField autoPlayField = 
        new TField("autoPlay", TType.BOOL, (short) 3);
    public static final TField playInBgField = 
        new TField("playInBg", TType.BOOL, (short) 4);
    public static final TField infoField = 
        new TField("info", TType.STRING, (short) 5);

    
    //struct
    private static final TStruct struct = new TStruct("setMediaSource_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // source and metadataJson are guarded by separate if statements that share one line, so
        // metadataJson is still written when source is null.
        if (this.source != null) {
          
          //write field start
          oprot.writeFieldBegin(sourceField);
          oprot.writeString(source);
          oprot.writeFieldEnd();
        } if (this.metadataJson != null) {
          
          //write field start
          oprot.writeFieldBegin(metadataJsonField);
          oprot.writeString(metadataJson);
          oprot.writeFieldEnd();
        } 

        //write field start
        oprot.writeFieldBegin(autoPlayField);
        // Both booleans are written unconditionally, so false reaches the server as an explicit
        // false.
        oprot.writeBool(autoPlay);
        oprot.writeFieldEnd();

        //write field start
        oprot.writeFieldBegin(playInBgField);
        oprot.writeBool(playInBg);
        oprot.writeFieldEnd();
        
        // info is written after the booleans, but readers match fields by id, not by position.
        if (this.info != null) {
          
          //write field start
          oprot.writeFieldBegin(infoField);
          oprot.writeString(info);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        // Fields are matched by id, so they may arrive in any order; each string case accepts only
        // STRING and each boolean case only BOOL.
        switch (field.id) {
          case 1:  // SOURCE
            if (field.type == TType.STRING) {
              source = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:  // METADATA_JSON
            if (field.type == TType.STRING) {
              metadataJson = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:  // AUTO_PLAY
            if (field.type == TType.BOOL) {
              autoPlay = iprot.readBool();
              __isset_vector[autoPlayIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 4:  // PLAY_IN_BG
            if (field.type == TType.BOOL) {
              playInBg = iprot.readBool();
              __isset_vector[playInBgIssetId] = true;
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5:  // INFO
            if (field.type == TType.STRING) {
              info = iprot.readString();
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
    

    public setMediaSource_args() {
      // One slot per boolean field; the strings need none because null marks them absent.
      this.__isset_vector = new boolean[2];

    }

    /**
     * Marks both booleans present; the strings are stored as given, null included.
     */
    public setMediaSource_args(
        String source,
        String metadataJson,
        boolean autoPlay,
        boolean playInBg,
        String info) {
      this();
      this.source = source;
      this.metadataJson = metadataJson;
      this.autoPlay = autoPlay;
      this.__isset_vector[autoPlayIssetId] = true;
      this.playInBg = playInBg;
      this.__isset_vector[playInBgIssetId] = true;
      this.info = info;
    }

  }

  /**
   * Reply body for setMediaSource: empty on success, or the player's error as field 1.
   */
  public static final class setMediaSource_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setMediaSource_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public setMediaSource_result() {
    }

    public setMediaSource_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for setPositionUpdateInterval: the interval as I64 field 1, always written.
   */
  public static final class setPositionUpdateInterval_args implements Serializable {
    public long freqMs;

    public boolean[] __isset_vector;
    public static final int freqMsIssetId = 0;

    //fields
    public static final TField freqMsField = 
        new TField("freqMs", TType.I64, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setPositionUpdateInterval_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        

        //write field start
        oprot.writeFieldBegin(freqMsField);
        oprot.writeI64(freqMs);
        oprot.writeFieldEnd();
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // FREQ_MS
            if (field.type == TType.I64) {
              freqMs = iprot.readI64();
              __isset_vector[freqMsIssetId] = true;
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
    

    public setPositionUpdateInterval_args() {
      this.__isset_vector = new boolean[1];

    }

    public setPositionUpdateInterval_args(
        long freqMs) {
      this();
      this.freqMs = freqMs;
      this.__isset_vector[freqMsIssetId] = true;
    }

  }

  /**
   * Reply body for setPositionUpdateInterval: empty on success, or the player's error as field 1.
   */
  public static final class setPositionUpdateInterval_result implements Serializable {
    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("setPositionUpdateInterval_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public setPositionUpdateInterval_result() {
    }

    public setPositionUpdateInterval_result(
        SimplePlayerException ue) {
      this();
      this.ue = ue;
    }

  }

  /**
   * Request body for addStatusCallback: the callback as a nested STRUCT at field 1, written
   * through its own write method and omitted when null.
   */
  public static final class addStatusCallback_args implements Serializable {
    public DeviceCallback cb;

    //fields
    public static final TField cbField = 
        new TField("cb", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("addStatusCallback_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        if (this.cb != null) {
          
          //write field start
          oprot.writeFieldBegin(cbField);
          this.cb.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // CB
            if (field.type == TType.STRUCT) {
              // A field 1 of another type is skipped and cb stays null, which the handler then
              // receives.
              cb = new DeviceCallback();
              cb.read(iprot);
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
    

    public addStatusCallback_args() {
    }

    public addStatusCallback_args(
        DeviceCallback cb) {
      this();
      this.cb = cb;
    }

  }

  /**
   * Reply body for addStatusCallback: always empty; its only role is to confirm completion to the
   * client.
   */
  public static final class addStatusCallback_result implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("addStatusCallback_result");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public addStatusCallback_result() {
    }

  }

  /**
   * Arguments for removeStatusCallback. Same layout as addStatusCallback_args. The handler
   * receives a freshly read DeviceCallback, not the caller's own instance.
   */
  public static final class removeStatusCallback_args implements Serializable {
    public DeviceCallback cb;

    //fields
    public static final TField cbField = 
        new TField("cb", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("removeStatusCallback_args");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        // A null cb writes only the struct framing, so the server's read leaves cb null.
        if (this.cb != null) {
          
          //write field start
          oprot.writeFieldBegin(cbField);
          this.cb.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 1:  // CB
            if (field.type == TType.STRUCT) {
              cb = new DeviceCallback();
              cb.read(iprot);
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
    

    public removeStatusCallback_args() {
    }

    public removeStatusCallback_args(
        DeviceCallback cb) {
      this();
      this.cb = cb;
    }

  }

  /**
   * Reply body for removeStatusCallback: always empty, confirming completion to the client.
   */
  public static final class removeStatusCallback_result implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("removeStatusCallback_result");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public removeStatusCallback_result() {
    }

  }

  /**
   * Parameterless request body for getMediaInfo.
   */
  public static final class getMediaInfo_args implements Serializable {

    //struct
    private static final TStruct struct = new TStruct("getMediaInfo_args");

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          default:
            TProtocolUtil.skip(iprot, field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
    

    public getMediaInfo_args() {
    }

  }

  /**
   * Reply for getMediaInfo: a MediaInfo2 struct at field 0 or the player's error at field 1; null
   * marks absence for both.
   */
  public static final class getMediaInfo_result implements Serializable {
    public MediaInfo2 success;

    // container for thrift exception
    public SimplePlayerException ue;

    //fields
    public static final TField successField = 
        new TField("success", TType.STRUCT, (short) 0);
    public static final TField ueField = 
        new TField("ue", TType.STRUCT, (short) 1);

    
    //struct
    private static final TStruct struct = new TStruct("getMediaInfo_result");
    

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(struct);
        
        // When the handler returned null and threw nothing, neither branch runs and an empty
        // struct is sent.
        if (this.success != null) {
          
          //write field start
          oprot.writeFieldBegin(successField);
          this.success.write(oprot);
          oprot.writeFieldEnd();
        } else if (this.ue != null) {
          
          //write field start
          oprot.writeFieldBegin(ueField);
          this.ue.write(oprot);
          oprot.writeFieldEnd();
        } 
        
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }

        switch (field.id) {
          case 0:  // SUCCESS
            if (field.type == TType.STRUCT) {
              // The nested MediaInfo2 is decoded by its own read; a field 0 of another type is
              // skipped and success stays null.
              success = new MediaInfo2();
              success.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:  // UE
            if (field.type == TType.STRUCT) {
              ue = new SimplePlayerException();
              ue.read(iprot);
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
    

    public getMediaInfo_result() {
    }

    /**
     * Unlike the primitive results, no flag is set here, because a non-null success is itself the
     * mark of presence.
     */
    public getMediaInfo_result(
        MediaInfo2 success,
        SimplePlayerException ue) {
      this();
      this.success = success;
      this.ue = ue;
    }

  }

}
