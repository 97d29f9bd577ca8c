/*
 * Describes what a transport offers as a map of features, a priority and two boolean data-channel
 * flags, and decides whether it satisfies a requested Criteria. Transports sort by priority, which
 * defaults to 10 when no Integer priority is set. A Criteria gets only boolean features through
 * its Builder, and matches checks each requested feature against this object's map, ignoring
 * features the request does not name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Set of transport features with a priority, which can be matched against a {@link Criteria}.
 */
public class TransportCriteria implements Comparable<TransportCriteria> {

    public static final String TAG = "TransportFeatures";
    /**
     * Each feature carries the text that toString returns in place of the constant name.
     */
    public enum Feature {
        PRIORITY("priority"),
        DATA_CHANNEL("dataChannel"),
        DATA_CHANNEL_RELIABILITY("dataChannelReliability"),
        ;

        public final String text;

        Feature(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static int DEFAULT_PRIORITY = 10;

    public Map<Feature, Object> features;

    public TransportCriteria() {
        features = new HashMap<Feature, Object>();
    }

    public int getPriority() {
        // A priority value that is not an Integer also falls back to the default.
        if (features.containsKey(Feature.PRIORITY)) {
            Object p = features.get(Feature.PRIORITY);
            if (p instanceof Integer) {
                return ((Integer)p).intValue();
            }
        }
        return DEFAULT_PRIORITY;
    }

    public void setPriority(int priority) {
        features.put(Feature.PRIORITY, new Integer(priority));
    }

    public TransportCriteria dataChannel(boolean dataChannel) {
        features.put(Feature.DATA_CHANNEL, dataChannel);
        return this;
    }

    public TransportCriteria dataChannelReliability(boolean dataChannelReliability) {
        features.put(Feature.DATA_CHANNEL_RELIABILITY, dataChannelReliability);
        return this;
    }

    public int compareTo(TransportCriteria sm) {
        // Sorts ascending by priority: priorities 5 and 10 give -5, so the transport with 5 sorts
        // first.
        return getPriority() - sm.getPriority();
    }

    /**
     * Check to see if the given criteria matches this Criteria. Priorities must be
     * greater than or equal, boolean features must be equal.
     * @param criteria criteria to match against
     * @return false if the criteria has no features or one of them is missing or not met
     */
    public boolean matches(Criteria criteria) {

        // A null or empty request never matches, even though it asks for nothing.
        if (criteria.features == null || criteria.features.size() == 0) {
            return false;
        }
        Iterator<Map.Entry<TransportCriteria.Feature, Object>> it =  criteria.features.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<TransportCriteria.Feature, Object> e = it.next();
            // Only this object's map is consulted, so a transport with no explicit priority fails
            // a priority request, although getPriority would report the default 10.
            Object f = features.get(e.getKey());
            if (f == null) {
                // we do not have the feature at all
                // so we fail!
                return false;
            }
            switch (e.getKey()) {
                case PRIORITY:
                    // compare priorities
                    if (!(f instanceof Integer)) {
                        return false;
                    }
                    // This transport's priority must be at least the requested one: a priority of
                    // 10 passes a request of 5 and fails a request of 12.
                    if (((Integer)f).intValue() < ((Integer)e.getValue()).intValue()) {
                        return false;
                    }
                    break;
                case DATA_CHANNEL:
                case DATA_CHANNEL_RELIABILITY:
                    // compare booleans
                    if (!(f instanceof Boolean)){
                        return false;
                    }
                    // Flags must match exactly, so a transport with dataChannel true fails a
                    // request for false.
                    if (((Boolean)f).booleanValue() != ((Boolean)e.getValue()).booleanValue()){
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public static class Criteria {
        public Map<Feature, Object> features;
        public Criteria(Map<Feature, Object> features) {
            this.features = features;
        }
        /**
         * The Builder has no priority setter, and build hands over its own map, so later Builder
         * calls also change a Criteria already built.
         */
        public static class Builder {
            public Map<Feature, Object> features;

            public Builder() {
                features = new HashMap<Feature, Object>();
            }

            public Builder dataChannel(boolean dataChannel) {
                features.put(Feature.DATA_CHANNEL, dataChannel);
                return this;
            }

            public Builder dataChannelReliability(boolean dataChannelReliability) {
                features.put(Feature.DATA_CHANNEL_RELIABILITY, dataChannelReliability);
                return this;
            }

            public Criteria build() {
                return new Criteria(features);
            }
        }
    }

}
