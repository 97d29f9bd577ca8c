/*
 * Defines protocol-buffer-lite message types (ad kind and weight, session, click, app metadata,
 * event, key/value extras, request, dialog, and batches of client events) together with their
 * enums and number-to-enum maps. Every message follows one scheme: optional scalars are paired
 * with bits in an int presence mask; dynamicMethod parses by switching on wire tags, merges
 * through a visitor and builds new instances; writeTo emits the set fields in field-number order;
 * getSerializedSize computes the same bytes once and caches them. Callers get a builder from
 * createBuilder, and each builder setter first calls copyOnWrite and then a static setter that
 * stores the value and its presence bit. Each type's shared default instance is frozen in a static
 * block and also backs the lazily created parser.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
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
 * Holds no state of its own; every message, enum, builder and value map is a nested static type so
 * they share one namespace.
 */
public final class AdEventProtos {
    /**
     * Wire numbers start at 3 and run to 10 with no gaps; the enum has no valueOf(int), so Click's
     * parser maps numbers with its own switch and ClickTypeValueMap scans values() instead.
     */
    public enum ClickType implements Internal.EnumLite {
        CLICK(3),
        INSTALL(4),
        UNINSTALL(5),
        FINAL_CHECK(6),
        INVALID_URL(7),
        INTERNAL_LOG(8),
        CANCELED_CLICK(9),
        VALID_URL(10),
        ;

        /**
         * Wire number stored into Click.outcome by setOutcome through getNumber.
         */
        public final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Number-to-constant map for this enum, resolved by linear scan over the eight constants;
         * an unmapped number such as 2 gives null.
         */
        public static final Internal.EnumLiteMap internalValueMap = new ClickTypeValueMap();

        private ClickType(int n2) {
            this.value = n2;
        }
    }

    /**
     * Wire numbers are sparse (3, 4, 13, 14 and 15 are not used) and include -1, which is the
     * default source of Request2; numbers outside the set map to null.
     */
    public enum Source implements Internal.EnumLite {
        UNKNOWN_SOURCE(-1),
        DIRECT(0),
        INTERSTITIAL(1),
        MAYBE_INTERSTITIAL(2),
        BANNER(5),
        FRAGMENT(6),
        SKIPPED_INTERSTITIAL(7),
        APP_ALERT(8),
        DIRECT_CLICK(9),
        NO_PLAY_STORE(10),
        USER_COMEBACK_INTERSTITIAL_EVENT(11),
        ACTIVITY_STARTED_INTERSTITIAL_EVENT(12),
        IN_STREAM_AD_LISTVIEW(16),
        SINGLE_APP_INTERSTITIAL(17),
        ADLIST_LISTVIEW(18),
        ;

        public final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number to its constant by a switch; Request2's parser uses a null result to
         * decide that the number is kept as an unknown field instead of being stored in source.
         */
        public static Source valueOf(int n) {
            switch (n) {
                case 18: {
                    return ADLIST_LISTVIEW;
                }

                case 17: {
                    return SINGLE_APP_INTERSTITIAL;
                }

                case 16: {
                    return IN_STREAM_AD_LISTVIEW;
                }

                case 12: {
                    return ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                }

                case 11: {
                    return USER_COMEBACK_INTERSTITIAL_EVENT;
                }

                case 10: {
                    return NO_PLAY_STORE;
                }

                case 9: {
                    return DIRECT_CLICK;
                }

                case 8: {
                    return APP_ALERT;
                }

                case 7: {
                    return SKIPPED_INTERSTITIAL;
                }

                case 6: {
                    return FRAGMENT;
                }

                case 5: {
                    return BANNER;
                }

                case 2: {
                    return MAYBE_INTERSTITIAL;
                }

                case 1: {
                    return INTERSTITIAL;
                }

                case 0: {
                    return DIRECT;
                }

                // A negative number like this one is written as an int32 varint, which always
                // takes ten bytes on the wire.
                case -1: {
                    return UNKNOWN_SOURCE;
                }

                // Unlisted numbers, such as 3 or 13, return null rather than throwing, so callers
                // must check the result.
                default: {
                    return null;
                }
            }
        }

        /**
         * Lookup object for this enum; scans all fifteen constants on each call and returns null
         * when none matches.
         */
        public static final Internal.EnumLiteMap internalValueMap = new SourceValueMap();

        private Source(int n2) {
            this.value = n2;
        }
    }

    /**
     * Message with two optional fields: kind (field 1, an AdKind number, presence bit 1) and
     * weight (field 2, int32, presence bit 2).
     */
    public static final class AdType extends GeneratedMessageLite implements AdTypeOrBuilder {
        /**
         * Single dispatch point that the protobuf-lite base class calls for creation, merging,
         * parsing and parser access; the two Object arguments change meaning with the requested
         * operation.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            // Loop flag for MERGE_FROM_STREAM; it stays 0 while tags keep coming and becomes 1 at
            // end of input.
            int done = 0;
            switch (methodToInvoke) {
                // Returns a fresh instance with field defaults (kind 1, weight 0, no presence
                // bits); copies and parses start from such an instance.
                case NEW_MUTABLE_INSTANCE: {
                    return new AdType();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    // Nothing to freeze here because AdType has no repeated fields.
                    return null;
                }

                case NEW_BUILDER: {
                    // The byte argument only selects the private-looking overload; the builder
                    // starts from the default instance.
                    return new AdTypeBuilder((byte) 0);
                }

                // object is the visitor and object2 the other AdType; each visitInt receives both
                // presence flags so the visitor decides per field which value wins or whether the
                // two are equal.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    AdType adType = (AdType) object2;
                    // Stores the visitor's chosen kind number; no enum check happens here, so an
                    // unknown number from the other message is copied as is.
                    this.kind = visitor.visitInt(this.hasKind(), this.kind, adType.hasKind(), adType.kind);
                    this.weight = visitor.visitInt(this.hasWeight(), this.weight, adType.hasWeight(), adType.weight);
                    // Presence bits are combined only for a merge; a comparing visitor leaves the
                    // mask alone. Example: this has only kind (mask 1), other has only weight
                    // (mask 2), merged mask is 3.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= adType.presence;
                    }
                    return this;
                }

                // Reads tag after tag until end of input; each recognised tag stores one field and
                // loops, anything else goes to parseUnknownField.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                // A tag packs field number and wire type as number shifted left by
                                // three ORed with the type, so 8 is field 1 varint and 16 is field
                                // 2 varint; 0 means no more input.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    if (tag == 8) {
                                        int n2 = input.readEnum();
                                        // An unrecognised kind number, for example 5, is stored as
                                        // an unknown varint under field 1 instead; kind and its
                                        // presence bit keep their previous values, and writeTo
                                        // still emits the number through unknownFields.
                                        if (AdKind.valueOf(n2) == null) {
                                            super.mergeVarintField(1, n2);
                                            continue;
                                        }
                                        // Bit 1 is set only after the number is known to be valid,
                                        // so a bad value never marks kind as present.
                                        this.presence |= 1;
                                        this.kind = n2;
                                        continue;
                                    }
                                    // Weight is a plain int32 and is accepted without range
                                    // checks; a later occurrence of the same tag simply overwrites
                                    // the earlier one.
                                    if (tag == 16) {
                                        this.presence |= 2;
                                        this.weight = input.readInt32();
                                        continue;
                                    }
                                    // Keeps any other tag's bytes in unknownFields and continues;
                                    // a false result ends the loop.
                                    if (this.parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                // Reached on tag 0 or when parseUnknownField refuses the tag,
                                // which stops parsing of this message.
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave the loop as an unchecked exception that
                                // carries this partly filled message as the unfinished result.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Other I/O failures are first turned into an
                                // InvalidProtocolBufferException with the same text so callers see
                                // one exception kind with the partial message attached.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Leaving the switch here makes the method return the shared default instance
                    // below.
                    break;
                }

                // The default instance is not returned from this case directly; it falls out of
                // the switch and reaches the shared return at the end.
                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    // Lazily creates the parser with double-checked locking; PARSER is volatile,
                    // so a thread that sees it non-null also sees a fully built parser.
                    if (PARSER == null) {
                        synchronized (AdType.class) {
                            if (PARSER == null) {
                                // The parser builds new messages by asking the default instance
                                // for mutable copies, so it needs defaultInstance to exist first.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    // Any operation kind not listed above is rejected rather than silently
                    // ignored.
                    throw new UnsupportedOperationException();
                }
            }
            // Common exit for MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
            return defaultInstance;
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order, then the preserved
         * unknown fields; a field set to its default value is still written once its bit is set.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                // Kind is written as an int32 varint; for the valid numbers 1 and 2 this gives the
                // same bytes as an enum encoding.
                output.writeInt32(1, this.kind);
            }
            if ((this.presence & 0x2) == 2) {
                output.writeInt32(2, this.weight);
            }
            // Unknown fields go last, including enum numbers the parser could not map.
            this.unknownFields.writeTo(output);
        }

        /**
         * Must produce exactly the byte count writeTo emits, since length prefixes for nested
         * copies of this message are taken from it.
         */
        @Override
        public final int getSerializedSize() {
            // -1 marks a size that has not been computed; any other value is returned as is, so
            // the static setters do not reset it and a size read before a later change stays
            // stale.
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            // Running byte total over the set fields.
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                // Example: kind 2 under field 1 costs one tag byte plus one value byte, 2 in
                // total.
                n2 += CodedOutputStream.computeEnumSize(1, this.kind);
            }
            if ((this.presence & 0x2) == 2) {
                // Example: weight 300 needs a two-byte varint, so one tag byte plus two is 3; with
                // kind 2 also set the total is 5 before unknown fields.
                n2 += CodedOutputStream.computeInt32Size(2, this.weight);
            }
            // Stores the total in the cache before returning so later calls skip the field walk.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Bit 1 of presence marks kind as explicitly set.
         */
        private boolean hasKind() {
            return (this.presence & 1) == 1;
        }

        /**
         * Converts the stored number back to the enum; an unmapped number falls back to
         * INTERSTITIAL, which is also what the default number 1 maps to, so an unset kind reads as
         * INTERSTITIAL.
         */
        public final AdKind getKind() {
            AdKind adKind = AdKind.valueOf(this.kind);
            if (adKind == null) {
                adKind = AdKind.INTERSTITIAL;
            }
            return adKind;
        }

        /**
         * Bit 2 of presence marks weight as set; a weight of 0 with the bit set is still
         * serialized.
         */
        private boolean hasWeight() {
            return (this.presence & 0x2) == 2;
        }

        /**
         * Returns a builder whose instance starts as the frozen default; the first setter copies
         * it before changing anything.
         */
        public static AdTypeBuilder createBuilder() {
            return (AdTypeBuilder) defaultInstance.toBuilder();
        }

        public static AdType getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the parser held by the default instance, creating it on first use through
         * GET_PARSER.
         */
        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Same object as getDefaultInstance; AdTypeBuilder's constructor starts from it.
         */
        public static AdType newDefault() {
            return defaultInstance;
        }

        /**
         * Null until the first GET_PARSER request; volatile for the double-checked creation in
         * dynamicMethod.
         */
        public static volatile Parser PARSER;
        /**
         * Created while the class initializes, before the static block below freezes it; every
         * builder and parser starts from this one shared object.
         */
        public static final AdType defaultInstance = new AdType();
        /**
         * Bit 1 means kind was set, bit 2 means weight was set; only set bits are written or
         * counted.
         */
        public int presence;
        public int weight;
        /**
         * Default number 1 is INTERSTITIAL, so even an unset kind decodes to a valid constant.
         */
        public int kind = 1;

        /**
         * Marks weight present and stores it; any int, including 0 or negatives, is accepted, and
         * a negative weight later costs ten bytes on the wire.
         */
        public static void setWeight(AdType adType, int n) {
            adType.presence |= 2;
            adType.weight = n;
        }

        /**
         * Rejects null before touching the message, so a failed call leaves presence and kind
         * unchanged.
         */
        public static void setKind(AdType adType, AdKind adKind) {
            if (adKind == null) {
                throw new NullPointerException();
            }
            adType.presence |= 1;
            adType.kind = adKind.getNumber();
        }

        static {
            // Runs after defaultInstance is assigned because static initializers run in source
            // order; freezing the shared default keeps builders from changing it in place.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder over one AdType instance; every setter calls copyOnWrite before the static
         * setter so the shared frozen default is never the object being changed.
         */
        public static final class AdTypeBuilder extends GeneratedMessageLite.Builder implements AdTypeOrBuilder {
            public AdTypeBuilder() {
                super(AdType.newDefault());
            }

            /**
             * Overload that just delegates to the no-argument constructor; NEW_BUILDER calls it.
             */
            public AdTypeBuilder(byte b) {
                this();
            }

            /**
             * Chains by returning this; the copy made by copyOnWrite is the object the static
             * setter changes.
             */
            public final AdTypeBuilder setWeight(int n) {
                this.copyOnWrite();
                AdType.setWeight((AdType) this.instance, n);
                return this;
            }

            /**
             * A null kind makes AdType.setKind throw after copyOnWrite has already run, leaving
             * the builder with an unchanged copy.
             */
            public final AdTypeBuilder setKind(AdKind adKind) {
                this.copyOnWrite();
                AdType.setKind((AdType) this.instance, adKind);
                return this;
            }
        }

        /**
         * Two kinds with numbers 1 and 2; 0 and any other number are unmapped, which AdType's
         * parser treats as unknown.
         */
        public enum AdKind implements Internal.EnumLite {
            INTERSTITIAL(1),
            BANNER(2),
            ;

            /**
             * Number-to-constant lookup used through the protobuf enum map interface; it scans the
             * two constants.
             */
            public static final Internal.EnumLiteMap internalValueMap = new AdKindValueMap();
            public final int value;

            public final int getNumber() {
                return this.value;
            }

            /**
             * Returns null for any number other than 1 or 2, which is the signal AdType's parser
             * and getKind check for.
             */
            public static AdKind valueOf(int n) {
                switch (n) {
                    case 1: {
                        return INTERSTITIAL;
                    }

                    case 2: {
                        return BANNER;
                    }

                    default: {
                        return null;
                    }
                }
            }

            private AdKind(int n2) {
                this.value = n2;
            }
        }
    }

