/*
 * Stand-in for the AppBrain SDK's owner of a reloadable content loader.
 */
package unnamed;

public final class TaskHost {

    public interface ContentLoader {
        void reload();
    }

    public final ContentLoader loader;

    public TaskHost(ContentLoader loader) {
        this.loader = loader;
    }

    public static ContentLoader getLoader(TaskHost host) {
        return host.loader;
    }
}
