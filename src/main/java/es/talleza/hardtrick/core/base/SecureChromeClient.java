/*
 * Answers page JavaScript dialogs and window requests without showing any UI. Alerts and
 * beforeunload are confirmed, while confirm and prompt are cancelled, so script never waits on the
 * user.
 */
package es.talleza.hardtrick.core.base;

import android.net.Uri;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SecureChromeClient extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Handled without showing a dialog; the JsResult is confirmed so the page continues.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Cancelling makes the page's confirm() return false.
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A cancelled prompt hands null back to the page.
        result.cancel();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true claims the chooser request without opening any picker.
        return true;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning true claims the new-window request while resultMsg is never sent.
        return true;
    }

    @Override
    public void onCloseWindow(WebView w) {

    }
}
