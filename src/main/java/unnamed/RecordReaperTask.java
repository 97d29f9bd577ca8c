/*
 * Timer task that periodically asks its owning JmDNSImpl to clean its record cache, and does
 * nothing once the owner is closing or canceled.
 */
package unnamed;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jmdns.impl.JmDNSImpl;

public class RecordReaperTask extends RetryingTimerTask {
    public static Logger logger = Logger.getLogger(RecordReaperTask.class.getName());

    public RecordReaperTask(JmDNSImpl dns) {
        super(dns);
    }

    @Override
    public void schedule(Timer timer) {
        // Not scheduled at all when the owner is already closing or canceled.
        if (getOwner().isClosing() || getOwner().isCanceled()) {
            return;
        }
        // First run after 10000 ms, then every 10000 ms with fixed delay between runs.
        timer.schedule(this, 10000, 10000);
    }

    @Override
    public String describe() {
        // The name part is empty when there is no owner.
        return "RecordReaper(" + (getOwner() != null ? getOwner().getName() : "") + ")";
    }

    @Override // java.lang.Runnable
    public void run() {
        // Checked again on each run, since the owner may start closing after scheduling.
        if (getOwner().isClosing() || getOwner().isCanceled()) {
            return;
        }
        if (RecordReaperTask.logger.isLoggable(Level.FINEST)) {
            RecordReaperTask.logger.finest(describe() + ".run() JmDNS reaping cache");
        }
        getOwner().cleanCache();
    }
}
