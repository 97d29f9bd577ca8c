/*
 * Stand-in for StartApp's full-screen (interstitial) ad (not served). A load reports it received, or
 * no fill when StartAppSDK.setNoFill asks for it; showing it opens a plain full-screen placeholder
 * in place of an ad, a dialog with a solid background and a "Cerrar" button, which reports its
 * impression, and its close once the button or back closes it.
 */
package com.startapp.sdk.adsbase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd {
    private final Context context;
    private AdEventListener listener;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /** The result arrives on the main thread. */
    public void loadAd(AdEventListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.isNoFill()) {
                listener.onFailedToReceiveAd("NO FILL");
                return;
            }
            ready = true;
            listener.onReceiveAd();
        });
    }

    /** Shows the loaded ad once; false when none is loaded. */
    public boolean showAd() {
        if (!ready) return false;
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout placeholder = new FrameLayout(context);
        placeholder.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        TextView text = new TextView(context);
        text.setText("StartApp");
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        placeholder.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Cerrar");
        close.setOnClickListener(v -> dialog.dismiss());
        placeholder.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
        listener.onImpression();
        return true;
    }
}
