/*
 * Callback used by LegacyPopupManager.requestFromNetwork to deliver a success flag and the
 * response text.
 */
package com.talleza.utilities.interfaces;

public interface OnSimpleNetworkResponseListener {
    public void onResponse(boolean isSuccess,String response);
}
