/*
 * Runs, usually on another thread, to give one outcome to each listener in a collection. Each
 * element is cast to DnsMessage and passed, with the shared callback and error, to
 * MessageDispatcher.dispatch in iteration order.
 */
package unnamed;

import java.util.Collection;

public class ListenerNotifier implements Runnable {
    public final MessageDispatcher owner;
    public final Exception error;
    public final MessageDispatcher.DispatchListener callback;
    /**
     * Only the reference is stored, so run sees the collection's contents as they are when it
     * executes.
     */
    public final Collection listeners;


    public ListenerNotifier(MessageDispatcher owner, MessageDispatcher.DispatchListener callback, Collection listeners, Exception ex) {
        this.owner = owner;
        this.callback = callback;
        this.listeners = listeners;
        this.error = ex;
    }

    @Override
    public void run() {
        Log2.info("WhisperPlayImpl",
                String.format("invokeListeners: callback function: %s, Listeners: %s", callback, listeners));

        for (DnsMessage input : (Collection<DnsMessage>) listeners) {
            MessageDispatcher.dispatch(this.owner, input, this.callback, this.error);
        }
    }
}
