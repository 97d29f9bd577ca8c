package unnamed;

import java.util.TimerTask;

import es.talleza.hardtrick.core.HlsWebServer;

/**
 * Stops an HlsWebServer that got no request for its idle time.
 */
public class TimeoutTask extends TimerTask {
    public final HlsWebServer server;

    public TimeoutTask(HlsWebServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the UI thread, so stop() is called from there.
        server.stop();
    }
}
