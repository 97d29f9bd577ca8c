/*
 * Stand-in for AdMob's native content ad view (not served): a container that releases its ad.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
