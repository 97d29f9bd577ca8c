// Stand-in for Fetch2's EnqueueAction (part of the download engine in unnamed.FetchClient): a request for a download
// that already exists updates it and keeps what it has downloaded.
package unnamed;

public enum EnqueuePolicy {
    UPDATE_ACCORDINGLY
}
