/*
 * Stand-in for StartApp's native ad request (not served). A load gives one ad of placeholder texts
 * and reports it received, or reports no fill when StartAppSDK.setNoFill asks for it.
 */
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd {
    private final List<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /** The result arrives on the main thread. */
    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            if (StartAppSDK.isNoFill()) {
                listener.onFailedToReceiveAd("NO FILL");
                return;
            }
            nativeAds.add(new NativeAdDetails(listener));
            listener.onReceiveAd();
        });
    }

    public List<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
