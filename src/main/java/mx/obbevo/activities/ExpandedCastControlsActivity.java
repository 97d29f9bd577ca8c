/*
 * Shows the cast expanded controller with an ad banner, and shows an exit interstitial when
 * playback on the cast device stops or finishes. onCreate registers the activity as a play-status
 * listener and onDestroy removes it. Return ads are switched off for the screen's lifetime, and
 * switched back on in onDestroy, unless the user is ad-free. The banner is reset on pause and
 * refreshed on resume. Only onPlayStatusChanged reacts to cast events.
 */
package mx.obbevo.activities;

import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.talleza.utilities.Logs;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.multicast.CastManager;
import es.talleza.multicast.interfaces.CastPlayStatusListener;
import es.talleza.multicast.transcoding.enumerables.CastPlayStatus;
import es.talleza.multicast.transcoding.enumerables.DeviceType;

import mx.obbevo.R;

import unnamed.AdFactory;
import unnamed.UserSession;

import xin.adroller.views.Banner;

public class ExpandedCastControlsActivity extends ExpandedControllerActivity implements CastPlayStatusListener {

    public Banner banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logs.verbose("AdsManager", "onCreate expanded");

        super.onCreate(savedInstanceState);
        // Paired with removePlayStatusListener in onDestroy, so the cast manager stops calling
        // back into a destroyed activity.
        CastManager.getInstance().addPlayStatusListener(this);

        //Desactivamos que se vuelvan a mostrar los banners
        if (!UserSession.isAdFree()) {
            // Paired with the re-enable in onDestroy; both use the same ad-free check, so the two
            // calls match.
            StartAppSDK.enableReturnAds(false);
        }

        // The later lifecycle methods check this field for null before touching it.
        banner = (Banner) findViewById(R.id.adLayout);
        AdFactory.loadBanner(banner, "controles_cast");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.multicast_cast_menu, menu);
        // The shared cast menu also has a DLNA item; only the media route button is wanted here.
        menu.findItem(R.id.dlnaCast).setVisible(false);
        CastButtonFactory.setUpMediaRouteButton(this,
                menu,
                R.id.media_route_menu_item);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logs.verbose("AdsManager", "onDestroy");
        CastManager.getInstance().removePlayStatusListener(this);
        if (banner != null) {
            banner.destroy();
        }

        //Reactivamos que se vuelvan a mostrar los banners
        if (!UserSession.isAdFree()) {
            StartAppSDK.enableReturnAds(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.resetChildren();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.refreshChildren();
        }
    }

    @Override
    public void onTotalDurationObtained(DeviceType deviceType, long l) {
        // Do nothing
    }

    @Override
    public void onPositionChanged(DeviceType deviceType, long l) {
        // Do nothing
    }

    @Override
    public void onSuccessSeek() {
        // Do nothing
    }

    @Override
    public void onPlayStatusChanged(DeviceType deviceType, CastPlayStatus castPlayStatus) {
        // Only the two end states trigger the exit interstitial; every other status, and every
        // other callback, is ignored.
        if (castPlayStatus == CastPlayStatus.STOPPED || castPlayStatus == CastPlayStatus.FINISHED) {
            Logs.verbose("showInterstitialForExitCast", castPlayStatus.toString());
            AdFactory.showExitInterstitial(this, "controles_cast");
        }
    }
}
