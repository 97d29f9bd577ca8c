package com.talleza.utilities;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;

import com.talleza.utilities.activities.TallezaExitAppActivity;

import java.io.File;

/**
 * Helpers about the running app, over TallezaUtilities.context (not an android.app.Application).
 */
public class Application {

    public static String getString(@StringRes int id) {
        return TallezaUtilities.context.getString(id);
    }

    public static String getPackageName() {
        return TallezaUtilities.context.getPackageName();
    }

    public static int getVersionCode() {
        try {
            return TallezaUtilities.context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logs.logException(e);
            // 0 reads as an unknown version code when the package lookup fails.
            return 0;
        }
    }

    /**
     * Stand-in answer: Google Play services are not part of this build, so they count as missing.
     */
    public static boolean isGooglePlayServicesAvailableAndInstallable() {
        return false;
    }

    /**
     * Closes every activity of the app through TallezaExitAppActivity, which removes the task.
     */
    public static void finishApplication(Context context) {
        // NEW_TASK lets a context that is not an activity start it; CLEAR_TASK finishes every
        // screen in the task first.
        context.startActivity(new Intent(context, TallezaExitAppActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * Deletes the app's files, caches, databases and preferences (the session too), then closes the app.
     */
    public static void clearApplicationDataAndFinish() {
        clearApplicationDataAndPreferences();
        finishApplication(TallezaUtilities.context);
    }

    /**
     * Deletes the app's files, caches, databases and preferences.
     */
    public static void clearApplicationDataAndPreferences() {
        // commit writes synchronously, so no pending write lands after clearData deletes the
        // shared_prefs files.
        PreferenceManager.getDefaultSharedPreferences(TallezaUtilities.context).edit().clear().commit();
        TallezaUtilities.context.getSharedPreferences("expirable_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        clearData(true);
    }

    /**
     * "lib" is always kept; shared_prefs is kept only when preferences is false.
     */
    private static void clearData(boolean preferences) {
        File[] children = TallezaUtilities.context.getDataDir().listFiles();
        // listFiles gives null when the folder cannot be read; nothing is deleted then.
        if (children == null) return;
        for (File child : children) {
            if (!child.getName().equals("lib") && (preferences || !child.getName().equals("shared_prefs"))) delete(child);
        }
    }

    /**
     * Children go first, since File.delete fails on a folder that is not empty; failures are
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
