/*
 * Opens a URL in whichever app handles ACTION_VIEW for it.
 */
package com.talleza.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class SystemRouter {

    public static void startBrowser(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // With no app to handle the intent, ActivityNotFoundException is thrown and logged
            // here.
            Logs.logException(e);
        }
    }
}
