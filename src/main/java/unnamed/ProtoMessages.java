/*
 * Defines several protocol-buffer lite message types, their builders and a numbered enum, all
 * serialized with the protobuf wire format. Each message records which optional fields are present
 * in an int bit mask. The serialization methods write or count only the fields whose bit is set,
 * or each element of a repeated list, in field-number order, then the retained unknown fields. The
 * library drives each message through dynamicMethod to create instances and builders, freeze
 * lists, merge two messages and parse a stream, and it lazily builds one shared parser per type
 * from a frozen default instance. Builders change a message only after copyOnWrite, then call the
 * message's static setters, which store the value and set the field's presence bit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Only groups the nested message types, builders, marker interfaces and the enum; it keeps no
 * state of its own.
 */
public final class ProtoMessages {
  /**
   * Message with two repeated lists of Item messages (fields 1 and 2) and three optional booleans
   * (fields 3 to 5). The lists carry no presence bit: an empty list is simply not written.
   */
  public static final class Batch extends GeneratedMessageLite implements BatchOrBuilder {
    /**
     * Presence mask: 0x1 marks first_, 0x2 second_ and 0x4 third_. Parsing sets the bits, a merge
     * ORs them in, and the has-methods, writeTo and getSerializedSize read them.
     */
    public int bitField;
    /**
     * Starts as the library's shared empty list, which cannot be appended to, so parsing swaps in
     * a mutable copy before the first add. MAKE_IMMUTABLE freezes it again.
     */
    public Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Holds Item messages as well; parsing reads field 2 with Item.parser(), just as it reads
     * field 1.
     */
    public Internal.ProtobufList groups_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Meaningful only while bit 0x1 is set; otherwise it keeps the Java default of false.
     */
    public boolean first_;
    public boolean second_;
    public boolean third_;

