/*
 * Builds the Google Cast framework options. The receiver application id comes from a string
 * resource. Tapping the media notification opens MainActivity, and the expanded controller is
 * ExpandedCastControlsActivity.
 */
package mx.obbevo.model;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import mx.obbevo.R;
import mx.obbevo.activities.ExpandedCastControlsActivity;
import mx.obbevo.activities.MainActivity;

public class CastOptionsProvider implements OptionsProvider {
  @Override
  public CastOptions getCastOptions(Context context) {
    // Only the notification's target activity is set; the builder supplies every other
    // notification setting.
    NotificationOptions notificationOptions =
        new NotificationOptions.Builder()
            .setTargetActivityClassName(MainActivity.class.getName())
            .build();
    CastMediaOptions mediaOptions =
        new CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedCastControlsActivity.class.getName())
            .build();
    // The receiver id is read from resources on each call, so it can differ between build
    // variants.
    return new CastOptions.Builder()
        .setReceiverApplicationId(context.getString(R.string.chromecast_app_id))
        .setCastMediaOptions(mediaOptions)
        .build();
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    // Null means the Cast framework adds no session providers beyond its own.
    return null;
  }
}
