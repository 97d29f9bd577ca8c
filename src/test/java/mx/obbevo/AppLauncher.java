package mx.obbevo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseUser;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Preferences;

import es.talleza.rescuelib.RescueLib;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BaseUrlFiles;
import backend.CatalogueHandler;
import backend.Providers;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.activities.SeriesMainActivity;
import mx.obbevo.activities.SplashActivity;
import unnamed.ApiUrls;
import unnamed.ConfigUrls;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's launcher: does the host's part and no more. It starts the backend stand-in, points the app's
 * settings at it, launches SplashActivity with the launcher intent and follows each activity the app starts,
 * as a user goes: each dialog is answered with its positive button, and the sign-in screen signs in the
 * account of the system properties app.email, app.name, app.provider and app.uid (the catalogue's account by
 * default). Each screen and dialog prints its class and visible texts, and saves a PNG under target/screens.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class AppLauncher {
    /**
     * Wall-clock limit for following the app; after it, start returns whatever screen is current.
     */
    private static final long TIMEOUT_MS = 60000;
    /** The backend of startBackend, whose settings each start writes again (a sign-out wipes them). */
    private static String backendUrl;
    /** The catalogue of startBackend: what the app sent it (e.g. its reports) can be read there. */
    public static CatalogueHandler catalogue;

    @Test
    public void launch() throws Exception {
        FirebaseUser account = new FirebaseUser(System.getProperty("app.provider", "google.com"), System.getProperty("app.uid", "g-ana-7"),
                System.getProperty("app.email", "ana@example.com"), System.getProperty("app.name", "Ana"), null);
        Backend backend = startBackend();
        try {
            start(account, true);
        } finally {
            stop(backend);
        }
    }

    /** The backend stand-in, with the app's settings pointed at it. */
    public static Backend startBackend() throws Exception {
        catalogue = new CatalogueHandler();
        BaseUrlFiles files = new BaseUrlFiles();
        // The catalogue answers both /api/ and /live/, so everything the app sends to either can
        // be read from one place.
        Backend backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue)
                .handle("/rescue_", files).handle("/update/", files).handle("/adroller/", files);
        backend.handle("/get_module.php", new Providers()).handle("/media/hls/", new Providers()).handle("/provider/", files);
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        Preferences.write(RescueLib.HOST_SETTING, backend.url());
        Preferences.write(ConfigUrls.UPDATE_JSON_URL_SETTING, backend.url() + "/update/version.json");
        backendUrl = backend.url();
        // The first start then fetches the rescue configuration from this server.
        forgetRescue();
        return backend;
    }

    /** Stops the backend of a test that started the app (so later tests' calls don't follow its rescue file). */
    public static void stop(Backend backend) {
        backend.stop();
        forgetRescue();
    }

    /** A fresh process has no rescue configuration; another test's stays in RescueLib's statics and the cache. */
    private static void forgetRescue() {
        RescueLib.instance = null;
        DiskCache.get().remove(RescueLib.CACHE_KEY);
    }

    /**
     * Launches the app from SplashActivity and follows it until its home shows a list, or the time is up;
     * answers the sign-in with the account (null: the user cancels it). Returns the last screen.
     */
    public static Activity start(FirebaseUser account, boolean print) throws Exception {
        AuthUI.setAccount(account);
        Preferences.write(ApiUrls.BASE_URL_SETTING, backendUrl + "/");
        Preferences.write(RescueLib.HOST_SETTING, backendUrl);
        Preferences.write(ConfigUrls.UPDATE_JSON_URL_SETTING, backendUrl + "/update/version.json");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity current = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        List<Activity> stack = new ArrayList<>();
        Screens screens = new Screens(print);
        // The last dialog answered; it is skipped from then on, so each dialog is clicked only
        // once.
        Dialog answered = null;
        List<String> answeredTexts = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed; only a showing one is answered.
            if (dialog != null && dialog != answered && dialog.isShowing()) {
                // The same message again (e.g. a sign-in the backend refuses): the user stops there.
                if (texts(dialog.getWindow().getDecorView()).equals(answeredTexts)) break;
                answered = dialog;
                answeredTexts = texts(dialog.getWindow().getDecorView());
                screens.show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                // Only a MaterialDialog is answered. Any other dialog is shown and then skipped,
                // because it is now the answered one.
                if (dialog instanceof MaterialDialog) ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
                continue;
            }
            // getNextStartedActivity consumes the intent, so each started activity is built only
            // once. An intent without a component is dropped.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screens.show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity child = Robolectric.buildActivity(type, next).setup().get();
                // A child that finishes during setup hands its result back, and the current screen
                // stays on top.
                if (child.isFinishing()) {
                    screens.show(type.getSimpleName(), child.getWindow().getDecorView());
                    shadowOf(current).receiveResult(next, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                } else {
                    // A finishing parent is not kept, so going back never returns to it.
                    if (!current.isFinishing()) stack.add(current);
                    current = child;
                }
                continue;
            }
            if (current.isFinishing()) {
                // The current screen is finishing and nothing lies below it: the app has closed.
                if (stack.isEmpty()) break;
                current = stack.remove(stack.size() - 1);
            }
            if (isHome(current) && homeList(current.getWindow().getDecorView()) != null) break;
            // Real time for work on other threads, such as the calls to the backend.
            Thread.sleep(20);
        }
        idle();
        screens.show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
        return current;
    }

    static boolean isHome(Activity activity) {
        return activity instanceof MainActivity || activity instanceof SeriesMainActivity;
    }

    /** The home's list of titles, once it holds some (the drawer's list aside). */
    public static RecyclerView homeList(View view) {
        // Only a list with an adapter holding at least one item counts. The drawer's list is
        // excluded.
        if (view instanceof RecyclerView && view.getId() != R.id.drawerList && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = homeList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the views shown under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so none of its texts are collected.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Runs the main thread's due tasks, and lets its clock go on as the real one does. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Prints each screen and saves its screenshot. */
    static class Screens {
        private final boolean print;
        private int count;

        /** A printing run starts with no screenshots of an earlier run. */
        Screens(boolean print) {
            this.print = print;
            File[] old = new File("target/screens").listFiles();
            // Old screenshots are removed only on a printing run; listFiles returns null while the
            // folder does not exist.
            for (int i = 0; print && old != null && i < old.length; i++) old[i].delete();
        }

        void show(String name, View view) throws Exception {
            if (!print) return;
            count++;
            System.out.println("== Screen " + count + ": " + name);
            for (String text : texts(view)) System.out.println("   " + text.replace('\n', ' '));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Bitmap.createBitmap rejects a zero width or height, and a view that was never laid
            // out measures 0.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // For example, screen 3 of MainActivity is saved as "03-MainActivity.png"; two digits
            // keep up to 99 files in order.
            File file = new File(dir, String.format("%02d-%s.png", count, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file.getPath() + ")");
        }
    }
}
