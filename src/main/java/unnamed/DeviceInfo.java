package unnamed;

import android.net.Uri;
import android.os.Build;

import com.talleza.utilities.Application;
import com.talleza.utilities.Threads;

/**
 * The device and app summary sent with reports, and the reports themselves.
 */
public class DeviceInfo {

    public static String getInfo() {
        // The lines are joined with CRLF: "App: <package> <versionCode>", then "Device: <maker>
        // <model>", then "Android: <release> (API <level>)".
        return "App: " + Application.getPackageName() + " " + Application.getVersionCode()
                + "\r\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + "\r\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getSummary() {
        return getInfo();
    }

    public static void report(ErrorReport report) {
        report(report.source + " [id: " + report.itemId + "]");
    }

    /** Sends the error with the device summary to the backend, on a background thread. */
    public static void report(String error) {
        // The request runs off the calling thread. A failure is only printed, so callers never
        // hear of it.
        Threads.run(() -> {
            try {
                ServerApi.sendRequest("api", "users", "report_error", "error=" + Uri.encode(error) + "&device=" + Uri.encode(getInfo()), "es");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
