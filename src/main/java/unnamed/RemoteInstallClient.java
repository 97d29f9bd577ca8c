/*
 * Wraps a Device as a RemoteInstall endpoint whose identity is the device UUID, used by equals,
 * hashCode and toString. Each operation is packaged as a RemoteCall and submitted, together with a
 * failure message, inside a RemoteCallTask to this client's own executor. That executor runs one
 * task at a time in submission order and builds its tasks as InstallFuture objects, so the future
 * it returns is also the InstallResult handed back to callers.
 */
package unnamed;

import com.amazon.whisperplay.service.install.InstallException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;

public class RemoteInstallClient implements RemoteInstall {

    public static final String TAG = "Gt";

    public Device device;
    public ExecutorService executor;

    public RemoteInstallClient(Device device) {
        this.device = device;
        this.executor = new SingleThreadExecutor();
    }

    @Override
    public boolean equals(Object o) {
        // Any RemoteInstall with the same id counts as equal, not only instances of this class.
        if (o instanceof RemoteInstall) {
            return getId().equals(((RemoteInstall) o).getId());
        }
        return false;
    }

    @Override
    public String getId() {
        return device.getUuid();
    }

    @Override
    public String getName() {
        return device.getFriendlyName();
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return device.getFriendlyName() + " (" + device.getUuid() + ")";
    }

    @Override
    public InstallResult<Void> installProduct(final String productId) {
        return submitCall(new InstallProductCall(this, productId), "Cannot install product from remote install service");
    }

    @Override
    public InstallResult<String> getInstalledVersion(final String productId) {
        return submitCall(new InstalledVersionCall(this, productId), "Cannot get installed package version from remote install service");
    }

    private <T> InstallResult<T> submitCall(final RemoteCall<T> call, final String message) {
        // Both newTaskFor overloads return InstallFuture, so whichever one submit uses, the cast
        // to InstallResult holds.
        return (InstallResult<T>) executor.submit(new RemoteCallTask(this, call, message));
    }

    interface RemoteCall<T> {
        T call(RemoteInstallService.Client service) throws InstallException, TException, RemoteInstallException;
    }

    class RemoteInstallException extends Exception {
        public RemoteInstallException(String message, Throwable cause, InstalledVersionCall call) {
            this(message, cause);
        }

        public RemoteInstallException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static Device getDevice(RemoteInstallClient client) {
        return client.device;
    }

    public static String getTag() {
        return TAG;
    }

    private class InstallFuture<T> extends FutureTask<T> implements InstallResult<T> {

        public InstallListener<T> listener;

        public InstallFuture(Callable<T> callable) {
            super(callable);
        }

        public InstallFuture(Runnable runnable, T result) {
            super(runnable, result);
        }

        /**
         * Synchronized with done(), so the listener is called once: right away if the task has
         * already finished, otherwise from done(). A second call before completion replaces the
         * stored listener.
         */
        @Override
        public synchronized void setListener(InstallListener<T> listener) {
            if (isDone()) {
                listener.onComplete(this);
            } else {
                this.listener = listener;
            }
        }

        /**
         * FutureTask calls this once the task finishes, whether normally, with an exception or by
         * cancellation.
         */
        @Override
        public synchronized void done() {
            if (listener != null) {
                listener.onComplete(this);
            }
        }
    }

    private class SingleThreadExecutor extends ThreadPoolExecutor {
        public SingleThreadExecutor() {
            // No core thread and one maximum thread with an unbounded queue, so tasks queue without
            // limit, never run in parallel, and the thread ends once the queue is empty.
            super(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        }

        @Override
        public void finalize() {
            // Shuts the executor down when it is finalized, so queued tasks still run but no new
            // ones are accepted.
            shutdown();
        }

        @Override
        public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            return new InstallFuture(callable);
        }

        @Override
        public <T> Future<T> submit(Callable<T> callable) {
            return super.submit(callable);
        }

        @Override
        public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T result) {
            return new InstallFuture(runnable, result);
        }
    }
}
