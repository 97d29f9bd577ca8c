package com.talleza.utilities;

import android.app.Activity;

/**
 * Screen views for analytics. Stand-in: no analytics service is reachable here, so the view is
 * only logged when analytics is on.
 */
public class Tracking {

    public static void trackView(Activity activity, String screenName) {
        // With no configuration set, views are logged as if analytics were on.
        if (TallezaUtilities.configuration == null || TallezaUtilities.configuration.isAnalyticsEnabled())
            Logs.verbose("Tracking", activity.getClass().getSimpleName() + ": " + screenName);
    }
}
