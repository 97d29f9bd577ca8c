package com.talleza.utilities;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

public class Intents {

    public static void startService(Class<? extends Service> service) {
        startService(new Intent(TallezaUtilities.context, service));
    }

    /**
     * From Android O on a service started from the background must be a foreground service.
     */
    public static void startService(Intent intent) {
        // A service started this way must call startForeground shortly after, or the system stops
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TallezaUtilities.context.startForegroundService(intent);
        else TallezaUtilities.context.startService(intent);
    }

    /**
     * From Android O on, receivers declared in manifests no longer get implicit broadcasts, so an
     * explicit copy goes to each receiver that matches it.
     */
    public static void sendImplicitBroadcast(Intent intent) {
        for (ResolveInfo info : TallezaUtilities.context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            // Each copy keeps the action, data and extras; receivers of this and other apps alike
            // get one.
            Intent explicit = new Intent(intent);
            explicit.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
            TallezaUtilities.context.sendBroadcast(explicit);
        }
    }

    public static void startUninstallIntent(Activity activity, String packageName) {
        // The "package:" URI names the app to remove; the system asks the user to confirm.
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
