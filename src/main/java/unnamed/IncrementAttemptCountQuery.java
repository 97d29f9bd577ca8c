/*
 * Reusable Room statement that raises run_attempt_count by one for the workspec row whose id is
 * bound to its single parameter; an id that matches no row updates nothing.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.work.impl.model.WorkSpecDao;

public class IncrementAttemptCountQuery extends SharedSQLiteStatement {
    public final WorkSpecDao dao;

    public IncrementAttemptCountQuery(WorkSpecDao workSpecDao, RoomDatabase database) {
        super(database);
        this.dao = workSpecDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}
