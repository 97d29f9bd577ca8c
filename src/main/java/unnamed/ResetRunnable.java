/*
 * When run, clears the target worker thread's running flag, holding this runnable's own lock while
 * it writes.
 */
package unnamed;

public class ResetRunnable implements Runnable
{
    public final WorkerController.WorkerThread2 resetTarget;
    
    public ResetRunnable(final WorkerController.WorkerThread2 resetTarget) {
        this.resetTarget = resetTarget;
    }
    
    @Override
    public void run() {
        synchronized (this) {
            this.resetTarget.running = false;
        }
    }
}
