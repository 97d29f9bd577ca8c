/*
 * Runs a task, then calls complete() on the LoadTask.Completion in a finally block. Completion is
 * therefore signalled even when the task throws, and the exception still propagates.
 */
package unnamed;

public final class ReleasingRunnable implements Runnable {
    public final Runnable task;
    public final LoadTask.Completion completion;
    
    public ReleasingRunnable(final LoadTask.Completion completion, final Runnable task) {
        this.completion = completion;
        this.task = task;
    }
    
    @Override
    public final void run() {
        try {
            this.task.run();
        }
        finally {
            this.completion.complete();
        }
    }
}
