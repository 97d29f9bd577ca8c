// Stand-in for Fetch2's NetworkType (part of the download engine in unnamed.FetchClient).
package unnamed;

public enum NetworkPolicy {
    /**
     * Fetch2's NetworkType has more values than this stub.
     */
    ALL, WIFI_ONLY
}
