package unnamed;

import android.os.Bundle;
import android.support.v7.media.MediaRouter;

/**
 * Stand-in for the Fling SDK's media route provider: the route controller's playback state, sent
 * back to a control request.
 */
public final class FlingRouteProvider {

  private FlingRouteProvider() {
  }

  public static class PlaybackState {
    public long position;
  }

  public static class MuteController {

    public final PlaybackState playbackState = new PlaybackState();

    public static PlaybackState getPlaybackState(MuteController controller) {
      return controller.playbackState;
    }

    public static void sendResult(MuteController controller, MediaRouter.ControlRequestCallback callback) {
      Bundle result = new Bundle();
      result.putLong("android.media.intent.extra.ITEM_POSITION", controller.playbackState.position);
      callback.onResult(result);
    }
  }
}
