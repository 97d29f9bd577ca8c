package unnamed;

import com.talleza.utilities.Preferences;

import es.talleza.rescuelib.RescueLib;

/**
 * Build endpoints
 */
public class ApiUrls {

    /**
     * Setting that holds the backend base URL, ending in "/" (it points the app at another server).
     */
    public static final String BASE_URL_SETTING = "api_base_url";

    private static final String API_ENDPOINT_PATTERN = "http://%s.backend.example/";

    /**
     * Creates http api endpoint
     *
     * @param subdomain Subdomain of the api host
     * @return String
     */
    public static String buildEndpoint(String subdomain){
        // The subdomain is inserted without checking, so the caller must pass a valid host label.
        return String.format(API_ENDPOINT_PATTERN, subdomain);
    }

    /**
     * Base URL of the backend for one endpoint (key module_function): one server answers them all, the
     * setting's or the one the rescue configuration gives instead.
     */
    public static String getBaseUrl(String key){
        String url = Preferences.read(BASE_URL_SETTING, buildEndpoint("api"));
        return RescueLib.instance == null ? url : RescueLib.instance.getApiEndpoint(url);
    }

}
