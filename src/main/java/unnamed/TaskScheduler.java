package unnamed;

/**
 * Runs tasks and keeps how long the last one took, measured on its clock from the time given.
 */
public class TaskScheduler {
    /**
     * Source of the current time.
     */
    public interface Clock {
        long now();
    }

    public final Clock clock;
    public long lastDuration;

    public TaskScheduler(Clock clock) {
        this.clock = clock;
    }

    public static Clock getClock(TaskScheduler scheduler) {
        return scheduler.clock;
    }

    /**
     * startTime must come from the same clock as now(), or lastDuration means nothing.
     */
    public static void runTask(TaskScheduler scheduler, long startTime, Runnable task) {
        try {
            task.run();
        } finally {
            // In finally, so a task that throws still records its duration before the exception
            // goes on.
            scheduler.lastDuration = scheduler.clock.now() - startTime;
        }
    }
}
