/*
 * Runs the home screen: a navigation drawer that swaps a news fragment for category fragments, a
 * toolbar whose options depend on session, plan and search state, and ads for users without a
 * session. onCreate sets up ads, cast, the drawer and a gated update check, and shows the news
 * unless the launch came from a push or an old package is found. onResume runs a small push-ad
 * state machine, handles launch push extras once via notificationHandled, retries the news routing
 * while homePainted is false, and on its first run shows the splash interstitial or a banner.
 * Later intents go through onNewIntent to handleNotification and showSection. Movie lists reported
 * by a category fragment feed buildFiltersDialog, whose checkboxes and spinners fill the selected*
 * fields that applyFilters hands back to categoriesFragment.
 */
package mx.obbevo.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.talleza.utilities.Application;
import com.talleza.utilities.Connection;
import com.talleza.utilities.Emails;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.SimpleToast;
import com.talleza.utilities.Strings;
import com.talleza.utilities.Tracking;
import com.talleza.utilities.Views;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.talleza.multicast.CastManager;
import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.core.BaseHomeActivity;
import mx.obbevo.core.YpActivity;
import mx.obbevo.fragments.LateralMenuFragment;
import mx.obbevo.service.NotificationService;

import unnamed.AdBanner;
import unnamed.AdFactory;
import unnamed.AdManager;
import unnamed.Analytics;
import unnamed.CategoryClickListener;
import unnamed.CategoryFragment;
import unnamed.ConfigUrls;
import unnamed.ConnectionCheckThread;
import unnamed.ConnectivityChecker;
import unnamed.DeviceInfo;
import unnamed.DialogHelper;
import unnamed.DownloadListener;
import unnamed.DrawerCallback;
import unnamed.HomeCallback2;
import unnamed.InterstitialAd;
import unnamed.InterstitialCallback3;
import unnamed.IntentFactory;
import unnamed.Movie;
import unnamed.MovieLink;
import unnamed.NavigationItem;
import unnamed.Navigator;
import unnamed.NewsFragment;
import unnamed.NotificationConfig;
import unnamed.NotificationRegistrar;
import unnamed.PushActionHandler;
import unnamed.PushStatus;
import unnamed.RedeemCallback;
import unnamed.RewardHandler;
import unnamed.RewardedAd;
import unnamed.SearchExpandListener;
import unnamed.SearchQueryListener;
import unnamed.ServerApi;
import unnamed.ServerSpinnerListener;
import unnamed.ShareFetchCallback;
import unnamed.ShareFetcher;
import unnamed.ShareHandler;
import unnamed.SpinnerListener;
import unnamed.TaskRunner2;
import unnamed.ThemeColors;
import unnamed.UpdateManager;
import unnamed.UserSession;
import unnamed.YearSelectListener;

/**
 * Activity para la navegación y el home con las películas destacadas
 */
public class MainActivity extends BaseHomeActivity implements HomeCallback2, CategoryClickListener, DownloadListener, DrawerLayout.DrawerListener, DrawerCallback {
    /**
     * Keeps at most one uninstall dialog on screen; checkOldAppInstalled and onUninstallPackage
     * set it, and the dialog's dismiss and cancel listeners reset it to false.
     */
    public boolean uninstallAlertShown;
    /**
     * Filled with trackers, timing and the JSON URL in onCreate before UpdateManager.create
     * receives it.
     */
    public UpdateManagerConfiguration updateConfiguration = new UpdateManagerConfiguration();
    // Sections
    public LateralMenuFragment lateralMenu;
    /**
     * Created lazily by showNewsHome and then reused, so going back to the news shows the same
     * fragment instance again.
     */
    public NewsFragment newsFragment;
    /**
     * Replaced on every category switch and removed when onSectionSelected(0) returns to the news;
     * applyFilters forwards the filter choices to it.
     */
    public CategoryFragment categoriesFragment;
    // Vars
    public String currentTitle = "";
    /**
     * Set by handleNotification once push_action or go_section extras are processed, so later
     * onResume calls treat the same launch intent as an ordinary launch.
     */
    public boolean notificationHandled = false;
    // 0: nada pendiente, 1: mostrar el intersticial del push en el siguiente resume, -1: pasar a 1 en el siguiente resume
    public int pushInterstitialState = 0;
    /**
     * Lets the facebook prompt and the splash-ad block in onResume run only on the first resume of
     * this instance.
     */
    public boolean initialized = false;
    // Search vars
    public boolean fromPush = false, homePainted = false;
    // Filters
    public Spinner yearSpinner, languageSpinner, serverSpinner;
    /**
     * Bound in buildFiltersDialog; each checkbox enables its spinner and tells applyFilters
     * whether that filter is on.
     */
    public CheckBox yearCheckBox, languageCheckBox, serverCheckBox;
    /**
     * Reset to empty strings whenever a new filters dialog is built, then written by the checkbox
     * listeners and, through the static setters, by the spinner listeners.
     */
    public String selectedYear, selectedLanguage, selectedServer;
    /**
     * Null means no filter choices exist: the filter menu item is hidden and showFiltersDialog
     * does nothing. Every section change clears it.
     */
    public MaterialDialog filtersDialog;
    // Ads
    public InterstitialAd splashInterstitial, generalInterstitial;
    /**
     * Static so getRewardedAd can reach it without an activity; it is only assigned in onCreate
     * when no user session exists.
     */
    public static RewardedAd rewardedAd;
    /**
     * Paused, resumed, saved, restored and destroyed in step with the lifecycle methods below,
     * each behind a null check.
     */
    public AdBanner homeBanner, pushBanner;
    public Toolbar toolbar;
    /**
     * searchExpanded keeps the search view open across menu rebuilds; haveLiveEvent decides
     * whether the toolbar goes transparent when returning to the news.
     */
    public boolean searchExpanded, haveLiveEvent;

