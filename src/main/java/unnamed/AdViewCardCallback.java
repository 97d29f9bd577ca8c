/*
 * Network results of an AdViewCard load: a loaded ad view replaces the card's contents and the
 * card's listener is told; a failure clears both flags and asks the card to try its next network.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import xin.adroller.views.AdViewCard;

/**
 * Takes a network's native ad into the card, or moves the card on to its next network.
 */
public class AdViewCardCallback implements NetworkLoadCallback {
  private final AdViewCard card;

  public AdViewCardCallback(AdViewCard card) {
    this.card = card;
  }

  @Override
  public void onLoaded(String network, View adView) {
    AdLogger.debug(AdViewCard.getLogTag(card), "onLoaded " + network);
    AdViewCard.setLoading(card, false);
    AdViewCard.setLoaded(card, true);
    ViewGroup container = AdViewCard.getContainer(card);
    // Any earlier ad or placeholder in the container goes, leaving only the new ad.
    container.removeAllViews();
    AdViewCard.detachView(card, adView);
    container.addView(adView);
    card.setVisibility(View.VISIBLE);
    if (AdViewCard.getListener(card) != null) AdViewCard.getListener(card).onResult(network, "Anuncio cargado");
  }

  @Override
  public void onLoadFailed(String network, String reason) {
    AdLogger.debug(AdViewCard.getLogTag(card), "onLoadFailed " + network + ": " + reason);
    AdViewCard.setLoading(card, false);
    AdViewCard.setLoaded(card, false);
    AdViewCard.callLoadNextNetwork(card);
  }
}
