/*
 * Stand-in for AdMob's native express view (not served): a banner-sized ad of the AdView
 * stand-in, shown in a native ad's place.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