    /**
     * Empty marker shared by AdType and its builder so both count as MessageLiteOrBuilder; the
     * same pattern repeats for every message below.
     */
    public interface AdTypeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message holding attempts (field 3, int32), startMillis (field 4, int64), sessionKey (field
     * 5, string) and sessionToken (field 6, string); field numbers 1 and 2 are not used, and
     * presence bits 1, 2, 4 and 8 follow that order.
     */
    public static final class Session2 extends GeneratedMessageLite implements SessionOrBuilder {
        /**
         * Same operation dispatch as AdType, covering four fields and no enum checks.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Session2();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Session2 has no lists, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new SessionBuilder((byte) 0);
                }

                // Each field is handed to the visitor with both presence flags; strings go through
                // visitString and the long through visitLong.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Session2 session = (Session2) object2;
                    this.attempts = visitor.visitInt(this.hasAttempts(), this.attempts, session.hasAttempts(), session.attempts);
                    this.startMillis = visitor.visitLong(this.hasStartMillis(), this.startMillis, session.hasStartMillis(), session.startMillis);
                    this.sessionKey = visitor.visitString(this.hasSessionKey(), this.sessionKey, session.hasSessionKey(), session.sessionKey);
                    this.sessionToken = visitor.visitString(this.hasSessionToken(), this.sessionToken, session.hasSessionToken(), session.sessionToken);
                    // Merging ORs the other message's presence bits in, so a merged session keeps
                    // every field that either side had set.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= session.presence;
                    }
                    return this;
                }

                // Parses the four known tags and hands every other tag to parseUnknownField until
                // end of input.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // 24 is field 3 with varint wire type (3 shifted left 3 is
                                    // 24).
                                    if (tag == 24) {
                                        this.presence |= 1;
                                        this.attempts = input.readInt32();
                                        continue;
                                    }
                                    // 32 is field 4 varint; the value is read as a signed 64-bit
                                    // number.
                                    if (tag == 32) {
                                        this.presence |= 2;
                                        this.startMillis = input.readInt64();
                                        continue;
                                    }
                                    // 42 is field 5 with length-delimited wire type (5 shifted
                                    // left 3, plus 2); readString decodes the bytes as UTF-8.
                                    if (tag == 42) {
                                        // The string is read before the bit is set, so a read
                                        // failure leaves sessionKey marked as absent.
                                        String string = input.readString();
                                        this.presence |= 4;
                                        this.sessionKey = string;
                                        continue;
                                    }
                                    // 50 is field 6 length-delimited, handled the same way as
                                    // sessionKey but with presence bit 8.
                                    if (tag == 50) {
                                        String string = input.readString();
                                        this.presence |= 8;
                                        this.sessionToken = string;
                                        continue;
                                    }
                                    // Unknown fields, including any field 1 or 2 data, are
                                    // preserved for re-serialization.
                                    if (this.parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                // Ends the loop on tag 0 or an unparseable tag.
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the parse failure together with the partially read
                                // session.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Converts plain I/O failures to the protocol exception type
                                // before wrapping.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    // Lazily created on first request and then shared by all threads.
                    if (PARSER == null) {
                        synchronized (Session2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            // Returned after parsing and for GET_DEFAULT_INSTANCE.
            return defaultInstance;
        }

        /**
         * Emits fields 3, 4, 5, 6 in that order, each only when its presence bit is set, followed
         * by unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeInt32(3, this.attempts);
            }
            if ((this.presence & 0x2) == 2) {
                output.writeInt64(4, this.startMillis);
            }
            if ((this.presence & 0x4) == 4) {
                output.writeString(5, this.sessionKey);
            }
            if ((this.presence & 0x8) == 8) {
                output.writeString(6, this.sessionToken);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cached count when present; otherwise sums tag and value sizes for the set
         * fields and caches the total.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                // Example: attempts 1 is one tag byte plus one value byte, 2 bytes.
                n2 += CodedOutputStream.computeInt32Size(3, this.attempts);
            }
            if ((this.presence & 0x2) == 2) {
                // Example: a startMillis of 2 to the 40th needs 41 bits, so six varint bytes plus
                // the tag byte, 7 bytes.
                n2 += CodedOutputStream.computeInt64Size(4, this.startMillis);
            }
            if ((this.presence & 0x4) == 4) {
                // A string costs its tag byte, a length varint and its UTF-8 bytes: a 20-byte key
                // costs 1 + 1 + 20 = 22.
                n2 += CodedOutputStream.computeStringSize(5, this.sessionKey);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += CodedOutputStream.computeStringSize(6, this.sessionToken);
            }
            // The sum, including unknown fields, is cached in memoizedSerializedSize and returned.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Bit 1 marks attempts as set; the hidden has-methods only feed the VISIT case.
         */
        private boolean hasAttempts() {
            return (this.presence & 1) == 1;
        }

        /**
         * Returns 0 when never set, since only the presence bit tells unset from zero.
         */
        public final int getAttempts() {
            return this.attempts;
        }

        private boolean hasStartMillis() {
            return (this.presence & 0x2) == 2;
        }

        /**
         * Returns 0 when never set.
         */
        public final long getStartMillis() {
            return this.startMillis;
        }

        private boolean hasSessionKey() {
            return (this.presence & 0x4) == 4;
        }

        /**
         * Returns the empty string when never set; hasSessionKey is the only way to tell unset
         * from explicitly empty.
         */
        public final String getSessionKey() {
            return this.sessionKey;
        }

        private boolean hasSessionToken() {
            return (this.presence & 0x8) == 8;
        }

        public final String getSessionToken() {
            return this.sessionToken;
        }

        public static Session2 getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Builder that starts from the frozen default and copies it on the first setter call.
         */
        public static SessionBuilder createBuilder() {
            return (SessionBuilder) defaultInstance.toBuilder();
        }

        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Created on first use; volatile for the lock-free check in GET_PARSER.
         */
        public static volatile Parser PARSER;
        /**
         * Shared default; the static block below freezes it.
         */
        public static final Session2 defaultInstance = new Session2();
        /**
         * Bit 1 attempts, bit 2 startMillis, bit 4 sessionKey, bit 8 sessionToken.
         */
        public int presence;
        public int attempts;
        public long startMillis;
        /**
         * Empty strings rather than null, so getters never return null.
         */
        public String sessionKey = "";
        public String sessionToken = "";

        /**
         * Rejects null before changing anything, then marks bit 4 and stores the key.
         */
        public static void setSessionKey(Session2 session, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            session.presence |= 0x4;
            session.sessionKey = string;
        }

        /**
         * Any int is accepted; negative values cost ten bytes when written.
         */
        public static void setAttempts(Session2 session, int n) {
            session.presence |= 1;
            session.attempts = n;
        }

        /**
         * Any long is accepted and marks bit 2.
         */
        public static void setStartMillis(Session2 session, long l) {
            session.presence |= 0x2;
            session.startMillis = l;
        }

        /**
         * Rejects null, then marks bit 8 and stores the token.
         */
        public static void setSessionToken(Session2 session, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            session.presence |= 0x8;
            session.sessionToken = string;
        }

        static {
            // Freezes the shared default after it is assigned above.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder over a Session2; each setter copies the instance first so the frozen default is
         * never changed.
         */
        public static final class SessionBuilder extends GeneratedMessageLite.Builder implements SessionOrBuilder {
            public SessionBuilder() {
                super(Session2.getDefaultInstance());
            }

            public SessionBuilder(byte b) {
                this();
            }

            /**
             * Returns this so calls can be chained.
             */
            public final SessionBuilder setAttempts(int n) {
                this.copyOnWrite();
                Session2.setAttempts((Session2) this.instance, n);
                return this;
            }

            public final SessionBuilder setStartMillis(long l) {
                this.copyOnWrite();
                Session2.setStartMillis((Session2) this.instance, l);
                return this;
            }

            /**
             * A null key throws from Session2.setSessionKey after the copy is made.
             */
            public final SessionBuilder setSessionKey(String string) {
                this.copyOnWrite();
                Session2.setSessionKey((Session2) this.instance, string);
                return this;
            }

            public final SessionBuilder setSessionToken(String string) {
                this.copyOnWrite();
                Session2.setSessionToken((Session2) this.instance, string);
                return this;
            }
        }
    }

    /**
     * Marker linking Session2 and its builder to MessageLiteOrBuilder.
     */
    public interface SessionOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with app (field 1, nested Resources.Resource), url (2), outcome (4, a ClickType
     * number), timeMillis (5), latencyMillis (6), sourceName (7), destination (8), redirected (9)
     * and timestamp (11); fields 3 and 10 are unused, and presence bits run 0x1 to 0x100 in that
     * field order.
     */
    public static final class Click extends GeneratedMessageLite implements ClickOrBuilder {
        /**
         * Operation dispatch with one nested message and one enum-checked field.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Click();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new ClickBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Click click = (Click) object2;
                    // Nested messages carry no has-flag in the visitor call; a null app counts as
                    // absent and the visitor merges or keeps the non-null side.
                    this.app = (Resources.Resource) visitor.visitMessage(this.app, click.app);
                    this.url = visitor.visitString(this.hasUrl(), this.url, click.hasUrl(), click.url);
                    this.outcome = visitor.visitInt(this.hasOutcome(), this.outcome, click.hasOutcome(), click.outcome);
                    this.timeMillis = visitor.visitLong(this.hasTimeMillis(), this.timeMillis, click.hasTimeMillis(), click.timeMillis);
                    this.latencyMillis = visitor.visitLong(this.hasLatencyMillis(), this.latencyMillis, click.hasLatencyMillis(), click.latencyMillis);
                    this.sourceName = visitor.visitString(this.hasSourceName(), this.sourceName, click.hasSourceName(), click.sourceName);
                    this.destination = visitor.visitString(this.hasDestination(), this.destination, click.hasDestination(), click.destination);
                    // Boolean fields also pass their presence flags, so a merged false from a side
                    // with the bit set is kept as explicitly set.
                    this.redirected = visitor.visitBoolean(this.hasRedirected(), this.redirected, click.hasRedirected(), click.redirected);
                    this.timestamp = visitor.visitLong(this.hasTimestamp(), this.timestamp, click.hasTimestamp(), click.timestamp);
                    // Merging ORs in the other presence mask, so merged app presence follows bit 1
                    // of either side.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= click.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    // The registry is passed on to the nested Resource parse.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // 10 is field 1 length-delimited. A second occurrence of the
                                    // app field is merged into the first, so two partial Resource
                                    // messages combine instead of the later one replacing the
                                    // earlier.
                                    if (tag == 10) {
                                        GeneratedMessageLite.Builder resource;
                                        // A builder is made only when bit 1 says an app is already
                                        // stored.
                                        if ((this.presence & 1) == 1) {
                                            resource = (Resources.Resource.ResourceBuilder) this.app.toBuilder();
                                        } else {
                                            resource = null;
                                        }
                                        // Parses one complete length-prefixed Resource with its
                                        // own parser and the same registry.
                                        this.app = (Resources.Resource) input.readMessage(Resources.Resource.getParser(), extensionRegistry);
                                        if (resource != null) {
                                            // Fields set in the newly read app are applied on top
                                            // of the earlier one, then buildPartial returns the
                                            // result without an initialization check.
                                            resource.mergeFrom(this.app);
                                            this.app = (Resources.Resource) resource.buildPartial();
                                        }
                                        // Bit 1 is set whether this was the first or a later
                                        // occurrence.
                                        this.presence |= 1;
                                        continue;
                                    }
                                    // 18 is field 2 length-delimited.
                                    if (tag == 18) {
                                        String string = input.readString();
                                        this.presence |= 2;
                                        this.url = string;
                                        continue;
                                    }
                                    // 32 is field 4 varint; the switch below repeats ClickType's
                                    // number set because ClickType has no valueOf.
                                    if (tag == 32) {
                                        int n2 = input.readEnum();
                                        ClickType clickType;
                                        switch (n2) {
                                            case 3: {
                                                clickType = ClickType.CLICK;
                                                break;
                                            }

                                            case 4: {
                                                clickType = ClickType.INSTALL;
                                                break;
                                            }

                                            case 5: {
                                                clickType = ClickType.UNINSTALL;
                                                break;
                                            }

                                            case 6: {
                                                clickType = ClickType.FINAL_CHECK;
                                                break;
                                            }

                                            case 7: {
                                                clickType = ClickType.INVALID_URL;
                                                break;
                                            }

                                            case 8: {
                                                clickType = ClickType.INTERNAL_LOG;
                                                break;
                                            }

                                            case 9: {
                                                clickType = ClickType.CANCELED_CLICK;
                                                break;
                                            }

                                            case 10: {
                                                clickType = ClickType.VALID_URL;
                                                break;
                                            }

                                            // Any other number, such as 0, 2 or 11, leaves
                                            // clickType null.
                                            default: {
                                                clickType = null;
                                                break;
                                            }
                                        }

                                        // An unmapped outcome is stored as an unknown varint under
                                        // field 4; outcome keeps its previous value and bit 0x4
                                        // stays as it was.
                                        if (clickType == null) {
                                            super.mergeVarintField(4, n2);
                                            continue;
                                        }
                                        this.presence |= 0x4;
                                        // The raw number is stored, not the enum, matching how
                                        // setOutcome stores getNumber.
                                        this.outcome = n2;
                                        continue;
                                    }
                                    // 40 is field 5 varint, read as int64.
                                    if (tag == 40) {
                                        this.presence |= 0x8;
                                        this.timeMillis = input.readInt64();
                                        continue;
                                    }
                                    // 48 is field 6 varint, read as int64.
                                    if (tag == 48) {
                                        this.presence |= 0x10;
                                        this.latencyMillis = input.readInt64();
                                        continue;
                                    }
                                    // 58 is field 7 length-delimited.
                                    if (tag == 58) {
                                        String string = input.readString();
                                        // Same effect as an OR-assignment of bit 0x20.
                                        this.presence = 0x20 | this.presence;
                                        this.sourceName = string;
                                        continue;
                                    }
                                    // 66 is field 8 length-delimited.
                                    if (tag == 66) {
                                        String string = input.readString();
                                        this.presence |= 0x40;
                                        this.destination = string;
                                        continue;
                                    }
                                    // 72 is field 9 varint, decoded as a boolean.
                                    if (tag == 72) {
                                        this.presence |= 0x80;
                                        this.redirected = input.readBool();
                                        continue;
                                    }
                                    // 88 is field 11 varint (11 shifted left 3); field 10 has no
                                    // case and would go to unknown fields.
                                    if (tag == 88) {
                                        this.presence |= 0x100;
                                        this.timestamp = input.readInt64();
                                        continue;
                                    }
                                    // Anything unrecognised is stored as an unknown field; a false
                                    // return ends the loop.
                                    if (this.parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures surface as unchecked exceptions carrying the partly
                                // read click.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Click.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes set fields by number: 1, 2, 4, 5, 6, 7, 8, 9, 11, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                // getAppOrDefault writes an empty Resource if app is null while bit 1 is set.
                output.writeMessage(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                output.writeString(2, this.url);
            }
            if ((this.presence & 0x4) == 4) {
                // Outcome is written as an int32 varint; every ClickType number is between 3 and
                // 10, so this is one value byte.
                output.writeInt32(4, this.outcome);
            }
            if ((this.presence & 0x8) == 8) {
                output.writeInt64(5, this.timeMillis);
            }
            if ((this.presence & 0x10) == 16) {
                output.writeInt64(6, this.latencyMillis);
            }
            if ((this.presence & 0x20) == 32) {
                output.writeString(7, this.sourceName);
            }
            if ((this.presence & 0x40) == 64) {
                output.writeString(8, this.destination);
            }
            if ((this.presence & 0x80) == 128) {
                output.writeBool(9, this.redirected);
            }
            if ((this.presence & 0x100) == 256) {
                // Field 11 is written after field 9, keeping field-number order.
                output.writeInt64(11, this.timestamp);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; returns the cache when already computed.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                // Nested message cost is its tag byte, a varint of its length, and its own
                // serialized size.
                n2 += CodedOutputStream.computeMessageSize(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                // Example: a 20-byte url costs 1 tag byte + 1 length byte + 20 = 22.
                n2 += CodedOutputStream.computeStringSize(2, this.url);
            }
            if ((this.presence & 0x4) == 4) {
                // Outcome costs 2 bytes, one tag byte and one value byte for any ClickType number.
                n2 += CodedOutputStream.computeEnumSize(4, this.outcome);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += CodedOutputStream.computeInt64Size(5, this.timeMillis);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += CodedOutputStream.computeInt64Size(6, this.latencyMillis);
            }
            if ((this.presence & 0x20) == 32) {
                n2 += CodedOutputStream.computeStringSize(7, this.sourceName);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += CodedOutputStream.computeStringSize(8, this.destination);
            }
            if ((this.presence & 0x80) == 128) {
                // A boolean always costs 2 bytes: one tag byte and one value byte.
                n2 += CodedOutputStream.computeBoolSize(9, this.redirected);
            }
            if ((this.presence & 0x100) == 256) {
                // Field 11 still fits a single tag byte, since tags below 128 need one varint
                // byte.
                n2 += CodedOutputStream.computeInt64Size(11, this.timestamp);
            }
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Shields writeTo and getSerializedSize from a null app by substituting the shared empty
         * Resource.
         */
        private Resources.Resource getAppOrDefault() {
            Resources.Resource resource = this.app;
            return resource == null ? Resources.Resource.getDefaultInstance() : resource;
        }

        /**
         * The has-methods here are private and serve only the VISIT case.
         */
        private boolean hasUrl() {
            return (this.presence & 0x2) == 2;
        }

        private boolean hasOutcome() {
            return (this.presence & 0x4) == 4;
        }

        /**
         * Bit 0x100 belongs to timestamp, the ninth field in order.
         */
        private boolean hasTimestamp() {
            return (this.presence & 0x100) == 256;
        }

        private boolean hasTimeMillis() {
            return (this.presence & 0x8) == 8;
        }

