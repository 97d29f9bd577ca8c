/*
 * Runnable that keeps a PlaybackController; running it changes nothing.
 */
package unnamed;

public class SourceTask implements Runnable
{
    public final PlaybackController source;
    
    public SourceTask(final PlaybackController source) {
        this.source = source;
    }
    
    @Override
    public void run() {
    }
}
