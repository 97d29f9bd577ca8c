package android.support.v7.media;

import android.os.Bundle;

/**
 * Stand-in for the support library's media router (mediarouter-v7 is not served): the callback of
 * a route control request.
 */
public final class MediaRouter {

  private MediaRouter() {
  }

  public abstract static class ControlRequestCallback {

    public void onResult(Bundle data) {
    }

    public void onError(String error, Bundle data) {
    }
  }
}
