/*
 * Checks on a worker thread whether a trailer's URL answers, then passes that URL to the callback
 * on the UI thread, or an error message; a trailer without a URL fails at once.
 */
package mx.obbevo.videoproviders;

import android.app.Activity;

import com.talleza.utilities.Net;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Threads;

import unnamed.MovieLink;
import unnamed.TrailerCallback;

/**
 * Finds the playable address of a trailer link: the link's own URL once it answers.
 */
public class TrailerProvider {
  public static void resolve(Activity activity, MovieLink trailer, TrailerCallback callback) {
    if (trailer == null || Strings.isNull(trailer.url)) {
      callback.onError("Este título no tiene tráiler");
      return;
    }
    Threads.run(() -> {
      boolean reachable = Net.isUrlAlive(trailer.url, null);
      Threads.runOnUiThread(() -> {
        // A finishing activity gets no callback, so nothing touches its views.
        if (activity.isFinishing()) return;
        if (reachable) callback.onResolved(trailer, trailer.url);
        else callback.onError("No se pudo cargar el tráiler");
      });
    });
  }
}
