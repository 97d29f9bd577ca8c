/*
 * Stand-in for AdMob's banner view (not served). A load shows a plain placeholder in place of an ad
 * and reports it loaded, or reports no fill when MobileAds.setNoFill asks for it; the placeholder
 * reports its impression when it is shown, and a tap reports a click and, as no page opens, the
 * close.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The result arrives on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.isNoFill()) {
                listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("AdMob " + adUnitId);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0x1A, 0x73, 0xE8));
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                listener.onAdClicked();
                listener.onAdClosed();
            });
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onAdImpression();
    }

    /**
     * Does nothing here; AdMob's pause stops the view's extra processing.
     */
    public void pause() {
    }

    /** The ad is dropped: its placeholder goes and no impression is reported any more. */
    public void destroy() {
        loaded = false;
        removeAllViews();
    }
}
