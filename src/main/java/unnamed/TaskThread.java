package unnamed;

/**
 * Runs a task on its own thread.
 */
public class TaskThread extends Thread {
    /**
     * The task runs only once start() is called; the constructor doesn't start it.
     */
    public TaskThread(Runnable task) {
        super(task);
    }
}
