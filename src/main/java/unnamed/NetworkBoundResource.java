/*
 * Holds an executor, a LiveData built from this instance, two flags and two runnables for
 * subclasses that load data on a worker thread. The default constructor uses the IO executor from
 * ArchTaskExecutor, and refresh posts refreshRunnable to the main thread. initialFlag starts true
 * and refreshing starts false. Field initializers run before the constructor body, so both
 * runnables receive this while executor and liveData are still null.
 */
package unnamed;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract
class NetworkBoundResource<T>
{
	public final Executor
	executor;

	public final LiveData<T>
	liveData;

	public AtomicBoolean
	initialFlag = new AtomicBoolean(true);

	public AtomicBoolean
	refreshing  = new AtomicBoolean(false);


	public static
	Executor getExecutor (NetworkBoundResource r)
	{ return r.executor; }

	public static
	AtomicBoolean getRefreshing (NetworkBoundResource r)
	{ return r.refreshing; }

	public static
	AtomicBoolean getInitialFlag(NetworkBoundResource r)
	{ return r.initialFlag; }

	public static
	LiveData getLiveDataOf(NetworkBoundResource r)
	{ return r.liveData; }


	@WorkerThread
	public abstract T loadData();

	public @NonNull
	LiveData<T> getLiveData() { return liveData; }

	@VisibleForTesting
	public final Runnable fetchRunnable = new FetchRunnable(this);

	@VisibleForTesting
	public final Runnable refreshRunnable = new RefreshRunnable(this);

	public
	void refresh() { ArchTaskExecutor.getInstance().executeOnMainThread(refreshRunnable); }

	public
	NetworkBoundResource() { this(ArchTaskExecutor.getIOThreadExecutor()); }

	public
	NetworkBoundResource(@NonNull Executor executor)
	{
		this.executor = executor;
		this.liveData = new LiveDataImpl(this);
	}
}
