/*
 * Stand-in for the AppBrain SDK's record of where an interstitial request comes from (passed on only).
 */
package unnamed;

public final class InterstitialSource {
}
