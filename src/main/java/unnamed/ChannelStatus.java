package unnamed;

import java.io.Serializable;

import org.apache.thrift.TEnum;

/**
 * Thrift-style enum as a class; the six constants are the only values findByValue and findByName
 * return.
 */
public class ChannelStatus implements TEnum, Serializable {
    public static final ChannelStatus GOOD = new ChannelStatus(0);
    public static final ChannelStatus WARN_BANDWIDTH = new ChannelStatus(1);
    public static final ChannelStatus WARN_CONTENT = new ChannelStatus(2);
    public static final ChannelStatus ERROR_CONTENT = new ChannelStatus(3);
    public static final ChannelStatus ERROR_CHANNEL = new ChannelStatus(4);
    public static final ChannelStatus ERROR_UNKNOWN = new ChannelStatus(5);

    public final int value;

    /**
     * The constructor is public, so further instances can be made; those compare unequal by
     * reference to the constants even when their value matches.
     */
    public ChannelStatus(int value) {
        this.value = value;
    }

    /**
     * Get the integer value of this enum value, as defined in the Thrift IDL.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Find the enum type by its integer value, as defined in the Thrift IDL.
     * @return null if the value is not found.
     */
    public static ChannelStatus findByValue(int value) { 
        // Unknown wire values map to null rather than throwing, so callers must handle null.
        switch (value) {
            case 0:
                return GOOD;
            case 1:
                return WARN_BANDWIDTH;
            case 2:
                return WARN_CONTENT;
            case 3:
                return ERROR_CONTENT;
            case 4:
                return ERROR_CHANNEL;
            case 5:
                return ERROR_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Find the enum type by its name.
     * @return null if the name is not found.
     */
    public static ChannelStatus findByName(String name) {
        // Matching is exact and case-sensitive; null or any other name returns null.
        if ("GOOD".equals(name)) {
            return GOOD;
        }
        if ("WARN_BANDWIDTH".equals(name)) {
            return WARN_BANDWIDTH;
        }
        if ("WARN_CONTENT".equals(name)) {
            return WARN_CONTENT;
        }
        if ("ERROR_CONTENT".equals(name)) {
            return ERROR_CONTENT;
        }
        if ("ERROR_CHANNEL".equals(name)) {
            return ERROR_CHANNEL;
        }
        if ("ERROR_UNKNOWN".equals(name)) {
            return ERROR_UNKNOWN;
        }
        return null;
    }
}
