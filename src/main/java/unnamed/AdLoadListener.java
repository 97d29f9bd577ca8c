/*
 * Callback pair reporting whether an ad load succeeded or failed.
 */
package unnamed;

public interface AdLoadListener {
   void onAdLoaded();
   void onAdFailed();
}
