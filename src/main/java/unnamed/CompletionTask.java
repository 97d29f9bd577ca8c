package unnamed;

/**
 * Delivers one stored result to its callback when run.
 */
public class CompletionTask implements Runnable {
    public final JmDnsCore handler;
    public final CallbackRegistry.Callback listener;
    public final CallbackResult result;

    public CompletionTask(JmDnsCore jmDnsCore, CallbackRegistry.Callback callback, CallbackResult callbackResult) {
        this.handler = jmDnsCore;
        this.listener = callback;
        this.result = callbackResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The handler is kept but not used here.
        this.listener.onResult(this.result);
    }
}
