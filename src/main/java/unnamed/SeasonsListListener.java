/*
 * Runs the base EventCallback handling first, then builds an ad through AdFactory for this
 * activity with the string "listado" and null. The result is set on the activity as its lifecycle
 * handler.
 */
package unnamed;

import android.support.annotation.NonNull;

import mx.obbevo.activities.SeriesSeasonsActivity;

public class SeasonsListListener extends EventCallback {
  public final SeriesSeasonsActivity activity;

  public SeasonsListListener(final SeriesSeasonsActivity mActivity) {
    this.activity = mActivity;
  }

  @Override
  public void onEvent(@NonNull final String value, @NonNull final String arg1, @NonNull final String arg2) {
    super.onEvent(value, arg1, arg2);
    SeriesSeasonsActivity.setLifecycleHandler(this.activity, AdFactory.create(this.activity, "listado", null));
  }
}
