/*
 * Stand-in for the AppBrain SDK's registration of an interstitial callback under its id.
 */
package unnamed;

public final class RegisterTask implements Runnable {
    public final int id;
    public final Callback callback;

    public RegisterTask(int id, Callback callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdRegistry.getPending().put(id, new AdRegistry.Entry(callback));
    }
}
