/*
 * Stand-in for the AppBrain SDK's banner view (com.appbrain.AppBrainBanner). It shows no real ad: a
 * request loads through the SDK's banner loader, the banner shows a plain placeholder when it is filled
 * and hides when it is not, and the host's listener is told the result.
 */
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AppBrainBannerListener;
import unnamed.BannerLoader;
import unnamed.BannerVisibilityRunnable;

public class AppBrainBanner extends FrameLayout {

    /** Told whether a request filled the banner. */
    public interface BannerListener {
        void onAdRequestDone(boolean filled);
    }

    /** The banner's side of a load result: b() when it failed, c() when it loaded. */
    public final class LoadResult {
        public void b() {
            done(false);
        }

        public void c() {
            done(true);
        }
    }

    private final LoadResult loadResult = new LoadResult();
    private BannerListener bannerListener;
    private boolean loaded;

    public AppBrainBanner(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("AppBrain");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.DKGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /** Loads a banner; the result arrives on the main thread. */
    public void requestAd() {
        new BannerLoader().load(new AppBrainBannerListener(this));
    }

    public boolean isLoaded() {
        return loaded;
    }

    private void done(boolean filled) {
        new Handler(Looper.getMainLooper()).post(new BannerVisibilityRunnable(this, filled));
        if (bannerListener != null) {
            bannerListener.onAdRequestDone(filled);
        }
    }

    /** Shows or hides the banner. */
    public static void a(AppBrainBanner banner, boolean visible) {
        banner.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Records whether the banner holds a loaded ad. */
    public static void b(AppBrainBanner banner, boolean loaded) {
        banner.loaded = loaded;
    }

    public static LoadResult c(AppBrainBanner banner) {
        return banner.loadResult;
    }
}
