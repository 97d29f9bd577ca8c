/*
 * A one-shot thread that checks whether a URL is reachable using Net.isUrlAlive with the given
 * headers. It then reports the result, URL and headers to the callback on the UI thread.
 */
package mx.obbevo.downloadmanager;

import com.talleza.utilities.Net;
import com.talleza.utilities.Threads;

import java.util.HashMap;

import unnamed.UrlCheckCallback;

public final class UrlChecker extends Thread {

    public final String url;
    public final HashMap headers;
    public final UrlCheckCallback callback;

    public UrlChecker(String mediaUrl, HashMap requestHeaders, UrlCheckCallback urlCheckCallback) {
        url = mediaUrl;
        headers = requestHeaders;
        callback = urlCheckCallback;
    }

    @Override
    public void run() {
        // This check blocks, which is why it runs on this thread and not on the caller's.
        boolean isValid = Net.isUrlAlive(url, headers);

        // With a null callback the check still runs, but the result is discarded.
        if(callback != null) {
            Threads.runOnUiThread(()->{
                callback.onResult(isValid, url, headers);
            });
        }
    }
}
