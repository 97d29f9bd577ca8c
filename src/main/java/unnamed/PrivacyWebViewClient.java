package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the privacy dialog's loader once its page has loaded.
 */
public class PrivacyWebViewClient extends WebViewClient {
    private final View loading;

    public PrivacyWebViewClient(View loading) {
        this.loading = loading;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page can finish more than once; hiding again changes nothing.
        loading.setVisibility(View.GONE);
    }
}
