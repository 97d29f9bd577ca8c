package unnamed;

import android.view.View;

/**
 * The native ad card of the details screen: its title shows once a network filled it, and the
 * whole block hides when none did.
 */
public class AdCardListener implements AdLoadListener2 {
  private final MovieAdapter.ViewHolder holder;

  public AdCardListener(MovieAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onResult(String network, String message) {
    // The loader goes away whatever the result; the layout may lack it.
    if (holder.nativeAdLoader != null) holder.nativeAdLoader.setVisibility(View.GONE);
    // "none" is the network name given when no network filled the card.
    boolean filled = !"none".equals(network);
    holder.nativeAdTitle.setVisibility(filled ? View.VISIBLE : View.GONE);
    holder.nativeAdLayout.setVisibility(filled ? View.VISIBLE : View.GONE);
  }
}
