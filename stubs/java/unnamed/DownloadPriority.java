// Stand-in for Fetch2's Priority (part of the download engine in unnamed.FetchClient).
package unnamed;

public enum DownloadPriority {
    NORMAL, HIGH
}
