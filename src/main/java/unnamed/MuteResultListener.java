/*
 * Completion listener for a mute request. It reads the future's Boolean and reports it to the
 * media router callback under a mute extra, or logs the failure and reports an error.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.media.MediaRouter;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MuteResultListener implements FutureHelper.FutureListener<Boolean> {
    public final FlingRouteProvider.MuteController request;
    public final MediaRouter.ControlRequestCallback callback;

    public MuteResultListener(FlingRouteProvider.MuteController request, MediaRouter.ControlRequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onComplete(Future<Boolean> future) {
        String error = "Error muting";
        try {
            Boolean mutted = future.get();
            Bundle result = new Bundle();
            result.putBoolean("fling.media.intent.extra.IS_MUTE", mutted);
            this.callback.onResult(result);
        } catch (ExecutionException ex) {
            // ExecutionException wraps what the task threw, so its cause is logged. Any other
            // failure, such as interruption or cancellation, is logged as is. Both paths send the
            // same message with an empty bundle.
            Log.e("FlingRouteController", error, ex.getCause());
            Bundle data = new Bundle();
            this.callback.onError(error, data);
        } catch (Exception ex) {
            Log.e("FlingRouteController", error, ex);
            Bundle data = new Bundle();
            this.callback.onError(error, data);
        }
    }
}
