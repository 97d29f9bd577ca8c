package unnamed;

/**
 * Build endpoints
 */
public class ApiUrls {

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

}
