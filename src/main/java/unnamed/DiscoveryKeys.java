/*
 * Holds three public string constants naming hash and services keys.
 */
package unnamed;

public class DiscoveryKeys {

    public static final String SERVICES_HASH_KEY = "hashservices";
    public static final String HASH_KEY = "hash";
    public static final String SERVICES_KEY = "services";

}
