/*
 * Static helpers for the download manager. It turns ETA and speed into localized strings for
 * notifications, starts background URL checks, and resolves the download source and target
 * directory from shared preferences.
 */
package mx.obbevo.downloadmanager;

import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Storage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import mx.obbevo.R;

import unnamed.UrlCheckCallback;

public class DownloadUtils {
    public static String formatEta(long etaInMilliseconds) {
        if(etaInMilliseconds < 0){
            return "";
        }

        // For example, 3,725,000 ms gives 3725 s. Dividing by 3600 gives 1 hour with 125 s left,
        // and 125 s is 2 minutes and 5 seconds, so the hours format is used.
        int seconds = (int) (etaInMilliseconds / 1000);
        long hours = seconds / 3600;
        seconds -= hours * 3600;
        long minutes = seconds / 60;
        seconds -= minutes * 60;

        if (hours > 0L) {
            return TallezaUtilities.context.getString(R.string.download_eta_hrs, hours, minutes, seconds);
        } else if (minutes > 0L) {
            return TallezaUtilities.context.getString(R.string.download_eta_min, minutes, seconds);
        }

        return TallezaUtilities.context.getString(R.string.download_eta_sec, seconds);
    }

    public static String formatSpeed(long downeloadedBytesPerSecond) {
        if(downeloadedBytesPerSecond < 0){
            return "";
        }

        // Uses decimal units. For example, 2,500,000 B/s gives kb = 2500 and mb = 2.5, which
        // formats as "2.5". A value like 1.234 formats as "1.23".
        Double kb = (double) downeloadedBytesPerSecond / 1000;
        Double mb = kb / 1000;

        DecimalFormat format = new DecimalFormat(".##");

        if (mb >= 1) {
            return TallezaUtilities.context.getString(R.string.download_speed_mb, format.format(mb));
        }

        if (kb >= 1) {
            return TallezaUtilities.context.getString(R.string.download_speed_kb, format.format(kb));
        }

        // Below 1000 B/s the raw byte count is shown.
        return TallezaUtilities.context.getString(R.string.download_speed_bytes, downeloadedBytesPerSecond);
    }

    public static void checkUrlAsync(String mediaUrl, HashMap<String, String> headers, UrlCheckCallback urlCheckCallback) {
        // The check runs on its own thread, and the callback is invoked on the UI thread.
        new UrlChecker(mediaUrl, headers, urlCheckCallback).start();
    }

    public static String getDownloadSource() {
        // Defaults to "yp", which isYpSource compares against.
        return Preferences.readSharedPreference("settings_download_manager", "yp");
    }

    public static String getDownloadDirectory() {
        File target = new File(Preferences.readSharedPreference("download_directory", defaultDownloadDirectory()));

        if(!target.exists()){
            // mkdir creates only the last directory and not missing parents. Its result is
            // ignored, so the returned path may not exist.
            target.mkdir();
        }

        return target.getAbsolutePath();
    }

    public static Boolean isYpSource() {
        return getDownloadSource().equals("yp");
    }

    public static String defaultDownloadDirectory() {
        return Storage.getStorageDirectory("PlayViewDownload").getAbsolutePath();
    }
}
