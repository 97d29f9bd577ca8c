/*
 * Activity that plays video by loading a web page in a WebView, configured by intent extras that
 * launch() sets. onCreate reads the URI, titles, headers and an options map. setupWebView then
 * splits three option strings on "___" into the block, find and replace arrays that
 * WebPlayerViewClient checks for each request. The gesture listener, view client and show runnable
 * in this package reach its private state through the static access* methods. controlsVisible
 * tracks the loading overlay, so showing and hiding it act only on a change of state.
 */
package es.talleza.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Views;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.DeviceUtils;

public class VideoWebPlayerActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * False only when Build.MODEL exactly matches one of the four models listed in the static
     * block; computed once at class load.
     */
    public static final boolean IS_NOT_BLOCKED_MODEL;
    public static final String MOBILE_USER_AGENT = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";
    public static final String LOG_TAG = "PlayerProvider";
    public static final String URLS_TO_REPLACE_KEY = "OPTION_URLS_TO_REPLACE";
    public static final String URLS_TO_FIND_KEY = "OPTION_URLS_TO_FIND";
    public static final String ON_DOUBLE_TAP_KEY = "onDoubleTap";
    public static final String ON_PAGE_FINISHED_KEY = "onPageFinished";
    public static final String KEYS_TO_BLOCK_KEY = "keys_to_block";
    /**
     * Mode handed to computeOrientation in onCreate; at 99 it yields 10 or 4, depending on
     * DeviceUtils.supportsFullSensor().
     */
    public int orientationMode = 99;
    public WebView webView;
    public boolean controlsVisible;
    public GestureDetector gestureDetector;
    public GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Extra HTTP headers sent with the initial loadUrl; null when the intent carried none.
     */
    public HashMap<String, String> headers;
    public String uri;
    /**
     * Options from the intent; read through getOptionValue, which turns a null map or a missing
     * key into an empty string.
     */
    public HashMap<String, String> options;
    public String title;
    public String subtitle;
    public ActionBar actionBar;
    public Handler handler;
    public View loadingView;
    public View rootView;
    /**
     * Indexed in parallel with urlsToReplace: a match on the i-th entry is replaced with the i-th
     * replacement, so urlsToReplace needs an entry at every index that can match. setupWebView
     * always assigns it, at least an empty array.
     */
    public String[] urlsToFind;
    /**
     * Substrings that, when found anywhere in a request URL, make the view client answer with an
     * empty text/plain response.
     */
    public String[] keysToBlock;
    /**
     * Posted 2500 after a single tap shows the action bar; taps remove it from the activity
     * handler.
     */
    public Runnable hideControlsRunnable;
    public String[] urlsToReplace;

    static {
        // Exact, case-sensitive membership test of Build.MODEL against the listed names.
        HashSet hashSet = new HashSet();
        hashSet.add("HTC One V");
        hashSet.add("HTC One S");
        hashSet.add("HTC One X");
        hashSet.add("HTC One XL");
        IS_NOT_BLOCKED_MODEL = !hashSet.contains(Build.MODEL);
    }

    /**
     * These static accessors let the gesture listener, view client and show runnable read private
     * fields and call private methods.
     */
    public static String accessOptionValue(VideoWebPlayerActivity videoWebPlayerActivity, String key) {
        return videoWebPlayerActivity.getOptionValue(key);
    }

    public static Handler accessHandler(VideoWebPlayerActivity videoWebPlayerActivity) {
        return videoWebPlayerActivity.handler;
    }

    public static ActionBar accessActionBar(VideoWebPlayerActivity videoWebPlayerActivity) {
        return videoWebPlayerActivity.actionBar;
    }

    public static void accessHideLoadingIndicator(VideoWebPlayerActivity videoWebPlayerActivity) {
        videoWebPlayerActivity.hideLoadingIndicator();
    }

    public static View accessRootView(VideoWebPlayerActivity videoWebPlayerActivity) {
        return videoWebPlayerActivity.rootView;
    }

    public static Runnable accessHideControlsRunnable(VideoWebPlayerActivity videoWebPlayerActivity) {
        return videoWebPlayerActivity.hideControlsRunnable;
    }

    public static void accessKeepScreenOn(VideoWebPlayerActivity videoWebPlayerActivity) {
        videoWebPlayerActivity.keepScreenOn();
    }

    /**
     * keepScreenOn calls this first, so the keep-screen-on flag is set from a cleared state and no
     * system UI visibility listener stays attached.
     */
    private void resetScreenFlags() {
        View view = this.rootView;
        if (view != null) {
            view.setKeepScreenOn(false);
        }
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    /**
     * The extra keys here must match the ones onCreate reads; the two maps travel as Serializable
     * extras. If the uri extra is null, onCreate ignores all of them.
     */
    public static void launch(Context context, String title, String subtitle, String uri, HashMap<String, String> headers, HashMap<String, String> options) {
        Intent intent = new Intent(context, VideoWebPlayerActivity.class);
        intent.putExtra("talleza_player_title", title);
        intent.putExtra("talleza_player_subtitle", subtitle);
        intent.putExtra("talleza_player_uri", uri);
        intent.putExtra("talleza_player_headers", headers);
        intent.putExtra("talleza_player_options", options);
        context.startActivity(intent);
    }

    /**
     * Calls Display.getRotation through reflection; any reflective failure falls back to rotation
     * 0.
     */
    private int getDisplayRotation() {
        Display defaultDisplay = ((WindowManager) TallezaUtilities.context.getSystemService("window")).getDefaultDisplay();
        try {
            return (Integer) defaultDisplay.getClass().getDeclaredMethod("getRotation").invoke(defaultDisplay);
        } catch (Exception e) {
            return 0;
        }
    }

    private void keepScreenOn() {
        resetScreenFlags();
        View view = this.rootView;
        if (view != null) {
            view.setKeepScreenOn(true);
        }
    }

    private void initHandlers() {
        // The handler runs on the main looper, so runnables posted to it touch views on the UI
        // thread. Its callback consumes messages without acting on them.
        this.handler = new Handler(Looper.getMainLooper(), new WebPlayerMessageHandler(this));
        this.hideControlsRunnable = new PlayerActionRunnable(this);
    }

    /**
     * A key that is present with a null value returns null, which TextUtils.isEmpty also treats as
     * empty, so every caller here tests with isEmpty.
     */
    private String getOptionValue(String key) {
        HashMap<String, String> hashMap = this.options;
        if (hashMap == null || !hashMap.containsKey(key)) {
            return "";
        }
        return this.options.get(key);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setupWebView() {
        setActionBarTitle(this.title);
        setActionBarSubtitle(this.subtitle);
        // Each option is one string whose entries are separated by three underscores; for example,
        // "ads___track" gives {"ads", "track"}. A missing option gives an empty array, so the view
        // client can loop without null checks.
        if (!TextUtils.isEmpty(getOptionValue(KEYS_TO_BLOCK_KEY))) {
            this.keysToBlock = getOptionValue(KEYS_TO_BLOCK_KEY).split("___");
        } else {
            this.keysToBlock = new String[0];
        }
        if (!TextUtils.isEmpty(getOptionValue(URLS_TO_FIND_KEY))) {
            this.urlsToFind = getOptionValue(URLS_TO_FIND_KEY).split("___");
        } else {
            this.urlsToFind = new String[0];
        }
        if (!TextUtils.isEmpty(getOptionValue(URLS_TO_REPLACE_KEY))) {
            this.urlsToReplace = getOptionValue(URLS_TO_REPLACE_KEY).split("___");
        } else {
            this.urlsToReplace = new String[0];
        }
        // On API 19 and above, when bit 2 of the application info flags is set, enables remote
        // debugging of WebView contents.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & 2) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript must stay on for the javascript: snippets injected from the options to run.
        // Script-opened windows stay off, and file URLs cannot reach other files or origins.
        WebSettings settings = this.webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Drops both the memory and the disk cache before the page loads.
        this.webView.clearCache(true);
        // The listener and detector are created only once and reused if setupWebView runs again.
        if (this.gestureListener == null) {
            this.gestureListener = new WebGestureListener(this);
        }
        if (this.gestureDetector == null) {
            GestureDetector gestureDetector2 = new GestureDetector(this, this.gestureListener);
            this.gestureDetector = gestureDetector2;
            gestureDetector2.setOnDoubleTapListener(this.gestureListener);
            gestureDetector2.setIsLongpressEnabled(true);
        }
        // Every touch on the WebView goes through onTouch to the detector, and the detector's
        // result decides whether the touch counts as consumed.
        this.webView.setOnTouchListener(this);
        this.webView.setWebChromeClient(new WebPlayerChromeClient(this));
        this.webView.setWebViewClient(new WebPlayerViewClient(this));
        // The clients are set before loadUrl, so even the first page load goes through the block
        // and rewrite rules.
        this.webView.loadUrl(this.uri, this.headers);
        // true hides the action bar here; the loading overlay then stays until WebShowRunnable
        // hides it after the page finishes.
        setActionBarVisible(true);
        showLoadingIndicator();
    }

    /**
     * The guard makes repeated hides no-ops and keeps controlsVisible in step with the overlay.
     */
    private void hideLoadingIndicator() {
        if (this.controlsVisible) {
            this.controlsVisible = false;
            Views.disappear(this.loadingView);
        }
    }

    public void setActionBarTitle(String title) {
        this.actionBar.setTitle((CharSequence) title);
    }

    /**
     * Maps an orientation mode to the value passed to setRequestedOrientation: 99 gives 10 or 4
     * depending on full-sensor support, 101 gives 6 and 102 gives 7. Any other mode locks to the
     * current screen rotation through the tables below.
     */
    @TargetApi(18)
    public int computeOrientation(int i) {
        if (i == 99) {
            return DeviceUtils.supportsFullSensor() ? 10 : 4;
        }
        if (i == 101) {
            return 6;
        }
        if (i == 102) {
            return 7;
        }
        Display defaultDisplay = ((WindowManager) TallezaUtilities.context.getSystemService("window")).getDefaultDisplay();
        int displayRotation = getDisplayRotation();
        // isWide XOR isRotated picks the table. A 1280x800 display at rotation 0 has isWide true
        // and isRotated false, so the first switch returns 0; an 800x1280 display at rotation 0
        // takes the second switch and returns 1.
        boolean isWide = defaultDisplay.getWidth() > defaultDisplay.getHeight();
        boolean isRotated = displayRotation == 1 || displayRotation == 3;
        // Devices whose natural orientation is landscape map rotations differently
        if (isWide ^ isRotated) {
            switch (displayRotation) {
                case 1:
                    return 1;
                case 2:
                    return 8;
                case 3:
                    return 9;
                default:
                    return 0;
            }
        }
        // In this table rotation 1 has no case and falls to the default of 0, while rotations 2
        // and 3 map to 9 and 8, the reverse of the first table.
        switch (displayRotation) {
            case 0:
                return 1;
            case 2:
                return 9;
            case 3:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * The guard means the overlay animates in only when it is not already marked visible.
     */
    public void showLoadingIndicator() {
        if (!this.controlsVisible) {
            this.controlsVisible = true;
            Views.appear(this.loadingView);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The action bar is used without null checks here and in the setters, so the activity's
        // theme must provide one.
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.ht_activity_webview);
        this.rootView = findViewById(R.id.player_root);
        this.webView = (WebView) findViewById(R.id.webView);
        this.loadingView = findViewById(R.id.load);
        // orientationMode is still its default of 99 at this point unless set earlier, so this
        // requests 10 or 4.
        setRequestedOrientation(computeOrientation(this.orientationMode));
        // Extras are read only when the uri extra is present; otherwise uri, the titles, options
        // and headers stay null, and getOptionValue returns "" for every key.
        if (!(getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("talleza_player_uri") == null)) {
            Bundle extras = getIntent().getExtras();
            this.uri = extras.getString("talleza_player_uri");
            this.title = extras.getString("talleza_player_title");
            this.subtitle = extras.getString("talleza_player_subtitle");
            this.options = (HashMap) extras.getSerializable("talleza_player_options");
            this.headers = (HashMap) extras.getSerializable("talleza_player_headers");
        }
        // Handlers are built before setupWebView attaches the gesture listener, so the handler and
        // hide runnable exist before any tap arrives.
        initHandlers();
        setupWebView();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every path returns the superclass result; only key code 20 adds a side effect, calling
        // setActionBarVisible(false), which shows the action bar.
        if (i == 4) {
            return super.onKeyDown(i, keyEvent);
        }
        if (i == 20) {
            setActionBarVisible(false);
        } else if (i != 97) {
            return super.onKeyDown(i, keyEvent);
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate finishes the activity; the superclass result is still
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // gestureDetector is created in setupWebView, which onCreate runs before the WebView can
        // deliver touches.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setActionBarVisible(boolean hide) {
        if (hide) {
            this.actionBar.hide();
        } else {
            this.actionBar.show();
        }
    }

    public void setActionBarSubtitle(String subtitle) {
        this.actionBar.setSubtitle((CharSequence) subtitle);
    }
}