        private boolean hasLatencyMillis() {
            return (this.presence & 0x10) == 16;
        }

        private boolean hasSourceName() {
            return (this.presence & 0x20) == 32;
        }

        private boolean hasDestination() {
            return (this.presence & 0x40) == 64;
        }

        private boolean hasRedirected() {
            return (this.presence & 0x80) == 128;
        }

        public static Click getDefaultInstance() {
            return defaultInstance;
        }

        public static ClickBuilder createBuilder() {
            // Builder starting from the frozen default instance.
            return (ClickBuilder) defaultInstance.toBuilder();
        }

        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Created on first use and then shared.
         */
        public static volatile Parser PARSER;
        public static final Click defaultInstance = new Click();
        /**
         * Bits: 0x1 app, 0x2 url, 0x4 outcome, 0x8 timeMillis, 0x10 latencyMillis, 0x20
         * sourceName, 0x40 destination, 0x80 redirected, 0x100 timestamp.
         */
        public int presence;
        /**
         * Null until set or parsed; readers go through getAppOrDefault.
         */
        public Resources.Resource app;
        public long timeMillis;
        public long latencyMillis;
        public boolean redirected;
        public long timestamp;
        public String url = "";
        /**
         * Default outcome 3 is ClickType.CLICK, though it is only written once bit 0x4 is set.
         */
        public int outcome = 3;
        public String sourceName = "";
        public String destination = "";

        /**
         * Takes no flag: it always stores true and marks bit 0x80.
         */
        public static void setRedirected(Click click) {
            click.presence |= 0x80;
            click.redirected = true;
        }

        public static void setTimeMillis(Click click, long l) {
            click.presence |= 0x8;
            click.timeMillis = l;
        }

        /**
         * Null is rejected before any change; otherwise stores the Resource and marks bit 1.
         */
        public static void setApp(Click click, Resources.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            click.app = resource;
            click.presence |= 1;
        }

