package unnamed;

/**
 * Reads work spec information.
 */
public interface WorkSpecDao {
    WorkSpecInfo getWorkSpecInfo(String workSpecId, long timestamp);
}
