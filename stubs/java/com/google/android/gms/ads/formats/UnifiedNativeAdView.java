/*
 * Stand-in for AdMob's unified native ad view (not served). A load gives placeholder texts in place
 * of an ad's assets and reports it loaded, or reports no fill when MobileAds.setNoFill asks for it.
 * The view reports the impression when it is shown, and a tap on its call-to-action view reports a
 * click and, as no page opens, the close.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

public class UnifiedNativeAdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /** The result arrives on the main thread. */
    public void loadAd(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isNoFill()) {
                listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    /**
     * Fixed text here, not the loaded ad's headline.
     */
    public String getHeadline() {
        return "AdMob";
    }

    public String getBody() {
        return "Anuncio nativo " + adUnitId;
    }

    public String getCallToAction() {
        return "Abrir";
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(v -> {
            listener.onAdClicked();
            listener.onAdClosed();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onAdImpression();
    }

    public void destroy() {
        removeAllViews();
    }
}
