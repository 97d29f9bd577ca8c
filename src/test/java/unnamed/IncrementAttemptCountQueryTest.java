/*
 * Tests two WorkManager pieces on a fresh WorkDatabase that setUp seeds with two one-time requests
 * for RecordingWorker. The first is a statement that increments one spec's run attempt count. The
 * second is StartWorkRunnable running a spec through a Processor. Every executor runs tasks on the
 * calling thread, so each assertion can directly follow its call. RecordingWorker's static list is
 * cleared in setUp because it is shared across tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RunnableScheduler;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** The WorkManager pieces: the attempt-count query and StartWorkRunnable, on WorkManager's own database. */
@RunWith(RobolectricTestRunner.class)
public class IncrementAttemptCountQueryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task at once on the caller's thread; it serves as the database executor, the
     * configuration executor and the inner executor of the serial background executor.
     */
    private final Executor direct = Runnable::run;
    private WorkDatabase database;
    private WorkSpecDao dao;
    private final OneTimeWorkRequest first = OneTimeWorkRequest.from(RecordingWorker.class);
    private final OneTimeWorkRequest second = OneTimeWorkRequest.from(RecordingWorker.class);

    /** Records the work it ran. */
    public static class RecordingWorker extends Worker {
        /**
         * Static because the workers are built by WorkManager, not by the test. Each entry is the
         * work id followed by the attempt count the worker saw, such as "<id> attempt 0".
         */
        static final List<String> ran = new ArrayList<>();

        public RecordingWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            ran.add(getId().toString() + " attempt " + getRunAttemptCount());
            return Result.success();
        }
    }

    @Before
    public void setUp() {
        database = WorkDatabase.create(context, direct, true);
        dao = database.workSpecDao();
        dao.insertWorkSpec(first.getWorkSpec());
        dao.insertWorkSpec(second.getWorkSpec());
        RecordingWorker.ran.clear();
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Acquires the shared compiled statement, binds the id to its first placeholder and runs it.
     * The finally block hands the statement back even when the update throws, so later bumps can
     * acquire it again.
     */
    private void bump(IncrementAttemptCountQuery query, String id) {
        SupportSQLiteStatement statement = query.acquire();
        try {
            statement.bindString(1, id);
            statement.executeUpdateDelete();
        } finally {
            query.release(statement);
        }
    }

    @Test
    public void bumpsTheRunAttemptCountOfTheGivenSpecOnly() {
        IncrementAttemptCountQuery query = new IncrementAttemptCountQuery(dao, database);
        // Two bumps on the first spec give 2 while the second spec stays at 0, showing that only
        // the spec whose id is bound is changed.
        bump(query, first.getStringId());
        bump(query, first.getStringId());

        assertEquals(2, dao.getWorkSpec(first.getStringId()).runAttemptCount);
        assertEquals(0, dao.getWorkSpec(second.getStringId()).runAttemptCount);
    }

    @Test
    public void startWorkRunnableRunsTheWorkThroughTheProcessor() {
        final SerialExecutor background = new SerialExecutor(direct);
        // Posts to the main thread run inline, and the background executor is the serial one
        // wrapping the direct executor.
        TaskExecutor tasks = new TaskExecutor() {
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public Executor getMainThreadExecutor() { return direct; }
            // WorkManager's start-up checks are left out: the test runs only the work it starts.
            @Override public void executeOnBackgroundThread(Runnable runnable) { }
            @Override public SerialExecutor getBackgroundExecutor() { return background; }
        };
        // The scheduler ignores every delayed runnable, so no delayed or retried work can run
        // later and disturb the assertions.
        Configuration configuration = new Configuration.Builder().setExecutor(direct)
                .setRunnableScheduler(new RunnableScheduler() {
                    @Override public void scheduleWithDelay(long delayInMillis, Runnable runnable) { }
                    @Override public void cancel(Runnable runnable) { }
                }).build();
        // With an empty scheduler list, the only work that runs is what StartWorkRunnable hands to
        // this Processor.
        Processor processor = new Processor(context, configuration, tasks, database, Collections.emptyList());
        WorkManagerImpl workManager = new WorkManagerImpl(context, configuration, tasks, database,
                Collections.emptyList(), processor);

        // The assertions right after this call depend on the work finishing before run returns,
        // which the direct executors allow.
        new StartWorkRunnable(workManager, second.getStringId(),
                new WorkerParameters.RuntimeExtras()).run();

        // Only the second request ran, and its worker saw an attempt count of 0 on this first run.
        assertEquals(Collections.singletonList(second.getStringId() + " attempt 0"), RecordingWorker.ran);
        assertEquals(WorkInfo.State.SUCCEEDED, dao.getWorkSpec(second.getStringId()).state);
        // After the work succeeds, the Processor no longer reports it as enqueued.
        assertFalse(processor.isEnqueued(second.getStringId()));
    }
}
