/*
 * Runnable that, when run, passes the stored ServiceEvent to the listener's serviceResolved, so
 * the callback happens on whatever thread runs the task; run uses only the listener and the event.
 */
package unnamed;

import javax.jmdns.ServiceEvent;
import javax.jmdns.impl.JmDNSImpl;

public class CompletionTask implements Runnable {
    public final JmDNSImpl handler;
    public final ServiceListener listener;
    public final ServiceEvent result;

    public CompletionTask(JmDNSImpl jmDnsCore, ServiceListener callback, ServiceEvent callbackResult) {
        this.handler = jmDnsCore;
        this.listener = callback;
        this.result = callbackResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.serviceResolved(this.result);
    }
}
