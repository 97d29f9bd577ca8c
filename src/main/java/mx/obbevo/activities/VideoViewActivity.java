/*
 * Plays a video in the inherited player and adds ads, error handling, resume-from-last-position
 * and downloading around it. onCreate reads the URL, title, link and a JSON-encoded UrlResult from
 * the intent. It then picks the native or IJK player from a preference and the result's headers,
 * and starts the player with this activity as the callback. The player calls back onPrepared (ads,
 * resume prompt), onProgress (saved position and see-later link), onError (dialog, or fallback
 * from native to IJK) and onClosed. The link, movieId and urlResult fields set in onCreate are
 * read by those callbacks, and the lifecycle methods forward pause, resume, state and destroy to
 * the banner and ad helpers.
 */
package mx.obbevo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.talleza.utilities.Activities;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.hardtrick.core.UrlResult;
import es.talleza.player.VideoPlayerActivity;

import java.util.concurrent.TimeUnit;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.core.UserMovieLogException;
import mx.obbevo.downloadmanager.DownloadManagerHelper;
import mx.obbevo.downloadmanager.DownloadUtils;

import unnamed.AdFactory;
import unnamed.AdBanner;
import unnamed.BannerCloseListener;
import unnamed.AdManager;
import com.afollestad.materialdialogs.DialogAction;
import unnamed.Analytics;
import unnamed.Logger;
import unnamed.Movie;
import unnamed.MovieLink;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.Navigator;
import unnamed.PlayerCallback;
import unnamed.UrlUtils;
import unnamed.UserSession;

import xin.adroller.views.Banner;

public class VideoViewActivity extends VideoPlayerActivity implements PlayerCallback {
    public String url = ""; //The URL to play
    public String title = ""; //The title of the video
    public String subtitle = ""; //The subtitle to display in the toolbar
    public Banner adBanner;
    public String movieId = "";
    /**
     * Set to false when the user closes the banner, so later setupAds calls, including the one
     * after a configuration change, add no new banner.
     */
    public Boolean adsEnabled = true;
    /**
     * Assigned only in onDestroy in the shown code; the pause, resume and state methods forward to
     * it whenever it is non-null.
     */
    public AdBanner playerHelper;
    public MaterialDialog resumeDialog;
    public UrlResult urlResult;
    /**
     * Chosen in onCreate; onError switches it to false and reloads, so a failure in the native
     * player is retried once with IJK, and a failure in IJK shows the error dialog.
     */
    public boolean useNativePlayer = false;
    public MovieLink link;

    /**
     * Lower-cases before comparing, so "Trailer" and "TRAILER" both match; a null or empty
     * subtitle gives false.
     */
    private Boolean isTrailer(){
        return (!TextUtils.isEmpty(subtitle) && subtitle.toLowerCase().equals("trailer"));
    }

