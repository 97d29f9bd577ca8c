package unnamed;

import java.io.IOException;

public final class AdMessages {
   /**
    * Each constant's value is its wire number. forNumber must list the same numbers.
    */
   public enum AdNetwork implements ProtoInternal.EnumValue {
      UNKNOWN(0),
      APPBRAIN(1),
      ADMOB(2),
      FACEBOOK(3),
      CHARTBOOST(4),
      INMOBI(5),
      MOPUB(6);

      public static final ProtoInternal.EnumValueMap internalValueMap = new AdNetworkValueMap();
      public final int value;

      private AdNetwork(int value) {
         this.value = value;
      }

      /**
       * Maps a wire number to a constant and returns null for any number outside 0 to 6. The
       * parser relies on that null to divert unknown numbers.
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

   public interface AdConfigOrBuilder extends MessageOrBuilder {
   }

   /**
    * The presence of container is tracked in bit 1 of bitField. events is a list, so it has no
    * presence bit.
    */
   public static final class AdConfig extends GeneratedMessage implements AdMessages.AdConfigOrBuilder {
      public static final AdMessages.AdConfig DEFAULT_INSTANCE = new AdMessages.AdConfig();
      public static volatile Parser PARSER;
      public int bitField;
      public AdMessages.AdContainer container;
      public ProtoInternal.ProtoList events;

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdConfig() {
         this.events = GeneratedMessage.m();
      }

      public static AdMessages.AdConfig.AdConfigBuilder newBuilder() {
         return (AdMessages.AdConfig.AdConfigBuilder)DEFAULT_INSTANCE.h();
      }

      public static AdMessages.AdConfig getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdConfig();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes the events list. Any later add must go through the copy step used in the
            // parser and in addEvent.
            this.events.b();
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdConfig.AdConfigBuilder((byte)0);
         case VISIT:
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdConfig other = (AdMessages.AdConfig)second;
            this.container = (AdMessages.AdContainer)visitor.a(this.container, other.container);
            this.events = visitor.a(this.events, other.events);
            // Presence bits are OR-ed in only for the visitor Visitors.a. With any other visitor,
            // bitField keeps its own value even though the fields above were visited.
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            ExtensionRegistry registry = (ExtensionRegistry)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // When field 1 was already present, the newly parsed container is merged into
                     // the existing one instead of replacing it. Repeated occurrences of a message
                     // field therefore combine, with later scalar values winning.
                     GeneratedMessage.Builder containerBuilder = null;
                     if((this.bitField & 1) == 1) {
                        containerBuilder = (AdMessages.AdContainer.AdContainerBuilder)this.container.h();
                     }

                     this.container = (AdMessages.AdContainer)input.a(AdMessages.AdContainer.getParser(), registry);
                     if(containerBuilder != null) {
                        containerBuilder.a(this.container);
                        this.container = (AdMessages.AdContainer)containerBuilder.e();
                     }

                     // Bit 1 marks the container as present. The writer and the size computation
                     // test this bit, not whether the field is null.
                     this.bitField |= 1;
                     break;
                  case 18:
                     // The list may still be the shared immutable empty list, or one frozen by
                     // MAKE_IMMUTABLE. It is replaced by a mutable copy before the first add.
                     if(!this.events.a()) {
                        this.events = GeneratedMessage.a(this.events);
                     }

