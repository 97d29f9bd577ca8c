package unnamed;

import com.talleza.utilities.Preferences;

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
     * Base URL of the backend for one endpoint (key module_function): one server answers them all.
     */
    public static String getBaseUrl(String key){
        return Preferences.read(BASE_URL_SETTING, buildEndpoint("api"));
    }

}
