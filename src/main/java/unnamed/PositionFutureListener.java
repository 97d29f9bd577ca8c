/*
 * When a Long future completes, copies its value into the position of the controller's playback
 * state, then sends the result to the media route callback. A failure while reading the future
 * skips only the position update, so sendResult still runs after success or after any Exception.
 */
package unnamed;

import android.support.v7.media.MediaRouter;
import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PositionFutureListener implements FutureHelper.FutureListener<Long> {
  public final FlingRouteProvider.MuteController controller;
  public final MediaRouter.ControlRequestCallback requestCallback;

  public PositionFutureListener(FlingRouteProvider.MuteController stream, MediaRouter.ControlRequestCallback requestCallback) {
    this.controller = stream;
    this.requestCallback = requestCallback;
  }

  @Override
  public void onComplete(Future<Long> future) {
    try {
      FlingRouteProvider.MuteController.getPlaybackState(this.controller).position = future.get().longValue();
    } catch (ExecutionException e) {
      // Logs the underlying cause, not the ExecutionException wrapper.
      Log.e("FlingRouteController", "Error getting position", e.getCause());
    } catch (Exception e) {
      Log.e("FlingRouteController", "Error getting position", e);
    }
    FlingRouteProvider.MuteController.sendResult(this.controller, this.requestCallback);
  }
}
