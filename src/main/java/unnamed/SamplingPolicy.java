package unnamed;

/**
 * The share of sessions that are sampled, from 0 to 1.
 */
public class SamplingPolicy {
    public final double sampleRate;

    public SamplingPolicy(double sampleRate) {
        // The range is not checked here; any double is kept.
        this.sampleRate = sampleRate;
    }

    public static double getSampleRate(SamplingPolicy policy) {
        return policy.sampleRate;
    }
}
