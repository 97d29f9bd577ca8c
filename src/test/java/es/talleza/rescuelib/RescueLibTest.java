/*
 * Tests RescueLib against a local Backend that serves the rescue files and records each request's
 * query string. setUp points the rescue host setting at that backend and clears the cached
 * configuration, so each init has to fetch it. Each test first calls init with an app endpoint and
 * waits for the save callback. It then checks the cached configuration and the endpoint overrides,
 * or drives the popup through a listener that records callback names. tearDown stops the server
 * and clears both the static instance and the cache, so no later test reuses this configuration.
 */
package es.talleza.rescuelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaMultimediaApplication;

import es.talleza.rescuelib.base.AppEndpoint;
import es.talleza.rescuelib.listeners.OnSaveConfigErrorListener;
import es.talleza.rescuelib.listeners.RescuePopupListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BaseUrlFiles;
import unnamed.ConfigUrls;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class RescueLibTest {

    private Backend backend;
    /**
     * The query string of each request under /rescue_, in arrival order.
     */
    private final List<String> queries = new ArrayList<>();
    /**
     * Names of the popup callbacks in the order they fire; tests compare its toString.
     */
    private final List<String> events = new ArrayList<>();

    private final RescuePopupListener popupListener = new RescuePopupListener() {
        @Override public void onPopupPainted() { events.add("painted"); }
        @Override public void onPopupNotPainted() { events.add("notPainted"); }
        @Override public void onPopupCancelled() { events.add("cancelled"); }
        @Override public void onPopUpError() { events.add("error"); }
        @Override public void onPositive(String action) { events.add("positive " + action); }
        @Override public void onNegative(String action) { events.add("negative " + action); }
        @Override public void onNeutral(String action) { events.add("neutral " + action); }
    };

    @Before
    public void setUp() throws Exception {
        BaseUrlFiles files = new BaseUrlFiles();
        // The query is recorded before the request is handed to the file handler, so a test can
        // check the parameters even when serving fails.
        backend = Backend.start().handle("/rescue_", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            files.handle(exchange);
        });
        Preferences.write(RescueLib.HOST_SETTING, backend.url());
        DiskCache.get().remove(RescueLib.CACHE_KEY);
    }

    @After
    public void tearDown() {
        backend.stop();
        // The configuration names this server: later tests' backend calls must not go there.
        RescueLib.instance = null;
        DiskCache.get().remove(RescueLib.CACHE_KEY);
    }

    /**
     * RescueLib.init reports through its listener on the main thread. The loop idles the main
     * looper every 20 ms for up to 10 s until a callback arrives. Exactly one "saved" is required,
     * so an error gives "[error]" and a timeout gives "[]".
     */
    private void init(AppEndpoint endpoint) throws InterruptedException {
        List<String> saved = new ArrayList<>();
        RescueLib.init(endpoint, new OnSaveConfigErrorListener() {
            @Override public void onConfigurationSaved() { saved.add("saved"); }
            @Override public void onSaveConfigError(Exception e) { saved.add("error"); }
        });
        long end = System.currentTimeMillis() + 10000;
        while (saved.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[saved]", saved.toString());
    }

    @Test
    public void initFetchesAndCachesTheConfigurationThatOverridesTheEndpoints() throws Exception {
        init(AppEndpoint.PV);

        // Only one request is made, carrying p= today's day and month as dd-MM, e.g. p=05-03 on 5
        // March.
        assertEquals("[p=" + new SimpleDateFormat("dd-MM").format(new Date()) + "]", queries.toString());
        assertTrue(DiskCache.get().getAsString(RescueLib.CACHE_KEY).contains("rescue_popup"));
        RescueLib rescue = RescueLib.getInstance();
        assertEquals(backend.url() + "/", rescue.getApiEndpoint("https://api.example/"));
        assertEquals(backend.url() + "/update/version.json", rescue.getUpdateManagerEndpoint("https://updates.example/version.json"));
        assertEquals(backend.url() + "/update/version.json", ConfigUrls.getUpdateJsonUrl());
        assertEquals(backend.url() + "/get_module.php", rescue.getHardTrickEndpoint("https://providers.example/get_module.php"));
        assertEquals("127.0.0.1", rescue.getIpByHost("tv.backend.example", "203.0.113.10"));
    }

    @Test
    public void configurationForOlderVersionsKeepsTheDefaultsAndPaintsNoPopup() throws Exception {
        // The TV configuration targets older versions: the default endpoint comes back unchanged,
        // and the popup check reports notPainted alone.
        init(AppEndpoint.TV);

        assertEquals("https://api.example/", RescueLib.getInstance().getApiEndpoint("https://api.example/"));
        RescueLib.getInstance().checkForRescuePopUp(Robolectric.buildActivity(Activity.class).setup().get(), popupListener);
        assertEquals("[notPainted]", events.toString());
    }

    @Test
    public void popupReportsTheActionOfTheChosenButtonAfterItsHelp() throws Exception {
        init(AppEndpoint.PV);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RescueLib.getInstance().checkForRescuePopUp(activity, popupListener);
        MaterialDialog popup = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hay una nueva dirección del servicio", popup.getContentView().getText().toString());
        // The negative button reports its action at once, with no further dialog.
        popup.getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("[painted, negative finish]", events.toString());

        RescueLib.getInstance().checkForRescuePopUp(activity, popupListener);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog help = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pulsa Aceptar para seguir", help.getContentView().getText().toString());
        help.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("[painted, negative finish, painted, positive continue]", events.toString());
    }
}
