/*
 * Stand-in for the AppBrain SDK's interstitial display settings (passed on only).
 */
package unnamed;

public final class InterstitialConfig {
}
