package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.talleza.utilities.Intents;
import com.talleza.utilities.TallezaUtilities;

import java.io.File;

/**
 * Intents of the update manager: installing the downloaded APK and uninstalling another package.
 */
public class IntentFactory {

    /**
     * Authority of the FileProvider that hands the downloaded APK to the installer.
     */
    public static String getAuthority() {
        return TallezaUtilities.context.getPackageName() + ".updatemanager.files";
    }

    public static Intent getInstallIntent() {
        Context context = TallezaUtilities.context;
        Uri apk = FileProvider.getUriForFile(context, getAuthority(), new File(UpdateManager.getInstance().getApkPath()));
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Shows the system's install dialog for the downloaded APK.
     */
    public static void showUpdateDialog() {
        TallezaUtilities.context.startActivity(getInstallIntent());
    }

    public static void openDefault() {
        showUpdateDialog();
    }

    public static void init() {
        showUpdateDialog();
    }

    /**
     * The new version is installed: the downloaded APK is not needed any more.
     */
    public static void onPackageInstalled() {
        UpdateManager.getInstance().resetDownloadState();
    }

    public static void uninstall(Activity activity, String packageName) {
        Intents.startUninstallIntent(activity, packageName);
    }

    public static void uninstallPackage(Activity activity, String packageName) {
        uninstall(activity, packageName);
    }
}
