/*
 * One shared instance holds an atomic counter that callers change through the public field;
 * getCount boxes its current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the items recorded so far.
 */
public class StatsProvider {
    public static final StatsProvider instance = new StatsProvider();

    public final AtomicInteger count = new AtomicInteger();

    public static StatsProvider getInstance() {
        return instance;
    }

    public Integer getCount() {
        return count.get();
    }
}
