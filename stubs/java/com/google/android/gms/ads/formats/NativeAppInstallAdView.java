/*
 * Stand-in for AdMob's native app install ad view (not served): a container that releases its ad.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