        /**
         * Stores the enum's wire number and marks bit 0x4; null throws before changes.
         */
        public static void setOutcome(Click click, ClickType clickType) {
            if (clickType == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x4;
            click.outcome = clickType.getNumber();
        }

        /**
         * Rejects null, then stores the url under bit 0x2.
         */
        public static void setUrl(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x2;
            click.url = string;
        }

        /**
         * Any long is accepted under bit 0x10.
         */
        public static void setLatencyMillis(Click click, long l) {
            click.presence |= 0x10;
            click.latencyMillis = l;
        }

        public static void setSourceName(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x20;
            click.sourceName = string;
        }

        /**
         * Any long is accepted under bit 0x100.
         */
        public static void setTimestamp(Click click, long l) {
            click.presence |= 0x100;
            click.timestamp = l;
        }

        public static void setDestination(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x40;
            click.destination = string;
        }

        static {
            // Freezes the shared default after it has been created above.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder over one Click; each setter copies the instance before changing it and returns
         * this.
         */
        public static final class ClickBuilder extends GeneratedMessageLite.Builder implements ClickOrBuilder {
            public ClickBuilder() {
                super(Click.getDefaultInstance());
            }

            public ClickBuilder(byte b) {
                this();
            }

            public final ClickBuilder setUrl(String string) {
                this.copyOnWrite();
                Click.setUrl((Click) this.instance, string);
                return this;
            }

            /**
             * A null resource throws from Click.setApp after the copy is made.
             */
            public final ClickBuilder setApp(Resources.Resource resource) {
                this.copyOnWrite();
                Click.setApp((Click) this.instance, resource);
                return this;
            }

            public final ClickBuilder setOutcome(ClickType clickType) {
                this.copyOnWrite();
                Click.setOutcome((Click) this.instance, clickType);
                return this;
            }

            public final ClickBuilder setTimeMillis(long l) {
                this.copyOnWrite();
                Click.setTimeMillis((Click) this.instance, l);
                return this;
            }

            public final ClickBuilder setSourceName(String string) {
                this.copyOnWrite();
                Click.setSourceName((Click) this.instance, string);
                return this;
            }

            public final ClickBuilder setLatencyMillis(long l) {
                this.copyOnWrite();
                Click.setLatencyMillis((Click) this.instance, l);
                return this;
            }

            public final ClickBuilder setDestination(String string) {
                this.copyOnWrite();
                Click.setDestination((Click) this.instance, string);
                return this;
            }

            public final ClickBuilder setTimestamp(long l) {
                this.copyOnWrite();
                Click.setTimestamp((Click) this.instance, l);
                return this;
            }

            /**
             * No argument; the click becomes redirected = true with its bit set.
             */
            public final ClickBuilder setRedirected() {
                this.copyOnWrite();
                Click.setRedirected((Click) this.instance);
                return this;
            }
        }
    }

    /**
     * Marker tying Click and its builder to MessageLiteOrBuilder.
     */
    public interface ClickOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with thirteen repeated fields and three singular ones: packageName (field 8, bit 1),
     * debuggable (field 9, bit 2) and versionName (field 12, bit 4). Lists carry no presence bit;
     * an empty list simply writes nothing.
     */
    public static final class AppInfo extends GeneratedMessageLite implements AppInfoOrBuilder {
        /**
         * Operation dispatch that also freezes and merges thirteen lists.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppInfo();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Freezes every list so a finished message cannot be changed through its list
                // fields; the parser copies a frozen list before appending.
                case MAKE_IMMUTABLE: {
                    this.labels.makeImmutable();
                    this.categories.makeImmutable();
                    this.keywords.makeImmutable();
                    this.genres.makeImmutable();
                    this.permissions.makeImmutable();
                    this.features.makeImmutable();
                    this.ratings.makeImmutable();
                    this.installers.makeImmutable();
                    this.extras.makeImmutable();
                    this.sizes.makeImmutable();
                    this.tags.makeImmutable();
                    this.scores.makeImmutable();
                    this.notes.makeImmutable();
                    return null;
                }

                case NEW_BUILDER: {
                    return new AppInfoBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    AppInfo appInfo = (AppInfo) object2;
                    // Lists are merged through visitList, which for a merge appends the other
                    // message's elements after this one's.
                    this.labels = visitor.visitList(this.labels, appInfo.labels);
                    this.categories = visitor.visitList(this.categories, appInfo.categories);
                    this.keywords = visitor.visitList(this.keywords, appInfo.keywords);
                    this.genres = visitor.visitList(this.genres, appInfo.genres);
                    this.permissions = visitor.visitList(this.permissions, appInfo.permissions);
                    this.features = visitor.visitList(this.features, appInfo.features);
                    // Integer and float lists use their primitive visit methods to avoid boxing.
                    this.ratings = visitor.visitIntList(this.ratings, appInfo.ratings);
                    // The singular fields pass presence flags; the lists do not need them.
                    this.packageName = visitor.visitString(this.hasPackageName(), this.packageName, appInfo.hasPackageName(), appInfo.packageName);
                    this.debuggable = visitor.visitBoolean(this.hasDebuggable(), this.debuggable, appInfo.hasDebuggable(), appInfo.debuggable);
                    this.installers = visitor.visitList(this.installers, appInfo.installers);
                    this.extras = visitor.visitList(this.extras, appInfo.extras);
                    this.versionName = visitor.visitString(this.hasVersionName(), this.versionName, appInfo.hasVersionName(), appInfo.versionName);
                    this.sizes = visitor.visitIntList(this.sizes, appInfo.sizes);
                    this.tags = visitor.visitList(this.tags, appInfo.tags);
                    this.scores = visitor.visitFloatList(this.scores, appInfo.scores);
                    this.notes = visitor.visitList(this.notes, appInfo.notes);
                    // Merging ORs only the three singular-field bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= appInfo.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                // Decoded tag; numbers above 127 such as 130 still come back as a
                                // single int.
                                int n = input.readTag();
                                String string;
                                int limit;
                                switch (n) {
                                    // End of input; falls to the done assignment below.
                                    case 0: {
                                        break;
                                    }

                                    // 10 is field 1 length-delimited; each occurrence appends one
                                    // label.
                                    case 10: {
                                        string = input.readString();
                                        // The list starts as the shared empty frozen list, so the
                                        // first element forces a private mutable copy.
                                        if (!this.labels.isModifiable()) {
                                            this.labels = GeneratedMessageLite.mutableCopy(this.labels);
                                        }
                                        this.labels.add(string);
                                        continue;
                                    }

                                    // 18 is field 2 length-delimited, appended to categories.
                                    case 18: {
                                        string = input.readString();
                                        if (!this.categories.isModifiable()) {
                                            this.categories = GeneratedMessageLite.mutableCopy(this.categories);
                                        }
                                        this.categories.add(string);
                                        continue;
                                    }

                                    // 26 is field 3, appended to keywords.
                                    case 26: {
                                        string = input.readString();
                                        if (!this.keywords.isModifiable()) {
                                            this.keywords = GeneratedMessageLite.mutableCopy(this.keywords);
                                        }
                                        this.keywords.add(string);
                                        continue;
                                    }

                                    // 34 is field 4, appended to genres.
                                    case 34: {
                                        string = input.readString();
                                        if (!this.genres.isModifiable()) {
                                            this.genres = GeneratedMessageLite.mutableCopy(this.genres);
                                        }
                                        this.genres.add(string);
                                        continue;
                                    }

                                    // 42 is field 5, appended to permissions.
                                    case 42: {
                                        string = input.readString();
                                        if (!this.permissions.isModifiable()) {
                                            this.permissions = GeneratedMessageLite.mutableCopy(this.permissions);
                                        }
                                        this.permissions.add(string);
                                        continue;
                                    }

                                    // 50 is field 6, appended to features.
                                    case 50: {
                                        string = input.readString();
                                        if (!this.features.isModifiable()) {
                                            this.features = GeneratedMessageLite.mutableCopy(this.features);
                                        }
                                        this.features.add(string);
                                        continue;
                                    }

                                    // 56 is field 7 as a single varint; the packed form below uses
                                    // tag 58, and both add to the same ratings list.
                                    case 56: {
                                        if (!this.ratings.isModifiable()) {
                                            this.ratings = GeneratedMessageLite.mutableCopy(this.ratings);
                                        }
                                        this.ratings.addInt(input.readInt32());
                                        continue;
                                    }

                                    // 58 is field 7 length-delimited, i.e. packed: one length
                                    // varint followed by back-to-back varints.
                                    case 58: {
                                        // pushLimit stops reads at the end of the packed block and
                                        // returns the outer limit. Example: payload bytes 01 96 01
                                        // with length 3 yield ratings 1 and 150.
                                        limit = input.pushLimit(input.readRawVarint32());
                                        // A packed block of zero bytes adds nothing, so no copy is
                                        // made for it.
                                        if (!this.ratings.isModifiable() && input.getBytesUntilLimit() > 0) {
                                            this.ratings = GeneratedMessageLite.mutableCopy(this.ratings);
                                        }
                                        // Reads int32 values until the block is used up.
                                        while (input.getBytesUntilLimit() > 0) {
                                            this.ratings.addInt(input.readInt32());
                                        }
                                        // Restores the enclosing limit so parsing continues after
                                        // the block.
                                        input.popLimit(limit);
                                        continue;
                                    }

                                    // 66 is field 8 length-delimited; sets bit 1.
                                    case 66: {
                                        String name = input.readString();
                                        this.presence |= 1;
                                        this.packageName = name;
                                        continue;
                                    }

                                    // 72 is field 9 varint, decoded as a boolean under bit 2.
                                    case 72: {
                                        this.presence |= 0x2;
                                        this.debuggable = input.readBool();
                                        continue;
                                    }

                                    // 82 is field 10 length-delimited, appended to installers.
                                    case 82: {
                                        string = input.readString();
                                        if (!this.installers.isModifiable()) {
                                            this.installers = GeneratedMessageLite.mutableCopy(this.installers);
                                        }
                                        this.installers.add(string);
                                        continue;
                                    }

                                    // 90 is field 11 length-delimited; each occurrence is one
                                    // Extras message appended to extras.
                                    case 90: {
                                        if (!this.extras.isModifiable()) {
                                            this.extras = GeneratedMessageLite.mutableCopy(this.extras);
                                        }
                                        // Parsed with the Extras parser and the same registry; the
                                        // list is copied to a mutable one first if needed.
                                        this.extras.add((Extras) input.readMessage(Extras.defaultParser(), extensionRegistry));
                                        continue;
                                    }

                                    // 98 is field 12 length-delimited; sets bit 4.
                                    case 98: {
                                        String version = input.readString();
                                        this.presence |= 0x4;
                                        this.versionName = version;
                                        continue;
                                    }

                                    // 104 is field 13 as a single varint; 106 below is its packed
                                    // form.
                                    case 104: {
                                        if (!this.sizes.isModifiable()) {
                                            this.sizes = GeneratedMessageLite.mutableCopy(this.sizes);
                                        }
                                        this.sizes.addInt(input.readInt32());
                                        continue;
                                    }

                                    // Packed sizes: same limit handling as packed ratings.
                                    case 106: {
                                        limit = input.pushLimit(input.readRawVarint32());
                                        if (!this.sizes.isModifiable() && input.getBytesUntilLimit() > 0) {
                                            this.sizes = GeneratedMessageLite.mutableCopy(this.sizes);
                                        }
                                        while (input.getBytesUntilLimit() > 0) {
                                            this.sizes.addInt(input.readInt32());
                                        }
                                        input.popLimit(limit);
                                        continue;
                                    }

                                    // 114 is field 14 length-delimited, appended to tags.
                                    case 114: {
                                        string = input.readString();
                                        if (!this.tags.isModifiable()) {
                                            this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                        }
                                        this.tags.add(string);
                                        continue;
                                    }

                                    // 122 is field 15 packed; every float is four fixed bytes.
                                    case 122: {
                                        int n3 = input.readRawVarint32();
                                        int n2 = input.pushLimit(n3);
                                        if (!this.scores.isModifiable() && input.getBytesUntilLimit() > 0) {
                                            int size = this.scores.size();
                                            // Capacity grows by the byte length divided by four; a
                                            // 12-byte block reserves room for 3 more floats.
                                            this.scores = this.scores.mutableCopyWithCapacity(size + n3 / 4);
                                        }
                                        // Reads four-byte floats until the block is exhausted.
                                        while (input.getBytesUntilLimit() > 0) {
                                            this.scores.addFloat(input.readFloat());
                                        }
                                        input.popLimit(n2);
                                        continue;
                                    }

                                    // 125 is field 15 with 32-bit fixed wire type (15 shifted left
                                    // 3, plus 5), a single unpacked float.
                                    case 125: {
                                        if (!this.scores.isModifiable()) {
                                            this.scores = GeneratedMessageLite.mutableCopy(this.scores);
                                        }
                                        this.scores.addFloat(input.readFloat());
                                        continue;
                                    }

                                    // 130 is field 16 length-delimited; as a varint this tag takes
                                    // two bytes on the wire.
                                    case 130: {
                                        string = input.readString();
                                        if (!this.notes.isModifiable()) {
                                            this.notes = GeneratedMessageLite.mutableCopy(this.notes);
                                        }
                                        this.notes.add(string);
                                        continue;
                                    }

                                    // Any other tag is kept as unknown; a false result breaks out
                                    // so parsing stops.
                                    default: {
                                        if (!this.parseUnknownField(n, input)) {
                                            break;
                                        }
                                        continue;
                                    }
                                }
                                // Reached on tag 0 or a refused tag.
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse failures carry the partly filled AppInfo as unfinished
                                // message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AppInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes fields in number order, one tag per list element; ratings and sizes are written
         * unpacked as tags 56 and 104, and scores as single fixed32 values under tag 125, all of
         * which the parser also accepts.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.labels.size(); ++i) {
                // Elements are cast to String; the list holds only what the parser or
                // MAKE_IMMUTABLE path put there.
                output.writeString(1, (String) this.labels.get(i));
            }
            for (int i = 0; i < this.categories.size(); ++i) {
                output.writeString(2, (String) this.categories.get(i));
            }
            for (int i = 0; i < this.keywords.size(); ++i) {
                output.writeString(3, (String) this.keywords.get(i));
            }
            for (int i = 0; i < this.genres.size(); ++i) {
                output.writeString(4, (String) this.genres.get(i));
            }
            for (int i = 0; i < this.permissions.size(); ++i) {
                output.writeString(5, (String) this.permissions.get(i));
            }
            for (int i = 0; i < this.features.size(); ++i) {
                output.writeString(6, (String) this.features.get(i));
            }
            for (int i = 0; i < this.ratings.size(); ++i) {
                output.writeInt32(7, this.ratings.getInt(i));
            }
            // Singular fields 8 and 9 sit between the list fields, still in number order.
            if ((this.presence & 1) == 1) {
                output.writeString(8, this.packageName);
            }
            if ((this.presence & 0x2) == 2) {
                output.writeBool(9, this.debuggable);
            }
            for (int i = 0; i < this.installers.size(); ++i) {
                output.writeString(10, (String) this.installers.get(i));
            }
            for (int i = 0; i < this.extras.size(); ++i) {
                // Each Extras element is written as its own length-delimited field 11.
                output.writeMessage(11, (MessageLite) this.extras.get(i));
            }
            if ((this.presence & 0x4) == 4) {
                output.writeString(12, this.versionName);
            }
            for (int i = 0; i < this.sizes.size(); ++i) {
                output.writeInt32(13, this.sizes.getInt(i));
            }
            for (int i = 0; i < this.tags.size(); ++i) {
                output.writeString(14, (String) this.tags.get(i));
            }
            for (int i = 0; i < this.scores.size(); ++i) {
                // Each score is written with its own tag: one tag byte plus four bytes.
                output.writeFloat(15, this.scores.getFloat(i));
            }
            for (int i = 0; i < this.notes.size(); ++i) {
                // Field 16 is the only one whose tag needs two bytes.
                output.writeString(16, (String) this.notes.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Must equal the bytes writeTo produces; for string lists it adds each element's
         * length-prefixed payload plus one tag byte per element, since tags for fields 1 to 15 fit
         * in one byte.
         */
        @Override
        public final int getSerializedSize() {
            // -1 means not computed yet.
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            int n3 = 0;
            // Example: labels "ab" and "cde" cost (1+2)+(1+3)=7 payload bytes plus 2 tag bytes, 9
            // in total.
            for (int i = 0; i < this.labels.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.labels.get(i));
            }
            n3 = 0 + n3;
            n2 = n3 + this.labels.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.categories.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.categories.get(i));
            }
            n2 = n2 + n3 + this.categories.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.keywords.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.keywords.get(i));
            }
            n2 = n2 + n3 + this.keywords.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.genres.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.genres.get(i));
            }
            n2 = n2 + n3 + this.genres.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.permissions.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.permissions.get(i));
            }
            n2 = n2 + n3 + this.permissions.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.features.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.features.get(i));
            }
            n2 = n2 + n3 + this.features.size() * 1;
            n3 = 0;
            // Each rating costs its varint size plus one tag byte; a negative rating takes ten
            // value bytes.
            for (int i = 0; i < this.ratings.size(); ++i) {
                n3 += CodedOutputStream.computeInt32SizeNoTag(this.ratings.getInt(i));
            }
            n2 = n2 + n3 + this.ratings.size() * 1;
            if ((this.presence & 1) == 1) {
                n2 += CodedOutputStream.computeStringSize(8, this.packageName);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += CodedOutputStream.computeBoolSize(9, this.debuggable);
            }
            n3 = 0;
            for (int i = 0; i < this.installers.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.installers.get(i));
            }
            n2 = n2 + n3 + this.installers.size() * 1;
            // Extras elements add their own tag, length prefix and body through
            // computeMessageSize.
            for (int i = 0; i < this.extras.size(); ++i) {
                n2 += CodedOutputStream.computeMessageSize(11, (MessageLite) this.extras.get(i));
            }
            if ((this.presence & 0x4) == 4) {
                n2 += CodedOutputStream.computeStringSize(12, this.versionName);
            }
            n3 = 0;
            for (int i = 0; i < this.sizes.size(); ++i) {
                n3 += CodedOutputStream.computeInt32SizeNoTag(this.sizes.getInt(i));
            }
            n2 = n2 + n3 + this.sizes.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.tags.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.tags.get(i));
            }
            n2 = n2 + n3 + this.tags.size() * 1;
            // Scores are fixed width: 4 value bytes plus 1 tag byte each, so three scores add 15.
            n2 = n2 + this.scores.size() * 4 + this.scores.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.notes.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.notes.get(i));
            }
            // Notes use field 16, whose tag takes two varint bytes, hence two tag bytes per
            // element: a note "hi" costs 1 + 2 + 2 = 5.
            n2 = n2 + n3 + this.notes.size() * 2;
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Index lookups go straight to the list and throw on an out-of-range index like any list.
         */
        public final String getLabel(int n) {
            return (String) this.labels.get(n);
        }

        /**
         * Count of label elements, 0 for the default instance.
         */
        public final int getLabelCount() {
            return this.labels.size();
        }

        public final String getCategory(int n) {
            return (String) this.categories.get(n);
        }

        public final String getKeyword(int n) {
            return (String) this.keywords.get(n);
        }

        public final String getGenre(int n) {
            return (String) this.genres.get(n);
        }

        public final String getPermission(int n) {
            return (String) this.permissions.get(n);
        }

        public final String getFeature(int n) {
            return (String) this.features.get(n);
        }

        /**
         * Returns the primitive int without boxing.
         */
        public final int getRating(int n) {
            return this.ratings.getInt(n);
        }

        private boolean hasPackageName() {
            return (this.presence & 1) == 1;
        }

        /**
         * Empty string when unset; hasPackageName alone distinguishes unset from empty.
         */
        public final String getPackageName() {
            return this.packageName;
        }

        private boolean hasDebuggable() {
            return (this.presence & 0x2) == 2;
        }

        /**
         * False when unset; the presence bit tells unset from an explicit false.
         */
        public final boolean isDebuggable() {
            return this.debuggable;
        }

        public final int getInstallerCount() {
            return this.installers.size();
        }

        public final String getInstaller(int n) {
            return (String) this.installers.get(n);
        }

        public final int getExtraCount() {
            return this.extras.size();
        }

        /**
         * Returns the Extras element at the index; elements came from the Extras parser.
         */
        public final Extras getExtra(int n) {
            return (Extras) this.extras.get(n);
        }

        /**
         * Public, unlike the other has-methods here, so callers can tell an absent version name
         * from an empty one.
         */
        public final boolean hasVersionName() {
            return (this.presence & 0x4) == 4;
        }

        public final String getVersionName() {
            return this.versionName;
        }

        public final int getSize(int n) {
            return this.sizes.getInt(n);
        }

        public final int getSizeCount() {
            return this.sizes.size();
        }

        public final String getTag(int n) {
            return (String) this.tags.get(n);
        }

        public final int getTagCount() {
            return this.tags.size();
        }

        /**
         * Returns the primitive float stored at the index.
         */
        public final float getScore(int n) {
            return this.scores.getFloat(n);
        }

        public final int getScoreCount() {
            return this.scores.size();
        }

        public final String getNote(int n) {
            return (String) this.notes.get(n);
        }

        public final int getNoteCount() {
            return this.notes.size();
        }

        public static AppInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Created on first parser request.
         */
        public static volatile Parser PARSER;
        public static final AppInfo defaultInstance = new AppInfo();
        /**
         * Bit 1 packageName, bit 2 debuggable, bit 4 versionName; lists have no bits.
         */
        public int presence;
        public boolean debuggable;
        /**
         * Every list starts as a shared empty frozen list and is replaced by a mutable copy on
         * first append.
         */
        public Internal.ProtobufList labels = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList categories = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList keywords = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList genres = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList permissions = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList features = GeneratedMessageLite.emptyProtobufList();
        public Internal.IntList ratings = GeneratedMessageLite.emptyIntList();
        public String packageName = "";
        public Internal.ProtobufList installers = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList extras = GeneratedMessageLite.emptyProtobufList();
        public String versionName = "";
        public Internal.IntList sizes = GeneratedMessageLite.emptyIntList();
        public Internal.ProtobufList tags = GeneratedMessageLite.emptyProtobufList();
        /**
         * Float list used for field 15 in both its packed and unpacked forms.
         */
        public Internal.FloatList scores = GeneratedMessageLite.emptyFloatList();
        public Internal.ProtobufList notes = GeneratedMessageLite.emptyProtobufList();

        /**
         * Parses the whole stream as one AppInfo starting from the default instance; malformed
         * bytes raise InvalidProtocolBufferException.
         */
        public static AppInfo fromStream(InputStream inputStream) throws InvalidProtocolBufferException {
            return (AppInfo) GeneratedMessageLite.parseFrom(defaultInstance, inputStream);
        }

        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder with no setters of its own; it can only start from the default instance.
         */
        public static final class AppInfoBuilder extends GeneratedMessageLite.Builder implements AppInfoOrBuilder {
            public AppInfoBuilder() {
                super(getDefaultInstance());
            }

            public AppInfoBuilder(byte b) {
                this();
            }
        }
    }

    /**
     * Marker tying AppInfo and its builder to MessageLiteOrBuilder.
     */
    public interface AppInfoOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with app (field 1, bit 1), repeated tags (field 2, no bit), name (4, bit 2),
     * timestamp (5, bit 4), category (6, bit 8), successful (7, bit 0x10) and severity (8, bit
     * 0x20); field 3 is unused.
     */
    public static final class Event extends GeneratedMessageLite implements EventOrBuilder {
        /**
         * Operation dispatch with one nested message, one list and five scalars.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Event();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Only the tags list needs freezing.
                case MAKE_IMMUTABLE: {
                    this.tags.makeImmutable();
                    return null;
                }

                case NEW_BUILDER: {
                    return new EventBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Event event = (Event) object2;
                    // A null app counts as absent; for a merge the visitor combines the two
                    // Resources.
                    this.app = (Resources.Resource) visitor.visitMessage(this.app, event.app);
                    // For a merge, other tags are appended after this message's tags.
                    this.tags = visitor.visitList(this.tags, event.tags);
                    this.name = visitor.visitString(this.hasName(), this.name, event.hasName(), event.name);
                    this.timestamp = visitor.visitLong(this.hasTimestamp(), this.timestamp, event.hasTimestamp(), event.timestamp);
                    this.category = visitor.visitInt(this.hasCategory(), this.category, event.hasCategory(), event.category);
                    this.successful = visitor.visitBoolean(this.hasSuccessful(), this.successful, event.hasSuccessful(), event.successful);
                    this.severity = visitor.visitInt(this.hasSeverity(), this.severity, event.hasSeverity(), event.severity);
                    // ORs in the other presence bits during a merge only.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= event.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                if (n != 0) {
                                    // 10 is field 1 length-delimited; a repeated app field is
                                    // merged into the earlier app.
                                    if (n == 10) {
                                        GeneratedMessageLite.Builder resource;
                                        if ((this.presence & 1) == 1) {
                                            resource = (Resources.Resource.ResourceBuilder) this.app.toBuilder();
                                        } else {
                                            resource = null;
                                        }
                                        // Parses one length-prefixed Resource with the same
                                        // registry.
                                        this.app = (Resources.Resource) input.readMessage(Resources.Resource.getParser(), extensionRegistry);
                                        if (resource != null) {
                                            resource.mergeFrom(this.app);
                                            // buildPartial returns the merged Resource without
                                            // checking initialization.
                                            this.app = (Resources.Resource) resource.buildPartial();
                                        }
                                        this.presence |= 1;
                                        continue;
                                    }
                                    // 18 is field 2; each occurrence appends one tag, copying the
                                    // frozen list first if needed.
                                    if (n == 18) {
                                        String string = input.readString();
                                        if (!this.tags.isModifiable()) {
                                            this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                        }
                                        this.tags.add(string);
                                        continue;
                                    }
                                    // 34 is field 4 length-delimited.
                                    if (n == 34) {
                                        String string = input.readString();
                                        this.presence |= 0x2;
                                        this.name = string;
                                        continue;
                                    }
                                    // 40 is field 5 varint, read as int64.
                                    if (n == 40) {
                                        this.presence |= 0x4;
                                        this.timestamp = input.readInt64();
                                        continue;
                                    }
                                    // 48 is field 6 varint; category is a free int32 with no enum
                                    // check.
                                    if (n == 48) {
                                        this.presence |= 0x8;
                                        this.category = input.readInt32();
                                        continue;
                                    }
                                    // 56 is field 7 varint decoded as boolean.
                                    if (n == 56) {
                                        this.presence |= 0x10;
                                        this.successful = input.readBool();
                                        continue;
                                    }
                                    // 64 is field 8 varint; severity is a plain int32.
                                    if (n == 64) {
                                        this.presence |= 0x20;
                                        this.severity = input.readInt32();
                                        continue;
                                    }
                                    // Other tags are stored as unknown fields.
                                    if (this.parseUnknownField(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read event.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Event.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes app, each tag, then the set scalars, in field-number order, followed by unknown
         * fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeMessage(1, this.getAppOrDefault());
            }
            for (int i = 0; i < this.tags.size(); ++i) {
                // One field-2 entry per tag string.
                output.writeString(2, (String) this.tags.get(i));
            }
            if ((this.presence & 0x2) == 2) {
                output.writeString(4, this.name);
            }
            if ((this.presence & 0x4) == 4) {
                output.writeInt64(5, this.timestamp);
            }
            if ((this.presence & 0x8) == 8) {
                output.writeInt32(6, this.category);
            }
            if ((this.presence & 0x10) == 16) {
                output.writeBool(7, this.successful);
            }
            if ((this.presence & 0x20) == 32) {
                output.writeInt32(8, this.severity);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cache when present, otherwise adds app, tags and the set scalars.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            // n3 first holds the app cost, then the string payload total of tags, then the running
            // total.
            int n3 = 0;
            if ((this.presence & 1) == 1) {
                n3 += CodedOutputStream.computeMessageSize(1, this.getAppOrDefault());
            }
            n2 = 0 + n3;
            n3 = 0;
            for (int i = 0; i < this.tags.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.tags.get(i));
            }
            n2 += n3;
            // Adds one tag byte per tag string. Example: no app, tags "a", name "x": tags 1+1+1=3
            // and name 1+1+1=3, total 6.
            n3 = n2 + this.tags.size() * 1;
            if ((this.presence & 0x2) == 2) {
                n3 += CodedOutputStream.computeStringSize(4, this.name);
            }
            if ((this.presence & 0x4) == 4) {
                n3 += CodedOutputStream.computeInt64Size(5, this.timestamp);
            }
            if ((this.presence & 0x8) == 8) {
                n3 += CodedOutputStream.computeInt32Size(6, this.category);
            }
            if ((this.presence & 0x10) == 16) {
                n3 += CodedOutputStream.computeBoolSize(7, this.successful);
            }
            if ((this.presence & 0x20) == 32) {
                n3 += CodedOutputStream.computeInt32Size(8, this.severity);
            }
            // Includes unknown fields and stores the result in the cache.
            this.memoizedSerializedSize = n3 += this.unknownFields.getSerializedSize();
            return n3;
        }

        /**
         * Substitutes the empty Resource when app is null so serialization never dereferences
         * null.
         */
        private Resources.Resource getAppOrDefault() {
            Resources.Resource resource = this.app;
            return resource == null ? Resources.Resource.getDefaultInstance() : resource;
        }

        /**
         * Public so builders and callers can check for an explicit name.
         */
        public final boolean hasName() {
            return (this.presence & 0x2) == 2;
        }

        public final String getName() {
            return this.name;
        }

        private boolean hasTimestamp() {
            return (this.presence & 0x4) == 4;
        }

        /**
         * Public check used by EventBuilder.hasCategory.
         */
        public final boolean hasCategory() {
            return (this.presence & 0x8) == 8;
        }

        public final int getCategory() {
            return this.category;
        }

        private boolean hasSuccessful() {
            return (this.presence & 0x10) == 16;
        }

        private boolean hasSeverity() {
            return (this.presence & 0x20) == 32;
        }

        public static Event getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Builder over a copy of the frozen default.
         */
        public static EventBuilder createBuilder() {
            return (EventBuilder) defaultInstance.toBuilder();
        }

        public static volatile Parser PARSER;
        public static final Event defaultInstance = new Event();
        /**
         * Bit 1 app, 2 name, 4 timestamp, 8 category, 0x10 successful, 0x20 severity.
         */
        public int presence;
        public Resources.Resource app;
        public long timestamp;
        public int category;
        public boolean successful;
        public int severity;
        /**
         * Shared empty frozen list until the first append replaces it.
         */
        public Internal.ProtobufList tags = GeneratedMessageLite.emptyProtobufList();
        public String name = "";

        /**
         * Takes no flag: marks bit 0x10 and always stores true.
         */
        public static void setSuccessful(Event event) {
            event.presence |= 0x10;
            event.successful = true;
        }

        /**
         * Any int is accepted under bit 8.
         */
        public static void setCategory(Event event, int n) {
            event.presence |= 0x8;
            event.category = n;
        }

        public static void setTimestamp(Event event, long l) {
            event.presence |= 0x4;
            event.timestamp = l;
        }

        /**
         * Null rejected before changes; stores the Resource and sets bit 1.
         */
        public static void setApp(Event event, Resources.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            event.app = resource;
            event.presence |= 1;
        }

        /**
         * Makes the list private and mutable, then appends every element of the iterable in order.
         */
        public static void addAllTags(Event event, Iterable iterable) {
            event.ensureTagsIsMutable();
            AbstractMessageLite.addAll(iterable, event.tags);
        }

        /**
         * Null rejected before the list is copied; a valid string is appended at the end.
         */
        public static void addTags(Event event, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            event.ensureTagsIsMutable();
            event.tags.add(string);
        }

        /**
         * Replaces a frozen or shared list with a mutable copy once, so later appends write into
         * this message's own list.
         */
        private void ensureTagsIsMutable() {
            if (!this.tags.isModifiable()) {
                this.tags = GeneratedMessageLite.mutableCopy(this.tags);
            }
        }

        /**
         * Any int is accepted under bit 0x20.
         */
        public static void setSeverity(Event event, int n) {
            event.presence |= 0x20;
            event.severity = n;
        }

        /**
         * Null rejected before changes; stores the name under bit 2.
         */
        public static void setName(Event event, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            event.presence |= 0x2;
            event.name = string;
        }

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder over one Event; mutating methods copy first and return this, while the has and
         * get methods read the current instance without copying.
         */
        public static final class EventBuilder extends GeneratedMessageLite.Builder implements EventOrBuilder {
            public EventBuilder() {
                super(Event.getDefaultInstance());
            }

            public EventBuilder(byte b) {
                this();
            }

            public final EventBuilder setApp(Resources.Resource resource) {
                this.copyOnWrite();
                Event.setApp((Event) this.instance, resource);
                return this;
            }

            /**
             * Copies the instance, then appends all elements through Event.addAllTags.
             */
            public final EventBuilder addAllTags(Iterable iterable) {
                this.copyOnWrite();
                Event.addAllTags((Event) this.instance, iterable);
                return this;
            }

            /**
             * Appends one tag; null throws from Event.addTags after the copy.
             */
            public final EventBuilder addTags(String string) {
                this.copyOnWrite();
                Event.addTags((Event) this.instance, string);
                return this;
            }

            public final EventBuilder setName(String string) {
                this.copyOnWrite();
                Event.setName((Event) this.instance, string);
                return this;
            }

            /**
             * Read-only view of the builder's current instance; no copy is made.
             */
            public final boolean hasName() {
                return ((Event) this.instance).hasName();
            }

            public final String getName() {
                return ((Event) this.instance).getName();
            }

            public final EventBuilder setTimestamp(long l) {
                this.copyOnWrite();
                Event.setTimestamp((Event) this.instance, l);
                return this;
            }

            /**
             * Reports bit 8 of the current instance.
             */
            public final boolean hasCategory() {
                return ((Event) this.instance).hasCategory();
            }

            public final int getCategory() {
                return ((Event) this.instance).getCategory();
            }

            public final EventBuilder setCategory(int n) {
                this.copyOnWrite();
                Event.setCategory((Event) this.instance, n);
                return this;
            }

            /**
             * No argument: the event becomes successful = true.
             */
            public final EventBuilder setSuccessful() {
                this.copyOnWrite();
                Event.setSuccessful((Event) this.instance);
                return this;
            }

            public final EventBuilder setSeverity(int n) {
                this.copyOnWrite();
                Event.setSeverity((Event) this.instance, n);
                return this;
            }
        }
    }

    /**
     * Marker tying Event and its builder to MessageLiteOrBuilder.
     */
    public interface EventOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with key (field 1, string, bit 1), longValue (field 2, int64, bit 2) and repeated
     * string values (field 3, no bit).
     */
    public static final class Extras extends GeneratedMessageLite implements ExtrasOrBuilder {
        /**
         * Operation dispatch covering two scalars and one list.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Extras();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    // Freezes the values list so a finished Extras cannot gain elements.
                    this.values.makeImmutable();
                    return null;
                }

                case NEW_BUILDER: {
                    return new ExtrasBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Extras extras = (Extras) object2;
                    this.key = visitor.visitString(this.hasKey(), this.key, extras.hasKey(), extras.key);
                    this.longValue = visitor.visitLong(this.hasLongValue(), this.longValue, extras.hasLongValue(), extras.longValue);
                    // Merging appends the other values list after this one.
                    this.values = visitor.visitList(this.values, extras.values);
                    // Only the key and longValue bits are combined during a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= extras.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                if (n != 0) {
                                    // 10 is field 1 length-delimited; sets bit 1.
                                    if (n == 10) {
                                        String string = input.readString();
                                        this.presence |= 1;
                                        this.key = string;
                                        continue;
                                    }
                                    // 16 is field 2 varint, read as int64 under bit 2.
                                    if (n == 16) {
                                        this.presence |= 0x2;
                                        this.longValue = input.readInt64();
                                        continue;
                                    }
                                    // 26 is field 3 length-delimited; each occurrence appends one
                                    // value.
                                    if (n == 26) {
                                        String string = input.readString();
                                        if (!this.values.isModifiable()) {
                                            this.values = GeneratedMessageLite.mutableCopy(this.values);
                                        }
                                        this.values.add(string);
                                        continue;
                                    }
                                    // Other tags are kept as unknown fields.
                                    if (this.parseUnknownField(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read Extras.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Extras.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes key, longValue, then one field-3 entry per value, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeString(1, this.key);
            }
            if ((this.presence & 0x2) == 2) {
                output.writeInt64(2, this.longValue);
            }
            for (int i = 0; i < this.values.size(); ++i) {
                output.writeString(3, (String) this.values.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cached size if present, else sums the set fields and the values list.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += CodedOutputStream.computeStringSize(1, this.key);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += CodedOutputStream.computeInt64Size(2, this.longValue);
            }
            int n3 = 0;
            for (int i = 0; i < this.values.size(); ++i) {
                n3 += CodedOutputStream.computeStringSizeNoTag((String) this.values.get(i));
            }
            // Each value adds its length-prefixed bytes plus one tag byte; values "a" and "bc"
            // cost (1+1)+(1+2)+2 = 7.
            n2 = n2 + n3 + this.values.size() * 1;
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        private boolean hasKey() {
            return (this.presence & 1) == 1;
        }

        /**
         * Empty string when unset.
         */
        public final String getKey() {
            return this.key;
        }

        private boolean hasLongValue() {
            return (this.presence & 0x2) == 2;
        }

        public static Extras getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Same object as getDefaultInstance; ExtrasBuilder starts from it.
         */
        public static Extras newDefault() {
            return defaultInstance;
        }

        public static volatile Parser PARSER;
        public static final Extras defaultInstance = new Extras();
        /**
         * Bit 1 key, bit 2 longValue.
         */
        public int presence;
        public long longValue;
        public String key = "";
        /**
         * Shared empty frozen list until the parser copies it on first append.
         */
        public Internal.ProtobufList values = GeneratedMessageLite.emptyProtobufList();

        /**
         * Parser used by AppInfo to read each field-11 element.
         */
        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder with no setters; it only starts from the default instance.
         */
        public static final class ExtrasBuilder extends GeneratedMessageLite.Builder implements ExtrasOrBuilder {
            public ExtrasBuilder() {
                super(newDefault());
            }

            public ExtrasBuilder(byte b) {
                this();
            }
        }
    }

    /**
     * Marker tying Extras and its builder to MessageLiteOrBuilder.
     */
    public interface ExtrasOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with app (field 1, bit 1), source (6, a Source number, bit 2), sessionCount (7, bit
     * 4), testMode (8, bit 8), adUnitId (9, bit 0x10), retryCount (10, bit 0x20) and maxAge (11,
     * bit 0x40); fields 2 to 5 are unused.
     */
    public static final class Request2 extends GeneratedMessageLite implements RequestOrBuilder {
        /**
         * Operation dispatch with one nested message and one enum-checked field.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Request2();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new RequestBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Request2 request = (Request2) object2;
                    // A null app counts as absent; for a merge the two Resources are combined by
                    // the visitor.
                    this.app = (Resources.Resource) visitor.visitMessage(this.app, request.app);
                    this.source = visitor.visitInt(this.hasSource(), this.source, request.hasSource(), request.source);
                    this.sessionCount = visitor.visitInt(this.hasSessionCount(), this.sessionCount, request.hasSessionCount(), request.sessionCount);
                    this.testMode = visitor.visitBoolean(this.hasTestMode(), this.testMode, request.hasTestMode(), request.testMode);
                    this.adUnitId = visitor.visitString(this.hasAdUnitId(), this.adUnitId, request.hasAdUnitId(), request.adUnitId);
                    this.retryCount = visitor.visitInt(this.hasRetryCount(), this.retryCount, request.hasRetryCount(), request.retryCount);
                    this.maxAge = visitor.visitInt(this.hasMaxAge(), this.maxAge, request.hasMaxAge(), request.maxAge);
                    // ORs in the other presence bits only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= request.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                if (n != 0) {
                                    // 10 is field 1 length-delimited; a second app occurrence
                                    // merges into the first.
                                    if (n == 10) {
                                        GeneratedMessageLite.Builder resource;
                                        if ((this.presence & 1) == 1) {
                                            resource = (Resources.Resource.ResourceBuilder) this.app.toBuilder();
                                        } else {
                                            resource = null;
                                        }
                                        // Parses the nested Resource with the same registry.
                                        this.app = (Resources.Resource) input.readMessage(Resources.Resource.getParser(), extensionRegistry);
                                        if (resource != null) {
                                            resource.mergeFrom(this.app);
                                            // buildPartial gives the merged Resource without an
                                            // initialization check.
                                            this.app = (Resources.Resource) resource.buildPartial();
                                        }
                                        this.presence |= 1;
                                        continue;
                                    }
                                    // 48 is field 6 varint, checked against Source.
                                    if (n == 48) {
                                        int n2 = input.readEnum();
                                        // Unmapped numbers such as 3 or 20 are kept as unknown
                                        // field 6 data; source keeps its previous value and bit 2
                                        // is unchanged.
                                        if (Source.valueOf(n2) == null) {
                                            super.mergeVarintField(6, n2);
                                            continue;
                                        }
                                        this.presence |= 0x2;
                                        this.source = n2;
                                        continue;
                                    }
                                    // 56 is field 7 varint.
                                    if (n == 56) {
                                        this.presence |= 0x4;
                                        this.sessionCount = input.readInt32();
                                        continue;
                                    }
                                    // 64 is field 8 varint decoded as boolean.
                                    if (n == 64) {
                                        this.presence |= 0x8;
                                        this.testMode = input.readBool();
                                        continue;
                                    }
                                    // 74 is field 9 length-delimited (9 shifted left 3, plus 2).
                                    if (n == 74) {
                                        String string = input.readString();
                                        this.presence |= 0x10;
                                        this.adUnitId = string;
                                        continue;
                                    }
                                    // 80 is field 10 varint.
                                    if (n == 80) {
                                        this.presence |= 0x20;
                                        this.retryCount = input.readInt32();
                                        continue;
                                    }
                                    // 88 is field 11 varint.
                                    if (n == 88) {
                                        this.presence |= 0x40;
                                        this.maxAge = input.readInt32();
                                        continue;
                                    }
                                    // Other tags go to unknown fields; a false result stops the
                                    // loop.
                                    if (this.parseUnknownField(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read request.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Request2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes the set fields in number order 1, 6 to 11, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeMessage(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                // A source of -1 (UNKNOWN_SOURCE) is written as a ten-byte varint.
                output.writeInt32(6, this.source);
            }
            if ((this.presence & 0x4) == 4) {
                output.writeInt32(7, this.sessionCount);
            }
            if ((this.presence & 0x8) == 8) {
                output.writeBool(8, this.testMode);
            }
            if ((this.presence & 0x10) == 16) {
                output.writeString(9, this.adUnitId);
            }
            if ((this.presence & 0x20) == 32) {
                output.writeInt32(10, this.retryCount);
            }
            if ((this.presence & 0x40) == 64) {
                output.writeInt32(11, this.maxAge);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cache when present; otherwise mirrors writeTo.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += CodedOutputStream.computeMessageSize(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                // Example: source -1 costs 1 tag byte plus 10 value bytes, 11 in total; source 5
                // costs 2.
                n2 += CodedOutputStream.computeEnumSize(6, this.source);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += CodedOutputStream.computeInt32Size(7, this.sessionCount);
            }
            if ((this.presence & 0x8) == 8) {
                // A boolean costs 2 bytes.
                n2 += CodedOutputStream.computeBoolSize(8, this.testMode);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += CodedOutputStream.computeStringSize(9, this.adUnitId);
            }
            if ((this.presence & 0x20) == 32) {
                n2 += CodedOutputStream.computeInt32Size(10, this.retryCount);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += CodedOutputStream.computeInt32Size(11, this.maxAge);
            }
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Substitutes the empty Resource when app is null.
         */
        private Resources.Resource getAppOrDefault() {
            Resources.Resource resource = this.app;
            return resource == null ? Resources.Resource.getDefaultInstance() : resource;
        }

        private boolean hasSource() {
            return (this.presence & 0x2) == 2;
        }

        private boolean hasSessionCount() {
            return (this.presence & 0x4) == 4;
        }

        private boolean hasTestMode() {
            return (this.presence & 0x8) == 8;
        }

        private boolean hasAdUnitId() {
            return (this.presence & 0x10) == 16;
        }

        private boolean hasRetryCount() {
            return (this.presence & 0x20) == 32;
        }

        private boolean hasMaxAge() {
            return (this.presence & 0x40) == 64;
        }

        public static Request2 getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Same object as getDefaultInstance; RequestBuilder starts from it.
         */
        public static Request2 newDefault() {
            return defaultInstance;
        }

        public static RequestBuilder createBuilder() {
            return (RequestBuilder) defaultInstance.toBuilder();
        }

        public static volatile Parser PARSER;
        public static final Request2 defaultInstance = new Request2();
        /**
         * Bit 1 app, 2 source, 4 sessionCount, 8 testMode, 0x10 adUnitId, 0x20 retryCount, 0x40
         * maxAge.
         */
        public int presence;
        public Resources.Resource app;
        public int sessionCount;
        public boolean testMode;
        public int retryCount;
        public int maxAge;
        /**
         * Default is -1, the UNKNOWN_SOURCE number; it is written only once bit 2 is set.
         */
        public int source = -1;
        public String adUnitId = "";

        /**
         * Any int is accepted under bit 4.
         */
        public static void setSessionCount(Request2 request2, int n) {
            request2.presence |= 0x4;
            request2.sessionCount = n;
        }

        /**
         * Null rejected before changes; stores the Resource and sets bit 1.
         */
        public static void setApp(Request2 request2, Resources.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            request2.app = resource;
            request2.presence |= 1;
        }

        /**
         * Stores the given flag, true or false, and marks bit 8 either way.
         */
        public static void setTestMode(Request2 request2, boolean bl) {
            request2.presence |= 0x8;
            request2.testMode = bl;
        }

        /**
         * Null rejected, then stored under bit 0x10.
         */
        public static void setAdUnitId(Request2 request2, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            request2.presence |= 0x10;
            request2.adUnitId = string;
        }

        /**
         * Stores the enum's wire number and marks bit 2; null throws before changes.
         */
        public static void setSource(Request2 request2, Source source) {
            if (source == null) {
                throw new NullPointerException();
            }
            request2.presence |= 0x2;
            request2.source = source.getNumber();
        }

        /**
         * Any int is accepted under bit 0x20.
         */
        public static void setRetryCount(Request2 request2, int n) {
            request2.presence |= 0x20;
            request2.retryCount = n;
        }

        /**
         * Any int is accepted under bit 0x40.
         */
        public static void setMaxAge(Request2 request2, int n) {
            request2.presence |= 0x40;
            request2.maxAge = n;
        }

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder over one Request2; every setter copies first and returns this.
         */
        public static final class RequestBuilder extends GeneratedMessageLite.Builder implements RequestOrBuilder {
            public RequestBuilder() {
                super(Request2.newDefault());
            }

            public RequestBuilder(byte b) {
                this();
            }

            public final RequestBuilder setApp(Resources.Resource resource) {
                this.copyOnWrite();
                Request2.setApp((Request2) this.instance, resource);
                return this;
            }

            public final RequestBuilder setAdUnitId(String string) {
                this.copyOnWrite();
                Request2.setAdUnitId((Request2) this.instance, string);
                return this;
            }

            public final RequestBuilder setSessionCount(int n) {
                this.copyOnWrite();
                Request2.setSessionCount((Request2) this.instance, n);
                return this;
            }

            public final RequestBuilder setTestMode(boolean bl) {
                this.copyOnWrite();
                Request2.setTestMode((Request2) this.instance, bl);
                return this;
            }

            /**
             * A null source throws from Request2.setSource after the copy.
             */
            public final RequestBuilder setSource(Source source) {
                this.copyOnWrite();
                Request2.setSource((Request2) this.instance, source);
                return this;
            }

            public final RequestBuilder setRetryCount(int n) {
                this.copyOnWrite();
                Request2.setRetryCount((Request2) this.instance, n);
                return this;
            }

            public final RequestBuilder setMaxAge(int n) {
                this.copyOnWrite();
                Request2.setMaxAge((Request2) this.instance, n);
                return this;
            }
        }
    }

    /**
     * Marker tying Request2 and its builder to MessageLiteOrBuilder.
     */
    public interface RequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with ten fields numbered 1 to 10: displayDelay, title, body, buttonText, imageUrl,
     * displayType (a DisplayType number), width, dismissable, height and fullscreen, using
     * presence bits 0x1 to 0x200 in that order.
     */
    public static final class Dialog2 extends GeneratedMessageLite implements DialogOrBuilder {
        /**
         * Operation dispatch for ten scalar fields and one enum check.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Dialog2();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new DialogBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    Dialog2 dialog2 = (Dialog2) object2;
                    // Every field goes to the visitor with both presence flags.
                    this.displayDelay = visitor.visitInt(this.hasDisplayDelay(), this.displayDelay, dialog2.hasDisplayDelay(), dialog2.displayDelay);
                    this.title = visitor.visitString(this.hasTitle(), this.title, dialog2.hasTitle(), dialog2.title);
                    this.body = visitor.visitString(this.hasBody(), this.body, dialog2.hasBody(), dialog2.body);
                    this.buttonText = visitor.visitString(this.hasButtonText(), this.buttonText, dialog2.hasButtonText(), dialog2.buttonText);
                    this.imageUrl = visitor.visitString(this.hasImageUrl(), this.imageUrl, dialog2.hasImageUrl(), dialog2.imageUrl);
                    this.displayType = visitor.visitInt(this.hasDisplayType(), this.displayType, dialog2.hasDisplayType(), dialog2.displayType);
                    this.width = visitor.visitInt(this.hasWidth(), this.width, dialog2.hasWidth(), dialog2.width);
                    this.dismissable = visitor.visitBoolean(this.hasDismissable(), this.dismissable, dialog2.hasDismissable(), dialog2.dismissable);
                    this.height = visitor.visitInt(this.hasHeight(), this.height, dialog2.hasHeight(), dialog2.height);
                    this.fullscreen = visitor.visitBoolean(this.hasFullscreen(), this.fullscreen, dialog2.hasFullscreen(), dialog2.fullscreen);
                    // ORs in the other presence bits only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presence |= dialog2.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                switch (n) {
                                    // End of input; falls to the done assignment.
                                    case 0: {
                                        break;
                                    }

                                    // 8 is field 1 varint.
                                    case 8: {
                                        this.presence |= 1;
                                        this.displayDelay = input.readInt32();
                                        continue;
                                    }

                                    // 18 is field 2 length-delimited.
                                    case 18: {
                                        String string = input.readString();
                                        this.presence |= 0x2;
                                        this.title = string;
                                        continue;
                                    }

                                    case 26: {
                                        String string = input.readString();
                                        this.presence |= 0x4;
                                        this.body = string;
                                        continue;
                                    }

                                    case 34: {
                                        String string = input.readString();
                                        this.presence |= 0x8;
                                        this.buttonText = string;
                                        continue;
                                    }

                                    // 42 is field 5 length-delimited.
                                    case 42: {
                                        String string = input.readString();
                                        this.presence |= 0x10;
                                        this.imageUrl = string;
                                        continue;
                                    }

                                    // 48 is field 6 varint, checked against DisplayType.
                                    case 48: {
                                        int n2 = input.readEnum();
                                        // Number 2 or anything above 4 maps to null and is kept as
                                        // unknown field 6 data; displayType and bit 0x20 stay
                                        // unchanged.
                                        if (DisplayType.valueOf(n2) == null) {
                                            super.mergeVarintField(6, n2);
                                            continue;
                                        }
                                        this.presence |= 0x20;
                                        this.displayType = n2;
                                        continue;
                                    }

                                    // 56 is field 7 varint.
                                    case 56: {
                                        this.presence |= 0x40;
                                        this.width = input.readInt32();
                                        continue;
                                    }

                                    // 64 is field 8 varint decoded as boolean.
                                    case 64: {
                                        this.presence |= 0x80;
                                        this.dismissable = input.readBool();
                                        continue;
                                    }

                                    // 72 is field 9 varint.
                                    case 72: {
                                        this.presence |= 0x100;
                                        this.height = input.readInt32();
                                        continue;
                                    }

                                    // 80 is field 10 varint decoded as boolean.
                                    case 80: {
                                        this.presence |= 0x200;
                                        this.fullscreen = input.readBool();
                                        continue;
                                    }

                                    // Other tags are kept as unknown; a false result breaks out so
                                    // parsing ends.
                                    default: {
                                        if (!this.parseUnknownField(n, input)) {
                                            break;
                                        }
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read dialog.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Dialog2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes set fields in order 1 to 10, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeInt32(1, this.displayDelay);
            }
            if ((this.presence & 0x2) == 2) {
                output.writeString(2, this.title);
            }
            if ((this.presence & 0x4) == 4) {
                output.writeString(3, this.body);
            }
            if ((this.presence & 0x8) == 8) {
                output.writeString(4, this.buttonText);
            }
            if ((this.presence & 0x10) == 16) {
                output.writeString(5, this.imageUrl);
            }
            if ((this.presence & 0x20) == 32) {
                // Display type is written as an int32 varint; every mapped number fits one byte.
                output.writeInt32(6, this.displayType);
            }
            if ((this.presence & 0x40) == 64) {
                output.writeInt32(7, this.width);
            }
            if ((this.presence & 0x80) == 128) {
                output.writeBool(8, this.dismissable);
            }
            if ((this.presence & 0x100) == 256) {
                output.writeInt32(9, this.height);
            }
            if ((this.presence & 0x200) == 512) {
                output.writeBool(10, this.fullscreen);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cache when present; otherwise mirrors writeTo.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += CodedOutputStream.computeInt32Size(1, this.displayDelay);
            }
            if ((this.presence & 0x2) == 2) {
                // Example: a 12-byte title costs 1 + 1 + 12 = 14.
                n2 += CodedOutputStream.computeStringSize(2, this.title);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += CodedOutputStream.computeStringSize(3, this.body);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += CodedOutputStream.computeStringSize(4, this.buttonText);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += CodedOutputStream.computeStringSize(5, this.imageUrl);
            }
            if ((this.presence & 0x20) == 32) {
                // Each mapped display type costs 2 bytes.
                n2 += CodedOutputStream.computeEnumSize(6, this.displayType);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += CodedOutputStream.computeInt32Size(7, this.width);
            }
            if ((this.presence & 0x80) == 128) {
                n2 += CodedOutputStream.computeBoolSize(8, this.dismissable);
            }
            if ((this.presence & 0x100) == 256) {
                n2 += CodedOutputStream.computeInt32Size(9, this.height);
            }
            if ((this.presence & 0x200) == 512) {
                n2 += CodedOutputStream.computeBoolSize(10, this.fullscreen);
            }
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        private boolean hasDisplayDelay() {
            return (this.presence & 1) == 1;
        }

        public final int getDisplayDelay() {
            return this.displayDelay;
        }

        /**
         * Public so callers can tell an absent title from an empty one.
         */
        public final boolean hasTitle() {
            return (this.presence & 0x2) == 2;
        }

        public final String getTitle() {
            return this.title;
        }

        private boolean hasBody() {
            return (this.presence & 0x4) == 4;
        }

        public final String getBody() {
            return this.body;
        }

        private boolean hasButtonText() {
            return (this.presence & 0x8) == 8;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        /**
         * Public so callers can tell an absent image url from an empty one.
         */
        public final boolean hasImageUrl() {
            return (this.presence & 0x10) == 16;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        private boolean hasDisplayType() {
            return (this.presence & 0x20) == 32;
        }

        /**
         * An unmapped number falls back to DIALOG; since the default number 0 is DIALOG too, an
         * unset type also reads as DIALOG.
         */
        public final DisplayType getDisplayType() {
            DisplayType displayType = DisplayType.valueOf(this.displayType);
            if (displayType == null) {
                displayType = DisplayType.DIALOG;
            }
            return displayType;
        }

        private boolean hasWidth() {
            return (this.presence & 0x40) == 64;
        }

        public final int getWidth() {
            return this.width;
        }

        private boolean hasDismissable() {
            return (this.presence & 0x80) == 128;
        }

        /**
         * False when unset.
         */
        public final boolean isDismissable() {
            return this.dismissable;
        }

        /**
         * Public check for bit 0x100.
         */
        public final boolean hasHeight() {
            return (this.presence & 0x100) == 256;
        }

        public final int getHeight() {
            return this.height;
        }

        private boolean hasFullscreen() {
            return (this.presence & 0x200) == 512;
        }

        /**
         * False when unset.
         */
        public final boolean isFullscreen() {
            return this.fullscreen;
        }

        /**
         * Parses a whole byte array as one Dialog2; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static Dialog2 fromBytes(byte[] byArray) throws InvalidProtocolBufferException {
            return (Dialog2) GeneratedMessageLite.parseFrom(defaultInstance, byArray);
        }

        public static Dialog2 getDefaultInstance() {
            return defaultInstance;
        }

        public static volatile Parser PARSER;
        public static final Dialog2 defaultInstance = new Dialog2();
        /**
         * Bit 0x1 displayDelay up to 0x200 fullscreen, one bit per field in number order.
         */
        public int presence;
        public int displayDelay;
        /**
         * Default 0 is DialogType DIALOG's number, written only once bit 0x20 is set.
         */
        public int displayType;
        public int width;
        public boolean dismissable;
        public int height;
        public boolean fullscreen;
        /**
         * String fields default to empty strings, so getters never return null.
         */
        public String title = "";
        public String body = "";
        public String buttonText = "";
        public String imageUrl = "";

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder with no setters; it only starts from the default instance.
         */
        public static final class DialogBuilder extends GeneratedMessageLite.Builder implements DialogOrBuilder {
            public DialogBuilder() {
                super(getDefaultInstance());
            }

            public DialogBuilder(byte b) {
                this();
            }
        }

        /**
         * Numbers 0, 1, 3 and 4; 2 is not mapped.
         */
        public enum DisplayType implements Internal.EnumLite {
            DIALOG(0),
            SLIDER(1),
            NOTIFICATION(3),
            WEB_VIEW(4);

            /**
             * Scans the four constants for a matching number.
             */
            public static final Internal.EnumLiteMap internalValueMap = new DisplayTypeValueMap();
            public final int number;

            public final int getNumber() {
                return this.number;
            }

            private DisplayType(int n3) {
                this.number = n3;
            }

            /**
             * Switch with no default branch; unmatched numbers fall out and return null.
             */
            public static DisplayType valueOf(int n) {
                switch (n) {
                    case 4: {
                        return WEB_VIEW;
                    }

                    case 3: {
                        return NOTIFICATION;
                    }

                    case 1: {
                        return SLIDER;
                    }

                    case 0: {
                        return DIALOG;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Marker tying Dialog2 and its builder to MessageLiteOrBuilder.
     */
    public interface DialogOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message holding only a repeated list of ClientEvent under field 1, with no presence mask.
     */
    public static final class EventBatch extends GeneratedMessageLite implements EventBatchOrBuilder {
        public static EventBatch getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Parses a whole byte array as one batch; each field-1 entry becomes one ClientEvent.
         */
        public static EventBatch fromBytes(byte[] byArray) throws InvalidProtocolBufferException {
            return (EventBatch) GeneratedMessageLite.parseFrom(defaultInstance, byArray);
        }

        /**
         * Operation dispatch for a single list field.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventBatch();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    // Freezes the event list so a parsed batch cannot be changed through
                    // getEvents.
                    this.events.makeImmutable();
                    return null;
                }

                case NEW_BUILDER: {
                    return new EventBatchBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    EventBatch eventBatch = (EventBatch) object2;
                    // For a merge, the other batch's events are appended after this batch's.
                    this.events = visitor.visitList(this.events, eventBatch.events);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                if (n != 0) {
                                    // 10 is field 1 length-delimited; each occurrence appends one
                                    // event, so events keep their wire order.
                                    if (n == 10) {
                                        if (!this.events.isModifiable()) {
                                            this.events = GeneratedMessageLite.mutableCopy(this.events);
                                        }
                                        // Each element is parsed with ClientEvent's parser and the
                                        // same registry.
                                        this.events.add((ClientEvent) input.readMessage(ClientEvent.defaultParser(), extensionRegistry));
                                        continue;
                                    }
                                    // Other tags are kept as unknown fields.
                                    if (this.parseUnknownField(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read batch.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (EventBatch.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes each event as its own length-delimited field 1, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.events.size(); ++i) {
                output.writeMessage(1, (MessageLite) this.events.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cache when present; otherwise adds each event's tag, length prefix and body.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            for (int i = 0; i < this.events.size(); ++i) {
                // Example: an event whose body is 5 bytes adds 1 + 1 + 5 = 7.
                n2 += CodedOutputStream.computeMessageSize(1, (MessageLite) this.events.get(i));
            }
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Returns the internal list itself, not a copy; on a frozen instance such as the default
         * it rejects changes.
         */
        public final List getEvents() {
            return this.events;
        }

        public static volatile Parser PARSER;
        public static final EventBatch defaultInstance = new EventBatch();
        /**
         * Shared empty frozen list until the parser copies it.
         */
        public Internal.ProtobufList events = GeneratedMessageLite.emptyProtobufList();

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Builder with no setters; it only starts from the default instance.
         */
        public static final class EventBatchBuilder extends GeneratedMessageLite.Builder implements EventBatchOrBuilder {
            public EventBatchBuilder() {
                super(getDefaultInstance());
            }

            public EventBatchBuilder(byte b) {
                this();
            }
        }
    }

    /**
     * Marker tying EventBatch and its builder to MessageLiteOrBuilder.
     */
    public interface EventBatchOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with trigger (field 1, enum, bit 1), a oneof whose member is either
     * UserComebackParams (field 2) or ActivityStartedParams (field 7), metric (3, bit 2),
     * secondaryMetric (4, bit 4), value (5, double, bit 8), label (6, bit 16) and rank (8, bit
     * 128). paramsCase records which oneof member payload holds: 0, 2 or 7.
     */
    public static final class ClientEvent extends GeneratedMessageLite implements ClientEventOrBuilder {
        /**
         * Operation dispatch that also handles the oneof: merging follows the other message's
         * case, and parsing switches the case to whichever member tag came last.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
            // Used as the same-case flag in VISIT and as the end-of-input flag in
            // MERGE_FROM_STREAM.
            boolean flag = false;
            // Oneof case of the other message during VISIT; stays null until mapped below.
            ParamsCase otherCase = null;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClientEvent();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new ClientEventBuilder((byte) 0);
                }

                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                    ClientEvent clientEvent = (ClientEvent) object2;
                    // Scalars pass both presence flags to the visitor; the two Metric fields are
                    // nested messages where null means absent.
                    this.trigger = visitor.visitInt(this.hasTrigger(), this.trigger, clientEvent.hasTrigger(), clientEvent.trigger);
                    this.metric = (Metric) visitor.visitMessage(this.metric, clientEvent.metric);
                    this.secondaryMetric = (Metric) visitor.visitMessage(this.secondaryMetric, clientEvent.secondaryMetric);
                    this.value = visitor.visitDouble(this.hasValue(), this.value, clientEvent.hasValue(), clientEvent.value);
                    this.label = visitor.visitString(this.hasLabel(), this.label, clientEvent.hasLabel(), clientEvent.label);
                    this.rank = visitor.visitInt(this.hasRank(), this.rank, clientEvent.hasRank(), clientEvent.rank);
                    // the params oneof is merged according to the other message's case
                    int otherParamsCase = clientEvent.paramsCase;
                    // Maps the other message's case number to ParamsCase: 0 becomes
                    // PARAMS_NOT_SET, 2 USER_COMEBACK_PARAMS, 7 ACTIVITY_STARTED_PARAMS.
                    if (otherParamsCase != 0) {
                        if (otherParamsCase != 2) {
                            if (otherParamsCase == 7) {
                                otherCase = ParamsCase.ACTIVITY_STARTED_PARAMS;
                            }
                        } else {
                            otherCase = ParamsCase.USER_COMEBACK_PARAMS;
                        }
                    } else {
                        otherCase = ParamsCase.PARAMS_NOT_SET;
                    }
                    switch (otherCase) {
                        case USER_COMEBACK_PARAMS: {
                            // The flag tells the visitor that this message already holds the same
                            // member, so the two payloads can be combined; otherwise it is passed
                            // false and the other payload is taken.
                            if (this.paramsCase == 2) {
                                flag = true;
                                this.payload = visitor.visitOneofMessage(flag, this.payload, clientEvent.payload);
                                break;
                            }
                            this.payload = visitor.visitOneofMessage(flag, this.payload, clientEvent.payload);
                            break;
                        }

                        case ACTIVITY_STARTED_PARAMS: {
                            // Same rule for ActivityStartedParams: flag true only when this
                            // message's case is also 7.
                            if (this.paramsCase == 7) {
                                flag = true;
                                this.payload = visitor.visitOneofMessage(flag, this.payload, clientEvent.payload);
                                break;
                            }
                            this.payload = visitor.visitOneofMessage(flag, this.payload, clientEvent.payload);
                            break;
                        }

                        case PARAMS_NOT_SET: {
                            // The visitor is told whether this side has any member set at all.
                            visitor.visitOneofNotSet(this.paramsCase != 0 ? true : flag);
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                    // After a merge this message adopts the other's case when the other has one;
                    // with other case 7, paramsCase becomes 7 and payload was already taken from
                    // the other above. An unset other leaves this case alone.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        int mergedParamsCase = clientEvent.paramsCase;
                        if (mergedParamsCase != 0) {
                            this.paramsCase = mergedParamsCase;
                        }
                        this.presence |= clientEvent.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) object;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) object2;
                    // Loops until tag 0 or a refused tag sets the flag.
                    while (!flag) {
                        try {
                            try {
                                if (false) {
                                    throw (InvalidProtocolBufferException) null;
                                }
                                int n = input.readTag();
                                if (n != 0) {
                                    // 8 is field 1 varint, checked against Trigger.
                                    if (n == 8) {
                                        int n2 = input.readEnum();
                                        // Numbers other than 1 and 2 are kept as unknown field 1
                                        // data; trigger and bit 1 keep their previous values.
                                        if (Trigger.valueOf(n2) == null) {
                                            super.mergeVarintField(1, n2);
                                            continue;
                                        }
                                        this.presence |= 1;
                                        this.trigger = n2;
                                        continue;
                                    }
                                    // 18 is field 2 length-delimited, the UserComebackParams
                                    // member.
                                    if (n == 18) {
                                        GeneratedMessageLite.Builder builder;
                                        // An existing payload is merged only if it is already the
                                        // same member; if case 7 was set, the
                                        // ActivityStartedParams payload is dropped and the case
                                        // becomes 2.
                                        if (this.paramsCase == 2) {
                                            builder = (UserComebackParams.UserComebackParamsBuilder) ((UserComebackParams) this.payload).toBuilder();
                                        } else {
                                            builder = null;
                                        }
                                        // Parses the nested message with its own parser and the
                                        // same registry.
                                        this.payload = input.readMessage(UserComebackParams.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.mergeFrom((UserComebackParams) this.payload);
                                            // buildPartial returns the merged payload without an
                                            // initialization check.
                                            this.payload = builder.buildPartial();
                                        }
                                        this.paramsCase = 2;
                                        continue;
                                    }
                                    // 26 is field 3 length-delimited; a repeated metric field
                                    // merges into the earlier metric.
                                    if (n == 26) {
                                        GeneratedMessageLite.Builder builder;
                                        if ((this.presence & 2) == 2) {
                                            builder = (Metric.MetricBuilder) this.metric.toBuilder();
                                        } else {
                                            builder = null;
                                        }
                                        this.metric = (Metric) input.readMessage(Metric.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.mergeFrom(this.metric);
                                            this.metric = (Metric) builder.buildPartial();
                                        }
                                        this.presence |= 2;
                                        continue;
                                    }
                                    // 34 is field 4; secondaryMetric is merged the same way under
                                    // bit 4.
                                    if (n == 34) {
                                        GeneratedMessageLite.Builder builder;
                                        if ((this.presence & 4) == 4) {
                                            builder = (Metric.MetricBuilder) this.secondaryMetric.toBuilder();
                                        } else {
                                            builder = null;
                                        }
                                        this.secondaryMetric = (Metric) input.readMessage(Metric.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.mergeFrom(this.secondaryMetric);
                                            this.secondaryMetric = (Metric) builder.buildPartial();
                                        }
                                        this.presence |= 4;
                                        continue;
                                    }
                                    // 41 is field 5 with 64-bit fixed wire type (5 shifted left 3,
                                    // plus 1), read as a double.
                                    if (n == 41) {
                                        this.presence |= 8;
                                        this.value = input.readDouble();
                                        continue;
                                    }
                                    // 50 is field 6 length-delimited; sets bit 16.
                                    if (n == 50) {
                                        String string = input.readString();
                                        this.presence |= 16;
                                        this.label = string;
                                        continue;
                                    }
                                    // 58 is field 7 length-delimited, the ActivityStartedParams
                                    // member; a case-2 payload is replaced here.
                                    if (n == 58) {
                                        GeneratedMessageLite.Builder builder;
                                        if (this.paramsCase == 7) {
                                            builder = (ActivityStartedParams.ActivityStartedParamsBuilder) ((ActivityStartedParams) this.payload).toBuilder();
                                        } else {
                                            builder = null;
                                        }
                                        this.payload = input.readMessage(ActivityStartedParams.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.mergeFrom((ActivityStartedParams) this.payload);
                                            this.payload = builder.buildPartial();
                                        }
                                        this.paramsCase = 7;
                                        continue;
                                    }
                                    // 64 is field 8 varint; rank uses bit 128.
                                    if (n == 64) {
                                        this.presence |= 128;
                                        this.rank = input.readInt32();
                                        continue;
                                    }
                                    // Other tags are kept as unknown fields.
                                    if (this.parseUnknownField(n, input)) {
                                        continue;
                                    }
                                }
                                flag = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Failures carry the partly read event.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }

                case GET_DEFAULT_INSTANCE: {
                    break;
                }

                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ClientEvent.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }

                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return defaultInstance;
        }

        /**
         * Writes fields in number order, slotting the active oneof member in at field 2 or field
         * 7, then unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.writeInt32(1, this.trigger);
            }
            if (this.paramsCase == 2) {
                // Only the active member is written; payload is cast to the type the case
                // promises.
                output.writeMessage(2, (UserComebackParams) this.payload);
            }
            if ((this.presence & 2) == 2) {
                // getMetric substitutes the default Metric if metric is null.
                output.writeMessage(3, this.getMetric());
            }
            if ((this.presence & 4) == 4) {
                output.writeMessage(4, this.getSecondaryMetric());
            }
            if ((this.presence & 8) == 8) {
                // A double is always 8 bytes after its tag.
                output.writeDouble(5, this.value);
            }
            if ((this.presence & 16) == 16) {
                output.writeString(6, this.label);
            }
            if (this.paramsCase == 7) {
                output.writeMessage(7, (ActivityStartedParams) this.payload);
            }
            if ((this.presence & 128) == 128) {
                output.writeInt32(8, this.rank);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cache when present; otherwise mirrors writeTo, including the oneof member.
         */
        @Override
        public final int getSerializedSize() {
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                // Each mapped trigger costs 2 bytes.
                n2 += CodedOutputStream.computeEnumSize(1, this.trigger);
            }
            if (this.paramsCase == 2) {
                n2 += CodedOutputStream.computeMessageSize(2, (UserComebackParams) this.payload);
            }
            if ((this.presence & 2) == 2) {
                n2 += CodedOutputStream.computeMessageSize(3, this.getMetric());
            }
            if ((this.presence & 4) == 4) {
                n2 += CodedOutputStream.computeMessageSize(4, this.getSecondaryMetric());
            }
            if ((this.presence & 8) == 8) {
                // Always 9 bytes: one tag byte and 8 value bytes.
                n2 += CodedOutputStream.computeDoubleSize(5, this.value);
            }
            if ((this.presence & 16) == 16) {
                n2 += CodedOutputStream.computeStringSize(6, this.label);
            }
            if (this.paramsCase == 7) {
                n2 += CodedOutputStream.computeMessageSize(7, (ActivityStartedParams) this.payload);
            }
            if ((this.presence & 128) == 128) {
                n2 += CodedOutputStream.computeInt32Size(8, this.rank);
            }
            // Caches the total including unknown fields.
            this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
            return n2;
        }

        /**
         * Falls back to USER_COMEBACK for an unmapped number; the default number 1 is
         * USER_COMEBACK too.
         */
        public final Trigger getTrigger() {
            Trigger trigger = Trigger.valueOf(this.trigger);
            return trigger == null ? Trigger.USER_COMEBACK : trigger;
        }

        public final boolean hasMetric() {
            return (this.presence & 2) == 2;
        }

        /**
         * Returns the shared default Metric when unset; that default has amount 1.0 and count 0.
         */
        public final Metric getMetric() {
            Metric metric = this.metric;
            return metric == null ? Metric.getDefaultInstance() : metric;
        }

        public final boolean hasSecondaryMetric() {
            return (this.presence & 4) == 4;
        }

        public final Metric getSecondaryMetric() {
            Metric metric = this.secondaryMetric;
            return metric == null ? Metric.getDefaultInstance() : metric;
        }

        public final boolean hasValue() {
            return (this.presence & 8) == 8;
        }

        public final double getValue() {
            return this.value;
        }

        public final String getLabel() {
            return this.label;
        }

        /**
         * Returns the payload only when the case is 2; otherwise the shared default instance, so
         * the result is never null.
         */
        public final UserComebackParams getUserComebackParams() {
            if (this.paramsCase == 2) {
                return (UserComebackParams) this.payload;
            }
            return UserComebackParams.getDefaultInstance();
        }

        /**
         * Returns the payload only when the case is 7; otherwise the shared default instance.
         */
        public final ActivityStartedParams getActivityStartedParams() {
            if (this.paramsCase == 7) {
                return (ActivityStartedParams) this.payload;
            }
            return ActivityStartedParams.getDefaultInstance();
        }

        public static ClientEvent getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Builder over a copy of the frozen default.
         */
        public static ClientEventBuilder createBuilder() {
            return (ClientEventBuilder) defaultInstance.toBuilder();
        }

        public static volatile Parser PARSER;
        public static final ClientEvent defaultInstance = new ClientEvent();
        /**
         * Bit 1 trigger, 2 metric, 4 secondaryMetric, 8 value, 16 label, 128 rank; the oneof uses
         * paramsCase instead of a bit.
         */
        public int presence;
        /**
         * Holds the active oneof member's message, or null when paramsCase is 0.
         */
        public Object payload;
        public Metric metric;
        public Metric secondaryMetric;
        public double value;
        public int rank;
        /**
         * 0 means no oneof member is set.
         */
        public int paramsCase = 0;
        /**
         * Default trigger number 1 is USER_COMEBACK.
         */
        public int trigger = 1;
        public String label = "";

        /**
         * Public check for bit 0x80.
         */
        public final boolean hasRank() {
            return (this.presence & 0x80) == 128;
        }

        public final int getRank() {
            return this.rank;
        }

        /**
         * Has no value argument: marks bit 8 and always stores 1.0.
         */
        public static void setDefaultValue(ClientEvent clientEvent) {
            clientEvent.presence |= 0x08;
            clientEvent.value = 1.0D;
        }

        private boolean hasTrigger() {
            return (this.presence & 1) == 1;
        }

        private boolean hasLabel() {
            return (this.presence & 0x10) == 16;
        }

        public static Parser defaultParser() {
            return defaultInstance.getParserForType();
        }

        /**
         * Null rejected before changes; stores the enum's number under bit 1.
         */
        public static void setTrigger(ClientEvent clientEvent, Trigger trigger) {
            if (trigger == null) {
                throw new NullPointerException();
            }
            clientEvent.presence |= 1;
            clientEvent.trigger = trigger.getNumber();
        }

        /**
         * Null rejected before changes; stores the label under bit 16.
         */
        public static void setLabel(ClientEvent clientEvent, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            clientEvent.presence |= 16;
            clientEvent.label = string;
        }

        /**
         * Builds the passed builder and makes it the active member with case 2, dropping any
         * ActivityStartedParams payload; presence bits are not touched because the case alone
         * marks the oneof.
         */
        public static void setUserComebackParams(ClientEvent clientEvent, UserComebackParams.UserComebackParamsBuilder userComebackParamsBuilder) {
            clientEvent.payload = userComebackParamsBuilder.build();
            clientEvent.paramsCase = 2;
        }

        static {
            // Freezes the shared default after creation.
            defaultInstance.makeImmutable();
        }

        /**
         * Oneof member message with activityName (field 1, string, bit 1) and foreground (field 2,
         * boolean, bit 2).
         */
        public static final class ActivityStartedParams extends GeneratedMessageLite implements ActivityStartedParamsOrBuilder {
            /**
             * Operation dispatch for two scalar fields.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
                int done = 0;
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ActivityStartedParams();
                    }

                    case IS_INITIALIZED: {
                        return defaultInstance;
                    }

                    case MAKE_IMMUTABLE: {
                        return null;
                    }

                    case NEW_BUILDER: {
                        return new ActivityStartedParamsBuilder((byte) 0);
                    }

                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                        ActivityStartedParams activityStartedParams = (ActivityStartedParams) object2;
                        this.activityName = visitor.visitString(this.hasActivityName(), this.activityName, activityStartedParams.hasActivityName(), activityStartedParams.activityName);
                        this.foreground = visitor.visitBoolean(this.hasForeground(), this.foreground, activityStartedParams.hasForeground(), activityStartedParams.foreground);
                        // ORs in the other presence bits only for a merge.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.presence |= activityStartedParams.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (InvalidProtocolBufferException) null;
                                    }
                                    int n = input.readTag();
                                    if (n != 0) {
                                        // 10 is field 1 length-delimited.
                                        if (n == 10) {
                                            String string = input.readString();
                                            this.presence |= 1;
                                            this.activityName = string;
                                            continue;
                                        }
                                        // 16 is field 2 varint decoded as boolean.
                                        if (n == 16) {
                                            this.presence |= 0x2;
                                            this.foreground = input.readBool();
                                            continue;
                                        }
                                        // Other tags are kept as unknown fields.
                                        if (this.parseUnknownField(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // Failures carry the partly read params.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }

                    case GET_DEFAULT_INSTANCE: {
                        break;
                    }

                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (ActivityStartedParams.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                }
                            }
                        }
                        return PARSER;
                    }

                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return defaultInstance;
            }

            /**
             * Writes set fields 1 and 2, then unknown fields.
             */
            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.writeString(1, this.activityName);
                }
                if ((this.presence & 0x2) == 2) {
                    output.writeBool(2, this.foreground);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Example: a 10-byte activity name and foreground set cost (1+1+10) + 2 = 14.
             */
            @Override
            public final int getSerializedSize() {
                int n = this.memoizedSerializedSize;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += CodedOutputStream.computeStringSize(1, this.activityName);
                }
                if ((this.presence & 0x2) == 2) {
                    n2 += CodedOutputStream.computeBoolSize(2, this.foreground);
                }
                this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
                return n2;
            }

            private boolean hasActivityName() {
                return (this.presence & 1) == 1;
            }

            public final String getActivityName() {
                return this.activityName;
            }

            private boolean hasForeground() {
                return (this.presence & 0x2) == 2;
            }

            public final boolean isForeground() {
                return this.foreground;
            }

            public static ActivityStartedParams getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * Same object as getDefaultInstance; the builder starts from it.
             */
            public static ActivityStartedParams newDefault() {
                return defaultInstance;
            }

            public static volatile Parser PARSER;
            public static final ActivityStartedParams defaultInstance = new ActivityStartedParams();
            /**
             * Bit 1 activityName, bit 2 foreground.
             */
            public int presence;
            public boolean foreground;
            public String activityName = "";

            /**
             * Parser used by ClientEvent for field 7.
             */
            public static Parser defaultParser() {
                return defaultInstance.getParserForType();
            }

            static {
                defaultInstance.makeImmutable();
            }

            /**
             * Builder with no setters; it only starts from the default instance.
             */
            public static final class ActivityStartedParamsBuilder extends GeneratedMessageLite.Builder implements ActivityStartedParamsOrBuilder {
                public ActivityStartedParamsBuilder() {
                    super(newDefault());
                }

                public ActivityStartedParamsBuilder(byte b) {
                    this();
                }
            }
        }

        public interface ActivityStartedParamsOrBuilder extends MessageLiteOrBuilder {
        }

        /**
         * Numbers match the oneof members' field numbers, with 0 for none; there is no valueOf, so
         * ClientEvent maps numbers by hand in VISIT.
         */
        public enum ParamsCase implements Internal.EnumLite {
            USER_COMEBACK_PARAMS(2),
            ACTIVITY_STARTED_PARAMS(7),
            PARAMS_NOT_SET(0);

            public final int number;

            public final int getNumber() {
                return this.number;
            }

            private ParamsCase(int n2) {
                this.number = n2;
            }
        }

        /**
         * Builder over one ClientEvent; every setter copies the instance first and returns this.
         */
        public static final class ClientEventBuilder extends GeneratedMessageLite.Builder implements ClientEventOrBuilder {
            public ClientEventBuilder() {
                super(getDefaultInstance());
            }

            public ClientEventBuilder(byte b) {
                this();
            }

            public final ClientEventBuilder setTrigger(Trigger trigger) {
                this.copyOnWrite();
                ClientEvent.setTrigger((ClientEvent) this.instance, trigger);
                return this;
            }

            /**
             * Builds the given params builder and makes it the active oneof member.
             */
            public final ClientEventBuilder setUserComebackParams(UserComebackParams.UserComebackParamsBuilder userComebackParams) {
                this.copyOnWrite();
                ClientEvent.setUserComebackParams((ClientEvent) this.instance, userComebackParams);
                return this;
            }

            public final ClientEventBuilder setLabel(String label) {
                this.copyOnWrite();
                ClientEvent.setLabel((ClientEvent) this.instance, label);
                return this;
            }

            /**
             * Sets value to 1.0 with its presence bit.
             */
            public final ClientEventBuilder setDefaultValue() {
                this.copyOnWrite();
                ClientEvent.setDefaultValue((ClientEvent) this.instance);
                return this;
            }
        }

        /**
         * Numbers 1 and 2; any other number is unmapped.
         */
        public enum Trigger implements Internal.EnumLite {
            USER_COMEBACK(1),
            ACTIVITY_STARTED(2),
            ;

            /**
             * Scans the two constants for a matching number.
             */
            public static final Internal.EnumLiteMap internalValueMap = new TriggerValueMap();
            public final int number;

            public final int getNumber() {
                return this.number;
            }

            private Trigger(int n2) {
                this.number = n2;
            }

            /**
             * Returns null for numbers other than 1 and 2; ClientEvent's parser and getTrigger
             * rely on that.
             */
            public static Trigger valueOf(int n) {
                switch (n) {
                    case 2: {
                        return ACTIVITY_STARTED;
                    }

                    case 1: {
                        return USER_COMEBACK;
                    }
                }
                return null;
            }
        }

        /**
         * Oneof member message with a single timeoutMillis field (field 1, int64, bit 1).
         */
        public static final class UserComebackParams extends GeneratedMessageLite implements UserComebackParamsOrBuilder {
            /**
             * Operation dispatch for one scalar field.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
                int done = 0;
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new UserComebackParams();
                    }

                    case IS_INITIALIZED: {
                        return defaultInstance;
                    }

                    case MAKE_IMMUTABLE: {
                        return null;
                    }

                    case NEW_BUILDER: {
                        return new UserComebackParamsBuilder((byte) 0);
                    }

                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                        UserComebackParams userComebackParams = (UserComebackParams) object2;
                        this.timeoutMillis = visitor.visitLong(this.hasTimeoutMillis(), this.timeoutMillis, userComebackParams.hasTimeoutMillis(), userComebackParams.timeoutMillis);
                        // ORs in the other presence bit only for a merge.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.presence |= userComebackParams.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (InvalidProtocolBufferException) null;
                                    }
                                    int n = input.readTag();
                                    if (n != 0) {
                                        // 8 is field 1 varint, read as int64.
                                        if (n == 8) {
                                            this.presence |= 1;
                                            this.timeoutMillis = input.readInt64();
                                            continue;
                                        }
                                        // Other tags are kept as unknown fields.
                                        if (this.parseUnknownField(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // Failures carry the partly read params.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }

                    case GET_DEFAULT_INSTANCE: {
                        break;
                    }

                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (UserComebackParams.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                }
                            }
                        }
                        return PARSER;
                    }

                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return defaultInstance;
            }

            /**
             * Writes timeoutMillis when set, then unknown fields.
             */
            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.writeInt64(1, this.timeoutMillis);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Example: 300000 lies between 2 to the 14th and 2 to the 21st, so it needs three
             * varint bytes; with the tag byte the message is 4 bytes.
             */
            @Override
            public final int getSerializedSize() {
                int n = this.memoizedSerializedSize;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += CodedOutputStream.computeInt64Size(1, this.timeoutMillis);
                }
                this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
                return n2;
            }

            private boolean hasTimeoutMillis() {
                return (this.presence & 1) == 1;
            }

            public final long getTimeoutMillis() {
                return this.timeoutMillis;
            }

            public static UserComebackParams getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * Builder over a copy of the frozen default; ClientEventBuilder.setUserComebackParams
             * takes such a builder.
             */
            public static UserComebackParamsBuilder createBuilder() {
                return (UserComebackParamsBuilder) defaultInstance.toBuilder();
            }

            public static UserComebackParams newDefault() {
                return defaultInstance;
            }

            public static volatile Parser PARSER;
            public static final UserComebackParams defaultInstance = new UserComebackParams();
            /**
             * Bit 1 marks timeoutMillis as set.
             */
            public int presence;
            public long timeoutMillis;

            /**
             * Parser used by ClientEvent for field 2.
             */
            public static Parser defaultParser() {
                return defaultInstance.getParserForType();
            }

            /**
             * Takes no value: stores 300000 milliseconds, which is 300 seconds, and marks bit 1.
             */
            public static void setDefaultTimeout(UserComebackParams userComebackParams) {
                userComebackParams.presence |= 1;
                userComebackParams.timeoutMillis = 300000L;
            }

            static {
                defaultInstance.makeImmutable();
            }

            /**
             * Builder whose only setter applies the fixed timeout.
             */
            public static final class UserComebackParamsBuilder extends GeneratedMessageLite.Builder implements UserComebackParamsOrBuilder {
                public UserComebackParamsBuilder() {
                    super(newDefault());
                }

                public UserComebackParamsBuilder(byte b) {
                    this();
                }

                public final UserComebackParamsBuilder setDefaultTimeout() {
                    this.copyOnWrite();
                    UserComebackParams.setDefaultTimeout((UserComebackParams) this.instance);
                    return this;
                }
            }
        }

        public interface UserComebackParamsOrBuilder extends MessageLiteOrBuilder {
        }

        /**
         * Message with count (field 1, int64, bit 1) and amount (field 2, double, bit 2).
         */
        public static final class Metric extends GeneratedMessageLite implements MetricOrBuilder {
            /**
             * Operation dispatch for two scalar fields.
             */
            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
                int done = 0;
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Metric();
                    }

                    case IS_INITIALIZED: {
                        return defaultInstance;
                    }

                    case MAKE_IMMUTABLE: {
                        return null;
                    }

                    case NEW_BUILDER: {
                        return new MetricBuilder((byte) 0);
                    }

                    case VISIT: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) object;
                        Metric metric = (Metric) object2;
                        this.count = visitor.visitLong(this.hasCount(), this.count, metric.hasCount(), metric.count);
                        this.amount = visitor.visitDouble(this.hasAmount(), this.amount, metric.hasAmount(), metric.amount);
                        // ORs in the other presence bits only for a merge.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.presence |= metric.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (InvalidProtocolBufferException) null;
                                    }
                                    int n = input.readTag();
                                    if (n != 0) {
                                        // 8 is field 1 varint, read as int64.
                                        if (n == 8) {
                                            this.presence |= 1;
                                            this.count = input.readInt64();
                                            continue;
                                        }
                                        // 17 is field 2 with 64-bit fixed wire type (2 shifted
                                        // left 3, plus 1), read as a double.
                                        if (n == 17) {
                                            this.presence |= 0x2;
                                            this.amount = input.readDouble();
                                            continue;
                                        }
                                        // Other tags are kept as unknown fields.
                                        if (this.parseUnknownField(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    // Failures carry the partly read metric.
                                    throw new RuntimeException(e.setUnfinishedMessage(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }

                    case GET_DEFAULT_INSTANCE: {
                        break;
                    }

                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (Metric.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                                }
                            }
                        }
                        return PARSER;
                    }

                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return defaultInstance;
            }

            /**
             * Writes count and amount when set, then unknown fields.
             */
            @Override
            public final void writeTo(CodedOutputStream output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.writeInt64(1, this.count);
                }
                if ((this.presence & 0x2) == 2) {
                    output.writeDouble(2, this.amount);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Example: count 1 and amount set cost (1+1) + (1+8) = 11 bytes.
             */
            @Override
            public final int getSerializedSize() {
                int n = this.memoizedSerializedSize;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += CodedOutputStream.computeInt64Size(1, this.count);
                }
                if ((this.presence & 0x2) == 2) {
                    n2 += CodedOutputStream.computeDoubleSize(2, this.amount);
                }
                this.memoizedSerializedSize = n2 += this.unknownFields.getSerializedSize();
                return n2;
            }

            private boolean hasCount() {
                return (this.presence & 1) == 1;
            }

            public final long getCount() {
                return this.count;
            }

            private boolean hasAmount() {
                return (this.presence & 0x2) == 2;
            }

            /**
             * Returns 1.0 when never set, because that is the field's initial value.
             */
            public final double getAmount() {
                return this.amount;
            }

            public static Metric getDefaultInstance() {
                return defaultInstance;
            }

            public static Metric newDefault() {
                return defaultInstance;
            }

            /**
             * Builder over a copy of the frozen default.
             */
            public static MetricBuilder createBuilder() {
                return (MetricBuilder) defaultInstance.toBuilder();
            }

            /**
             * Parser used by ClientEvent for fields 3 and 4.
             */
            public static Parser defaultParser() {
                return defaultInstance.getParserForType();
            }

            public static volatile Parser PARSER;
            public static final Metric defaultInstance = new Metric();
            /**
             * Bit 1 count, bit 2 amount.
             */
            public int presence;
            public long count;
            /**
             * Starts at 1.0 rather than 0, but is only written once bit 2 is set.
             */
            public double amount = 1.0;

            static {
                defaultInstance.makeImmutable();
            }

            /**
             * Builder whose setters copy the instance first and then set amount or count.
             */
            public static final class MetricBuilder extends GeneratedMessageLite.Builder implements MetricOrBuilder {
                public MetricBuilder() {
                    super(newDefault());
                }

                public MetricBuilder(byte b) {
                    this();
                }

                public final MetricBuilder setAmount(double d) {
                    this.copyOnWrite();
                    Metric.setAmount((Metric) this.instance, d);
                    return this;
                }

                public final MetricBuilder setCount(long l) {
                    this.copyOnWrite();
                    Metric.setCount((Metric) this.instance, l);
                    return this;
                }
            }

            /**
             * Any double is accepted under bit 2.
             */
            public static void setAmount(Metric metric, double d) {
                metric.presence |= 0x2;
                metric.amount = d;
            }

            /**
             * Any long is accepted under bit 1.
             */
            public static void setCount(Metric metric, long l) {
                metric.presence |= 0x1;
                metric.count = l;
            }
        }

        /**
         * Marker tying Metric and its builder to MessageLiteOrBuilder.
         */
        public interface MetricOrBuilder extends MessageLiteOrBuilder {
        }
    }

    public interface ClientEventOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Resolves a ClickType number by walking values() in declaration order and returning the first
     * match, or null; each call walks all eight constants at worst.
     */
    static final class ClickTypeValueMap implements Internal.EnumLiteMap<ClickType> {
        @Override
        public ClickType findValueByNumber(int number) {
            for (ClickType value : ClickType.values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Same linear search over the fifteen Source constants; -1 finds UNKNOWN_SOURCE, unused
     * numbers give null.
     */
    static final class SourceValueMap implements Internal.EnumLiteMap<Source> {
        @Override
        public Source findValueByNumber(int number) {
            for (Source value : Source.values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Linear search over the two AdKind constants; only 1 and 2 match.
     */
    static final class AdKindValueMap implements Internal.EnumLiteMap<AdType.AdKind> {
        @Override
        public AdType.AdKind findValueByNumber(int number) {
            for (AdType.AdKind value : AdType.AdKind.values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Linear search over the four DisplayType constants; 2 gives null.
     */
    static final class DisplayTypeValueMap implements Internal.EnumLiteMap<Dialog2.DisplayType> {
        @Override
        public Dialog2.DisplayType findValueByNumber(int number) {
            for (Dialog2.DisplayType value : Dialog2.DisplayType.values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Linear search over the two Trigger constants; only 1 and 2 match.
     */
    static final class TriggerValueMap implements Internal.EnumLiteMap<ClientEvent.Trigger> {
        @Override
        public ClientEvent.Trigger findValueByNumber(int number) {
            for (ClientEvent.Trigger value : ClientEvent.Trigger.values()) {
                if (value.getNumber() == number) {
                    return value;
                }
            }
            return null;
        }
    }
}
