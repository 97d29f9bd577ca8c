/*
 * Defines protocol-buffer-lite messages for ad settings, ad events and their results, target lists
 * and statistics, along with two enums for ad networks and result codes. The library drives each
 * message class through its dynamicMethod, which creates instances and builders, merges, parses
 * wire input and freezes. writeTo and getSerializedSize then emit or count only the fields whose
 * bitField presence bit is set, followed by any preserved unknown fields. Every class keeps a
 * frozen static DEFAULT_INSTANCE as its prototype and creates its PARSER lazily. Builders call
 * copyOnWrite before handing the working instance to a static setter, so the prototype and
 * already-built messages are never changed in place.
 */
package unnamed;

import java.io.IOException;

import com.google.protobuf.ByteString;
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
 * Holds seven message classes and two enums. The messages nest into one another: AdConfig holds an
 * AdContainer and AdEvent list, AdRecord holds an AdContainer, Stats holds AdTarget entries,
 * AdEvent holds AdResult entries, and AdContainer, AdRecord and AdEvent embed types from Resources
 * and AdEventProtos.
 */
public final class AdMessages {
   /**
    * Maps ad networks to wire numbers 0 through 6. AdTarget keeps the raw int and converts it with
    * forNumber, so a new constant needs a matching case in forNumber before the parser will accept
    * its number.
    */
   public enum AdNetwork implements Internal.EnumLite {
      UNKNOWN(0),
      APPBRAIN(1),
      ADMOB(2),
      FACEBOOK(3),
      CHARTBOOST(4),
      INMOBI(5),
      MOPUB(6);

      /**
       * Lets the library look up constants by number. AdNetworkValueMap scans values(), so it
       * follows new constants on its own, unlike the explicit switch in forNumber.
       */
      public static final Internal.EnumLiteMap internalValueMap = new AdNetworkValueMap();
      /**
       * The number written on the wire; getNumber returns it unchanged.
       */
      public final int value;

      public final int getNumber() {
         return this.value;
      }

      private AdNetwork(int value) {
         this.value = value;
      }

      /**
       * Returns null rather than UNKNOWN for any number outside 0 to 6, and AdTarget's parser
       * depends on that null to tell unknown numbers apart. For example, forNumber(2) gives ADMOB
       * and forNumber(7) gives null, which sends 7 to the unknown-field set.
       */
      public static AdNetwork forNumber(int number) {
         switch(number) {
         case 0:
            return UNKNOWN;
         case 1:
            return APPBRAIN;
         case 2:
            return ADMOB;
         case 3:
            return FACEBOOK;
         case 4:
            return CHARTBOOST;
         case 5:
            return INMOBI;
         case 6:
            return MOPUB;
         default:
            return null;
         }
      }
   }

   /**
    * Marker type shared by the message and its builder; it declares no accessors of its own.
    */
   public interface AdConfigOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 1 is an optional AdContainer tracked by presence bit 1, and field 2 is a repeated
    * AdEvent list with no presence bit, whose emptiness is just its size. Instances are assembled
    * through newBuilder, setContainer and addEvent.
    */
   public static final class AdConfig extends GeneratedMessageLite implements AdMessages.AdConfigOrBuilder {
      /**
       * Frozen shared prototype. Builders start from it, the parser creates fresh instances
       * through it, and several dynamicMethod cases return it.
       */
      public static final AdMessages.AdConfig DEFAULT_INSTANCE = new AdMessages.AdConfig();
      /**
       * Stays null until the first GET_PARSER request. Being volatile lets the unsynchronized
       * first check in dynamicMethod see a fully constructed parser.
       */
      public static volatile Parser PARSER;
      /**
       * Presence bits, where value 1 means the container was set by a setter, a parse or a merge.
       */
      public int bitField;
      public AdMessages.AdContainer container;
      /**
       * Begins as the library's shared immutable empty list, so every add path first swaps in a
       * mutable copy.
       */
      public Internal.ProtobufList events;

      static {
         // Freezing the prototype makes its events list immutable, which is why the parse and add
         // paths check isModifiable before appending.
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdConfig() {
         this.events = GeneratedMessageLite.emptyProtobufList();
      }

      /**
       * toBuilder on the prototype reaches NEW_BUILDER; the builder's working instance is copied
       * on its first write, so the prototype stays untouched.
       */
      public static AdMessages.AdConfig.AdConfigBuilder newBuilder() {
         return (AdMessages.AdConfig.AdConfigBuilder)DEFAULT_INSTANCE.toBuilder();
      }

      public static AdMessages.AdConfig getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdConfig();
         case IS_INITIALIZED:
            // The library treats any non-null reply as initialized. The message declares no
            // required fields, so the prototype serves as that non-null value.
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes the events list so that a later add through this instance throws instead of
            // silently changing a shared message. Scalar and message fields need no step here.
            this.events.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdConfig.AdConfigBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdConfig other = (AdMessages.AdConfig)second;
            // Under the merge visitor, visitMessage merges the other container into this one when
            // both exist, and visitList appends the other events after this message's own.
            this.container = (AdMessages.AdContainer)visitor.visitMessage(this.container, other.container);
            this.events = visitor.visitList(this.events, other.events);
            // Only a merge ORs in the presence bits, so a field set on either side counts as set
            // afterwards; other visitors leave bitField unchanged.
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)second;
            // Reads tags until readTag returns 0, which marks the end of input or of the enclosing
            // length limit, or until parseUnknownField reports an end-group tag.
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2 (1 shifted left 3, OR 2). When bit 1 is
                  // already set, the new container is merged into the existing one rather than
                  // replacing it, so two container records on the wire combine their contents.
                  case 10:
                     GeneratedMessageLite.Builder containerBuilder = null;
                     if((this.bitField & 1) == 1) {
                        containerBuilder = (AdMessages.AdContainer.AdContainerBuilder)this.container.toBuilder();
                     }

                     this.container = (AdMessages.AdContainer)input.readMessage(AdMessages.AdContainer.getParser(), registry);
                     if(containerBuilder != null) {
                        containerBuilder.mergeFrom(this.container);
                        // buildPartial skips the initialization check, so merged data that is
                        // still incomplete is kept as is.
                        this.container = (AdMessages.AdContainer)containerBuilder.buildPartial();
                     }

