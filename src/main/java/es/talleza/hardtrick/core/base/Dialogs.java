/*
 * Shows MaterialDialog prompts that send the user out of the app, to a browser URL, an uninstall
 * screen or an update page. Each positive action starts the outside screen, then posts a delayed
 * Handler task that clears app data or finishes the application. Cancelling a dialog also ends the
 * app, either at once or after the same delay.
 */
package es.talleza.hardtrick.core.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.talleza.utilities.Application;
import com.talleza.utilities.Intents;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.SystemRouter;

import es.talleza.hardtrick.R;

import java.util.concurrent.TimeUnit;


public class Dialogs {

    public static void dialog(final Activity activity, String title, String content, String positiveButton, final String url) {
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(activity);
        materialDialog.icon(ContextCompat.getDrawable(activity, R.drawable.icsecass));
        materialDialog.title(title);
        materialDialog.content((CharSequence) content);
        materialDialog.negativeText(android.R.string.cancel);
        materialDialog.positiveText(positiveButton);
        materialDialog.onPositive((dialog, which) -> {
            SystemRouter.startBrowser(activity, url);

            Handler handler = new Handler();
            // Runs 1000 ms after the browser is started.
            handler.postDelayed(() -> Application.clearApplicationDataAndFinish(), 1000);
        });
        // Cancelling with a back press or an outside tap clears the data at once, without opening
        // the browser.
        materialDialog.cancelListener(dialog -> Application.clearApplicationDataAndFinish());
        materialDialog.show();
    }

    public static void dialogRemove(final Activity activity, String title, String content, String positiveButton, final String packageName, final int seconds) {
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(activity);
        materialDialog.icon(ContextCompat.getDrawable(activity, R.drawable.icsecass));
        materialDialog.title(title);
        materialDialog.content((CharSequence) content);
        materialDialog.negativeText(android.R.string.cancel);
        materialDialog.positiveText(positiveButton);
        materialDialog.onPositive((dialog, which) -> {
            Intents.startUninstallIntent(activity, packageName);

            Handler handler = new Handler();
            // After the given seconds (5 gives 5000 ms), the app finishes only if packageName is
            // still installed.
            handler.postDelayed(
                    () -> {
                        if (com.talleza.utilities.System.isPackageInstalled(packageName)) {
                            Application.finishApplication(TallezaUtilities.context);
                        }
                    },
                    TimeUnit.SECONDS.toMillis(seconds));
        });
        // Cancelling finishes the app without clearing its data, unlike dialog.
        materialDialog.cancelListener(dialog -> Application.finishApplication(TallezaUtilities.context));
        materialDialog.show();
    }

    public static void dialogUpdate(final Activity activity, String title, String content, String positiveButton, final String url) {
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(activity);
        materialDialog.theme(Theme.LIGHT);
        materialDialog.contentColorRes(R.color.grey_1000);
        materialDialog.icon(ContextCompat.getDrawable(activity, R.drawable.icsecupdateavailable));
        materialDialog.title(title);
        materialDialog.content((CharSequence) content);
        // Not cancelable, so back presses and outside taps do not dismiss it. The cancelListener
        // below still repeats the positive action.
        materialDialog.cancelable(false);
        materialDialog.positiveText(positiveButton);
        materialDialog.onPositive((dialog, which) -> {
            SystemRouter.startBrowser(activity, url);

            Handler handler = new Handler();
            // App data is cleared 1500 ms after the browser is started.
            handler.postDelayed(() -> Application.clearApplicationDataAndFinish(), 1500);
        });
        materialDialog.cancelListener(dialog -> {
            SystemRouter.startBrowser(activity, url);

            Handler handler = new Handler();
            handler.postDelayed(() -> Application.clearApplicationDataAndFinish(), 1500);
        });
        materialDialog.show();
    }
}
