/*
 * Once a page finishes loading, this hides the activity's loader view (8 is View.GONE) and shows
 * the WebView (0 is View.VISIBLE).
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import mx.obbevo.R;
import mx.obbevo.activities.WebViewActivity;

public class LoaderWebViewClient extends WebViewClient
{
    public final WebViewActivity activity;
    
    public LoaderWebViewClient(final WebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(final WebView webView, final String s) {
        this.activity.findViewById(R.id.loader).setVisibility(8);
        webView.setVisibility(0);
    }
}