                     this.events.add((AdMessages.AdEvent)input.a(AdMessages.AdEvent.getParser(), registry));
                     break;
                  default:
                     // a(tag, input) stores or skips a field that this message does not know. A
                     // false return ends the loop in the same way as tag 0.
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  // A parse failure is wrapped with this partly filled message attached and
                  // rethrown unchecked. The caller must unwrap it to recover the original
                  // exception.
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  // A plain I/O failure is first converted into the parse exception type, so
                  // callers only ever see one wrapped kind.
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            // Lazy creation with double-checked locking. It relies on PARSER being volatile, so
            // another thread never sees a parser that is only half built. At most one instance is
            // kept, even under contention.
            if(PARSER == null) {
               synchronized(AdMessages.AdConfig.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         // GET_DEFAULT_INSTANCE and the end of a stream merge both fall through to here. For a
         // stream merge the return value is this class's default instance, not the merged message.
         return DEFAULT_INSTANCE;
      }

      @Override
      public final void a(com.appbrain.e.g output) throws IOException {
         // Fields are written in ascending field number, and unknown fields are written last. The
         // order must match d() only in total length, but parsers on the other side expect this
         // layout.
         if((this.bitField & 1) == 1) {
            output.a(1, this.getContainer());
         }

         for(int index = 0; index < this.events.size(); ++index) {
            output.a(2, (Message)this.events.get(index));
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         // A value of -1 in c means the size has not been computed. The cached size is never
         // cleared here, so it is only correct while the message is no longer changed.
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.b(1, this.getContainer());
            }

            for(int index = 0; index < this.events.size(); ++index) {
               size += com.appbrain.e.g.b(2, (Message)this.events.get(index));
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      private AdMessages.AdContainer getContainer() {
         AdMessages.AdContainer current = this.container;
         // Reading an absent container yields the shared default instance, never null. The
         // container field itself may still be null.
         return current == null?AdMessages.AdContainer.getDefaultInstance():current;
      }

      public static void setContainer(AdMessages.AdConfig config, AdMessages.AdContainer.AdContainerBuilder builder) {
         // The builder is built at the time of this call. Later changes to that builder do not
         // reach this config.
         config.container = (AdMessages.AdContainer)builder.f();
         config.bitField |= 1;
      }

      public static void addEvent(AdMessages.AdConfig config, AdMessages.AdEvent event) {
         // Null events are rejected before the list is touched, so a failed call leaves the list
         // unchanged.
         if(event == null) {
            throw new NullPointerException();
         } else {
            if(!config.events.a()) {
               config.events = GeneratedMessage.a(config.events);
            }

            config.events.add(event);
         }
      }

      public static final class AdConfigBuilder extends GeneratedMessage.Builder implements AdMessages.AdConfigOrBuilder {
         public AdConfigBuilder() {
            super(AdMessages.AdConfig.getDefaultInstance());
         }

         public AdConfigBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdConfig.AdConfigBuilder setContainer(AdMessages.AdContainer.AdContainerBuilder builder) {
            // Called before every change to this.b, so that each change applies to the builder's
            // current instance.
            this.d();
            AdMessages.AdConfig.setContainer((AdMessages.AdConfig)this.b, builder);
            return this;
         }

         public final AdMessages.AdConfig.AdConfigBuilder addEvent(AdMessages.AdEvent event) {
            this.d();
            AdMessages.AdConfig.addEvent((AdMessages.AdConfig)this.b, event);
            return this;
         }
      }
   }

   public interface AdRecordOrBuilder extends MessageOrBuilder {
   }

   /**
    * Presence bits: 1 = container, 2 = name, 4 = label, 8 = info.
    */
   public static final class AdRecord extends GeneratedMessage implements AdMessages.AdRecordOrBuilder {
      public static final AdMessages.AdRecord DEFAULT_INSTANCE = new AdMessages.AdRecord();
      public static volatile Parser PARSER;
      public int bitField;
      public AdMessages.AdContainer container;
      public AdEventProtos.AdType info;
      public String name = "";
      public String label = "";

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdRecord() {
      }

      public static AdMessages.AdRecord.AdRecordBuilder newBuilder() {
         return (AdMessages.AdRecord.AdRecordBuilder)DEFAULT_INSTANCE.h();
      }

      public static AdMessages.AdRecord getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdRecord();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdRecord.AdRecordBuilder((byte)0);
         case VISIT:
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdRecord other = (AdMessages.AdRecord)second;
            this.container = (AdMessages.AdContainer)visitor.a(this.container, other.container);
            this.name = visitor.a(this.hasName(), this.name, other.hasName(), other.name);
            this.label = visitor.a(this.hasLabel(), this.label, other.hasLabel(), other.label);
            this.info = (AdEventProtos.AdType)visitor.a(this.info, other.info);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            ExtensionRegistry registry = (ExtensionRegistry)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     GeneratedMessage.Builder containerBuilder = null;
                     // The same merge-on-repeat rule as in AdConfig: a second field 1 is merged
                     // into the first.
                     if((this.bitField & 1) == 1) {
                        containerBuilder = (AdMessages.AdContainer.AdContainerBuilder)this.container.h();
                     }

                     this.container = (AdMessages.AdContainer)input.a(AdMessages.AdContainer.getParser(), registry);
                     if(containerBuilder != null) {
                        containerBuilder.a(this.container);
                        this.container = (AdMessages.AdContainer)containerBuilder.e();
                     }

                     this.bitField |= 1;
                     break;
                  case 18:
                     // Tag 18 is field 2 as a string. Bit 2 is set even when the string is empty,
                     // so presence differs from an empty value.
                     String nameValue = input.i();
                     this.bitField |= 2;
                     this.name = nameValue;
                     break;
                  case 26:
                     String labelValue = input.i();
                     this.bitField |= 4;
                     this.label = labelValue;
                     break;
                  case 34:
                     // Bit 8 tracks info. A repeated field 4 merges into the info already held.
                     AdEventProtos.AdType.AdTypeBuilder infoBuilder = null;
                     if((this.bitField & 8) == 8) {
                        infoBuilder = (AdEventProtos.AdType.AdTypeBuilder)this.info.h();
                     }

                     this.info = (AdEventProtos.AdType)input.a(AdEventProtos.AdType.newDefault(), registry);
                     if(infoBuilder != null) {
                        infoBuilder.a(this.info);
                        this.info = (AdEventProtos.AdType)infoBuilder.e();
                     }

                     this.bitField |= 8;
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdRecord.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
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
      public final void a(com.appbrain.e.g output) throws IOException {
         // Each optional field is written only when its bit is set. An empty name with bit 2 set
         // is still written.
         if((this.bitField & 1) == 1) {
            output.a(1, this.getContainer());
         }

         if((this.bitField & 2) == 2) {
            output.a(2, this.name);
         }

         if((this.bitField & 4) == 4) {
            output.a(3, this.label);
         }

         if((this.bitField & 8) == 8) {
            output.a(4, this.getInfo());
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.b(1, this.getContainer());
            }

            if((this.bitField & 2) == 2) {
               size += com.appbrain.e.g.b(2, this.name);
            }

            if((this.bitField & 4) == 4) {
               size += com.appbrain.e.g.b(3, this.label);
            }

            if((this.bitField & 8) == 8) {
               size += com.appbrain.e.g.b(4, this.getInfo());
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      private AdMessages.AdContainer getContainer() {
         AdMessages.AdContainer current = this.container;
         return current == null?AdMessages.AdContainer.getDefaultInstance():current;
      }

      /**
       * hasName is the only presence check for name, and it is used only in VISIT. No setter for
       * name is shown, so bit 2 is set only by parsing or by VISIT.
       */
      @Deprecated
      private boolean hasName() {
         return (this.bitField & 2) == 2;
      }

      private boolean hasLabel() {
         return (this.bitField & 4) == 4;
      }

      private AdEventProtos.AdType getInfo() {
         AdEventProtos.AdType current = this.info;
         return current == null?AdEventProtos.AdType.getDefaultInstance():current;
      }

      public static void setContainer(AdMessages.AdRecord record, AdMessages.AdContainer.AdContainerBuilder builder) {
         record.container = (AdMessages.AdContainer)builder.f();
         record.bitField |= 1;
      }

      public static void setLabel(AdMessages.AdRecord record, String label) {
         if(label == null) {
            throw new NullPointerException();
         } else {
            record.bitField |= 4;
            record.label = label;
         }
      }

      public static void setInfo(AdMessages.AdRecord record, AdEventProtos.AdType info) {
         if(info == null) {
            throw new NullPointerException();
         } else {
            record.info = info;
            record.bitField |= 8;
         }
      }

      public static final class AdRecordBuilder extends GeneratedMessage.Builder implements AdMessages.AdRecordOrBuilder {
         public AdRecordBuilder() {
            super(AdMessages.AdRecord.getDefaultInstance());
         }

         public AdRecordBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdRecord.AdRecordBuilder setContainer(AdMessages.AdContainer.AdContainerBuilder builder) {
            this.d();
            AdMessages.AdRecord.setContainer((AdMessages.AdRecord)this.b, builder);
            return this;
         }

         public final AdMessages.AdRecord.AdRecordBuilder setLabel(String label) {
            this.d();
            AdMessages.AdRecord.setLabel((AdMessages.AdRecord)this.b, label);
            return this;
         }

         public final AdMessages.AdRecord.AdRecordBuilder setInfo(AdEventProtos.AdType info) {
            this.d();
            AdMessages.AdRecord.setInfo((AdMessages.AdRecord)this.b, info);
            return this;
         }
      }
   }

   public interface StatsOrBuilder extends MessageOrBuilder {
   }

   /**
    * Holds repeated targets and floats, plus three optional scalars, each with its own presence
    * bit.
    */
   public static final class Stats extends GeneratedMessage implements AdMessages.StatsOrBuilder {
      public static final AdMessages.Stats DEFAULT_INSTANCE = new AdMessages.Stats();
      public static volatile Parser PARSER;
      public int bitField;
      public int count;
      public boolean enabled;
      public String label = "";
      public ProtoInternal.FloatList values;
      public ProtoInternal.ProtoList targets;

      static {
         DEFAULT_INSTANCE.g();
      }

      public Stats() {
         this.targets = GeneratedMessage.m();
         this.values = GeneratedMessage.j();
      }

      public static AdMessages.Stats parseFrom(byte[] bytes) throws com.appbrain.e.o {
         return (AdMessages.Stats)GeneratedMessage.a(DEFAULT_INSTANCE, bytes);
      }

      public static AdMessages.Stats getDefault() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.Stats();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Both repeated fields are frozen. The float list needs its own copy step before any
            // later append.
            this.targets.b();
            this.values.b();
            return null;
         case NEW_BUILDER:
            return new AdMessages.Stats.StatsBuilder((byte)0);
         case VISIT:
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.Stats other = (AdMessages.Stats)second;
            // Scalars are combined by the visitor using both sides' presence flags. Lists go
            // through the list overload, which takes no flags.
            this.enabled = visitor.a(this.hasEnabled(), this.enabled, other.hasEnabled(), other.enabled);
            this.targets = visitor.a(this.targets, other.targets);
            this.values = visitor.a(this.values, other.values);
            this.count = visitor.a(this.hasCount(), this.count, other.hasCount(), other.count);
            this.label = visitor.a(this.hasLabel(), this.label, other.hasLabel(), other.label);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            ExtensionRegistry registry = (ExtensionRegistry)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     // Tag 8 is field 1 as a varint bool.
                     this.bitField |= 1;
                     this.enabled = input.h();
                     break;
                  case 18:
                     if(!this.targets.a()) {
                        this.targets = GeneratedMessage.a(this.targets);
                     }

                     this.targets.add((AdMessages.AdTarget)input.a(AdMessages.AdTarget.getParser(), registry));
                     break;
                  // Field 3 arrives packed under tag 26 (field 3, wire type 2): one length prefix,
                  // then raw floats of four bytes each. The limit is narrowed to that length so
                  // the inner loop stops at the end of the packed run and not at the end of the
                  // message.
                  case 26:
                     // packed floats, four bytes each
                     int length = input.l();
                     int oldLimit = input.b(length);
                     if(!this.values.a() && input.m() > 0) {
                        int currentSize = this.values.size();
                        // The list grows once to hold every float in the run. A 12-byte run over
                        // an empty list asks for 0 + 12 / 4 = 3 slots. This only happens when the
                        // list is still shared and the run is not empty.
                        this.values = this.values.a(currentSize + length / 4);
                     }

                     // Reads floats until the pushed limit is used up. A length that is not a
                     // multiple of four leaves a partial float, which the read is left to reject.
                     while(input.m() > 0) {
                        this.values.a(input.c());
                     }

                     // The outer limit must be restored before the next tag is read. Otherwise
                     // every later field would be cut off at the end of this run.
                     input.c(oldLimit);
                     break;
                  // Tag 29 is field 3 with wire type 5, a single unpacked float. Both encodings
                  // append to the same list, so a stream that mixes them keeps the order of
                  // arrival.
                  case 29:
                     if(!this.values.a()) {
                        this.values = GeneratedMessage.a(this.values);
                     }

                     this.values.a(input.c());
                     break;
                  // Tag 32 is field 4 as a varint int. Its size below is counted with the same int
                  // encoding that output.b uses.
                  case 32:
                     this.bitField |= 2;
                     this.count = input.e();
                     break;
                  // Tag 42 is field 5 as a string. Bit 4 marks it present.
                  case 42:
                     String labelValue = input.i();
                     this.bitField |= 4;
                     this.label = labelValue;
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.Stats.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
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
      public final void a(com.appbrain.e.g output) throws IOException {
         // Field 1 is written only when bit 1 is set. A false value that was parsed is still
         // written back.
         if((this.bitField & 1) == 1) {
            output.a(1, this.enabled);
         }

         int index;
         for(index = 0; index < this.targets.size(); ++index) {
            output.a(2, (Message)this.targets.get(index));
         }

         // Floats are written one field at a time, never packed, even when they were read from a
         // packed run.
         for(index = 0; index < this.values.size(); ++index) {
            output.a(3, this.values.u(index));
         }

         if((this.bitField & 2) == 2) {
            output.b(4, this.count);
         }

         if((this.bitField & 4) == 4) {
            output.a(5, this.label);
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               // A bool field has a fixed encoded size, so its value is not passed in.
               size += com.appbrain.e.g.g(1);
            }

            int index;
            for(index = 0; index < this.targets.size(); ++index) {
               size += com.appbrain.e.g.b(2, (Message)this.targets.get(index));
            }

            // The writer emits each float unpacked as its own field 3, so each float costs four
            // data bytes here.
            for(index = 0; index < this.values.size(); ++index) {
               size += 4;
            }

            // Each float also needs a one-byte tag, because field 3 with wire type 5 encodes as
            // 29, which fits in one byte. Three floats give 3 * 4 + 3 * 1 = 15 bytes. If the
            // writer ever switched to packed output, this sum would have to change with it.
            int withValues = size + this.values.size() * 1;
            if((this.bitField & 2) == 2) {
               withValues += com.appbrain.e.g.d(4, this.count);
            }

            if((this.bitField & 4) == 4) {
               withValues += com.appbrain.e.g.b(5, this.label);
            }

            int total = withValues + this.b.d();
            this.c = total;
            return total;
         }
      }

      /**
       * Index checks are left to the list. An index outside 0 to getTargetCount() - 1 fails there.
       */
      public final AdMessages.AdTarget getTarget(int index) {
         return (AdMessages.AdTarget)this.targets.get(index);
      }

      public final int getTargetCount() {
         return this.targets.size();
      }

      /**
       * No count accessor for values is shown. Callers must know the size some other way, or they
       * will hit the list's bounds check.
       */
      public final float getValue(int index) {
         return this.values.u(index);
      }

      public final int getCount() {
         return this.count;
      }

      public final String getLabel() {
         return this.label;
      }

      /**
       * Bit assignment: 1 = enabled, 2 = count, 4 = label. Bits 8 and up are unused by Stats.
       */
      private boolean hasEnabled() {
         return (this.bitField & 1) == 1;
      }

      private boolean hasCount() {
         return (this.bitField & 2) == 2;
      }

      private boolean hasLabel() {
         return (this.bitField & 4) == 4;
      }

      public static final class StatsBuilder extends GeneratedMessage.Builder implements AdMessages.StatsOrBuilder {
         public StatsBuilder() {
            super(AdMessages.Stats.getDefault());
         }

         public StatsBuilder(byte unused) {
            this();
         }
      }
   }

   public interface AdContainerOrBuilder extends MessageOrBuilder {
   }

   public static final class AdContainer extends GeneratedMessage implements AdMessages.AdContainerOrBuilder {
      public static final AdMessages.AdContainer DEFAULT_INSTANCE = new AdMessages.AdContainer();
      public static volatile Parser PARSER;
      public int bitField;
      public Resources.Resource config;

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdContainer() {
      }

      public static AdMessages.AdContainer.AdContainerBuilder newBuilder() {
         return (AdMessages.AdContainer.AdContainerBuilder)DEFAULT_INSTANCE.h();
      }

      public static AdMessages.AdContainer getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.l();
      }

      public static AdMessages.AdContainer getDefault() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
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
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdContainer other = (AdMessages.AdContainer)second;
            this.config = (Resources.Resource)visitor.a(this.config, other.config);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            ExtensionRegistry registry = (ExtensionRegistry)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // A repeated field 1 merges into the config already held rather than
                     // replacing it.
                     GeneratedMessage.Builder configBuilder = null;
                     if((this.bitField & 1) == 1) {
                        configBuilder = (Resources.Resource.ResourceBuilder)this.config.h();
                     }

                     this.config = (Resources.Resource)input.a(Resources.Resource.getParser(), registry);
                     if(configBuilder != null) {
                        configBuilder.a(this.config);
                        this.config = (Resources.Resource)configBuilder.e();
                     }

                     this.bitField |= 1;
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdContainer.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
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
      public final void a(com.appbrain.e.g output) throws IOException {
         if((this.bitField & 1) == 1) {
            output.a(1, this.getConfig());
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.b(1, this.getConfig());
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      private Resources.Resource getConfig() {
         Resources.Resource current = this.config;
         // An absent config reads as the shared default resource, never null.
         return current == null?Resources.Resource.getDefaultInstance():current;
      }

      public static void setConfig(AdMessages.AdContainer container, Resources.Resource config) {
         // Null is rejected, so a present config is never null.
         if(config == null) {
            throw new NullPointerException();
         } else {
            container.config = config;
            container.bitField |= 1;
         }
      }

      public static final class AdContainerBuilder extends GeneratedMessage.Builder implements AdMessages.AdContainerOrBuilder {
         public AdContainerBuilder() {
            super(AdMessages.AdContainer.getDefault());
         }

         public AdContainerBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdContainer.AdContainerBuilder setConfig(Resources.Resource config) {
            this.d();
            AdMessages.AdContainer.setConfig((AdMessages.AdContainer)this.b, config);
            return this;
         }
      }
   }

   public interface AdTargetOrBuilder extends MessageOrBuilder {
   }

   public static final class AdTarget extends GeneratedMessage implements AdMessages.AdTargetOrBuilder {
      public static final AdMessages.AdTarget DEFAULT_INSTANCE = new AdMessages.AdTarget();
      public static volatile Parser PARSER;
      public int bitField;
      public Result data;
      public int network;
      public String name;
      public String url;

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdTarget() {
         // The defaults are an empty Result and two empty strings, so the getters below never
         // return null for a fresh instance.
         this.data = Result.EMPTY;
         this.name = "";
         this.url = "";
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.l();
      }

      public static AdMessages.AdTarget getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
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
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdTarget other = (AdMessages.AdTarget)second;
            // Scalar and string fields are merged through their presence flags. A field that is
            // absent on the other side keeps this side's value.
            this.network = visitor.a(this.hasNetwork(), this.network, other.hasNetwork(), other.network);
            this.data = visitor.a(this.hasData(), this.data, other.hasData(), other.data);
            this.name = visitor.a(this.hasName(), this.name, other.hasName(), other.name);
            this.url = visitor.a(this.hasUrl(), this.url, other.hasUrl(), other.url);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            // No extension registry is read here, because AdTarget has no message-typed fields to
            // pass it to.
            CodedInput input = (CodedInput)first;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     // Tag 8 is field 1 read as a varint enum. A number that forNumber does not
                     // know is not stored in network and does not set bit 1. Instead it goes to
                     // the unknown-field set under field 1 and is written back out unchanged with
                     // the other unknown fields.
                     int networkValue = input.k();
                     // unrecognized networks are kept as unknown fields
                     if(AdMessages.AdNetwork.forNumber(networkValue) == null) {
                        super.a(1, networkValue);
                     } else {
                        this.bitField |= 1;
                        this.network = networkValue;
                     }
                     break;
                  case 18:
                     // Tag 18 is field 2 read as raw bytes into a Result.
                     this.bitField |= 2;
                     this.data = input.j();
                     break;
                  case 26:
                     // Tag 26 is field 3 and tag 34 is field 4, both strings with their own
                     // presence bits.
                     String nameValue = input.i();
                     this.bitField |= 4;
                     this.name = nameValue;
                     break;
                  case 34:
                     String urlValue = input.i();
                     this.bitField |= 8;
                     this.url = urlValue;
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdTarget.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
                  }
               }
            }

            return PARSER;
         default:
            throw new UnsupportedOperationException();
         }

         return DEFAULT_INSTANCE;
      }

