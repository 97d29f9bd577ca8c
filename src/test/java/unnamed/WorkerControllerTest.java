/*
 * Exercises WorkerController's queue and the two timing wrappers. The first test holds the worker
 * thread busy with latches so that it can queue tasks in a known state. It then checks their
 * order, stops the controller while the worker is blocked, and checks that queued work is dropped
 * and the thread ends. The other two tests give TimedRunnable's scheduler a fake clock and read
 * TimedCallable's Metrics log line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** WorkerController's worker thread, stopped through ResetRunnable, and the timed wrappers. */
@RunWith(RobolectricTestRunner.class)
public class WorkerControllerTest {

    @Test
    public void runsQueuedTasksInOrderOnItsThreadAndStopsThroughTheResetRunnable() throws Exception {
        WorkerController controller = new WorkerController();
        // Before start2, post is expected to refuse work and return false.
        assertFalse(controller.post(() -> { }));
        controller.start2();

        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch busy = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        // A one-slot array lets the lambda hand back the worker thread, which the end of the test
        // joins.
        final Thread[] worker = new Thread[1];
        controller.post(() -> {
            worker[0] = Thread.currentThread();
            busy.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // Waiting until the worker is inside this task means the three posts below are all queued
        // before any of them runs.
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        // The expected order (first, then appended) means a post queued later still runs ahead of
        // this postAtFront task. done, posted at front last, runs after both, because ran holds
        // both entries once it fires.
        controller.postAtFront(() -> ran.add("appended"));
        controller.post(() -> ran.add("first"));
        final CountDownLatch done = new CountDownLatch(1);
        controller.postAtFront(done::countDown);
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("first", "appended"), ran);

        final CountDownLatch blocked = new CountDownLatch(1);
        final CountDownLatch unblock = new CountDownLatch(1);
        controller.post(() -> {
            blocked.countDown();
            try {
                unblock.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // With the worker blocked again, the next postAtFront task is still queued when stop is
        // called.
        assertTrue(blocked.await(5, TimeUnit.SECONDS));
        controller.postAtFront(() -> ran.add("dropped"));
        // Per the assertions that follow, after stop post returns false and the queued dropped
        // task never runs. The blocked task ends once unblock is released, and the worker thread
        // then exits.
        controller.stop();
        assertFalse(controller.post(() -> ran.add("refused")));
        unblock.countDown();
        // join waits at most 5 seconds, so isAlive tells whether the thread really ended or the
        // wait timed out.
        worker[0].join(5000);
        assertFalse(worker[0].isAlive());
        assertEquals(Arrays.asList("first", "appended"), ran);
    }

    @Test
    public void timedRunnableRunsItsTaskAndTheSchedulerKeepsHowLongItTook() {
        // The clock returns 1000 and then 1250 on successive reads, so two reads record 1250 -
        // 1000 = 250. A third read would throw ArrayIndexOutOfBoundsException, so the wrapper must
        // read the clock exactly twice.
        final long[] times = {1000, 1250};
        final int[] reads = {0};
        final List<String> ran = new ArrayList<>();
        TaskScheduler scheduler = new TaskScheduler(() -> times[reads[0]++]);

        new TimedRunnable(scheduler, () -> ran.add("task")).run();

        assertEquals(Collections.singletonList("task"), ran);
        assertEquals(250, scheduler.lastDuration);
    }

    @Test
    public void timedCallableLogsHowLongItsTaskWaitedBeyondTheThresholdAndReturnsItsResult() throws Exception {
        // The sleep makes time pass between construction and call. The lower bound below counts
        // the 30 ms as 30000 microseconds and takes off the 5000 threshold.
        TimedCallable callable = new TimedCallable("load", 5000, "section", () -> "result");
        Thread.sleep(30);

        assertEquals("result", callable.call());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Metrics");
        assertEquals(1, logs.size());
        // The message is expected as space-separated words: the name, ADD_TIMER, then the number.
        String[] words = logs.get(0).msg.split(" ");
        assertEquals("load", words[0]);
        assertEquals("ADD_TIMER", words[1]);
        long logged = Long.parseLong(words[2]);
        assertTrue(logged >= 30000 - 5000);
        assertTrue(logged < 3000000);
    }
}
