/*
 * A Runnable that, when run, reads the current time from the owner's clock and passes that time
 * and the wrapped task to TaskScheduler.runTask.
 */
package unnamed;

public final class TimedRunnable implements Runnable {
  public final TaskScheduler owner;
  public final Runnable task;

  public TimedRunnable(final TaskScheduler a1, final Runnable a2) {
    this.owner = a1;
    this.task = a2;
  }

  @Override
  public final void run() {
    long time = TaskScheduler.getClock(this.owner).now();
    TaskScheduler.runTask(this.owner, time, this.task);
  }
}
