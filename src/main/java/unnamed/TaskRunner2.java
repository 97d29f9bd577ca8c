package unnamed;

import com.talleza.utilities.Threads;

/**
 * Runs a task off the main thread.
 */
public class TaskRunner2 {
    /**
     * Hands the task to Threads.run; nothing comes back to the caller.
     */
    public static void execute(Runnable task) {
        Threads.run(task);
    }
}
