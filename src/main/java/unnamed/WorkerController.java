package unnamed;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single worker thread.
 */
public class WorkerController {
    // Current worker, null when stopped
    public WorkerThread2 worker;

    /**
     * Dispatch runnable
     *
     * @param runnable The task to dispatch
     * @param push if true, add to top of queue, else add to end
     * @return false if task not dispatched
     */
    private boolean dispatch(Runnable runnable, boolean push) {
        // Reads the worker under the controller lock, so a concurrent stop() or start2() gives
        // either the old worker or the new one, never a half-set field.
        WorkerThread2 w = getWorker();
        if (w != null) {
            if (push) {
                w.addFirst(runnable);
            } else {
                w.enqueue(runnable);
            }
            return true;
        } else {
            // Nothing is queued when no worker is running, for example before start2() or after
            // stop().
            return false;
        }
    }

    private synchronized WorkerThread2 getWorker() {
        return worker;
    }

    /**
     * Adds the task to the top of the queue. It will be executed before any other currently queued task.
     *
     * @param runnable The task to dispatch
     * @return false if task not dispatched
     */
    public boolean post(Runnable runnable) {
        // Passes true, so the task goes to the head of the queue and runs ahead of everything
        // already waiting.
        return dispatch(runnable, true);
    }

    /**
     * Stops the running worker instance. Do this when you don't need to dispatch new events.
     */
    public synchronized void stop() {
        if (worker != null) {
            // Queued tasks are dropped and a ResetRunnable is placed at the head, so nothing
            // queued before stop runs afterwards.
            worker.requestQuit();
            // Clearing the field makes later dispatches return false until start2() is called
            // again.
            worker = null;
        }
    }

    /**
     * Starts a new worker instance, quitting the previous one if there is one.
     */
    public synchronized void start2() {

        // only one worker thread
        if (worker != null) {
            // The old worker's queue is cleared here, so tasks posted before a restart are lost
            // rather than moved to the new worker.
            worker.requestQuit();
        }

        worker = new WorkerThread2();
        worker.startThread();
    }

    /**
     * Adds the task to the end of the queue.
     * Does not cancel previous task
     *
     * @param runnable The task to dispatch
     * @return false if task not dispatched
     */
    public boolean postAtFront(Runnable runnable) {
       // Passes false, so the task is appended and runs after everything already queued.
       return dispatch(runnable, false);
    }

    /**
     * Cancels all tasks of all types
     */
    public synchronized void cancelAll() {
        if (worker != null) {
            // A null class matches every task, so the whole queue is emptied.
            worker.removeTasksOf(null);
        }
    }

    /**
     * Cancels tasks of specific class
     *
     * @param theClass Worker task of this class will be canceled
     */
    public synchronized void cancel(Class<Runnable> theClass) {
        if (worker != null) {
            // Only tasks whose runtime class is exactly this class are removed; subclasses stay
            // queued.
            worker.removeTasksOf(theClass);
        }
    }

    /**
     * Worker thread
     */
    static class WorkerThread2 implements Runnable {

        // List of tasks to execute
        public LinkedList<Runnable> tasks = new LinkedList<>();

        // Flag to keep the running state
        public volatile boolean running = true;

        /**
         * Queue operations
         */
        private synchronized void startThread(){
            // Each call starts a new thread on the same instance, so it must be called once per
            // worker.
            new Thread(this).start();
        }

        private synchronized void requestQuit(){
            clearTasks();
            addFirst(new ResetRunnable(this));
        }

        private synchronized void removeTasksOf(Class<Runnable> theClass){
            // Iterates over an array copy so removing from the list cannot break the loop.
            for (Object debugObject : tasks.toArray()) {
                if ((theClass == null) || (debugObject.getClass() == theClass)) {
                    tasks.remove(debugObject);
                }
            }
        }

        private synchronized Runnable takeNext() {
            // Returns null instead of throwing, so run() can wait when the queue is empty.
            if (tasks.isEmpty()) {
                return null;
            } else {
                return tasks.removeFirst();
            }
        }

        private synchronized void enqueue(Runnable runnable){
            tasks.add(runnable);
            // Wakes the worker if it is blocked in wait() on an empty queue.
            notifyAll();
        }

        private synchronized void addFirst(Runnable runnable) {
            tasks.addFirst(runnable);
            notifyAll();
        }

        private synchronized void clearTasks() {
            tasks.clear();
        }

        /**
         * After starting the thread, this function keeps running until the running flag is cleared
         */
        @Override
        public void run() {

            // Counts consecutive interruptions of the wait; a normal wake-up resets it to zero.
            int i = 0;
            while (running) {

                // Get next task
                Runnable task;
                // The queue check and the wait share one lock, so an enqueue cannot slip in
                // between them and be missed.
                synchronized (this) {

                    // Reset running state
                    running = true;

                    // Get next task from tasks queue
                    task = takeNext();

                    // If no tasks, wait
                    if (task == null) {
                        try {
                            // Releases the lock while waiting; the loop then checks the queue
                            // again after waking.
                            this.wait();

                            // Woken up: reset the interruption counter
                            i = 0;
                        } catch (InterruptedException ignored) {
                            Thread.yield();

                            // Stop after ten interruptions in a row
                            i++;
                            // Example: ten interrupts without a normal wake-up in between end the
                            // loop and the thread.
                            if (i >= 10) {
                                running = false;
                            }
                        }
                        // Goes back to the loop test, so an empty queue never reaches task.run().
                        continue;
                    }
                }

                // Execute runnable
                task.run();

                // Let other threads run
                Thread.yield();
            }
        }
    }
}