    /**
     * Writes the fields in field-number order: every element of items_ as field 1, then every
     * element of groups_ as field 2, then each flag whose bit is set. A flag that is set to false
     * is still written, so on the wire it differs from a flag that is absent.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      // Writing by index keeps list order, so a parse-then-write round trip returns the elements
      // in the same sequence.
      for (int i = 0; i < items_.size(); i++) {
        output.writeMessage(1, (MessageLite) items_.get(i));
      }
      for (int i = 0; i < groups_.size(); i++) {
        output.writeMessage(2, (MessageLite) groups_.get(i));
      }
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBool(3, first_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBool(4, second_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(5, third_);
      }
      // Fields that parsing did not recognize are appended last, so data unknown to this class
      // survives a read-then-write cycle.
      unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, and check the same conditions in the same order;
     * a length prefix that differs from the real length makes the enclosing message unreadable.
     */
    @Override
    public final int getSerializedSize() {
      // A value of -1 means no size has been computed yet. After the first call the cached value
      // is returned, so it assumes the message is no longer changed by then.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: two Items of 5 bytes each cost computeMessageSize(1, m) = 1 tag byte + 1 length
      // byte + 5 = 7 bytes apiece, 14 in total.
      for (int i = 0; i < items_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(1, (MessageLite) items_.get(i));
      }
      for (int i = 0; i < groups_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(2, (MessageLite) groups_.get(i));
      }
      // A boolean with a field number below 16 costs 2 bytes: one tag byte and one value byte.
      // With items at 14 bytes and only first_ set, the total is 16.
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeBoolSize(3, first_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBoolSize(4, second_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBoolSize(5, third_);
      }
      // Unknown fields are counted for the same reason writeTo emits them: the size has to match
      // what is actually written.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The shared instance is frozen in the static block, with empty lists and no presence bits
     * set.
     */
    public static Batch getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /** Default instance handed to the builder. */
    public static Batch getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to GET_PARSER in dynamicMethod, which creates the parser on first use.
     */
    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point that the library calls for each generic operation. The meaning of arg0
     * and arg1 depends on the operation, and any operation not handled here reaches the throw at
     * the end.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        // Fresh mutable instance with empty lists and a zero mask, used by the library as the
        // target for parsing and for builders.
        case NEW_MUTABLE_INSTANCE: {
          return new Batch();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Both lists are frozen so a built or default message cannot be appended to; the boolean
        // fields need no freezing.
        case MAKE_IMMUTABLE: {
          items_.makeImmutable();
          groups_.makeImmutable();
          return null;
        }
        // The byte argument is ignored; the constructor delegates to the no-argument one, which
        // starts from the default instance.
        case NEW_BUILDER: {
          return new BatchBuilder((byte) 0);
        }
        // arg0 is the visitor and arg1 a second Batch. Each field is replaced by whatever the
        // visitor returns from this message's value and presence and the other's, so the same code
        // serves merging as well as other visitors.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          Batch other = (Batch) arg1;
          items_ = visitor.visitList(items_, other.items_);
          groups_ = visitor.visitList(groups_, other.groups_);
          first_ = visitor.visitBoolean(
                  hasFirst(), first_,
                  other.hasFirst(), other.first_);
          second_ = visitor.visitBoolean(
                  hasSecond(), second_,
                  other.hasSecond(), other.second_);
          third_ = visitor.visitBoolean(
                  hasThird(), third_,
                  other.hasThird(), other.third_);
          // The presence bits are combined only for a merge, which gives the union: for example
          // 0x1 here and 0x4 in other yield 0x5. Other visitors must leave this message's mask
          // unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        // arg0 is the input and arg1 the extension registry, which is passed on to each nested
        // readMessage. Tags are read until the input ends or an end-group tag appears. Repeated
        // fields append, so a field seen twice adds two elements, while a repeated boolean keeps
        // its last value.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // A tag is the field number shifted left by 3, ORed with the wire type: 10 = 1<<3|2
              // and 18 = 2<<3|2 (length-delimited), while 24, 32 and 40 are fields 3, 4 and 5 with
              // wire type 0 (varint). Java matches case values regardless of their order, so
              // placing default first changes nothing.
              switch (tag) {
                // readTag returns 0 at the end of the input, which ends a top-level or
                // length-delimited parse.
                case 0:
                  done = true;
                  break;
                default: {
                  // parseUnknownField keeps any tag not listed here in unknownFields, so writeTo
                  // can emit it later. A false result means an end-group tag was met, which stops
                  // the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // The list may be the shared empty list or a frozen one, so a mutable copy is
                  // taken before the first add.
                  if (!items_.isModifiable()) {
                    items_ =
                            GeneratedMessageLite.mutableCopy(items_);
                  }
                  items_.add((Item) input.readMessage(
                          Item.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  if (!groups_.isModifiable()) {
                    groups_ =
                            GeneratedMessageLite.mutableCopy(groups_);
                  }
                  groups_.add((Item) input.readMessage(
                          Item.parser(), extensionRegistry));
                  break;
                }
                case 24: {
                  // The presence bit is set before the value is read; a later occurrence of the
                  // same tag overwrites the value.
                  bitField |= 0x00000001;
                  first_ = input.readBool();
                  break;
                }
                case 32: {
                  bitField |= 0x00000002;
                  second_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField |= 0x00000004;
                  third_ = input.readBool();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error is wrapped in a
              // RuntimeException, with the partially filled message attached for the caller.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Any other I/O failure is first turned into an InvalidProtocolBufferException
              // carrying the same message, so callers see a single exception type with the partial
              // message attached.
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the volatile PARSER lets later callers skip the lock, and the
        // second null check inside the lock lets only one thread create the parser. Every parser
        // is built on DEFAULT_INSTANCE.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Batch.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached only for operations without a case above.
      throw new UnsupportedOperationException();
    }


    /**
     * Exposes no setters of its own; a Batch changes through the inherited builder operations,
     * such as merging another message.
     */
    public static final class BatchBuilder
            extends GeneratedMessageLite.Builder implements BatchOrBuilder {
      public BatchBuilder() {
        // The builder starts from the frozen default instance; the library copies that instance
        // before the first change.
        super(Batch.getDefaultInstanceForBuilder());
      }

      /**
       * The ignored byte parameter only separates this constructor for NEW_BUILDER; it behaves
       * exactly like the no-argument form.
       */
      public BatchBuilder(byte marker) {
        this();
      }
    }


    /**
     * Returns the field's own list, not a copy. On a built or default message it is frozen, so
     * callers cannot append to it.
     */
    public final java.util.List getItemsList() {
      return items_;
    }
    public final int getItemsCount() {
      return items_.size();
    }
    public final java.util.List getGroupsList() {
      return groups_;
    }
    public final int getGroupsCount() {
      return groups_.size();
    }
    /**
     * Tells an explicit false apart from an unset flag; getFirst returns false in both cases.
     */
    public final boolean hasFirst() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final boolean getFirst() {
      return first_;
    }

    public final boolean hasSecond() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final boolean getSecond() {
      return second_;
    }

    /**
     * Private, and used only by VISIT; unlike the other two flags, the presence of third_ is not
     * exposed to callers.
     */
    private boolean hasThird(){
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final boolean getThird() {
      return third_;
    }

    /**
     * Created and frozen when the class is initialized, so getDefaultInstance, parser() and the
     * builders all see one immutable instance.
     */
    public static final Batch DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Batch();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Stays null until the first GET_PARSER request; volatile so the instance created under the
     * lock is seen fully built by other threads.
     */
    public static volatile Parser PARSER;
  }

  /**
   * Marker type shared by Batch and its builder; it declares no accessors.
   */
  public interface BatchOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Wire values run from 1 to 4; no constant has the number 0.
   */
  public enum FailureReason implements Internal.EnumLite {
    REFERRER_DEP_NOT_PRESENT(1),
    REFERRER_DEP_PRESENT(2),
    PRECONDITION(3),
    PACKAGE_MANAGER_FAILURE(4);

    /**
     * The number written on the wire, which differs from the ordinal: PRECONDITION has ordinal 2
     * but number 3.
     */
    public final int number;

    public final int getNumber() {
      return number;
    }
    FailureReason(int number) {
      this.number = number;
    }
    /**
     * Static lookup from a wire number back to a constant, backed by the linear search in
     * FailureReasonConverter.
     */
    public static final Internal.EnumLiteMap converter =
            new FailureReasonConverter();
  }

  /**
   * Message of five optional scalar fields, each with its own presence bit: label 0x1 (field 1),
   * number 0x2 (field 2), time 0x4 (field 3), code 0x8 (field 4) and detail 0x10 (field 5).
   */
  public static final class Event extends GeneratedMessageLite
          implements EventOrBuilder {
    public int bitField;
    public long time_;
    public String label_ = "";
    public int number_;
    public int code_;
    public String detail_ = "";

    /**
     * The static setters are called by EventBuilder on its own copied instance. Each one stores
     * the value and sets its bit, so even a value equal to the default, such as 0, is marked
     * present and then written.
     */
    public static void setNumber(Event message, int value) {
      message.bitField |= 0x00000002;
      message.number_ = value;
    }

    public static void setTime(Event message, long value) {
      message.bitField |= 0x00000004;
      message.time_ = value;
    }

    /**
     * A null value is rejected before anything changes, so both label_ and the mask stay as they
     * were.
     */
    public static void setLabel(Event message, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.bitField |= 0x00000001;
      message.label_ = value;
    }

    public static void setCode(Event message, int value) {
      message.bitField |= 0x00000008;
      message.code_ = value;
    }

    /**
     * Same null check as setLabel, here for the detail string and bit 0x10.
     */
    public static void setDetail(Event message, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.bitField |= 0x00000010;
      message.detail_ = value;
    }

    /** Writes the event in a wire format. */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      // Example: a label of "abc" is written as 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5
      // bytes in all.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeString(1, label_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, number_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        // Int64 is a varint, so small times take few bytes while a negative value takes the full
        // 10; writeInt32 also sign-extends negatives to 10 bytes.
        output.writeInt64(3, time_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, code_);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeString(5, detail_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Counts what writeTo emits, for example computeInt32Size(2, 300) = 1 tag byte + 2 varint
     * bytes = 3.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, label_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeInt32Size(2, number_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeInt64Size(3, time_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
                .computeInt32Size(4, code_);
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
                .computeStringSize(5, detail_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Starts a builder from the frozen default; every setter copies before it writes, so the
     * default itself is never changed.
     */
    public static EventBuilder newBuilder() {
      return (EventBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Event getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Event();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // There is nothing to freeze: all fields are scalars or immutable strings.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new EventBuilder((byte) 0);
        }
        // Each field goes through the visitor together with both presence flags. The mask is
        // combined only for a merge, as in Batch.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          Event other = (Event) arg1;
          label_ = visitor.visitString(
                  hasLabel(), label_,
                  other.hasLabel(), other.label_);
          number_ = visitor.visitInt(
                  hasNumber(), number_,
                  other.hasNumber(), other.number_);
          time_ = visitor.visitLong(
                  hasTime(), time_,
                  other.hasTime(), other.time_);
          code_ = visitor.visitInt(
                  hasCode(), code_,
                  other.hasCode(), other.code_);
          detail_ = visitor.visitString(
                  hasDetail(), detail_,
                  other.hasDetail(), other.detail_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        // The extension registry is not read here because none of the fields is a nested message.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, length-delimited. The string is read before the presence bit
                // is set.
                case 10: {
                  String s = input.readString();
                  bitField |= 0x00000001;
                  label_ = s;
                  break;
                }
                // Tag 16 is field 2 with varint encoding, read as a 32-bit int.
                case 16: {
                  bitField |= 0x00000002;
                  number_ = input.readInt32();
                  break;
                }
                // Tag 24 is field 3, read as a 64-bit varint into time_.
                case 24: {
                  bitField |= 0x00000004;
                  time_ = input.readInt64();
                  break;
                }
                // Tag 32 is field 4, a 32-bit varint.
                case 32: {
                  bitField |= 0x00000008;
                  code_ = input.readInt32();
                  break;
                }

                // Tag 42 = 5<<3|2, the length-delimited detail string.
                case 42: {
                  String s = input.readString();
                  bitField |= 0x00000010;
                  detail_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Event.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Each setter first calls copyOnWrite, then the matching static setter on the builder's
     * instance, and returns this so calls can be chained.
     */
    public static final class EventBuilder
            extends GeneratedMessageLite.Builder
            implements EventOrBuilder {
      public EventBuilder() {
        super(Event.getDefaultInstance());
      }

      public EventBuilder(byte marker) {
        this();
      }

      /**
       * copyOnWrite must come before the write: it gives the builder a private mutable instance,
       * so a message already returned by build() is not changed afterwards.
       */
      public final EventBuilder setNumber(int value) {
        copyOnWrite();
        Event.setNumber((Event) instance, value);
        return this;
      }

      public final EventBuilder setTime(long value) {
        copyOnWrite();
        Event.setTime((Event) instance, value);
        return this;
      }

      public final EventBuilder setLabel(String value) {
        copyOnWrite();
        Event.setLabel((Event) instance, value);
        return this;
      }

      public final EventBuilder setCode(int value) {
        copyOnWrite();
        Event.setCode((Event) instance, value);
        return this;
      }

      public final EventBuilder setDetail(String value) {
        copyOnWrite();
        Event.setDetail((Event) instance, value);
        return this;
      }
    }

    /**
     * The private has-methods are read only by VISIT; of the five presence checks, only hasCode is
     * public.
     */
    private boolean hasLabel() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    private boolean hasNumber() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    private boolean hasTime() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Lets callers tell an explicit code of 0 apart from an absent code, since getCode returns 0
     * in both cases.
     */
    public final boolean hasCode() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    public final int getCode(){
      return code_;
    }
    private boolean hasDetail(){
      return ((bitField & 0x00000010) == 0x00000010);
    }

    public static final Event DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Event();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser PARSER;
  }
  public interface EventOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with optional fields numbered 2, 3 and 4 and no field 1: kind (bit 0x1), size (0x2)
   * and title (0x4). Only size and title have setters, so kind_ gets a value only by parsing or
   * merging.
   */
  public static final class Attribute extends GeneratedMessageLite
          implements AttributeOrBuilder {
    public int bitField;
    public int kind_;
    public int size_;
    public String title_ = "";

    /**
     * Stores the size and sets bit 0x2, marking the field present even when the value is 0.
     */
    public static void setSize(Attribute message, int value) {
      message.bitField |= 0x00000002;
      message.size_ = value;
    }

    /**
     * Rejects null before changing anything, then stores the title and sets bit 0x4.
     */
    public static void setTitle(Attribute message, String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.bitField |= 0x00000004;
      message.title_ = value;
    }

    /**
     * Field numbers here begin at 2, so the first possible tag byte is 16 for kind.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, kind_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, size_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeString(4, title_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo; for example, a title of "ab" adds computeStringSize(4, "ab") = 1 + 1 + 2 =
     * 4 bytes.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeInt32Size(2, kind_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeInt32Size(3, size_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeStringSize(4, title_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static AttributeBuilder newBuilder() {
      return (AttributeBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Attribute getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Same dispatch as the other messages; with no lists and no nested messages, MAKE_IMMUTABLE
     * has nothing to do.
     */
    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Attribute();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new AttributeBuilder((byte) 0);
        }
        // The three scalar fields go through the visitor with their presence flags; the mask is
        // ORed only for a merge.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          Attribute other = (Attribute) arg1;
          kind_ = visitor.visitInt(
                  hasKind(), kind_,
                  other.hasKind(), other.kind_);
          size_ = visitor.visitInt(
                  hasSize(), size_,
                  other.hasSize(), other.size_);
          title_ = visitor.visitString(
                  hasTitle(), title_,
                  other.hasTitle(), other.title_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        // Fields arrive in any order; a repeated tag overwrites the earlier value.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // 16 = 2<<3|0 (kind), 24 = 3<<3|0 (size), 34 = 4<<3|2 (title, length-delimited).
                case 16: {
                  bitField |= 0x00000001;
                  kind_ = input.readInt32();
                  break;
                }
                case 24: {
                  bitField |= 0x00000002;
                  size_ = input.readInt32();
                  break;
                }
                case 34: {
                  String s = input.readString();
                  bitField |= 0x00000004;
                  title_ = s;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Attribute.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Provides setters only for size and title, each copying the instance before writing.
     */
    public static final class AttributeBuilder
            extends GeneratedMessageLite.Builder
            implements AttributeOrBuilder {
      public AttributeBuilder() {
        super(Attribute.getDefaultInstance());
      }

      public AttributeBuilder(byte marker) {
        this();
      }

      public final AttributeBuilder setSize(int value) {
        copyOnWrite();
        Attribute.setSize((Attribute) instance, value);
        return this;
      }

      public final AttributeBuilder setTitle(String value) {
        copyOnWrite();
        Attribute.setTitle((Attribute) instance, value);
        return this;
      }
    }

    /**
     * Private and read only by VISIT; it checks the same bit 0x1 that parsing sets for kind_.
     */
    @Deprecated
    private boolean hasKind() {
      return ((bitField & 0x00000001) == 0x00000001);
    }

    private boolean hasSize() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    private boolean hasTitle() {
      return ((bitField & 0x00000004) == 0x00000004);
    }

    public static final Attribute DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Attribute();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser PARSER;
  }
  public interface  AttributeOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with key (field 1, bit 0x1), text (field 2, bit 0x2) and active (field 4, bit 0x4); no
   * field 3 is defined.
   */
  public static final class Item extends GeneratedMessageLite
          implements ItemOrBuilder {
    public int bitField;
    public String key_ = "";
    public String text_ = "";
    public boolean active_;

    /**
     * Writes only the fields whose bits are set, then the unknown fields, keeping field-number
     * order.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeString(1, key_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeString(2, text_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(4, active_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Example: key "ab", text "" and active true, all set, give 4 + 2 + 2 = 8 bytes, since even an
     * empty string costs one tag byte and one length byte.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeStringSize(1, key_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeStringSize(2, text_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBoolSize(4, active_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Item();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new ItemBuilder((byte) 0);
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          Item other = (Item) arg1;
          key_ = visitor.visitString(
                  hasKey(), key_,
                  other.hasKey(), other.key_);
          text_ = visitor.visitString(
                  hasText(), text_,
                  other.hasText(), other.text_);
          active_ = visitor.visitBoolean(
                  hasActive(), active_,
                  other.hasActive(), other.active_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is the key string and tag 18 the text string, both length-delimited.
                case 10: {
                  String s = input.readString();
                  bitField |= 0x00000001;
                  key_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField |= 0x00000002;
                  text_ = s;
                  break;
                }
                // Tag 32 = 4<<3|0, a varint boolean for field 4.
                case 32: {
                  bitField |= 0x00000004;
                  active_ = input.readBool();
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Item.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Has no setters; Item values reach a Batch only through parsing or merging.
     */
    public static final class ItemBuilder
            extends GeneratedMessageLite.Builder
            implements ItemOrBuilder {
      public ItemBuilder() {
        super(Item.getDefaultInstance());
      }

      public ItemBuilder(byte marker) {
        this();
      }
    }

    private boolean hasKey() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final String getKey() {
      return key_;
    }

    private boolean hasText() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final String getText() {
      return text_;
    }

    /**
     * Public so callers can tell an explicit false apart from an absent flag; getKey and getText
     * have no public presence check.
     */
    public final boolean hasActive() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final boolean getActive() {
      return active_;
    }

    public static final Item DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Item();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser PARSER;

  }
  public interface ItemOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Wraps one optional Batch as field 1, with presence bit 0x1. inner_ stays null until parsing or
   * a merge fills it, and getInner substitutes the default Batch.
   */
  public static final class MessageHolder extends GeneratedMessageLite
          implements MessageHolderOrBuilder {
    public int bitField;
    public Batch inner_;

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      // getInner is used instead of inner_, so a null field never reaches writeMessage.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getInner());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeMessageSize(1, getInner());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The library parses the whole array through this class's MERGE_FROM_STREAM and throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static MessageHolder parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return (MessageHolder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageHolder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MessageHolder();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new MessageHolderBuilder((byte) 0);
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          MessageHolder other = (MessageHolder) arg1;
          // The visitor combines the two nested Batch values; for a merge, a value present on only
          // one side is kept, and two present values are merged.
          inner_ = (Batch) visitor.visitMessage(inner_,
                  other.inner_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Example: an inner_ that already holds first_=true and 2 items, followed by a
                // second field-1 chunk with second_=false and 1 item, ends with first_ true,
                // second_ false and 3 items, because later scalars override and lists append.
                case 10: {
                  // Merge into an already present value instead of replacing it.
                  GeneratedMessageLite.Builder subBuilder =
                          null;
                  if (((bitField & 0x00000001) == 0x00000001)) {
                    // The builder is taken from the current value before inner_ is overwritten by
                    // the read below; without it the earlier chunk would be lost.
                    subBuilder = (Batch.BatchBuilder) inner_.toBuilder();
                  }
                  inner_ = (Batch) input.readMessage(
                          Batch.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(inner_);
                    // buildPartial returns the merged message without an initialization check.
                    inner_ = (Batch) subBuilder.buildPartial();
                  }
                  // The bit is set only after the read succeeded, so an earlier chunk is merged
                  // only when one was actually stored.
                  bitField |= 0x00000001;
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (MessageHolder.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final class MessageHolderBuilder
            extends GeneratedMessageLite.Builder
            implements MessageHolderOrBuilder {
      public MessageHolderBuilder() {
        super(MessageHolder.getDefaultInstance());
      }

      public MessageHolderBuilder(byte marker) {
        this();
      }
    }

    /**
     * Never returns null: before any value is stored it returns Batch's frozen default.
     */
    public final Batch getInner() {
      return inner_ == null ? Batch.getDefaultInstance() : inner_;
    }

    public static final MessageHolder DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new MessageHolder();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser PARSER;
  }
  public interface MessageHolderOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Message with a Resources.Resource header (field 1, bit 0x1), a flag (field 2, bit 0x2),
   * repeated Attribute entries (field 3), an enabled flag (field 4, bit 0x4) and repeated Event
   * extras (field 5).
   */
  public static final class BundleInfo extends GeneratedMessageLite
          implements BundleInfoOrBuilder {
    public int bitField;
    public Resources.Resource header_;
    /**
     * No setter exists, so flag_ is filled only by parsing or merging.
     */
    public boolean flag_;
    public Internal.ProtobufList entries_ = emptyProtobufList();
    public boolean enabled_;
    public Internal.ProtobufList extras_ = emptyProtobufList();


    /**
     * Substitutes the header's default instance while header_ is null, so serialization never
     * receives null.
     */
    private Resources.Resource getHeader() {
      return header_ == null ? Resources.Resource.getDefaultInstance() : header_;
    }

    /**
     * Repeated and optional fields are interleaved strictly by field number: header, flag,
     * entries, enabled, extras, then unknown fields.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, getHeader());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBool(2, flag_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(3, (MessageLite) entries_.get(i));
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(4, enabled_);
      }
      for (int i = 0; i < extras_.size(); i++) {
        output.writeMessage(5, (MessageLite) extras_.get(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Follows writeTo step for step; each entry or extra adds its tag byte, its length prefix and
     * its own serialized size.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
                .computeMessageSize(1, getHeader());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
                .computeBoolSize(2, flag_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(3, (MessageLite) entries_.get(i));
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
                .computeBoolSize(4, enabled_);
      }
      for (int i = 0; i < extras_.size(); i++) {
        size += CodedOutputStream
                .computeMessageSize(5, (MessageLite) extras_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * The library reads the stream through MERGE_FROM_STREAM and reports malformed data as
     * InvalidProtocolBufferException.
     */
    public static BundleInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
      return (BundleInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BundleInfoBuilder newBuilder() {
      return (BundleInfoBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static BundleInfo getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BundleInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Only the two lists need freezing; header_ and the booleans are left as they are.
        case MAKE_IMMUTABLE: {
          entries_.makeImmutable();
          extras_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new BundleInfoBuilder((byte) 0);
        }
        // The header goes through visitMessage, the lists through visitList and the flags with
        // their presence bits; the mask is ORed only for a merge.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor =
                  (GeneratedMessageLite.Visitor) arg0;
          BundleInfo other = (BundleInfo) arg1;
          header_ = (Resources.Resource) visitor.visitMessage(header_,
                  other.header_);
          flag_ = visitor.visitBoolean(
                  hasFlag(), flag_,
                  other.hasFlag(), other.flag_);
          entries_= visitor.visitList(entries_, other.entries_);
          enabled_ = visitor.visitBoolean(
                  hasEnabled(), enabled_,
                  other.hasEnabled(), other.enabled_);
          extras_ = visitor.visitList(extras_, other.extras_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is the header. A second header chunk is merged into the first, field by
                // field, instead of replacing it.
                case 10: {
                  // Merge into an already present value instead of replacing it.
                  Resources.Resource.ResourceBuilder subBuilder = null;
                  if (((bitField & 0x00000001) == 0x00000001)) {
                    subBuilder = (Resources.Resource.ResourceBuilder) header_.toBuilder();
                  }
                  header_ = (Resources.Resource) input.readMessage(
                          Resources.Resource.getParser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(header_);
                    header_ = (Resources.Resource) subBuilder.buildPartial();
                  }
                  bitField |= 0x00000001;
                  break;
                }
                case 16: {
                  bitField |= 0x00000002;
                  flag_ = input.readBool();
                  break;
                }
                // Tag 26 = 3<<3|2: each occurrence appends one Attribute, after the list has been
                // copied if it was not modifiable.
                case 26: {
                  if (!entries_.isModifiable()) {
                    entries_ = mutableCopy(entries_);
                  }
                  entries_.add((Attribute) input.readMessage(
                          Attribute.parser(), extensionRegistry));
                  break;
                }
                case 32: {
                  bitField |= 0x00000004;
                  enabled_ = input.readBool();
                  break;
                }
                // Tag 42 = 5<<3|2: each occurrence appends one Event to extras_.
                case 42: {
                  if (!extras_.isModifiable()) {
                    extras_ = mutableCopy(extras_);
                  }
                  extras_.add((Event) input.readMessage(
                          Event.parser(), extensionRegistry));
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // falls through: parsing ends by returning the default instance
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (BundleInfo.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Every builder method copies the instance first and then calls the matching static helper on
     * BundleInfo.
     */
    public static final class BundleInfoBuilder
            extends GeneratedMessageLite.Builder
            implements BundleInfoOrBuilder {
      public BundleInfoBuilder() {
        super(BundleInfo.getDefaultInstanceForBuilder());
      }

      public BundleInfoBuilder(byte marker) {
        this();
      }

      /**
       * Takes an Attribute builder rather than a message; the helper builds it at the moment of
       * the call.
       */
      public final BundleInfoBuilder addEntry(Attribute.AttributeBuilder builder) {
        copyOnWrite();
        BundleInfo.addEntry((BundleInfo) instance, builder);
        return this;
      }
      public final BundleInfoBuilder addExtra(Event value) {
        copyOnWrite();
        BundleInfo.addExtra((BundleInfo) instance, value);
        return this;
      }
      public final BundleInfoBuilder setHeader(Resources.Resource value) {
        copyOnWrite();
        BundleInfo.setHeader((BundleInfo) instance, value);
        return this;
      }
      public final BundleInfoBuilder setEnabled(boolean enabled) {
        copyOnWrite();
        BundleInfo.setEnabled((BundleInfo) instance, enabled);
        return this;
      }
    }

    private boolean hasFlag() {
      return ((bitField & 0x00000002) == 0x00000002);
    }

    private boolean hasEnabled() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Replaces the whole header and sets bit 0x1; unlike parsing a second header field, it does
     * not merge with the previous value.
     */
    public static void setHeader(BundleInfo message, Resources.Resource value) {
      if (value == null) {
        throw new NullPointerException();
      }
      message.header_ = value;
      message.bitField |= 0x00000001;
    }
    /**
     * The list is copied first when it is the shared empty one or a frozen one. The entry stored
     * is the message built from the builder at this call.
     */
    public static void addEntry(BundleInfo message, Attribute.AttributeBuilder builder) {
      if (!message.entries_.isModifiable()) {
        message.entries_ = mutableCopy(message.entries_);
      }
      message.entries_.add((Attribute) builder.build());
    }
    /**
     * The null check runs before the list is copied or changed, so a rejected value leaves extras_
     * as it was.
     */
    public static void addExtra(BundleInfo message, Event value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (!message.extras_.isModifiable()) {
        message.extras_ = mutableCopy(message.extras_);
      }
      message.extras_.add(value);
    }

    /**
     * Marks enabled present even for false, so writeTo emits field 4 either way.
     */
    public static void setEnabled(BundleInfo message, boolean value) {
      message.bitField |= 0x00000004;
      message.enabled_ = value;
    }

    /**
     * Returns false both when enabled is unset and when it is explicitly false; the private
     * hasEnabled tells the two apart.
     */
    public final boolean getEnabled() {
      return enabled_;
    }

    /**
     * Frozen at class initialization; newBuilder and getDefaultInstanceForBuilder hand out this
     * one instance.
     */
    public static final BundleInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BundleInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }
    public static volatile Parser PARSER;
  }

  public interface BundleInfoOrBuilder extends MessageLiteOrBuilder {
  }

  /**
   * Scans the four constants in declaration order: findValueByNumber(3) returns PRECONDITION,
   * while 0, 5 or any other unlisted number returns null, so callers must handle null for wire
   * values this enum does not know.
   */
  static final class FailureReasonConverter implements Internal.EnumLiteMap<FailureReason> {
    @Override
    public FailureReason findValueByNumber(int number) {
      for (FailureReason value : FailureReason.values()) {
        if (value.getNumber() == number) {
          return value;
        }
      }
      return null;
    }
  }
}
