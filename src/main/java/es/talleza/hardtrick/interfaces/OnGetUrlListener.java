package es.talleza.hardtrick.interfaces;

import es.talleza.hardtrick.core.UrlResult;

/**
 * Receives the outcome of resolving a link: the playable result, an error, or no connection.
 */
public interface OnGetUrlListener {

    void onGetRealUrl(UrlResult result, String proxyUrl);

    void onGetUrlError(String error, String proxyUrl);

    /**
     * Carries no proxyUrl, unlike the other two outcomes.
     */
    void onNoInternetConnectionError();
}
