package unnamed;

/**
 * Stand-in for the ad SDK's web view controller (not served): WebViewTracker only keeps it.
 */
public interface WebViewController {
}
