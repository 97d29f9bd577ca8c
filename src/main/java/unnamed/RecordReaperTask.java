package unnamed;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Periodic task that asks the DNS instance to clean its cache.
 */
public class RecordReaperTask extends DnsTimerTask {
    public static Logger logger = Logger.getLogger(RecordReaperTask.class.getName());

    public RecordReaperTask(MulticastDns dns) {
        super(dns);
    }

    @Override
    public void schedule(Timer timer) {
        // Never scheduled once the DNS is closing or canceled.
        if (getDns().isClosing() || getDns().isCanceled()) {
            return;
        }
        // First run after 10 seconds, then every 10 seconds.
        timer.schedule(this, 10000, 10000);
    }

    @Override
    public String getDescription() {
        // Tolerates a null DNS so the description can still be built.
        return "RecordReaper(" + (getDns() != null ? getDns().getName() : "") + ")";
    }

    @Override // java.lang.Runnable
    public void run() {
        // Checked again per run, since shutdown may start after scheduling.
        if (getDns().isClosing() || getDns().isCanceled()) {
            return;
        }
        if (RecordReaperTask.logger.isLoggable(Level.FINEST)) {
            RecordReaperTask.logger.finest(getDescription() + ".run() JmDNS reaping cache");
        }
        getDns().cleanCache();
    }
}
