/*
 * Models the remote version JSON through Gson and manages a disk-cached copy of its raw text.
 * getUpdateJsonOnline fetches the JSON from the configured URL when a connection exists, parses it
 * and stores the text under the manager's cache key. getUpdateJsonOffline parses that cached text
 * again, and falls back to the online fetch only when nothing is cached and the caller asks for
 * it. deleteJsonOffline removes the cached entry, so the next offline read finds nothing and
 * returns null unless it is allowed to go online.
 */
package es.talleza.updatemanager.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talleza.utilities.Connection;
import com.talleza.utilities.DiskCache;
import com.talleza.utilities.Net;

import unnamed.UpdateManager;

@SuppressWarnings("unused")
public class Version {

    @SerializedName("version")
    public int version;

    @SerializedName("apk")
    public String apkUrl;

    @SerializedName("alternate_apk")
    public String alternate_apk;

    @SerializedName("package_to_uninstall")
    public String packageToUninstall;

    @SerializedName("mandatory_update")
    public int isMandatoryUpdate;

    @SerializedName("disable_version")
    public int disableVersion;

    @SerializedName("popup_title")
    public String popupTitle;

    @SerializedName("popup_content")
    public String popupContent;

    @SerializedName("ok_button")
    public String okButtonLabel;

    @SerializedName("cancel_button")
    public String cancelButtonLabel;

    @SerializedName("help_button")
    public String helpButtonLabel;

    @SerializedName("help_button_url")
    public String helpButtonUrl;

    public Version() {
    }

    /**
     * Delete the cached version JSON
     */
    public static void deleteJsonOffline() {
        DiskCache.get().remove(UpdateManager.getInstance().getJsonCacheKey());
    }

    /**
     * Get the cached version JSON, optionally requesting it online when nothing is cached
     *
     * @return version or null if not available
     */
    public static Version getUpdateJsonOffline(Boolean loadOnline) {
        Version version = null;
        try {
            String jsonUpdate = DiskCache.get().getAsString(UpdateManager.getInstance().getJsonCacheKey());
            // A missing or empty cache entry counts as no cached version, and any parse error is
            // caught below, so either case yields null.
            if (!TextUtils.isEmpty(jsonUpdate)) {
                version = new Gson().fromJson(jsonUpdate, Version.class);
            } else if (loadOnline) {
                // The online result is returned directly, so an offline miss with loadOnline true
                // also refreshes the cache.
                return getUpdateJsonOnline();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return version;
    }

    /**
     * Request the remote version JSON and cache it
     *
     * @return version or NULL if offline, empty or the JSON is incorrect
     */
    public static Version getUpdateJsonOnline() {
        Version version = null;
        try {
            if (Connection.isConnected()) {
                String jsonUpdate = Net.Get(UpdateManager.getInstance().getConfiguration().jsonUrl);
                if (!TextUtils.isEmpty(jsonUpdate)) {
                    version = new Gson().fromJson(jsonUpdate, Version.class);
                    try {
                        // Parsing runs before this put, so a response Gson cannot parse throws
                        // first and is never cached. A failed cache write is ignored and the
                        // parsed version is still returned.
                        DiskCache.get().put(UpdateManager.getInstance().getJsonCacheKey(), jsonUpdate, 7200);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return version;
    }

}
