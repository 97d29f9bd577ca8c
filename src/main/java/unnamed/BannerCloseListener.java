/*
 * Shows the close button when a banner ad loads and hides it when loading fails. The per-network
 * callbacks map onto these same two states, and clicks and closes leave the button as it is.
 */
package unnamed;

import android.view.View;

/**
 * The player's banner: its close button shows once an ad has loaded.
 */
public class BannerCloseListener implements AdCallback2, AdLoadListener {
  private final View closeButton;

  public BannerCloseListener(View closeButton) {
    this.closeButton = closeButton;
  }

  @Override
  public void onAdLoaded() {
    closeButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailed() {
    closeButton.setVisibility(View.GONE);
  }

  @Override
  public void onNetworkLoaded(String network) {
    onAdLoaded();
  }

  @Override
  public void onNetworkFailed(String network) {
    onAdFailed();
  }

  @Override
  public void onAdClicked(String network) {
  }

  @Override
  public void onAdClosed(String network) {
  }
}
