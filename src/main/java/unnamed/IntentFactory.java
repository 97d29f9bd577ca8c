package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talleza.utilities.Activities;
import com.talleza.utilities.Intents;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.updatemanager.model.Version;

import java.io.File;

/**
 * Intents of the update manager: the update dialog that installs the downloaded APK, and uninstalling
 * another package.
 */
public class IntentFactory {

    /**
     * Authority of the FileProvider that hands the downloaded APK to the installer.
     */
    public static String getAuthority() {
        // This must match the FileProvider authority declared for the app, or getUriForFile fails.
        // It gives "<package>.updatemanager.files".
        return TallezaUtilities.context.getPackageName() + ".updatemanager.files";
    }

    public static Intent getInstallIntent() {
        Context context = TallezaUtilities.context;
        // The installer gets a content URI rather than a file path, and can read it only through
        // the grant below.
        Uri apk = FileProvider.getUriForFile(context, getAuthority(), new File(UpdateManager.getInstance().getApkPath()));
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Shows the version JSON's update dialog on the app's screen in front: OK opens the system's install
     * dialog for the downloaded APK, cancel leaves it, the help button (when the JSON has one) opens its
     * link. With no screen in front the update notification is the way to the install.
     */
    public static void showUpdateDialog() {
        final Activity activity = Activities.getResumed();
        final Version version = Version.getUpdateJsonOffline(false);
        // Without a resumed screen or an offline version JSON, nothing is shown.
        if (activity == null || version == null) return;
        new MaterialDialog.Builder(activity)
                .title(version.popupTitle)
                .content(version.popupContent)
                .positiveText(version.okButtonLabel)
                .negativeText(version.cancelButtonLabel)
                .neutralText(version.helpButtonLabel)
                .onPositive((dialog, which) -> activity.startActivity(getInstallIntent()))
                .onNeutral((dialog, which) -> Navigator.INSTANCE.openUrl(activity, version.helpButtonUrl, true))
                .show();
    }

    public static void openDefault() {
        // Both entry points only show the dialog.
        showUpdateDialog();
    }

    public static void init() {
        showUpdateDialog();
    }

    /**
     * The new version is installed: the downloaded APK is not needed any more.
     */
    public static void onPackageInstalled() {
        // Once the install is done, the download state is cleared.
        UpdateManager.getInstance().resetDownloadState();
    }

    public static void uninstall(Activity activity, String packageName) {
        Intents.startUninstallIntent(activity, packageName);
    }

    public static void uninstallPackage(Activity activity, String packageName) {
        uninstall(activity, packageName);
    }
}
