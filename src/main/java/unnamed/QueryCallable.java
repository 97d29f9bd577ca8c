package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A {@link Callable} that queries the DAO for the given work spec id and timestamp
 * and returns the results as a list.
 */
public class QueryCallable implements Callable<List<WorkSpecInfo>> {

    public final WorkDatabase database;
    public final WorkSpecDao dao;
    public final String workSpecId;
    public final long timestamp;


    /**
     * Constructor
     * @param database database instance
     * @param dao DAO used for the query
     * @param workSpecId work spec id to query
     * @param timestamp timestamp passed to the query
     */
    public QueryCallable(WorkDatabase database, WorkSpecDao dao, String workSpecId, long timestamp) {
        // The database is stored but never read by call(); only the DAO, id and timestamp feed the
        // query.
        this.database = database;
        this.dao = dao;
        this.workSpecId = workSpecId;
        this.timestamp = timestamp;
    }

    @Override
    public List<WorkSpecInfo> call() throws Exception {
        // The single result from the DAO is wrapped in a fixed-size list, so callers cannot add or
        // remove elements.
        return Arrays.asList(dao.getWorkSpecInfo(workSpecId, timestamp));
    }
}
