/*
 * Stand-in for StartApp's ad listener (not served): the events an ad of the stand-in reports.
 */
package com.startapp.sdk.adsbase.adlisteners;

public interface AdEventListener {
    void onReceiveAd();

    void onFailedToReceiveAd(String error);

    void onImpression();

    void onClick();

    void onClose();
}
