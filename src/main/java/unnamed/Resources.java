/*
 * Defines a protobuf-lite message, Resource, plus the builder used to fill it in. Builder setters
 * first make sure the builder holds its own copy of the message. They then call static setters on
 * Resource, each of which stores a value and sets one presence bit in bitField0_ or bitField1_.
 * writeTo and getSerializedSize emit or measure only the singular fields whose bit is set,
 * together with every element of the two repeated fields and any unknown fields kept from parsing.
 * The MERGE_FROM_STREAM branch of dynamicMethod reads the same wire tags back and sets the same
 * bits. One frozen default instance is shared by getDefaultInstance, newBuilder and the lazily
 * created parser.
 */
package unnamed;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Outer holder with no state of its own; it only nests the message type and the interface that
 * both the message and its builder implement.
 */
public final class Resources {

  /**
   * The message state is the flat set of public fields below, and presence is tracked apart from
   * the value. A singular field explicitly set to 0, false or an empty string still counts as
   * present and is serialized. The static setters change whatever instance they are given, so they
   * are meant for the builder's private instance and never for defaultInstance, whose lists the
   * static block freezes.
   */
  public static final class Resource extends GeneratedMessageLite implements
      ConfigOrBuilder {
    /**
     * Created lazily by the GET_PARSER branch with double-checked locking; volatile lets threads
     * that skip the synchronized block see the fully built parser.
     */
    public static volatile Parser parser;
    /**
     * Shared empty message used as the prototype for builders and the parser. Every field holds
     * its initializer value and both presence words are 0, so every has check on it returns false.
     */
    public static final Resource defaultInstance = new Resource();

    public static Resource getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Returns the same object as getDefaultInstance; the ResourceBuilder constructor uses it as
     * the starting prototype.
     */
    public static Resource getInstance() {
      return defaultInstance;
    }

    /**
     * toBuilder on the default instance reaches the NEW_BUILDER branch of dynamicMethod, which
     * creates a ResourceBuilder, so the cast holds. The builder copies the prototype before its
     * first change.
     */
    public static ResourceBuilder newBuilder() {
      return (ResourceBuilder) defaultInstance.toBuilder();
    }

    /**
     * Delegates to getParserForType, which reaches the GET_PARSER branch, so the shared parser is
     * created on the first call if it does not exist yet.
     */
    public static Parser getParser() {
      return defaultInstance.getParserForType();
    }

    // Presence bits of fields 1 to 43
    public int bitField0_;
    // Presence bits of fields 44 to 73
    public int bitField1_;

    /**
     * Value of field 1, written as a varint int64. It is meaningful only while bit 0x1 of
     * bitField0_ is set; otherwise writeTo skips it even if it is non-zero.
     */
    public long timestamp_;
    public long duration_;
    /**
     * String fields start as the empty string and their setters reject null, so these references
     * stay non-null unless they are assigned directly.
     */
    public java.lang.String name_ = "";
    public java.lang.String title_ = "";
    public java.lang.String description_ = "";
    public java.lang.String url_ = "";
    public java.lang.String label_ = "";
    /**
     * int32 fields like this one are written as varints, so a negative value is sign-extended and
     * takes ten bytes on the wire.
     */
    public int priority_;
    public int pageIndex_;
    public java.lang.String key_ = "";
    public java.lang.String source_ = "";
    public java.lang.String host_ = "";
    public java.lang.String path_ = "";
    public java.lang.String token_ = "";
    public java.lang.String region_ = "";
    /**
     * Field 23. Its only setter stores one fixed constant rather than a caller value, while
     * parsing can store any int32 read from the stream.
     */
    public int defaultFlag_;
    public java.lang.String locale_ = "";
    public int category_;
    public int depth_;
    public long expiryTime_;
    public int maxCount_;
    public int minCount_;
    public int limit_;
    public int timeout_;
    public int retryCount_;
    public int batchSize_;
    public int quality_;
    public java.lang.String appId_ = "";
    public java.lang.String packageName_ = "";
    public int rank_;
    public int format_;
    public long createdTime_;
    public boolean flagTrue_;
    public java.lang.String campaign_ = "";
    public boolean published_;
    public java.lang.String note_ = "";
    /**
     * Field 48, a repeated string. It starts as the library's shared immutable empty list and is
     * replaced with a mutable copy on the first add. It has no presence bit, so an empty list is
     * the only form of absence.
     */
    public Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();
    public long updateTime_;
    public boolean enabled_;
    /**
     * Field 51, written with the fixed 32-bit wire type; it is the only float whose has check is
     * public.
     */
    public float scoreRatio_;
    public float weight_;
    public boolean visible_;
    public java.lang.String country_ = "";
    public long startTime_;
    public long endTime_;
    public long age_;
    public int borderWidth_;
    public int aspectCode_;
    public int maxWidth_;
    public int maxHeight_;
    public int minWidth_;
    public int minHeight_;
    public int offsetX_;
    public int offsetY_;
    public int sortOrder_;
    /**
     * Field 67. setVersion stores a fixed constant, while parsing stores whatever int32 arrives.
     */
    public int version_;
    public java.lang.String deviceModel_ = "";
    public int trackingCode_;
    public int scale_;
    /**
     * Field 71, the only field written as fixed64, which takes eight bytes whatever the value,
     * instead of as a varint.
     */
    public long size_;
    public int mode_;
    public int flagsCount_;
    /**
     * Field 74, a repeated int32. Like items_, it starts as a shared immutable empty list and is
     * copied before the first add.
     */
    public Internal.IntList repeatedItems_ = GeneratedMessageLite.emptyIntList();

    static {
      // Runs the MAKE_IMMUTABLE branch on the shared default so its two lists cannot be changed
      // through it. This works because static initializers run in textual order, so
      // defaultInstance is already assigned here.
      defaultInstance.makeImmutable();
    }

    /**
     * Each static setter ORs one presence bit into a presence word and then stores the value. Bits
     * follow declaration order: timestamp uses bit 0 of bitField0_, duration bit 1, and so on.
     */
    public static void setTimestamp(Resource resource, long value) {
      resource.bitField0_ |= 1;
      resource.timestamp_ = value;
    }

    public static void setDuration(Resource resource, long value) {
      resource.bitField0_ |= 2;
      resource.duration_ = value;
    }

    /**
     * String setters throw NullPointerException before touching the message, so a null leaves both
     * the value and the presence bit as they were.
     */
    public static void setName(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 4;
      resource.name_ = value;
    }

    public static void setTitle(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 8;
      resource.title_ = value;
    }

    public static void setDescription(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x10;
      resource.description_ = value;
    }

    public static void setUrl(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x20;
      resource.url_ = value;
    }

    public static void setLabel(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x40;
      resource.label_ = value;
    }

    /**
     * Numeric setters accept any value, including 0 and negatives; the presence bit, not the
     * value, decides whether the field is written.
     */
    public static void setPriority(Resource resource, int value) {
      resource.bitField0_ |= 0x80;
      resource.priority_ = value;
    }

    public static void setPageIndex(Resource resource, int value) {
      resource.bitField0_ |= 0x100;
      resource.pageIndex_ = value;
    }

    public static void setKey(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x200;
      resource.key_ = value;
    }

    public static void setSource(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x400;
      resource.source_ = value;
    }

    public static void setHost(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x800;
      resource.host_ = value;
    }

    public static void setPath(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x1000;
      resource.path_ = value;
    }

    public static void setToken(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x2000;
      resource.token_ = value;
    }

    public static void setRegion(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x4000;
      resource.region_ = value;
    }

    /**
     * Takes no value. It marks field 23 present and stores the constant 190, so callers cannot
     * choose another value through this path.
     */
    public static void setDefaultFlag(Resource resource) {
      resource.bitField0_ |= 0x8000;
      resource.defaultFlag_ = 190;
    }

    public static void setLocale(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x10000;
      resource.locale_ = value;
    }

    public static void setCategory(Resource resource, int value) {
      resource.bitField0_ |= 0x20000;
      resource.category_ = value;
    }

    public static void setDepth(Resource resource, int value) {
      resource.bitField0_ |= 0x40000;
      resource.depth_ = value;
    }

    public static void setExpiryTime(Resource resource, long value) {
      resource.bitField0_ |= 0x80000;
      resource.expiryTime_ = value;
    }

    public static void setMaxCount(Resource resource, int value) {
      resource.bitField0_ |= 0x100000;
      resource.maxCount_ = value;
    }

    public static void setMinCount(Resource resource, int value) {
      resource.bitField0_ |= 0x200000;
      resource.minCount_ = value;
    }

    public static void setLimit(Resource resource, int value) {
      resource.bitField0_ |= 0x400000;
      resource.limit_ = value;
    }

    public static void setTimeout(Resource resource, int value) {
      resource.bitField0_ |= 0x800000;
      resource.timeout_ = value;
    }

    public static void setRetryCount(Resource resource, int value) {
      resource.bitField0_ |= 0x1000000;
      resource.retryCount_ = value;
    }

    public static void setBatchSize(Resource resource, int value) {
      resource.bitField0_ |= 0x2000000;
      resource.batchSize_ = value;
    }

    public static void setQuality(Resource resource, int value) {
      resource.bitField0_ |= 0x4000000;
      resource.quality_ = value;
    }

    public static void setAppId(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x8000000;
      resource.appId_ = value;
    }

    public static void setPackageName(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField0_ |= 0x10000000;
      resource.packageName_ = value;
    }

    public static void setRank(Resource resource, int value) {
      resource.bitField0_ |= 0x20000000;
      resource.rank_ = value;
    }

    public static void setFormat(Resource resource, int value) {
      resource.bitField0_ |= 0x40000000;
      resource.format_ = value;
    }

    /**
     * Bit 0x80000000 is the sign bit, so after this call bitField0_ is negative; hasCreatedTime
     * compares against Integer.MIN_VALUE for that reason.
     */
    public static void setCreatedTime(Resource resource, long value) {
      resource.bitField0_ |= 0x80000000;
      resource.createdTime_ = value;
    }

    /**
     * First field tracked in the second presence word. This setter always stores true, so
     * flagTrue_ can be present and false only through parsing or a merge.
     */
    public static void setFlagTrue(Resource resource) {
      resource.bitField1_ |= 1;
      resource.flagTrue_ = true;
    }

    public static void setCampaign(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField1_ |= 2;
      resource.campaign_ = value;
    }

    public static void setPublished(Resource resource) {
      resource.bitField1_ |= 4;
      resource.published_ = true;
    }

    public static void setNote(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField1_ |= 8;
      resource.note_ = value;
    }

    /**
     * Appends without setting any presence bit, and duplicates are kept in order. If the current
     * list is the frozen shared one, mutableCopy replaces it first, because adding to an immutable
     * protobuf list throws.
     */
    public static void addItem(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (!resource.items_.isModifiable()) {
        resource.items_ = GeneratedMessageLite.mutableCopy(resource.items_);
      }
      resource.items_.add(value);
    }

    public static void setUpdateTime(Resource resource, long value) {
      resource.bitField1_ |= 0x10;
      resource.updateTime_ = value;
    }

    /**
     * Unlike the flag setters, this one takes the boolean, so field 50 can be present with the
     * value false.
     */
    public static void setEnabled(Resource resource, boolean value) {
      resource.bitField1_ |= 0x20;
      resource.enabled_ = value;
    }

    /**
     * Stores any float, NaN included, exactly as given; bit 0x40 of bitField1_ makes 0.0f count as
     * present.
     */
    public static void setScoreRatio(Resource resource, float value) {
      resource.bitField1_ |= 0x40;
      resource.scoreRatio_ = value;
    }

    public static void setWeight(Resource resource, float value) {
      resource.bitField1_ |= 0x80;
      resource.weight_ = value;
    }

    public static void setVisible(Resource resource) {
      resource.bitField1_ |= 0x100;
      resource.visible_ = true;
    }

    public static void setCountry(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField1_ |= 0x200;
      resource.country_ = value;
    }

    public static void setStartTime(Resource resource, long value) {
      resource.bitField1_ |= 0x400;
      resource.startTime_ = value;
    }

    public static void setEndTime(Resource resource, long value) {
      resource.bitField1_ |= 0x800;
      resource.endTime_ = value;
    }

    public static void setAge(Resource resource, long value) {
      resource.bitField1_ |= 0x1000;
      resource.age_ = value;
    }

    public static void setBorderWidth(Resource resource, int value) {
      resource.bitField1_ |= 0x2000;
      resource.borderWidth_ = value;
    }

    public static void setAspectCode(Resource resource, int value) {
      resource.bitField1_ |= 0x4000;
      resource.aspectCode_ = value;
    }

    public static void setMaxWidth(Resource resource, int value) {
      resource.bitField1_ |= 0x8000;
      resource.maxWidth_ = value;
    }

    public static void setMaxHeight(Resource resource, int value) {
      resource.bitField1_ |= 0x10000;
      resource.maxHeight_ = value;
    }

    public static void setMinWidth(Resource resource, int value) {
      resource.bitField1_ |= 0x20000;
      resource.minWidth_ = value;
    }

    public static void setMinHeight(Resource resource, int value) {
      resource.bitField1_ |= 0x40000;
      resource.minHeight_ = value;
    }

    public static void setOffsetX(Resource resource, int value) {
      resource.bitField1_ |= 0x80000;
      resource.offsetX_ = value;
    }

    public static void setOffsetY(Resource resource, int value) {
      resource.bitField1_ |= 0x100000;
      resource.offsetY_ = value;
    }

    public static void setSortOrder(Resource resource, int value) {
      resource.bitField1_ |= 0x200000;
      resource.sortOrder_ = value;
    }

    /**
     * Stores the fixed constant 20200819 and marks field 67 present; no setter here takes a caller
     * value for this field.
     */
    public static void setVersion(Resource resource) {
      resource.bitField1_ |= 0x400000;
      resource.version_ = 20200819;
    }

    public static void setDeviceModel(Resource resource, java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      resource.bitField1_ |= 0x800000;
      resource.deviceModel_ = value;
    }

    public static void setTrackingCode(Resource resource, int value) {
      resource.bitField1_ |= 0x1000000;
      resource.trackingCode_ = value;
    }

    public static void setScale(Resource resource, int value) {
      resource.bitField1_ |= 0x2000000;
      resource.scale_ = value;
    }

    /**
     * Stored as given; on the wire it always takes eight bytes because writeTo uses fixed64.
     */
    public static void setSize(Resource resource, long value) {
      resource.bitField1_ |= 0x4000000;
      resource.size_ = value;
    }

    public static void setMode(Resource resource, int value) {
      resource.bitField1_ |= 0x8000000;
      resource.mode_ = value;
    }

    public static void setFlagsCount(Resource resource, int value) {
      resource.bitField1_ |= 0x10000000;
      resource.flagsCount_ = value;
    }

    /**
     * Follows the same copy-before-add rule as addItem. Values keep their insertion order and are
     * written back with one tag per element.
     */
    public static void addRepeatedItem(Resource resource, int value) {
      if (!resource.repeatedItems_.isModifiable()) {
        resource.repeatedItems_ = GeneratedMessageLite.mutableCopy(resource.repeatedItems_);
      }
      resource.repeatedItems_.addInt(value);
    }

    /**
     * Each has check masks one bit of a presence word and compares the result with that mask's
     * decimal value. For example, bitField0_ & 0x10 equals 16 only after description has been set
     * or parsed.
     */
    private boolean hasTimestamp() { return (bitField0_ & 1) == 1; }
    private boolean hasDuration() { return (bitField0_ & 2) == 2; }
    private boolean hasName() { return (bitField0_ & 4) == 4; }
    private boolean hasTitle() { return (bitField0_ & 8) == 8; }
    private boolean hasDescription() { return (bitField0_ & 0x10) == 16; }
    private boolean hasUrl() { return (bitField0_ & 0x20) == 32; }
    private boolean hasLabel() { return (bitField0_ & 0x40) == 64; }
    private boolean hasPriority() { return (bitField0_ & 0x80) == 128; }
    private boolean hasPageIndex() { return (bitField0_ & 0x100) == 256; }
    private boolean hasKey() { return (bitField0_ & 0x200) == 512; }
    private boolean hasSource() { return (bitField0_ & 0x400) == 1024; }
    private boolean hasHost() { return (bitField0_ & 0x800) == 2048; }
    private boolean hasPath() { return (bitField0_ & 0x1000) == 4096; }
    private boolean hasToken() { return (bitField0_ & 0x2000) == 8192; }
    private boolean hasRegion() { return (bitField0_ & 0x4000) == 16384; }
    private boolean hasDefaultFlag() { return (bitField0_ & 0x8000) == 32768; }
    private boolean hasLocale() { return (bitField0_ & 0x10000) == 65536; }
    private boolean hasCategory() { return (bitField0_ & 0x20000) == 131072; }
    private boolean hasDepth() { return (bitField0_ & 0x40000) == 262144; }
    private boolean hasExpiryTime() { return (bitField0_ & 0x80000) == 524288; }
    private boolean hasMaxCount() { return (bitField0_ & 0x100000) == 1048576; }
    private boolean hasMinCount() { return (bitField0_ & 0x200000) == 2097152; }
    private boolean hasLimit() { return (bitField0_ & 0x400000) == 4194304; }
    private boolean hasTimeout() { return (bitField0_ & 0x800000) == 8388608; }
    private boolean hasRetryCount() { return (bitField0_ & 0x1000000) == 16777216; }
    private boolean hasBatchSize() { return (bitField0_ & 0x2000000) == 33554432; }
    private boolean hasQuality() { return (bitField0_ & 0x4000000) == 67108864; }
    private boolean hasAppId() { return (bitField0_ & 0x8000000) == 134217728; }
    private boolean hasPackageName() { return (bitField0_ & 0x10000000) == 268435456; }
    private boolean hasRank() { return (bitField0_ & 0x20000000) == 536870912; }
    private boolean hasFormat() { return (bitField0_ & 0x40000000) == 1073741824; }
    /**
     * 0x80000000 read as an int is -2147483648, which is Integer.MIN_VALUE, so the comparison
     * matches exactly when the top bit is set.
     */
    private boolean hasCreatedTime() { return (bitField0_ & 0x80000000) == Integer.MIN_VALUE; }
    /**
     * Presence of field 44, whose value is held in flagTrue_.
     */
    private boolean hasFlag() { return (bitField1_ & 1) == 1; }
    private boolean hasCampaign() { return (bitField1_ & 2) == 2; }
    private boolean hasPublished() { return (bitField1_ & 4) == 4; }
    private boolean hasNote() { return (bitField1_ & 8) == 8; }
    private boolean hasUpdateTime() { return (bitField1_ & 0x10) == 16; }
    private boolean hasEnabled() { return (bitField1_ & 0x20) == 32; }
    private boolean hasWeight() { return (bitField1_ & 0x80) == 128; }
    private boolean hasVisible() { return (bitField1_ & 0x100) == 256; }
    private boolean hasCountry() { return (bitField1_ & 0x200) == 512; }
    private boolean hasStartTime() { return (bitField1_ & 0x400) == 1024; }
    private boolean hasEndTime() { return (bitField1_ & 0x800) == 2048; }
    private boolean hasAge() { return (bitField1_ & 0x1000) == 4096; }
    private boolean hasBorderWidth() { return (bitField1_ & 0x2000) == 8192; }
    private boolean hasAspectCode() { return (bitField1_ & 0x4000) == 16384; }
    private boolean hasMaxWidth() { return (bitField1_ & 0x8000) == 32768; }
    private boolean hasMaxHeight() { return (bitField1_ & 0x10000) == 65536; }
    private boolean hasMinWidth() { return (bitField1_ & 0x20000) == 131072; }
    private boolean hasMinHeight() { return (bitField1_ & 0x40000) == 262144; }
    private boolean hasOffsetX() { return (bitField1_ & 0x80000) == 524288; }
    private boolean hasOffsetY() { return (bitField1_ & 0x100000) == 1048576; }
    private boolean hasSortOrder() { return (bitField1_ & 0x200000) == 2097152; }
    private boolean hasVersion() { return (bitField1_ & 0x400000) == 4194304; }
    private boolean hasDeviceModel() { return (bitField1_ & 0x800000) == 8388608; }
    private boolean hasTrackingCode() { return (bitField1_ & 0x1000000) == 16777216; }
    private boolean hasScale() { return (bitField1_ & 0x2000000) == 33554432; }
    private boolean hasSize() { return (bitField1_ & 0x4000000) == 67108864; }
    private boolean hasMode() { return (bitField1_ & 0x8000000) == 134217728; }
    private boolean hasFlagsCount() { return (bitField1_ & 0x10000000) == 268435456; }

    /**
     * Public, unlike the private checks above, and mirrored on the builder; it tests bit 0x40 of
     * bitField1_.
     */
    public final boolean hasScoreRatio() {
      return (bitField1_ & 0x40) == 64;
    }

    /**
     * Returns the stored value even when field 61 is absent, which gives 0 for a message where it
     * was never set or parsed.
     */
    public final int getMaxHeight() {
      return maxHeight_;
    }

    /**
     * Single entry point the protobuf-lite runtime calls for creation, merging, parsing and parser
     * lookup. Branches that break out of the switch reach the final return of defaultInstance.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
      switch (operation) {
        // A fresh message with all initializer values, used by the runtime as the target when
        // building or parsing.
        case NEW_MUTABLE_INSTANCE:
          return new Resource();
        // No field is required, so the default instance is returned unconditionally as a non-null
        // result that reports the message as initialized.
        case IS_INITIALIZED:
          return defaultInstance;
        // Freezes both repeated lists. Singular fields are plain values and need nothing, and any
        // later add through the static helpers copies the list first.
        case MAKE_IMMUTABLE:
          items_.makeImmutable();
          repeatedItems_.makeImmutable();
          return null;
        // The byte argument only selects the overloaded constructor; the builder still starts from
        // the default instance.
        case NEW_BUILDER:
          return new ResourceBuilder((byte) 0);
        // Visits every field in pairs with another message. The visitor picks the value to keep
        // from the two presence flags and the two values, so the same code serves merging and the
        // runtime's other pairwise operations.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Resource other = (Resource) arg1;
          // visitLong receives both presence flags, so a merge can tell an explicit 0 in the other
          // message apart from an absent field.
          timestamp_ = visitor.visitLong(hasTimestamp(), timestamp_, other.hasTimestamp(), other.timestamp_);
          duration_ = visitor.visitLong(hasDuration(), duration_, other.hasDuration(), other.duration_);
          name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
          title_ = visitor.visitString(hasTitle(), title_, other.hasTitle(), other.title_);
          description_ = visitor.visitString(hasDescription(), description_, other.hasDescription(), other.description_);
          url_ = visitor.visitString(hasUrl(), url_, other.hasUrl(), other.url_);
          label_ = visitor.visitString(hasLabel(), label_, other.hasLabel(), other.label_);
          priority_ = visitor.visitInt(hasPriority(), priority_, other.hasPriority(), other.priority_);
          pageIndex_ = visitor.visitInt(hasPageIndex(), pageIndex_, other.hasPageIndex(), other.pageIndex_);
          key_ = visitor.visitString(hasKey(), key_, other.hasKey(), other.key_);
          source_ = visitor.visitString(hasSource(), source_, other.hasSource(), other.source_);
          host_ = visitor.visitString(hasHost(), host_, other.hasHost(), other.host_);
          path_ = visitor.visitString(hasPath(), path_, other.hasPath(), other.path_);
          token_ = visitor.visitString(hasToken(), token_, other.hasToken(), other.token_);
          region_ = visitor.visitString(hasRegion(), region_, other.hasRegion(), other.region_);
          defaultFlag_ = visitor.visitInt(hasDefaultFlag(), defaultFlag_, other.hasDefaultFlag(), other.defaultFlag_);
          locale_ = visitor.visitString(hasLocale(), locale_, other.hasLocale(), other.locale_);
          category_ = visitor.visitInt(hasCategory(), category_, other.hasCategory(), other.category_);
          depth_ = visitor.visitInt(hasDepth(), depth_, other.hasDepth(), other.depth_);
          expiryTime_ = visitor.visitLong(hasExpiryTime(), expiryTime_, other.hasExpiryTime(), other.expiryTime_);
          maxCount_ = visitor.visitInt(hasMaxCount(), maxCount_, other.hasMaxCount(), other.maxCount_);
          minCount_ = visitor.visitInt(hasMinCount(), minCount_, other.hasMinCount(), other.minCount_);
          limit_ = visitor.visitInt(hasLimit(), limit_, other.hasLimit(), other.limit_);
          timeout_ = visitor.visitInt(hasTimeout(), timeout_, other.hasTimeout(), other.timeout_);
          retryCount_ = visitor.visitInt(hasRetryCount(), retryCount_, other.hasRetryCount(), other.retryCount_);
          batchSize_ = visitor.visitInt(hasBatchSize(), batchSize_, other.hasBatchSize(), other.batchSize_);
          quality_ = visitor.visitInt(hasQuality(), quality_, other.hasQuality(), other.quality_);
          appId_ = visitor.visitString(hasAppId(), appId_, other.hasAppId(), other.appId_);
          packageName_ = visitor.visitString(hasPackageName(), packageName_, other.hasPackageName(), other.packageName_);
          rank_ = visitor.visitInt(hasRank(), rank_, other.hasRank(), other.rank_);
          format_ = visitor.visitInt(hasFormat(), format_, other.hasFormat(), other.format_);
          createdTime_ = visitor.visitLong(hasCreatedTime(), createdTime_, other.hasCreatedTime(), other.createdTime_);
          // Presence of flagTrue_ is read through hasFlag, which tests bit 0x1 of bitField1_.
          flagTrue_ = visitor.visitBoolean(hasFlag(), flagTrue_, other.hasFlag(), other.flagTrue_);
          campaign_ = visitor.visitString(hasCampaign(), campaign_, other.hasCampaign(), other.campaign_);
          published_ = visitor.visitBoolean(hasPublished(), published_, other.hasPublished(), other.published_);
          note_ = visitor.visitString(hasNote(), note_, other.hasNote(), other.note_);
          // Lists carry no presence bit, so only the two lists are passed. For merging, the
          // runtime's visitor appends the other message's elements.
          items_ = visitor.visitList(items_, other.items_);
          updateTime_ = visitor.visitLong(hasUpdateTime(), updateTime_, other.hasUpdateTime(), other.updateTime_);
          enabled_ = visitor.visitBoolean(hasEnabled(), enabled_, other.hasEnabled(), other.enabled_);
          scoreRatio_ = visitor.visitFloat(hasScoreRatio(), scoreRatio_, other.hasScoreRatio(), other.scoreRatio_);
          weight_ = visitor.visitFloat(hasWeight(), weight_, other.hasWeight(), other.weight_);
          visible_ = visitor.visitBoolean(hasVisible(), visible_, other.hasVisible(), other.visible_);
          country_ = visitor.visitString(hasCountry(), country_, other.hasCountry(), other.country_);
          startTime_ = visitor.visitLong(hasStartTime(), startTime_, other.hasStartTime(), other.startTime_);
          endTime_ = visitor.visitLong(hasEndTime(), endTime_, other.hasEndTime(), other.endTime_);
          age_ = visitor.visitLong(hasAge(), age_, other.hasAge(), other.age_);
          borderWidth_ = visitor.visitInt(hasBorderWidth(), borderWidth_, other.hasBorderWidth(), other.borderWidth_);
          aspectCode_ = visitor.visitInt(hasAspectCode(), aspectCode_, other.hasAspectCode(), other.aspectCode_);
          maxWidth_ = visitor.visitInt(hasMaxWidth(), maxWidth_, other.hasMaxWidth(), other.maxWidth_);
          maxHeight_ = visitor.visitInt(hasMaxHeight(), maxHeight_, other.hasMaxHeight(), other.maxHeight_);
          minWidth_ = visitor.visitInt(hasMinWidth(), minWidth_, other.hasMinWidth(), other.minWidth_);
          minHeight_ = visitor.visitInt(hasMinHeight(), minHeight_, other.hasMinHeight(), other.minHeight_);
          offsetX_ = visitor.visitInt(hasOffsetX(), offsetX_, other.hasOffsetX(), other.offsetX_);
          offsetY_ = visitor.visitInt(hasOffsetY(), offsetY_, other.hasOffsetY(), other.offsetY_);
          sortOrder_ = visitor.visitInt(hasSortOrder(), sortOrder_, other.hasSortOrder(), other.sortOrder_);
          version_ = visitor.visitInt(hasVersion(), version_, other.hasVersion(), other.version_);
          deviceModel_ = visitor.visitString(hasDeviceModel(), deviceModel_, other.hasDeviceModel(), other.deviceModel_);
          trackingCode_ = visitor.visitInt(hasTrackingCode(), trackingCode_, other.hasTrackingCode(), other.trackingCode_);
          scale_ = visitor.visitInt(hasScale(), scale_, other.hasScale(), other.scale_);
          size_ = visitor.visitLong(hasSize(), size_, other.hasSize(), other.size_);
          mode_ = visitor.visitInt(hasMode(), mode_, other.hasMode(), other.mode_);
          flagsCount_ = visitor.visitInt(hasFlagsCount(), flagsCount_, other.hasFlagsCount(), other.flagsCount_);
          // The int list of field 74 is visited the same way as items_.
          repeatedItems_ = visitor.visitIntList(repeatedItems_, other.repeatedItems_);
          // Only a real merge unions the presence words, so a field set in either message stays
          // present afterwards; any other visitor leaves both words untouched.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
            bitField1_ |= other.bitField1_;
          }
          return this;
        }
        // Reads tags until end of input or an end-group tag. A singular field that appears twice
        // keeps the last value, and list fields append. Each tag is (field number << 3) | wire
        // type; for example, 26 = 3 << 3 | 2 is the length-delimited name field.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at end of stream, which ends the loop.
                case 0:
                  done = true;
                  break;
                // Varint tag for field 1 with wire type 0: 1 << 3 | 0 = 8.
                case 8:
                  bitField0_ |= 1;
                  timestamp_ = input.readInt64();
                  break;
                case 16:
                  bitField0_ |= 2;
                  duration_ = input.readInt64();
                  break;
                // The string is read before the bit is set, so a failed read leaves name_ and its
                // presence bit unchanged.
                case 26: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 4;
                  name_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 8;
                  title_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x10;
                  description_ = s;
                  break;
                }
                case 50: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x20;
                  url_ = s;
                  break;
                }
                case 58: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x40;
                  label_ = s;
                  break;
                }
                case 80:
                  bitField0_ |= 0x80;
                  priority_ = input.readInt32();
                  break;
                case 88:
                  bitField0_ |= 0x100;
                  pageIndex_ = input.readInt32();
                  break;
                case 114: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x200;
                  key_ = s;
                  break;
                }
                case 122: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x400;
                  source_ = s;
                  break;
                }
                // Field 16 needs a two-byte tag because 16 << 3 | 2 = 130, which is above 127.
                case 130: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x800;
                  host_ = s;
                  break;
                }
                case 162: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x1000;
                  path_ = s;
                  break;
                }
                case 170: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x2000;
                  token_ = s;
                  break;
                }
                case 178: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x4000;
                  region_ = s;
                  break;
                }
                // Parsing stores any int32 here, unlike setDefaultFlag, which only ever stores its
                // constant.
                case 184:
                  bitField0_ |= 0x8000;
                  defaultFlag_ = input.readInt32();
                  break;
                case 202: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x10000;
                  locale_ = s;
                  break;
                }
                case 208:
                  bitField0_ |= 0x20000;
                  category_ = input.readInt32();
                  break;
                case 216:
                  bitField0_ |= 0x40000;
                  depth_ = input.readInt32();
                  break;
                case 224:
                  bitField0_ |= 0x80000;
                  expiryTime_ = input.readInt64();
                  break;
                case 232:
                  bitField0_ |= 0x100000;
                  maxCount_ = input.readInt32();
                  break;
                case 240:
                  bitField0_ |= 0x200000;
                  minCount_ = input.readInt32();
                  break;
                case 248:
                  bitField0_ |= 0x400000;
                  limit_ = input.readInt32();
                  break;
                case 256:
                  bitField0_ |= 0x800000;
                  timeout_ = input.readInt32();
                  break;
                case 264:
                  bitField0_ |= 0x1000000;
                  retryCount_ = input.readInt32();
                  break;
                case 272:
                  bitField0_ |= 0x2000000;
                  batchSize_ = input.readInt32();
                  break;
                case 280:
                  bitField0_ |= 0x4000000;
                  quality_ = input.readInt32();
                  break;
                case 290: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x8000000;
                  appId_ = s;
                  break;
                }
                case 306: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x10000000;
                  packageName_ = s;
                  break;
                }
                case 328:
                  bitField0_ |= 0x20000000;
                  rank_ = input.readInt32();
                  break;
                case 336:
                  bitField0_ |= 0x40000000;
                  format_ = input.readInt32();
                  break;
                case 344:
                  // Setting the top bit turns bitField0_ negative, which hasCreatedTime accounts
                  // for.
                  bitField0_ |= 0x80000000;
                  createdTime_ = input.readInt64();
                  break;
                // Booleans arrive as varints, and readBool treats any non-zero value as true.
                case 352:
                  bitField1_ |= 1;
                  flagTrue_ = input.readBool();
                  break;
                case 362: {
                  java.lang.String s = input.readString();
                  bitField1_ |= 2;
                  campaign_ = s;
                  break;
                }
                case 368:
                  bitField1_ |= 4;
                  published_ = input.readBool();
                  break;
                case 378: {
                  java.lang.String s = input.readString();
                  bitField1_ |= 8;
                  note_ = s;
                  break;
                }
                // Each occurrence of field 48 appends one string element; no presence bit is
                // involved.
                case 386: {
                  java.lang.String s = input.readString();
                  if (!items_.isModifiable()) {
                    items_ = GeneratedMessageLite.mutableCopy(items_);
                  }
                  items_.add(s);
                  break;
                }
                case 392:
                  bitField1_ |= 0x10;
                  updateTime_ = input.readInt64();
                  break;
                case 400:
                  bitField1_ |= 0x20;
                  enabled_ = input.readBool();
                  break;
                // Wire type 5 (fixed32): 51 << 3 | 5 = 413, read as a four-byte float.
                case 413:
                  bitField1_ |= 0x40;
                  scoreRatio_ = input.readFloat();
                  break;
                case 421:
                  bitField1_ |= 0x80;
                  weight_ = input.readFloat();
                  break;
                case 424:
                  bitField1_ |= 0x100;
                  visible_ = input.readBool();
                  break;
                case 434: {
                  java.lang.String s = input.readString();
                  bitField1_ |= 0x200;
                  country_ = s;
                  break;
                }
                case 440:
                  bitField1_ |= 0x400;
                  startTime_ = input.readInt64();
                  break;
                case 448:
                  bitField1_ |= 0x800;
                  endTime_ = input.readInt64();
                  break;
                case 456:
                  bitField1_ |= 0x1000;
                  age_ = input.readInt64();
                  break;
                case 464:
                  bitField1_ |= 0x2000;
                  borderWidth_ = input.readInt32();
                  break;
                case 472:
                  bitField1_ |= 0x4000;
                  aspectCode_ = input.readInt32();
                  break;
                case 480:
                  bitField1_ |= 0x8000;
                  maxWidth_ = input.readInt32();
                  break;
                case 488:
                  bitField1_ |= 0x10000;
                  maxHeight_ = input.readInt32();
                  break;
                case 496:
                  bitField1_ |= 0x20000;
                  minWidth_ = input.readInt32();
                  break;
                case 504:
                  bitField1_ |= 0x40000;
                  minHeight_ = input.readInt32();
                  break;
                case 512:
                  bitField1_ |= 0x80000;
                  offsetX_ = input.readInt32();
                  break;
                case 520:
                  bitField1_ |= 0x100000;
                  offsetY_ = input.readInt32();
                  break;
                case 528:
                  bitField1_ |= 0x200000;
                  sortOrder_ = input.readInt32();
                  break;
                case 536:
                  bitField1_ |= 0x400000;
                  version_ = input.readInt32();
                  break;
                case 546: {
                  java.lang.String s = input.readString();
                  bitField1_ |= 0x800000;
                  deviceModel_ = s;
                  break;
                }
                case 552:
                  bitField1_ |= 0x1000000;
                  trackingCode_ = input.readInt32();
                  break;
                case 560:
                  bitField1_ |= 0x2000000;
                  scale_ = input.readInt32();
                  break;
                // Wire type 1 (fixed64): 71 << 3 | 1 = 569, matching the writeFixed64 call in
                // writeTo.
                case 569:
                  bitField1_ |= 0x4000000;
                  size_ = input.readFixed64();
                  break;
                case 576:
                  bitField1_ |= 0x8000000;
                  mode_ = input.readInt32();
                  break;
                case 584:
                  bitField1_ |= 0x10000000;
                  flagsCount_ = input.readInt32();
                  break;
                // Unpacked form of field 74, 74 << 3 | 0 = 592: one element per tag, which is the
                // form writeTo produces.
                case 592:
                  if (!repeatedItems_.isModifiable()) {
                    repeatedItems_ = GeneratedMessageLite.mutableCopy(repeatedItems_);
                  }
                  repeatedItems_.addInt(input.readInt32());
                  break;
                // Packed form, 74 << 3 | 2 = 594: a varint byte length followed by back-to-back
                // varints. The pushed limit confines the loop to that length; for example, a
                // length of 3 holding the values 1, 2 and 3 adds three elements and stops.
                case 594: {
                  // Packed encoding of field 74
                  int oldLimit = input.pushLimit(input.readRawVarint32());
                  // Copies the frozen list only when the payload is non-empty. A zero-length
                  // payload adds nothing, so the loop never touches the immutable list.
                  if (!repeatedItems_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    repeatedItems_ = GeneratedMessageLite.mutableCopy(repeatedItems_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    repeatedItems_.addInt(input.readInt32());
                  }
                  // Restoring the previous limit lets the outer loop go on to read the tags that
                  // follow the packed block.
                  input.popLimit(oldLimit);
                  break;
                }
                // Tags of any other field, including unused numbers such as 8, 9, 12 and 13, are
                // kept as unknown fields and written back by writeTo. parseUnknownField returns
                // false for an end-group tag, which ends this message.
                default:
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot declare checked exceptions, so the error is rethrown
              // unchecked with the partly filled message attached. Fields parsed before the
              // failure stay set.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors are wrapped the same way, after being turned into an
              // InvalidProtocolBufferException with the partial message attached.
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        // Breaks out of the switch so the method returns defaultInstance.
        case GET_DEFAULT_INSTANCE:
          break;
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each building a parser.
        case GET_PARSER:
          if (parser == null) {
            synchronized (Resource.class) {
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
              }
            }
          }
          return parser;
        // Any operation not listed above is rejected.
        default:
          throw new UnsupportedOperationException();
      }
      return defaultInstance;
    }

    /**
     * Writes fields in ascending field-number order, each only when its presence bit is set, so an
     * absent field costs no bytes while a present zero is still written. Repeated fields get one
     * tag per element. Unknown fields captured during parsing are appended last, so they survive a
     * parse-then-write round trip.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
                        throws IOException {
      if (hasTimestamp()) {
        output.writeInt64(1, timestamp_);
      }
      if (hasDuration()) {
        output.writeInt64(2, duration_);
      }
      if (hasName()) {
        output.writeString(3, name_);
      }
      if (hasTitle()) {
        output.writeString(4, title_);
      }
      if (hasDescription()) {
        output.writeString(5, description_);
      }
      if (hasUrl()) {
        output.writeString(6, url_);
      }
      if (hasLabel()) {
        output.writeString(7, label_);
      }
      if (hasPriority()) {
        // Field numbers have gaps, such as 8, 9, 12 and 13; the gap numbers have no field here and
        // reach the output only through unknownFields.
        output.writeInt32(10, priority_);
      }
      if (hasPageIndex()) {
        output.writeInt32(11, pageIndex_);
      }
      if (hasKey()) {
        output.writeString(14, key_);
      }
      if (hasSource()) {
        output.writeString(15, source_);
      }
      if (hasHost()) {
        output.writeString(16, host_);
      }
      if (hasPath()) {
        output.writeString(20, path_);
      }
      if (hasToken()) {
        output.writeString(21, token_);
      }
      if (hasRegion()) {
        output.writeString(22, region_);
      }
      if (hasDefaultFlag()) {
        output.writeInt32(23, defaultFlag_);
      }
      if (hasLocale()) {
        output.writeString(25, locale_);
      }
      if (hasCategory()) {
        output.writeInt32(26, category_);
      }
      if (hasDepth()) {
        output.writeInt32(27, depth_);
      }
      if (hasExpiryTime()) {
        output.writeInt64(28, expiryTime_);
      }
      if (hasMaxCount()) {
        output.writeInt32(29, maxCount_);
      }
      if (hasMinCount()) {
        output.writeInt32(30, minCount_);
      }
      if (hasLimit()) {
        output.writeInt32(31, limit_);
      }
      if (hasTimeout()) {
        output.writeInt32(32, timeout_);
      }
      if (hasRetryCount()) {
        output.writeInt32(33, retryCount_);
      }
      if (hasBatchSize()) {
        output.writeInt32(34, batchSize_);
      }
      if (hasQuality()) {
        output.writeInt32(35, quality_);
      }
      if (hasAppId()) {
        output.writeString(36, appId_);
      }
      if (hasPackageName()) {
        output.writeString(38, packageName_);
      }
      if (hasRank()) {
        output.writeInt32(41, rank_);
      }
      if (hasFormat()) {
        output.writeInt32(42, format_);
      }
      // From field 44 on, presence comes from bitField1_ instead of bitField0_, but the output
      // order still follows the field numbers.
      if (hasCreatedTime()) {
        output.writeInt64(43, createdTime_);
      }
      if (hasFlag()) {
        output.writeBool(44, flagTrue_);
      }
      if (hasCampaign()) {
        output.writeString(45, campaign_);
      }
      if (hasPublished()) {
        output.writeBool(46, published_);
      }
      if (hasNote()) {
        output.writeString(47, note_);
      }
      // Each element gets its own field-48 tag and length prefix; an empty list writes nothing.
      for (int i = 0; i < items_.size(); i++) {
        output.writeString(48, (java.lang.String) items_.get(i));
      }
      if (hasUpdateTime()) {
        output.writeInt64(49, updateTime_);
      }
      if (hasEnabled()) {
        output.writeBool(50, enabled_);
      }
      if (hasScoreRatio()) {
        output.writeFloat(51, scoreRatio_);
      }
      if (hasWeight()) {
        output.writeFloat(52, weight_);
      }
      if (hasVisible()) {
        output.writeBool(53, visible_);
      }
      if (hasCountry()) {
        output.writeString(54, country_);
      }
      if (hasStartTime()) {
        output.writeInt64(55, startTime_);
      }
      if (hasEndTime()) {
        output.writeInt64(56, endTime_);
      }
      if (hasAge()) {
        output.writeInt64(57, age_);
      }
      if (hasBorderWidth()) {
        output.writeInt32(58, borderWidth_);
      }
      if (hasAspectCode()) {
        output.writeInt32(59, aspectCode_);
      }
      if (hasMaxWidth()) {
        output.writeInt32(60, maxWidth_);
      }
      if (hasMaxHeight()) {
        output.writeInt32(61, maxHeight_);
      }
      if (hasMinWidth()) {
        output.writeInt32(62, minWidth_);
      }
      if (hasMinHeight()) {
        output.writeInt32(63, minHeight_);
      }
      if (hasOffsetX()) {
        output.writeInt32(64, offsetX_);
      }
      if (hasOffsetY()) {
        output.writeInt32(65, offsetY_);
      }
      if (hasSortOrder()) {
        output.writeInt32(66, sortOrder_);
      }
      if (hasVersion()) {
        output.writeInt32(67, version_);
      }
      if (hasDeviceModel()) {
        output.writeString(68, deviceModel_);
      }
      if (hasTrackingCode()) {
        output.writeInt32(69, trackingCode_);
      }
      if (hasScale()) {
        output.writeInt32(70, scale_);
      }
      // Always eight value bytes plus the two-byte tag, whatever size_ holds.
      if (hasSize()) {
        output.writeFixed64(71, size_);
      }
      if (hasMode()) {
        output.writeInt32(72, mode_);
      }
      if (hasFlagsCount()) {
        output.writeInt32(73, flagsCount_);
      }
      // Written unpacked, one 592 tag per element, although the parser also accepts the packed
      // form.
      for (int i = 0; i < repeatedItems_.size(); i++) {
        output.writeInt32(74, repeatedItems_.getInt(i));
      }
      // unknownFields is the library-held store that parseUnknownField fills.
      unknownFields.writeTo(output);
    }

    /**
     * Adds up the same terms writeTo emits and caches the total in the library's
     * memoizedSerializedSize, where -1 means not yet computed. Once cached, the value is returned
     * without checking the fields again, so it should only be called after the message has stopped
     * changing.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasTimestamp()) {
        size += CodedOutputStream.computeInt64Size(
          1, timestamp_);
      }
      if (hasDuration()) {
        size += CodedOutputStream.computeInt64Size(
          2, duration_);
      }
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for example, a
      // name of "ab" gives 1 + 1 + 2 = 4 bytes.
      if (hasName()) {
        size += CodedOutputStream.computeStringSize(
          3, name_);
      }
      if (hasTitle()) {
        size += CodedOutputStream.computeStringSize(
          4, title_);
      }
      if (hasDescription()) {
        size += CodedOutputStream.computeStringSize(
          5, description_);
      }
      if (hasUrl()) {
        size += CodedOutputStream.computeStringSize(
          6, url_);
      }
      if (hasLabel()) {
        size += CodedOutputStream.computeStringSize(
          7, label_);
      }
      if (hasPriority()) {
        size += CodedOutputStream.computeInt32Size(
          10, priority_);
      }
      if (hasPageIndex()) {
        size += CodedOutputStream.computeInt32Size(
          11, pageIndex_);
      }
      if (hasKey()) {
        size += CodedOutputStream.computeStringSize(
          14, key_);
      }
      if (hasSource()) {
        size += CodedOutputStream.computeStringSize(
          15, source_);
      }
      if (hasHost()) {
        size += CodedOutputStream.computeStringSize(
          16, host_);
      }
      if (hasPath()) {
        size += CodedOutputStream.computeStringSize(
          20, path_);
      }
      if (hasToken()) {
        size += CodedOutputStream.computeStringSize(
          21, token_);
      }
      if (hasRegion()) {
        size += CodedOutputStream.computeStringSize(
          22, region_);
      }
      if (hasDefaultFlag()) {
        size += CodedOutputStream.computeInt32Size(
          23, defaultFlag_);
      }
      if (hasLocale()) {
        size += CodedOutputStream.computeStringSize(
          25, locale_);
      }
      if (hasCategory()) {
        size += CodedOutputStream.computeInt32Size(
          26, category_);
      }
      if (hasDepth()) {
        size += CodedOutputStream.computeInt32Size(
          27, depth_);
      }
      if (hasExpiryTime()) {
        size += CodedOutputStream.computeInt64Size(
          28, expiryTime_);
      }
      if (hasMaxCount()) {
        size += CodedOutputStream.computeInt32Size(
          29, maxCount_);
      }
      if (hasMinCount()) {
        size += CodedOutputStream.computeInt32Size(
          30, minCount_);
      }
      if (hasLimit()) {
        size += CodedOutputStream.computeInt32Size(
          31, limit_);
      }
      if (hasTimeout()) {
        size += CodedOutputStream.computeInt32Size(
          32, timeout_);
      }
      if (hasRetryCount()) {
        size += CodedOutputStream.computeInt32Size(
          33, retryCount_);
      }
      if (hasBatchSize()) {
        size += CodedOutputStream.computeInt32Size(
          34, batchSize_);
      }
      if (hasQuality()) {
        size += CodedOutputStream.computeInt32Size(
          35, quality_);
      }
      if (hasAppId()) {
        size += CodedOutputStream.computeStringSize(
          36, appId_);
      }
      if (hasPackageName()) {
        size += CodedOutputStream.computeStringSize(
          38, packageName_);
      }
      if (hasRank()) {
        size += CodedOutputStream.computeInt32Size(
          41, rank_);
      }
      if (hasFormat()) {
        size += CodedOutputStream.computeInt32Size(
          42, format_);
      }
      if (hasCreatedTime()) {
        size += CodedOutputStream.computeInt64Size(
          43, createdTime_);
      }
      if (hasFlag()) {
        size += CodedOutputStream.computeBoolSize(
          44, flagTrue_);
      }
      if (hasCampaign()) {
        size += CodedOutputStream.computeStringSize(
          45, campaign_);
      }
      if (hasPublished()) {
        size += CodedOutputStream.computeBoolSize(
          46, published_);
      }
      if (hasNote()) {
        size += CodedOutputStream.computeStringSize(
          47, note_);
      }
      {
        // Counts element bytes without tags: each entry's length varint plus its UTF-8 bytes.
        int dataSize = 0;
        for (int i = 0; i < items_.size(); i++) {
          dataSize += CodedOutputStream
            .computeStringSizeNoTag((java.lang.String) items_.get(i));
        }
        // For example, items "a" and "bc" give 2 + 3 = 5 data bytes, then 4 tag bytes for the two
        // 386 tags, 9 bytes in total.
        size += dataSize;
        // two tag bytes per element
        size += 2 * items_.size();
      }
      if (hasUpdateTime()) {
        size += CodedOutputStream.computeInt64Size(
          49, updateTime_);
      }
      if (hasEnabled()) {
        size += CodedOutputStream.computeBoolSize(
          50, enabled_);
      }
      if (hasScoreRatio()) {
        size += CodedOutputStream.computeFloatSize(
          51, scoreRatio_);
      }
      if (hasWeight()) {
        size += CodedOutputStream.computeFloatSize(
          52, weight_);
      }
      if (hasVisible()) {
        size += CodedOutputStream.computeBoolSize(
          53, visible_);
      }
      if (hasCountry()) {
        size += CodedOutputStream.computeStringSize(
          54, country_);
      }
      if (hasStartTime()) {
        size += CodedOutputStream.computeInt64Size(
          55, startTime_);
      }
      if (hasEndTime()) {
        size += CodedOutputStream.computeInt64Size(
          56, endTime_);
      }
      if (hasAge()) {
        size += CodedOutputStream.computeInt64Size(
          57, age_);
      }
      if (hasBorderWidth()) {
        size += CodedOutputStream.computeInt32Size(
          58, borderWidth_);
      }
      if (hasAspectCode()) {
        size += CodedOutputStream.computeInt32Size(
          59, aspectCode_);
      }
      if (hasMaxWidth()) {
        size += CodedOutputStream.computeInt32Size(
          60, maxWidth_);
      }
      if (hasMaxHeight()) {
        size += CodedOutputStream.computeInt32Size(
          61, maxHeight_);
      }
      if (hasMinWidth()) {
        size += CodedOutputStream.computeInt32Size(
          62, minWidth_);
      }
      if (hasMinHeight()) {
        size += CodedOutputStream.computeInt32Size(
          63, minHeight_);
      }
      if (hasOffsetX()) {
        size += CodedOutputStream.computeInt32Size(
          64, offsetX_);
      }
      if (hasOffsetY()) {
        size += CodedOutputStream.computeInt32Size(
          65, offsetY_);
      }
      if (hasSortOrder()) {
        size += CodedOutputStream.computeInt32Size(
          66, sortOrder_);
      }
      if (hasVersion()) {
        size += CodedOutputStream.computeInt32Size(
          67, version_);
      }
      if (hasDeviceModel()) {
        size += CodedOutputStream.computeStringSize(
          68, deviceModel_);
      }
      if (hasTrackingCode()) {
        size += CodedOutputStream.computeInt32Size(
          69, trackingCode_);
      }
      if (hasScale()) {
        size += CodedOutputStream.computeInt32Size(
          70, scale_);
      }
      if (hasSize()) {
        size += CodedOutputStream.computeFixed64Size(
          71, size_);
      }
      if (hasMode()) {
        size += CodedOutputStream.computeInt32Size(
          72, mode_);
      }
      if (hasFlagsCount()) {
        size += CodedOutputStream.computeInt32Size(
          73, flagsCount_);
      }
      {
        // Varint length of each int32 element. A negative element takes ten bytes because int32 is
        // sign-extended to 64 bits on the wire.
        int dataSize = 0;
        for (int i = 0; i < repeatedItems_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(repeatedItems_.getInt(i));
        }
        // For example, the elements 1 and 300 take 1 + 2 = 3 data bytes, plus 2 tag bytes each
        // because 592 needs two varint bytes, 7 bytes in total.
        size += dataSize;
        // two tag bytes per element
        size += 2 * repeatedItems_.size();
      }
      // Unknown fields are included so the total matches what writeTo actually emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Mutable front end for building a Resource. Every setter first calls copyOnWrite, which gives
     * the builder its own copy of the message before a change, so neither the default instance nor
     * a message already built is modified. It then delegates to the matching static setter and
     * returns this for chaining.
     */
    public static final class ResourceBuilder extends
        GeneratedMessageLite.Builder
        implements ConfigOrBuilder {
      /**
       * Starts from the shared default instance as its prototype.
       */
      public ResourceBuilder() {
        super(Resource.getInstance());
      }

      /**
       * Exists for the NEW_BUILDER branch; the byte is ignored.
       */
      public ResourceBuilder(byte unused) {
        this();
      }

      /**
       * copyOnWrite has to come before the static call, because otherwise the setter would write
       * into a message that may be shared with the prototype or with earlier built results.
       */
      public final ResourceBuilder setTimestamp(long value) {
        copyOnWrite();
        Resource.setTimestamp(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setDuration(long value) {
        copyOnWrite();
        Resource.setDuration(
            (Resource) instance, value);
        return this;
      }

      /**
       * A null is rejected by the static setter with NullPointerException after copyOnWrite has
       * already run, so the builder's instance may be copied but is not changed.
       */
      public final ResourceBuilder setName(java.lang.String value) {
        copyOnWrite();
        Resource.setName(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setTitle(java.lang.String value) {
        copyOnWrite();
        Resource.setTitle(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setDescription(java.lang.String value) {
        copyOnWrite();
        Resource.setDescription(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setUrl(java.lang.String value) {
        copyOnWrite();
        Resource.setUrl(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setLabel(java.lang.String value) {
        copyOnWrite();
        Resource.setLabel(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setPriority(int value) {
        copyOnWrite();
        Resource.setPriority(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setPageIndex(int value) {
        copyOnWrite();
        Resource.setPageIndex(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setKey(java.lang.String value) {
        copyOnWrite();
        Resource.setKey(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setSource(java.lang.String value) {
        copyOnWrite();
        Resource.setSource(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setHost(java.lang.String value) {
        copyOnWrite();
        Resource.setHost(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setPath(java.lang.String value) {
        copyOnWrite();
        Resource.setPath(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setToken(java.lang.String value) {
        copyOnWrite();
        Resource.setToken(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setRegion(java.lang.String value) {
        copyOnWrite();
        Resource.setRegion(
            (Resource) instance, value);
        return this;
      }

      /**
       * Takes no value and stores the fixed constant through Resource.setDefaultFlag.
       */
      public final ResourceBuilder setDefaultFlag() {
        copyOnWrite();
        Resource.setDefaultFlag(
            (Resource) instance);
        return this;
      }

      public final ResourceBuilder setLocale(java.lang.String value) {
        copyOnWrite();
        Resource.setLocale(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setCategory(int value) {
        copyOnWrite();
        Resource.setCategory(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setDepth(int value) {
        copyOnWrite();
        Resource.setDepth(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setExpiryTime(long value) {
        copyOnWrite();
        Resource.setExpiryTime(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMaxCount(int value) {
        copyOnWrite();
        Resource.setMaxCount(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMinCount(int value) {
        copyOnWrite();
        Resource.setMinCount(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setLimit(int value) {
        copyOnWrite();
        Resource.setLimit(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setTimeout(int value) {
        copyOnWrite();
        Resource.setTimeout(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setRetryCount(int value) {
        copyOnWrite();
        Resource.setRetryCount(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setBatchSize(int value) {
        copyOnWrite();
        Resource.setBatchSize(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setQuality(int value) {
        copyOnWrite();
        Resource.setQuality(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setAppId(java.lang.String value) {
        copyOnWrite();
        Resource.setAppId(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setPackageName(java.lang.String value) {
        copyOnWrite();
        Resource.setPackageName(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setRank(int value) {
        copyOnWrite();
        Resource.setRank(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setFormat(int value) {
        copyOnWrite();
        Resource.setFormat(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setCreatedTime(long value) {
        copyOnWrite();
        Resource.setCreatedTime(
            (Resource) instance, value);
        return this;
      }

      /**
       * Only ever sets field 44 to true; no builder method stores false.
       */
      public final ResourceBuilder setFlagTrue() {
        copyOnWrite();
        Resource.setFlagTrue(
            (Resource) instance);
        return this;
      }

      public final ResourceBuilder setCampaign(java.lang.String value) {
        copyOnWrite();
        Resource.setCampaign(
            (Resource) instance, value);
        return this;
      }

      /**
       * Named differently from the static setter it calls, Resource.setPublished; it marks field
       * 46 present with the value true.
       */
      public final ResourceBuilder setPublishedFlag() {
        copyOnWrite();
        Resource.setPublished(
            (Resource) instance);
        return this;
      }

      public final ResourceBuilder setNote(java.lang.String value) {
        copyOnWrite();
        Resource.setNote(
            (Resource) instance, value);
        return this;
      }

      /**
       * Appends one element to field 48; repeated calls keep duplicates in order.
       */
      public final ResourceBuilder addItem(java.lang.String value) {
        copyOnWrite();
        Resource.addItem(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setUpdateTime(long value) {
        copyOnWrite();
        Resource.setUpdateTime(
            (Resource) instance, value);
        return this;
      }

      /**
       * Passes the boolean through, so false can be stored and still marked present.
       */
      public final ResourceBuilder setEnabled(boolean value) {
        copyOnWrite();
        Resource.setEnabled(
            (Resource) instance, value);
        return this;
      }

      /**
       * Reads the builder's current instance, so it reflects any setScoreRatio calls made so far.
       * No copy is needed because nothing changes.
       */
      public final boolean hasScoreRatio() {
        return ((Resource) instance).hasScoreRatio();
      }

      /**
       * Stores any float, NaN included. The presence bit causes field 51 to be written even when
       * the value is 0.0f.
       */
      public final ResourceBuilder setScoreRatio(float value) {
        copyOnWrite();
        Resource.setScoreRatio(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setWeight(float value) {
        copyOnWrite();
        Resource.setWeight(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setVisible() {
        copyOnWrite();
        Resource.setVisible(
            (Resource) instance);
        return this;
      }

      public final ResourceBuilder setCountry(java.lang.String value) {
        copyOnWrite();
        Resource.setCountry(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setStartTime(long value) {
        copyOnWrite();
        Resource.setStartTime(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setEndTime(long value) {
        copyOnWrite();
        Resource.setEndTime(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setAge(long value) {
        copyOnWrite();
        Resource.setAge(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setBorderWidth(int value) {
        copyOnWrite();
        Resource.setBorderWidth(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setAspectCode(int value) {
        copyOnWrite();
        Resource.setAspectCode(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMaxWidth(int value) {
        copyOnWrite();
        Resource.setMaxWidth(
            (Resource) instance, value);
        return this;
      }

      /**
       * Returns 0 when field 61 has not been set on this builder.
       */
      public final int getMaxHeight() {
        return ((Resource) instance).getMaxHeight();
      }

      public final ResourceBuilder setMaxHeight(int value) {
        copyOnWrite();
        Resource.setMaxHeight(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMinWidth(int value) {
        copyOnWrite();
        Resource.setMinWidth(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMinHeight(int value) {
        copyOnWrite();
        Resource.setMinHeight(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setOffsetX(int value) {
        copyOnWrite();
        Resource.setOffsetX(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setOffsetY(int value) {
        copyOnWrite();
        Resource.setOffsetY(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setSortOrder(int value) {
        copyOnWrite();
        Resource.setSortOrder(
            (Resource) instance, value);
        return this;
      }

      /**
       * Stores the fixed constant in field 67; no caller value is accepted.
       */
      public final ResourceBuilder setVersion() {
        copyOnWrite();
        Resource.setVersion(
            (Resource) instance);
        return this;
      }

      public final ResourceBuilder setDeviceModel(java.lang.String value) {
        copyOnWrite();
        Resource.setDeviceModel(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setTrackingCode(int value) {
        copyOnWrite();
        Resource.setTrackingCode(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setScale(int value) {
        copyOnWrite();
        Resource.setScale(
            (Resource) instance, value);
        return this;
      }

      /**
       * Field 71 is written as eight fixed bytes whatever value is stored here.
       */
      public final ResourceBuilder setSize(long value) {
        copyOnWrite();
        Resource.setSize(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setMode(int value) {
        copyOnWrite();
        Resource.setMode(
            (Resource) instance, value);
        return this;
      }

      public final ResourceBuilder setFlagsCount(int value) {
        copyOnWrite();
        Resource.setFlagsCount(
            (Resource) instance, value);
        return this;
      }

      /**
       * Appends to field 74 and keeps insertion order; writeTo emits one unpacked tag per element.
       */
      public final ResourceBuilder addRepeatedItem(int value) {
        copyOnWrite();
        Resource.addRepeatedItem(
            (Resource) instance, value);
        return this;
      }
    }
  }

  /**
   * Marker interface with no members of its own. Resource and ResourceBuilder both implement it,
   * so code can accept either one through this type.
   */
  public interface ConfigOrBuilder extends MessageLiteOrBuilder {}
}