      /**
       * True only when a recognized network number was parsed or merged in. A number diverted to
       * the unknown fields leaves this false.
       */
      public final boolean hasNetwork() {
         return (this.bitField & 1) == 1;
      }

      public final AdMessages.AdNetwork getNetwork() {
         // network is only ever set from a recognized number. A message without the field still
         // holds 0, which maps to UNKNOWN. The null fallback keeps this getter from ever returning
         // null.
         AdMessages.AdNetwork current = AdMessages.AdNetwork.forNumber(this.network);
         return current == null?AdMessages.AdNetwork.UNKNOWN:current;
      }

      public final Result getData() {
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
      public final void a(com.appbrain.e.g output) throws IOException {
         if((this.bitField & 1) == 1) {
            // The network is written as an enum varint under field 1. The size call below uses the
            // matching encoding.
            output.b(1, this.network);
         }

         if((this.bitField & 2) == 2) {
            output.a(2, this.data);
         }

         if((this.bitField & 4) == 4) {
            output.a(3, this.name);
         }

         if((this.bitField & 8) == 8) {
            output.a(4, this.url);
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.e(1, this.network);
            }

            if((this.bitField & 2) == 2) {
               size += com.appbrain.e.g.b(2, this.data);
            }

            if((this.bitField & 4) == 4) {
               size += com.appbrain.e.g.b(3, this.name);
            }

            if((this.bitField & 8) == 8) {
               size += com.appbrain.e.g.b(4, this.url);
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      /**
       * Bit assignment: 1 = network, 2 = data, 4 = name, 8 = url.
       */
      private boolean hasData() {
         return (this.bitField & 2) == 2;
      }

      private boolean hasName() {
         return (this.bitField & 4) == 4;
      }

      public static final class AdTargetBuilder extends GeneratedMessage.Builder implements AdMessages.AdTargetOrBuilder {
         public AdTargetBuilder() {
            super(AdMessages.AdTarget.getDefaultInstance());
         }

         public AdTargetBuilder(byte unused) {
            this();
         }
      }
   }

   public interface AdResultOrBuilder extends MessageOrBuilder {
   }

   /**
    * Holds raw data plus a result code that is restricted to ResultCode numbers.
    */
   public static final class AdResult extends GeneratedMessage implements AdMessages.AdResultOrBuilder {
      public static final AdMessages.AdResult DEFAULT_INSTANCE = new AdMessages.AdResult();
      public static volatile Parser PARSER;
      public int bitField;
      public Result data;
      public int result;

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdResult() {
         this.data = Result.EMPTY;
         // The default for result is 1, the number of SHOWN, not 0. A record without field 2
         // therefore reads as SHOWN through the stored number, while hasResult stays false.
         this.result = 1;
      }

      public static AdMessages.AdResult.AdResultBuilder newBuilder() {
         return (AdMessages.AdResult.AdResultBuilder)DEFAULT_INSTANCE.h();
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.l();
      }

      public static AdMessages.AdResult getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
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
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdResult other = (AdMessages.AdResult)second;
            this.data = visitor.a(this.hasData(), this.data, other.hasData(), other.data);
            this.result = visitor.a(this.hasResult(), this.result, other.hasResult(), other.result);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Tag 10 is field 1, the raw bytes of data.
                     this.bitField |= 1;
                     this.data = input.j();
                     break;
                  // Tag 16 is field 2 as a varint enum number.
                  case 16:
                     int resultValue = input.k();
                     AdMessages.ResultCode resultCode;
                     // This switch mirrors the numbers in ResultCode: 1 to 6 are accepted and
                     // anything else gives null. When ResultCode gains a constant, this switch
                     // must gain a case, or the new value will be diverted into the unknown
                     // fields.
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
                        super.a(2, resultValue);
                     } else {
                        this.bitField |= 2;
                        this.result = resultValue;
                     }
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdResult.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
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
      public final void a(com.appbrain.e.g output) throws IOException {
         if((this.bitField & 1) == 1) {
            output.a(1, this.data);
         }

         if((this.bitField & 2) == 2) {
            // result is written only when bit 2 is set, so the default of 1 alone never reaches
            // the output.
            output.b(2, this.result);
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.b(1, this.data);
            }

            if((this.bitField & 2) == 2) {
               size += com.appbrain.e.g.e(2, this.result);
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      /**
       * Bit assignment: 1 = data, 2 = result.
       */
      private boolean hasData() {
         return (this.bitField & 1) == 1;
      }

      private boolean hasResult() {
         return (this.bitField & 2) == 2;
      }

      public static void setData(AdMessages.AdResult adResult, Result data) {
         // Null is rejected, so a present data field is never null.
         if(data == null) {
            throw new NullPointerException();
         } else {
            adResult.bitField |= 1;
            adResult.data = data;
         }
      }

      public static void setResult(AdMessages.AdResult adResult, AdMessages.ResultCode resultCode) {
         if(resultCode == null) {
            throw new NullPointerException();
         } else {
            adResult.bitField |= 2;
            // The enum's own number is what gets stored, so result always holds a value that the
            // parser would also accept.
            adResult.result = resultCode.a();
         }
      }

      public static final class AdResultBuilder extends GeneratedMessage.Builder implements AdMessages.AdResultOrBuilder {
         public AdResultBuilder() {
            super(AdMessages.AdResult.getDefaultInstance());
         }

         public AdResultBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdResult.AdResultBuilder setResult(AdMessages.ResultCode resultCode) {
            this.d();
            AdMessages.AdResult.setResult((AdMessages.AdResult)this.b, resultCode);
            return this;
         }

         public final AdMessages.AdResult.AdResultBuilder setData(Result data) {
            this.d();
            AdMessages.AdResult.setData((AdMessages.AdResult)this.b, data);
            return this;
         }
      }
   }

   public interface AdEventOrBuilder extends MessageOrBuilder {
   }

   public static final class AdEvent extends GeneratedMessage implements AdMessages.AdEventOrBuilder {
      public static final AdMessages.AdEvent DEFAULT_INSTANCE = new AdMessages.AdEvent();
      public static volatile Parser PARSER;
      public int bitField;
      public int errorCode;
      public AdEventProtos.AdType info;
      public int loadTime;
      public String placementId = "";
      public int retryCount;
      public ProtoInternal.ProtoList results;
      public long timestamp;

      static {
         DEFAULT_INSTANCE.g();
      }

      public AdEvent() {
         this.results = GeneratedMessage.m();
      }

      public static AdMessages.AdEvent.AdEventBuilder newBuilder() {
         return (AdMessages.AdEvent.AdEventBuilder)DEFAULT_INSTANCE.h();
      }

      public static Parser getParser() {
         return DEFAULT_INSTANCE.l();
      }

      public static AdMessages.AdEvent getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Object a(GeneratedMessage.MethodToInvoke method, Object first, Object second) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new AdMessages.AdEvent();
         case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
         case MAKE_IMMUTABLE:
            // Freezes the results list. addResult and the parser both copy it before appending.
            this.results.b();
            return null;
         case NEW_BUILDER:
            return new AdMessages.AdEvent.AdEventBuilder((byte)0);
         case VISIT:
            GeneratedMessage.Visitor visitor = (GeneratedMessage.Visitor)first;
            AdMessages.AdEvent other = (AdMessages.AdEvent)second;
            // placementId, timestamp and the int fields merge through their presence flags.
            // results merges as a list, and info merges as a message.
            this.placementId = visitor.a(this.hasPlacementId(), this.placementId, other.hasPlacementId(), other.placementId);
            this.timestamp = visitor.a(this.hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
            this.results = visitor.a(this.results, other.results);
            this.retryCount = visitor.a(this.hasRetryCount(), this.retryCount, other.hasRetryCount(), other.retryCount);
            this.loadTime = visitor.a(this.hasLoadTime(), this.loadTime, other.hasLoadTime(), other.loadTime);
            this.errorCode = visitor.a(this.hasErrorCode(), this.errorCode, other.hasErrorCode(), other.errorCode);
            this.info = (AdEventProtos.AdType)visitor.a(this.info, other.info);
            if(visitor == GeneratedMessage.Visitors.a) {
               this.bitField |= other.bitField;
            }

            return this;
         case MERGE_FROM_STREAM:
            CodedInput input = (CodedInput)first;
            ExtensionRegistry registry = (ExtensionRegistry)second;
            boolean done = false;

            while(!done) {
               try {
                  int tag = input.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 18:
                     // Tags here start at field 2. Fields 1 and 7 are not decoded by name, so if
                     // they appear they go to the unknown-field set by default.
                     String placementValue = input.i();
                     this.bitField |= 1;
                     this.placementId = placementValue;
                     break;
                  case 24:
                     this.bitField |= 2;
                     // Tag 24 is field 3, a 64-bit varint.
                     this.timestamp = input.d();
                     break;
                  case 34:
                     if(!this.results.a()) {
                        this.results = GeneratedMessage.a(this.results);
                     }

                     this.results.add((AdMessages.AdResult)input.a(AdMessages.AdResult.getParser(), registry));
                     break;
                  case 40:
                     this.bitField |= 4;
                     // Tags 40, 48 and 64 are fields 5, 6 and 8, all int varints with bits 4, 8
                     // and 16.
                     this.retryCount = input.e();
                     break;
                  case 48:
                     this.bitField |= 8;
                     this.loadTime = input.e();
                     break;
                  case 64:
                     this.bitField |= 16;
                     this.errorCode = input.e();
                     break;
                  case 74:
                     // Tag 74 is field 9. Bit 32 tracks info, and a repeated field 9 merges into
                     // the info already held.
                     AdEventProtos.AdType.AdTypeBuilder infoBuilder = null;
                     if((this.bitField & 32) == 32) {
                        infoBuilder = (AdEventProtos.AdType.AdTypeBuilder)this.info.h();
                     }

                     this.info = (AdEventProtos.AdType)input.a(AdEventProtos.AdType.newDefault(), registry);
                     if(infoBuilder != null) {
                        infoBuilder.a(this.info);
                        this.info = (AdEventProtos.AdType)infoBuilder.e();
                     }

                     this.bitField |= 32;
                     break;
                  default:
                     if(!a(tag, input)) {
                        done = true;
                     }
                  }
               } catch (com.appbrain.e.o exception) {
                  throw new RuntimeException(exception.a(this));
               } catch (IOException exception) {
                  throw new RuntimeException((new com.appbrain.e.o(exception.getMessage())).a(this));
               }
            }
            break;
         case GET_DEFAULT_INSTANCE:
            break;
         case GET_PARSER:
            if(PARSER == null) {
               synchronized(AdMessages.AdEvent.class) {
                  if(PARSER == null) {
                     PARSER = new GeneratedMessage.DefaultInstanceParser(DEFAULT_INSTANCE);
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
      public final void a(com.appbrain.e.g output) throws IOException {
         if((this.bitField & 1) == 1) {
            // Written in field order 2, 3, 4, 5, 6, 8, 9, followed by the unknown fields.
            output.a(2, this.placementId);
         }

         if((this.bitField & 2) == 2) {
            output.a(3, this.timestamp);
         }

         for(int index = 0; index < this.results.size(); ++index) {
            output.a(4, (Message)this.results.get(index));
         }

         if((this.bitField & 4) == 4) {
            output.b(5, this.retryCount);
         }

         if((this.bitField & 8) == 8) {
            output.b(6, this.loadTime);
         }

         if((this.bitField & 16) == 16) {
            output.b(8, this.errorCode);
         }

         if((this.bitField & 32) == 32) {
            output.a(9, this.getInfo());
         }

         this.b.a(output);
      }

      @Override
      public final int d() {
         int cached = this.c;
         if(cached != -1) {
            return cached;
         } else {
            int size = 0;
            if((this.bitField & 1) == 1) {
               size += com.appbrain.e.g.b(2, this.placementId);
            }

            if((this.bitField & 2) == 2) {
               // The timestamp size uses the 64-bit varint encoding, to match the long that is
               // written under field 3.
               size += com.appbrain.e.g.c(3, this.timestamp);
            }

            for(int index = 0; index < this.results.size(); ++index) {
               size += com.appbrain.e.g.b(4, (Message)this.results.get(index));
            }

            if((this.bitField & 4) == 4) {
               size += com.appbrain.e.g.d(5, this.retryCount);
            }

            if((this.bitField & 8) == 8) {
               size += com.appbrain.e.g.d(6, this.loadTime);
            }

            if((this.bitField & 16) == 16) {
               size += com.appbrain.e.g.d(8, this.errorCode);
            }

            if((this.bitField & 32) == 32) {
               size += com.appbrain.e.g.b(9, this.getInfo());
            }

            int total = size + this.b.d();
            this.c = total;
            return total;
         }
      }

      /**
       * Bit assignment: 1 = placementId, 2 = timestamp, 4 = retryCount, 8 = loadTime, 16 =
       * errorCode, 32 = info.
       */
      private boolean hasPlacementId() {
         return (this.bitField & 1) == 1;
      }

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

      public final AdEventProtos.AdType getInfo() {
         AdEventProtos.AdType current = this.info;
         return current == null?AdEventProtos.AdType.getDefaultInstance():current;
      }

      /**
       * Any int is accepted, including negative ones. A negative int varint takes the full
       * ten-byte form on the wire.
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
       * Builds the result at the time of the call and appends it after any earlier ones. Unlike
       * addEvent, there is no explicit null check here.
       */
      public static void addResult(AdMessages.AdEvent event, AdMessages.AdResult.AdResultBuilder builder) {
         if(!event.results.a()) {
            event.results = GeneratedMessage.a(event.results);
         }

         event.results.add((AdMessages.AdResult)builder.f());
      }

      public static void setInfo(AdMessages.AdEvent event, AdEventProtos.AdType info) {
         if(info == null) {
            throw new NullPointerException();
         } else {
            event.info = info;
            event.bitField |= 32;
         }
      }

      /**
       * Null is rejected. An empty string is accepted and still marks the field present.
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

      public static final class AdEventBuilder extends GeneratedMessage.Builder implements AdMessages.AdEventOrBuilder {
         public AdEventBuilder() {
            super(AdMessages.AdEvent.getDefaultInstance());
         }

         public AdEventBuilder(byte unused) {
            this();
         }

         public final AdMessages.AdEvent.AdEventBuilder setRetryCount(int retryCount) {
            this.d();
            AdMessages.AdEvent.setRetryCount((AdMessages.AdEvent)this.b, retryCount);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setTimestamp(long timestamp) {
            this.d();
            AdMessages.AdEvent.setTimestamp((AdMessages.AdEvent)this.b, timestamp);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder addResult(AdMessages.AdResult.AdResultBuilder builder) {
            this.d();
            AdMessages.AdEvent.addResult((AdMessages.AdEvent)this.b, builder);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setInfo(AdEventProtos.AdType info) {
            this.d();
            AdMessages.AdEvent.setInfo((AdMessages.AdEvent)this.b, info);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setPlacementId(String placementId) {
            this.d();
            AdMessages.AdEvent.setPlacementId((AdMessages.AdEvent)this.b, placementId);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setLoadTime(int loadTime) {
            this.d();
            AdMessages.AdEvent.setLoadTime((AdMessages.AdEvent)this.b, loadTime);
            return this;
         }

         public final AdMessages.AdEvent.AdEventBuilder setErrorCode(int errorCode) {
            this.d();
            AdMessages.AdEvent.setErrorCode((AdMessages.AdEvent)this.b, errorCode);
            return this;
         }

         /**
          * Reads go straight to the builder's current instance. With nothing set, they give 0 or
          * the default info.
          */
         public final long getTimestamp() {
            return ((AdMessages.AdEvent)this.b).getTimestamp();
         }

         public final int getRetryCount() {
            return ((AdMessages.AdEvent)this.b).getRetryCount();
         }

         public final AdEventProtos.AdType getInfo() {
            return ((AdMessages.AdEvent)this.b).getInfo();
         }
      }
   }

   /**
    * Numbering starts at 1, with no constant for 0. The parser's switch in AdResult must list the
    * same numbers.
    */
   public enum ResultCode implements ProtoInternal.EnumValue {
      SHOWN(1),
      ADAPTER_NOT_FOUND(2),
      NO_FILL(3),
      ERROR(4),
      TIMEOUT(5),
      LOADED(6);

      public static final ProtoInternal.EnumValueMap internalValueMap = new ResultCodeValueMap();
      public final int value;

      private ResultCode(int value) {
         this.value = value;
      }

      /**
       * Returns the wire number that is stored in AdResult.result.
       */
      public final int a() {
         return this.value;
      }
   }
}
