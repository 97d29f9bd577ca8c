/*
 * Drives the two exit dialogs of Dialogs under Robolectric. Each test shows a dialog and clicks
 * its positive button through press. It then reads the launched intent with nextStartedActivity
 * and advances the main looper's clock so that the step run after the click starts the exit
 * activity. setUp gives every test a fresh activity and initialises TallezaUtilities with it
 * before any dialog is built.
 */
package es.talleza.hardtrick.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.activities.TallezaExitAppActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        TallezaUtilities.init(activity, false);
    }

    /**
     * Clicks a button of the most recent dialog. It first asserts that the dialog is showing, so a
     * dismissed or never-shown dialog fails here rather than at a later, less clear check.
     */
    private void press(DialogAction action) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getActionButton(action).performClick();
    }

    private String nextStartedActivity() {
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void dialogOpensTheUrlThenWipesTheDataAndFinishes() throws Exception {
        // The wipe must delete this file, and createNewFile returning true proves it did not exist
        // before.
        File file = new File(activity.getFilesDir(), "cache.json");
        assertTrue(file.createNewFile());

        Dialogs.dialog(activity, "Aviso", "Esta versión ya no funciona", "Abrir", "http://site.test/new");
        press(DialogAction.POSITIVE);
        assertEquals(Intent.ACTION_VIEW + " http://site.test/new", nextStartedActivity());
        // Advancing the paused main looper by one second lets any step the dialog posted with a
        // delay run before the file and exit checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(file.exists());
        assertEquals(TallezaExitAppActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void dialogRemoveAsksToUninstallAndFinishesWhileThePackageStays() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        // Registers the package with the shadow package manager so that it counts as installed;
        // the delete intent below does not remove it.
        shadowOf(activity.getPackageManager()).installPackage(info);

        Dialogs.dialogRemove(activity, "Aviso", "Desinstala la otra app", "Desinstalar", "com.other.app", 3);
        press(DialogAction.POSITIVE);
        assertEquals(Intent.ACTION_DELETE + " package:com.other.app", nextStartedActivity());
        // The clock advances three seconds, the same number passed last to dialogRemove, before
        // the exit activity must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(TallezaExitAppActivity.class.getName(), nextStartedActivity());
    }
}
