/*
 * Stand-in for StartApp's banner view (not served). A load shows a plain placeholder in place of an
 * ad and reports it received, or reports no fill when StartAppSDK.setNoFill asks for it; the
 * placeholder reports its impression when it is shown, and a tap reports a click and, as no page
 * opens, the close.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class Banner extends FrameLayout {
    private final AdEventListener listener;
    private boolean loaded;

    public Banner(Context context, AdEventListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The result arrives on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.isNoFill()) {
                listener.onFailedToReceiveAd("NO FILL");
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("StartApp");
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                listener.onClick();
                listener.onClose();
            });
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            listener.onReceiveAd();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) listener.onImpression();
    }
}
