package unnamed;

import com.talleza.utilities.Preferences;

import es.talleza.rescuelib.RescueLib;

/**
 * Addresses of the update manager's version JSON.
 */
public class ConfigUrls {

    /**
     * Setting that holds the version JSON address (it points the app at another server).
     */
    public static final String UPDATE_JSON_URL_SETTING = "update_json_url";

    private static final String UPDATE_JSON_URL = "https://updates.example/version.json";

    /**
     * The version JSON address, or the one the rescue configuration gives instead.
     */
    public static String getUpdateJsonUrl() {
        // A stored setting replaces the built-in address; without one, the default is used.
        String url = Preferences.read(UPDATE_JSON_URL_SETTING, UPDATE_JSON_URL);
        // Once RescueLib is set up it maps the address; otherwise the setting's value stands.
        return RescueLib.instance == null ? url : RescueLib.instance.getUpdateManagerEndpoint(url);
    }

    public static String getJsonUrl() {
        return getUpdateJsonUrl();
    }
}
