package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdEventProtos {
    /**
     * Numbers run 3 to 10. Click parsing maps exactly these numbers and rejects any other.
     */
    public enum ClickType implements sC.a {
        CLICK(3),
        INSTALL(4),
        UNINSTALL(5),
        FINAL_CHECK(6),
        INVALID_URL(7),
        INTERNAL_LOG(8),
        CANCELED_CLICK(9),
        VALID_URL(10),
        ;

        public final int value;

        public final int getNumber() {
            return this.value;
        }

        public static final sC.b internalValueMap = new ClickTypeValueMap();

        private ClickType(int n2) {
            this.value = n2;
        }
    }

    /**
     * -1 is a valid value here (UNKNOWN_SOURCE), and Request2.source defaults to it.
     */
    public enum Source implements sC.a {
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
         * The numbers are not contiguous: 3, 4 and 13 to 15 return null, the same as anything
         * outside -1 to 18.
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

                case -1: {
                    return UNKNOWN_SOURCE;
                }

                default: {
                    return null;
                }
            }
        }

        public static final sC.b internalValueMap = new SourceValueMap();

        private Source(int n2) {
            this.value = n2;
        }
    }

    /**
     * Two optional fields: kind (1, enum AdKind, presence bit 1) and weight (2, int, presence bit
     * 2).
     */
    public static final class AdType extends qC implements AdTypeOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AdType();
                }

                // Returns the default instance for this request.
                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // No lists to freeze in this message.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new AdTypeBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    AdType adType = (AdType) object2;
                    this.kind = visitor.a(this.hasKind(), this.kind, adType.hasKind(), adType.kind);
                    this.weight = visitor.a(this.hasWeight(), this.weight, adType.hasWeight(), adType.weight);
                    // Presence bits are ORed in only for the merging visitor. Other visitors
                    // return the field values without touching presence.
                    if (visitor == qC.h.a) {
                        this.presence |= adType.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int tag = input.a();
                                // Tag 0 means end of input. An unrecognised tag for which a(tag,
                                // input) returns false also ends the loop.
                                if (tag != 0) {
                                    // Tags are (field << 3) | wire type: 8 is field 1 as a varint
                                    // and 16 is field 2 as a varint.
                                    if (tag == 8) {
                                        int n2 = input.k();
                                        // An unknown AdKind number is passed to super.a with field
                                        // number 1 instead of being stored. kind then keeps its
                                        // old value and its presence bit stays clear.
                                        if (AdKind.valueOf(n2) == null) {
                                            super.a(1, n2);
                                            continue;
                                        }
                                        this.presence |= 1;
                                        this.kind = n2;
                                        continue;
                                    }
                                    if (tag == 16) {
                                        this.presence |= 2;
                                        this.weight = input.e();
                                        continue;
                                    }
                                    if (this.a(tag, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                // Parse failures leave this method as RuntimeException, with the
                                // partly filled message attached through e.a(this).
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                    // Double-checked creation: PARSER is volatile, so a thread seeing it non-null
                    // also sees a fully built parser, and only one is ever stored.
                    if (PARSER == null) {
                        synchronized (AdType.class) {
                            if (PARSER == null) {
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            // Fields are written in field-number order, each only when its presence bit is set.
            // Unknown data kept in b goes last.
            if ((this.presence & 1) == 1) {
                output.b(1, this.kind);
            }
            if ((this.presence & 0x2) == 2) {
                output.b(2, this.weight);
            }
            this.b.a(output);
        }

        @Override
        public final int d() {
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                // kind is sized as an enum (g.e) while weight is sized as an int (g.d). The writer
                // uses b() for both, so each pair must stay in step.
                n2 += com.appbrain.e.g.e(1, this.kind);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += com.appbrain.e.g.d(2, this.weight);
            }
            // The total including stored unknown data is cached in c_3. Later calls return it
            // without recounting.
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        private boolean hasKind() {
            return (this.presence & 1) == 1;
        }

        public final AdKind getKind() {
            // A stored number AdKind does not know reads back as INTERSTITIAL, which also matches
            // the field default of 1.
            AdKind adKind = AdKind.valueOf(this.kind);
            if (adKind == null) {
                adKind = AdKind.INTERSTITIAL;
            }
            return adKind;
        }

        private boolean hasWeight() {
            return (this.presence & 0x2) == 2;
        }

        public static AdTypeBuilder createBuilder() {
            return (AdTypeBuilder) defaultInstance.h();
        }

        public static AdType getDefaultInstance() {
            return defaultInstance;
        }

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        public static AdType newDefault() {
            return defaultInstance;
        }

        /**
         * Created lazily on the first GET_PARSER request.
         */
        public static volatile zC PARSER;
        /**
         * Shared default instance returned by getters and used as the base for builders and
         * parsers.
         */
        public static final AdType defaultInstance = new AdType();
        public int presence;
        public int weight;
        /**
         * 1 is INTERSTITIAL; presence bit 1 still reports the field unset until it is assigned.
         */
        public int kind = 1;

        public static void setWeight(AdType adType, int n) {
            adType.presence |= 2;
            adType.weight = n;
        }

        /**
         * Stores the enum's number; only 1 or 2 can be set this way.
         */
        public static void setKind(AdType adType, AdKind adKind) {
            // Null is rejected before the presence bit changes, so a failed call leaves the
            // message unchanged.
            if (adKind == null) {
                throw new NullPointerException();
            }
            adType.presence |= 1;
            adType.kind = adKind.getNumber();
        }

        static {
            // Run once at class load on the shared default instance that builders and parsers
            // start from.
            defaultInstance.g();
        }

        public static final class AdTypeBuilder extends qC.a implements AdTypeOrBuilder {
            public AdTypeBuilder() {
                super(AdType.newDefault());
            }

            public AdTypeBuilder(byte b) {
                this();
            }

            public final AdTypeBuilder setWeight(int n) {
                // d() runs before every setter on the wrapped message b. Each builder setter below
                // follows the same order.
                this.d();
                AdType.setWeight((AdType) this.b, n);
                return this;
            }

            public final AdTypeBuilder setKind(AdKind adKind) {
                this.d();
                AdType.setKind((AdType) this.b, adKind);
                return this;
            }
        }

        public enum AdKind implements sC.a {
            INTERSTITIAL(1),
            BANNER(2),
            ;

            public static final sC.b internalValueMap = new AdKindValueMap();
            public final int value;

            public final int getNumber() {
                return this.value;
            }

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

    public interface AdTypeOrBuilder extends xC {
    }

    /**
     * Session fields 3 to 6. Presence bits: 1 attempts, 2 startMillis, 4 sessionKey, 8
     * sessionToken.
     */
    public static final class Session2 extends qC implements SessionOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Session2();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // No lists to freeze in this message.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new SessionBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    Session2 session = (Session2) object2;
                    this.attempts = visitor.a(this.hasAttempts(), this.attempts, session.hasAttempts(), session.attempts);
                    this.startMillis = visitor.a(this.hasStartMillis(), this.startMillis, session.hasStartMillis(), session.startMillis);
                    this.sessionKey = visitor.a(this.hasSessionKey(), this.sessionKey, session.hasSessionKey(), session.sessionKey);
                    this.sessionToken = visitor.a(this.hasSessionToken(), this.sessionToken, session.hasSessionToken(), session.sessionToken);
                    if (visitor == qC.h.a) {
                        this.presence |= session.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int tag = input.a();
                                if (tag != 0) {
                                    // Tag 24 is field 3 as a varint (3 << 3 | 0). 32 is field 4;
                                    // 42 and 50 are fields 5 and 6 as length-delimited strings.
                                    if (tag == 24) {
                                        this.presence |= 1;
                                        this.attempts = input.e();
                                        continue;
                                    }
                                    if (tag == 32) {
                                        this.presence |= 2;
                                        this.startMillis = input.d();
                                        continue;
                                    }
                                    if (tag == 42) {
                                        String string = input.i();
                                        this.presence |= 4;
                                        this.sessionKey = string;
                                        continue;
                                    }
                                    if (tag == 50) {
                                        String string = input.i();
                                        this.presence |= 8;
                                        this.sessionToken = string;
                                        continue;
                                    }
                                    if (this.a(tag, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                        synchronized (Session2.class) {
                            if (PARSER == null) {
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.b(3, this.attempts);
            }
            if ((this.presence & 0x2) == 2) {
                // startMillis is a long, written with the 64-bit varint writer a(4, long).
                output.a(4, this.startMillis);
            }
            if ((this.presence & 0x4) == 4) {
                output.a(5, this.sessionKey);
            }
            if ((this.presence & 0x8) == 8) {
                output.a(6, this.sessionToken);
            }
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.d(3, this.attempts);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += com.appbrain.e.g.c(4, this.startMillis);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += com.appbrain.e.g.b(5, this.sessionKey);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += com.appbrain.e.g.b(6, this.sessionToken);
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        private boolean hasAttempts() {
            return (this.presence & 1) == 1;
        }

        public final int getAttempts() {
            return this.attempts;
        }

        private boolean hasStartMillis() {
            return (this.presence & 0x2) == 2;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        private boolean hasSessionKey() {
            return (this.presence & 0x4) == 4;
        }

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

        public static SessionBuilder createBuilder() {
            return (SessionBuilder) defaultInstance.h();
        }

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Session2 defaultInstance = new Session2();
        public int presence;
        public int attempts;
        public long startMillis;
        /**
         * Strings default to "", never null. The setters reject null, so getters never return
         * null.
         */
        public String sessionKey = "";
        public String sessionToken = "";

        /**
         * Rejects null before the bit changes.
         */
        public static void setSessionKey(Session2 session, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            session.presence |= 0x4;
            session.sessionKey = string;
        }

        public static void setAttempts(Session2 session, int n) {
            session.presence |= 1;
            session.attempts = n;
        }

        public static void setStartMillis(Session2 session, long l) {
            session.presence |= 0x2;
            session.startMillis = l;
        }

        /**
         * Same rule as setSessionKey.
         */
        public static void setSessionToken(Session2 session, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            session.presence |= 0x8;
            session.sessionToken = string;
        }

        static {
            defaultInstance.g();
        }

        public static final class SessionBuilder extends qC.a implements SessionOrBuilder {
            public SessionBuilder() {
                super(Session2.getDefaultInstance());
            }

            public SessionBuilder(byte b) {
                this();
            }

            public final SessionBuilder setAttempts(int n) {
                this.d();
                Session2.setAttempts((Session2) this.b, n);
                return this;
            }

            public final SessionBuilder setStartMillis(long l) {
                this.d();
                Session2.setStartMillis((Session2) this.b, l);
                return this;
            }

            public final SessionBuilder setSessionKey(String string) {
                this.d();
                Session2.setSessionKey((Session2) this.b, string);
                return this;
            }

            public final SessionBuilder setSessionToken(String string) {
                this.d();
                Session2.setSessionToken((Session2) this.b, string);
                return this;
            }
        }
    }

    public interface SessionOrBuilder extends xC {
    }

    /**
     * Presence bits: 1 app, 2 url, 4 outcome, 8 timeMillis, 16 latencyMillis, 32 sourceName, 64
     * destination, 128 redirected, 256 timestamp. Field 3 and field 10 are unused.
     */
    public static final class Click extends qC implements ClickOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Click();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // No lists to freeze; app is a nested message.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new ClickBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    Click click = (Click) object2;
                    this.app = (ResourceProtos.Resource) visitor.a(this.app, click.app);
                    this.url = visitor.a(this.hasUrl(), this.url, click.hasUrl(), click.url);
                    this.outcome = visitor.a(this.hasOutcome(), this.outcome, click.hasOutcome(), click.outcome);
                    this.timeMillis = visitor.a(this.hasTimeMillis(), this.timeMillis, click.hasTimeMillis(), click.timeMillis);
                    this.latencyMillis = visitor.a(this.hasLatencyMillis(), this.latencyMillis, click.hasLatencyMillis(), click.latencyMillis);
                    this.sourceName = visitor.a(this.hasSourceName(), this.sourceName, click.hasSourceName(), click.sourceName);
                    this.destination = visitor.a(this.hasDestination(), this.destination, click.hasDestination(), click.destination);
                    this.redirected = visitor.a(this.hasRedirected(), this.redirected, click.hasRedirected(), click.redirected);
                    this.timestamp = visitor.a(this.hasTimestamp(), this.timestamp, click.hasTimestamp(), click.timestamp);
                    if (visitor == qC.h.a) {
                        this.presence |= click.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int tag = input.a();
                                if (tag != 0) {
                                    // Tag 10 is field 1, the nested Resource.
                                    if (tag == 10) {
                                        qC.a resource;
                                        // When field 1 was already set, the newly read Resource is
                                        // passed through a builder taken from the old one instead
                                        // of plainly replacing it.
                                        if ((this.presence & 1) == 1) {
                                            resource = (ResourceProtos.Resource.ResourceBuilder) this.app.h();
                                        } else {
                                            resource = null;
                                        }
                                        this.app = (ResourceProtos.Resource) input.a(ResourceProtos.Resource.defaultParser(), extensionRegistry);
                                        if (resource != null) {
                                            resource.a(this.app);
                                            this.app = (ResourceProtos.Resource) resource.e();
                                        }
                                        this.presence |= 1;
                                        continue;
                                    }
                                    if (tag == 18) {
                                        String string = input.i();
                                        this.presence |= 2;
                                        this.url = string;
                                        continue;
                                    }
                                    if (tag == 32) {
                                        int n2 = input.k();
                                        ClickType clickType;
                                        // Only the numbers 3 to 10 of ClickType are accepted. Any
                                        // other number goes to super.a under field 4, and outcome
                                        // is left as it was.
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

                                            default: {
                                                clickType = null;
                                                break;
                                            }
                                        }

                                        if (clickType == null) {
                                            super.a(4, n2);
                                            continue;
                                        }
                                        this.presence |= 0x4;
                                        this.outcome = n2;
                                        continue;
                                    }
                                    if (tag == 40) {
                                        this.presence |= 0x8;
                                        this.timeMillis = input.d();
                                        continue;
                                    }
                                    if (tag == 48) {
                                        this.presence |= 0x10;
                                        this.latencyMillis = input.d();
                                        continue;
                                    }
                                    if (tag == 58) {
                                        String string = input.i();
                                        // Same effect as |= 0x20: marks sourceName present.
                                        this.presence = 0x20 | this.presence;
                                        this.sourceName = string;
                                        continue;
                                    }
                                    if (tag == 66) {
                                        String string = input.i();
                                        this.presence |= 0x40;
                                        this.destination = string;
                                        continue;
                                    }
                                    if (tag == 72) {
                                        this.presence |= 0x80;
                                        this.redirected = input.h();
                                        continue;
                                    }
                                    // Tag 88 is field 11 as a varint (11 << 3 | 0). No field 10 is
                                    // read.
                                    if (tag == 88) {
                                        this.presence |= 0x100;
                                        this.timestamp = input.d();
                                        continue;
                                    }
                                    if (this.a(tag, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                // Writes the default Resource if app is null while its bit is set. The writer and
                // the size computation use the same getter, so they agree.
                output.a(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                output.a(2, this.url);
            }
            if ((this.presence & 0x4) == 4) {
                output.b(4, this.outcome);
            }
            if ((this.presence & 0x8) == 8) {
                output.a(5, this.timeMillis);
            }
            if ((this.presence & 0x10) == 16) {
                output.a(6, this.latencyMillis);
            }
            if ((this.presence & 0x20) == 32) {
                output.a(7, this.sourceName);
            }
            if ((this.presence & 0x40) == 64) {
                output.a(8, this.destination);
            }
            if ((this.presence & 0x80) == 128) {
                output.a(9, this.redirected);
            }
            if ((this.presence & 0x100) == 256) {
                output.a(11, this.timestamp);
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.b(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                n2 += com.appbrain.e.g.b(2, this.url);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += com.appbrain.e.g.e(4, this.outcome);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += com.appbrain.e.g.c(5, this.timeMillis);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += com.appbrain.e.g.c(6, this.latencyMillis);
            }
            if ((this.presence & 0x20) == 32) {
                n2 += com.appbrain.e.g.b(7, this.sourceName);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += com.appbrain.e.g.b(8, this.destination);
            }
            if ((this.presence & 0x80) == 128) {
                // redirected is a bool: one byte, so only the field number is passed.
                n2 += com.appbrain.e.g.g(9);
            }
            if ((this.presence & 0x100) == 256) {
                n2 += com.appbrain.e.g.c(11, this.timestamp);
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        /**
         * Null app reads as the default Resource.
         */
        private ResourceProtos.Resource getAppOrDefault() {
            ResourceProtos.Resource resource = this.app;
            return resource == null ? ResourceProtos.Resource.getDefaultInstance() : resource;
        }

        private boolean hasUrl() {
            return (this.presence & 0x2) == 2;
        }

        private boolean hasOutcome() {
            return (this.presence & 0x4) == 4;
        }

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
            return (ClickBuilder) defaultInstance.h();
        }

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Click defaultInstance = new Click();
        public int presence;
        public ResourceProtos.Resource app;
        public long timeMillis;
        public long latencyMillis;
        public boolean redirected;
        public long timestamp;
        public String url = "";
        /**
         * 3 is CLICK, the lowest ClickType number.
         */
        public int outcome = 3;
        public String sourceName = "";
        public String destination = "";

        /**
         * Takes no value: redirected can only be set to true this way, never back to false.
         */
        public static void setRedirected(Click click) {
            click.presence |= 0x80;
            click.redirected = true;
        }

        public static void setTimeMillis(Click click, long l) {
            click.presence |= 0x8;
            click.timeMillis = l;
        }

        public static void setApp(Click click, ResourceProtos.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            // The reference is stored as given, not copied.
            click.app = resource;
            click.presence |= 1;
        }

        /**
         * Stores the number, not the enum; outcome stays within 3 to 10.
         */
        public static void setOutcome(Click click, ClickType clickType) {
            if (clickType == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x4;
            click.outcome = clickType.getNumber();
        }

        /**
         * Rejects null so url is never null.
         */
        public static void setUrl(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x2;
            click.url = string;
        }

        public static void setLatencyMillis(Click click, long l) {
            click.presence |= 0x10;
            click.latencyMillis = l;
        }

        /**
         * Rejects null before the bit changes.
         */
        public static void setSourceName(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x20;
            click.sourceName = string;
        }

        public static void setTimestamp(Click click, long l) {
            click.presence |= 0x100;
            click.timestamp = l;
        }

        /**
         * Rejects null before the bit changes.
         */
        public static void setDestination(Click click, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            click.presence |= 0x40;
            click.destination = string;
        }

        static {
            defaultInstance.g();
        }

        public static final class ClickBuilder extends qC.a implements ClickOrBuilder {
            public ClickBuilder() {
                super(Click.getDefaultInstance());
            }

            public ClickBuilder(byte b) {
                this();
            }

            public final ClickBuilder setUrl(String string) {
                this.d();
                Click.setUrl((Click) this.b, string);
                return this;
            }

            public final ClickBuilder setApp(ResourceProtos.Resource resource) {
                this.d();
                Click.setApp((Click) this.b, resource);
                return this;
            }

            public final ClickBuilder setOutcome(ClickType clickType) {
                this.d();
                Click.setOutcome((Click) this.b, clickType);
                return this;
            }

            public final ClickBuilder setTimeMillis(long l) {
                this.d();
                Click.setTimeMillis((Click) this.b, l);
                return this;
            }

            public final ClickBuilder setSourceName(String string) {
                this.d();
                Click.setSourceName((Click) this.b, string);
                return this;
            }

            public final ClickBuilder setLatencyMillis(long l) {
                this.d();
                Click.setLatencyMillis((Click) this.b, l);
                return this;
            }

            public final ClickBuilder setDestination(String string) {
                this.d();
                Click.setDestination((Click) this.b, string);
                return this;
            }

            public final ClickBuilder setTimestamp(long l) {
                this.d();
                Click.setTimestamp((Click) this.b, l);
                return this;
            }

            public final ClickBuilder setRedirected() {
                this.d();
                Click.setRedirected((Click) this.b);
                return this;
            }
        }
    }

    public interface ClickOrBuilder extends xC {
    }

    /**
     * Mostly repeated fields (strings, ints, floats and nested Extras) plus three optional ones.
     * Presence bits: 1 packageName, 2 debuggable, 4 versionName.
     */
    public static final class AppInfo extends qC implements AppInfoOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AppInfo();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Each repeated list has b() called on it when the message is frozen. Any list
                // field added later must be listed here too.
                case MAKE_IMMUTABLE: {
                    this.labels.b();
                    this.categories.b();
                    this.keywords.b();
                    this.genres.b();
                    this.permissions.b();
                    this.features.b();
                    this.ratings.b();
                    this.installers.b();
                    this.extras.b();
                    this.sizes.b();
                    this.tags.b();
                    this.scores.b();
                    this.notes.b();
                    return null;
                }

                case NEW_BUILDER: {
                    return new AppInfoBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    AppInfo appInfo = (AppInfo) object2;
                    this.labels = visitor.a(this.labels, appInfo.labels);
                    this.categories = visitor.a(this.categories, appInfo.categories);
                    this.keywords = visitor.a(this.keywords, appInfo.keywords);
                    this.genres = visitor.a(this.genres, appInfo.genres);
                    this.permissions = visitor.a(this.permissions, appInfo.permissions);
                    this.features = visitor.a(this.features, appInfo.features);
                    this.ratings = visitor.a(this.ratings, appInfo.ratings);
                    this.packageName = visitor.a(this.hasPackageName(), this.packageName, appInfo.hasPackageName(), appInfo.packageName);
                    this.debuggable = visitor.a(this.hasDebuggable(), this.debuggable, appInfo.hasDebuggable(), appInfo.debuggable);
                    this.installers = visitor.a(this.installers, appInfo.installers);
                    this.extras = visitor.a(this.extras, appInfo.extras);
                    this.versionName = visitor.a(this.hasVersionName(), this.versionName, appInfo.hasVersionName(), appInfo.versionName);
                    this.sizes = visitor.a(this.sizes, appInfo.sizes);
                    this.tags = visitor.a(this.tags, appInfo.tags);
                    this.scores = visitor.a(this.scores, appInfo.scores);
                    this.notes = visitor.a(this.notes, appInfo.notes);
                    if (visitor == qC.h.a) {
                        this.presence |= appInfo.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                String string;
                                int limit;
                                // Tag 0 ends the loop through the break below.
                                switch (n) {
                                    case 0: {
                                        break;
                                    }

                                    case 10: {
                                        string = input.i();
                                        // A list is replaced by a growable copy via qC.a only when
                                        // a() reports it cannot take additions. The shared empty
                                        // default is never mutated.
                                        if (!this.labels.a()) {
                                            this.labels = qC.a(this.labels);
                                        }
                                        this.labels.add(string);
                                        continue;
                                    }

                                    case 18: {
                                        string = input.i();
                                        if (!this.categories.a()) {
                                            this.categories = qC.a(this.categories);
                                        }
                                        this.categories.add(string);
                                        continue;
                                    }

                                    case 26: {
                                        string = input.i();
                                        if (!this.keywords.a()) {
                                            this.keywords = qC.a(this.keywords);
                                        }
                                        this.keywords.add(string);
                                        continue;
                                    }

                                    case 34: {
                                        string = input.i();
                                        if (!this.genres.a()) {
                                            this.genres = qC.a(this.genres);
                                        }
                                        this.genres.add(string);
                                        continue;
                                    }

                                    case 42: {
                                        string = input.i();
                                        if (!this.permissions.a()) {
                                            this.permissions = qC.a(this.permissions);
                                        }
                                        this.permissions.add(string);
                                        continue;
                                    }

                                    case 50: {
                                        string = input.i();
                                        if (!this.features.a()) {
                                            this.features = qC.a(this.features);
                                        }
                                        this.features.add(string);
                                        continue;
                                    }

                                    // Tag 56 is field 7 with one varint per tag (unpacked form).
                                    case 56: {
                                        if (!this.ratings.a()) {
                                            this.ratings = qC.a(this.ratings);
                                        }
                                        this.ratings.w(input.e());
                                        continue;
                                    }

                                    case 58: {
                                        limit = input.b(input.l());
                                        // A new list is made only when there is at least one
                                        // element to add. An empty packed block therefore leaves
                                        // the list as it was.
                                        if (!this.ratings.a() && input.m() > 0) {
                                            this.ratings = qC.a(this.ratings);
                                        }
                                        // Field 7 also arrives packed under tag 58 (7 << 3 | 2): a
                                        // length prefix followed by varints. The reader is
                                        // narrowed to that length, so m() > 0 means bytes remain
                                        // inside the packed block. Without narrowing, the loop
                                        // would read on into the next field.
                                        while (input.m() > 0) {
                                            this.ratings.w(input.e());
                                        }
                                        // The outer read limit saved before the packed block is
                                        // restored here. If this step is skipped, every later
                                        // field in the message would look like end of input.
                                        input.c(limit);
                                        continue;
                                    }

                                    case 66: {
                                        String name = input.i();
                                        this.presence |= 1;
                                        this.packageName = name;
                                        continue;
                                    }

                                    case 72: {
                                        this.presence |= 0x2;
                                        this.debuggable = input.h();
                                        continue;
                                    }

                                    case 82: {
                                        string = input.i();
                                        if (!this.installers.a()) {
                                            this.installers = qC.a(this.installers);
                                        }
                                        this.installers.add(string);
                                        continue;
                                    }

                                    case 90: {
                                        if (!this.extras.a()) {
                                            this.extras = qC.a(this.extras);
                                        }
                                        this.extras.add((Extras) input.a(Extras.defaultParser(), extensionRegistry));
                                        continue;
                                    }

                                    case 98: {
                                        String version = input.i();
                                        this.presence |= 0x4;
                                        this.versionName = version;
                                        continue;
                                    }

                                    case 104: {
                                        if (!this.sizes.a()) {
                                            this.sizes = qC.a(this.sizes);
                                        }
                                        this.sizes.w(input.e());
                                        continue;
                                    }

                                    // Tag 106 is the packed form of field 13 (13 << 3 | 2); tag
                                    // 104 above is the one-varint-per-tag form. Both append to
                                    // sizes.
                                    case 106: {
                                        limit = input.b(input.l());
                                        if (!this.sizes.a() && input.m() > 0) {
                                            this.sizes = qC.a(this.sizes);
                                        }
                                        while (input.m() > 0) {
                                            this.sizes.w(input.e());
                                        }
                                        input.c(limit);
                                        continue;
                                    }

                                    case 114: {
                                        string = input.i();
                                        if (!this.tags.a()) {
                                            this.tags = qC.a(this.tags);
                                        }
                                        this.tags.add(string);
                                        continue;
                                    }

                                    case 122: {
                                        // Tag 122 is field 15 with wire type 2 (15 << 3 | 2). n3
                                        // is the byte length of the packed float block.
                                        int n3 = input.l();
                                        int n2 = input.b(n3);
                                        if (!this.scores.a() && input.m() > 0) {
                                            int size = this.scores.size();
                                            // Packed floats are 4 bytes each, so the byte length
                                            // divided by 4 is the element count. For example, 12
                                            // bytes means 3 floats, and the list is sized to the
                                            // current size + 3 before appending.
                                            this.scores = this.scores.a(size + n3 / 4);
                                        }
                                        while (input.m() > 0) {
                                            this.scores.a(input.c());
                                        }
                                        input.c(n2);
                                        continue;
                                    }

                                    // Tag 125 is field 15 with wire type 5 (15 << 3 | 5): a single
                                    // unpacked 4-byte float. Both the packed and unpacked forms
                                    // feed the same list.
                                    case 125: {
                                        if (!this.scores.a()) {
                                            this.scores = qC.a(this.scores);
                                        }
                                        this.scores.a(input.c());
                                        continue;
                                    }

                                    // Tag 130 is field 16 with wire type 2 (16 << 3 | 2 = 130). It
                                    // needs two varint bytes because it is 128 or more.
                                    case 130: {
                                        string = input.i();
                                        if (!this.notes.a()) {
                                            this.notes = qC.a(this.notes);
                                        }
                                        this.notes.add(string);
                                        continue;
                                    }

                                    // Unmatched tags go to a(n, input). A false result leaves the
                                    // switch, the same as tag 0, and stops parsing.
                                    default: {
                                        if (!this.a(n, input)) {
                                            break;
                                        }
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            // Repeated fields are written element by element in list order.
            for (int i = 0; i < this.labels.size(); ++i) {
                output.a(1, (String) this.labels.get(i));
            }
            for (int i = 0; i < this.categories.size(); ++i) {
                output.a(2, (String) this.categories.get(i));
            }
            for (int i = 0; i < this.keywords.size(); ++i) {
                output.a(3, (String) this.keywords.get(i));
            }
            for (int i = 0; i < this.genres.size(); ++i) {
                output.a(4, (String) this.genres.get(i));
            }
            for (int i = 0; i < this.permissions.size(); ++i) {
                output.a(5, (String) this.permissions.get(i));
            }
            for (int i = 0; i < this.features.size(); ++i) {
                output.a(6, (String) this.features.get(i));
            }
            for (int i = 0; i < this.ratings.size(); ++i) {
                // ratings and sizes are written one element per tag. A packed reader is still
                // accepted on input via tags 58 and 106.
                output.b(7, this.ratings.u(i));
            }
            if ((this.presence & 1) == 1) {
                output.a(8, this.packageName);
            }
            if ((this.presence & 0x2) == 2) {
                output.a(9, this.debuggable);
            }
            for (int i = 0; i < this.installers.size(); ++i) {
                output.a(10, (String) this.installers.get(i));
            }
            for (int i = 0; i < this.extras.size(); ++i) {
                output.a(11, (wC) this.extras.get(i));
            }
            if ((this.presence & 0x4) == 4) {
                output.a(12, this.versionName);
            }
            for (int i = 0; i < this.sizes.size(); ++i) {
                output.b(13, this.sizes.u(i));
            }
            for (int i = 0; i < this.tags.size(); ++i) {
                output.a(14, (String) this.tags.get(i));
            }
            for (int i = 0; i < this.scores.size(); ++i) {
                output.a(15, this.scores.u(i));
            }
            for (int i = 0; i < this.notes.size(); ++i) {
                output.a(16, (String) this.notes.get(i));
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // c_3 caches the serialized size; -1 means not yet computed. The cache is only read
            // here, so a field changed after the first call is not reflected in later calls.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            int n3 = 0;
            for (int i = 0; i < this.labels.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.labels.get(i));
            }
            // n3 holds the total for the current repeated field. It is reset to 0 before each
            // field and then folded into n2.
            n3 = 0 + n3;
            // Every repeated string field numbered 1 to 15 costs one tag byte per element, on top
            // of the length-prefixed size of the string itself. For example, two labels "ab" and
            // "c" cost (1+2) + (1+1) + 2 = 7 bytes.
            n2 = n3 + this.labels.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.categories.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.categories.get(i));
            }
            n2 = n2 + n3 + this.categories.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.keywords.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.keywords.get(i));
            }
            n2 = n2 + n3 + this.keywords.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.genres.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.genres.get(i));
            }
            n2 = n2 + n3 + this.genres.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.permissions.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.permissions.get(i));
            }
            n2 = n2 + n3 + this.permissions.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.features.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.features.get(i));
            }
            n2 = n2 + n3 + this.features.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.ratings.size(); ++i) {
                n3 += com.appbrain.e.g.i(this.ratings.u(i));
            }
            // ratings is written one varint per element (output.b(7, ...) in the writer), not
            // packed. So each element costs its varint size plus one tag byte.
            n2 = n2 + n3 + this.ratings.size() * 1;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.b(8, this.packageName);
            }
            if ((this.presence & 0x2) == 2) {
                // A bool always encodes as one varint byte, so only the field number is needed to
                // size it.
                n2 += com.appbrain.e.g.g(9);
            }
            n3 = 0;
            for (int i = 0; i < this.installers.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.installers.get(i));
            }
            n2 = n2 + n3 + this.installers.size() * 1;
            // Nested messages carry their own tag and length prefix in g.b(11, ...), so no
            // separate tag byte is added here.
            for (int i = 0; i < this.extras.size(); ++i) {
                n2 += com.appbrain.e.g.b(11, (wC) this.extras.get(i));
            }
            if ((this.presence & 0x4) == 4) {
                n2 += com.appbrain.e.g.b(12, this.versionName);
            }
            n3 = 0;
            for (int i = 0; i < this.sizes.size(); ++i) {
                n3 += com.appbrain.e.g.i(this.sizes.u(i));
            }
            // sizes is also written unpacked, so the count times one tag byte is added to the
            // summed varint sizes.
            n2 = n2 + n3 + this.sizes.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.tags.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.tags.get(i));
            }
            n2 = n2 + n3 + this.tags.size() * 1;
            // Each score is a fixed 4-byte float plus a 1-byte tag for field 15. For example, 3
            // scores add 3 * 4 + 3 * 1 = 15 bytes.
            n2 = n2 + this.scores.size() * 4 + this.scores.size() * 1;
            n3 = 0;
            for (int i = 0; i < this.notes.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.notes.get(i));
            }
            // notes is field 16, so each element costs 2 tag bytes (130 does not fit in one varint
            // byte), not 1 like fields 1 to 15.
            n2 = n2 + n3 + this.notes.size() * 2;
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        public final String getLabel(int n) {
            return (String) this.labels.get(n);
        }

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
         * Returns the int stored at index n; the index must be within the list.
         */
        public final int getRating(int n) {
            return this.ratings.u(n);
        }

        private boolean hasPackageName() {
            return (this.presence & 1) == 1;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        private boolean hasDebuggable() {
            return (this.presence & 0x2) == 2;
        }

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
         * Returns the nested Extras at index n.
         */
        public final Extras getExtra(int n) {
            return (Extras) this.extras.get(n);
        }

        public final boolean hasVersionName() {
            return (this.presence & 0x4) == 4;
        }

        public final String getVersionName() {
            return this.versionName;
        }

        public final int getSize(int n) {
            return this.sizes.u(n);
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
         * Returns the float stored at index n.
         */
        public final float getScore(int n) {
            return this.scores.u(n);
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

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final AppInfo defaultInstance = new AppInfo();
        public int presence;
        public boolean debuggable;
        /**
         * Every list starts as a shared empty list from qC.m(), qC.i() or qC.j(), and is copied
         * before its first addition.
         */
        public sC.e labels = qC.m();
        public sC.e categories = qC.m();
        public sC.e keywords = qC.m();
        public sC.e genres = qC.m();
        public sC.e permissions = qC.m();
        public sC.e features = qC.m();
        public sC.d ratings = qC.i();
        public String packageName = "";
        public sC.e installers = qC.m();
        public sC.e extras = qC.m();
        public String versionName = "";
        public sC.d sizes = qC.i();
        public sC.e tags = qC.m();
        public sC.c scores = qC.j();
        public sC.e notes = qC.m();

        /**
         * Parses a whole AppInfo from the stream, starting from the default instance.
         */
        public static AppInfo fromStream(InputStream inputStream) throws com.appbrain.e.o {
            return (AppInfo) qC.a(defaultInstance, inputStream);
        }

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        static {
            defaultInstance.g();
        }

        public static final class AppInfoBuilder extends qC.a implements AppInfoOrBuilder {
            public AppInfoBuilder() {
                super(getDefaultInstance());
            }

            public AppInfoBuilder(byte b) {
                this();
            }
        }
    }

    public interface AppInfoOrBuilder extends xC {
    }

    /**
     * Presence bits: 1 app, 2 name, 4 timestamp, 8 category, 16 successful, 32 severity. tags is
     * repeated field 2. Field 3 is unused.
     */
    public static final class Event extends qC implements EventOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                    this.tags.b();
                    return null;
                }

                case NEW_BUILDER: {
                    return new EventBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    Event event = (Event) object2;
                    this.app = (ResourceProtos.Resource) visitor.a(this.app, event.app);
                    this.tags = visitor.a(this.tags, event.tags);
                    this.name = visitor.a(this.hasName(), this.name, event.hasName(), event.name);
                    this.timestamp = visitor.a(this.hasTimestamp(), this.timestamp, event.hasTimestamp(), event.timestamp);
                    this.category = visitor.a(this.hasCategory(), this.category, event.hasCategory(), event.category);
                    this.successful = visitor.a(this.hasSuccessful(), this.successful, event.hasSuccessful(), event.successful);
                    this.severity = visitor.a(this.hasSeverity(), this.severity, event.hasSeverity(), event.severity);
                    if (visitor == qC.h.a) {
                        this.presence |= event.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                if (n != 0) {
                                    // Tag 10 is field 1, the nested Resource.
                                    if (n == 10) {
                                        qC.a resource;
                                        // Same merge rule as Click's app field.
                                        if ((this.presence & 1) == 1) {
                                            resource = (ResourceProtos.Resource.ResourceBuilder) this.app.h();
                                        } else {
                                            resource = null;
                                        }
                                        this.app = (ResourceProtos.Resource) input.a(ResourceProtos.Resource.defaultParser(), extensionRegistry);
                                        if (resource != null) {
                                            resource.a(this.app);
                                            this.app = (ResourceProtos.Resource) resource.e();
                                        }
                                        this.presence |= 1;
                                        continue;
                                    }
                                    if (n == 18) {
                                        String string = input.i();
                                        // tags is made mutable on first addition, as in
                                        // ensureTagsIsMutable.
                                        if (!this.tags.a()) {
                                            this.tags = qC.a(this.tags);
                                        }
                                        this.tags.add(string);
                                        continue;
                                    }
                                    if (n == 34) {
                                        String string = input.i();
                                        this.presence |= 0x2;
                                        this.name = string;
                                        continue;
                                    }
                                    if (n == 40) {
                                        this.presence |= 0x4;
                                        this.timestamp = input.d();
                                        continue;
                                    }
                                    if (n == 48) {
                                        this.presence |= 0x8;
                                        this.category = input.e();
                                        continue;
                                    }
                                    if (n == 56) {
                                        this.presence |= 0x10;
                                        this.successful = input.h();
                                        continue;
                                    }
                                    if (n == 64) {
                                        this.presence |= 0x20;
                                        this.severity = input.e();
                                        continue;
                                    }
                                    if (this.a(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.a(1, this.getAppOrDefault());
            }
            for (int i = 0; i < this.tags.size(); ++i) {
                output.a(2, (String) this.tags.get(i));
            }
            if ((this.presence & 0x2) == 2) {
                output.a(4, this.name);
            }
            if ((this.presence & 0x4) == 4) {
                output.a(5, this.timestamp);
            }
            if ((this.presence & 0x8) == 8) {
                output.b(6, this.category);
            }
            if ((this.presence & 0x10) == 16) {
                output.a(7, this.successful);
            }
            if ((this.presence & 0x20) == 32) {
                output.b(8, this.severity);
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            int n3 = 0;
            if ((this.presence & 1) == 1) {
                n3 += com.appbrain.e.g.b(1, this.getAppOrDefault());
            }
            // n3 accumulates the optional fields after tags. n2 holds the running total before
            // that.
            n2 = 0 + n3;
            n3 = 0;
            for (int i = 0; i < this.tags.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.tags.get(i));
            }
            n2 += n3;
            // One tag byte per tag string, on top of the summed string sizes.
            n3 = n2 + this.tags.size() * 1;
            if ((this.presence & 0x2) == 2) {
                n3 += com.appbrain.e.g.b(4, this.name);
            }
            if ((this.presence & 0x4) == 4) {
                n3 += com.appbrain.e.g.c(5, this.timestamp);
            }
            if ((this.presence & 0x8) == 8) {
                n3 += com.appbrain.e.g.d(6, this.category);
            }
            if ((this.presence & 0x10) == 16) {
                n3 += com.appbrain.e.g.g(7);
            }
            if ((this.presence & 0x20) == 32) {
                n3 += com.appbrain.e.g.d(8, this.severity);
            }
            this.c_3 = n3 += this.b.d();
            return n3;
        }

        /**
         * Null app reads as the default Resource.
         */
        private ResourceProtos.Resource getAppOrDefault() {
            ResourceProtos.Resource resource = this.app;
            return resource == null ? ResourceProtos.Resource.getDefaultInstance() : resource;
        }

        public final boolean hasName() {
            return (this.presence & 0x2) == 2;
        }

        public final String getName() {
            return this.name;
        }

        private boolean hasTimestamp() {
            return (this.presence & 0x4) == 4;
        }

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

        public static EventBuilder createBuilder() {
            return (EventBuilder) defaultInstance.h();
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Event defaultInstance = new Event();
        public int presence;
        public ResourceProtos.Resource app;
        public long timestamp;
        public int category;
        public boolean successful;
        public int severity;
        public sC.e tags = qC.m();
        public String name = "";

        /**
         * Like setRedirected in Click, this can only store true.
         */
        public static void setSuccessful(Event event) {
            event.presence |= 0x10;
            event.successful = true;
        }

        public static void setCategory(Event event, int n) {
            event.presence |= 0x8;
            event.category = n;
        }

        public static void setTimestamp(Event event, long l) {
            event.presence |= 0x4;
            event.timestamp = l;
        }

        /**
         * The reference is stored as given; null is refused.
         */
        public static void setApp(Event event, ResourceProtos.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            event.app = resource;
            event.presence |= 1;
        }

        /**
         * ensureTagsIsMutable runs first, so WB.a never writes into the shared empty default list.
         */
        public static void addAllTags(Event event, Iterable iterable) {
            event.ensureTagsIsMutable();
            WB.a(iterable, event.tags);
        }

        /**
         * Null is rejected before the list is copied or grown.
         */
        public static void addTags(Event event, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            event.ensureTagsIsMutable();
            event.tags.add(string);
        }

        private void ensureTagsIsMutable() {
            if (!this.tags.a()) {
                this.tags = qC.a(this.tags);
            }
        }

        public static void setSeverity(Event event, int n) {
            event.presence |= 0x20;
            event.severity = n;
        }

        /**
         * Rejects null before the bit changes.
         */
        public static void setName(Event event, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            event.presence |= 0x2;
            event.name = string;
        }

        static {
            defaultInstance.g();
        }

        public static final class EventBuilder extends qC.a implements EventOrBuilder {
            public EventBuilder() {
                super(Event.getDefaultInstance());
            }

            public EventBuilder(byte b) {
                this();
            }

            public final EventBuilder setApp(ResourceProtos.Resource resource) {
                this.d();
                Event.setApp((Event) this.b, resource);
                return this;
            }

            public final EventBuilder addAllTags(Iterable iterable) {
                this.d();
                Event.addAllTags((Event) this.b, iterable);
                return this;
            }

            public final EventBuilder addTags(String string) {
                this.d();
                Event.addTags((Event) this.b, string);
                return this;
            }

            public final EventBuilder setName(String string) {
                this.d();
                Event.setName((Event) this.b, string);
                return this;
            }

            /**
             * Reads through to the message being built.
             */
            public final boolean hasName() {
                return ((Event) this.b).hasName();
            }

            public final String getName() {
                return ((Event) this.b).getName();
            }

            public final EventBuilder setTimestamp(long l) {
                this.d();
                Event.setTimestamp((Event) this.b, l);
                return this;
            }

            /**
             * Reads through to the message being built.
             */
            public final boolean hasCategory() {
                return ((Event) this.b).hasCategory();
            }

            public final int getCategory() {
                return ((Event) this.b).getCategory();
            }

            public final EventBuilder setCategory(int n) {
                this.d();
                Event.setCategory((Event) this.b, n);
                return this;
            }

            public final EventBuilder setSuccessful() {
                this.d();
                Event.setSuccessful((Event) this.b);
                return this;
            }

            public final EventBuilder setSeverity(int n) {
                this.d();
                Event.setSeverity((Event) this.b, n);
                return this;
            }
        }
    }

    public interface EventOrBuilder extends xC {
    }

    /**
     * Key, long value and repeated string values. Presence bits: 1 key, 2 longValue.
     */
    public static final class Extras extends qC implements ExtrasOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Extras();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Only values needs freezing.
                case MAKE_IMMUTABLE: {
                    this.values.b();
                    return null;
                }

                case NEW_BUILDER: {
                    return new ExtrasBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    Extras extras = (Extras) object2;
                    this.key = visitor.a(this.hasKey(), this.key, extras.hasKey(), extras.key);
                    this.longValue = visitor.a(this.hasLongValue(), this.longValue, extras.hasLongValue(), extras.longValue);
                    this.values = visitor.a(this.values, extras.values);
                    if (visitor == qC.h.a) {
                        this.presence |= extras.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                if (n != 0) {
                                    // Tag 10 is the key string; 16 is the long varint; 26 is a
                                    // repeated value string.
                                    if (n == 10) {
                                        String string = input.i();
                                        this.presence |= 1;
                                        this.key = string;
                                        continue;
                                    }
                                    if (n == 16) {
                                        this.presence |= 0x2;
                                        this.longValue = input.d();
                                        continue;
                                    }
                                    if (n == 26) {
                                        String string = input.i();
                                        if (!this.values.a()) {
                                            this.values = qC.a(this.values);
                                        }
                                        this.values.add(string);
                                        continue;
                                    }
                                    if (this.a(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.a(1, this.key);
            }
            if ((this.presence & 0x2) == 2) {
                output.a(2, this.longValue);
            }
            for (int i = 0; i < this.values.size(); ++i) {
                output.a(3, (String) this.values.get(i));
            }
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.b(1, this.key);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += com.appbrain.e.g.c(2, this.longValue);
            }
            int n3 = 0;
            for (int i = 0; i < this.values.size(); ++i) {
                n3 += com.appbrain.e.g.b((String) this.values.get(i));
            }
            // One tag byte per value, since field 3 fits a single-byte tag.
            n2 = n2 + n3 + this.values.size() * 1;
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        private boolean hasKey() {
            return (this.presence & 1) == 1;
        }

        public final String getKey() {
            return this.key;
        }

        private boolean hasLongValue() {
            return (this.presence & 0x2) == 2;
        }

        public static Extras getDefaultInstance() {
            return defaultInstance;
        }

        public static Extras newDefault() {
            return defaultInstance;
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Extras defaultInstance = new Extras();
        public int presence;
        public long longValue;
        public String key = "";
        public sC.e values = qC.m();

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        static {
            defaultInstance.g();
        }

        public static final class ExtrasBuilder extends qC.a implements ExtrasOrBuilder {
            public ExtrasBuilder() {
                super(newDefault());
            }

            public ExtrasBuilder(byte b) {
                this();
            }
        }
    }

    public interface ExtrasOrBuilder extends xC {
    }

    /**
     * Presence bits: 1 app, 2 source, 4 sessionCount, 8 testMode, 16 adUnitId, 32 retryCount, 64
     * maxAge. Fields 2 to 5 are unused.
     */
    public static final class Request2 extends qC implements RequestOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                    qC.j visitor = (qC.j) object;
                    Request2 request = (Request2) object2;
                    this.app = (ResourceProtos.Resource) visitor.a(this.app, request.app);
                    this.source = visitor.a(this.hasSource(), this.source, request.hasSource(), request.source);
                    this.sessionCount = visitor.a(this.hasSessionCount(), this.sessionCount, request.hasSessionCount(), request.sessionCount);
                    this.testMode = visitor.a(this.hasTestMode(), this.testMode, request.hasTestMode(), request.testMode);
                    this.adUnitId = visitor.a(this.hasAdUnitId(), this.adUnitId, request.hasAdUnitId(), request.adUnitId);
                    this.retryCount = visitor.a(this.hasRetryCount(), this.retryCount, request.hasRetryCount(), request.retryCount);
                    this.maxAge = visitor.a(this.hasMaxAge(), this.maxAge, request.hasMaxAge(), request.maxAge);
                    if (visitor == qC.h.a) {
                        this.presence |= request.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                if (n != 0) {
                                    // Tag 10 is field 1, the nested Resource.
                                    if (n == 10) {
                                        qC.a resource;
                                        // Same merge rule as Click's app field.
                                        if ((this.presence & 1) == 1) {
                                            resource = (ResourceProtos.Resource.ResourceBuilder) this.app.h();
                                        } else {
                                            resource = null;
                                        }
                                        this.app = (ResourceProtos.Resource) input.a(ResourceProtos.Resource.defaultParser(), extensionRegistry);
                                        if (resource != null) {
                                            resource.a(this.app);
                                            this.app = (ResourceProtos.Resource) resource.e();
                                        }
                                        this.presence |= 1;
                                        continue;
                                    }
                                    if (n == 48) {
                                        int n2 = input.k();
                                        // Source numbers outside its known set are sent to super.a
                                        // under field 6, and source keeps its prior value.
                                        if (Source.valueOf(n2) == null) {
                                            super.a(6, n2);
                                            continue;
                                        }
                                        this.presence |= 0x2;
                                        this.source = n2;
                                        continue;
                                    }
                                    if (n == 56) {
                                        this.presence |= 0x4;
                                        this.sessionCount = input.e();
                                        continue;
                                    }
                                    if (n == 64) {
                                        this.presence |= 0x8;
                                        this.testMode = input.h();
                                        continue;
                                    }
                                    if (n == 74) {
                                        String string = input.i();
                                        this.presence |= 0x10;
                                        this.adUnitId = string;
                                        continue;
                                    }
                                    if (n == 80) {
                                        this.presence |= 0x20;
                                        this.retryCount = input.e();
                                        continue;
                                    }
                                    if (n == 88) {
                                        this.presence |= 0x40;
                                        this.maxAge = input.e();
                                        continue;
                                    }
                                    if (this.a(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.a(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                output.b(6, this.source);
            }
            if ((this.presence & 0x4) == 4) {
                output.b(7, this.sessionCount);
            }
            if ((this.presence & 0x8) == 8) {
                output.a(8, this.testMode);
            }
            if ((this.presence & 0x10) == 16) {
                output.a(9, this.adUnitId);
            }
            if ((this.presence & 0x20) == 32) {
                output.b(10, this.retryCount);
            }
            if ((this.presence & 0x40) == 64) {
                output.b(11, this.maxAge);
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.b(1, this.getAppOrDefault());
            }
            if ((this.presence & 0x2) == 2) {
                // source is sized as an enum (g.e), matching the enum checks on input.
                n2 += com.appbrain.e.g.e(6, this.source);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += com.appbrain.e.g.d(7, this.sessionCount);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += com.appbrain.e.g.g(8);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += com.appbrain.e.g.b(9, this.adUnitId);
            }
            if ((this.presence & 0x20) == 32) {
                n2 += com.appbrain.e.g.d(10, this.retryCount);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += com.appbrain.e.g.d(11, this.maxAge);
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        /**
         * Null app reads as the default Resource.
         */
        private ResourceProtos.Resource getAppOrDefault() {
            ResourceProtos.Resource resource = this.app;
            return resource == null ? ResourceProtos.Resource.getDefaultInstance() : resource;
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

        public static Request2 newDefault() {
            return defaultInstance;
        }

        public static RequestBuilder createBuilder() {
            return (RequestBuilder) defaultInstance.h();
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Request2 defaultInstance = new Request2();
        public int presence;
        public ResourceProtos.Resource app;
        public int sessionCount;
        public boolean testMode;
        public int retryCount;
        public int maxAge;
        /**
         * -1 is UNKNOWN_SOURCE.
         */
        public int source = -1;
        public String adUnitId = "";

        public static void setSessionCount(Request2 request2, int n) {
            request2.presence |= 0x4;
            request2.sessionCount = n;
        }

        /**
         * The reference is stored as given.
         */
        public static void setApp(Request2 request2, ResourceProtos.Resource resource) {
            if (resource == null) {
                throw new NullPointerException();
            }
            request2.app = resource;
            request2.presence |= 1;
        }

        /**
         * Stores false as well as true, and sets presence either way.
         */
        public static void setTestMode(Request2 request2, boolean bl) {
            request2.presence |= 0x8;
            request2.testMode = bl;
        }

        /**
         * Rejects null before the bit changes.
         */
        public static void setAdUnitId(Request2 request2, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            request2.presence |= 0x10;
            request2.adUnitId = string;
        }

        /**
         * Stores the enum number, so UNKNOWN_SOURCE is written as -1.
         */
        public static void setSource(Request2 request2, Source source) {
            if (source == null) {
                throw new NullPointerException();
            }
            request2.presence |= 0x2;
            request2.source = source.getNumber();
        }

        public static void setRetryCount(Request2 request2, int n) {
            request2.presence |= 0x20;
            request2.retryCount = n;
        }

        public static void setMaxAge(Request2 request2, int n) {
            request2.presence |= 0x40;
            request2.maxAge = n;
        }

        static {
            defaultInstance.g();
        }

        public static final class RequestBuilder extends qC.a implements RequestOrBuilder {
            public RequestBuilder() {
                super(Request2.newDefault());
            }

            public RequestBuilder(byte b) {
                this();
            }

            public final RequestBuilder setApp(ResourceProtos.Resource resource) {
                this.d();
                Request2.setApp((Request2) this.b, resource);
                return this;
            }

            public final RequestBuilder setAdUnitId(String string) {
                this.d();
                Request2.setAdUnitId((Request2) this.b, string);
                return this;
            }

            public final RequestBuilder setSessionCount(int n) {
                this.d();
                Request2.setSessionCount((Request2) this.b, n);
                return this;
            }

            public final RequestBuilder setTestMode(boolean bl) {
                this.d();
                Request2.setTestMode((Request2) this.b, bl);
                return this;
            }

            public final RequestBuilder setSource(Source source) {
                this.d();
                Request2.setSource((Request2) this.b, source);
                return this;
            }

            public final RequestBuilder setRetryCount(int n) {
                this.d();
                Request2.setRetryCount((Request2) this.b, n);
                return this;
            }

            public final RequestBuilder setMaxAge(int n) {
                this.d();
                Request2.setMaxAge((Request2) this.b, n);
                return this;
            }
        }
    }

    public interface RequestOrBuilder extends xC {
    }

    /**
     * Presence bits run from 1 (displayDelay) up to 0x200 (fullscreen), one per field 1 to 10 in
     * order.
     */
    public static final class Dialog2 extends qC implements DialogOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                    qC.j visitor = (qC.j) object;
                    Dialog2 dialog2 = (Dialog2) object2;
                    this.displayDelay = visitor.a(this.hasDisplayDelay(), this.displayDelay, dialog2.hasDisplayDelay(), dialog2.displayDelay);
                    this.title = visitor.a(this.hasTitle(), this.title, dialog2.hasTitle(), dialog2.title);
                    this.body = visitor.a(this.hasBody(), this.body, dialog2.hasBody(), dialog2.body);
                    this.buttonText = visitor.a(this.hasButtonText(), this.buttonText, dialog2.hasButtonText(), dialog2.buttonText);
                    this.imageUrl = visitor.a(this.hasImageUrl(), this.imageUrl, dialog2.hasImageUrl(), dialog2.imageUrl);
                    this.displayType = visitor.a(this.hasDisplayType(), this.displayType, dialog2.hasDisplayType(), dialog2.displayType);
                    this.width = visitor.a(this.hasWidth(), this.width, dialog2.hasWidth(), dialog2.width);
                    this.dismissable = visitor.a(this.hasDismissable(), this.dismissable, dialog2.hasDismissable(), dialog2.dismissable);
                    this.height = visitor.a(this.hasHeight(), this.height, dialog2.hasHeight(), dialog2.height);
                    this.fullscreen = visitor.a(this.hasFullscreen(), this.fullscreen, dialog2.hasFullscreen(), dialog2.fullscreen);
                    if (visitor == qC.h.a) {
                        this.presence |= dialog2.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                // Tag 0 ends the loop through the break below.
                                switch (n) {
                                    case 0: {
                                        break;
                                    }

                                    case 8: {
                                        this.presence |= 1;
                                        this.displayDelay = input.e();
                                        continue;
                                    }

                                    case 18: {
                                        String string = input.i();
                                        this.presence |= 0x2;
                                        this.title = string;
                                        continue;
                                    }

                                    case 26: {
                                        String string = input.i();
                                        this.presence |= 0x4;
                                        this.body = string;
                                        continue;
                                    }

                                    case 34: {
                                        String string = input.i();
                                        this.presence |= 0x8;
                                        this.buttonText = string;
                                        continue;
                                    }

                                    case 42: {
                                        String string = input.i();
                                        this.presence |= 0x10;
                                        this.imageUrl = string;
                                        continue;
                                    }

                                    case 48: {
                                        int n2 = input.k();
                                        // Unknown display type numbers go to super.a under field 6
                                        // and are not stored.
                                        if (DisplayType.valueOf(n2) == null) {
                                            super.a(6, n2);
                                            continue;
                                        }
                                        this.presence |= 0x20;
                                        this.displayType = n2;
                                        continue;
                                    }

                                    case 56: {
                                        this.presence |= 0x40;
                                        this.width = input.e();
                                        continue;
                                    }

                                    case 64: {
                                        this.presence |= 0x80;
                                        this.dismissable = input.h();
                                        continue;
                                    }

                                    case 72: {
                                        this.presence |= 0x100;
                                        this.height = input.e();
                                        continue;
                                    }

                                    case 80: {
                                        this.presence |= 0x200;
                                        this.fullscreen = input.h();
                                        continue;
                                    }

                                    default: {
                                        // A false result from a(n, input) ends parsing.
                                        if (!this.a(n, input)) {
                                            break;
                                        }
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.b(1, this.displayDelay);
            }
            if ((this.presence & 0x2) == 2) {
                output.a(2, this.title);
            }
            if ((this.presence & 0x4) == 4) {
                output.a(3, this.body);
            }
            if ((this.presence & 0x8) == 8) {
                output.a(4, this.buttonText);
            }
            if ((this.presence & 0x10) == 16) {
                output.a(5, this.imageUrl);
            }
            if ((this.presence & 0x20) == 32) {
                output.b(6, this.displayType);
            }
            if ((this.presence & 0x40) == 64) {
                output.b(7, this.width);
            }
            if ((this.presence & 0x80) == 128) {
                output.a(8, this.dismissable);
            }
            if ((this.presence & 0x100) == 256) {
                output.b(9, this.height);
            }
            if ((this.presence & 0x200) == 512) {
                output.a(10, this.fullscreen);
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.d(1, this.displayDelay);
            }
            if ((this.presence & 0x2) == 2) {
                n2 += com.appbrain.e.g.b(2, this.title);
            }
            if ((this.presence & 0x4) == 4) {
                n2 += com.appbrain.e.g.b(3, this.body);
            }
            if ((this.presence & 0x8) == 8) {
                n2 += com.appbrain.e.g.b(4, this.buttonText);
            }
            if ((this.presence & 0x10) == 16) {
                n2 += com.appbrain.e.g.b(5, this.imageUrl);
            }
            if ((this.presence & 0x20) == 32) {
                n2 += com.appbrain.e.g.e(6, this.displayType);
            }
            if ((this.presence & 0x40) == 64) {
                n2 += com.appbrain.e.g.d(7, this.width);
            }
            if ((this.presence & 0x80) == 128) {
                n2 += com.appbrain.e.g.g(8);
            }
            if ((this.presence & 0x100) == 256) {
                n2 += com.appbrain.e.g.d(9, this.height);
            }
            if ((this.presence & 0x200) == 512) {
                n2 += com.appbrain.e.g.g(10);
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        private boolean hasDisplayDelay() {
            return (this.presence & 1) == 1;
        }

        public final int getDisplayDelay() {
            return this.displayDelay;
        }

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

        public final boolean hasImageUrl() {
            return (this.presence & 0x10) == 16;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        private boolean hasDisplayType() {
            return (this.presence & 0x20) == 32;
        }

        public final DisplayType getDisplayType() {
            // Unknown stored numbers read back as DIALOG, which is also number 0, the field
            // default.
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

        public final boolean isDismissable() {
            return this.dismissable;
        }

        public final boolean hasHeight() {
            return (this.presence & 0x100) == 256;
        }

        public final int getHeight() {
            return this.height;
        }

        private boolean hasFullscreen() {
            return (this.presence & 0x200) == 512;
        }

        public final boolean isFullscreen() {
            return this.fullscreen;
        }

        /**
         * Parses from a complete byte array, starting from the default instance.
         */
        public static Dialog2 fromBytes(byte[] byArray) throws com.appbrain.e.o {
            return (Dialog2) qC.a(defaultInstance, byArray);
        }

        public static Dialog2 getDefaultInstance() {
            return defaultInstance;
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final Dialog2 defaultInstance = new Dialog2();
        public int presence;
        public int displayDelay;
        /**
         * 0 is DIALOG.
         */
        public int displayType;
        public int width;
        public boolean dismissable;
        public int height;
        public boolean fullscreen;
        public String title = "";
        public String body = "";
        public String buttonText = "";
        public String imageUrl = "";

        static {
            defaultInstance.g();
        }

        public static final class DialogBuilder extends qC.a implements DialogOrBuilder {
            public DialogBuilder() {
                super(getDefaultInstance());
            }

            public DialogBuilder(byte b) {
                this();
            }
        }

        /**
         * Number 2 is unassigned and valueOf returns null for it.
         */
        public enum DisplayType implements sC.a {
            DIALOG(0),
            SLIDER(1),
            NOTIFICATION(3),
            WEB_VIEW(4);

            public static final sC.b internalValueMap = new DisplayTypeValueMap();
            public final int number;

            private DisplayType(int n3) {
                this.number = n3;
            }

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

    public interface DialogOrBuilder extends xC {
    }

    /**
     * A list of ClientEvent records under field 1. It has no optional scalar fields and so no
     * presence bits.
     */
    public static final class EventBatch extends qC implements EventBatchOrBuilder {
        public static EventBatch getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Parses from a complete byte array into a new batch.
         */
        public static EventBatch fromBytes(byte[] byArray) throws com.appbrain.e.o {
            return (EventBatch) qC.a(defaultInstance, byArray);
        }

        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            int done = 0;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new EventBatch();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // Only the event list needs freezing.
                case MAKE_IMMUTABLE: {
                    this.events.b();
                    return null;
                }

                case NEW_BUILDER: {
                    return new EventBatchBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    EventBatch eventBatch = (EventBatch) object2;
                    // No presence bits to merge here: only the event list is visited.
                    this.events = visitor.a(this.events, eventBatch.events);
                    qC.h mergeVisitor = qC.h.a;
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    while (done == 0) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                if (n != 0) {
                                    // Tag 10 is field 1, one ClientEvent per occurrence.
                                    if (n == 10) {
                                        if (!this.events.a()) {
                                            this.events = qC.a(this.events);
                                        }
                                        // Each field 1 entry is parsed as a full ClientEvent and
                                        // appended in wire order.
                                        this.events.add((ClientEvent) input.a(ClientEvent.defaultParser(), extensionRegistry));
                                        continue;
                                    }
                                    if (this.a(n, input)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            // Events are written in list order.
            for (int i = 0; i < this.events.size(); ++i) {
                output.a(1, (wC) this.events.get(i));
            }
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            for (int i = 0; i < this.events.size(); ++i) {
                // Each event is sized with its own tag and length prefix, matching output.a(1,
                // ...) in the writer.
                n2 += com.appbrain.e.g.b(1, (wC) this.events.get(i));
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public final List getEvents() {
            return this.events;
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final EventBatch defaultInstance = new EventBatch();
        public sC.e events = qC.m();

        static {
            defaultInstance.g();
        }

        public static final class EventBatchBuilder extends qC.a implements EventBatchOrBuilder {
            public EventBatchBuilder() {
                super(getDefaultInstance());
            }

            public EventBatchBuilder(byte b) {
                this();
            }
        }
    }

    public interface EventBatchOrBuilder extends xC {
    }

    /**
     * Event record holding an optional trigger, two metrics, a double value, a label, a rank and a
     * oneof payload (field 2 or 7). Presence bits: 1 trigger, 2 metric, 4 secondaryMetric, 8
     * value, 16 label, 128 rank.
     */
    public static final class ClientEvent extends qC implements ClientEventOrBuilder {
        @Override
        public final Object a(qC.i methodToInvoke, Object object, Object object2) {
            // Used both as the visitor's same-case flag and as the parse loop's stop flag.
            boolean flag = false;
            // Stays null if the other message's case is neither 0, 2 nor 7.
            ParamsCase otherCase = null;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ClientEvent();
                }

                case IS_INITIALIZED: {
                    return defaultInstance;
                }

                // No lists to freeze; payload and metrics are nested messages.
                case MAKE_IMMUTABLE: {
                    return null;
                }

                case NEW_BUILDER: {
                    return new ClientEventBuilder((byte) 0);
                }

                case VISIT: {
                    qC.j visitor = (qC.j) object;
                    ClientEvent clientEvent = (ClientEvent) object2;
                    this.trigger = visitor.a(this.hasTrigger(), this.trigger, clientEvent.hasTrigger(), clientEvent.trigger);
                    this.metric = (Metric) visitor.a(this.metric, clientEvent.metric);
                    this.secondaryMetric = (Metric) visitor.a(this.secondaryMetric, clientEvent.secondaryMetric);
                    this.value = visitor.a(this.hasValue(), this.value, clientEvent.hasValue(), clientEvent.value);
                    this.label = visitor.a(this.hasLabel(), this.label, clientEvent.hasLabel(), clientEvent.label);
                    this.rank = visitor.a(this.hasRank(), this.rank, clientEvent.hasRank(), clientEvent.rank);
                    // the params oneof is merged according to the other message's case
                    int otherParamsCase = clientEvent.paramsCase;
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
                            // The visitor is told whether this side already holds the same case,
                            // via flag. A payload of a different case on this side is then treated
                            // as absent.
                            if (this.paramsCase == 2) {
                                flag = true;
                                this.payload = visitor.a(flag, this.payload, clientEvent.payload);
                                break;
                            }
                            this.payload = visitor.a(flag, this.payload, clientEvent.payload);
                            break;
                        }

                        case ACTIVITY_STARTED_PARAMS: {
                            if (this.paramsCase == 7) {
                                flag = true;
                                this.payload = visitor.a(flag, this.payload, clientEvent.payload);
                                break;
                            }
                            this.payload = visitor.a(flag, this.payload, clientEvent.payload);
                            break;
                        }

                        case PARAMS_NOT_SET: {
                            // When the other side has no params set, the visitor sees only whether
                            // this side has one. payload is left untouched.
                            visitor.a(this.paramsCase != 0 ? true : flag);
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                    // The case number is copied only for the merging visitor and only when the
                    // incoming side set one. An unset incoming oneof keeps this side's case.
                    if (visitor == qC.h.a) {
                        int mergedParamsCase = clientEvent.paramsCase;
                        if (mergedParamsCase != 0) {
                            this.paramsCase = mergedParamsCase;
                        }
                        this.presence |= clientEvent.presence;
                    }
                    return this;
                }

                case MERGE_FROM_STREAM: {
                    kC input = (kC) object;
                    mC extensionRegistry = (mC) object2;
                    // flag doubles as the end-of-input marker in this branch. It starts false and
                    // becomes true on tag 0 or on an unhandled tag.
                    while (!flag) {
                        try {
                            try {
                                if (false) {
                                    throw (com.appbrain.e.o) null;
                                }
                                int n = input.a();
                                if (n != 0) {
                                    // An unknown trigger number is passed to super.a under field 1
                                    // and not stored.
                                    if (n == 8) {
                                        int n2 = input.k();
                                        if (Trigger.valueOf(n2) == null) {
                                            super.a(1, n2);
                                            continue;
                                        }
                                        this.presence |= 1;
                                        this.trigger = n2;
                                        continue;
                                    }
                                    // Tag 18 is field 2, the UserComebackParams payload.
                                    if (n == 18) {
                                        qC.a builder;
                                        // A repeated field 2 on the wire is combined with an
                                        // existing UserComebackParams only when payload currently
                                        // holds that case. A payload of the other case is simply
                                        // replaced.
                                        if (this.paramsCase == 2) {
                                            builder = (UserComebackParams.UserComebackParamsBuilder) ((UserComebackParams) this.payload).h();
                                        } else {
                                            builder = null;
                                        }
                                        this.payload = input.a(UserComebackParams.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.a((UserComebackParams) this.payload);
                                            this.payload = builder.e();
                                        }
                                        // Setting paramsCase after the payload keeps the oneof
                                        // consistent. The case number is what the writer and
                                        // getters check before casting payload.
                                        this.paramsCase = 2;
                                        continue;
                                    }
                                    // Tag 26 is field 3 (metric); tag 34 is field 4
                                    // (secondaryMetric).
                                    if (n == 26) {
                                        qC.a builder;
                                        // An existing metric is combined through its builder;
                                        // otherwise the new one replaces null.
                                        if ((this.presence & 2) == 2) {
                                            builder = (Metric.MetricBuilder) this.metric.h();
                                        } else {
                                            builder = null;
                                        }
                                        this.metric = (Metric) input.a(Metric.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.a(this.metric);
                                            this.metric = (Metric) builder.e();
                                        }
                                        this.presence |= 2;
                                        continue;
                                    }
                                    if (n == 34) {
                                        qC.a builder;
                                        // Same rule for secondaryMetric under bit 4.
                                        if ((this.presence & 4) == 4) {
                                            builder = (Metric.MetricBuilder) this.secondaryMetric.h();
                                        } else {
                                            builder = null;
                                        }
                                        this.secondaryMetric = (Metric) input.a(Metric.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.a(this.secondaryMetric);
                                            this.secondaryMetric = (Metric) builder.e();
                                        }
                                        this.presence |= 4;
                                        continue;
                                    }
                                    // Tag 41 is field 5 with wire type 1 (5 << 3 | 1), a fixed
                                    // 8-byte double.
                                    if (n == 41) {
                                        this.presence |= 8;
                                        this.value = input.b();
                                        continue;
                                    }
                                    if (n == 50) {
                                        String string = input.i();
                                        this.presence |= 16;
                                        this.label = string;
                                        continue;
                                    }
                                    if (n == 58) {
                                        qC.a builder;
                                        // Same oneof rule as for field 2: only an existing
                                        // ActivityStartedParams payload is merged with the
                                        // incoming one.
                                        if (this.paramsCase == 7) {
                                            builder = (ActivityStartedParams.ActivityStartedParamsBuilder) ((ActivityStartedParams) this.payload).h();
                                        } else {
                                            builder = null;
                                        }
                                        this.payload = input.a(ActivityStartedParams.defaultParser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.a((ActivityStartedParams) this.payload);
                                            this.payload = builder.e();
                                        }
                                        this.paramsCase = 7;
                                        continue;
                                    }
                                    // Field 8 uses presence bit 0x80. Bits 0x20 and 0x40 are never
                                    // set by this class.
                                    if (n == 64) {
                                        this.presence |= 128;
                                        this.rank = input.e();
                                        continue;
                                    }
                                    if (this.a(n, input)) {
                                        continue;
                                    }
                                }
                                flag = true;
                            } catch (com.appbrain.e.o e) {
                                throw new RuntimeException(e.a(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                PARSER = new qC.b(defaultInstance);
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

        @Override
        public final void a(com.appbrain.e.g output) throws IOException {
            if ((this.presence & 1) == 1) {
                output.b(1, this.trigger);
            }
            // The oneof is written by case number, not by presence bit, so at most one of fields 2
            // and 7 is emitted.
            if (this.paramsCase == 2) {
                output.a(2, (UserComebackParams) this.payload);
            }
            if ((this.presence & 2) == 2) {
                output.a(3, this.getMetric());
            }
            if ((this.presence & 4) == 4) {
                output.a(4, this.getSecondaryMetric());
            }
            if ((this.presence & 8) == 8) {
                output.a(5, this.value);
            }
            if ((this.presence & 16) == 16) {
                output.a(6, this.label);
            }
            if (this.paramsCase == 7) {
                output.a(7, (ActivityStartedParams) this.payload);
            }
            if ((this.presence & 128) == 128) {
                output.b(8, this.rank);
            }
            // Unknown data kept in b is written after all known fields.
            this.b.a(output);
        }

        @Override
        public final int d() {
            // Returns the cached size if already computed.
            int n = this.c_3;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if ((this.presence & 1) == 1) {
                n2 += com.appbrain.e.g.e(1, this.trigger);
            }
            if (this.paramsCase == 2) {
                n2 += com.appbrain.e.g.b(2, (UserComebackParams) this.payload);
            }
            if ((this.presence & 2) == 2) {
                n2 += com.appbrain.e.g.b(3, this.getMetric());
            }
            if ((this.presence & 4) == 4) {
                n2 += com.appbrain.e.g.b(4, this.getSecondaryMetric());
            }
            if ((this.presence & 8) == 8) {
                // A double is a fixed 8 bytes, so only the field number is needed to size it.
                n2 += com.appbrain.e.g.f(5);
            }
            if ((this.presence & 16) == 16) {
                n2 += com.appbrain.e.g.b(6, this.label);
            }
            if (this.paramsCase == 7) {
                n2 += com.appbrain.e.g.b(7, (ActivityStartedParams) this.payload);
            }
            if ((this.presence & 128) == 128) {
                n2 += com.appbrain.e.g.d(8, this.rank);
            }
            this.c_3 = n2 += this.b.d();
            return n2;
        }

        public final Trigger getTrigger() {
            Trigger trigger = Trigger.valueOf(this.trigger);
            // Any stored number Trigger does not know reads back as USER_COMEBACK, which is also
            // the default of trigger (1).
            return trigger == null ? Trigger.USER_COMEBACK : trigger;
        }

        public final boolean hasMetric() {
            return (this.presence & 2) == 2;
        }

        public final Metric getMetric() {
            Metric metric = this.metric;
            // A metric that was never set reads as the shared default instance, never null.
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

        public final UserComebackParams getUserComebackParams() {
            // Callers get the default instance, not null, whenever the oneof holds something else
            // or nothing.
            if (this.paramsCase == 2) {
                return (UserComebackParams) this.payload;
            }
            return UserComebackParams.getDefaultInstance();
        }

        public final ActivityStartedParams getActivityStartedParams() {
            if (this.paramsCase == 7) {
                return (ActivityStartedParams) this.payload;
            }
            return ActivityStartedParams.getDefaultInstance();
        }

        public static ClientEvent getDefaultInstance() {
            return defaultInstance;
        }

        public static ClientEventBuilder createBuilder() {
            return (ClientEventBuilder) defaultInstance.h();
        }

        public static volatile zC PARSER;
        /**
         * Shared default, returned by getDefaultInstance.
         */
        public static final ClientEvent defaultInstance = new ClientEvent();
        public int presence;
        public Object payload;
        public Metric metric;
        public Metric secondaryMetric;
        public double value;
        public int rank;
        /**
         * 0 means no params case; 2 and 7 match the field numbers of the two payload types.
         */
        public int paramsCase = 0;
        /**
         * 1 is USER_COMEBACK, the same value getTrigger falls back to.
         */
        public int trigger = 1;
        public String label = "";

        public final boolean hasRank() {
            return (this.presence & 0x80) == 128;
        }

        public final int getRank() {
            return this.rank;
        }

        /**
         * Stores 1.0 in value and marks field 5 present, so it is serialized even though it is a
         * plain constant.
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

        public static zC defaultParser() {
            return defaultInstance.l();
        }

        /**
         * Null is rejected before any state changes.
         */
        public static void setTrigger(ClientEvent clientEvent, Trigger trigger) {
            if (trigger == null) {
                throw new NullPointerException();
            }
            clientEvent.presence |= 1;
            clientEvent.trigger = trigger.getNumber();
        }

        /**
         * Same null rule as setTrigger; label keeps "" until set.
         */
        public static void setLabel(ClientEvent clientEvent, String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            clientEvent.presence |= 16;
            clientEvent.label = string;
        }

        public static void setUserComebackParams(ClientEvent clientEvent, UserComebackParams.UserComebackParamsBuilder userComebackParamsBuilder) {
            // The builder's f() result becomes the payload, and the case switches to 2. Any
            // ActivityStartedParams payload held before is dropped.
            clientEvent.payload = userComebackParamsBuilder.f();
            clientEvent.paramsCase = 2;
        }

        static {
            // g() is run once on each default instance at class load, before any builder or parser
            // uses it.
            defaultInstance.g();
        }

        /**
         * Parameters for payload case 7 of ClientEvent. Fields: activityName (1, bit 1) and
         * foreground (2, bit 2).
         */
        public static final class ActivityStartedParams extends qC implements ActivityStartedParamsOrBuilder {
            @Override
            public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                        qC.j visitor = (qC.j) object;
                        ActivityStartedParams activityStartedParams = (ActivityStartedParams) object2;
                        this.activityName = visitor.a(this.hasActivityName(), this.activityName, activityStartedParams.hasActivityName(), activityStartedParams.activityName);
                        this.foreground = visitor.a(this.hasForeground(), this.foreground, activityStartedParams.hasForeground(), activityStartedParams.foreground);
                        if (visitor == qC.h.a) {
                            this.presence |= activityStartedParams.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        kC input = (kC) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (com.appbrain.e.o) null;
                                    }
                                    int n = input.a();
                                    // Tag 10 is field 1 (string); tag 16 is field 2 (bool).
                                    if (n != 0) {
                                        if (n == 10) {
                                            String string = input.i();
                                            this.presence |= 1;
                                            this.activityName = string;
                                            continue;
                                        }
                                        if (n == 16) {
                                            this.presence |= 0x2;
                                            this.foreground = input.h();
                                            continue;
                                        }
                                        if (this.a(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (com.appbrain.e.o e) {
                                    throw new RuntimeException(e.a(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                    PARSER = new qC.b(defaultInstance);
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

            @Override
            public final void a(com.appbrain.e.g output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.a(1, this.activityName);
                }
                if ((this.presence & 0x2) == 2) {
                    output.a(2, this.foreground);
                }
                this.b.a(output);
            }

            @Override
            public final int d() {
                // Returns the cached size if already computed.
                int n = this.c_3;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += com.appbrain.e.g.b(1, this.activityName);
                }
                if ((this.presence & 0x2) == 2) {
                    n2 += com.appbrain.e.g.g(2);
                }
                this.c_3 = n2 += this.b.d();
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

            public static ActivityStartedParams newDefault() {
                return defaultInstance;
            }

            public static volatile zC PARSER;
            /**
             * Shared default, returned by getDefaultInstance.
             */
            public static final ActivityStartedParams defaultInstance = new ActivityStartedParams();
            public int presence;
            public boolean foreground;
            public String activityName = "";

            public static zC defaultParser() {
                return defaultInstance.l();
            }

            static {
                defaultInstance.g();
            }

            public static final class ActivityStartedParamsBuilder extends qC.a implements ActivityStartedParamsOrBuilder {
                public ActivityStartedParamsBuilder() {
                    super(newDefault());
                }

                public ActivityStartedParamsBuilder(byte b) {
                    this();
                }
            }
        }

        public interface ActivityStartedParamsOrBuilder extends xC {
        }

        /**
         * Case numbers match the oneof field numbers in ClientEvent. 0 means neither payload is
         * present.
         */
        public enum ParamsCase implements sC.a {
            USER_COMEBACK_PARAMS(2),
            ACTIVITY_STARTED_PARAMS(7),
            PARAMS_NOT_SET(0);

            public final int number;

            private ParamsCase(int n2) {
                this.number = n2;
            }
        }

        public static final class ClientEventBuilder extends qC.a implements ClientEventOrBuilder {
            public ClientEventBuilder() {
                super(getDefaultInstance());
            }

            public ClientEventBuilder(byte b) {
                this();
            }

            /**
             * Delegates after d(), as all builder setters do.
             */
            public final ClientEventBuilder setTrigger(Trigger trigger) {
                this.d();
                ClientEvent.setTrigger((ClientEvent) this.b, trigger);
                return this;
            }

            /**
             * Switches the oneof to case 2 with the built params.
             */
            public final ClientEventBuilder setUserComebackParams(UserComebackParams.UserComebackParamsBuilder userComebackParams) {
                this.d();
                ClientEvent.setUserComebackParams((ClientEvent) this.b, userComebackParams);
                return this;
            }

            public final ClientEventBuilder setLabel(String label) {
                this.d();
                ClientEvent.setLabel((ClientEvent) this.b, label);
                return this;
            }

            /**
             * Stores value 1.0 and marks field 5 present.
             */
            public final ClientEventBuilder setDefaultValue() {
                this.d();
                ClientEvent.setDefaultValue((ClientEvent) this.b);
                return this;
            }
        }

        /**
         * Numbering starts at 1. valueOf returns null for any other number, which the parser uses
         * to reject unknown values.
         */
        public enum Trigger implements sC.a {
            USER_COMEBACK(1),
            ACTIVITY_STARTED(2),
            ;

            public static final sC.b internalValueMap = new TriggerValueMap();
            public final int number;

            public final int getNumber() {
                return this.number;
            }

            private Trigger(int n2) {
                this.number = n2;
            }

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
         * Parameters for the USER_COMEBACK payload case (case 2 of ClientEvent). It has one
         * optional field: timeoutMillis, field 1, presence bit 1.
         */
        public static final class UserComebackParams extends qC implements UserComebackParamsOrBuilder {
            @Override
            public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                        qC.j visitor = (qC.j) object;
                        UserComebackParams userComebackParams = (UserComebackParams) object2;
                        this.timeoutMillis = visitor.a(this.hasTimeoutMillis(), this.timeoutMillis, userComebackParams.hasTimeoutMillis(), userComebackParams.timeoutMillis);
                        if (visitor == qC.h.a) {
                            this.presence |= userComebackParams.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        kC input = (kC) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (com.appbrain.e.o) null;
                                    }
                                    int n = input.a();
                                    if (n != 0) {
                                        // Tag 8 is field 1 as a 64-bit varint.
                                        if (n == 8) {
                                            this.presence |= 1;
                                            this.timeoutMillis = input.d();
                                            continue;
                                        }
                                        if (this.a(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (com.appbrain.e.o e) {
                                    throw new RuntimeException(e.a(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                    PARSER = new qC.b(defaultInstance);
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

            @Override
            public final void a(com.appbrain.e.g output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.a(1, this.timeoutMillis);
                }
                this.b.a(output);
            }

            @Override
            public final int d() {
                // Returns the cached size if already computed.
                int n = this.c_3;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += com.appbrain.e.g.c(1, this.timeoutMillis);
                }
                this.c_3 = n2 += this.b.d();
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

            public static UserComebackParamsBuilder createBuilder() {
                return (UserComebackParamsBuilder) defaultInstance.h();
            }

            public static UserComebackParams newDefault() {
                return defaultInstance;
            }

            public static volatile zC PARSER;
            /**
             * Shared default, returned by getDefaultInstance.
             */
            public static final UserComebackParams defaultInstance = new UserComebackParams();
            public int presence;
            public long timeoutMillis;

            public static zC defaultParser() {
                return defaultInstance.l();
            }

            /**
             * Fixed timeout helper; the builder form below calls it.
             */
            public static void setDefaultTimeout(UserComebackParams userComebackParams) {
                userComebackParams.presence |= 1;
                // 300000 ms is 5 minutes. The presence bit is set so the value is written even
                // though it is fixed.
                userComebackParams.timeoutMillis = 300000L;
            }

            static {
                defaultInstance.g();
            }

            public static final class UserComebackParamsBuilder extends qC.a implements UserComebackParamsOrBuilder {
                public UserComebackParamsBuilder() {
                    super(newDefault());
                }

                public UserComebackParamsBuilder(byte b) {
                    this();
                }

                /**
                 * Calls d() on the wrapped message before changing it, like the other setters.
                 */
                public final UserComebackParamsBuilder setDefaultTimeout() {
                    this.d();
                    UserComebackParams.setDefaultTimeout((UserComebackParams) this.b);
                    return this;
                }
            }
        }

        public interface UserComebackParamsOrBuilder extends xC {
        }

        /**
         * Count and amount pair. Presence bits: 1 = count, 2 = amount.
         */
        public static final class Metric extends qC implements MetricOrBuilder {
            @Override
            public final Object a(qC.i methodToInvoke, Object object, Object object2) {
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
                        qC.j visitor = (qC.j) object;
                        Metric metric = (Metric) object2;
                        this.count = visitor.a(this.hasCount(), this.count, metric.hasCount(), metric.count);
                        this.amount = visitor.a(this.hasAmount(), this.amount, metric.hasAmount(), metric.amount);
                        if (visitor == qC.h.a) {
                            this.presence |= metric.presence;
                        }
                        return this;
                    }

                    case MERGE_FROM_STREAM: {
                        kC input = (kC) object;
                        while (done == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (com.appbrain.e.o) null;
                                    }
                                    int n = input.a();
                                    if (n != 0) {
                                        // Tag 8 is field 1, the count varint.
                                        if (n == 8) {
                                            this.presence |= 1;
                                            this.count = input.d();
                                            continue;
                                        }
                                        // Tag 17 is field 2 with wire type 1 (2 << 3 | 1), an
                                        // 8-byte double.
                                        if (n == 17) {
                                            this.presence |= 0x2;
                                            this.amount = input.b();
                                            continue;
                                        }
                                        if (this.a(n, input)) {
                                            continue;
                                        }
                                    }
                                    done = 1;
                                } catch (com.appbrain.e.o e) {
                                    throw new RuntimeException(e.a(this));
                                } catch (IOException e) {
                                    throw new RuntimeException(new com.appbrain.e.o(e.getMessage()).a(this));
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
                                    PARSER = new qC.b(defaultInstance);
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

            @Override
            public final void a(com.appbrain.e.g output) throws IOException {
                if ((this.presence & 1) == 1) {
                    output.a(1, this.count);
                }
                if ((this.presence & 0x2) == 2) {
                    output.a(2, this.amount);
                }
                this.b.a(output);
            }

            @Override
            public final int d() {
                // Returns the cached size if already computed.
                int n = this.c_3;
                if (n != -1) {
                    return n;
                }
                int n2 = 0;
                if ((this.presence & 1) == 1) {
                    n2 += com.appbrain.e.g.c(1, this.count);
                }
                if ((this.presence & 0x2) == 2) {
                    // Fixed 8-byte double; only the field number matters for its size.
                    n2 += com.appbrain.e.g.f(2);
                }
                this.c_3 = n2 += this.b.d();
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

            public final double getAmount() {
                return this.amount;
            }

            public static Metric getDefaultInstance() {
                return defaultInstance;
            }

            public static Metric newDefault() {
                return defaultInstance;
            }

            public static MetricBuilder createBuilder() {
                return (MetricBuilder) defaultInstance.h();
            }

            public static zC defaultParser() {
                return defaultInstance.l();
            }

            public static volatile zC PARSER;
            /**
             * Shared default, returned by getDefaultInstance.
             */
            public static final Metric defaultInstance = new Metric();
            public int presence;
            public long count;
            /**
             * amount defaults to 1.0 rather than 0. An unset field therefore reads as 1.0 although
             * hasAmount stays false.
             */
            public double amount = 1.0;

            static {
                defaultInstance.g();
            }

            public static final class MetricBuilder extends qC.a implements MetricOrBuilder {
                public MetricBuilder() {
                    super(newDefault());
                }

                public MetricBuilder(byte b) {
                    this();
                }

                public final MetricBuilder setAmount(double d) {
                    this.d();
                    Metric.setAmount((Metric) this.b, d);
                    return this;
                }

                public final MetricBuilder setCount(long l) {
                    this.d();
                    Metric.setCount((Metric) this.b, l);
                    return this;
                }
            }

            /**
             * Setting amount marks bit 2, so it is written even when equal to the 1.0 default.
             */
            public static void setAmount(Metric metric, double d) {
                metric.presence |= 0x2;
                metric.amount = d;
            }

            /**
             * Setting count marks bit 1.
             */
            public static void setCount(Metric metric, long l) {
                metric.presence |= 0x1;
                metric.count = l;
            }
        }

        public interface MetricOrBuilder extends xC {
        }
    }

    public interface ClientEventOrBuilder extends xC {
    }
}
