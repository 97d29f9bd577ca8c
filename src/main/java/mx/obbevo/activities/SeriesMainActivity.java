/*
 * Runs the home screen of a series catalogue: a panel of categories above a list of series, filled
 * for the selected category by ServerApi while a blinking placeholder runs. onCreate prepares ads,
 * casting, the views and the periodic update check. Each onResume reloads the current category
 * when online, handles the launching intent's push extras once, and advances a small counter that
 * delays a push interstitial by one or two resumes. Only the first resume shows the startup dialog
 * and decides on the home ad. currentCategory is the shared state that loadHome reads and that
 * category selection and Back rewrite.
 */
package mx.obbevo.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Threads;
import com.talleza.utilities.Tracking;
import com.talleza.utilities.Views;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.multicast.CastManager;
import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mx.obbevo.R;
import mx.obbevo.core.BaseHomeActivity;
import mx.obbevo.service.NotificationService;

import unnamed.AdBanner;
import unnamed.AdFactory;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.CategoryAdapter;
import unnamed.CategoryClickListener;
import unnamed.CategoryListener;
import unnamed.ConfigUrls;
import unnamed.ConnectivityChecker;
import unnamed.DataLoader;
import unnamed.DeviceInfo;
import unnamed.DialogHelper;
import unnamed.DownloadListener;
import unnamed.DrawerCallback;
import unnamed.HomeCallback2;
import unnamed.HomeData;
import unnamed.IntentFactory;
import unnamed.LoadCallback;
import unnamed.Movie;
import unnamed.Navigator;
import unnamed.NavigationItem;
import unnamed.NotificationConfig;
import unnamed.NotificationRegistrar;
import unnamed.ProgressHolder;
import unnamed.PushActionHandler;
import unnamed.ScrollListener;
import unnamed.ServerApi;
import unnamed.UpdateManager;
import unnamed.UserSession;

/**
 * Acts as the listener for the category panel, the scrolling list, the drawer, the downloader and
 * the home loader, so most methods here are callbacks invoked from those helpers rather than from
 * this class.
 */
public class SeriesMainActivity extends BaseHomeActivity implements HomeCallback2, CategoryClickListener, DownloadListener, DrawerLayout.DrawerListener, DrawerCallback, View.OnClickListener {
    private static final String TAG = "FCM";
    /**
     * Set to null whenever another category is picked, so no data from the previous category
     * outlives the switch.
     */
    public HomeData homeData;
    /**
     * Created either at once while a push is handled or on a later resume via pushIntersState; it
     * is paused, resumed, saved, restored and destroyed along with the activity.
     */
    public AdBanner pushInterstitial;
    /**
     * Cleared only after a connected resume has loaded the home, so the first successful load
     * animates and later reloads on resume do not.
     */
    public boolean firstLoad = true;
    /**
     * Filled by onUninstallPackage; checkOldAppInstalled scans it in insertion order, and the same
     * name may be added more than once.
     */
    public ArrayList<String> installedPackages = new ArrayList<>();
    public AdBanner homeAd;
    public UpdateManagerConfiguration updateConfiguration = new UpdateManagerConfiguration();
    /**
     * Holds the display name of the selected category; it equals the all_genres string for the
     * default entry, which is what onBackPressed compares against.
     */
    public String currentCategory = "";
    public TextView categoryText;
    public RecyclerView seriesList;
    public CategoryAdapter categoriesAdapter;
    public RecyclerView categoriesRecycler;
    public TextView errorText;
    /**
     * Becomes true once handleNotification has acted on push_action or go_section, so later
     * resumes with the same intent do not repeat the action.
     */
    public boolean notificationHandled = false;
    // 1: show the push interstitial on the next resume, -1: on the resume after that
    public int pushIntersState = 0;
    /**
     * Guards the work in onResume that must happen only on the first resume of this instance.
     */
    public boolean homeInitialized = false;
    /**
     * True while the current resume comes from a push intent that has not yet been handled; it
     * suppresses the home ad on the first resume.
     */
    public boolean fromPush = false;
    /**
     * Only read when logging here; nothing in this class sets it.
     */
    public boolean homePainted = false;
    public FloatingActionButton searchFab;
    /**
     * Prevents a second uninstall dialog from stacking on the first; reset by both the dismiss and
     * the cancel listeners.
     */
    public boolean oldAppDialogShown = false;

