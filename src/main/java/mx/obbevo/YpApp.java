package mx.obbevo;

import android.content.Context;

import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.configuration.UtilitiesConfiguration;

import unnamed.ApiUrls;
import unnamed.NotificationChannels;

/**
 * The app's Application class and its build flags: the movies app distributed outside Google Play,
 * unless the system properties app.series=true (the series app) or app.googleplay=true (the Google
 * Play build) are set when the class is loaded.
 */
public class YpApp extends TallezaMultimediaApplication {

    /** Series app: series endpoints and screens, no ads and no login. */
    public static final boolean SERIES_APP = Boolean.getBoolean("app.series");
    /** Google Play build: its plan and content restrictions apply. */
    public static final boolean GOOGLE_PLAY = Boolean.getBoolean("app.googleplay");

    public static boolean isSeriesApp() {
        // Boolean.getBoolean is true only for a property equal to "true", ignoring case; the
        // constant is read once, when the class loads.
        return SERIES_APP;
    }

    public static boolean isAdsDisabled() {
        // Ads are off exactly when the series app is on; there is no separate ads flag.
        return SERIES_APP;
    }

    /** Also where the plan and content restrictions apply (Context has its own isRestricted). */
    public static boolean isFlagOn() {
        return GOOGLE_PLAY;
    }

    /** The rescue check and the push updates of the old package run outside Google Play. */
    public static boolean isPushEnabled() {
        // Same condition as isRescueCheckEnabled; turning one off alone would need its own flag.
        return !GOOGLE_PLAY;
    }

    public static boolean isRescueCheckEnabled() {
        return !GOOGLE_PLAY;
    }

    /** Sent to the backend as gp=1 for the Google Play build, gp=0 otherwise. */
    public static int getGp() {
        // Example: the Google Play build sends gp=1, every other build sends gp=0.
        return GOOGLE_PLAY ? 1 : 0;
    }

    /**
     * Settings of the utilities library: the app's package, the AdRoller configuration on the app's
     * backend, and the app's notification channels.
     */
    public static UtilitiesConfiguration buildConfiguration(Context context) {
        // A new configuration is built on every call. The AdRoller path is appended to the base
        // URL with no separator, so the base needs its trailing slash.
        return new UtilitiesConfiguration.Builder(context)
                .setLlldspdld(context.getPackageName())
                .setLudaprp(ApiUrls.getBaseUrl("adroller_config") + "adroller/config.json")
                .setPushChannels(NotificationChannels.getAll())
                .build();
    }

    /**
     * Every entry point (the launcher, the boot receiver, the update alarm) gets the library's
     * configuration and notification channels.
     */
    @Override
    public void onCreate() {
        // super.onCreate first; the library is initialised before any activity, receiver or
        // service of the app is created.
        super.onCreate();
        TallezaUtilities.init(buildConfiguration(this));
    }
}
