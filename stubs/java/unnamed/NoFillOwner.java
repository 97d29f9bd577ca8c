/*
 * Stand-in for the AppBrain SDK's interstitial request that reports a no-fill to its callback.
 */
package unnamed;

public final class NoFillOwner {
    public final Callback callback;

    public NoFillOwner(Callback callback) {
        this.callback = callback;
    }

    public static Callback getCallback(NoFillOwner owner) {
        return owner.callback;
    }
}
