/*
 * Stand-in for one StartApp native ad (not served): placeholder texts in place of the ad's. The
 * views registered for it report the impression when the first is shown, and a tap on any reports
 * a click and, as no page opens, the close.
 */
package com.startapp.sdk.ads.nativead;

import android.view.View;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class NativeAdDetails {
    private final AdEventListener listener;

    NativeAdDetails(AdEventListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "StartApp";
    }

    public String getDescription() {
        return "Anuncio nativo";
    }

    public void registerViewForInteraction(View... views) {
        views[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                listener.onImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        for (View view : views) {
            view.setOnClickListener(v -> {
                listener.onClick();
                listener.onClose();
            });
        }
    }
}
