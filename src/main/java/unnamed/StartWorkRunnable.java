/*
 * When run, asks the work manager's processor to start one work spec with the given runtime
 * extras.
 */
package unnamed;

import android.support.annotation.RestrictTo;

import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;

/**
 * A Runnable that starts the given work spec with its runtime extras.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class StartWorkRunnable implements Runnable {
    public WorkManagerImpl mProcessor;
    public String mWorkSpecId;
    public WorkerParameters.RuntimeExtras mRuntimeExtras;

    public StartWorkRunnable(WorkManagerImpl processor, String workSpecId,
                             WorkerParameters.RuntimeExtras runtimeExtras) {
        mProcessor = processor;
        mWorkSpecId = workSpecId;
        mRuntimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The processor is fetched from the work manager each time run() executes, not when the
        // runnable is built.
        Processor tracker = mProcessor.getProcessor();
        tracker.startWork(mWorkSpecId, mRuntimeExtras);
    }
}
