package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.talleza.utilities.Application;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Intents;
import com.talleza.utilities.Logs;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaUtilities;

import es.talleza.updatemanager.configurations.UpdateManagerConfiguration;
import es.talleza.updatemanager.model.Version;
import es.talleza.updatemanager.receivers.AlarmReceiver;
import es.talleza.updatemanager.service.UpdateService;

import java.io.File;

/**
 * Self-update: keeps the configuration, arms the periodic checks (AlarmReceiver) and starts UpdateService,
 * whose broadcasts StatusReceiver hands to the listener. The configuration is saved, so the receivers of a
 * fresh process (boot, alarm, package added) get the same manager from getInstance().
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private static final String CONFIGURATION_KEY = "update_manager_configuration";
    private static final String RETRY_COUNT_KEY = "update_manager_retry_count";

    /**
     * Set by init, or on the first getInstance from the saved configuration.
     */
    private static UpdateManager instance;

    private final UpdateManagerConfiguration configuration;
    private DownloadListener listener;

    private UpdateManager(UpdateManagerConfiguration configuration) {
        this.configuration = configuration;
    }

    public static UpdateManager init(UpdateManagerConfiguration configuration) {
        // Saved before the instance is set, so a process started later by a receiver rebuilds the
        // same configuration.
        Preferences.write(CONFIGURATION_KEY, new Gson().toJson(configuration));
        instance = new UpdateManager(configuration);
        return instance;
    }

    public static UpdateManager create(UpdateManagerConfiguration configuration) {
        // Same as init: saves the configuration and replaces the instance.
        return init(configuration);
    }

    /**
     * The manager of this process, or the one made from the saved configuration (none if it never was set).
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            // Nothing saved: fromJson(null) returns null, so this manager has no configuration.
            // scheduleUpdates then does nothing, and alarm intents use request code 0.
            instance = new UpdateManager(new Gson().fromJson(Preferences.read(CONFIGURATION_KEY, (String) null), UpdateManagerConfiguration.class));
        }
        return instance;
    }

    public UpdateManagerConfiguration getConfiguration() {
        return configuration;
    }

    public DownloadListener getListener() {
        return listener;
    }

    /**
     * Checks now, reporting to the listener (none: StatusReceiver shows the notification), and arms the
     * periodic checks when they aren't armed yet.
     */
    public void checkForUpdates(DownloadListener listener) {
        // Replaces any earlier listener.
        this.listener = listener;
        // FLAG_NO_CREATE only looks up: null means no alarm intent exists yet. This way the alarm
        // is armed once, and its schedule isn't reset on every check.
        if (alarmIntent(PendingIntent.FLAG_NO_CREATE) == null) {
            scheduleUpdates();
        }
        // The check itself runs in UpdateService every time, whether or not the alarm was already
        // armed.
        Intents.startService(new Intent(TallezaUtilities.context, UpdateService.class));
    }

    public void check(DownloadListener listener) {
        checkForUpdates(listener);
    }

    /**
     * Arms the checks: the first after triggerAtMillis, then every repeatFrequency.
     */
    public void scheduleUpdates() {
        // The delay, the interval and the request code all come from the configuration.
        if (configuration == null) return;
        AlarmManager alarmManager = (AlarmManager) TallezaUtilities.context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot, ignores wall-clock changes and wakes the
        // device. Inexact, so the system may batch it. Example: a triggerAtMillis of 3600000 gives
        // the first check about an hour from now.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + configuration.triggerAtMillis,
                configuration.repeatFrequency, alarmIntent(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public void start() {
        scheduleUpdates();
    }

    /**
     * Forgets the listener (the activity that registered it is going away); the periodic checks go on.
     */
    public void release() {
        listener = null;
    }

    public void stop() {
        release();
    }

    private PendingIntent alarmIntent(int flags) {
        Intent intent = new Intent(TallezaUtilities.context, AlarmReceiver.class);
        // Same target and request code in both calls, so the FLAG_NO_CREATE lookup finds the
        // intent armed here. FLAG_IMMUTABLE is required when targeting API 31 or later.
        return PendingIntent.getBroadcast(TallezaUtilities.context, configuration == null ? 0 : configuration.servicePendingIntentRequestCode,
                intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fixed keys: changing one orphans whatever was saved under the old key.
     */
    public String getJsonCacheKey() {
        return "update_manager_json";
    }

    public String getDialogCacheKey() {
        return "update_manager_dialog";
    }

    public String getDownloadIdKey() {
        return "update_manager_download_id";
    }

    public String getApkPathKey() {
        return "update_manager_apk_path";
    }

    public String getApkPath() {
        return ExpirablePreferences.read(getApkPathKey(), "");
    }

    /**
     * The APK link of the last version JSON, or null.
     */
    public String getDownloadUrl() {
        Version version = Version.getUpdateJsonOffline(false);
        return version == null ? null : version.apkUrl;
    }

    /**
     * Whether a downloaded APK is there and newer than the installed app.
     */
    public boolean isDownloadValid() {
        try {
            // Checks that the file exists before parsing it.
            if (!new File(getApkPath()).isFile()) return false;
            PackageInfo info = ApkParser.getPackageInfo(getApkPath());
            // Only a higher versionCode counts; an equal one is the installed build.
            return info != null && info.versionCode > Application.getVersionCode();
        } catch (Exception e) {
            return false;
        }
    }

    public int getRetryCount() {
        return ExpirablePreferences.read(RETRY_COUNT_KEY, 0);
    }

    public void incrementRetryCount() {
        ExpirablePreferences.write(RETRY_COUNT_KEY, getRetryCount() + 1);
    }

    /**
     * Forgets the download: retries, download id and the APK file.
     */
    public void resetDownloadState() {
        ExpirablePreferences.write(RETRY_COUNT_KEY, 0);
        ExpirablePreferences.write(getDownloadIdKey(), 0L);
        // The file is deleted before its path is cleared, because the path is what finds it. A
        // missing file is ignored, since delete() just returns false.
        new File(getApkPath()).delete();
        ExpirablePreferences.write(getApkPathKey(), "");
    }

    public void log(String message) {
        Logs.verbose(TAG, message);
    }
}
