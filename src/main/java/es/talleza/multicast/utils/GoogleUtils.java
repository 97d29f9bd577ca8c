/*
 * Reports whether Google Play services are usable for casting. The result is true only when the
 * availability API returns SUCCESS and the Cast framework's shared context can also be obtained
 * from the application context. An exception in either step yields false, so callers get a plain
 * boolean and never see a thrown exception.
 */
package es.talleza.multicast.utils;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;

public class GoogleUtils {

    /**
     * Chequea si los servicios de Google Play están actualizados
     */
    public static boolean isGooglePlayServicesUpdated() {

        try {
            int gpAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(TallezaUtilities.context);
            boolean isUpdated = false;
            if(gpAvailable == ConnectionResult.SUCCESS) {
                isUpdated = true;
            }
            Logs.verbose("CastLog", "isGooglePlayServicesUpdated: " + isUpdated);

            // Even after availability returned SUCCESS, a failure to obtain the shared CastContext
            // overrides the result to false.
            try {
                CastContext.getSharedInstance(TallezaUtilities.context.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
                isUpdated = false;
            }

            Logs.error("CastLog", "isUpdated: " + isUpdated);
            return isUpdated;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