                     this.bitField |= 1;
                     break;
                  // Tag 18 is field 2 with wire type 2. Each record appends one event, so list
                  // order follows wire order.
                  case 18:
                     if(!this.events.isModifiable()) {
                        this.events = GeneratedMessageLite.mutableCopy(this.events);
                     }

                     this.events.add((AdMessages.AdEvent)input.readMessage(AdMessages.AdEvent.getParser(), registry));
                     break;
                  default:
                     // Tags with no case here are stored in unknownFields and written back by
                     // writeTo. A false return means an end-group tag, which stops the loop.
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  // dynamicMethod cannot throw checked exceptions, so parse errors leave wrapped
                  // in RuntimeException. setUnfinishedMessage attaches the partly filled message
                  // to the exception.
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  // A plain IOException is converted into an InvalidProtocolBufferException that
                  // carries only its message text, then wrapped the same way.
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         // Breaks out of the switch so the final return supplies DEFAULT_INSTANCE.
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            // Double-checked creation: the lock is taken only while PARSER is still null, and the
            // second check stops two racing threads from each creating a parser.
            if(PARSER == null) {
               synchronized(AdMessages.AdConfig.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         // Field 1 is written only when bit 1 is set, so a container that was never set produces
         // no bytes.
         if((this.bitField & 1) == 1) {
            output.writeMessage(1, this.getContainer());
         }

         // Writes one field-2 record per event in list order. Unknown fields always come last,
         // after every known field.
         for(int index = 0; index < this.events.size(); ++index) {
            output.writeMessage(2, (MessageLite)this.events.get(index));
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         // -1 means not yet computed. Once stored, the total is reused without recalculation, and
         // none of the setters in this class reset it, so sizes should be taken only after the
         // fields stop changing.
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               // computeMessageSize counts the tag, the length prefix and the body; an empty
               // container body, for instance, costs 1 tag byte plus 1 length byte, which is 2.
               size += CodedOutputStream.computeMessageSize(1, this.getContainer());
            }

            for(int index = 0; index < this.events.size(); ++index) {
               size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.events.get(index));
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      /**
       * Never returns null, because it falls back to the shared AdContainer prototype.
       */
      private AdMessages.AdContainer getContainer() {
         AdMessages.AdContainer current = this.container;
         return current == null?AdMessages.AdContainer.getDefaultInstance():current;
      }

      /**
       * Stores the result of builder.build() and sets bit 1. Later edits to that builder go to a
       * fresh copy, not to the stored container. A null builder fails with NullPointerException at
       * the build call.
       */
      public static void setContainer(AdMessages.AdConfig config, AdMessages.AdContainer.AdContainerBuilder builder) {
         config.container = (AdMessages.AdContainer)builder.build();
         config.bitField |= 1;
      }

      /**
       * Rejects null before touching the list, so a failed call leaves events unchanged. The first
       * add replaces the shared immutable list with a private mutable copy.
       */
      public static void addEvent(AdMessages.AdConfig config, AdMessages.AdEvent event) {
         if(event == null) {
            throw new NullPointerException();
         } else {
            if(!config.events.isModifiable()) {
               config.events = GeneratedMessageLite.mutableCopy(config.events);
            }

            config.events.add(event);
         }
      }

      /**
       * Each mutator calls copyOnWrite before the static helper, so an instance already returned
       * by build() is copied rather than changed.
       */
      public static final class AdConfigBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdConfigOrBuilder {
         public AdConfigBuilder() {
            super(AdMessages.AdConfig.getDefaultInstance());
         }

         /**
          * Overload called from NEW_BUILDER; it ignores the byte and delegates to the no-argument
          * constructor.
          */
         public AdConfigBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdConfig.AdConfigBuilder setContainer(AdMessages.AdContainer.AdContainerBuilder builder) {
            this.copyOnWrite();
            AdMessages.AdConfig.setContainer((AdMessages.AdConfig)this.instance, builder);
            return this;
         }

         public final AdMessages.AdConfig.AdConfigBuilder addEvent(AdMessages.AdEvent event) {
            this.copyOnWrite();
            AdMessages.AdConfig.addEvent((AdMessages.AdConfig)this.instance, event);
            return this;
         }
      }
   }

   public interface AdRecordOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 1 is an optional AdContainer (bit 1), field 2 a name string (bit 2), field 3 a label
    * string (bit 4) and field 4 an AdEventProtos.AdType (bit 8).
    */
   public static final class AdRecord extends GeneratedMessageLite implements AdMessages.AdRecordOrBuilder {
      public static final AdMessages.AdRecord DEFAULT_INSTANCE = new AdMessages.AdRecord();
      public static volatile Parser PARSER;
      public int bitField;
      public AdMessages.AdContainer container;
      public AdEventProtos.AdType info;
      /**
       * Strings start as empty strings, not null. Presence is read from bitField, so an explicitly
       * set empty label is still written.
       */
      public String name = "";
      public String label = "";

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdRecord() {
      }

      public static AdMessages.AdRecord.AdRecordBuilder newBuilder() {
         return (AdMessages.AdRecord.AdRecordBuilder)DEFAULT_INSTANCE.toBuilder();
      }

      public static AdMessages.AdRecord getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdRecord();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // No repeated fields, so there is nothing to freeze.
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdRecord.AdRecordBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdRecord other = (AdMessages.AdRecord)second;
            this.container = (AdMessages.AdContainer)visitor.visitMessage(this.container, other.container);
            // visitString receives both presence flags, so a merge copies the other record's name
            // or label only where the other record has it set.
            this.name = visitor.visitString(this.hasName(), this.name, other.hasName(), other.name);
            this.label = visitor.visitString(this.hasLabel(), this.label, other.hasLabel(), other.label);
            this.info = (AdEventProtos.AdType)visitor.visitMessage(this.info, other.info);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     GeneratedMessageLite.Builder containerBuilder = null;
                     if((this.bitField & 1) == 1) {
                        containerBuilder = (AdMessages.AdContainer.AdContainerBuilder)this.container.toBuilder();
                     }

                     // The nested parser comes from AdContainer.getParser, so container records
                     // are decoded by AdContainer's own MERGE_FROM_STREAM case.
                     this.container = (AdMessages.AdContainer)input.readMessage(AdMessages.AdContainer.getParser(), registry);
                     if(containerBuilder != null) {
                        containerBuilder.mergeFrom(this.container);
                        this.container = (AdMessages.AdContainer)containerBuilder.buildPartial();
                     }

                     this.bitField |= 1;
                     break;
                  case 18:
                     // Tag 18 is field 2 with wire type 2; readString decodes the bytes as UTF-8.
                     // A later occurrence of the same tag overwrites the earlier value.
                     String nameValue = input.readString();
                     this.bitField |= 2;
                     this.name = nameValue;
                     break;
                  case 26:
                     String labelValue = input.readString();
                     this.bitField |= 4;
                     this.label = labelValue;
                     break;
                  // Tag 34 is field 4 with wire type 2. As with the container, a repeated info
                  // record is merged into the one already held when bit 8 is set.
                  case 34:
                     AdEventProtos.AdType.AdTypeBuilder infoBuilder = null;
                     if((this.bitField & 8) == 8) {
                        infoBuilder = (AdEventProtos.AdType.AdTypeBuilder)this.info.toBuilder();
                     }

                     this.info = (AdEventProtos.AdType)input.readMessage(AdEventProtos.AdType.defaultParser(), registry);
                     if(infoBuilder != null) {
                        infoBuilder.mergeFrom(this.info);
                        this.info = (AdEventProtos.AdType)infoBuilder.buildPartial();
                     }

                     this.bitField |= 8;
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdRecord.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         // Fields are written in ascending field number, 1 to 4, each only when its presence bit
         // is set.
         if((this.bitField & 1) == 1) {
            output.writeMessage(1, this.getContainer());
         }

         if((this.bitField & 2) == 2) {
            output.writeString(2, this.name);
         }

         if((this.bitField & 4) == 4) {
            output.writeString(3, this.label);
         }

         if((this.bitField & 8) == 8) {
            output.writeMessage(4, this.getInfo());
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               // Each present field adds its tag, length and payload; a 3-character ASCII label
               // under field 3, for example, adds 1 + 1 + 3 = 5 bytes.
               size += CodedOutputStream.computeMessageSize(1, this.getContainer());
            }

            if((this.bitField & 2) == 2) {
               size += CodedOutputStream.computeStringSize(2, this.name);
            }

            if((this.bitField & 4) == 4) {
               size += CodedOutputStream.computeStringSize(3, this.label);
            }

            if((this.bitField & 8) == 8) {
               size += CodedOutputStream.computeMessageSize(4, this.getInfo());
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      private AdMessages.AdContainer getContainer() {
         AdMessages.AdContainer current = this.container;
         return current == null?AdMessages.AdContainer.getDefaultInstance():current;
      }

      @Deprecated
      private boolean hasName() {
         // Reads presence bit 2 for VISIT's string merge.
         return (this.bitField & 2) == 2;
      }

      private boolean hasLabel() {
         return (this.bitField & 4) == 4;
      }

      private AdEventProtos.AdType getInfo() {
         AdEventProtos.AdType current = this.info;
         return current == null?AdEventProtos.AdType.getDefaultInstance():current;
      }

      /**
       * Stores builder.build() as the container and sets bit 1. A null builder fails at the build
       * call.
       */
      public static void setContainer(AdMessages.AdRecord record, AdMessages.AdContainer.AdContainerBuilder builder) {
         record.container = (AdMessages.AdContainer)builder.build();
         record.bitField |= 1;
      }

      /**
       * Rejects null before setting bit 4, so a failed call leaves the record unchanged.
       */
      public static void setLabel(AdMessages.AdRecord record, String label) {
         if(label == null) {
            throw new NullPointerException();
         } else {
            record.bitField |= 4;
            record.label = label;
         }
      }

      /**
       * Keeps the given AdType instance itself and sets bit 8; null is rejected before any change.
       */
      public static void setInfo(AdMessages.AdRecord record, AdEventProtos.AdType info) {
         if(info == null) {
            throw new NullPointerException();
         } else {
            record.info = info;
            record.bitField |= 8;
         }
      }

      /**
       * Each setter runs copyOnWrite first, then delegates to the matching static setter on the
       * working instance.
       */
      public static final class AdRecordBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdRecordOrBuilder {
         public AdRecordBuilder() {
            super(AdMessages.AdRecord.getDefaultInstance());
         }

         public AdRecordBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdRecord.AdRecordBuilder setContainer(AdMessages.AdContainer.AdContainerBuilder builder) {
            this.copyOnWrite();
            AdMessages.AdRecord.setContainer((AdMessages.AdRecord)this.instance, builder);
            return this;
         }

         public final AdMessages.AdRecord.AdRecordBuilder setLabel(String label) {
            this.copyOnWrite();
            AdMessages.AdRecord.setLabel((AdMessages.AdRecord)this.instance, label);
            return this;
         }

         public final AdMessages.AdRecord.AdRecordBuilder setInfo(AdEventProtos.AdType info) {
            this.copyOnWrite();
            AdMessages.AdRecord.setInfo((AdMessages.AdRecord)this.instance, info);
            return this;
         }
      }
   }

   public interface StatsOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 1 is a bool (bit 1), field 2 a repeated AdTarget, field 3 a repeated float, field 4 an
    * int32 count (bit 2) and field 5 a label string (bit 4).
    */
   public static final class Stats extends GeneratedMessageLite implements AdMessages.StatsOrBuilder {
      public static final AdMessages.Stats DEFAULT_INSTANCE = new AdMessages.Stats();
      public static volatile Parser PARSER;
      public int bitField;
      public int count;
      public boolean enabled;
      public String label = "";
      /**
       * The parser accepts both packed (tag 26) and single (tag 29) encodings, but writeTo always
       * emits single fixed32 records.
       */
      public Internal.FloatList values;
      public Internal.ProtobufList targets;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      /**
       * Both lists begin as shared immutable empty lists and are copied before their first append.
       */
      public Stats() {
         this.targets = GeneratedMessageLite.emptyProtobufList();
         this.values = GeneratedMessageLite.emptyFloatList();
      }

      /**
       * Parses the whole array through the library. Malformed input surfaces as
       * InvalidProtocolBufferException.
       */
      public static AdMessages.Stats parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
         return (AdMessages.Stats)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      }

      /**
       * Returns the same object as DEFAULT_INSTANCE; StatsBuilder starts from it.
       */
      public static AdMessages.Stats getDefault() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.Stats();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes both lists, since they are the only containers here that appends could
            // change.
            this.targets.makeImmutable();
            this.values.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new AdMessages.Stats.StatsBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.Stats other = (AdMessages.Stats)second;
            // Each field is visited independently, so the order of these calls does not affect the
            // result. Lists append, while scalars copy only when the other side has the field set.
            this.enabled = visitor.visitBoolean(this.hasEnabled(), this.enabled, other.hasEnabled(), other.enabled);
            this.targets = visitor.visitList(this.targets, other.targets);
            this.values = visitor.visitFloatList(this.values, other.values);
            this.count = visitor.visitInt(this.hasCount(), this.count, other.hasCount(), other.count);
            this.label = visitor.visitString(this.hasLabel(), this.label, other.hasLabel(), other.label);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 with wire type 0 (varint), read as a bool.
                  case 8:
                     this.bitField |= 1;
                     this.enabled = input.readBool();
                     break;
                  case 18:
                     if(!this.targets.isModifiable()) {
                        this.targets = GeneratedMessageLite.mutableCopy(this.targets);
                     }

                     // Tag 18 appends one AdTarget decoded by AdTarget's own parser.
                     this.targets.add((AdMessages.AdTarget)input.readMessage(AdMessages.AdTarget.getParser(), registry));
                     break;
                  case 26:
                     // packed floats, four bytes each
                     int length = input.readRawVarint32();
                     // pushLimit confines reads to this block so the loop below stops at its end;
                     // popLimit afterwards restores the outer limit.
                     int oldLimit = input.pushLimit(length);
                     // Pre-sizes the copy. With 3 existing values and a 12-byte block, capacity
                     // becomes 3 + 12 / 4 = 6. The copy is skipped for an empty block, which adds
                     // nothing and leaves the list as it was.
                     if(!this.values.isModifiable() && input.getBytesUntilLimit() > 0) {
                        int currentSize = this.values.size();
                        this.values = this.values.mutableCopyWithCapacity(currentSize + length / 4);
                     }

                     // Each readFloat consumes 4 bytes, so a 12-byte block yields 3 values
                     // appended after any already present.
                     while(input.getBytesUntilLimit() > 0) {
                        this.values.addFloat(input.readFloat());
                     }

                     input.popLimit(oldLimit);
                     break;
                  // Tag 29 is field 3 with wire type 5 (fixed32), carrying a single unpacked
                  // float.
                  case 29:
                     if(!this.values.isModifiable()) {
                        this.values = GeneratedMessageLite.mutableCopy(this.values);
                     }

                     this.values.addFloat(input.readFloat());
                     break;
                  // Tag 32 is field 4, varint int32. Later occurrences overwrite earlier ones.
                  case 32:
                     this.bitField |= 2;
                     this.count = input.readInt32();
                     break;
                  // Tag 42 is field 5 with wire type 2, decoded as a UTF-8 string.
                  case 42:
                     String labelValue = input.readString();
                     this.bitField |= 4;
                     this.label = labelValue;
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.Stats.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if((this.bitField & 1) == 1) {
            output.writeBool(1, this.enabled);
         }

         int index;
         for(index = 0; index < this.targets.size(); ++index) {
            output.writeMessage(2, (MessageLite)this.targets.get(index));
         }

         // Each value is written with its own one-byte tag and 4 bytes of payload, so a packed
         // input is re-emitted in unpacked form.
         for(index = 0; index < this.values.size(); ++index) {
            output.writeFloat(3, this.values.getFloat(index));
         }

         if((this.bitField & 2) == 2) {
            output.writeInt32(4, this.count);
         }

         if((this.bitField & 4) == 4) {
            output.writeString(5, this.label);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += CodedOutputStream.computeBoolSize(1, this.enabled);
            }

            int index;
            for(index = 0; index < this.targets.size(); ++index) {
               size += CodedOutputStream.computeMessageSize(2, (MessageLite)this.targets.get(index));
            }

            // This loop counts 4 payload bytes per float, and the next line adds 1 tag byte per
            // float. For 3 values that gives 12 + 3 = 15 bytes, which matches what writeTo emits
            // because tag 29 fits in one byte.
            for(index = 0; index < this.values.size(); ++index) {
               size += 4;
            }

            int withValues = size + this.values.size() * 1;
            if((this.bitField & 2) == 2) {
               withValues += CodedOutputStream.computeInt32Size(4, this.count);
            }

            if((this.bitField & 4) == 4) {
               withValues += CodedOutputStream.computeStringSize(5, this.label);
            }

            int total = withValues + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      /**
       * Reads straight from the list, so an index outside 0 to getTargetCount() - 1 throws
       * IndexOutOfBoundsException.
       */
      public final AdMessages.AdTarget getTarget(int index) {
         return (AdMessages.AdTarget)this.targets.get(index);
      }

      public final int getTargetCount() {
         return this.targets.size();
      }

      /**
       * Unboxed read from the float list, with the same index range rule as getTarget.
       */
      public final float getValue(int index) {
         return this.values.getFloat(index);
      }

      /**
       * Does not check bit 2, so an unset count reads as 0.
       */
      public final int getCount() {
         return this.count;
      }

      /**
       * Returns the empty string when the label was never set.
       */
      public final String getLabel() {
         return this.label;
      }

      private boolean hasEnabled() {
         return (this.bitField & 1) == 1;
      }

      private boolean hasCount() {
         return (this.bitField & 2) == 2;
      }

      private boolean hasLabel() {
         return (this.bitField & 4) == 4;
      }

      /**
       * Starts from getDefault() and offers only the operations inherited from the library's
       * Builder.
       */
      public static final class StatsBuilder extends GeneratedMessageLite.Builder implements AdMessages.StatsOrBuilder {
         public StatsBuilder() {
            super(AdMessages.Stats.getDefault());
         }

         public StatsBuilder(byte unused) {
            this();
         }
      }
   }

   public interface AdContainerOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Wraps one optional field 1 of type Resources.Resource, tracked by presence bit 1.
    */
   public static final class AdContainer extends GeneratedMessageLite implements AdMessages.AdContainerOrBuilder {
      public static final AdMessages.AdContainer DEFAULT_INSTANCE = new AdMessages.AdContainer();
      public static volatile Parser PARSER;
      public int bitField;
      public Resources.Resource config;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdContainer() {
      }

      public static AdMessages.AdContainer.AdContainerBuilder newBuilder() {
         return (AdMessages.AdContainer.AdContainerBuilder)DEFAULT_INSTANCE.toBuilder();
      }

      public static AdMessages.AdContainer getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      /**
       * getParserForType reaches GET_PARSER, so this returns the lazily created shared parser that
       * AdConfig and AdRecord use for nested containers.
       */
      public static Parser getParser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * Same object as getDefaultInstance; the builder's constructor uses this one.
       */
      public static AdMessages.AdContainer getDefault() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdContainer();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdContainer.AdContainerBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdContainer other = (AdMessages.AdContainer)second;
            this.config = (Resources.Resource)visitor.visitMessage(this.config, other.config);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2. A second config record is merged into the
                  // first when bit 1 is already set.
                  case 10:
                     GeneratedMessageLite.Builder configBuilder = null;
                     if((this.bitField & 1) == 1) {
                        configBuilder = (Resources.Resource.ResourceBuilder)this.config.toBuilder();
                     }

                     this.config = (Resources.Resource)input.readMessage(Resources.Resource.getParser(), registry);
                     if(configBuilder != null) {
                        configBuilder.mergeFrom(this.config);
                        this.config = (Resources.Resource)configBuilder.buildPartial();
                     }

                     this.bitField |= 1;
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdContainer.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if((this.bitField & 1) == 1) {
            // getConfig substitutes the Resource prototype if the field is null, so the write
            // never passes null.
            output.writeMessage(1, this.getConfig());
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += CodedOutputStream.computeMessageSize(1, this.getConfig());
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      private Resources.Resource getConfig() {
         Resources.Resource current = this.config;
         return current == null?Resources.Resource.getDefaultInstance():current;
      }

      /**
       * Keeps the given Resource and sets bit 1; null is rejected before any change.
       */
      public static void setConfig(AdMessages.AdContainer container, Resources.Resource config) {
         if(config == null) {
            throw new NullPointerException();
         } else {
            container.config = config;
            container.bitField |= 1;
         }
      }

      public static final class AdContainerBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdContainerOrBuilder {
         public AdContainerBuilder() {
            super(AdMessages.AdContainer.getDefault());
         }

         public AdContainerBuilder(byte unused) {
            this();
         }

         /**
          * Copies the working instance if needed, then delegates to the static setConfig.
          */
         public final AdMessages.AdContainer.AdContainerBuilder setConfig(Resources.Resource config) {
            this.copyOnWrite();
            AdMessages.AdContainer.setConfig((AdMessages.AdContainer)this.instance, config);
            return this;
         }
      }
   }

   public interface AdTargetOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 1 is a network enum (bit 1), field 2 opaque bytes (bit 2), field 3 a name (bit 4) and
    * field 4 a url (bit 8).
    */
   public static final class AdTarget extends GeneratedMessageLite implements AdMessages.AdTargetOrBuilder {
      public static final AdMessages.AdTarget DEFAULT_INSTANCE = new AdMessages.AdTarget();
      public static volatile Parser PARSER;
      public int bitField;
      public ByteString data;
      /**
       * Raw enum number. The parser stores only numbers that forNumber recognizes, while VISIT
       * copies the other target's value whenever its bit 1 is set.
       */
      public int network;
      public String name;
      public String url;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdTarget() {
         // Defaults are ByteString.EMPTY and empty strings, so the getters never return null.
         this.data = ByteString.EMPTY;
         this.name = "";
         this.url = "";
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static AdMessages.AdTarget getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdTarget();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdTarget.AdTargetBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdTarget other = (AdMessages.AdTarget)second;
            this.network = visitor.visitInt(this.hasNetwork(), this.network, other.hasNetwork(), other.network);
            this.data = visitor.visitByteString(this.hasData(), this.data, other.hasData(), other.data);
            this.name = visitor.visitString(this.hasName(), this.name, other.hasName(), other.name);
            this.url = visitor.visitString(this.hasUrl(), this.url, other.hasUrl(), other.url);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            // Unlike the other parsers, this one reads no registry, because it has no nested
            // message fields.
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 8 is field 1 with wire type 0; readEnum returns the raw int without
                  // checking it.
                  case 8:
                     int networkValue = input.readEnum();
                     // unrecognized networks are kept as unknown fields
                     if(AdMessages.AdNetwork.forNumber(networkValue) == null) {
                        // Only the unknown-field set records the number, under field 1, so writeTo
                        // still emits it while network and bit 1 keep their earlier values.
                        // Reading 9, for example, leaves hasNetwork false.
                        super.mergeVarintField(1, networkValue);
                     } else {
                        this.bitField |= 1;
                        this.network = networkValue;
                     }
                     break;
                  // Tag 18 is field 2, raw bytes with no text decoding.
                  case 18:
                     this.bitField |= 2;
                     this.data = input.readBytes();
                     break;
                  case 26:
                     String nameValue = input.readString();
                     this.bitField |= 4;
                     this.name = nameValue;
                     break;
                  case 34:
                     String urlValue = input.readString();
                     this.bitField |= 8;
                     this.url = urlValue;
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdTarget.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      public final boolean hasNetwork() {
         return (this.bitField & 1) == 1;
      }

      /**
       * Unset network is 0, which forNumber maps to UNKNOWN. Any other unrecognized number stored
       * through VISIT also falls back to UNKNOWN rather than null.
       */
      public final AdMessages.AdNetwork getNetwork() {
         AdMessages.AdNetwork current = AdMessages.AdNetwork.forNumber(this.network);
         return current == null?AdMessages.AdNetwork.UNKNOWN:current;
      }

      public final ByteString getData() {
         return this.data;
      }

      public final String getName() {
         return this.name;
      }

      public final boolean hasUrl() {
         return (this.bitField & 8) == 8;
      }

      public final String getUrl() {
         return this.url;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if((this.bitField & 1) == 1) {
            // getSerializedSize counts this field with computeEnumSize, which uses the same int32
            // varint encoding, so the cached size matches the bytes written.
            output.writeInt32(1, this.network);
         }

         if((this.bitField & 2) == 2) {
            output.writeBytes(2, this.data);
         }

         if((this.bitField & 4) == 4) {
            output.writeString(3, this.name);
         }

         if((this.bitField & 8) == 8) {
            output.writeString(4, this.url);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.network);
            }

            if((this.bitField & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.data);
            }

            if((this.bitField & 4) == 4) {
               size += CodedOutputStream.computeStringSize(3, this.name);
            }

            if((this.bitField & 8) == 8) {
               size += CodedOutputStream.computeStringSize(4, this.url);
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      private boolean hasData() {
         return (this.bitField & 2) == 2;
      }

      private boolean hasName() {
         return (this.bitField & 4) == 4;
      }

      public static final class AdTargetBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdTargetOrBuilder {
         public AdTargetBuilder() {
            super(AdMessages.AdTarget.getDefaultInstance());
         }

         public AdTargetBuilder(byte unused) {
            this();
         }
      }
   }

   public interface AdResultOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 1 is opaque bytes (bit 1) and field 2 a ResultCode number (bit 2).
    */
   public static final class AdResult extends GeneratedMessageLite implements AdMessages.AdResultOrBuilder {
      public static final AdMessages.AdResult DEFAULT_INSTANCE = new AdMessages.AdResult();
      public static volatile Parser PARSER;
      public int bitField;
      public ByteString data;
      public int result;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdResult() {
         this.data = ByteString.EMPTY;
         // Defaults to 1, which is SHOWN, but bit 2 stays clear, so writeTo omits the field until
         // setResult or a parse sets it.
         this.result = 1;
      }

      public static AdMessages.AdResult.AdResultBuilder newBuilder() {
         return (AdMessages.AdResult.AdResultBuilder)DEFAULT_INSTANCE.toBuilder();
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static AdMessages.AdResult getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdResult();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdResult.AdResultBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdResult other = (AdMessages.AdResult)second;
            this.data = visitor.visitByteString(this.hasData(), this.data, other.hasData(), other.data);
            this.result = visitor.visitInt(this.hasResult(), this.result, other.hasResult(), other.result);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 10 is field 1 with wire type 2, read as raw bytes.
                  case 10:
                     this.bitField |= 1;
                     this.data = input.readBytes();
                     break;
                  // Tag 16 is field 2 with wire type 0, read as a raw enum number.
                  case 16:
                     int resultValue = input.readEnum();
                     AdMessages.ResultCode resultCode;
                     // This switch repeats the ResultCode numbers 1 to 6 by hand, so a new
                     // ResultCode constant also needs a case here. Without one its number, say 7,
                     // becomes null and is kept only as an unknown field.
                     switch(resultValue) {
                     case 1:
                        resultCode = AdMessages.ResultCode.SHOWN;
                        break;
                     case 2:
                        resultCode = AdMessages.ResultCode.ADAPTER_NOT_FOUND;
                        break;
                     case 3:
                        resultCode = AdMessages.ResultCode.NO_FILL;
                        break;
                     case 4:
                        resultCode = AdMessages.ResultCode.ERROR;
                        break;
                     case 5:
                        resultCode = AdMessages.ResultCode.TIMEOUT;
                        break;
                     case 6:
                        resultCode = AdMessages.ResultCode.LOADED;
                        break;
                     default:
                        resultCode = null;
                        break;
                     }

                     // unrecognized result codes are kept as unknown fields
                     if(resultCode == null) {
                        super.mergeVarintField(2, resultValue);
                     } else {
                        // Only a recognized code updates result and sets bit 2.
                        this.bitField |= 2;
                        this.result = resultValue;
                     }
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdResult.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         if((this.bitField & 1) == 1) {
            output.writeBytes(1, this.data);
         }

         if((this.bitField & 2) == 2) {
            output.writeInt32(2, this.result);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.data);
            }

            if((this.bitField & 2) == 2) {
               size += CodedOutputStream.computeEnumSize(2, this.result);
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      private boolean hasData() {
         return (this.bitField & 1) == 1;
      }

      private boolean hasResult() {
         return (this.bitField & 2) == 2;
      }

      /**
       * Rejects null before setting bit 1, so a failed call changes nothing.
       */
      public static void setData(AdMessages.AdResult adResult, ByteString data) {
         if(data == null) {
            throw new NullPointerException();
         } else {
            adResult.bitField |= 1;
            adResult.data = data;
         }
      }

      /**
       * Stores the constant's number, not the enum itself; NO_FILL, for example, stores 3.
       */
      public static void setResult(AdMessages.AdResult adResult, AdMessages.ResultCode resultCode) {
         if(resultCode == null) {
            throw new NullPointerException();
         } else {
            adResult.bitField |= 2;
            adResult.result = resultCode.getNumber();
         }
      }

      public static final class AdResultBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdResultOrBuilder {
         public AdResultBuilder() {
            super(AdMessages.AdResult.getDefaultInstance());
         }

         public AdResultBuilder(byte unused) {
            this();
         }

         /**
          * Runs copyOnWrite first so a result already produced by build() is not altered.
          */
         public final AdMessages.AdResult.AdResultBuilder setResult(AdMessages.ResultCode resultCode) {
            this.copyOnWrite();
            AdMessages.AdResult.setResult((AdMessages.AdResult)this.instance, resultCode);
            return this;
         }

         public final AdMessages.AdResult.AdResultBuilder setData(ByteString data) {
            this.copyOnWrite();
            AdMessages.AdResult.setData((AdMessages.AdResult)this.instance, data);
            return this;
         }
      }
   }

   public interface AdEventOrBuilder extends MessageLiteOrBuilder {
   }

   /**
    * Field 2 is placementId (bit 1), field 3 an int64 timestamp (bit 2), field 4 a repeated
    * AdResult, field 5 retryCount (bit 4), field 6 loadTime (bit 8), field 8 errorCode (bit 16)
    * and field 9 an AdType (bit 32). Any other field number goes to unknownFields.
    */
   public static final class AdEvent extends GeneratedMessageLite implements AdMessages.AdEventOrBuilder {
      public static final AdMessages.AdEvent DEFAULT_INSTANCE = new AdMessages.AdEvent();
      public static volatile Parser PARSER;
      public int bitField;
      public int errorCode;
      public AdEventProtos.AdType info;
      public int loadTime;
      public String placementId = "";
      public int retryCount;
      /**
       * Starts as the shared immutable empty list, and addResult and the parser copy it before
       * appending.
       */
      public Internal.ProtobufList results;
      public long timestamp;

      static {
         DEFAULT_INSTANCE.makeImmutable();
      }

      public AdEvent() {
         this.results = GeneratedMessageLite.emptyProtobufList();
      }

      public static AdMessages.AdEvent.AdEventBuilder newBuilder() {
         return (AdMessages.AdEvent.AdEventBuilder)DEFAULT_INSTANCE.toBuilder();
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      public static AdMessages.AdEvent getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdEvent();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            this.results.makeImmutable();
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdEvent.AdEventBuilder((byte)0);
         case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)first;
            AdMessages.AdEvent other = (AdMessages.AdEvent)second;
            // Scalars copy the other event's value only where it is present, results append, and
            // info merges as a nested message.
            this.placementId = visitor.visitString(this.hasPlacementId(), this.placementId, other.hasPlacementId(), other.placementId);
            this.timestamp = visitor.visitLong(this.hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
            this.results = visitor.visitList(this.results, other.results);
            this.retryCount = visitor.visitInt(this.hasRetryCount(), this.retryCount, other.hasRetryCount(), other.retryCount);
            this.loadTime = visitor.visitInt(this.hasLoadTime(), this.loadTime, other.hasLoadTime(), other.loadTime);
            this.errorCode = visitor.visitInt(this.hasErrorCode(), this.errorCode, other.hasErrorCode(), other.errorCode);
            this.info = (AdEventProtos.AdType)visitor.visitMessage(this.info, other.info);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)first;
            ExtensionRegistryLite registry = (ExtensionRegistryLite)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  // Tag 18 is field 2, yet it sets bit 1. Presence bits here follow declaration
                  // order, not field numbers, so new fields must take the next free bit, 64.
                  case 18:
                     String placementValue = input.readString();
                     this.bitField |= 1;
                     this.placementId = placementValue;
                     break;
                  // Tag 24 is field 3 with wire type 0, read as a signed 64-bit varint.
                  case 24:
                     this.bitField |= 2;
                     this.timestamp = input.readInt64();
                     break;
                  // Tag 34 is field 4. Each record appends one AdResult decoded by AdResult's
                  // parser.
                  case 34:
                     if(!this.results.isModifiable()) {
                        this.results = GeneratedMessageLite.mutableCopy(this.results);
                     }

                     this.results.add((AdMessages.AdResult)input.readMessage(AdMessages.AdResult.getParser(), registry));
                     break;
                  // Tag 40 is field 5, varint int32.
                  case 40:
                     this.bitField |= 4;
                     this.retryCount = input.readInt32();
                     break;
                  // Tag 48 is field 6, varint int32.
                  case 48:
                     this.bitField |= 8;
                     this.loadTime = input.readInt32();
                     break;
                  // Tag 64 is field 8, varint int32.
                  case 64:
                     this.bitField |= 16;
                     this.errorCode = input.readInt32();
                     break;
                  // Tag 74 is field 9 with wire type 2. An earlier info record is merged with the
                  // new one when bit 32 is set.
                  case 74:
                     AdEventProtos.AdType.AdTypeBuilder infoBuilder = null;
                     if((this.bitField & 32) == 32) {
                        infoBuilder = (AdEventProtos.AdType.AdTypeBuilder)this.info.toBuilder();
                     }

                     this.info = (AdEventProtos.AdType)input.readMessage(AdEventProtos.AdType.defaultParser(), registry);
                     if(infoBuilder != null) {
                        infoBuilder.mergeFrom(this.info);
                        this.info = (AdEventProtos.AdType)infoBuilder.buildPartial();
                     }

                     this.bitField |= 32;
                     break;
                  default:
                     if(!parseUnknownField(tag, input)) {
                        done = true;
                     }
                  }
               } catch (InvalidProtocolBufferException exception) {
                  throw new RuntimeException(exception.setUnfinishedMessage(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new InvalidProtocolBufferException(exception.getMessage())).setUnfinishedMessage(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdEvent.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      @Override
      public final void writeTo(CodedOutputStream output) throws IOException {
         // Fields are emitted in field-number order 2, 3, 4, 5, 6, 8, 9, with the results list
         // between timestamp and retryCount.
         if((this.bitField & 1) == 1) {
            output.writeString(2, this.placementId);
         }

         if((this.bitField & 2) == 2) {
            output.writeInt64(3, this.timestamp);
         }

         for(int index = 0; index < this.results.size(); ++index) {
            output.writeMessage(4, (MessageLite)this.results.get(index));
         }

         if((this.bitField & 4) == 4) {
            output.writeInt32(5, this.retryCount);
         }

         if((this.bitField & 8) == 8) {
            output.writeInt32(6, this.loadTime);
         }

         if((this.bitField & 16) == 16) {
            output.writeInt32(8, this.errorCode);
         }

         if((this.bitField & 32) == 32) {
            output.writeMessage(9, this.getInfo());
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public final int getSerializedSize() {
         int cached = this.memoizedSerializedSize;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += CodedOutputStream.computeStringSize(2, this.placementId);
            }

            if((this.bitField & 2) == 2) {
               // A negative timestamp takes the full 10-byte varint, plus 1 tag byte.
               size += CodedOutputStream.computeInt64Size(3, this.timestamp);
            }

            for(int index = 0; index < this.results.size(); ++index) {
               size += CodedOutputStream.computeMessageSize(4, (MessageLite)this.results.get(index));
            }

            if((this.bitField & 4) == 4) {
               size += CodedOutputStream.computeInt32Size(5, this.retryCount);
            }

            if((this.bitField & 8) == 8) {
               size += CodedOutputStream.computeInt32Size(6, this.loadTime);
            }

            if((this.bitField & 16) == 16) {
               size += CodedOutputStream.computeInt32Size(8, this.errorCode);
            }

            if((this.bitField & 32) == 32) {
               size += CodedOutputStream.computeMessageSize(9, this.getInfo());
            }

            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
         }
      }

      private boolean hasPlacementId() {
         return (this.bitField & 1) == 1;
      }

      /**
       * Returns 0 when unset, since bit 2 is not checked.
       */
      public final long getTimestamp() {
         return this.timestamp;
      }

      private boolean hasTimestamp() {
         return (this.bitField & 2) == 2;
      }

      public final int getRetryCount() {
         return this.retryCount;
      }

      private boolean hasRetryCount() {
         return (this.bitField & 4) == 4;
      }

      private boolean hasLoadTime() {
         return (this.bitField & 8) == 8;
      }

      private boolean hasErrorCode() {
         return (this.bitField & 16) == 16;
      }

      /**
       * Never returns null, because it falls back to the AdType prototype.
       */
      public final AdEventProtos.AdType getInfo() {
         AdEventProtos.AdType current = this.info;
         return current == null?AdEventProtos.AdType.getDefaultInstance():current;
      }

      /**
       * Accepts any int, including negatives, which encode as 10-byte varints on the wire.
       */
      public static void setRetryCount(AdMessages.AdEvent event, int retryCount) {
         event.bitField |= 4;
         event.retryCount = retryCount;
      }

      public static void setTimestamp(AdMessages.AdEvent event, long timestamp) {
         event.bitField |= 2;
         event.timestamp = timestamp;
      }

      /**
       * Appends the result of builder.build() after making the list mutable. There is no explicit
       * null check, so a null builder throws NullPointerException at the build call, after the
       * list copy.
       */
      public static void addResult(AdMessages.AdEvent event, AdMessages.AdResult.AdResultBuilder builder) {
         if(!event.results.isModifiable()) {
            event.results = GeneratedMessageLite.mutableCopy(event.results);
         }

         event.results.add((AdMessages.AdResult)builder.build());
      }

      /**
       * Keeps the given AdType instance and sets bit 32; null is rejected first.
       */
      public static void setInfo(AdMessages.AdEvent event, AdEventProtos.AdType info) {
         if(info == null) {
            throw new NullPointerException();
         } else {
            event.info = info;
            event.bitField |= 32;
         }
      }

      /**
       * Rejects null before setting bit 1, so a failed call leaves the event unchanged.
       */
      public static void setPlacementId(AdMessages.AdEvent event, String placementId) {
         if(placementId == null) {
            throw new NullPointerException();
         } else {
            event.bitField |= 1;
            event.placementId = placementId;
         }
      }

      public static void setLoadTime(AdMessages.AdEvent event, int loadTime) {
         event.bitField |= 8;
         event.loadTime = loadTime;
      }

      public static void setErrorCode(AdMessages.AdEvent event, int errorCode) {
         event.bitField |= 16;
         event.errorCode = errorCode;
      }

      /**
       * Each setter copies the working instance on its first write after a build, so events
       * already returned stay unchanged.
       */
      public static final class AdEventBuilder extends GeneratedMessageLite.Builder implements AdMessages.AdEventOrBuilder {
         public AdEventBuilder() {
            super(AdMessages.AdEvent.getDefaultInstance());
         }

         public AdEventBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdEvent.AdEventBuilder setRetryCount(int retryCount) {
            this.copyOnWrite();
            AdMessages.AdEvent.setRetryCount((AdMessages.AdEvent)this.instance, retryCount);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setTimestamp(long timestamp) {
            this.copyOnWrite();
            AdMessages.AdEvent.setTimestamp((AdMessages.AdEvent)this.instance, timestamp);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder addResult(AdMessages.AdResult.AdResultBuilder builder) {
            this.copyOnWrite();
            AdMessages.AdEvent.addResult((AdMessages.AdEvent)this.instance, builder);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setInfo(AdEventProtos.AdType info) {
            this.copyOnWrite();
            AdMessages.AdEvent.setInfo((AdMessages.AdEvent)this.instance, info);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setPlacementId(String placementId) {
            this.copyOnWrite();
            AdMessages.AdEvent.setPlacementId((AdMessages.AdEvent)this.instance, placementId);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setLoadTime(int loadTime) {
            this.copyOnWrite();
            AdMessages.AdEvent.setLoadTime((AdMessages.AdEvent)this.instance, loadTime);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setErrorCode(int errorCode) {
            this.copyOnWrite();
            AdMessages.AdEvent.setErrorCode((AdMessages.AdEvent)this.instance, errorCode);
            return this;
         }

         /**
          * These getters read the builder's working instance, so they reflect every edit made so
          * far through this builder.
          */
         public final long getTimestamp() {
            return ((AdMessages.AdEvent)this.instance).getTimestamp();
         }

         public final int getRetryCount() {
            return ((AdMessages.AdEvent)this.instance).getRetryCount();
         }

         public final AdEventProtos.AdType getInfo() {
            return ((AdMessages.AdEvent)this.instance).getInfo();
         }
      }
   }

   /**
    * Numbers run from 1 to 6 with no zero constant. AdResult's default of 1 therefore reads as
    * SHOWN, and AdResult's parser checks numbers with its own switch.
    */
   public enum ResultCode implements Internal.EnumLite {
      SHOWN(1),
      ADAPTER_NOT_FOUND(2),
      NO_FILL(3),
      ERROR(4),
      TIMEOUT(5),
      LOADED(6);

      /**
       * Number lookup for the library; ResultCodeValueMap resolves it by scanning values().
       */
      public static final Internal.EnumLiteMap internalValueMap = new ResultCodeValueMap();
      public final int value;

      private ResultCode(int value) {
         this.value = value;
      }

      public final int getNumber() {
         return this.value;
      }
   }

   /**
    * Linear scan over values(), which returns a new array on each call. It returns null for
    * numbers with no constant, for example 7, and agrees with forNumber for 0 to 6.
    */
   static final class AdNetworkValueMap implements Internal.EnumLiteMap<AdNetwork> {
      @Override
      public AdNetwork findValueByNumber(int number) {
         for (AdNetwork value : AdNetwork.values()) {
            if (value.getNumber() == number) {
               return value;
            }
         }
         return null;
      }
   }

   /**
    * Same scan for ResultCode. Number 0 has no constant, so looking up 0 returns null.
    */
   static final class ResultCodeValueMap implements Internal.EnumLiteMap<ResultCode> {
      @Override
      public ResultCode findValueByNumber(int number) {
         for (ResultCode value : ResultCode.values()) {
            if (value.getNumber() == number) {
               return value;
            }
         }
         return null;
      }
   }
}