    public Toolbar toolbar;
    public boolean moviesLoaded = false;

    /**
     * Returns true as soon as any listed package is still installed, whether or not a dialog is
     * already showing, and false when the list is empty or none remain. Only the first installed
     * package found is offered for uninstall; onResume uses a true result to skip creating the
     * home ad.
     */
    private boolean checkOldAppInstalled() {
        for (String packageName : installedPackages) {
            if (com.talleza.utilities.System.isPackageInstalled(packageName)) {
                if (!oldAppDialogShown) {
                    oldAppDialogShown = true;
                    MaterialDialog.Builder alertDialog = DialogHelper.createDialogBuilder(this);
                    alertDialog.iconRes(R.drawable.sensible_alert);
                    alertDialog.title("¡Leer con mucha atención!");
                    alertDialog.content((CharSequence) ("Con esta actualización hemos cambiado de aplicación y notarás que hay dos aplicaciones de " + Application.getString(R.string.app_name) + ". Hay una versión inutilizada y la actual que estás usando. Es importante que desinstales la aplicación vieja. Nosotros te lo haremos muy fácil. Presiona el botón desinstalar te aparecerá una nueva ventana preguntándote si quieres desinstalar " + Application.getString(R.string.app_name) + ". Tranquilo, se trata de la aplicación vieja, la que no sirve. Por favor desinstala para que esta alerta no te aparezca más.\n" +
                            "Te agradecemos la colaboración"));
                    alertDialog.cancelable(false);
                    // Both the dismiss and the cancel paths clear the flag, so a later check can
                    // show the dialog again if the package is still present.
                    alertDialog.dismissListener(dlgInterface -> {
                        try {
                            dlgInterface.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oldAppDialogShown = false;
                    });
                    alertDialog.cancelListener(dlgInterface -> {
                        try {
                            dlgInterface.cancel();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        oldAppDialogShown = false;
                    });

                    alertDialog.positiveText("Desinstalar versión vieja");
                    // The lambda captures the package found in this loop pass, so the button
                    // uninstalls exactly the package that triggered the dialog.
                    alertDialog.onPositive((dialog, which) -> IntentFactory.uninstallPackage(this, packageName));

                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        }

        return false;
    }


    /**
     * Hands a new progress holder to a DataLoader and starts it; the loader owns the loading from
     * then on.
     */
    private void loadHomeData() {
        ProgressHolder progressHolder = new ProgressHolder(this);
        DataLoader homeDataLoader = new DataLoader(this, progressHolder);
        homeDataLoader.start();
    }

    /**
     * Builds the share text by replacing three placeholders in a string resource; if a preference
     * is missing, its fixed default address is used instead, so the text never keeps a raw
     * placeholder for those three.
     */
    private void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String text = getString(R.string.sharing_text_app_series);

        text = text.replace("__APP_NAME__", Application.getString(R.string.app_name));
        text = text.replace("__DOWNLOAD_URL__", Preferences.read("pvdownloadurl", "http://download.example/"));
        text = text.replace("__HELP_URL__", Preferences.read("pvsupport", "http://support.example/"));

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Series gratis");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; banner is
     * a field inherited from the base activity.
     */
    private void setViews() {
        searchFab = findViewById(R.id.searchFab);
        searchFab.setOnClickListener(this);

        findViewById(R.id.categoriesChange).setOnClickListener(this);
        findViewById(R.id.closeCategoriesChange).setOnClickListener(this);

        categoryText = findViewById(R.id.category);

        categoriesRecycler = findViewById(R.id.recyclerCategories);
        LinearLayoutManager categoriesLayoutManager = new LinearLayoutManager(this);
        categoriesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoriesRecycler.setLayoutManager(categoriesLayoutManager);
        categoriesRecycler.setHasFixedSize(true);

        // The panel starts with three fixed entries built from string titles, so it is usable
        // before the server answers; the asynchronous result below is handed to addCategories.
        categoriesAdapter = new CategoryAdapter(NavigationItem.createList(getString(R.string.home_view_news_title), getString(R.string.home_view_most_title), getString(R.string.most_requested_title)));
        categoriesAdapter.setListener(this);
        categoriesRecycler.setAdapter(categoriesAdapter);
        ServerApi.runAsyncResult(categoriesAdapter::addCategories);

        banner = findViewById(R.id.adLayout);
        errorText = findViewById(R.id.error_text);
        errorText.setOnClickListener(this);
        seriesList = findViewById(R.id.list);
        LinearLayoutManager movieLayoutManager = new LinearLayoutManager(this);
        movieLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        seriesList.setLayoutManager(movieLayoutManager);
        seriesList.setHasFixedSize(true);
        // The scroll listener receives this activity, which lets it drive updateToolbarAlpha as
        // the list scrolls.
        seriesList.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Shows nothing when offline or when the user is ad-free. Confirming opens the URL read from
     * preferences and, if the server flags the app to exit, finishes the activity and ends the
     * process.
     */
    public void showFacebookDialog() {
        ConnectivityChecker checker = new ConnectivityChecker(this);
        if (checker.isConnected() && !UserSession.isAdFree()) {
            MaterialDialog.Builder dialog = DialogHelper.createDialogBuilder(this);
            dialog.title(getString(R.string.dlg_title));
            dialog.content((CharSequence) getString(R.string.dlg_default_text));
            dialog.cancelable(false);
            dialog.positiveText(getString(R.string.ok));
            dialog.onPositive((dialog1, which) -> {
                dialog1.cancel();
                Navigator.INSTANCE.openUrl(this, Preferences.read("pv_facebook_url", "http://social.example/"), true);

                if (ServerApi.shouldExitApp()) {
                    try {
                        finish();
                        com.talleza.utilities.System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the default category (all genres) if another is selected, and only
        // then leaves the screen.
        if (!currentCategory.equals(getString(R.string.all_genres))) {

            // The highlight is moved first so the panel matches the category that
            // onCategorySelected is about to load.
            categoriesAdapter.setSelectedPosition(0);
            onCategorySelected(0);
        } else {
            // The exit ad is offered only to users who are not ad-free, and only when Back really
            // leaves the screen.
            if (!UserSession.isAdFree())
                AdManager.getInstance().showExitAd(this);


            super.onBackPressed();
        }

    }


    /**
     * Tapping the error text retries the load with animation; the two category buttons fade the
     * panel in or out over 400 ms.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_text:
                loadHome("errorView", true);
                break;
            case R.id.searchFab:
                startActivity(new Intent(this, SerieSearchActivity.class));
                break;
            case R.id.categoriesChange:
                Views.appear(findViewById(R.id.categoriesContainer), 400);
                break;
            case R.id.closeCategoriesChange:
                Views.disappear(findViewById(R.id.categoriesContainer), 400);
                break;

        }
    }

    /**
     * Ads are initialised before the layout is set, and currentCategory is set before any load,
     * since loadHome reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!UserSession.isAdFree()) {
            AdManager.getInstance().init(this, savedInstanceState);
            AdManager.getInstance().loadExitAd(this, getString(R.string.ads_exit_ad));
        }
        if (ServerApi.isFullVersion()) {
            if (!CastManager.isInited())
                CastManager.init(getApplicationContext());

            CastManager.getInstance().setDiscoveryManager();
            CastManager.getInstance().onCreated();
        }
        setContentView(R.layout.activity_main_series);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Starts on the all-genres entry, which is also the state that onBackPressed treats as the
        // place to leave from.
        currentCategory = getString(R.string.all_genres);
        setViews();

        Bundle bundle = getIntent().getExtras();
        // Marks a launch from a push when either the push_action or the go_section extra is
        // present; onResume recomputes this from the same extras.
        if (bundle != null && (bundle.getString("push_action") != null || bundle.getString("go_section") != null)) {
            fromPush = true;
        }
        checkOldAppInstalled();

        // Update Manager
        ArrayList<String> listIds = new ArrayList<>();
        listIds.add("UA-00000000-0");
        updateConfiguration.analyticsTrackersStringList = listIds;
        // The scheduled check first fires one hour in and then repeats every eight hours.
        updateConfiguration.triggerAtMillis = TimeUnit.HOURS.toMillis(1);
        updateConfiguration.repeatFrequency = TimeUnit.HOURS.toMillis(8);
        updateConfiguration.jsonUrl = ConfigUrls.getUpdateJsonUrl();
        UpdateManager instance = UpdateManager.init(updateConfiguration);
        // This gate adds a check at launch; the flag is written false with 60*60*8 = 28800, the
        // eight hours noted, and a launch within that span skips the check.
        if (ExpirablePreferences.read("can_check", true)) {
            instance.checkForUpdates(this); // autocheck every 8 hours
            ExpirablePreferences.write("can_check", false, 60 * 60 * 8); // 8 hours
        }
        Analytics.logScreen(this, "main");
        NotificationService.start();
    }

    /**
     * Share, downloads and settings are visible only in the full version; cast entries are added
     * only when casting was initialised for the full version.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_home_series, menu);
        if (CastManager.isInited() && ServerApi.isFullVersion()) {
            CastManager.getInstance().onCreateOptionsMenu(getMenuInflater(), menu);
        }

        menu.findItem(R.id.action_share).setVisible(ServerApi.isFullVersion());
        menu.findItem(R.id.action_downloads).setVisible(ServerApi.isFullVersion());
        menu.findItem(R.id.action_settings).setVisible(ServerApi.isFullVersion());
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each release sits in its own try block so that a failure in casting or the update manager
     * does not keep the ads from being destroyed or super.onDestroy from running.
     */
    @Override
    public void onDestroy() {
        try {
            if (CastManager.isInited() && ServerApi.isFullVersion()) {
                CastManager.getInstance().onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            UpdateManager.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (homeAd != null)
            homeAd.destroy();
        if (pushInterstitial != null) {
            pushInterstitial.destroy();
        }

        if (banner != null)
            banner.destroy();

        super.onDestroy();
    }

    /**
     * Rebuilds the options menu so its items reflect the drawer's new state.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int status) {

    }

    /**
     * Only the see_later_change event reloads, and it does so without animation so the list is
     * refreshed in place.
     */
    @Override
    public void onEvent(String tagEvent) {
        if ("see_later_change".equals(tagEvent)) {
            loadHome("onEvent", false);
        }
    }

    /**
     * Passing true makes a url push that asks for ads wait two resumes instead of one. setIntent
     * is not called, so onResume keeps reading the extras of the intent that started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Logs.warn(TAG, "onNewIntent");
        super.onNewIntent(intent);
        handleNotification(intent.getExtras(), true);
        fromPush = true;
    }

    /**
     * The cast manager sees every selection first; the switch then handles this screen's own
     * items, and super receives the item in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (CastManager.isInited() && ServerApi.isFullVersion()) {
            CastManager.getInstance().onOptionsItemSelected(this, item);
        }

        switch (item.getItemId()) {
            case R.id.action_clear_cache:
                MaterialDialog.Builder clearDialog = DialogHelper.createDialogBuilder(this);

                clearDialog.title("Borrando cache");
                clearDialog.content((CharSequence) "Espera un momento por favor");
                clearDialog.cancelable(false);
                clearDialog.progress(true, 0);
                MaterialDialog dialog = clearDialog.build();
                dialog.show();
                // The cache is wiped after 1.5 s, long enough for the progress dialog to be seen;
                // the call also finishes the app.
                new Handler().postDelayed(Application::clearApplicationDataAndFinish, 1500);
                break;
            case R.id.action_downloads:
                Navigator.INSTANCE.openDownloads(this);
                break;
            case R.id.action_contact:
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setType("text/plain");
                selectorIntent.setData(Uri.parse("mailto:" + "support@helpdesk.example"));
                selectorIntent.putExtra(Intent.EXTRA_SUBJECT, "Contacto desde " + getString(R.string.app_name));
                // The device summary is appended below a marker line so support requests arrive
                // with device details.
                selectorIntent.putExtra(Intent.EXTRA_TEXT, "POR FAVOR ESCRIBE AQUÍ ABAJO EL PROBLEMA/DUDA QUE TENGAS\r\n\r\n\r\n==No borres esto, esta info es de utilidad para nosotros==\r\n" + DeviceInfo.getSummary());
                startActivity(Intent.createChooser(selectorIntent, "Enviar con"));
                break;
            case R.id.action_help:
                Navigator.INSTANCE.openUrl(this, Preferences.read("pvsupport", "http://support.example/"), false);
                break;
            case R.id.crossapp_advertising:
                Navigator.INSTANCE.openCrossApps(this);
                break;
            case R.id.action_share:
                shareApp();
                break;
            case R.id.action_settings:
                Navigator.INSTANCE.openSettings(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ads are paused and the banner's children reset before super.onPause.
     */
    @Override
    public void onPause() {
        if (homeAd != null)
            homeAd.pause();
        if (pushInterstitial != null) {
            pushInterstitial.pause();
        }
        if (banner != null)
            banner.resetChildren();
        super.onPause();
    }

    /**
     * Each ad restores its own entries from the same bundle that onSaveInstanceState wrote them
     * into.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (homeAd != null)
            homeAd.restoreState(savedInstanceState);
        if (pushInterstitial != null) {
            pushInterstitial.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (homeAd != null)
            homeAd.resume();
        if (pushInterstitial != null) {
            pushInterstitial.resume();
        }

        if (banner != null)
            banner.refreshChildren();

        Logs.info(TAG, "needToPaintIntersPushAtResume=" + pushIntersState);
        // These checks run before handleNotification below, so a state set during this resume
        // takes effect only on a later one. With 1 the interstitial is created now and return ads
        // come back on for users who are not ad-free.
        if (pushIntersState == 1) {
            pushIntersState = 0;
            Logs.info(TAG, "Paint inters push");

            pushInterstitial = AdFactory.createPushInterstitial(this, "home", null);
            if (!UserSession.isAdFree()) {
                StartAppSDK.enableReturnAds(true);
            }
        }

        // Placed after the check for 1 so that -1 steps to 1 without firing in the same call; a
        // url push handled from onNewIntent thus shows its interstitial two resumes later.
        if (pushIntersState == -1) {
            pushIntersState = 1;
            Logs.info(TAG, "needToPaintIntersPushAtResume 2=" + pushIntersState);
        }
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        // With unhandled push extras the push is handled here; once it has been handled, the same
        // extras on later resumes count as not coming from a push.
        if (bundle != null && (bundle.getString("push_action") != null || bundle.getString("go_section") != null)) {
            fromPush = true;
            if (!notificationHandled) {
                handleNotification(bundle, false);
            } else {
                fromPush = false;
            }
        } else {
            fromPush = false;
        }
        Logs.verbose(TAG, "onresume fromPush=" + fromPush + ", homePainted=" + homePainted + ", isNotificationHandled=" + notificationHandled);
        // Offline resumes load nothing and keep firstLoad true, so the first connected resume
        // still animates.
        if (Connection.isConnected()) {
            loadHome("onResume", firstLoad);
            firstLoad = false;
        }
        if (!homeInitialized) {
            homeInitialized = true;
            if (!UserSession.isAdFree())
                showFacebookDialog();
            // The home ad is skipped when the launch came from a push or when an old package is
            // still installed, which also brings up the uninstall dialog.
            if (!fromPush && !checkOldAppInstalled()) {
                homeAd = AdFactory.createHomeAd(this, "home");
            }
        }
        invalidateOptionsMenu();
    }

    /**
     * super runs first, and each ad then adds its own state to the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (homeAd != null)
            homeAd.saveState(outState);
        if (pushInterstitial != null) {
            pushInterstitial.saveState(outState);
        }
    }


    /**
     * Fades the message in over 300 ms; a tap on it retries through onClick.
     */
    private void showErrorText(String text) {
        errorText.setText(text);
        Views.appear(errorText, 300);
    }

    @Override
    public void openRewardActivity() {
        startActivity(new Intent(this, RewActivity.class));
    }

    /**
     * Packages reported while a dialog is showing are dropped and never added to the list.
     */
    @Override
    public void onUninstallPackage(String packageName) {
        try {
            if (!oldAppDialogShown) {
                installedPackages.add(packageName);
                checkOldAppInstalled();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void updateToolbarAlpha(int totalDy) {
        float ratio = Math.min(1, (float) totalDy / Views.dpToPixel(100));
        toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(ratio, ContextCompat.getColor(this, R.color.black)));
    }

    /**
     * Loads currentCategory. With animation the list and search button fade out and the
     * placeholder blinks without end; without it the placeholder is hidden and the returned
     * animation is never started. The callback receives the animation and the flag for the rest of
     * the load.
     */
    private void loadHome(String from, boolean animation) {
        Logs.verbose("setHome", "From: " + from + " with animation: " + animation + ", currentCategory: " + currentCategory);
        Tracking.trackView(this, "Home: " + currentCategory);
        errorText.setVisibility(View.GONE);
        if (animation) {

            Views.disappear(seriesList, 300);
            Views.disappear(searchFab, 300);
        }
        Animation anim = startBlink(animation ? Animation.INFINITE : 0, null);
        if (Connection.isConnected()) {
            ServerApi.loadCategory(currentCategory, new LoadCallback(this, anim, animation));
        } else {
            // Offline, the animation is stopped, the placeholder fades over one second when it was
            // shown, and the retry message appears.
            anim.cancel();
            if (animation)
                Views.disappear(findViewById(R.id.blinkLayout), 1000);
            showErrorText(getString(R.string.no_internet_retry));
        }
    }

    /**
     * Registers the notification settings with the small status icon before IntentFactory is
     * initialised.
     */
    @Override
    public void onDownloadCompleted(String messageResult) {
        NotificationConfig.Builder config = new NotificationConfig.Builder()
                .setSmallIcon(R.drawable.ic_stat_pv_png);
        NotificationRegistrar.register(config.build());
        IntentFactory.init();
    }

    /**
     * Opens the list screen, passing the received message as the category and the current one
     * alongside it.
     */
    @Override
    public void onError(String msg) {
        Intent intent = new Intent(this, SeriesListActivity.class);
        intent.putExtra("category", msg);
        intent.putExtra("current_category", currentCategory);
        startActivity(intent);
    }

    @Override
    public void onMoviesLoaded(boolean haveLiveEvent) {
        Logs.verbose("onHomeFragmentMoviesLoaded", "haveLiveEvent: " + haveLiveEvent);
    }


    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onUpToDate() {

    }

    public void onRetry() {

    }

    @Override
    public void onDownloadFailed(int progress) {

    }

    /**
     * Handles push_action and go_section independently, so one bundle can do both. isResumeFlow is
     * true from onNewIntent and false from onResume, and it only chooses -1 or 1 for a url push
     * with ads.
     */
    private void handleNotification(Bundle bundle, boolean isResumeFlow) {
        Logs.verbose("DBG Activity", "handle notification");
        if (bundle != null && bundle.getString("push_action") != null) {
            // Missing values default to empty strings so the handler never receives null.
            String action = bundle.getString("push_action", "");
            String id = bundle.getString("push_action_id", "");
            String extraData = bundle.getString("push_extra_data", "");
            String showAd = bundle.getString("ads", "");
            Logs.warn(SeriesMainActivity.class.getSimpleName(), "Request Activity action " + action + " action_id " + id + " extra_data " + extraData);
            PushActionHandler.handle(this, action, id, extraData, showAd);
            notificationHandled = true;
            // Only an ads value of exactly 1 leads to an interstitial: url actions defer it to a
            // later resume with return ads off, and other actions create it at once.
            if (!TextUtils.isEmpty(showAd) && showAd.equals("1")) {
                if (action.equals("url")) {
                    pushIntersState = isResumeFlow ? -1 : 1;
                    Logs.error(TAG, "SET needToPaintIntersPushAtResume to " + pushIntersState);
                    StartAppSDK.enableReturnAds(false);
                } else {
                    SimpleToast.showDebugShort("Inters Push");
                    pushInterstitial = AdFactory.createPushInterstitial(this, "home", null);
                }
            }
        }
        // Any non-null go_section value opens the downloads screen, whatever it contains.
        if (bundle != null && bundle.getString("go_section") != null) {
            Navigator.INSTANCE.openDownloads(this);
            notificationHandled = true;
        }
    }

    /** A push that opens the news (PushActionHandler) picks the panel's entry, as a tap on it does. */
    @Override
    public void onSectionSelected(int position) {
        categoriesAdapter.setSelectedPosition(position);
        onCategorySelected(position);
    }

    @Override
    public void onCategorySelected(int position) {
        // Position 0 is the default entry, all genres; the others are the catalogue's categories.
        Views.disappear(findViewById(R.id.categoriesContainer), 400);
        startBlink(View.GONE, new CategoryListener(this));

        // A non-zero position takes the adapter's text for that row, so the text shown and the
        // category sent to the server are the same string.
        currentCategory = position == 0 ? getString(R.string.all_genres) : categoriesAdapter.getItem(position);
        categoryText.setText(currentCategory);
        Logs.error("setHome", "caso 2");
        // The old list and its data are cleared before loading, so the previous category is not
        // shown while the new one arrives.
        seriesList.setAdapter(null);
        homeData = null;
        loadHome("onNavigationDrawerItemSelected", true);

        // Waits 400 ms, the panel's fade-out time, before redrawing the rows so the new selection
        // highlight appears after the panel has gone.
        Threads.postDelayed(() -> categoriesAdapter.notifyDataSetChanged(), 400);
    }

    @Override
    public void onMediaItem(Movie movie) {
        // Logs the clicked item as JSON in chunks before opening its media screen.
        Logs.chunkLog("DATOS", "click " + new Gson().toJson(movie));
        Navigator.INSTANCE.openMedia(this, movie, null);
    }

    @Override
    public void onMessage(String message) {
        // The received message is opened as a URL.
        Navigator.INSTANCE.openUrl(this, message, true);
    }

    @Override
    public void onListUpdated(ArrayList<Movie> list) {
        supportInvalidateOptionsMenu();
    }

    /**
     * A repeat count of 0 hides the placeholder and returns an animation that is never started;
     * any other count shows it and starts blinking. Alpha goes from 0.7 to 1 in 1000 ms and back
     * in reverse, so one full pulse takes two seconds.
     */
    private Animation startBlink(int repeatCount, Animation.AnimationListener listener) {
        findViewById(R.id.blinkLayout).setVisibility(repeatCount == 0 ? View.GONE : View.VISIBLE);
        Animation alphaAnim = new AlphaAnimation(0.7f, 1);
        alphaAnim.setDuration(1000);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setRepeatCount(repeatCount);
        if (listener != null)
            alphaAnim.setAnimationListener(listener);
        if (repeatCount != 0)
            findViewById(R.id.blinkLayout).startAnimation(alphaAnim);
        return alphaAnim;
    }
}
