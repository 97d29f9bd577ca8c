/*
 * Reacts to the update flow's status broadcasts and to package installs. For each recognised
 * action it forwards the event to the UpdateManager's listener when one is registered. When a
 * download completes and no listener is set, it shows an update notification instead, plus an
 * update dialog while a cached flag allows it. When an installed package matches the downloaded
 * APK's package, it cancels the notification, tries to launch the new package and reports the
 * install. Broadcasts with no action or an unlisted action are ignored.
 */
package es.talleza.updatemanager.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Logs;

import es.talleza.updatemanager.model.Version;

import java.io.File;

import unnamed.ApkParser;
import unnamed.CacheKeys;
import unnamed.IntentFactory;
import unnamed.NotificationConfig;
import unnamed.NotificationRegistrar;
import unnamed.UpdateManager;

/**
 * En este Broadcast recibiremos las noticias de la descarga y del estado del dispositivo
 */
public class StatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction() != null) {
            String action = intent.getAction();
            // Checking the whole set of handled actions first keeps unrelated broadcasts out of
            // the manager's log.
            if (action.equals(CacheKeys.downloadCompletedAction()) || action.equals(CacheKeys.downloadStartedAction()) || action.equals(CacheKeys.downloadFailedAction()) || action.equals(CacheKeys.uninstallPackageAction()) || action.equals(CacheKeys.upToDateAction()) || action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                UpdateManager updateManager = UpdateManager.getInstance();
                updateManager.log("StatusReceiver.onReceive action " + action);
                if (action.equals(CacheKeys.downloadCompletedAction())) {
                    if (updateManager.getListener() != null) {
                        updateManager.getListener().onDownloadCompleted(updateManager.getApkPath());
                        // Writing false to the dialog flag after the listener has been told keeps
                        // the fallback dialog from appearing for this download while the entry
                        // lasts.
                        DiskCache.get().put(UpdateManager.getInstance().getDialogCacheKey(), false, 1296000);
                    } else {
                        NotificationConfig not = new NotificationConfig.Builder().build();
                        NotificationRegistrar.showUpdateNotification(not);
                        // The flag defaults to true when absent or expired. The dialog therefore
                        // appears on the first completed download, and again only after the false
                        // entry written below expires.
                        if (DiskCache.get().getAsBoolean(UpdateManager.getInstance().getDialogCacheKey(), true)) {
                            IntentFactory.showUpdateDialog();
                            DiskCache.get().put(UpdateManager.getInstance().getDialogCacheKey(), false, 1296000);
                            Logs.error("UpdateManDialog", "Puedo mostrar");
                        } else {
                            Logs.error("UpdateManDialog", "Falta todavía");
                        }
                    }
                } else if (action.equals(CacheKeys.uninstallPackageAction())) {
                    if (updateManager.getListener() != null) {
                        // False means only the cached JSON is read, so the receiver makes no
                        // network request.
                        Version version = Version.getUpdateJsonOffline(false);
                        if (version != null) {
                            // The listener is not asked to uninstall when no package is named or
                            // when the named package is this app itself.
                            if (!TextUtils.isEmpty(version.packageToUninstall) && !version.packageToUninstall.equals(context.getPackageName())) {
                                updateManager.getListener().onUninstallPackage(version.packageToUninstall);
                            }
                        }
                    }
                } else if (action.equals(CacheKeys.downloadStartedAction())) {
                    if (updateManager.getListener() != null) {
                        updateManager.getListener().onDownloadStarted();
                    }
                } else if (action.equals(CacheKeys.upToDateAction())) {
                    if (updateManager.getListener() != null) {
                        updateManager.getListener().onUpToDate();
                    }
                } else if (action.equals(CacheKeys.downloadFailedAction())) {
                    if (updateManager.getListener() != null) {
                        Bundle b = intent.getExtras();
                        // The "reason" int comes from the extra that the service's failure
                        // broadcast puts on the intent.
                        updateManager.getListener().onDownloadFailed(b.getInt("reason"));
                    }
                } else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    // For ACTION_PACKAGE_ADDED the data URI has the form package:<name>, so its
                    // scheme-specific part is the added package's name.
                    if (intent.getData() != null && intent.getData().getEncodedSchemeSpecificPart() != null) {
                        try {
                            String packageAdded = intent.getData().getEncodedSchemeSpecificPart();
                            File apk = new File(updateManager.getApkPath());
                            if (apk.exists()) {
                                // The downloaded APK is parsed to compare package names, so
                                // installs of unrelated packages are ignored.
                                if (ApkParser.getPackageInfo(updateManager.getApkPath()).packageName.equals(packageAdded)) {
                                    NotificationRegistrar.cancelUpdateNotification(new NotificationConfig.Builder().build());
                                    try {
                                        NotificationRegistrar.launchPackage(new NotificationConfig.Builder().build(), packageAdded);
                                    } catch (Exception ex) {
                                        try {
                                            // If the notification helper cannot launch the
                                            // package, the package manager's launch intent is
                                            // tried instead. A failure there is only printed.
                                            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageAdded));
                                        } catch (Exception ex2) {
                                            ex2.printStackTrace();
                                        }
                                    }
                                    // This runs whether or not either launch attempt succeeded.
                                    IntentFactory.onPackageInstalled();
                                }
                            }
                        } catch (Exception e) {
                            Logs.logException(e);
                        }
                    }
                }
            }
        }

    }

}
