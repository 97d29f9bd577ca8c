/*
 * Stand-in for the AppBrain SDK's background task: load() runs on a worker thread, one task after
 * another, and onLoaded(result) then runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class LoadTask {
    private static final Executor WORKER = Executors.newCachedThreadPool();
    private static final Completion SERIAL = new Completion();

    public abstract Object load();

    public abstract void onLoaded(Object result);

    /** Queues the task; tasks run one at a time in the order they were started. */
    public final LoadTask execute(Void... params) {
        SERIAL.submit(new ReleasingRunnable(SERIAL, new Runnable() {
            @Override
            public void run() {
                final Object result = load();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(result);
                    }
                });
            }
        }));
        return this;
    }

    /** The serial queue: complete() is called when a task is done and starts the next one. */
    public static final class Completion {
        private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        private boolean running;

        synchronized void submit(Runnable task) {
            queue.add(task);
            if (!running) {
                next();
            }
        }

        public synchronized void complete() {
            running = false;
            next();
        }

        private void next() {
            Runnable task = queue.poll();
            if (task != null) {
                running = true;
                WORKER.execute(task);
            }
        }
    }
}
