package mx.obbevo.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import mx.obbevo.R;
import mx.obbevo.core.YpActivity;
import unnamed.LoaderWebViewClient;

/**
 * A page of the app's site (extra "url") inside the app; the loader shows until it has loaded.
 */
public class WebViewActivity extends YpActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webView);
        // Hidden at first so the loader is what shows while the page loads.
        webView.setVisibility(View.INVISIBLE);
        webView.setWebViewClient(new LoaderWebViewClient(this));
        // The address comes from the "url" extra of the intent that opened the screen.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
