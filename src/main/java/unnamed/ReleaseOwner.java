package unnamed;

/**
 * Owns a target that can be released.
 */
public class ReleaseOwner {
    /**
     * Something that frees what it holds when released.
     */
    public interface Target {
        void release();
    }

    public final Target target;

    public ReleaseOwner(Target target) {
        this.target = target;
    }

    public static Target getTarget(ReleaseOwner owner) {
        // Same target as the public field; owner must not be null.
        return owner.target;
    }
}
