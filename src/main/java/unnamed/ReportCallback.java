/*
 * Holds the context of a failed update: the service, the version wanted, and the action, reason
 * and detail to report. It then reacts to the alternate JSON. A usable "apk" URL starts a new
 * download of the same version, and anything else broadcasts the stored failure.
 */
package unnamed;

import android.text.TextUtils;

import es.talleza.updatemanager.service.UpdateService;

import org.json.JSONObject;

/**
 * Answer of the alternate APK JSON after a failed download: downloads the APK it names, or reports
 * the failure.
 */
public class ReportCallback {

    private final UpdateService service;
    private final int version;
    private final String action;
    private final int reason;
    private final String what;

    public ReportCallback(UpdateService service, int version, String action, int reason, String what) {
        this.service = service;
        this.version = version;
        this.action = action;
        this.reason = reason;
        this.what = what;
    }

    public void onResponse(JSONObject json) {
        // optString gives an empty string when the key is absent.
        String apkUrl = json.optString("apk");
        if (TextUtils.isEmpty(apkUrl)) {
            // An answer without an APK is treated like a failed request, so both paths broadcast
            // the same failure.
            onError(null);
        } else {
            UpdateService.startDownload(service, apkUrl, null, version);
        }
    }

    /**
     * The exception is not read. The report uses only the values given at construction.
     */
    public void onError(Exception e) {
        UpdateService.broadcastFailure(service, action, reason, what);
    }
}
