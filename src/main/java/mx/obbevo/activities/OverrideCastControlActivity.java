/*
 * Replaces the cast library's control screen with a version that adds an ad layer, tracks the view
 * by media title and uses that title in the action bar. A loader covers the controls from onCreate
 * until there is a sign of playback: any status callback from a Roku device, a positive position,
 * or a "dcast" header of "false" seen on resume. Return ads are switched off for the screen's
 * lifetime unless the user is ad-free. An exit interstitial is shown when playback stops or
 * finishes.
 */
package mx.obbevo.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Tracking;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.activities.CastControlsActivity;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;

import java.util.HashMap;

import mx.obbevo.R;

import unnamed.AdFactory;
import unnamed.UserSession;

import xin.adroller.views.Banner;

public class OverrideCastControlActivity extends CastControlsActivity {
    public ProgressBar progressBar;
    public Banner banner;
    public View loaderLayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Desactivamos que se vuelvan a mostrar los banners
        if (!UserSession.isAdFree()) {
            // Paired with the re-enable in onDestroy under the same ad-free check.
            StartAppSDK.enableReturnAds(false);
        }

        // The title is used for tracking and for the action bar only when both the media object
        // and its title exist.
        if (CastManager.getInstance().getMediaObject() != null &&
                CastManager.getInstance().getMediaObject().getTitle() != null) {
            Tracking.trackView(this, "Controles Pantalla remota: " + CastManager.getInstance().getMediaObject().getTitle());
            getSupportActionBar().setTitle(CastManager.getInstance().getMediaObject().getTitle());
        }

        ViewGroup masterLayer = (ViewGroup) findViewById(R.id.masterAdsLayer);

        // The ad layout is inflated only for users who are not ad-free. Otherwise banner stays
        // null, and the null checks in onPause, onResume and onDestroy skip it.
        if (!UserSession.isAdFree()) {
            masterLayer.removeAllViews();
            masterLayer.addView(View.inflate(this, R.layout.layout_ads, null));
            masterLayer.setVisibility(View.VISIBLE);

            banner = (Banner) findViewById(R.id.adLayout);
            AdFactory.loadBanner(banner, "controles_cast");
        } else {
            masterLayer.setVisibility(View.GONE);
        }

        loaderLayer = findViewById(R.id.loaderContentMainLayer);
        // The loader starts visible; onPlayStatusChanged, onPositionChanged and onResume are the
        // only places that hide it.
        loaderLayer.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.loaderContent);
        progressBar.setVisibility(View.VISIBLE);

        // Before Lollipop, the indeterminate drawable is tinted through a DrawableCompat wrapper
        // and then unwrapped back. On later versions, a SRC_IN color filter applies the same
        // primary color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.primaryColor));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Reactivamos que se vuelvan a mostrar los banners
        if(!UserSession.isAdFree()) {
            StartAppSDK.enableReturnAds(true);
        }

        // Destroy the banner
        if (banner != null) {
            banner.destroy();
            Logs.verbose(OverrideCastControlActivity.class.getSimpleName(), "banner.onDestroyed");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.resetChildren();
            Logs.verbose(OverrideCastControlActivity.class.getSimpleName(), "banner.onPaused");
        }
    }

    @Override
    public void onPlayStatusChanged(DeviceType deviceType, CastPlayStatus castPlayStatus) {
        super.onPlayStatusChanged(deviceType, castPlayStatus);
        // Any status report from a Roku device hides the loader, whatever the status is.
        if (loaderLayer.getVisibility() == View.VISIBLE &&
                deviceType == DeviceType.Roku) {
            loaderLayer.setVisibility(View.GONE);
        }

        // A stop or finish triggers the exit interstitial; the super call has already handled the
        // status.
        if (castPlayStatus == CastPlayStatus.STOPPED ||
            castPlayStatus == CastPlayStatus.FINISHED) {
            AdFactory.showExitInterstitial(this, "controles_cast");
        }
    }

    @Override
    public void onPositionChanged(DeviceType deviceType, long l) {
        super.onPositionChanged(deviceType, l);
        // A position of 0 keeps the loader visible; only progress past 0 counts as playback.
        if (l > 0 && loaderLayer.getVisibility() == View.VISIBLE) {
            loaderLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.refreshChildren();
            Logs.verbose(OverrideCastControlActivity.class.getSimpleName(), "banner.onResumed");
        }

        HashMap<String, String> headers = CastManager.getInstance().getHeaders();
        // A stream that is not cast directly (dcast false) goes through the transcoder, which
        // reports no position, so the loader is hidden at once.
        if (headers != null &&
                headers.containsKey("dcast") && headers.get("dcast").equals("false")) {
            loaderLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTotalDurationObtained(DeviceType deviceType, long l) {
        // Only forwards to the library screen; nothing extra is done with the duration.
        super.onTotalDurationObtained(deviceType, l);
    }
}
