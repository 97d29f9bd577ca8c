package unnamed;

public class ResetRunnable implements Runnable
{
    public final ResetScheduler.ResetTarget resetTarget;
    
    /**
     * Holds the target whose active flag run() clears.
     */
    public ResetRunnable(final ResetScheduler.ResetTarget resetTarget) {
        this.resetTarget = resetTarget;
    }
    
    @Override
    public void run() {
        // Locks this runnable, not the target, so it only serialises runs of this same instance.
        synchronized (this) {
            ResetScheduler.ResetTarget.setActive(this.resetTarget, false);
        }
    }
}
