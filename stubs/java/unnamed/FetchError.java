// Stand-in for Fetch2's Error (part of the download engine in unnamed.FetchClient).
package unnamed;

/**
 * Fetch2's Error has many more values than this stub.
 */
public enum FetchError {
    REQUEST_NOT_SUCCESSFUL, CONNECTION_FAILED, DOWNLOAD_NOT_FOUND
}
