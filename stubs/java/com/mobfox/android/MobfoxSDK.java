/*
 * Stand-in for the Mobfox SDK (com.mobfox.android; not served): its banners and native ads show a
 * plain placeholder and no real ad. Requests fill unless a test's own call asks for no fill; a
 * banner reports loaded or failed, shown when its view is shown, and a tap reports a click and, as
 * no page opens, the close.
 */
package com.mobfox.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MobfoxSDK {
    private static boolean noFill;

    public interface MFXBannerListener {
        void onBannerLoaded(MFXBanner banner);

        void onBannerLoadFailed(MFXBanner banner, String error);

        void onBannerShown(MFXBanner banner);

        void onBannerClicked(MFXBanner banner);

        void onBannerClosed(MFXBanner banner);
    }

    public interface MFXNativeListener {
        void onNativeLoaded(MFXNative nativeAd);

        void onNativeLoadFailed(MFXNative nativeAd, String error);

        void onNativeClicked(MFXNative nativeAd);
    }

    public static class MFXBanner {
        private final TextView view;
        private final MFXBannerListener listener;

        MFXBanner(Context context, String inventoryHash, MFXBannerListener listener) {
            this.listener = listener;
            view = new TextView(context);
            view.setText("Mobfox " + inventoryHash);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0xE6, 0x4A, 0x19));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                listener.onBannerClicked(this);
                listener.onBannerClosed(this);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onBannerShown(MFXBanner.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        /** The view of the placeholder, to add once the banner has loaded. */
        public View getView() {
            return view;
        }
    }

    public static class MFXNative {
        private final String inventoryHash;
        private final MFXNativeListener listener;

        MFXNative(String inventoryHash, MFXNativeListener listener) {
            this.inventoryHash = inventoryHash;
            this.listener = listener;
        }

        public String getTitle() {
            return "Mobfox";
        }

        public String getDescription() {
            return "Anuncio nativo " + inventoryHash;
        }

        /** A tap on the view reports a click. */
        public void registerNativeForClick(View view) {
            view.setOnClickListener(v -> listener.onNativeClicked(this));
        }
    }

    /** A test's own call: every request answers no fill until it is set back. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public static MFXBanner createBanner(Context context, String inventoryHash, MFXBannerListener listener) {
        return new MFXBanner(context, inventoryHash, listener);
    }

    /** The result arrives on the main thread. */
    public static void loadBanner(MFXBanner banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) banner.listener.onBannerLoadFailed(banner, "no fill");
            else banner.listener.onBannerLoaded(banner);
        });
    }

    public static void releaseBanner(MFXBanner banner) {
        banner.view.setOnClickListener(null);
    }

    public static MFXNative createNative(String inventoryHash, MFXNativeListener listener) {
        return new MFXNative(inventoryHash, listener);
    }

    /** The result arrives on the main thread. */
    public static void loadNative(MFXNative nativeAd) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) nativeAd.listener.onNativeLoadFailed(nativeAd, "no fill");
            else nativeAd.listener.onNativeLoaded(nativeAd);
        });
    }
}
