/*
 * When run, reports the NO_FILL error code to the callback obtained from its owner.
 */
package unnamed;

public final class NoFillTask implements Runnable
{
    public final NoFillOwner owner;
    
    public NoFillTask(final NoFillOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        NoFillOwner.getCallback(this.owner).onError(Callback.ErrorCode.NO_FILL);
    }
}
