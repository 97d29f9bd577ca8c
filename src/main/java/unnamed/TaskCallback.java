/*
 * LoadTask whose load step calls reload() on the loader from TaskHost.getLoader(host) and returns
 * null. onLoaded then runs onDone and ignores the result.
 */
package unnamed;

public final class TaskCallback extends LoadTask {
    public final TaskHost host;
    public final Runnable onDone;
    
    public TaskCallback(final TaskHost host, final Runnable onDone) {
        this.host = host;
        this.onDone = onDone;
    }
    
    @Override
    public final Object load() {
        TaskHost.getLoader(this.host).reload();
        return null;
    }
    
    @Override
    public final void onLoaded(final Object o) {
        this.onDone.run();
    }
}