    /**
     * Called from onPrepared and onConfigurationChanged; each call empties the container and
     * inflates a fresh layout, so repeated calls replace the banner instead of stacking copies.
     * Premium users, trailers and a banner the user already closed get nothing, and any exception
     * is printed and swallowed.
     */
    private void setupAds() {
        try {
            if(adsEnabled && !UserSession.isPremium() && !isTrailer()) {
                //Banner
                ViewGroup adContainerRoot = (ViewGroup) findViewById(R.id.adContainerToInflate);
                adContainerRoot.removeAllViews();
                View adContainerView = View.inflate(this, R.layout.layout_ads_inflate, null);
                adContainerRoot.addView(adContainerView);
                final ImageButton bannerCloseBtn = (ImageButton) adContainerView.findViewById(R.id.closebtn);
                // The close button starts hidden and is handed to the BannerCloseListener below.
                bannerCloseBtn.setVisibility(View.GONE);
                bannerCloseBtn.setOnClickListener(v -> {
                    adContainerView.findViewById(R.id.adContainerRoot).setVisibility(View.GONE);
                    bannerCloseBtn.setVisibility(View.GONE);
                    adsEnabled = false;
                });

                adBanner = (Banner) adContainerView.findViewById(R.id.adLayout);
                AdFactory.loadBanner(adBanner, "reproductor", new BannerCloseListener(bannerCloseBtn));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int what, int extra) {
        // Logged only when both the link and the movie id are known; onPrepared writes a line in
        // the same format ending in "Success".
        if (link != null && !Strings.isNull(movieId)) {
            Logger.logErrorCloud(title + " [id: " + movieId + ", link id: " + link.id + " (" + link.server + ")] - Error");
        }
        // Only the IJK path shows a dialog; the native path falls back to IJK in the else branch.
        if(!useNativePlayer) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title(getString(R.string.error_getting_link));
            dialog.content(R.string.error_loading_video_yp);
            dialog.positiveText(R.string.ok);
            // The web option needs originalUrl, and the neutral branch below reads it without a
            // null check, so both conditions must stay in step.
            if(urlResult!=null && urlResult.originalUrl!=null && (link == null || !"Host4uVid".equals(link.server)))
                dialog.neutralText("Abrir en la web");

            // Positive finishes the activity and neutral opens the original URL outside the
            // player. The dismiss listener also finishes, so every way of closing the dialog ends
            // the activity.
            dialog.onAny((mat, action) -> {
                switch (action) {
                    case POSITIVE:
                        if (!Activities.isDestroyed(VideoViewActivity.this)) {
                            finish();
                        }
                        break;
                    case NEUTRAL:
                        if (!Activities.isDestroyed(VideoViewActivity.this) && (link == null || !"Host4uVid".equals(link.server))) {
                            Navigator.INSTANCE.openUrl(VideoViewActivity.this, urlResult.originalUrl, true);
                        }
                        break;
                }
            });
            dialog.dismissListener((DialogInterface.OnDismissListener) dialog1 -> {
                try {
                    if (!Activities.isDestroyed(VideoViewActivity.this)) {
                        finish();
                    }
                } catch (Exception ignored) {

                }
            });

            try {
                if (!Activities.isDestroyed(VideoViewActivity.this)) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For this one movie id, the logcat is captured and recorded as a
            // UserMovieLogException, which is thrown and caught at once only so that it can be
            // logged.
            if(!TextUtils.isEmpty(movieId) && movieId.equals("6399")){
                try {
                    Logs.getLogcat(logcat -> {
                        try {
                            throw new UserMovieLogException("playVideo - Movie id: " + movieId + ", link: " + UrlUtils.toLogString(link.url) + "\r\n" + logcat);
                        } catch (Exception e) {
                            Logs.logException(e);
                            Logs.warn("UserLogsException", e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    Logs.logException(e);
                }
            }
        } else {
            if(movieId!=null && movieId.equals("6399")){
                try {
                    Logs.getLogcat(logcat -> {
                        try {
                            throw new UserMovieLogException("CHANGE PLAYER CONFIG TO IJK - playVideo - Movie id: " + movieId + ", link: " + UrlUtils.toLogString(link.url) + "\r\n" + logcat);
                        } catch (Exception e) {
                            Logs.logException(e);
                            Logs.warn("UserLogsException", e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    Logs.logException(e);
                }
            }
            // Native player failed: retry with the IJK player
            useNativePlayer=false;
            reloadPlayer();
        }
    }

    @Override
    public void onClosed() {
        // Writes "0", the same value onProgress stores once playback is within the last two
        // minutes.
        if(link!=null)
            Movie.setSeeLaterLink(link.movieId, "0");
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logs.verbose("VideoView", "onConfigurationChanged");
        // A new configuration can change the layout; setupAds clears the old banner before
        // inflating a new one.
        setupAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!UserSession.isPremium()) {
            // Return ads stay off while a non-premium user is watching and are turned back on in
            // onDestroy.
            StartAppSDK.enableReturnAds(false);
        }
        // The "url" extra wins; the intent's data string is the fallback, and without either the
        // URL stays "".
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.getString("url") != null){
            this.url = extras.getString("url");
        } else if(getIntent().getDataString()!=null){
            this.url = getIntent().getDataString();
        }

        // Title, movie id, link, subtitle and result are read only when a title extra is present.
        if(extras!= null && extras.getString("title")!=null){
            Logs.verbose("PV", "PeliTitle " + extras.getString("title"));
            this.title = extras.getString("title");
            movieId = extras.getString("movie_id", "");
            link = MovieLink.fromId(extras.getInt("link_id"));
            if (extras.getString("subtitle") != null){
                this.subtitle = extras.getString("subtitle");
                getSupportActionBar().setSubtitle(this.subtitle);
            }
            if(extras.getString("result")!=null){
                // The result arrives as JSON and is rebuilt with Gson.
                urlResult = new Gson().fromJson(extras.getString("result"), UrlResult.class);
                // A result extra that fails to parse or has no finalUrl ends the activity.
                if(urlResult==null || TextUtils.isEmpty(urlResult.finalUrl)){
                    try {
                        if(movieId!=null && movieId.equals("6399"))
                            throw new UserMovieLogException("Movie id: " + movieId + ", Result null? " + (urlResult==null));
                    }catch (Exception e){
                        Logs.logException(e);
                    }
                    finish();
                    return;
                }
            }
        }
        if(urlResult!=null && !TextUtils.isEmpty(urlResult.finalUrl)) {
            String source = "automatic";
            // Recognised values are "automatic", "ijk" and "native"; any other value leaves
            // useNativePlayer false and the source as "automatic".
            String playerSettings = Preferences.readSharedPreference("interal_player_to_use", "automatic");
            if (playerSettings.equals("automatic")) {
                // In automatic mode later header checks override earlier ones. For example, a
                // finalUrl ending in ".mp4" with headers {"nativeplayer":"false"} first gives
                // true, then false, with source "nativeplayer"; "forceijkplayer" is checked last,
                // and its value "true" selects IJK.
                if (urlResult.finalUrl.endsWith(".m3u8") || urlResult.finalUrl.endsWith(".mp4"))
                    useNativePlayer = true;

                if (urlResult.headers != null && urlResult.headers.containsKey("dcast")) {
                    useNativePlayer = urlResult.headers.get("dcast").equals("true");
                    source = "dcast";
                }
                if (urlResult.headers != null && urlResult.headers.containsKey("nativeplayer")) {
                    useNativePlayer = urlResult.headers.get("nativeplayer").equals("true");
                    source = "nativeplayer";
                }
                if (urlResult.headers != null && urlResult.headers.containsKey("forcenativeplayer")) {
                    useNativePlayer = urlResult.headers.get("forcenativeplayer").equals("true");
                    source = "forcenativeplayer";
                }
                if (urlResult.headers != null && urlResult.headers.containsKey("forceijkplayer")) {
                    useNativePlayer = urlResult.headers.get("forceijkplayer").equals("false");
                    source = "forceijkplayer";
                }
            } else if (playerSettings.equals("ijk")) {
                useNativePlayer = false;
                source = "ijk-settings";
            } else if (playerSettings.equals("native")) {
                useNativePlayer = true;
                source = "native-settings";
            }

            Logs.verbose("createPlayer", "Player: " + (useNativePlayer ? "Native" : "IJK") + ", from: " + source);
        }

        // Headers from the result are passed to the player; without a result it gets null.
        initPlayer(url, title, subtitle, urlResult!=null ? urlResult.headers : null, useNativePlayer, this);
        Analytics.logEvent(this, "player");
        if (YpApp.isPushEnabled()) {
            Analytics.logEvent(this, "check_rescue_gp_old");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videoview, menu);
        try {
            // The download item shows only for a downloadable link; if the lookup throws, it is
            // hidden.
            if (link!=null && link.downloadable) {
                menu.findItem(R.id.download).setVisible(true);
            } else {
                menu.findItem(R.id.download).setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            menu.findItem(R.id.download).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if(!UserSession.isPremium()) {
            StartAppSDK.enableReturnAds(true);
        }

        // A resume prompt still open is cancelled so it does not outlive the activity.
        if (resumeDialog != null && resumeDialog.isShowing()) {
            resumeDialog.cancel();
            resumeDialog = null;
        }

        Logs.verbose("VideoView", "onDestroy");
        // Non-trailers create an ad for the "reproductor" placement; the same object is destroyed
        // below after super.onDestroy.
        if(!isTrailer())
            playerHelper = AdFactory.createAd(this, "reproductor");

        super.onDestroy();
        if (adBanner != null) {
            adBanner.destroy();
            Logs.verbose(VideoViewActivity.class.getSimpleName(), "banner.onDestroyed");
        }

        if (playerHelper != null) {
            playerHelper.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.download) {
            // When isYpSource is true, the download is queued through DownloadManagerHelper.
            // Otherwise finalUrl is offered to another app as "application/octet-stream"; if none
            // can take it, startActivity throws and the dialog below offers settings or a store
            // search.
            if (DownloadUtils.isYpSource()) {
                DownloadManagerHelper.enqueueDownloadAsync(urlResult, link, null, null);
            } else {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlResult.finalUrl));
                    i.setDataAndType(Uri.parse(urlResult.finalUrl), "application/octet-stream");
                    startActivity(i);
                } catch (Exception e) {
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
                    dialog.title("Tenemos un problema!");
                    dialog.content("No tienes ningún gestor de descargas instalado o compatible, instala uno para poder descargar o elige descargar con playview");
                    dialog.positiveText("Ir a ajustes");
                    dialog.negativeText("Buscar en Play");
                    // Positive opens settings; any other action opens the store search.
                    dialog.onAny((mat, action) -> {
                        if (!Activities.isDestroyed(this)) {
                            if (action == DialogAction.POSITIVE)
                                Navigator.INSTANCE.openSettings(this);
                            else
                                Navigator.INSTANCE.openUrl(this, "https://play.google.com/store/search?q=download+manager&c=apps", true);
                        }
                    });

                    if (!Activities.isDestroyed(this)) {
                        dialog.show();
                    }
                }
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            // The banner's children are reset on pause and refreshed again in onResume.
            adBanner.resetChildren();
            Logs.verbose(VideoViewActivity.class.getSimpleName(), "banner.onPaused");
        }

        if (playerHelper != null) {
            playerHelper.pause();
        }
        AdManager.getInstance().onPause(this);
    }

    @Override
    public void onPrepared() {
        setupAds();
        // Trailers skip both the success log and the resume prompt; the type is compared
        // case-sensitively.
        if(link!=null && !link.type.equals("Trailer")) {
            if (!Strings.isNull(movieId)) {
                Logger.logErrorCloud(title + " [id: " + movieId + ", link id: " + link.id + " (" + link.server + ")] - Success");
            }
            Logs.info("RESUME_MOVIE", "pv_vpmid_" + link.movieId + "_" + link.variant);
            // The key "pv_vpmid_<movieId>_<variant>" is the one onProgress writes, e.g. movieId 12
            // and variant 1 give "pv_vpmid_12_1"; with no saved value the position is 0.
            int currentPosition = ExpirablePreferences.read("pv_vpmid_" + link.movieId + "_" + link.variant, 0);
            // Saved positions of 2000 or less skip the prompt and play from the start.
            if (currentPosition > 2000) {
                try {
                    if (!Activities.isDestroyed(VideoViewActivity.this)) {
                        resumeDialog = new MaterialDialog.Builder(this)
                                .title("Reanudar video")
                                .content("¿Quieres comenzar la reproducción donde lo dejaste la última vez?")
                                .positiveText("Reanudar")
                                .negativeText("No")
                                .onAny((mat, action) -> {
                                    switch (action) {
                                        case POSITIVE:
                                            seekTo(currentPosition);
                                            startPlayback();
                                            break;
                                        case NEGATIVE:
                                            startPlayback();
                                            break;
                                    }
                                }).show();

                        // Playback pauses right after the prompt appears, so nothing plays until
                        // an answer; "Reanudar" seeks first, and both buttons restart playback.
                        pausePlayback();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState( Bundle savedInstanceState ) {

        // The ad helper's state is restored before the superclass restores its own.
        if (playerHelper != null) {
            playerHelper.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null) {
            adBanner.refreshChildren();
            Logs.verbose(VideoViewActivity.class.getSimpleName(), "banner.onResumed");
        }

        if (playerHelper != null) {
            playerHelper.resume();
        }
        AdManager.getInstance().onResume(this);
    }

    @Override
    public void onSaveInstanceState( @NonNull Bundle outState ) {
        super.onSaveInstanceState(outState);

        if (playerHelper != null) {
            playerHelper.saveState(outState);
        }

    }

    @Override
    public void onProgress( int progress, int duration ) {
        // Only non-trailer links with positive progress and duration are saved, so a zero position
        // never overwrites a stored one.
        if(link!=null && !link.type.equals("Trailer") && progress > 0 && duration > 0) {
            Logs.info("RESUME_MOVIE", "onProgresspv_vpmid_" + link.movieId + "_" + link.variant);
            ExpirablePreferences.write("pv_vpmid_" + link.movieId + "_" + link.variant, progress);
            // Positions are in milliseconds, matching the two-minute threshold. For a duration of
            // 6,000,000 the cut-off is 5,880,000: progress 5,000,000 stores the link id as
            // see-later, while 5,900,000 stores "0".
            if (progress < duration - TimeUnit.MINUTES.toMillis(2)) {
                Movie.setSeeLaterLink(link.movieId, String.valueOf(link.id));
            } else {
                Movie.setSeeLaterLink(link.movieId, "0");
            }
        }
    }


}
