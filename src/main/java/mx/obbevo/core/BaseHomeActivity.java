/*
 * An activity base that accepts HomeCallback's error, message and media-item calls and ignores all
 * three, so a subclass must override one to react.
 */
package mx.obbevo.core;

import unnamed.HomeCallback;
import unnamed.Movie;

public class BaseHomeActivity extends YpActivity implements HomeCallback {
    @Override
    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onMediaItem(Movie mediaItem) {

    }
}