    /**
     * En el caso de que no deberíamos de estar instalados salimos de la activity y cerramos la aplicación
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //* Si la aplicación esta desactivada cerramos la aplicación
        if (YpApp.isAdsDisabled()) {
            finish();
        }
        // Load ads if there is no session
        if (!UserSession.isLoggedIn()) {
            // Ads are only created without a session, so for logged-in users every ad field stays
            // null and the null checks elsewhere skip them.
            AdManager.getInstance().init(this, savedInstanceState);
            AdManager.getInstance().loadExitAd(this, getString(R.string.ads_exit_ad));
            rewardedAd = new RewardedAd(this, "monedas");
            rewardedAd.load(getString(R.string.ads_rewarded_video));
            // Both interstitials use the "home" placement but different unit ids; onBackPressed
            // waits for both and onResume only shows the splash one.
            splashInterstitial = new InterstitialAd(this, getString(R.string.ads_hybrid_interstitial_splash), "Splash", "home");
            generalInterstitial = new InterstitialAd(this, getString(R.string.ads_hybrid_interstitial_general), "General", "home");
            Logs.error("HybridInterstitial", "is google play? " + YpApp.isFlagOn());
        }
        //* Inicializamos la librería para el cast si es posible
        if (ServerApi.isPlanAllowed()) {
            // CastManager lives beyond this activity, so init is guarded and only done once; the
            // discovery manager and onCreated run on every creation.
            if (!CastManager.isInited()) {
                CastManager.init(getApplicationContext());
            }
            CastManager.getInstance().setDiscoveryManager();
            CastManager.getInstance().onCreated();
        }
        //* Inflamos la vista del xml
        setContentView(R.layout.activity_main_drawer);
        //* Creamos un handler para el toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //* Definimos el toolbar como la action bar
        setSupportActionBar(toolbar);
        //* Ponemos el titulo
        getSupportActionBar().setTitle(getString(R.string.home_view_news_title));
        // currentTitle mirrors the toolbar title; onBackPressed and onCreateOptionsMenu compare it
        // to the news title to know whether the news section is on screen.
        currentTitle = getString(R.string.home_view_news_title);

        //* Creamos el navigation drawer
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The activity listens to the drawer so opening and closing it rebuild the options menu,
        // which onCreateOptionsMenu leaves empty while the drawer is open.
        drawerLayout.addDrawerListener(this); //* Agregamos el listener para abrir y cerrar el navigation drawer
        // lateralMenu must be set here, before showSection and later callbacks dereference it.
        lateralMenu = (LateralMenuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
        lateralMenu.setupDrawer(R.id.fragment_drawer, drawerLayout, toolbar);
        
        // Logrado desde push?
        Bundle extras = getIntent().getExtras();
        // Any launch carrying push_action or go_section counts as coming from a push; the news
        // home is then not painted here and onResume decides the routing.
        if (extras != null && (extras.getString("push_action") != null || extras.getString("go_section") != null)) {
            fromPush = true;
        }
        // The old-package check only runs when not from a push; if it finds one, the news is not
        // shown and onResume retries while homePainted stays false.
        if (!fromPush && !checkOldAppInstalled()) {
            showNewsHome();
        }
        // Opens a requested section on top of whatever was shown; it returns at once when there is
        // no "section" extra.
        showSection(getIntent().getExtras());
        
        ArrayList<String> trackerId = new ArrayList<String>();
        trackerId.add("UA-00000000-0");
        updateConfiguration.analyticsTrackersStringList = trackerId;
        // The first check is triggered after 1 hour (3,600,000 ms) and then repeated every 8 hours
        // (28,800,000 ms).
        updateConfiguration.triggerAtMillis = TimeUnit.HOURS.toMillis(1);
        updateConfiguration.repeatFrequency = TimeUnit.HOURS.toMillis(8);
        updateConfiguration.jsonUrl = ConfigUrls.getJsonUrl();
        UpdateManager updateManager = UpdateManager.create(updateConfiguration);
        // The flag reads as true by default; after a check it is written false with a lifetime of
        // 28800, so later launches skip the check until that value lapses.
        if (ExpirablePreferences.read("can_check", true)) {
            updateManager.check(this);
            ExpirablePreferences.write("can_check", false, 28800);
        }
        // Track screen
        Analytics.trackScreen(this, "main");
        Logs.verbose("HTStarter", "is GP " + YpApp.isFlagOn());
        // Start notification service
        NotificationService.start();
    }
    
    /**
     Checks whether an old version of the app is installed and, if so, shows a dialog offering to
     uninstall it.

     @return True if an old app has been found.
     */
    private Boolean checkOldAppInstalled() {
        // Candidate package names; the running app's own package is skipped inside the loop, so
        // its presence in the list never triggers the dialog.
        ArrayList<String> packages = new ArrayList<>();
        packages.add("me.pv.free");
        packages.add("com.rsoft.pw");
        packages.add("mx.obbevo");
        packages.add("pv.player.free");
        packages.add("mx.player.free.pv");
        packages.add("com.playview.rulosoft");
        packages.add("mx.rsoft.obbevo");
        packages.add("mx.ypelis.gratis");
        // Apps pv update
        if (!YpApp.isPushEnabled()) {
            packages.add("pv.player.free");
        }

        // Stops at the first installed candidate that is not this app, so at most one package is
        // reported per call.
        for (final String packageName : packages) {
            if (com.talleza.utilities.System.isPackageInstalled(packageName) && !packageName.equals(Application.getPackageName())) {
                final String oldApp = packageName;
                // onResume can call this several times; the flag keeps a second dialog from
                // stacking on the first.
                if (!uninstallAlertShown) {
                    uninstallAlertShown = true;
                    MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
                    builder.iconRes(R.drawable.sensible_alert);
                    builder.title("¡Leer con mucha atención!");
                    builder.content("Con esta actualización hemos cambiado de aplicación y notarás " +
                                            "que hay dos aplicaciones de PlayView. Hay una versión " +
                                            "inutilizada y la actual que estás usando. " +
                                            "Es importante que desinstales la aplicación vieja. " +
                                            "Nosotros te lo haremos muy fácil. Presiona el " +
                                            "botón desinstalar te aparecerá una nueva ventana " +
                                            "preguntándote si quieres desinstalar PlayView. " +
                                            "Tranquilo, se trata de la aplicación vieja, la que " +
                                            "no sirve. Por favor desinstala para que esta alerta " +
                                            "no te aparezca más.\n" + "Te agradecemos la " + "colaboración");
                    builder.cancelable(false);
                    // Dismissal and cancellation both clear the flag, so the next check may show
                    // the dialog again if the package is still installed.
                    builder.dismissListener((DialogInterface dialog1) -> {
                        try {
                            dialog1.cancel();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        uninstallAlertShown = false;
                    });
                    builder.cancelListener((DialogInterface dialog1) -> {
                        try {
                            dialog1.cancel();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        uninstallAlertShown = false;
                    });
                    builder.positiveText("Desinstalar versión " + "vieja");
                    // The dialog is not cancelable, so the user leaves it through this button,
                    // which asks the system to uninstall the found package.
                    builder.onPositive((MaterialDialog dialog1, DialogAction action) -> IntentFactory.uninstall(MainActivity.this, oldApp));
                    try {
                        // Any exception from show is ignored; uninstallAlertShown then stays true,
                        // so this instance shows no further uninstall dialog.
                        builder.show();
                    } catch (Exception ignored) {
                    }
                }
                // Returns true even when a dialog is already showing, so callers skip the news
                // home and splash ad for as long as any listed package stays installed.
                return true;
            }
        }

        // False only when none of the candidates other than this app is installed.
        return false;
    }

    /**
     * Pairs a ShareFetcher with a ConnectionCheckThread and starts it; called from showNewsHome
     * when there is no redeem code to show.
     */
    private void loadHomeMessages() {
        ShareFetcher shareFetcher = new ShareFetcher(this);
        ConnectionCheckThread thread = new ConnectionCheckThread(this, shareFetcher);
        thread.start();
    }

    /**
     * Pairs a RewardHandler with a ShareFetchCallback and starts it; reached from other classes
     * through the static runBackgroundCheck.
     */
    private void loadPushMessages() {
        RewardHandler rewardHandler = new RewardHandler(this);
        ShareFetchCallback thread = new ShareFetchCallback(this, rewardHandler);
        thread.start();
    }

    /**
     * Fetches the splash info on TaskRunner2 and reports to a ShareHandler created here, always
     * with message code 1.
     */
    private void requestSharingMessage() {
        Logs.verbose("Sharing message", "Request sharing msg");
        Handler handler = new ShareHandler(this);
        TaskRunner2.execute(() -> {
            Logs.verbose("Sharing message", "RUN");
            if (Connection.isConnected()) {
                try {
                    PushStatus pushStatus = ServerApi.getSplashInfo();
                    Logs.verbose("Sharing message", "Pop status code: " + pushStatus.code);
                    Logs.verbose("Sharing message", new Gson().toJson(pushStatus));
                    // A PushStatus is posted only for a positive code, or for code -1 when
                    // Emails.isAdminUser(null) is true; a code of 0 posts nothing. The exception
                    // and offline paths post an empty message 1 whose obj is null, so the handler
                    // sees both shapes.
                    if (pushStatus.code > 0 || (pushStatus.code == -1 && Emails.isAdminUser(null))) {
                        Logs.verbose("Sharing message", "into");
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = pushStatus;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        Logs.verbose("Sharing message", "Exception " + Logs.exceptionToString(e));
                        // Logging sits inside its own try so that, even if it throws, the nested
                        // catch still sends the empty message.
                        handler.sendEmptyMessage(1);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Logs.verbose("Sharing message", "Exception 2: " + Logs.exceptionToString(e1));
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                Logs.verbose("Sharing message", "Not connected");
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Replaces container_home with the cached news fragment; commitAllowingStateLoss lets this run
     * from onResume or a section change without failing after state was saved.
     */
    private void showNewsHome() {
        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance();
        }
        Tracking.trackView(this, "Novedades");
        getSupportFragmentManager().beginTransaction().replace(R.id.container_home, newsFragment).commitAllowingStateLoss();
        // hasRedeemCode returns false, so this method always takes the loadHomeMessages branch.
        if (hasRedeemCode()) {
            showRedeemCodeDialog();
            Preferences.write("show_redeem_code", false);
        } else {
            // Load message if needed
            loadHomeMessages();
        }
        // Stops onResume and onSectionSelected(0) from building the news home a second time.
        homePainted = true;
    }

    private boolean hasRedeemCode() {
        // Constant false; both showNewsHome and showRedeemCodeDialog branch on it.
        return false;
    }

    private void showRedeemCodeDialog() {
        // With hasRedeemCode false, the dialog text is always the second, generic invitation
        // message.
        String content = hasRedeemCode() ? "Cuando tu amigo te " +
                "invitó y descargaste la app recibiste un código. Introdúcelo aquí para ganar" +
                " monedas y poder ver contenido premium gratis!" : "Si has sido invitado por un" +
                " amigo habrás recibido un código para canjear que te dará monedas. Introduce y " +
                "valida tu código aquí.";
        new MaterialDialog.Builder(this).title(getString(R.string.redeem_code)).content(content).iconRes(R.drawable.ic_coins).inputType(InputType.TYPE_CLASS_TEXT).negativeText("Cancelar").positiveText("Canjear").input("Código de tu amigo", "", (dlg, input) -> {
            // The trimmed input is tested with Strings.isNull, but the untrimmed text is what
            // redeemCode receives.
            if (input.toString() != null && !Strings.isNull(input.toString().trim())) {
                // The progress dialog cannot be cancelled or dismissed by touch, and nothing here
                // closes it, so it is handed to RedeemCallback with the activity.
                MaterialDialog progressDialog = new MaterialDialog.Builder(this).title("Canjeando cupón").content(R.string.please_wait).progress(true, 0).canceledOnTouchOutside(false).cancelable(false).show();
                ServerApi.redeemCode(input.toString(), new RedeemCallback(this, progressDialog));
            } else {
                SimpleToast.showLong("Debes introducir un código");
            }
        }).show();
    }

    @Override
    public void openProfile() {
        Navigator.instance.openProfile(this);
    }

    @Override
    public void onHomeMoviesLoaded(boolean haveLiveEvent) {
        // Stored so onSectionSelected(0) can restore the right toolbar color when the news is
        // already painted.
        this.haveLiveEvent = haveLiveEvent;
        // Without a live event the toolbar gets the theme's primary color and the content is moved
        // below it; with one the toolbar turns transparent and the layout is left as is.
        if (!haveLiveEvent) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, ThemeColors.getPrimaryColor()));
            View container = findViewById(R.id.container_home);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // addRule changes the existing params object; setLayoutParams is called so the
            // container is laid out again with the new rule.
            params.addRule(RelativeLayout.BELOW, R.id.toolbar);
            container.setLayoutParams(params);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }
        Logs.verbose("onHomeFragmentMoviesLoaded", "haveLiveEvent: " + haveLiveEvent);
    }

    @Override
    public void onDrawerSlide(View view, float v) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onMediaItem(Movie movie) {
        // Opens the movie through the shared Navigator, with null as the third argument.
        Navigator.instance.openMovie(this, movie, null);
    }

    @Override
    public void onMessage(String message) {
        // Treats the message as a URL and opens it through Navigator with the flag set to true.
        Navigator.instance.openUrl(this, message, true);
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onMoviesLoaded(ArrayList<Movie> movies) {
        // Builds a fresh filters dialog from the loaded movies, then rebuilds the menu so the
        // filter icon appears only when a dialog exists.
        buildFiltersDialog(movies);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onUpToDate() {

    }

    @Override
    public void onDownloadFailed(int percent) {

    }

    @Override
    public void onDownloadCompleted(String descriptionError) {
        // Registers notifications with the app's status icon and then opens the default intent;
        // descriptionError is not used.
        NotificationRegistrar.register(new NotificationConfig.Builder().setIcon(R.drawable.ic_stat_pv_png).build());
        IntentFactory.openDefault();
    }

    /**
     * Static setter that returns the assigned value, so callers can set and use it in one
     * expression.
     */
    public static boolean setSearchExpanded(MainActivity activity, boolean searchExpanded) {
        activity.searchExpanded = searchExpanded;
        return searchExpanded;
    }

    /**
     * Same pattern as setSearchExpanded, for the home banner.
     */
    public static AdBanner setHomeBanner(MainActivity activity, AdBanner homeBanner) {
        activity.homeBanner = homeBanner;
        return homeBanner;
    }

    /**
     * Manejo del botón atrás
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while any existing interstitial reports it is not ready; null
        // interstitials, as for logged-in users, never block. Example: splash exists and isReady()
        // is false, so the press is dropped.
        if ((splashInterstitial != null && !splashInterstitial.isReady()) || (generalInterstitial != null && !generalInterstitial.isReady())) {
            return;
        }
        // Drawer opened?
        if (lateralMenu.isDrawerOpen()) {
            // An open drawer consumes the back press before any section or exit logic.
            lateralMenu.closeDrawer();
        } else {
            // Si el contenido no esta el inicio lo colocamos
            if (!currentTitle.equals(getString(R.string.home_view_news_title))) {
                onSectionSelected(0);
                lateralMenu.getAdapter().selectItem(0);
            } else {
                // Only on the news screen does back leave the app, showing the exit ad first when
                // there is no session.
                if (!UserSession.isLoggedIn()) {
                    AdManager.getInstance().showExitAd(this);
                }
                // Salimos de la app
                super.onBackPressed();
            }
        }
    }

    /**
     * Static entry point that runs loadPushMessages on the given activity.
     */
    public static void runBackgroundCheck(MainActivity activity) {
        activity.loadPushMessages();
    }

    /**
     * Esperamos nuevos intent de otra ejecución de la app o bien al llamado de una notificación
     *
     * @param intent Intent de la activity
     */
    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is not stored with setIntent, so onResume's getIntent() still sees the
        // launch intent; the new extras are handled here directly.
        Logs.warn("FCM", "onNewIntent");
        super.onNewIntent(intent);

        // true marks this path, making a url push with ads=1 set pushInterstitialState to -1.
        handleNotification(intent.getExtras(), true);
        showSection(intent.getExtras());
        // Set after handling; onResume recomputes fromPush from the launch intent anyway.
        fromPush = true;
    }

    /**
     * Inicializamos el menú de opciones de la toolbar
     *
     * @param menu Menú de opciones
     * @return Indicador de éxito
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Con el drawer abierto o en la sección de nuevas y actualizadas no inflamos el menú
        if (lateralMenu.isDrawerOpen() || currentTitle.equals(getString(R.string.peliculas_nuevas_y_actualizadas))) {
            // Returning without inflating leaves the toolbar with no items while the drawer is
            // open or on the new-and-updated section.
            return super.onCreateOptionsMenu(menu);
        } else {
            // Agregamos el menu
            getMenuInflater().inflate(R.menu.menu_activity_home, menu);

            if (!searchExpanded) {
                // The filter icon shows only when buildFiltersDialog produced a dialog for the
                // current section.
                menu.findItem(R.id.action_filter).setVisible(filtersDialog != null);
                // Inicializamos el menú del cast
                if (CastManager.isInited() && ServerApi.isPlanAllowed()) {
                    CastManager.getInstance().onCreateOptionsMenu(getMenuInflater(), menu);
                }
                // Extended options appear only on the news section.
                menu.findItem(R.id.menu_extended_options).setVisible(currentTitle.equals(getString(R.string.home_view_news_title)));
                boolean isLoggedIn = UserSession.isLoggedIn();
                // Coins appear for users without a session when the plan is allowed; if the splash
                // flag is off, this and youpass are hidden again below. Example: logged out, plan
                // allowed, flag off hides both.
                menu.findItem(R.id.action_coins_master).setVisible(!isLoggedIn && ServerApi.isPlanAllowed());
                if (!ServerApi.isSplashFlagOn()) {
                    menu.findItem(R.id.action_youpass).setVisible(false);
                    menu.findItem(R.id.action_coins_master).setVisible(false);
                } else {
                    menu.findItem(R.id.action_youpass).setVisible(!isLoggedIn && ServerApi.isPlanAllowed());
                }
                menu.findItem(R.id.action_downloads).setVisible(ServerApi.isPlanAllowed());
            } else {
                // While search is expanded, other items are trimmed and the search view is
                // re-expanded, since each supportInvalidateOptionsMenu rebuilds the menu from
                // scratch.
                menu.findItem(R.id.menu_extended_options).setVisible(false);
                MenuItem item = menu.findItem(R.id.action_search);
                item.expandActionView();
            }
            // These three items follow the plan flag whether or not search is expanded; cross-app
            // advertising is always hidden.
            menu.findItem(R.id.social_menu).setVisible(ServerApi.isPlanAllowed());
            menu.findItem(R.id.action_help).setVisible(ServerApi.isPlanAllowed());
            menu.findItem(R.id.action_settings).setVisible(ServerApi.isPlanAllowed());
            menu.findItem(R.id.crossapp_advertising).setVisible(false);

            try {
                // Any failure while wiring the search view is ignored and the menu is still shown.
                SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
                menu.findItem(R.id.action_search).setOnActionExpandListener(new SearchExpandListener(this));
                searchView.setQueryHint(getString(R.string.action_find));
                searchView.setIconifiedByDefault(true);
                searchView.setOnQueryTextListener(new SearchQueryListener(this, menu));
                // Posted so the last stored query (default empty) is filled in after the current
                // menu pass, without submitting it.
                searchView.post(() -> searchView.setQuery(ExpirablePreferences.read("last_search", ""), false));
            } catch (Exception ignored) {
            }
            // True makes the inflated menu visible.
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Each teardown sits in its own try, so a failure in cast or the update manager does not
        // skip banner cleanup or super.onDestroy.
        try {
            if (CastManager.isInited() && ServerApi.isPlanAllowed()) {
                CastManager.getInstance().onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            UpdateManager.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Banners and interstitials are released before super.onDestroy, each only if it was
        // created.
        if (homeBanner != null) {
            homeBanner.destroy();
        }
        if (pushBanner != null) {
            pushBanner.destroy();
        }
        if (splashInterstitial != null) {
            splashInterstitial.destroy(false);
        }
        if (generalInterstitial != null) {
            generalInterstitial.destroy(false);
        }
        super.onDestroy();
    }

    /**
     * Manejamos la opción seleccionada del toolbar
     *
     * @param item Botón del toolbar seleccionado
     * @return Indicador de éxito
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejamos el cast si la librería fue cargada
        if (CastManager.isInited() && ServerApi.isPlanAllowed()) {
            // The cast manager sees every selected item first; handling below continues
            // regardless.
            CastManager.getInstance().onOptionsItemSelected(this, item);
        }
        // Variables
        Intent intent = null;
        int id = item.getItemId();
        // Both items show the same uncancelable progress dialog, notify the service with
        // "maintenance", and after 1500 ms clear the app's data and finish; only the title
        // differs.
        if (id == R.id.action_clear_cache || id == R.id.action_login) {
            MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
            builder.title(id == R.id.action_login ? "Cerrando sesión" : "Borrando cache");
            builder.content("Espera un momento por favor");
            builder.cancelable(false);
            builder.progress(true, 0);
            builder.build().show();
            NotificationService.handleAction("maintenance");
            new Handler().postDelayed(Application::clearApplicationDataAndFinish, 1500);
        } else if (id == R.id.action_coins) {
            openRewards();
        } else if (id == R.id.action_coins_referals) {
            showRedeemCodeDialog();
        } else if (id == R.id.action_downloads) {
            Navigator.instance.openDownloads(this);
        } else if (id == R.id.action_profile) {
            openProfile();
        } else if (id == R.id.action_twitter) {
            // Social URLs come from preferences, falling back to the built-in defaults when unset.
            Navigator.instance.openUrl(this, Preferences.read("pv_twitter_url", "http://twitter.app.example/"), true);
        } else if (id == R.id.action_facebook) {
            Navigator.instance.openUrl(this, Preferences.read("pv_facebook_url", "http://facebook.app.example/"), true);
        } else if (id == R.id.action_yt) {
            Navigator.instance.openUrl(this, Preferences.read("pvyoutube", "http://youtube.app.example/"), true);
        } else if (id == R.id.action_youpass) {
            // Youpass goes through YpActivity.connectToCast with this activity.
            YpActivity.connectToCast(this);
        } else if (id == R.id.crossapp_advertising) {
            Navigator.instance.openCrossApp(this);
        } else if (id == R.id.action_filter) {
            showFiltersDialog();
        } else if (id == R.id.action_settings) {
            Navigator.instance.openSettings(this);
        } else if (id == R.id.action_help) {
            Navigator.instance.openUrl(this, "http://support.app.example/", false);
        } else if (id == R.id.action_contact) {
            // Builds a mailto chooser whose body ends with device info from DeviceInfo.getInfo.
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            intent.setData(Uri.parse("mailto:" + "support@helpdesk.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Contacto desde PlayView");
            intent.putExtra(Intent.EXTRA_TEXT, "POR FAVOR ESCRIBE AQUÍ ABAJO EL PROBLEMA/DUDA QUE TENGAS\r\n\r\n\r\n==No borres esto, esta info es de utilidad para nosotros==\r\n" + DeviceInfo.getInfo());
            intent = Intent.createChooser(intent, "Enviar con");
            startActivity(intent);
        }
        // Returns the superclass result for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nos aseguramos que todos están en pausa
     */
    @Override
    public void onPause() {
        // Banners are paused before super.onPause, mirroring onResume.
        if (homeBanner != null) {
            homeBanner.pause();
        }
        if (pushBanner != null) {
            pushBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Banners restore their own state from the same bundle onSaveInstanceState wrote to.
        if (homeBanner != null) {
            homeBanner.restoreState(savedInstanceState);
        }
        if (pushBanner != null) {
            pushBanner.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reanudamos la publicidad y comprobamos si la app se abrió desde una notificación
     */
    @Override
    public void onResume() {
        // Order matters: banners resume, the push-ad state advances, launch extras are handled,
        // the news is routed, then first-run ads run.
        if (homeBanner != null) {
            homeBanner.resume();
        }
        if (pushBanner != null) {
            pushBanner.resume();
        }
        Logs.info("FCM", "needToPaintIntersPushAtResume=" + pushInterstitialState);
        // State 1 is consumed: the push ad is created and, without a session, return ads disabled
        // in handleNotification are enabled again.
        if (pushInterstitialState == 1) {
            pushInterstitialState = 0;
            Logs.info("FCM", "Paint inters push");
            pushBanner = AdFactory.createPushAd(this, "home", null);
            if (!UserSession.isLoggedIn()) {
                StartAppSDK.enableReturnAds(true);
            }
        }
        // Checked after the state-1 branch, so -1 becomes 1 here and the ad waits for the next
        // resume; swapping the two checks would show it on this resume.
        if (pushInterstitialState == -1) {
            pushInterstitialState = 1;
            Logs.info("FCM", "needToPaintIntersPushAtResume 2=" + pushInterstitialState);
        }

        super.onResume();
        // Obtenemos el indicador si se ejecento por el nitificador
        Bundle extras = getIntent().getExtras();
        // Comprobamos que existan
        if (extras != null && (extras.getString("push_action") != null || extras.getString("go_section") != null)) {
            // A launch intent with push extras is handled only once; after notificationHandled is
            // true, the same extras count as a normal launch.
            fromPush = true;
            // Manejamos la notificación
            if (!notificationHandled) {
                handleNotification(extras, false);
            } else {
                // Example: the first resume handles a url push and skips the news; a later resume
                // finds notificationHandled true, sets fromPush false and paints the news.
                fromPush = false;
            }
        } else {
            fromPush = false;
        }
        Logs.verbose("FCM", "onresume fromPush=" + fromPush +
                ", homePainted=" + homePainted + ", isNotificationHandled=" + notificationHandled);
        // Si no venimos de las notificaciones mostramos los destacados y publicidad
        if ((!fromPush && !homePainted) || (!homePainted && extras != null && extras.getString("push_action") != null && extras.getString("push_action").equals("home"))) {
            if (!checkOldAppInstalled()) {
                showNewsHome();
            }
        }
        // Verificamos si se necesita inicializar datos
        if (!initialized) {
            // Ya se inicializo
            initialized = true;
            // Cargamos notificación de facebook
            if (!UserSession.isLoggedIn()) {
                // The facebook prompt is only considered on the first resume and only without a
                // session.
                showFacebookPrompt();
            }
            // Mostramos la publicidad si la app no se abrió por notificación
            if (!fromPush) {
                if (!checkOldAppInstalled()) {
                    // Si existe cargamos el intersticial
                    if (splashInterstitial != null) {
                        // The splash interstitial gets a 6500 timeout and an
                        // InterstitialCallback3; a banner is used instead when splashInterstitial
                        // is null, which is the case when onCreate ran with a session.
                        AdFactory.showInterstitial(splashInterstitial, 6500, new InterstitialCallback3(this));
                    }
                    // Si no existe cargamos el banner
                    else {
                        homeBanner = AdFactory.createBanner(this, "home");
                    }
                }
            }
        }

        // Rebuilds the menu so visibility reflects the current session, plan and section.
        invalidateOptionsMenu();

    }

    public static void triggerSharingMessage(MainActivity mainActivity) {
        // Static entry point that runs requestSharingMessage on the given activity.
        mainActivity.requestSharingMessage();
    }

    public static Spinner getYearSpinner(MainActivity mainActivity) {
        // Static accessor so helper classes can read the year spinner.
        return mainActivity.yearSpinner;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super runs first, then each existing banner adds its state to the same bundle.
        super.onSaveInstanceState(outState);

        if (homeBanner != null) {
            homeBanner.saveState(outState);
        }
        if (pushBanner != null) {
            pushBanner.saveState(outState);
        }
    }

    /***
     * * Cuando la pestaña del menu es abierta
     * * @param drawerView Vista
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        // Obtenemos las opciones del menu en base a si se abrio o no algún item del drawer menu
        supportInvalidateOptionsMenu();
    }

    public static RewardedAd getRewardedAd() {
        // Null until onCreate ran without a session.
        return rewardedAd;
    }

    @Override
    public void openRewards() {
        // Opens RewActivity directly, without going through Navigator.
        Intent rewardsAct = new Intent(this, RewActivity.class);
        startActivity(rewardsAct);
    }

    /**
     * Manejamos el cambio de la opcion seleccionada del menu
     *
     * @param position Posición de la opción
     */
    @Override
    public void onSectionSelected(int position) {
        // Verificamos la posición a la que entramos
        try {
            // Runs only when the drawer has items; an out-of-range position throws inside the try
            // and the catch ignores it, leaving the screen unchanged.
            if (lateralMenu != null && lateralMenu.getNavigationItems() != null && lateralMenu.getNavigationItems().size() > 0) {
                // The drawer item's title becomes both the toolbar title and, for positions above
                // 0, the category key.
                currentTitle = ((NavigationItem) lateralMenu.getNavigationItems().get(position)).title;
                getSupportActionBar().setTitle(currentTitle);
                //Restablecemos el dialogo de filtros
                filtersDialog = null;
                // Eliminamos la barra de busqueda si estamos abriendo una nueva
                supportInvalidateOptionsMenu();

                // Positions above 0 hide the news container and show a new category fragment with
                // a primary-colored toolbar.
                if (position > 0) {
                    categoriesFragment = CategoryFragment.newInstance(currentTitle, "");
                    findViewById(R.id.container_home).setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container_categories, categoriesFragment).commitAllowingStateLoss();
                    findViewById(R.id.container_categories).setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, ThemeColors.getPrimaryColor()));
                } else {
                    // Position 0 paints the news if needed; otherwise the toolbar color is
                    // restored from haveLiveEvent, transparent with a live event.
                    if (!homePainted) {
                        showNewsHome();
                    } else {
                        toolbar.setBackgroundColor(ContextCompat.getColor(this, haveLiveEvent ? R.color.transparent : ThemeColors.getPrimaryColor()));
                    }
                    // Only when a category is showing: its fragment is removed and the two
                    // containers swap visibility.
                    if (findViewById(R.id.container_home).getVisibility() != View.VISIBLE) {
                        getSupportFragmentManager().beginTransaction().remove(categoriesFragment).commitAllowingStateLoss();
                        findViewById(R.id.container_home).setVisibility(View.VISIBLE);
                        findViewById(R.id.container_categories).setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDrawerClosed(View view) {
        // Closing the drawer rebuilds the menu so its items come back.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onError(String title) {
        // Uses the title both as toolbar title and as category key.
        showCategory(title, title);
    }

    /**
     * Shows the section that Navigator.openSection asks for ("section", "section_title"): a drawer item's key
     * shows under the item's title, any other section under the title it was given.
     */
    private void showSection(Bundle extras) {
        // Skips entirely when there are no extras or no "section" key.
        if (extras == null || extras.getString("section") == null) return;
        String title = extras.getString("section_title", "");
        // The last drawer item whose key matches wins; with no match the title stays
        // section_title, or empty when that extra is missing.
        for (NavigationItem item : lateralMenu.getNavigationItems()) {
            if (item.key.equals(extras.getString("section"))) title = item.title;
        }
        showCategory(title, extras.getString("section"));
    }

    /** The titles of the category, with the title in the toolbar; back returns to the news. */
    private void showCategory(String title, String category) {
        // Same switch as onSectionSelected for positions above 0, but the category key can differ
        // from the shown title.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
        // Limpiamos el dialog de filtros
        filtersDialog = null;
        // Eliminamos la barra de busqueda si estamos abriendo una nueva
        supportInvalidateOptionsMenu();
        findViewById(R.id.container_home).setVisibility(View.GONE);
        categoriesFragment = CategoryFragment.newInstance(category, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.container_categories, categoriesFragment).commitAllowingStateLoss();
        findViewById(R.id.container_categories).setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, ThemeColors.getPrimaryColor()));
    }

    @Override
    public void updateToolbarAlpha(int scroll) {
        // Alpha grows linearly over the first 100 dp of scroll and is clamped at 1. Example: at 2
        // pixels per dp, scroll 50 gives 50/200 = 0.25 black; 200 or more gives fully opaque.
        float progress = (float) scroll / Views.dpToPixel(100);
        progress = Math.min(1.0f, progress);
        toolbar.setBackgroundColor(ScrollUtils.getColorWithAlpha(progress, ContextCompat.getColor(this, R.color.black)));
    }

    public void showFacebookPrompt() {
        ConnectivityChecker checker = new ConnectivityChecker(this);
        // Shown only when the connectivity check passes and no session exists; the dialog cannot
        // be cancelled, so the button is the way out.
        if (checker.check() && !UserSession.isLoggedIn()) {
            MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
            builder.title(getString(R.string.dlg_title));
            builder.content(getString(R.string.dlg_default_text));
            builder.cancelable(false);
            builder.positiveText(getString(R.string.ok));
            builder.onPositive((MaterialDialog dialog, DialogAction action) -> {
                dialog.cancel();
                Navigator.instance.openUrl(MainActivity.this, Preferences.read("pv_facebook_url", "http://facebook.app.example/"), true);
                // Cerramos la app si así está configurado
                if (ServerApi.isWelcomeEnabled()) {
                    try {
                        finish();
                        com.talleza.utilities.System.exit(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.show();
        }
    }

    public void showFiltersDialog() {
        // Does nothing when no filter dialog exists for the current section.
        if (filtersDialog != null) {
            filtersDialog.show();
        }
    }

    public static String setSelectedYear(MainActivity mainActivity, String year) {
        // Static setters return the assigned value; the spinner listeners use them to record
        // choices.
        return mainActivity.selectedYear = year;
    }

    public static String setSelectedLanguage(MainActivity mainActivity, String language) {
        return mainActivity.selectedLanguage = language;
    }

    public static String setSelectedServer(MainActivity mainActivity, String server) {
        return mainActivity.selectedServer = server;
    }

    public void applyFilters() {
        // Unchecked filters still send their last selected value; the boolean beside each tells
        // the fragment whether to use it.
        if (categoriesFragment != null) {
            categoriesFragment.applyFilters(yearCheckBox.isChecked(), languageCheckBox.isChecked(), serverCheckBox.isChecked(), selectedYear, selectedLanguage, selectedServer);
        }
    }

    @Override
    public void onUninstallPackage(String packageName) {
        try {
            if (!uninstallAlertShown) {
                uninstallAlertShown = true;
                MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
                builder.iconRes(R.drawable.sensible_alert);
                builder.title("¡Leer con mucha atención!");
                builder.content("Con esta actualización hemos cambiado de aplicación y notarás " +
                                        "que hay dos aplicaciones de PlayView. Hay una versión " +
                                        "inutilizada y la actual que estás usando. " +
                                        "Es importante que desinstales la aplicación vieja. " +
                                        "Nosotros te lo haremos muy fácil. Presiona el " +
                                        "botón desinstalar te aparecerá una nueva ventana " +
                                        "preguntándote si quieres desinstalar PlayView. " +
                                        "Tranquilo, se trata de la aplicación vieja, la que " +
                                        "no sirve. Por favor desinstala para que esta alerta " +
                                        "no te aparezca más.\n" + "Te agradecemos la " +
                                        "colaboración");
                builder.cancelable(false);
                builder.dismissListener((DialogInterface dialog1) -> {
                    try {
                        dialog1.cancel();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    uninstallAlertShown = false;
                });
                builder.cancelListener((DialogInterface dialog1) -> {
                    try {
                        dialog1.cancel();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    uninstallAlertShown = false;
                });
                builder.positiveText("Desinstalar versión vieja");
                builder.onPositive((MaterialDialog dialog1, DialogAction action) -> IntentFactory.uninstall(MainActivity.this, packageName));
                builder.show();
            }
        } catch (Exception ignored) {
        }
    }

    private void buildFiltersDialog(ArrayList<Movie> movies) {
        try {
            View layout = View.inflate(this, R.layout.filters_dialog, null);

            // The ids radio_1 to radio_3 are used as checkboxes for year, language and server.
            yearCheckBox = (CheckBox) layout.findViewById(R.id.radio_1);
            languageCheckBox = (CheckBox) layout.findViewById(R.id.radio_2);
            serverCheckBox = (CheckBox) layout.findViewById(R.id.radio_3);
            yearSpinner = (Spinner) layout.findViewById(R.id.spinner_year);
            languageSpinner = (Spinner) layout.findViewById(R.id.spinner_language);
            serverSpinner = (Spinner) layout.findViewById(R.id.spinner_server);

            // Inicializamos las variables que se ocuparan
            List<String> allowedYears = new ArrayList<>();
            List<String> years = new ArrayList<>();
            List<String> languages = new ArrayList<>();
            List<String> servers = new ArrayList<>();

            // Llenamos las listas
            for (Movie movie : movies) {
                // Años
                if (!allowedYears.contains(movie.year)) {
                    allowedYears.add(movie.year);
                }
                // Idiomas y servidores
                if (movie.links != null && movie.links.size() > 0) {
                    for (MovieLink l : movie.links) {
                        if (!languages.contains(l.language)) {
                            languages.add(l.language);
                        }
                        if (!TextUtils.isEmpty(l.server) && !servers.contains(l.server)) {
                            servers.add(l.server);
                        }
                    }
                }
            }

            // Keeps only years from 1950 to the current year that occur among the movies. Example:
            // years "2019", "1999", "1940" and "" yield [1999, 2019], reversed below to [2019,
            // 1999].
            for (int i = 1950; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
                if (allowedYears.contains(String.valueOf(i))) {
                    years.add(String.valueOf(i));
                }
            }

            // Invertimos la lista para que los años más recientes aparezcan primero
            Collections.reverse(years);
            boolean haveFilters = false;
            // Reiniciamos los filtros de año, idioma y servidor
            selectedYear = selectedLanguage = selectedServer = "";

            // Si hubo año realizamos la opción para verificarlo
            if (years.size() > 0) {
                yearSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.list_popup_window_row, years));
                // The spinner is enabled only while its checkbox is checked.
                yearSpinner.setEnabled(yearCheckBox.isChecked());

                yearCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    yearSpinner.setEnabled(isChecked);
                    if (isChecked) {
                        yearSpinner.setSelection(0);
                        // Checking the box selects the first entry, which after the reverse is the
                        // most recent year.
                        selectedYear = "" + yearSpinner.getSelectedItem().toString();
                    }
                });
                yearSpinner.setOnItemSelectedListener(new YearSelectListener(this));
                yearSpinner.setVisibility(View.VISIBLE);
                yearCheckBox.setVisibility(View.VISIBLE);
                haveFilters = true;
            } else {
                yearSpinner.setVisibility(View.GONE);
                yearCheckBox.setVisibility(View.GONE);
            }

            // Si hubo idioma realizamos la opción para verificarlo
            if (languages.size() > 0) {
                languageSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.list_popup_window_row, languages));
                languageSpinner.setEnabled(languageCheckBox.isChecked());

                languageCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    languageSpinner.setEnabled(isChecked);
                    if (isChecked) {
                        languageSpinner.setSelection(0);
                        // Picks index 0 directly from the list, the same entry setSelection(0)
                        // shows.
                        selectedLanguage = languages.get(0);
                    }
                });

                languageSpinner.setOnItemSelectedListener(new SpinnerListener(this, languages));
                languageSpinner.setVisibility(View.VISIBLE);
                languageCheckBox.setVisibility(View.VISIBLE);

                haveFilters = true;
            } else {
                languageSpinner.setVisibility(View.GONE);
                languageCheckBox.setVisibility(View.GONE);
            }

            // Si hubo servidor realizamos la opción para verificarlo
            if (servers.size() > 0) {
                serverSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.list_popup_window_row, servers));
                serverSpinner.setEnabled(serverCheckBox.isChecked());

                serverCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    serverSpinner.setEnabled(isChecked);
                    if (isChecked) {
                        serverSpinner.setSelection(0);
                        // Same as language: checking selects and records the first server.
                        selectedServer = servers.get(0);
                    }
                });

                serverSpinner.setOnItemSelectedListener(new ServerSpinnerListener(this, servers));
                serverSpinner.setVisibility(View.VISIBLE);
                serverCheckBox.setVisibility(View.VISIBLE);

                haveFilters = true;
            } else {
                serverSpinner.setVisibility(View.GONE);
                serverCheckBox.setVisibility(View.GONE);
            }

            // The dialog is built only when at least one list has entries; otherwise filtersDialog
            // keeps its previous value, which a section change will already have set to null.
            if (haveFilters) {
                MaterialDialog.Builder builder = DialogHelper.createDialogBuilder(this);
                builder.title(R.string.tv_title);
                builder.customView(layout, false);
                builder.negativeText(R.string.tv_cancel);
                builder.positiveText(R.string.tv_ok);
                builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
                    dialog.cancel();
                    applyFilters();
                });

                //No mostramos el dialogo, solo lo añadimos. El usuario lo mostrara cuando clique en el icono del menu
                filtersDialog = builder.build();
            }
            // Rebuilds the menu so the filter icon matches whether a dialog now exists.
            supportInvalidateOptionsMenu();
        } catch (Exception e) {
            // Exceptions and OutOfMemoryError are both caught, leaving the activity without a new
            // dialog instead of crashing.
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Capturamos el error y continuamos
            e.printStackTrace();
        }
    }

    private void handleNotification(Bundle notificationBundle, boolean showNoRelevantAdd) {
        Logs.verbose("DBG Activity", "handle notification");
        // Procesamos la acción del push si existe
        if (notificationBundle != null && notificationBundle.getString("push_action") != null) {
            // Missing keys default to empty strings before everything is passed to
            // PushActionHandler.
            String action = notificationBundle.getString("push_action", "");
            // Obtenemos el id de la pelicula/serie si es necesario
            String action_id = notificationBundle.getString("push_action_id", "");
            // Datos adjuntos al push si es necesario
            String extra_data = notificationBundle.getString("push_extra_data", "");
            // Indicador si se va a publicidad
            String ads = notificationBundle.getString("ads", "");
            // Loggeamos
            Logs.warn(MainActivity.class.getSimpleName(), "Request Activity action " + action + " action_id " + action_id + " extra_data " + extra_data);
            // Delegamos la petición al manejador
            PushActionHandler.handle(this, action, action_id, extra_data, ads);

            // Marks the push as handled so onResume does not process the same launch extras again.
            notificationHandled = true;
            // Only ads equal to "1" asks for an ad: a url action defers it through
            // pushInterstitialState, any other action creates the push ad right away.
            if (!TextUtils.isEmpty(ads) && ads.equals("1")) {
                if (action.equals("url")) {
                    pushInterstitialState = showNoRelevantAdd ? -1 : 1;
                    Logs.error("FCM", "SET needToPaintIntersPushAtResume to " + pushInterstitialState);
                    // Return ads stay off until onResume consumes state 1 and, when there is no
                    // session, turns them back on.
                    StartAppSDK.enableReturnAds(false);
                } else {
                    SimpleToast.showDebugShort("Inters Push");
                    pushBanner = AdFactory.createPushAd(this, "home", null);
                }
            }
        }

        // Any go_section value opens the downloads screen; this runs independently of push_action,
        // so both can fire for one bundle.
        if (notificationBundle != null && notificationBundle.getString("go_section") != null) {
            Navigator.instance.openDownloads(this);
            notificationHandled = true;
        }
    }
}
