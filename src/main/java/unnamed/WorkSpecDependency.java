/*
 * Room table row that links a work spec id to a prerequisite id, and both ids must appear in the
 * WorkSpec id column. The composite primary key keeps the same pair from being stored twice, and
 * each column has its own index, so lookups work from either side.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.work.impl.model.WorkSpec;

/**
 * Dependency between two work specs: the work spec waits on its prerequisite.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(primaryKeys = { "work_spec_id", "prerequisite_id" },
        foreignKeys = {
                @ForeignKey(
                        entity = WorkSpec.class,
                        parentColumns = "id",
                        childColumns = "work_spec_id",
                        onDelete = 5,
                        onUpdate = 5),
                @ForeignKey(
                        entity = WorkSpec.class,
                        parentColumns = "id",
                        childColumns = "prerequisite_id",
                        onDelete = 5,
                        onUpdate = 5)
        },
        indices = {
                @Index(value = "work_spec_id"),
                @Index(value = "prerequisite_id")
        }
)

public class WorkSpecDependency {

    @ColumnInfo(name = "work_spec_id")
    @NonNull
    public final String workSpecId;
    @ColumnInfo(name = "prerequisite_id")
    @NonNull
    public final String prerequisiteId;

    // The NonNull annotations mark both ids as required, but this constructor does not check
    // either one.
    public WorkSpecDependency(@NonNull String workSpecId, @NonNull String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
