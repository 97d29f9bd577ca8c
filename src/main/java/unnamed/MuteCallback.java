/*
 * Completion listener for a mute request. It waits on the finished future and reports to the media
 * router callback, passing the stored bundle on both success and error.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.media.MediaRouter;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class MuteCallback implements FutureHelper.FutureListener<Void>
{
    public final FlingRouteProvider.MuteController controller;
    public final MediaRouter.ControlRequestCallback callback;
    public final Bundle bundle;
    
    public MuteCallback(final FlingRouteProvider.MuteController controller, final MediaRouter.ControlRequestCallback callback, final Bundle bundle) {
        this.controller = controller;
        this.callback = callback;
        this.bundle = bundle;
    }
    
    @Override
    public void onComplete(final Future<Void> future) {
        try {
            future.get();
            this.callback.onResult(this.bundle);
        }
        catch (ExecutionException ex) {
            Log.e("FlingRouteController", "Error muting", ex.getCause());
            this.callback.onError("Error muting", this.bundle);
        }
        catch (Exception ex2) {
            Log.e("FlingRouteController", "Error muting", ex2);
            this.callback.onError("Error muting", this.bundle);
        }
    }
}
