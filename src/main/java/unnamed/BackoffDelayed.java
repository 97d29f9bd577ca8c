/*
 * Schedules a timed entry for one uuid and channel pair, with a deadline fixed at construction as
 * the current time plus multiplier times interval. Entries are ordered by deadline and report
 * their remaining time through the Delayed contract, so they can sit in a delay-based queue.
 * next() builds a fresh entry with double the multiplier, which gives multipliers 1, 2 and 4, then
 * null once the cap is passed.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class BackoffDelayed implements Delayed {
    /**
     * Cap on the multiplier; doubling from 1, the largest value reached is 4, because the next
     * step to 8 is rejected.
     */
    public final static int MAX_MULTIPLIER = 4;
    public final long deadline;
    public final long interval;
    public final int multiplier;
    public final String uuid;
    public final String channel;

    public BackoffDelayed(final long confirmInterval, final String uuid, final String channel) {
        this(confirmInterval, 1, uuid, channel);
    }

    @Override
    public int compareTo(final Delayed o) {
        // Only entries of this same class can be ordered; any other Delayed raises an exception.
        if(!(o instanceof BackoffDelayed)) {
            throw new UnsupportedOperationException();
        }
        final BackoffDelayed that = (BackoffDelayed)o;
        return (Long.valueOf(this.deadline).compareTo(that.getDeadline()));
    }

    public int getMultiplier() {
        return multiplier;
    }

    public BackoffDelayed next() {
        // The new deadline counts from the moment next() runs, not from the old deadline: with an
        // interval of 1000 ms and a multiplier of 2, the next entry is due 4000 ms after this
        // call.
        final int newMultiplier = multiplier * 2;
        if(!isValidMultiplier(newMultiplier)) {
            return null;
        }
        return new BackoffDelayed(interval, newMultiplier, uuid, channel);
    }

    public long getDeadline() {
        return deadline;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public long getDelay(final TimeUnit unit) {
        // The result becomes zero or negative once the deadline has passed.
        return unit.convert(deadline - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS);
    }

    public BackoffDelayed(final long interval, final int multiplier,
                          final String uuid, final String channel) {
        if(interval < 0) {
            throw new IllegalArgumentException("Invalid confirm interval, interval=" + interval);
        }
        if(!isValidMultiplier(multiplier)) {
            throw new IllegalArgumentException("Input multiply factor exceeds maximum allowed multiple factor, " +
                    "factor=" + multiplier);
        }
        if(StringUtils.isEmpty(uuid)) {
            throw new IllegalArgumentException("Invalid input uuid, uuid=" + uuid);
        }
        if(StringUtils.isEmpty(channel)) {
            throw new IllegalArgumentException("Invalid input channel, channel=" + channel);
        }
        this.deadline = System.currentTimeMillis() + multiplier * interval;
        this.multiplier = multiplier;
        this.interval = interval;
        this.uuid = uuid;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public boolean matchesUuid(final String uuid) {
        return this.uuid.equals(uuid);
    }

    public boolean matches(final String uuid, final String channel) {
        return (this.uuid.equals(uuid) && this.channel.equals(channel));
    }

    private boolean isValidMultiplier(final int multiplier) {
        return multiplier <= MAX_MULTIPLIER;
    }
}
